/*
 * Request body carrying comment text and a list of photo id entries under the JSON keys "text" and
 * "photos". Both fields are set once in the constructor. equals compares them in that order with
 * null-safe checks, hashCode combines them as text*31 + photos, and toString prints both.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AddCorrectiveActionCommentRequest {
    public static final int $stable = 8;

    @SerializedName("text")
    private final String text;

    @SerializedName("photos")
    private final List<PhotoIdRequest> photos;

    /**
     * Takes an ArrayList, so callers must pass that concrete type; the list is stored as the same
     * reference, not copied.
     */
    public AddCorrectiveActionCommentRequest(String text, ArrayList<PhotoIdRequest> photos) {
        this.text = text;
        this.photos = photos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddCorrectiveActionCommentRequest)) {
            return false;
        }
        AddCorrectiveActionCommentRequest addCorrectiveActionCommentRequest = (AddCorrectiveActionCommentRequest) obj;
        if (!Intrinsics.areEqual(this.text, addCorrectiveActionCommentRequest.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, addCorrectiveActionCommentRequest.photos)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashing needs non-null text and photos.
        return (this.text.hashCode() * 31) + this.photos.hashCode();
    }

    @Override
    public final String toString() {
        return "AddCorrectiveActionCommentRequest(text=" + this.text + ", photos=" + this.photos + ")";
    }
}
