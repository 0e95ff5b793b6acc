/*
 * Decodes an error body with a numeric code, a message and an optional list of Details, each of
 * which may carry MetaData. The fields have no setters, so their values come from Gson writing
 * them reflectively. code starts at 0 and details at null when those keys are absent.
 */
package ru.prilatia.quality.mobile.core.data.network.data.base;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {

    @SerializedName("code")
    private int code = 0;

    /**
     * Has no initializer, so it stays null until decoded, yet hashCode requires it to be non-null.
     */
    @SerializedName("message")
    private String message;

    @SerializedName("details")
    private List<Details> details = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResponse)) {
            return false;
        }

        ErrorResponse otherResponse = (ErrorResponse) other;
        if (code != otherResponse.code) {
            return false;
        }
        if (!Intrinsics.areEqual(message, otherResponse.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(details, otherResponse.details)) {
            return false;
        }

        return true;
    }

    public final int getCode() {
        return code;
    }

    /**
     * The held list is returned, not a copy.
     */
    public final List<Details> getDetails() {
        return details;
    }

    @Override
    public final int hashCode() {
        // Folds code, message and details with factor 31. details contributes 0 when null, while
        // message is dereferenced directly. Example: code 404, message "" and null details give
        // (404 * 31 + 0) * 31 + 0 = 388244.
        return ((code * 31
                + message.hashCode()) * 31
                + (details == null ? 0 : details.hashCode()));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ErrorResponse(code=");
        builder.append(code);
        builder.append(", message=");
        builder.append(message);
        builder.append(", details=");
        builder.append(details);
        builder.append(')');
        return builder.toString();
    }
}
