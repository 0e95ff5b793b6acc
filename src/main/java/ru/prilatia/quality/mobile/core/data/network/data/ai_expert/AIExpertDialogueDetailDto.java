/*
 * Holds the full contents of one dialogue: its id, its title and an ordered list of messages. Each
 * message holds a role, markdown text, attachment strings, suggestions, a step, abort and stop
 * details, and two lists of AIExpertProposalDto. Both classes set defaults in a no-argument
 * constructor and expose only getters. When Gson builds them through that constructor, any key
 * missing from the JSON keeps its default. Equality runs down the whole tree: a dialogue compares
 * its messages, each message its proposal lists, and each proposal its draft.
 */
package ru.prilatia.quality.mobile.core.data.network.data.ai_expert;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AIExpertDialogueDetailDto {
    public static final int $stable = 8;
    @SerializedName("id")
    private final String id;
    @SerializedName("messages")
    private final List<Message> messages;
    @SerializedName("title")
    private final String title;

    /**
     * One entry in the dialogue. Role and markdown come from the keys role and md, attachments
     * from atts, and both proposal lists hold AIExpertProposalDto entries.
     */
    public static final class Message {
        public static final int $stable = 8;
        @SerializedName("aborted")
        private final Boolean aborted;
        @SerializedName("atts")
        private final List<String> attachments;
        @SerializedName("checklist_proposals")
        private final List<AIExpertProposalDto> checklistProposals;
        @SerializedName("logbook_proposals")
        private final List<AIExpertProposalDto> logbookProposals;
        @SerializedName("md")
        private final String markdown;
        @SerializedName("role")
        private final String role;
        @SerializedName("stop_reason")
        private final String stopReason;
        @SerializedName("step")
        private final AIExpertStepDto step;
        @SerializedName("suggestions")
        private final List<String> suggestions;

        /**
         * Role and markdown start as empty strings and every other field as null. A message keeps
         * these values for any key its JSON lacks when Gson builds it through this constructor.
         */
        public Message() {
            this.role = "";
            this.markdown = "";
            this.attachments = null;
            this.suggestions = null;
            this.step = null;
            this.aborted = null;
            this.stopReason = null;
            this.logbookProposals = null;
            this.checklistProposals = null;
        }

        public final Boolean getAborted() { return aborted; }
        public final List<String> getAttachments() { return attachments; }
        public final List<AIExpertProposalDto> getChecklistProposals() { return checklistProposals; }
        public final List<AIExpertProposalDto> getLogbookProposals() { return logbookProposals; }
        public final String getMarkdown() { return markdown; }
        public final String getRole() { return role; }
        public final AIExpertStepDto getStep() { return step; }
        public final String getStopReason() { return stopReason; }
        public final List<String> getSuggestions() { return suggestions; }

        /**
         * Compares all nine fields in the order hashCode folds them, with null equal only to null.
         */
        @Override public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Message)) return false;
            Message that = (Message) other;
            if (!Intrinsics.areEqual(role, that.role)) return false;
            if (!Intrinsics.areEqual(markdown, that.markdown)) return false;
            if (!Intrinsics.areEqual(attachments, that.attachments)) return false;
            if (!Intrinsics.areEqual(suggestions, that.suggestions)) return false;
            if (!Intrinsics.areEqual(step, that.step)) return false;
            if (!Intrinsics.areEqual(aborted, that.aborted)) return false;
            if (!Intrinsics.areEqual(stopReason, that.stopReason)) return false;
            if (!Intrinsics.areEqual(logbookProposals, that.logbookProposals)) return false;
            if (!Intrinsics.areEqual(checklistProposals, that.checklistProposals)) return false;
            return true;
        }

        /**
         * Role and markdown are hashed directly, and the seven optional fields add 0 when null.
         * Each step multiplies by 31 before the next field is added. With only the defaults, role
         * "" and markdown "" both hash to 0 and every later step stays 0, so a default message
         * hashes to 0.
         */
        @Override public final int hashCode() {
            int h = role.hashCode() * 31;
            h = (markdown.hashCode() + h) * 31;
            int a = attachments == null ? 0 : attachments.hashCode();
            h = (h + a) * 31;
            int sgs = suggestions == null ? 0 : suggestions.hashCode();
            h = (h + sgs) * 31;
            int s = step == null ? 0 : step.hashCode();
            h = (h + s) * 31;
            int ab = aborted == null ? 0 : aborted.hashCode();
            h = (h + ab) * 31;
            int st = stopReason == null ? 0 : stopReason.hashCode();
            h = (h + st) * 31;
            int lp = logbookProposals == null ? 0 : logbookProposals.hashCode();
            h = (h + lp) * 31;
            return h + (checklistProposals == null ? 0 : checklistProposals.hashCode());
        }

        /**
         * Copies the four lists to locals and then prints every field. Lists print through their
         * own toString, so each proposal shows as AIExpertProposalDto(draft=...).
         */
        @Override public final String toString() {
            List attachments = this.attachments;
            List suggestions = this.suggestions;
            List logbookProposals = this.logbookProposals;
            List checklistProposals = this.checklistProposals;
            StringBuilder builder = new StringBuilder("Message(role=").append(this.role).append(", markdown=").append(this.markdown).append(", attachments=");
            builder.append(attachments);
            builder.append(", suggestions=");
            builder.append(suggestions);
            builder.append(", step=");
            builder.append(this.step);
            builder.append(", aborted=");
            builder.append(this.aborted);
            builder.append(", stopReason=");
            builder.append(this.stopReason);
            builder.append(", logbookProposals=");
            builder.append(logbookProposals);
            builder.append(", checklistProposals=");
            return builder.append(checklistProposals).append(")").toString();
        }
    }

    /**
     * Starts with an empty id and title and Kotlin's read-only empty list for messages. When Gson
     * used this constructor and the messages key is missing, getMessages returns that empty list
     * rather than null.
     */
    public AIExpertDialogueDetailDto() {
        this.id = "";
        this.title = "";
        this.messages = kotlin.collections.CollectionsKt.emptyList();
    }

    public final String getId() { return id; }
    public final List<Message> getMessages() { return messages; }
    public final String getTitle() { return title; }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AIExpertDialogueDetailDto)) return false;
        AIExpertDialogueDetailDto that = (AIExpertDialogueDetailDto) other;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(messages, that.messages)) return false;
        return true;
    }

    /**
     * Folds id, then title, then messages, multiplying by 31 between steps. An empty list hashes
     * to 1, so a default dialogue gives 0*31 = 0, then (0+0)*31 = 0, then 1+0 = 1.
     */
    @Override public final int hashCode() {
        int h = id.hashCode() * 31;
        h = (title.hashCode() + h) * 31;
        return messages.hashCode() + h;
    }

    @Override public final String toString() {
        List messages = this.messages;
        return new StringBuilder("AIExpertDialogueDetailDto(id=").append(this.id).append(", title=").append(this.title).append(", messages=").append(messages).append(")").toString();
    }
}
