/*
 * Request body with a reason and a list of photo id entries under the JSON keys "reason" and
 * "photos". Both are fixed at construction and drive equals, hashCode and toString in the order
 * reason, photos.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ReturnCorrectiveActionRequest {
    public static final int $stable = 8;

    @SerializedName("reason")
    private final String reason;

    @SerializedName("photos")
    private final List<PhotoIdRequest> photos;

    /**
     * The ArrayList is stored by reference as a List, so later edits by the caller are visible
     * through this object.
     */
    public ReturnCorrectiveActionRequest(String reason, ArrayList<PhotoIdRequest> photos) {
        this.reason = reason;
        this.photos = photos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReturnCorrectiveActionRequest)) {
            return false;
        }
        ReturnCorrectiveActionRequest returnCorrectiveActionRequest = (ReturnCorrectiveActionRequest) obj;
        if (!Intrinsics.areEqual(this.reason, returnCorrectiveActionRequest.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, returnCorrectiveActionRequest.photos)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is reason*31 + photos; both are dereferenced, so null in either makes hashing
        // throw.
        return (this.reason.hashCode() * 31) + this.photos.hashCode();
    }

    @Override
    public final String toString() {
        return "ReturnCorrectiveActionRequest(reason=" + this.reason + ", photos=" + this.photos + ")";
    }
}
