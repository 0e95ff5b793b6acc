/*
 * Models the JSON history of a corrective action. Gson fills a list of EntryResponse records, each
 * holding when and by whom an action happened, an optional reason and child reference, a cascade
 * flag and a list of ChangeResponse field changes. Each change pairs an old and a new
 * ChangeValueResponse, a holder whose text, time, flag, PositionListResponse and UserShortResponse
 * slots may each be null. equals, hashCode and toString recurse through this tree in a fixed field
 * order, so two histories are equal only when every entry, change and value matches in sequence.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ListCorrectiveActionHistoryResponse {
    public static final int $stable = 8;
    @SerializedName("history")
    private List<EntryResponse> history;

    /**
     * Describes one changed field: the raw field string from the JSON, plus the value before and
     * after the change.
     */
    public static final class ChangeResponse {
        public static final int $stable = UserShortResponse.$stable;
        @SerializedName("field")
        private String field;
        @SerializedName("new_value")
        private ChangeValueResponse newValue;
        @SerializedName("old_value")
        private ChangeValueResponse oldValue;

        public final String getField() {
            return this.field;
        }

        public final ChangeValueResponse getNewValue() {
            return this.newValue;
        }

        public final ChangeValueResponse getOldValue() {
            return this.oldValue;
        }

        @java.lang.Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ChangeResponse)) {
                return false;
            }
            ChangeResponse changeResponse = (ChangeResponse) object;
            if (Intrinsics.areEqual(this.field, changeResponse.field) && Intrinsics.areEqual(this.oldValue, changeResponse.oldValue) && Intrinsics.areEqual(this.newValue, changeResponse.newValue)) {
                return true;
            }
            return false;
        }

        @java.lang.Override
        public final int hashCode() {
            // Every field here is null-guarded, so a change with all three fields null hashes to 0
            // instead of failing.
            String field = this.field;
            int newValueHash = 0;
            int hashCode = (field == null ? 0 : field.hashCode()) * 31;
            ChangeValueResponse oldValue = this.oldValue;
            // This step adds the next hash and then multiplies by 31, which is the same polynomial
            // as acc * 31 + h written the other way round.
            int withOldValue = (hashCode + (oldValue == null ? 0 : oldValue.hashCode())) * 31;
            ChangeValueResponse newValue = this.newValue;
            if (newValue != null) {
                newValueHash = newValue.hashCode();
            }
            return withOldValue + newValueHash;
        }

        @java.lang.Override
        public final String toString() {
            return "ChangeResponse(field=" + this.field + ", oldValue=" + this.oldValue + ", newValue=" + this.newValue + ")";
        }
    }

    /**
     * Holds one side of a change. Only positions and time have getters, but text, flag and user
     * still take part in equals, hashCode and toString.
     */
    public static final class ChangeValueResponse {
        public static final int $stable = UserShortResponse.$stable;
        @SerializedName("flag")
        private Boolean flag;
        @SerializedName("positions")
        private PositionListResponse positions;
        @SerializedName("text")
        private String text;
        @SerializedName("time")
        private String time;
        @SerializedName("user")
        private UserShortResponse user;

        public final PositionListResponse getPositions() {
            return this.positions;
        }

        public final String getTime() {
            return this.time;
        }

        @java.lang.Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ChangeValueResponse)) {
                return false;
            }
            ChangeValueResponse changeValueResponse = (ChangeValueResponse) object;
            // All five slots must match, so a value carrying "x" as text never equals one carrying
            // "x" as time.
            if (Intrinsics.areEqual(this.text, changeValueResponse.text) && Intrinsics.areEqual(this.time, changeValueResponse.time) && Intrinsics.areEqual(this.flag, changeValueResponse.flag) && Intrinsics.areEqual(this.positions, changeValueResponse.positions) && Intrinsics.areEqual(this.user, changeValueResponse.user)) {
                return true;
            }
            return false;
        }

        @java.lang.Override
        public final int hashCode() {
            String text = this.text;
            int userHash = 0;
            // Example with only flag set to true: text and time give 0, adding flag gives (0 +
            // 1231) * 31 = 38161, multiplying again after positions gives 1182991, and the null
            // user adds 0.
            int hashCode = (text == null ? 0 : text.hashCode()) * 31;
            String time = this.time;
            int withTime = (hashCode + (time == null ? 0 : time.hashCode())) * 31;
            Boolean flag = this.flag;
            int withFlag = (withTime + (flag == null ? 0 : flag.hashCode())) * 31;
            PositionListResponse positions = this.positions;
            int withPositions = (withFlag + (positions == null ? 0 : positions.hashCode())) * 31;
            UserShortResponse user = this.user;
            if (user != null) {
                userHash = user.hashCode();
            }
            return withPositions + userHash;
        }

        @java.lang.Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("ChangeValueResponse(text=").append(this.text).append(", time=").append(this.time).append(", flag=");
            builder.append(this.flag);
            builder.append(", positions=");
            builder.append(this.positions);
            builder.append(", user=");
            builder.append(this.user);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * One history record. childId has no getter but still counts in equals and hashCode, and
     * cascade is a boxed Boolean that stays null when the key is missing.
     */
    public static final class EntryResponse {
        public static final int $stable = EmployeeShortResponse.$stable;
        @SerializedName("action")
        private String action;
        @SerializedName("author")
        private EmployeeShortResponse author;
        @SerializedName("cascade")
        private Boolean cascade;
        @SerializedName("changes")
        private List<ChangeResponse> changes;
        @SerializedName("child_id")
        private String childId;
        @SerializedName("child_title")
        private String childTitle;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("id")
        private String id;
        @SerializedName("reason")
        private String reason;

        public final String getAction() {
            return this.action;
        }

        public final EmployeeShortResponse getAuthor() {
            return this.author;
        }

        public final Boolean getCascade() {
            return this.cascade;
        }

        public final List<ChangeResponse> getChanges() {
            return this.changes;
        }

        public final String getChildTitle() {
            return this.childTitle;
        }

        @java.lang.Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof EntryResponse)) {
                return false;
            }
            EntryResponse entryResponse = (EntryResponse) object;
            // All nine fields must match, including the changes list, which compares element by
            // element in order.
            if (Intrinsics.areEqual(this.id, entryResponse.id) && Intrinsics.areEqual(this.createdAt, entryResponse.createdAt) && Intrinsics.areEqual(this.author, entryResponse.author) && Intrinsics.areEqual(this.action, entryResponse.action) && Intrinsics.areEqual(this.changes, entryResponse.changes) && Intrinsics.areEqual(this.reason, entryResponse.reason) && Intrinsics.areEqual(this.childId, entryResponse.childId) && Intrinsics.areEqual(this.childTitle, entryResponse.childTitle) && Intrinsics.areEqual(this.cascade, entryResponse.cascade)) {
                return true;
            }
            return false;
        }

        public final String getCreatedAt() {
            return this.createdAt;
        }

        public final String getId() {
            return this.id;
        }

        public final String getReason() {
            return this.reason;
        }

        @java.lang.Override
        public final int hashCode() {
            // id is the only field hashed without a null guard; the rest fold in as acc * 31 +
            // hash with 0 for null, and int overflow wraps silently across the nine steps.
            int hashCode = this.id.hashCode();
            String createdAt = this.createdAt;
            int cascadeHash = 0;
            int withCreatedAt = (hashCode * 31) + (createdAt == null ? 0 : createdAt.hashCode());
            EmployeeShortResponse author = this.author;
            int withAuthor = (withCreatedAt * 31) + (author == null ? 0 : author.hashCode());
            String action = this.action;
            int withAction = (withAuthor * 31) + (action == null ? 0 : action.hashCode());
            List<ChangeResponse> changes = this.changes;
            int withChanges = (withAction * 31) + (changes == null ? 0 : changes.hashCode());
            String reason = this.reason;
            int withReason = (withChanges * 31) + (reason == null ? 0 : reason.hashCode());
            String childId = this.childId;
            int withChildId = (withReason * 31) + (childId == null ? 0 : childId.hashCode());
            String childTitle = this.childTitle;
            int withChildTitle = (withChildId * 31) + (childTitle == null ? 0 : childTitle.hashCode());
            Boolean cascade = this.cascade;
            if (cascade != null) {
                cascadeHash = cascade.hashCode();
            }
            // cascade contributes 1231 for true and 1237 for false, per Boolean.hashCode, and 0
            // when null, so all three states hash apart.
            return (withChildTitle * 31) + cascadeHash;
        }

        @java.lang.Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("EntryResponse(id=").append(this.id).append(", createdAt=").append(this.createdAt).append(", author=");
            builder.append(this.author);
            builder.append(", action=");
            builder.append(this.action);
            builder.append(", changes=");
            builder.append(this.changes);
            builder.append(", reason=");
            builder.append(this.reason);
            builder.append(", childId=");
            builder.append(this.childId).append(", childTitle=").append(this.childTitle).append(", cascade=");
            builder.append(this.cascade);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Wraps the positions under an items key. A null wrapper and a wrapper whose items are null
     * compare unequal, even though both hash to 0.
     */
    public static final class PositionListResponse {
        public static final int $stable = 8;
        @SerializedName("items")
        private List<EmployeePositionResponse> items;

        public final List<EmployeePositionResponse> getItems() {
            return this.items;
        }

        @java.lang.Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PositionListResponse)) {
                return false;
            }
            if (Intrinsics.areEqual(this.items, ((PositionListResponse) object).items)) {
                return true;
            }
            return false;
        }

        @java.lang.Override
        public final int hashCode() {
            List<EmployeePositionResponse> items = this.items;
            // A null items list hashes to 0, which is the same value ChangeValueResponse.hashCode
            // uses for a null wrapper.
            return items == null ? 0 : items.hashCode();
        }

        @java.lang.Override
        public final String toString() {
            return new StringBuilder("PositionListResponse(items=").append(this.items).append(")").toString();
        }
    }

    /**
     * Returned as stored, not copied.
     */
    public final List<EntryResponse> getHistory() {
        return this.history;
    }

    @java.lang.Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ListCorrectiveActionHistoryResponse)) {
            return false;
        }
        // Entries are compared in list order, so the same records in a different sequence make the
        // two histories unequal.
        if (Intrinsics.areEqual(this.history, ((ListCorrectiveActionHistoryResponse) object).history)) {
            return true;
        }
        return false;
    }

    @java.lang.Override
    public final int hashCode() {
        List<EntryResponse> history = this.history;
        // A missing history key hashes to 0; an empty list hashes to 1.
        return history == null ? 0 : history.hashCode();
    }

    @java.lang.Override
    public final String toString() {
        // The output recurses through every entry, change and value, so a long history produces a
        // long string.
        return new StringBuilder("ListCorrectiveActionHistoryResponse(history=").append(this.history).append(")").toString();
    }
}
