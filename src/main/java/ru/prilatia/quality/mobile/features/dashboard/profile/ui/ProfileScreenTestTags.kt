/*
 * Holds the test tag strings for the profile screen and its logout confirmation dialog; each tag
 * is the object name, a dot and the element name, so all tags here share one prefix.
 */
package ru.prilatia.quality.mobile.features.dashboard.profile.ui

/**
 * Lets these constants keep PascalCase names instead of the usual constant naming style.
 */
@Suppress("ConstPropertyName")
object ProfileScreenTestTags {
    private const val objectName = "ProfileScreenTestTags"

    const val Root: String = "$objectName.Root"

    // user id
    const val UserIdView: String = "$objectName.UserIdView"

    const val ReportBugButton: String = "$objectName.ReportBugButton"

    const val LogoutButton: String = "$objectName.LogoutButton"

    // logout dialog
    const val LogoutConfirmDialogRoot: String = "$objectName.LogoutConfirmDialogRoot"

    const val LogoutConfirmDialogDismissButton: String =
        "$objectName.LogoutConfirmDialogDismissButton"

    const val LogoutConfirmDialogConfirmButton: String =
        "$objectName.LogoutConfirmDialogConfirmButton"
}
