/*
 * Defines three sync states for the edit screen: initial, failed and complete.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

/** Статус синхронизации. */
enum class SyncStatus {
    INIT,
    FAILED,
    COMPLETE,
}
