/*
 * Wraps a dialog type so the view state holds one dialog or null.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

data class DialogState(val type: ChecklistEditDialogType)
