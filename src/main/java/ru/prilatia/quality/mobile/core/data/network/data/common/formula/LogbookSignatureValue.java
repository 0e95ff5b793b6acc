/*
 * Describes a signature by a user id, a first and last name and a file id, all nullable Strings
 * written under snake_case JSON keys. The four parts take part in equality, hashing and the text
 * form in the same order. Two signatures therefore match only when all four strings match.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookSignatureValue {
    @SerializedName("user_id")
    private final String userId;

    @SerializedName("first_name")
    private final String firstName;

    @SerializedName("last_name")
    private final String lastName;

    @SerializedName("file_id")
    private final String fileId;

    public LogbookSignatureValue(String userId, String firstName,
            String lastName, String fileId
    ) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fileId = fileId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LogbookSignatureValue)) {
            return false;
        }

        LogbookSignatureValue logbookSignatureValue = (LogbookSignatureValue) obj;
        // Checks stop at the first differing part, and Intrinsics.areEqual treats two nulls as
        // equal.
        if (!Intrinsics.areEqual(this.userId, logbookSignatureValue.userId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.firstName, logbookSignatureValue.firstName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.lastName, logbookSignatureValue.lastName)) {
            return false;
        }

        return Intrinsics.areEqual(this.fileId, logbookSignatureValue.fileId);
    }

    @Override
    public int hashCode() {
        // Computes ((userId*31 + firstName)*31 + lastName)*31 + fileId, with null parts counted as
        // 0. All four null gives 0, and because each position is weighted, swapping first and last
        // name usually changes the result.
        int result = (this.userId == null) ? 0 : this.userId.hashCode();

        result = result * 31 + ((this.firstName == null) ? 0 : this.firstName.hashCode());
        result = result * 31 + ((this.lastName == null) ? 0 : this.lastName.hashCode());

        return result * 31 + ((this.fileId != null) ? this.fileId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("LogbookSignatureValue(userId=").append(this.userId).append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", fileId=").append(this.fileId).append(")").toString();
    }
}
