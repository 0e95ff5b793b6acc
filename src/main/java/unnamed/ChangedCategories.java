/*
 * Value object that wraps a set of categories as a ChangeSet; equality, hashing and toString all
 * depend on that set alone.
 */
package unnamed;

import java.util.Set;

public final class ChangedCategories implements ChangeSet {
    public final Set categories;

    public ChangedCategories(Set categories) {
        this.categories = categories;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangedCategories)) {
            return false;
        }
        ChangedCategories that = (ChangedCategories) other;
        // Two instances with equal category sets are equal, and hashCode returns the set's own
        // hash to match.
        if (!Equality.areEqual(this.categories, that.categories)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.categories.hashCode();
    }

    @Override
    public final String toString() {
        return "Changed(categories=" + this.categories + ")";
    }
}
