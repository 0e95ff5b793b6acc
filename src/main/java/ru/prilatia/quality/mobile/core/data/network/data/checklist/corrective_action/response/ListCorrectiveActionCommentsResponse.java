/*
 * Models the JSON list of comments on a corrective action. Gson fills the single comments list,
 * and each CommentResponse carries its id, author, creation time, text, kind and attached photo
 * ids. The wrapper's equals and hashCode use the list, so two responses match only when they hold
 * equal comments in the same order. Each comment compares and hashes its six fields in one shared
 * order, calling EmployeeShortResponse and PhotoIdResponse for the nested values.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ListCorrectiveActionCommentsResponse {
    public static final int $stable = 8;
    @SerializedName("comments")
    private List<CommentResponse> comments;

    public static final class CommentResponse {
        public static final int $stable = EmployeeShortResponse.$stable;
        @SerializedName("author")
        private EmployeeShortResponse author;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("id")
        private String id;
        @SerializedName("kind")
        private String kind;
        @SerializedName("photos")
        private List<PhotoIdResponse> photos;
        @SerializedName("text")
        private String text;

        public final EmployeeShortResponse getAuthor() {
            return this.author;
        }

        public final String getCreatedAt() {
            return this.createdAt;
        }

        public final String getId() {
            return this.id;
        }

        public final String getKind() {
            return this.kind;
        }

        /**
         * Returned as stored rather than copied.
         */
        public final List<PhotoIdResponse> getPhotos() {
            return this.photos;
        }

        @java.lang.Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof CommentResponse)) {
                return false;
            }
            CommentResponse commentResponse = (CommentResponse) object;
            // The fields are checked in the order id, author, createdAt, text, photos, kind, which
            // matches hashCode below and keeps equal comments hashing alike.
            if (Intrinsics.areEqual(this.id, commentResponse.id) && Intrinsics.areEqual(this.author, commentResponse.author) && Intrinsics.areEqual(this.createdAt, commentResponse.createdAt) && Intrinsics.areEqual(this.text, commentResponse.text) && Intrinsics.areEqual(this.photos, commentResponse.photos) && Intrinsics.areEqual(this.kind, commentResponse.kind)) {
                return true;
            }
            return false;
        }

        public final String getText() {
            return this.text;
        }

        @java.lang.Override
        public final int hashCode() {
            // id has no null guard here, so hashing a comment parsed without an id throws
            // NullPointerException. Every later field adds 0 when null. Example: id "a" with all
            // other fields null gives 97 * 31^5 = 2777027647, which wraps in int arithmetic to
            // -1517939649.
            int hashCode = this.id.hashCode();
            EmployeeShortResponse author = this.author;
            int kindHash = 0;
            int withAuthor = (hashCode * 31) + (author == null ? 0 : author.hashCode());
            String createdAt = this.createdAt;
            int withCreatedAt = (withAuthor * 31) + (createdAt == null ? 0 : createdAt.hashCode());
            String text = this.text;
            int withText = (withCreatedAt * 31) + (text == null ? 0 : text.hashCode());
            List<PhotoIdResponse> photos = this.photos;
            int withPhotos = (withText * 31) + (photos == null ? 0 : photos.hashCode());
            String kind = this.kind;
            if (kind != null) {
                kindHash = kind.hashCode();
            }
            return (withPhotos * 31) + kindHash;
        }

        @java.lang.Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("CommentResponse(id=");
            builder.append(this.id);
            builder.append(", author=");
            builder.append(this.author);
            builder.append(", createdAt=");
            builder.append(this.createdAt).append(", text=").append(this.text).append(", photos=");
            builder.append(this.photos);
            builder.append(", kind=");
            builder.append(this.kind);
            builder.append(")");
            return builder.toString();
        }
    }

    public final List<CommentResponse> getComments() {
        return this.comments;
    }

    @java.lang.Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ListCorrectiveActionCommentsResponse)) {
            return false;
        }
        // A null comments list equals only another null list, because areEqual returns true for
        // two nulls.
        if (Intrinsics.areEqual(this.comments, ((ListCorrectiveActionCommentsResponse) object).comments)) {
            return true;
        }
        return false;
    }

    @java.lang.Override
    public final int hashCode() {
        List<CommentResponse> comments = this.comments;
        // A missing comments key hashes to 0, while an empty list hashes to 1 under the
        // List.hashCode contract, so the two cases stay apart in hashing just as they do in
        // equals.
        return comments == null ? 0 : comments.hashCode();
    }

    @java.lang.Override
    public final String toString() {
        return new StringBuilder("ListCorrectiveActionCommentsResponse(comments=").append(this.comments).append(")").toString();
    }
}
