/*
 * Lists the kinds of dialog the common entries list can show; DialogState in this package carries
 * one of them.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models

enum class CommonEntriesDialogType {
    LOGBOOK_NOT_FOUND,
    LOGBOOK_ID_IS_EMPTY,
    LOGBOOK_FIRST_STAGE_ACCESS_DENIED,
    LOGBOOK_UNKNOWN_TYPE,
    NO_INTERNET_EXCEPTION_LOGBOOK_WITH_STAGES,
    FAILED_TO_GET_INCOMPLETE_ENTRIES,
    NO_LOGBOOK_PERMISSIONS,
    UNKNOWN_ERROR,
    NO_INTERNET_CONNECTION,
    CANT_EARLY_STAGE_FILLING,
}
