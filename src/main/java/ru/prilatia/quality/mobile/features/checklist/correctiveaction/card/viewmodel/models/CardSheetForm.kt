package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models

import java.time.Instant
import java.util.UUID

import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionCard
import ru.prilatia.quality.mobile.core.domain.files.PhotosData

/**
 * copy() keeps the current idempotencyKey, so edits and retries of the same form reuse it. Only a
 * new construction draws a fresh UUID.
 */
data class CardSheetForm(
    val type: CardSheetType,
    val text: String = "",
    val reason: String = "",
    val photosData: PhotosData = PhotosData(),
    val deadline: Instant? = null,
    /** Selected position ids — for reassign/delegate. */
    val positionIds: List<String> = emptyList(),
    /** Cascade flag sent with a cancel. */
    val cascade: Boolean = false,
    /** Whether client validation is active (field errors shown). */
    val showErrors: Boolean = false,
    /** The photo chooser sheet is open. */
    val isPhotoChooserShown: Boolean = false,
    /** The last send failed (show the retry error). */
    val isSubmitFailed: Boolean = false,
    val autosaveState: ResultAutosaveState = ResultAutosaveState.IDLE,
    /**
     * Generated once when the form is created and sent with the
     * comment/photo request.
     */
    val idempotencyKey: String = UUID.randomUUID().toString(),
) {
    /**
     * True while any of the form's locally added photos is still uploading.
     */
    val isPhotoLoading: Boolean = photosData.attachedPhotos.any { it.isLoading && !it.fromServer }

    /** Ids of the attached photos. */
    val photoIds: List<String> = photosData.attachedPhotos.map { it.id }

    /** True while a send is in flight or, for ATTACH_PHOTO, photos are uploading — the sheet can't be dismissed. */
    fun isDismissLocked(isSending: Boolean): Boolean =
        isSending || (type == CardSheetType.ATTACH_PHOTO && isPhotoLoading)

    /**
     * Required-field errors of this form against [card] settings: empty
     * required fields and a new deadline that's earlier than now.
     */
    fun errors(card: CorrectiveActionCard): Set<CardSheetField> = buildSet {
        // Whitespace-only text counts as empty.
        val requiredText = text.isBlank()
        val noPhotos = photosData.attachedPhotos.isEmpty()
        when (type) {
            CardSheetType.COMPLETE -> {
                if (card.settings.requireComment && requiredText) add(CardSheetField.TEXT)
                if (card.settings.requireAttachments && noPhotos) add(CardSheetField.PHOTOS)
            }
            // A comment may be photos only. The error marks TEXT only when both text and photos
            // are missing.
            CardSheetType.COMMENT -> if (requiredText && noPhotos) add(CardSheetField.TEXT)
            // RETURN and CANCEL need only a reason; their photos are optional.
            CardSheetType.CORRECT_RESULT, CardSheetType.RETURN,
            CardSheetType.CANCEL -> if (reason.isBlank()) add(CardSheetField.REASON)
            CardSheetType.ATTACH_PHOTO -> if (noPhotos) add(CardSheetField.PHOTOS)
            CardSheetType.POSTPONE -> {
                val deadline = deadline
                // Checked against the clock at call time, so a valid deadline can turn invalid
                // later.
                if (deadline == null || deadline.isBefore(Instant.now())) add(CardSheetField.DEADLINE)
                if (reason.isBlank()) add(CardSheetField.REASON)
            }
            CardSheetType.REASSIGN, CardSheetType.DELEGATE -> {
                if (positionIds.isEmpty()) add(CardSheetField.POSITIONS)
                if (reason.isBlank()) add(CardSheetField.REASON)
            }
        }
    }

    companion object {
        /** Fresh form for [type] prefilled from the current [card]. */
        fun create(
            type: CardSheetType,
            card: CorrectiveActionCard,
            resultPhotos: PhotosData,
        ): CardSheetForm = when (type) {
            // Prefilled with the existing result comment (empty if there is no result) and the
            // result photos.
            CardSheetType.COMPLETE,
            CardSheetType.CORRECT_RESULT,
                -> CardSheetForm(type, text = card.result?.comment.orEmpty(), photosData = resultPhotos)
            // Starts from the card's current deadline, which still fails validation if it has
            // already passed.
            CardSheetType.POSTPONE -> CardSheetForm(type, deadline = card.deadline)
            // Starts from the currently responsible positions.
            CardSheetType.REASSIGN,
            CardSheetType.DELEGATE,
                -> CardSheetForm(type, positionIds = card.responsiblePositions.map { it.id })
            else -> CardSheetForm(type)
        }
    }
}
