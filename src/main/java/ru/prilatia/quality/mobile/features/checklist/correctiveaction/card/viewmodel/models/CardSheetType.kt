package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models

/** Action sheets of the card screen. */
enum class CardSheetType {
    /**
     * POSTPONE, REASSIGN, DELEGATE and CANCEL have no photos block.
     */
    COMPLETE,
    CORRECT_RESULT,
    RETURN,
    COMMENT,
    ATTACH_PHOTO,
    POSTPONE,
    REASSIGN,
    DELEGATE,
    CANCEL,
    ;

    /** COMPLETE and CORRECT_RESULT work on the result photos. */
    val isResultPhotos: Boolean get() = this == COMPLETE || this == CORRECT_RESULT

    /** Whether this sheet carries an attached-photos block in its form. */
    val hasPhotos: Boolean
        get() = isResultPhotos ||
            this == RETURN ||
            this == COMMENT ||
            this == ATTACH_PHOTO
}
