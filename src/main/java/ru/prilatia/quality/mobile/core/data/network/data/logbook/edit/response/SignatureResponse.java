/*
 * Carries a signature entry read from JSON as four nullable strings: the signer's user id, first
 * name, last name and a file id, each exposed through a getter. Equality and hashing go field by
 * field over those four values in declaration order.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SignatureResponse {
    public static final int $stable = 0;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("file_id")
    private String fileId;

    public final String getUserId() {
        return this.userId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getFileId() {
        return this.fileId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignatureResponse)) {
            return false;
        }
        SignatureResponse signatureResponse = (SignatureResponse) other;
        // Intrinsics.areEqual treats two nulls as equal, so responses with the same missing fields
        // still compare equal. The four checks stop at the first mismatch.
        return Intrinsics.areEqual(this.userId, signatureResponse.userId) && Intrinsics.areEqual(this.firstName, signatureResponse.firstName) && Intrinsics.areEqual(this.lastName, signatureResponse.lastName) && Intrinsics.areEqual(this.fileId, signatureResponse.fileId);
    }

    @Override
    public int hashCode() {
        // Each field hashes to 0 when null, and the running total is multiplied by 31 before the
        // next field is added. So if only userId is null, the result comes from the other three
        // fields alone.
        return ((((((this.userId == null ? 0 : this.userId.hashCode()) * 31) + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31) + (this.lastName == null ? 0 : this.lastName.hashCode())) * 31) + (this.fileId == null ? 0 : this.fileId.hashCode());
    }

    @Override
    public String toString() {
        String userId = this.userId;
        String firstName = this.firstName;
        String lastName = this.lastName;
        return new StringBuilder("SignatureResponse(userId=").append(userId).append(", firstName=").append(firstName).append(", lastName=").append(lastName).append(", fileId=").append(this.fileId).append(")").toString();
    }
}
