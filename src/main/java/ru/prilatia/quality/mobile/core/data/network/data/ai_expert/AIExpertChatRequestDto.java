/*
 * Request body for one chat message. It carries the message text, the conversation id, optional
 * attachments as name and data pairs, an optional clarified flag and force_answer, with stream
 * fixed to true. The single constructor takes everything except stream and forceAnswer and sets
 * those two itself. As a result, every instance asks for streaming and leaves force_answer null.
 * Attachment values sit in the attachments list and take part in equality through their own
 * equals.
 */
package ru.prilatia.quality.mobile.core.data.network.data.ai_expert;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AIExpertChatRequestDto {
    public static final int $stable = 8;
    @SerializedName("attachments")
    private final List<Attachment> attachments;
    @SerializedName("clarified")
    private final Boolean clarified;
    @SerializedName("conversation_id")
    private final String conversationId;
    /**
     * Boxed, so it can hold null. Under Gson's default settings a null field is left out of the
     * written JSON, and the constructor always stores null here.
     */
    @SerializedName("force_answer")
    private final Boolean forceAnswer;
    @SerializedName("message")
    private final String message;
    @SerializedName("stream")
    private final boolean stream;

    /**
     * One attached file: a name and its contents in the data_b64 string. Two attachments are equal
     * only when both values match.
     */
    public static final class Attachment {
        public static final int $stable = 0;
        @SerializedName("data_b64")
        private final String dataBase64;
        @SerializedName("name")
        private final String name;

        public Attachment(String name, String dataBase64) {
            this.name = name;
            this.dataBase64 = dataBase64;
        }

        @Override public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Attachment)) return false;
            Attachment that = (Attachment) other;
            if (!Intrinsics.areEqual(name, that.name)) return false;
            if (!Intrinsics.areEqual(dataBase64, that.dataBase64)) return false;
            return true;
        }

        /**
         * Computes name*31 + dataBase64; with name "a" (97) and data "b" (98) that is 3105. The
         * first hash of a large data string scans all of it, and so does every toString call.
         */
        @Override public final int hashCode() {
            return dataBase64.hashCode() + (name.hashCode() * 31);
        }

        @Override public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Attachment(name=");
            builder.append(this.name);
            builder.append(", dataBase64=");
            builder.append(this.dataBase64);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * The two getClass calls throw NullPointerException on a null message or conversationId,
     * before any field is set. Attachments and clarified may be null. The raw ArrayList is stored
     * as given, so its elements are expected to be Attachment values.
     */
    public AIExpertChatRequestDto(String message, String conversationId, ArrayList attachments, Boolean clarified) {
        message.getClass();
        conversationId.getClass();
        this.message = message;
        this.conversationId = conversationId;
        this.stream = true;
        this.attachments = attachments;
        this.clarified = clarified;
        this.forceAnswer = null;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AIExpertChatRequestDto)) return false;
        AIExpertChatRequestDto that = (AIExpertChatRequestDto) other;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        if (!Intrinsics.areEqual(conversationId, that.conversationId)) return false;
        if (stream != that.stream) return false;
        if (!Intrinsics.areEqual(attachments, that.attachments)) return false;
        if (!Intrinsics.areEqual(clarified, that.clarified)) return false;
        if (!Intrinsics.areEqual(forceAnswer, that.forceAnswer)) return false;
        return true;
    }

    /**
     * Objects.hashCode gives 0 for a null attachments list, just as the null checks do for
     * clarified and forceAnswer. Since stream is always true, Boolean.hashCode adds 1231 at that
     * step.
     */
    @Override public final int hashCode() {
        int h = message.hashCode() * 31;
        h = (conversationId.hashCode() + h) * 31;
        h = (h + Boolean.hashCode(stream)) * 31;
        h = (h + java.util.Objects.hashCode(attachments)) * 31;
        int c = clarified == null ? 0 : clarified.hashCode();
        h = (h + c) * 31;
        return h + (forceAnswer == null ? 0 : forceAnswer.hashCode());
    }

    @Override public final String toString() {
        List attachments = this.attachments;
        StringBuilder builder = new StringBuilder("AIExpertChatRequestDto(message=").append(this.message).append(", conversationId=").append(this.conversationId).append(", stream=");
        builder.append(this.stream);
        builder.append(", attachments=");
        builder.append(attachments);
        builder.append(", clarified=");
        builder.append(this.clarified);
        builder.append(", forceAnswer=");
        builder.append(this.forceAnswer);
        builder.append(")");
        return builder.toString();
    }
}
