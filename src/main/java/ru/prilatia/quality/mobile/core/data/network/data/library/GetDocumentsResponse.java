/*
 * Models the document-list response: Gson maps the JSON array under "documents" into a list of
 * nested Document values, each carrying an id, a title and a url string. Both classes expose
 * read-only getters and value-based equals, hashCode and toString, so responses can be compared or
 * logged by content.
 */
package ru.prilatia.quality.mobile.core.data.network.data.library;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetDocumentsResponse {
    public static final int $stable = 8;

    @SerializedName("documents")
    private List<Document> documents;

    public final List<Document> getDocuments() {
        return this.documents;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof GetDocumentsResponse)) {
            final var o = (GetDocumentsResponse) other;
            // List equality compares elements in order using Document.equals, so the same
            // documents in a different order are not equal.
            if (!Intrinsics.areEqual(this.documents, o.documents)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.documents.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("GetDocumentsResponse(documents=").append(this.documents).append(")").toString();
    }

    public static final class Document {
        public static final int $stable;

        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;

        @SerializedName("url")
        private String url;

        static {
            $stable = 0;
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if ((other instanceof Document)) {
                final var o = (Document) other;
                // Fields are checked in the order id, title, url, and the first mismatch ends the
                // comparison.
                if (!Intrinsics.areEqual(this.id, o.id)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.title, o.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.url, o.url)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines id, title and url with the factor 31; title goes through Objects.hashCode,
            // so a null title adds 0. Example: id "a" (97), title null and url "b" (98) give
            // (97*31+0)*31+98 = 93315.
            int result = this.id.hashCode() * 31;
            result = (result + java.util.Objects.hashCode(this.title)) * 31;
            return this.url.hashCode() + result;
        }

        @Override
        public String toString() {
            final var id = this.id;
            final var title = this.title;
            final var url = this.url;
            // Produces text like Document(id=1, title=Manual, url=...), with null fields printed
            // as "null".
            return new StringBuilder("Document(id=").append(id).append(", title=").append(title).append(", url=").append(url).append(")").toString();
        }
    }
}
