/*
 * Names the module an image belongs to: logbook or checklist.
 */
package ru.prilatia.quality.mobile.core.domain.files

enum class ImageModuleType {
    LOGBOOK,

    // Чек-листы
    CHECKLIST,
}
