/*
 * Immutable token response holding the token text, its expiration timestamp and a response code,
 * with equals, hashCode and toString built from those three.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    /**
     * The arguments come as response code, timestamp and token, the reverse of the field order.
     */
    public TokenResult(int i, long j, String str) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.responseCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        int i;
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult tokenResult = (TokenResult) obj;
            String str = tokenResult.token;
            String str2 = this.token;
            if (str2 == null ? str == null : str2.equals(str)) {
                // Timestamps must match exactly; a zero code equals only zero, and nonzero codes
                // are compared by RuntimeHelper.responseCodeEquals.
                if (this.tokenExpirationTimestamp == tokenResult.tokenExpirationTimestamp && ((i = this.responseCode) == 0 ? tokenResult.responseCode == 0 : RuntimeHelper.responseCodeEquals(i, tokenResult.responseCode))) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        long j = this.tokenExpirationTimestamp;
        // Mixes the fields with multiplier 1000003, folding the long's upper and lower halves
        // together by xor; a zero code adds nothing to the hash.
        int hashCode = (((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ ((int) ((j >>> 32) ^ j));
        int i = this.responseCode;
        return (i != 0 ? RuntimeHelper.responseCodeHash(i) : 0) ^ (hashCode * 1000003);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("TokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", responseCode=");
        int i = this.responseCode;
        // Code 2 prints BAD_CONFIG, code 3 prints AUTH_ERROR, and codes other than 1, 2 and 3
        // print null.
        if (i != 1) {
            str = i != 2 ? i != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG";
        } else {
            str = "";
        }
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }
}
