package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

/** Откуда добавлено фото: поле чек-листа или дополнительное фото. */
enum class PhotoAddedFrom {
    /**
     * Only two sources exist, so a `when` over this enum must handle both.
     */
    CHECKLIST_FIELD,
    ADDITIONAL_PHOTO,
}
