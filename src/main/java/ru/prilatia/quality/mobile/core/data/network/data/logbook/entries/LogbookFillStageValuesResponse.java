/*
 * Holds what was recorded for one stage of a logbook entry: the stage id, photo strings and a list
 * of comments. Each comment is wrapped in the nested Comment type, which mirrors an object with a
 * single "comment" key. Gson fills both classes, and both compare field by field with
 * Intrinsics.areEqual.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.entries;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookFillStageValuesResponse {

    public static final int $stable = 0;

    @SerializedName("comments")
    private List<Comment> comments;

    @SerializedName("photos")
    private List<String> photos;

    @SerializedName("stage_id")
    private String stageId;

    public static final class Comment {

        public static final int $stable = 0;

        @SerializedName("comment")
        private String comment;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof Comment) && Intrinsics.areEqual(this.comment, ((Comment) other).comment);
            }
            return true;
        }

        public final String getComment() {
            return this.comment;
        }

        /**
         * Equals the hash of the comment string, which must therefore be set.
         */
        @Override
        public int hashCode() {
            return this.comment.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Comment(comment=").append(this.comment).append(")").toString();
        }
    }

    /**
     * Compares stageId, then photos, then comments. List equality depends on order, so the same
     * photos in a different order do not match.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof LogbookFillStageValuesResponse) && Intrinsics.areEqual(this.stageId, ((LogbookFillStageValuesResponse) other).stageId) && Intrinsics.areEqual(this.photos, ((LogbookFillStageValuesResponse) other).photos) && Intrinsics.areEqual(this.comments, ((LogbookFillStageValuesResponse) other).comments);
        }
        return true;
    }

    public final List<Comment> getComments() {
        return this.comments;
    }

    public final List<String> getPhotos() {
        return this.photos;
    }

    public final String getStageId() {
        return this.stageId;
    }

    /**
     * photos goes through Objects.hashCode and adds 0 when null, while comments and stageId must
     * be set. Example: stageId hash 1, photos null and an empty comments list (hash 1) give 1 +
     * (31 + 0)*31 = 962.
     */
    @Override
    public int hashCode() {
        return this.comments.hashCode() + (this.stageId.hashCode() * 31 + java.util.Objects.hashCode(this.photos)) * 31;
    }

    @Override
    public String toString() {
        return new StringBuilder("LogbookFillStageValuesResponse(stageId=").append(this.stageId).append(", photos=").append(this.photos).append(", comments=").append(this.comments).append(")").toString();
    }
}
