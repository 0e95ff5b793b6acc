/*
 * Models a JSON reply holding a list of templates, each with an id, a title and an integer
 * version. The outer class exposes the list through getTemplates. It compares, hashes and prints
 * by delegating to the list, which in turn uses Template's own equals, hashCode and toString for
 * each element.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.check.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetAllTemplatesResponse {
    public static final int $stable = 8;

    @SerializedName("templates")
    private List<Template> templates;

    public final List<Template> getTemplates() {
        return this.templates;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetAllTemplatesResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templates, ((GetAllTemplatesResponse) other).templates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the list, so a null templates field makes hashing throw, while equals still
        // treats two null lists as equal.
        return this.templates.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("GetAllTemplatesResponse(templates=").append(this.templates).append(")").toString();
    }

    public static final class Template {
        public static final int $stable = 0;

        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;

        /**
         * Compared in equals and included in the hash, but no getter exposes it.
         */
        @SerializedName("version")
        private int version;

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Template)) {
                return false;
            }
            Template template = (Template) other;
            if (!Intrinsics.areEqual(this.id, template.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, template.title)) {
                return false;
            }
            if (this.version != template.version) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Polynomial hash with factor 31: id is dereferenced directly, and title goes through
            // Objects.hashCode so null counts as 0. Example: id "a" (97), null title and version 2
            // give 97*31 = 3007, then (3007+0)*31 = 93217, plus 2 gives 93219.
            int hash = this.id.hashCode() * 31;
            int withTitle = (hash + java.util.Objects.hashCode(this.title)) * 31;
            return Integer.hashCode(this.version) + withTitle;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Template(id=").append(this.id).append(", title=").append(this.title).append(", version=").append(this.version).append(")").toString();
        }
    }
}
