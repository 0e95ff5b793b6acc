/*
 * Lists the actions a corrective action card view model can emit as one sealed hierarchy, so a
 * `when` over them can be exhaustive without an else branch.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models

import androidx.annotation.StringRes

/**
 * Sealed class for events from ViewModel
 */
internal sealed class CorrectiveActionCardViewAction {
    //
    // Navigation
    //
    object Back : CorrectiveActionCardViewAction()
    data class OpenCamera(val allAvailablePhotosCount: Int) : CorrectiveActionCardViewAction()
    /**
     * photoIndex is a plain Int with no range check here, so any bound must be enforced where this
     * is built or handled.
     */
    data class OpenImageViewer(
        val photoIndex: Int,
        val onlyRead: Boolean
    ) : CorrectiveActionCardViewAction()

    //
    // Show Toast
    //
    data class ShowToast(@StringRes val messageResId: Int) : CorrectiveActionCardViewAction()

    data class OpenEdit(val correctiveActionId: String) : CorrectiveActionCardViewAction()
    /**
     * All seven fields lack defaults, so each must be supplied when creating it.
     */
    data class OpenCreateChild(
        val checkId: String,
        val fieldId: String,
        val checkTitle: String,
        val sectionTitle: String,
        val fieldNumber: Int,
        val parentId: String,
        val parentTitle: String
    ) : CorrectiveActionCardViewAction()
    data class OpenCorrectiveAction(val correctiveActionId: String) : CorrectiveActionCardViewAction()
    data class ExecutionCompleted(@StringRes val messageResId: Int) : CorrectiveActionCardViewAction()
    /**
     * Singleton with no payload, like Back.
     */
    object Deleted : CorrectiveActionCardViewAction()
}
