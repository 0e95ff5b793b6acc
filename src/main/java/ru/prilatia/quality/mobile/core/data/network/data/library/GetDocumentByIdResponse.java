/*
 * Holds the body of a single-document lookup response, which Gson fills from the JSON key
 * "document". It reuses the Document type from the document-list response, so both endpoints share
 * one shape of id, title and url.
 */
package ru.prilatia.quality.mobile.core.data.network.data.library;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetDocumentByIdResponse {
    public static final int $stable = GetDocumentsResponse.Document.$stable;

    @SerializedName("document")
    private GetDocumentsResponse.Document document;

    public final GetDocumentsResponse.Document getDocument() {
        return this.document;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof GetDocumentByIdResponse)) {
            final var o = (GetDocumentByIdResponse) other;
            // Intrinsics.areEqual treats two null documents as equal, so two responses with no
            // document compare equal.
            if (!Intrinsics.areEqual(this.document, o.document)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.document.hashCode();
    }

    @Override
    public String toString() {
        return "GetDocumentByIdResponse(document=" + this.document + ')';
    }
}
