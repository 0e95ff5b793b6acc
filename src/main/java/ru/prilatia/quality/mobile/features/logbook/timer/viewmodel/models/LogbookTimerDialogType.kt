package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models

/**
 * Each value picks which error dialog to show.
 */
enum class LogbookTimerDialogType {
    // ошибка при получении журнала
    CANT_GET_LOGBOOK,

    // нет подключения к интернету
    NO_INTERNET_CONNECTION,

    // неизвестная ошибка
    UNKNOWN_ERROR,

    // поле таймера не найдено в журнале
    TIMER_FIELD_IN_LOGBOOK_NOT_FOUND,

    // нельзя заполнить стадию досрочно
    CANT_EARLY_STAGE_FILLING,
}
