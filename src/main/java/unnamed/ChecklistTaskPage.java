/*
 * Immutable page of results that holds a list of items plus a cursor string, and compares and
 * hashes by both values.
 */
package unnamed;

import java.util.List;

public final class ChecklistTaskPage {
    public final List items;
    public final String nextCursor;

    public ChecklistTaskPage(List items, String str) {
        this.items = items;
        this.nextCursor = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChecklistTaskPage)) {
            return false;
        }
        ChecklistTaskPage checklistTaskPage = (ChecklistTaskPage) obj;
        // items is dereferenced directly, so it must be non-null; only the cursor comparison goes
        // through ObjectUtils.areEqual.
        if (this.items.equals(checklistTaskPage.items) && ObjectUtils.areEqual(this.nextCursor, checklistTaskPage.nextCursor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the items hash plus the cursor hash, with a null cursor counting as
        // 0. For example, an items hash of 2 with a null cursor gives 62.
        int hashCode = this.items.hashCode() * 31;
        String str = this.nextCursor;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ChecklistTaskPage(items=" + this.items + ", nextCursor=" + this.nextCursor + ")";
    }
}
