/*
 * Holds the metadata of one error detail: a type tag read from the "@type" key plus three optional
 * strings. All four values stay raw strings, so attempts_left and retry_after are not parsed into
 * numbers or times here. equals treats every field as nullable, but hashCode dereferences type.
 * Any MetaData that will be hashed, including through Details or ErrorResponse, therefore needs
 * "@type" present.
 */
package ru.prilatia.quality.mobile.core.data.network.data.base;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class MetaData {

    /**
     * The leading "@" is part of the key and is matched literally during decoding.
     */
    @SerializedName("@type")
    private String type;

    @SerializedName("owner")
    private String owner = null;

    @SerializedName("attempts_left")
    private String attemptsLeft = null;

    @SerializedName("retry_after")
    private String retryAfter = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetaData)) {
            return false;
        }

        MetaData otherMetaData = (MetaData) other;
        if (!Intrinsics.areEqual(type, otherMetaData.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(owner, otherMetaData.owner)) {
            return false;
        }
        if (!Intrinsics.areEqual(attemptsLeft, otherMetaData.attemptsLeft)) {
            return false;
        }
        if (!Intrinsics.areEqual(retryAfter, otherMetaData.retryAfter)) {
            return false;
        }

        return true;
    }

    public final String getAttemptsLeft() {
        return attemptsLeft;
    }

    public final String getOwner() {
        return owner;
    }

    public final String getRetryAfter() {
        return retryAfter;
    }

    @Override
    public final int hashCode() {
        // Example: type "" with all other fields null gives 0 * 31 cubed, which is 0. Each
        // non-null optional field adds its own hash, multiplied by 31 once for every field after
        // it.
        return (((type.hashCode() * 31
                + (owner == null ? 0 : owner.hashCode())) * 31
                + (attemptsLeft == null ? 0 : attemptsLeft.hashCode())) * 31
                + (retryAfter == null ? 0 : retryAfter.hashCode()));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MetaData(type=");
        builder.append(type);
        builder.append(", owner=");
        builder.append(owner);
        builder.append(", attemptsLeft=");
        builder.append(attemptsLeft);
        builder.append(", retryAfter=");
        builder.append(retryAfter);
        builder.append(')');
        return builder.toString();
    }
}
