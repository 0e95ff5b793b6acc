package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models

/**
 * Result autosave status, always exactly one of these four values.
 */
enum class ResultAutosaveState {
    /** Сохранение не выполняется. */
    IDLE,
    /** Идёт сохранение. */
    SAVING,
    /** Сохранено. */
    SAVED,
    /** Сохранение не удалось. */
    ERROR,
}
