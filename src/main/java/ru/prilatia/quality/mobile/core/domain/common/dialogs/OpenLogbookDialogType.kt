package ru.prilatia.quality.mobile.core.domain.common.dialogs

/**
 * Each entry except SCAN_QR_CODE documents a reason a logbook cannot be opened.
 */
enum class OpenLogbookDialogType {
    SCAN_QR_CODE,

    /**
     * Нет доступа к журналу.
     */
    NO_ACCESS_FOR_LOGBOOK,

    /**
     * Нет доступа к первому этапу журнала.
     */
    NO_ACCESS_FOR_LOGBOOK_FIRST_STAGE,

    /**
     * Нет интернета для журнала с этапами.
     */
    LOGBOOK_WITH_STAGES_NO_INTERNET,

    /**
     * Журнал не найден.
     */
    LOGBOOK_NOT_FOUND,

    /**
     * Запись журнала не найдена.
     */
    LOGBOOK_ENTRY_NOT_FOUND,
}
