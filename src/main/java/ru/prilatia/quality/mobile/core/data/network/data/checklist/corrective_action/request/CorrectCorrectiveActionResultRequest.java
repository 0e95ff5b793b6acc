/*
 * Request body with a comment, a list of photo id entries and a reason, under the JSON keys
 * "comment", "photos" and "reason". The constructor takes the reason before the photos, while the
 * fields and the JSON follow comment, photos, reason. equals, hashCode and toString use that field
 * order.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CorrectCorrectiveActionResultRequest {
    public static final int $stable = 8;

    @SerializedName("comment")
    private final String comment;

    @SerializedName("photos")
    private final List<PhotoIdRequest> photos;

    @SerializedName("reason")
    private final String reason;

    /**
     * Argument order is comment, reason, photos; swapping the two strings compiles silently, since
     * both are String.
     */
    public CorrectCorrectiveActionResultRequest(String comment, String reason, ArrayList<PhotoIdRequest> photos) {
        this.comment = comment;
        this.photos = photos;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorrectCorrectiveActionResultRequest)) {
            return false;
        }
        CorrectCorrectiveActionResultRequest correctCorrectiveActionResultRequest = (CorrectCorrectiveActionResultRequest) obj;
        if (!Intrinsics.areEqual(this.comment, correctCorrectiveActionResultRequest.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, correctCorrectiveActionResultRequest.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, correctCorrectiveActionResultRequest.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // comment and reason are dereferenced, while photos goes through Objects.hashCode and
        // counts as 0 when null. The result is (comment*31 + photos)*31 + reason.
        int hash = this.comment.hashCode() * 31;
        int withPhotos = (hash + java.util.Objects.hashCode(this.photos)) * 31;
        return this.reason.hashCode() + withPhotos;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CorrectCorrectiveActionResultRequest(comment=").append(this.comment)
                .append(", photos=").append(this.photos).append(", reason=").append(this.reason).append(")").toString();
    }
}
