/*
 * Collects token fields and builds a TokenRecord only when the required ones are present;
 * otherwise it names each missing one.
 */
package unnamed;

public final class TokenResultBuilder {

    public String fid;
    public String refreshToken;
    public String token;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public byte setFieldsMask;
    public int registrationStatus;
    public String fisStatus;

    public final TokenRecord build() {
        // Bit 1 of setFieldsMask marks expiresInSecs as set and bit 2 marks
        // tokenCreationEpochInSecs; mask 3 means both, and registrationStatus 0 counts as unset.
        if (this.setFieldsMask == 3) {
            int i = this.registrationStatus;
            if (i != 0) {
                TokenRecord tokenRecord = new TokenRecord(this.token, i, this.fid, this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.fisStatus);
                return tokenRecord;
            }
        }
        StringBuilder missing = new StringBuilder();
        if (this.registrationStatus == 0) {
            missing.append(" registrationStatus");
        }
        if ((this.setFieldsMask & 1) == 0) {
            missing.append(" expiresInSecs");
        }
        if ((this.setFieldsMask & 2) == 0) {
            missing.append(" tokenCreationEpochInSecs");
        }
        // Example: mask 1 with status 0 gives Missing required properties: registrationStatus
        // tokenCreationEpochInSecs; build returns null if fail returns.
        CoroutineLogger.fail(Strings.concat("Missing required properties:", missing));
        return null;
    }
}
