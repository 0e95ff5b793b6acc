/*
 * Reads the "preview" string of an image response through Gson and exposes it via getPreview.
 * equals, hashCode and toString all rest on that single field, and hashCode needs it to be set.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.images;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ImageResponse {

    public static final int $stable = 0;

    @SerializedName("preview")
    private String preview;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ImageResponse) && Intrinsics.areEqual(this.preview, ((ImageResponse) other).preview);
        }
        return true;
    }

    public final String getPreview() {
        return this.preview;
    }

    @Override
    public int hashCode() {
        return this.preview.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ImageResponse(preview=").append(this.preview).append(")").toString();
    }
}
