/*
 * Pairs each menu entry of the corrective action card with a title resource, an icon and the
 * domain action it represents. The enum is private, so it can be reached only within this file.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.ui

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.PersonOutline
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionAvailableAction

/**
 * titleResId must be a string resource id, as the StringRes annotation marks. action links the
 * entry to a CorrectiveActionAvailableAction value.
 */
private enum class CardMenuItem(
    @StringRes val titleResId: Int,
    val icon: ImageVector,
    val action: CorrectiveActionAvailableAction,
) {
    COMMENT(
        titleResId = R.string.corrective_action_card_add_comment,
        icon = Icons.Outlined.ChatBubbleOutline,
        action = CorrectiveActionAvailableAction.COMMENT,
    ),
    /**
     * This entry carries the COMMENT action instead of an action of its own, so any lookup or
     * filter keyed by action treats this entry and COMMENT alike.
     */
    ATTACH_PHOTO(
        titleResId = R.string.corrective_action_card_field_attach_photo,
        icon = Icons.Outlined.AttachFile,
        action = CorrectiveActionAvailableAction.COMMENT,
    ),
    /**
     * CORRECT_RESULT and EDIT share the Edit icon and differ only in their title and action.
     */
    CORRECT_RESULT(
        titleResId = R.string.corrective_action_card_menu_correct_result,
        icon = Icons.Outlined.Edit,
        action = CorrectiveActionAvailableAction.CORRECT_RESULT,
    ),
    EDIT(
        titleResId = R.string.corrective_action_card_menu_edit,
        icon = Icons.Outlined.Edit,
        action = CorrectiveActionAvailableAction.EDIT,
    ),
    POSTPONE(
        titleResId = R.string.corrective_action_card_menu_postpone,
        icon = Icons.Outlined.Schedule,
        action = CorrectiveActionAvailableAction.POSTPONE,
    ),
    /**
     * REASSIGN and DELEGATE share the person icon, so only their title and action tell them apart.
     */
    REASSIGN(
        titleResId = R.string.corrective_action_card_menu_reassign,
        icon = Icons.Outlined.PersonOutline,
        action = CorrectiveActionAvailableAction.REASSIGN,
    ),
    DELEGATE(
        titleResId = R.string.corrective_action_card_menu_delegate,
        icon = Icons.Outlined.PersonOutline,
        action = CorrectiveActionAvailableAction.DELEGATE,
    ),
    CANCEL(
        titleResId = R.string.corrective_action_card_menu_cancel,
        icon = Icons.Outlined.Close,
        action = CorrectiveActionAvailableAction.CANCEL,
    ),
    /**
     * Uses the shared delete string instead of a card-specific one.
     */
    DELETE(
        titleResId = R.string.delete,
        icon = Icons.Outlined.Delete,
        action = CorrectiveActionAvailableAction.DELETE,
    ),
}
