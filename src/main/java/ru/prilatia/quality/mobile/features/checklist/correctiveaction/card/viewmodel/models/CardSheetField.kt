package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models

/** Fields that can be marked invalid in the sheet form. */
enum class CardSheetField { TEXT, REASON, PHOTOS, DEADLINE, POSITIONS }
