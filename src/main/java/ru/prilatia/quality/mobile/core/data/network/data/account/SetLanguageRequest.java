/*
 * Request body carrying a single language value under the JSON key language. Equality, hashing and
 * the text form all rest on that one field.
 */
package ru.prilatia.quality.mobile.core.data.network.data.account;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SetLanguageRequest {
    public static final int $stable = 0;
    @SerializedName("language")
    private final String language;

    public SetLanguageRequest(String language) {
        this.language = language;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetLanguageRequest)) return false;
        SetLanguageRequest that = (SetLanguageRequest) other;
        if (!Intrinsics.areEqual(language, that.language)) return false;
        return true;
    }

    /**
     * Returns the language string's own hash, which matches equals comparing that single field.
     */
    @Override public final int hashCode() {
        return language.hashCode();
    }

    @Override public final String toString() {
        return new StringBuilder("SetLanguageRequest(language=").append(language).append(")").toString();
    }
}
