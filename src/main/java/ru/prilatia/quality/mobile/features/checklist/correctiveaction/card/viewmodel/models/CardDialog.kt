/*
 * Enumerates the two dialog kinds: a delete confirmation and a not-found notice.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models

enum class CardDialog { DELETE_CONFIRMATION, NOT_FOUND }
