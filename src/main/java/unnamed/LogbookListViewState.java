/*
 * Immutable view state for a logbook list. The constructor stores ten inputs and derives four
 * flags from them once. copy builds a new state in which each set bit of its mask keeps the old
 * field and each clear bit takes the passed argument. equals and hashCode cover the ten stored
 * inputs but not the derived flags, which follow from those inputs. snackBarState and
 * openLogbookDialogState are the fields whose equals and hashCode handling allows null.
 */
package unnamed;

import java.util.List;

public final class LogbookListViewState {
    public final boolean allLogbooksEmpty;

    /**
     * allLogbooksEmpty and filteredLogbooksEmpty are computed from this list and filteredLogbooks
     * in the constructor, so a later change to either list does not update the flags.
     */
    public final List allLogbooks;
    public final boolean allowRefreshFirstPage;

    public final boolean checkLogbookPermissionsLoading;
    public final boolean filteredLogbooksEmpty;

    public final lw3 openLogbookDialogState;

    public final PageState pagination;

    public final RefreshingState refreshingState;

    public final List filteredLogbooks;

    public final FailureWrapper snackBarState;

    public final String searchQuery;

    /**
     * True when refreshingState equals wo5.f or when checkLogbookPermissionsLoading is set.
     */
    public final boolean isLoadingOrRefreshing;

    public final boolean isRefreshing;

    public final boolean isSearchTriggered;

    public LogbookListViewState(final List list, final List list2, final RefreshingState refreshingState, final FailureWrapper snackBarState, final lw3 openLogbookDialogState, final boolean checkLogbookPermissionsLoading, final String searchQuery, final boolean isSearchTriggered, final PageState pagination, final boolean allowRefreshFirstPage) {
        this.allLogbooks = list;
        this.filteredLogbooks = list2;
        this.refreshingState = refreshingState;
        this.snackBarState = snackBarState;
        this.openLogbookDialogState = openLogbookDialogState;
        this.checkLogbookPermissionsLoading = checkLogbookPermissionsLoading;
        this.searchQuery = searchQuery;
        this.isSearchTriggered = isSearchTriggered;
        this.pagination = pagination;
        this.allowRefreshFirstPage = allowRefreshFirstPage;
        // The derived flags require refreshingState, list and list2 to be non-null, because each
        // is dereferenced here.
        this.isRefreshing = refreshingState.equals(wo5.f);
        this.isLoadingOrRefreshing = this.isRefreshing || checkLogbookPermissionsLoading;
        this.allLogbooksEmpty = list.isEmpty();
        this.filteredLogbooksEmpty = list2.isEmpty();
    }

    /**
     * Mask bits map to the parameters in order, from 0x1 for allLogbooks up to 0x200 for
     * allowRefreshFirstPage. For example, n = 0x3BF keeps every field except searchQuery (0x40),
     * which is taken from the argument.
     */
    public static LogbookListViewState copy(final LogbookListViewState viewState, List allLogbooks, List filteredLogbooks, RefreshingState refreshingState, FailureWrapper snackBarState, lw3 openLogbookDialogState, boolean checkLogbookPermissionsLoading, String searchQuery, boolean isSearchTriggered, PageState pagination, boolean allowRefreshFirstPage, final int n) {
        if ((n & 0x1) != 0x0) {
            allLogbooks = viewState.allLogbooks;
        }
        if ((n & 0x2) != 0x0) {
            filteredLogbooks = viewState.filteredLogbooks;
        }
        if ((n & 0x4) != 0x0) {
            refreshingState = viewState.refreshingState;
        }
        if ((n & 0x8) != 0x0) {
            snackBarState = viewState.snackBarState;
        }
        if ((n & 0x10) != 0x0) {
            openLogbookDialogState = viewState.openLogbookDialogState;
        }
        if ((n & 0x20) != 0x0) {
            checkLogbookPermissionsLoading = viewState.checkLogbookPermissionsLoading;
        }
        if ((n & 0x40) != 0x0) {
            searchQuery = viewState.searchQuery;
        }
        if ((n & 0x80) != 0x0) {
            isSearchTriggered = viewState.isSearchTriggered;
        }
        if ((n & 0x100) != 0x0) {
            pagination = viewState.pagination;
        }
        if ((n & 0x200) != 0x0) {
            allowRefreshFirstPage = viewState.allowRefreshFirstPage;
        }
        // These getClass() calls throw a NullPointerException if the state, either list or the
        // query is null after merging.
        viewState.getClass();
        allLogbooks.getClass();
        filteredLogbooks.getClass();
        searchQuery.getClass();
        return new LogbookListViewState(allLogbooks, filteredLogbooks, refreshingState, snackBarState, openLogbookDialogState, checkLogbookPermissionsLoading, searchQuery, isSearchTriggered, pagination, allowRefreshFirstPage);
    }

