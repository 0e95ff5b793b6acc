/*
 * Wraps the single optional "metadata" object of one entry in an error's details list. Equality,
 * hashing and printing all follow that one field, so two Details with null metadata are equal and
 * both hash to 0.
 */
package ru.prilatia.quality.mobile.core.data.network.data.base;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Details {

    /**
     * Stays null when the key is absent.
     */
    @SerializedName("metadata")
    private MetaData metadata = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Details)) {
            return false;
        }

        Details otherDetails = (Details) other;

        if (!Intrinsics.areEqual(metadata, otherDetails.metadata)) {
            return false;
        }

        return true;
    }

    public final MetaData getMetadata() {
        return metadata;
    }

    @Override
    public final int hashCode() {
        return metadata == null ? 0 : metadata.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Details(metadata=");
        builder.append(metadata);
        builder.append(')');
        return builder.toString();
    }
}
