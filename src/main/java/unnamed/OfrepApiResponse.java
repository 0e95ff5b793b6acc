/*
 * Holds a response as a list of FlagDto, an ErrorCode and an error detail string; nothing in this
 * class assigns them, so they are only read through the getters. Equality covers all three fields,
 * and the hash folds them with multiplier 31.
 */
package unnamed;

import java.util.List;

public final class OfrepApiResponse {
    private List<FlagDto> flags;
    private ErrorCode errorCode;
    private String errorDetails;
    
    public final List<FlagDto> getFlags() {
        return flags;
    }
    
    public final ErrorCode getErrorCode() {
        return errorCode;
    }
    
    public final String getErrorDetails() {
        return errorDetails;
    }
    
    @Override
    public final boolean equals(Object s) {
        boolean ease2 = true;
        if(this == s) {
            return ease2;
        }
        if(!(s instanceof OfrepApiResponse)) {
            return false;
        }
        if(!Equality.equal(flags, ((OfrepApiResponse)s).flags)) {
            return false;
        }
        // errorCode is compared by reference with !=, unlike the other two fields.
        if(errorCode != ((OfrepApiResponse)s).errorCode) {
            return false;
        }
        if(!Equality.equal(errorDetails, ((OfrepApiResponse)s).errorDetails)) {
            return false;
        }
        return ease2;
    }
    
    @Override
    public final int hashCode() {
        // Null fields count as 0: with flags and errorCode null and errorDetails "a", the result
        // is (0*31+0)*31+97 = 97.
        int result = (flags == null ? 0 : flags.hashCode()) * 31;
        result = (result + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31;
        return result + (this.errorDetails != null ? this.errorDetails.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        StringBuilder string = new StringBuilder();
        List<FlagDto> flags = this.flags;
        string = string.append("OfrepApiResponse(flags=").append(flags).append(", errorCode=");
        ErrorCode errorCode = this.errorCode;
        return StringBuilderExt.appendTail(string.append(errorCode).append(", errorDetails="), this.errorDetails, ")");
    }
}
