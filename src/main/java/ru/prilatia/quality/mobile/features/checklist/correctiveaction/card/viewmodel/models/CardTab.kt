/*
 * Enumerates the three tabs: details, result and history.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models

enum class CardTab { DETAILS, RESULT, HISTORY }
