/*
 * Models the notification list as Gson reads it from a response, in three levels. The outer class
 * holds a list of NotificationDto. Each notification carries id, type, title, body, a read flag, a
 * creation time and a nested Data object. Data gathers optional references such as logbook, entry,
 * stage, check, corrective-action and timer ids, all kept as raw strings. Each of the three
 * classes defines equals, hashCode and toString over its own fields, and the outer ones call into
 * the inner ones. Comparing two responses therefore compares every notification and its data.
 */
package ru.prilatia.quality.mobile.core.data.network.data.notifications;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetNotificationsResponse {

    public static final int $stable = 8;

    /**
     * Final and set once by the constructor; the list reference is stored exactly as passed in.
     */
    @SerializedName("notifications")
    private final List<NotificationDto> notifications;

    /**
     * One notification. Every field except isRead is a reference that Gson leaves null when its
     * key is missing. That is why equals and hashCode in this class treat each one null-safely.
     */
    public static final class NotificationDto {

        public static final int $stable = 0;

        @SerializedName("body")
        private String body;

        /**
         * Raw timestamp string; nothing in this class parses it.
         */
        @SerializedName("created_at")
        private String createdAt;

        /**
         * Nested object read from the "data" key; equality and hashing recurse into Data.
         */
        @SerializedName("data")
        private Data data;

        @SerializedName("id")
        private String id;

        /**
         * Primitive boolean, so it can never be null. equals compares it with != instead of
         * through Intrinsics.areEqual.
         */
        @SerializedName("is_read")
        private boolean isRead;

        @SerializedName("title")
        private String title;

        /**
         * Kept as a plain string; no mapping to a fixed set of values is applied here.
         */
        @SerializedName("type")
        private String type;

        /**
         * Extra payload of a notification. Every value is declared as String, including
         * is_completed, photos and values, so each arrives as text, and nothing in this class
         * converts it further. All fifteen fields are optional and default to null.
         */
        public static final class Data {

            public static final int $stable = 0;

            @SerializedName("check_id")
            private String checkId;

            @SerializedName("completion_criterias")
            private String completionCriterias;

            @SerializedName("corrective_action_id")
            private String correctiveActionId;

            /**
             * The JSON key is "system" even though the Java name differs. Renaming the field
             * leaves the wire format unchanged, but editing the annotation changes which key is
             * read.
             */
            @SerializedName("system")
            private String dateInfo;

            @SerializedName("employee")
            private String employee;

            /**
             * Read from the "values" key; the Java name does not match the key.
             */
            @SerializedName("values")
            private String fieldInfo;

            /**
             * A String rather than a boolean, and its getter is named isCompleted() instead of
             * following the get prefix.
             */
            @SerializedName("is_completed")
            private String isCompleted;

            @SerializedName("logbook_entry_id")
            private String logbookEntryId;

            @SerializedName("logbook_id")
            private String logbookId;

            @SerializedName("next_stage_id")
            private String nextStageId;

            @SerializedName("next_stage_type")
            private String nextStageType;

            /**
             * A single string, unlike the photo list in LogbookFillStageValuesResponse.
             */
            @SerializedName("photos")
            private String photos;

            @SerializedName("severity")
            private String severity;

            /**
             * Read from the "field_id" key; the timer prefix exists only in the Java name.
             */
            @SerializedName("field_id")
            private String timerFieldId;

            /**
             * Read from the "task_id" key; as with timerFieldId, only the Java name carries the
             * timer prefix.
             */
            @SerializedName("task_id")
            private String timerTaskId;

            public final String getCheckId() {
                return this.checkId;
            }

            public final String getCompletionCriterias() {
                return this.completionCriterias;
            }

            public final String getCorrectiveActionId() {
                return this.correctiveActionId;
            }

            public final String getDateInfo() {
                return this.dateInfo;
            }

            public final String getEmployee() {
                return this.employee;
            }

            public final String getFieldInfo() {
                return this.fieldInfo;
            }

            public final String getLogbookEntryId() {
                return this.logbookEntryId;
            }

            public final String getLogbookId() {
                return this.logbookId;
            }

            public final String getNextStageId() {
                return this.nextStageId;
            }

            public final String getNextStageType() {
                return this.nextStageType;
            }

            public final String getPhotos() {
                return this.photos;
            }

            public final String getSeverity() {
                return this.severity;
            }

            public final String getTimerFieldId() {
                return this.timerFieldId;
            }

            public final String getTimerTaskId() {
                return this.timerTaskId;
            }

            /**
             * Returns the raw string as decoded, with no conversion to a boolean.
             */
            public final String isCompleted() {
                return this.isCompleted;
            }

            /**
             * Checks fields from timerTaskId through completionCriterias and returns false at the
             * first pair that differs under Intrinsics.areEqual. Two nulls count as equal, but a
             * null and an empty string do not.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Data)) {
                    return false;
                }
                Data data = (Data) obj;
                if (!Intrinsics.areEqual(this.timerTaskId, data.timerTaskId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.timerFieldId, data.timerFieldId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.isCompleted, data.isCompleted)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.severity, data.severity)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.logbookId, data.logbookId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.logbookEntryId, data.logbookEntryId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.nextStageId, data.nextStageId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.nextStageType, data.nextStageType)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.checkId, data.checkId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.correctiveActionId, data.correctiveActionId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.employee, data.employee)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.photos, data.photos)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.dateInfo, data.dateInfo)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.fieldInfo, data.fieldInfo)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.completionCriterias, data.completionCriterias)) {
                    return false;
                }
                return true;
            }

            // every field may be absent in the payload, so each one is hashed null-safely
            @Override
            public final int hashCode() {
                // The fold starts with timerTaskId and multiplies by 31 before each of the other
                // fourteen fields is added. The first field therefore carries weight 31^14, with
                // int overflow wrapping silently. Example: only fieldInfo set with hash 1 and
                // completionCriterias with hash 2 give 1*31 + 2 = 33.
                return ((((((((((((((this.timerTaskId == null ? 0 : this.timerTaskId.hashCode()) * 31
                        + (this.timerFieldId == null ? 0 : this.timerFieldId.hashCode())) * 31
                        + (this.isCompleted == null ? 0 : this.isCompleted.hashCode())) * 31
                        + (this.severity == null ? 0 : this.severity.hashCode())) * 31
                        + (this.logbookId == null ? 0 : this.logbookId.hashCode())) * 31
                        + (this.logbookEntryId == null ? 0 : this.logbookEntryId.hashCode())) * 31
                        + (this.nextStageId == null ? 0 : this.nextStageId.hashCode())) * 31
                        + (this.nextStageType == null ? 0 : this.nextStageType.hashCode())) * 31
                        + (this.checkId == null ? 0 : this.checkId.hashCode())) * 31
                        + (this.correctiveActionId == null ? 0 : this.correctiveActionId.hashCode())) * 31
                        + (this.employee == null ? 0 : this.employee.hashCode())) * 31 + (this.photos == null ? 0 : this.photos.hashCode()))
                        * 31 + (this.dateInfo == null ? 0 : this.dateInfo.hashCode())) * 31
                        + (this.fieldInfo == null ? 0 : this.fieldInfo.hashCode())) * 31
                        + (this.completionCriterias != null ? this.completionCriterias.hashCode() : 0);
            }

            @Override
            public final String toString() {
                // Reads each field into a local and appends them in the same order that equals and
                // hashCode use, so the printed order matches the comparison order.
                String timerTaskId = this.timerTaskId;
                String timerFieldId = this.timerFieldId;
                String isCompleted = this.isCompleted;
                String severity = this.severity;
                String logbookId = this.logbookId;
                String logbookEntryId = this.logbookEntryId;
                String nextStageId = this.nextStageId;
                String nextStageType = this.nextStageType;
                String checkId = this.checkId;
                String correctiveActionId = this.correctiveActionId;
                String employee = this.employee;
                String photos = this.photos;
                String dateInfo = this.dateInfo;
                String fieldInfo = this.fieldInfo;
                String completionCriterias = this.completionCriterias;
                StringBuilder builder = new StringBuilder("Data(timerTaskId=").append(timerTaskId).append(", timerFieldId=").append(timerFieldId).append(", isCompleted=");
                builder.append(isCompleted).append(", severity=").append(severity).append(", logbookId=");
                builder.append(logbookId).append(", logbookEntryId=").append(logbookEntryId).append(", nextStageId=");
                builder.append(nextStageId).append(", nextStageType=").append(nextStageType).append(", checkId=");
                builder.append(checkId).append(", correctiveActionId=").append(correctiveActionId).append(", employee=");
                builder.append(employee).append(", photos=").append(photos).append(", dateInfo=");
                builder.append(dateInfo).append(", fieldInfo=").append(fieldInfo).append(", completionCriterias=");
                return builder.append(completionCriterias).append(")").toString();
            }
        }

        public final String getBody() {
            return this.body;
        }

        public final String getCreatedAt() {
            return this.createdAt;
        }

        public final Data getData() {
            return this.data;
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getType() {
            return this.type;
        }

        public final boolean isRead() {
            return this.isRead;
        }

        /**
         * Compares id, type, title, body, then data (recursing into Data.equals), then the isRead
         * primitive, then createdAt. It returns false at the first difference.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotificationDto)) {
                return false;
            }
            NotificationDto notificationDto = (NotificationDto) obj;
            if (!Intrinsics.areEqual(this.id, notificationDto.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, notificationDto.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, notificationDto.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.body, notificationDto.body)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.data, notificationDto.data)) {
                return false;
            }
            if (this.isRead != notificationDto.isRead) {
                return false;
            }
            if (!Intrinsics.areEqual(this.createdAt, notificationDto.createdAt)) {
                return false;
            }
            return true;
        }

        /**
         * Folds id, type, title, body, data, isRead and createdAt with factor 31. Null references
         * add 0, and isRead adds Boolean.hashCode, which is 1231 for true and 1237 for false.
         * Example: all references null and isRead false give (0*31 + 1237)*31 + 0 = 38347.
         */
        @Override
        public final int hashCode() {
            return (((this.data == null ? 0 : this.data.hashCode()) + ((this.body == null ? 0 : this.body.hashCode()) + ((this.title == null ? 0 : this.title.hashCode()) + ((this.type == null ? 0 : this.type.hashCode()) + (this.id == null ? 0 : this.id.hashCode()) * 31) * 31) * 31) * 31) * 31 + Boolean.hashCode(this.isRead)) * 31 + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        }

        /**
         * data prints through Data.toString, so one notification renders with all fifteen payload
         * fields; a null data prints as null.
         */
        @Override
        public final String toString() {
            String id = this.id;
            String type = this.type;
            String title = this.title;
            String body = this.body;
            Data data = this.data;
            boolean isRead = this.isRead;
            String createdAt = this.createdAt;
            StringBuilder builder = new StringBuilder("NotificationDto(id=").append(id).append(", type=").append(type).append(", title=");
            builder.append(title).append(", body=").append(body).append(", data=");
            return builder.append(data).append(", isRead=").append(isRead).append(", createdAt=").append(createdAt).append(")").toString();
        }
    }

    /**
     * Keeps the given list reference as is; no copy is made here.
     */
    public GetNotificationsResponse(List<NotificationDto> notifications) {
        this.notifications = notifications;
    }

    /**
     * Identity returns true first. Otherwise the other object must be a GetNotificationsResponse
     * whose list holds equal notifications in the same order.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof GetNotificationsResponse) && Intrinsics.areEqual(this.notifications, ((GetNotificationsResponse) other).notifications);
        }
        return true;
    }

    public final List<NotificationDto> getNotifications() {
        return this.notifications;
    }

    /**
     * Requires the list to be set, and combines the DTO hashes in list order.
     */
    @Override
    public int hashCode() {
        return this.notifications.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("GetNotificationsResponse(notifications=").append(this.notifications).append(")").toString();
    }
}
