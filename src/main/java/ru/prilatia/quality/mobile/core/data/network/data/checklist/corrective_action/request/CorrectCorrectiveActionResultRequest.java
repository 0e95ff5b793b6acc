package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import java.util.ArrayList;
import java.util.List;

import unnamed.Equality;
import unnamed.RuntimeHelper;
import unnamed.SerializedName;
import unnamed.StringBuilderExt;

/**
 * Body for correcting a corrective action result: a new comment, photo ids and a reason.
 */
public final class CorrectCorrectiveActionResultRequest {
    public static final int $stable = 8;

    @SerializedName("comment")
    private final String comment;

    @SerializedName("photos")
    private final List<PhotoIdRequest> photos;

    @SerializedName("reason")
    private final String reason;

    /**
     * The parameter order is comment, reason, photos, which differs from the field order. Swapping
     * the two strings at a call site still compiles.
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
        if (!Equality.areEqual(this.comment, correctCorrectiveActionResultRequest.comment)) {
            return false;
        }
        if (!Equality.areEqual(this.photos, correctCorrectiveActionResultRequest.photos)) {
            return false;
        }
        if (!Equality.areEqual(this.reason, correctCorrectiveActionResultRequest.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.comment.hashCode() * 31;
        // Folds photos in between comment and reason, following the same field order that equals
        // checks.
        int withPhotos = RuntimeHelper.listHashStep(this.photos, hash, 31);
        return this.reason.hashCode() + withPhotos;
    }

    @Override
    public final String toString() {
        String comment = this.comment;
        List<PhotoIdRequest> photos = this.photos;
        String reason = this.reason;
        return StringBuilderExt.appendAndClose(new StringBuilder("CorrectCorrectiveActionResultRequest(comment=").append(comment)
                .append(", photos=").append(photos).append(", reason="), reason, ")");
    }
}