    @Override
    public final boolean equals(final Object o) {
        // Compares the ten stored fields in declaration order and stops at the first mismatch; the
        // nullable snackBarState and openLogbookDialogState are compared through Equality.b.
        if (this != o) {
            if (o instanceof LogbookListViewState) {
                final LogbookListViewState logbookListViewState = (LogbookListViewState)o;
                if (this.allLogbooks.equals(logbookListViewState.allLogbooks)) {
                    if (this.filteredLogbooks.equals(logbookListViewState.filteredLogbooks)) {
                        if (this.refreshingState.equals(logbookListViewState.refreshingState)) {
                            if (Equality.b(this.snackBarState, logbookListViewState.snackBarState)) {
                                if (Equality.b(this.openLogbookDialogState, logbookListViewState.openLogbookDialogState)) {
                                    if (this.checkLogbookPermissionsLoading == logbookListViewState.checkLogbookPermissionsLoading) {
                                        if (this.searchQuery.equals(logbookListViewState.searchQuery)) {
                                            if (this.isSearchTriggered == logbookListViewState.isSearchTriggered) {
                                                if (this.pagination.equals(logbookListViewState.pagination)) {
                                                    if (this.allowRefreshFirstPage == logbookListViewState.allowRefreshFirstPage) {
                                                        return true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the same ten fields, in the same order as equals, in which a
        // null snackBarState or openLogbookDialogState contributes 0.
        final int n = sd1.e(this.filteredLogbooks, this.allLogbooks.hashCode() * 31, 31) + this.refreshingState.hashCode();
        final FailureWrapper snackBarState = this.snackBarState;
        int hashCode = 0;
        int hashCode2;
        if (snackBarState == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = snackBarState.hashCode();
        }
        final int n2 = (n * 31 + hashCode2) * 31;
        final lw3 openLogbookDialogState = this.openLogbookDialogState;
        if (openLogbookDialogState != null) {
            hashCode = openLogbookDialogState.hashCode();
        }
        // The remaining fields are folded in through Registry.j and StringUtil.hashString, and
        // allowRefreshFirstPage is added last.
        return Boolean.hashCode(this.allowRefreshFirstPage) + (this.pagination.hashCode() + Registry.j(StringUtil.hashString(this.searchQuery, Registry.j((n2 + hashCode) * 31, 31, this.checkLogbookPermissionsLoading), 31), 31, this.isSearchTriggered)) * 31;
    }

    @Override
    public final String toString() {
        return "LogbookListViewState(allLogbooks=" + this.allLogbooks + ", filteredLogbooks=" + this.filteredLogbooks + ", refreshingState=" + this.refreshingState + ", snackBarState=" + this.snackBarState + ", openLogbookDialogState=" + this.openLogbookDialogState + ", checkLogbookPermissionsLoading=" + this.checkLogbookPermissionsLoading + ", searchQuery=" + this.searchQuery + ", isSearchTriggered=" + this.isSearchTriggered + ", pagination=" + this.pagination + ", allowRefreshFirstPage=" + this.allowRefreshFirstPage + ")";
    }
}
