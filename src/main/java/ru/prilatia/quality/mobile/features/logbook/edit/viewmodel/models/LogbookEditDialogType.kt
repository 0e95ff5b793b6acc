/*
 * Lists the five dialog kinds that DialogState can carry as its type.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

enum class LogbookEditDialogType {
    ADD_PHOTO_ERROR,
    LEAVE_LOGBOOK,
    LOGBOOK_IS_EMPTY,
    CANT_GET_LOGBOOK,
    SENT_STATUS
}
