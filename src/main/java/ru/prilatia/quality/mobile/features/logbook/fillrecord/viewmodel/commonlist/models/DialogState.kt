/*
 * Holds exactly one CommonEntriesDialogType as the current dialog's type.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models

data class DialogState(
    val type: CommonEntriesDialogType,
)
