package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models

/**
 * Only one of these dialogs can be open at a time.
 */
enum class CorrectiveActionDialogType {

  CONFIRM_DELETION_FORM,

  PHOTO_CHOOSER_BOTTOM_SHEET, // Диалог выбора метода добавления фото

  EXIT_CONFIRMATION
}
