/*
 * Immutable state for a profile screen: the profile, its refresh state, an optional snack-bar
 * failure, a dialog and the selected language. A refreshing flag is derived once in the
 * constructor. copyWith builds a changed copy, and equals, hashCode and toString each also account
 * for two flags fixed at false.
 */
package unnamed;

public final class ProfileViewState {

    public final UserProfile profile;
    public final RefreshingState refreshingState;

    /**
     * True only when refreshingState equals RefreshStates.LOADING. It is set in the constructor,
     * so copies recompute it from the state they receive.
     */
    public final boolean refreshing;
    public final FailureWrapper snackBarState;
    public final DialogState dialogState;
    public final ProfileActions selectedLanguage;

    public ProfileViewState(UserProfile profile,
                            RefreshingState refreshingState,
                            FailureWrapper snackBarState,
                            DialogState dialogState,
                            ProfileActions selectedLanguage) {

        this.profile = profile;
        this.refreshingState = refreshingState;
        this.snackBarState = snackBarState;
        this.dialogState = dialogState;
        this.selectedLanguage = selectedLanguage;
        // refreshingState must be non-null because equals is called on it.
        this.refreshing = refreshingState.equals(RefreshStates.LOADING);
    }

    // Set bits of mask keep the original's value instead of the given one
    public static ProfileViewState copyWith(
            ProfileViewState original,
            UserProfile profile,
            RefreshingState refreshingState,
            FailureWrapper snackBarState,
            DialogState dialogState,
            ProfileActions selectedLanguage,
            int mask
    ) {
        // For example, mask 0x3 keeps the original profile and refreshingState and takes snack
        // bar, dialog and language from the arguments.
        return new ProfileViewState(
                (mask & 1) != 0 ? original.profile : profile,
                (mask & 2) != 0 ? original.refreshingState : refreshingState,
                (mask & 8) != 0 ? original.snackBarState : snackBarState,
                (mask & 0x10) != 0 ? original.dialogState : dialogState,
                (mask & 0x20) != 0 ? original.selectedLanguage : selectedLanguage
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProfileViewState)) return false;
        ProfileViewState other = (ProfileViewState) obj;

        // profile, snack bar and dialog go through Equality.areEqual, refreshingState through
        // equals, and selectedLanguage is compared by reference.
        return Equality.areEqual(this.profile, other.profile)
                && this.refreshingState.equals(other.refreshingState)
                && Equality.areEqual(this.snackBarState, other.snackBarState)
                && Equality.areEqual(this.dialogState, other.dialogState)
                && this.selectedLanguage == other.selectedLanguage;
    }

    @Override
    public final int hashCode() {
        int result = this.profile == null ? 0 : this.profile.hashCode();
        result = 31 * result + this.refreshingState.hashCode();
        result = 31 * result + 1237; // logoutDialogShown is always false
        result = 31 * result + (this.snackBarState == null ? 0 : this.snackBarState.hashCode());
        // Any non-null dialogState adds the same LOGOUT hash, so here only null versus non-null
        // changes the result.
        result = 31 * result + (this.dialogState == null ? 0 : ProfileDialogType.LOGOUT.hashCode());
        result = 31 * result + (this.selectedLanguage == null ? 0 : this.selectedLanguage.hashCode());
        result = 31 * result + 1237; // isNazorat is always false
        return result;
    }

    @Override
    public final String toString() {
        return "ProfileViewState(" +
                "profile=" + this.profile +
                ", refreshingState=" + this.refreshingState +
                ", logoutDialogShown=" + false +
                ", snackBarState=" + this.snackBarState +
                ", dialogState=" + this.dialogState +
                ", selectedLanguage=" + this.selectedLanguage +
                ", isNazorat=" + false +
                ')';
    }
}
