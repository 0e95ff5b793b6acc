/*
 * Request body for completion with an optional nested Body and a fromSavedResult flag. Both
 * constructors leave body null, so the flag is the only value they set. The int constructor
 * derives the flag from a bit mask, and the no-argument constructor passes 3. equals, hashCode and
 * toString cover both fields.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CompleteCorrectiveActionRequest {
    public static final int $stable = 8;

    @SerializedName("body")
    private final Body body;

    @SerializedName("from_saved_result")
    private final boolean fromSavedResult;

    public CompleteCorrectiveActionRequest() {
        // 3 has the 2 bit set, so this default yields fromSavedResult false.
        this(3);
    }

    // The second bit of the mask selects whether the result is taken from the saved one.
    public CompleteCorrectiveActionRequest(int mask) {
        // The flag is true when that bit is clear. Mask 1 gives 1&2 = 0, so true; mask 3 gives 2,
        // so false.
        boolean fromSaved = (mask & 2) == 0;
        this.body = null;
        this.fromSavedResult = fromSaved;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompleteCorrectiveActionRequest)) {
            return false;
        }
        CompleteCorrectiveActionRequest completeCorrectiveActionRequest = (CompleteCorrectiveActionRequest) obj;
        if (!Intrinsics.areEqual(this.body, completeCorrectiveActionRequest.body)) {
            return false;
        }
        if (this.fromSavedResult != completeCorrectiveActionRequest.fromSavedResult) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Body body = this.body;
        // body is null for every instance built by the shown constructors. The first term is then
        // 0, and the hash reduces to 1231 or 1237 from the flag.
        return ((body == null ? 0 : body.hashCode()) * 31) + Boolean.hashCode(this.fromSavedResult);
    }

    @Override
    public final String toString() {
        return "CompleteCorrectiveActionRequest(body=" + this.body + ", fromSavedResult=" + this.fromSavedResult + ")";
    }

    public static final class Body {
        public static final int $stable = 8;

        @SerializedName("comment")
        private String comment;

        @SerializedName("photos")
        private List<PhotoIdRequest> photos;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Body)) {
                return false;
            }
            Body body = (Body) obj;
            if (!Intrinsics.areEqual(this.comment, body.comment)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photos, body.photos)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Unlike the outer hashCode, this dereferences comment and photos directly, so both
            // must be non-null.
            return (this.comment.hashCode() * 31) + this.photos.hashCode();
        }

        @Override
        public final String toString() {
            return "Body(comment=" + this.comment + ", photos=" + this.photos + ")";
        }
    }
}
