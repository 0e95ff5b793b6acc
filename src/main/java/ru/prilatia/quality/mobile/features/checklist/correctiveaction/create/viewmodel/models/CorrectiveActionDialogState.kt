/*
 * Wraps a single dialog type so the view state can hold it.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models

data class CorrectiveActionDialogState(
  val type: CorrectiveActionDialogType
)
