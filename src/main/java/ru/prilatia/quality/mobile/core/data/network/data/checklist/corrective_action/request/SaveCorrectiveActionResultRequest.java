/*
 * Request body with a comment and a nested Photos wrapper that places the photo id list under an
 * "items" key inside "photos". The outer class hashes both fields null-safely, while Photos
 * dereferences its list, so a Photos with null items cannot be hashed. equals at both levels uses
 * null-safe comparison.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SaveCorrectiveActionResultRequest {
    public static final int $stable = 8;

    @SerializedName("comment")
    private final String comment;

    @SerializedName("photos")
    private final Photos photos;

    /**
     * Wraps the list so it serializes as an object holding an "items" array rather than as a bare
     * array.
     */
    public static final class Photos {
        public static final int $stable = 8;

        @SerializedName("items")
        private final List<PhotoIdRequest> items;

        /**
         * Stores the ArrayList reference as given, without copying.
         */
        public Photos(ArrayList<PhotoIdRequest> items) {
            this.items = items;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Photos)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.items, ((Photos) obj).items)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Delegates to the list, so items must be non-null here.
            return this.items.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("Photos(items=").append(this.items).append(")").toString();
        }
    }

    public SaveCorrectiveActionResultRequest(String comment, Photos photos) {
        this.comment = comment;
        this.photos = photos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveCorrectiveActionResultRequest)) {
            return false;
        }
        SaveCorrectiveActionResultRequest saveCorrectiveActionResultRequest = (SaveCorrectiveActionResultRequest) obj;
        if (!Intrinsics.areEqual(this.comment, saveCorrectiveActionResultRequest.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, saveCorrectiveActionResultRequest.photos)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field adds 0: null comment and null photos give 0*31 + 0 = 0, and a non-null
        // photos delegates to Photos.hashCode.
        String comment = this.comment;
        int i = 0;
        int hashCode = (comment == null ? 0 : comment.hashCode()) * 31;
        Photos photos = this.photos;
        if (photos != null) {
            i = photos.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null.
        return "SaveCorrectiveActionResultRequest(comment=" + this.comment + ", photos=" + this.photos + ")";
    }
}
