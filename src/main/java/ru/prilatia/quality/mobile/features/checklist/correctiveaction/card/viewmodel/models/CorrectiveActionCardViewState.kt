/*
 * Holds the screen state for a corrective action card: the first-load status and error, the card
 * and the selected tab, the comment and history lists, a photo cache keyed by id, positions, the
 * organisation's time offset, and overlay state such as the sheet, menu, dialog, sending flag and
 * snackbar. Every field is a val, so any change needs a new instance, for example through the
 * generated copy.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionCard
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionComment
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionHistoryEntry
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData

/**
 * photos maps the ids in order, returning one entry per id, duplicates included; an empty list
 * gives an empty result. An id missing from remotePhotos yields a new PhotoData whose uri is the
 * id itself, with existsLocally and isSelected both true.
 */
data class CorrectiveActionCardViewState(
    /** Идёт первичная загрузка. */
    val isLoading: Boolean = true,
    val loadError: Throwable? = null,

    // --- данные ---
    val card: CorrectiveActionCard? = null,
    val tab: CardTab = CardTab.DETAILS,
    val comments: List<CorrectiveActionComment>? = null,
    val history: List<CorrectiveActionHistoryEntry>? = null,
    val isTabLoading: Boolean = false,
    /** Кеш фото: id → PhotoData. */
    val remotePhotos: Map<String, PhotoData> = emptyMap(),
    val positions: List<ListOptionData> = emptyList(),
    /** Смещение часового пояса организации. */
    val orgTimeOffset: Int = 0,

    // --- оверлеи ---
    val sheet: CardSheetForm? = null,
    val isMenuExpanded: Boolean = false,
    val dialog: CardDialog? = null,
    val isSending: Boolean = false,
    val snackBarState: SnackBarState? = null,
) {
    /** Фото по id; отсутствующие в remotePhotos — заглушкой. */
    fun photos(ids: List<String>): List<PhotoData> = ids.map { id ->
        remotePhotos[id] ?: PhotoData(
            uri = id,
            existsLocally = true,
            isSelected = true,
        )
    }
}
