/*
 * Holds constant test tags for elements of the notifications screen. Each value is the object name
 * joined to the constant name, for example NotificationsScreenTestTags.EditButton, and tests must
 * match it exactly.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

object NotificationsScreenTestTags {

    const val EmptyView: String = "NotificationsScreenTestTags.EmptyView"
    const val EditButton: String = "NotificationsScreenTestTags.EditButton"
    const val SelectAllButton: String = "NotificationsScreenTestTags.SelectAllButton"
    const val DeleteButton: String = "NotificationsScreenTestTags.DeleteButton"
    const val ExpandAllSwitch: String = "NotificationsScreenTestTags.ExpandAllSwitch"
    const val ListView: String = "NotificationsScreenTestTags.ListView"
    const val NotificationItem: String = "NotificationsScreenTestTags.NotificationItem"
    const val Root: String = "NotificationsScreenTestTags.Root"
}
