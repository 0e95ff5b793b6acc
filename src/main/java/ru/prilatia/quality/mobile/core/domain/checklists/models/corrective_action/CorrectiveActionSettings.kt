/*
 * Groups boolean flags whose defaults leave only allowDelegation true, so a default instance
 * allows delegation and requires nothing else.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

data class CorrectiveActionSettings(
    val requiresConfirmation: Boolean = false,
    val allowDelegation: Boolean = true,
    val requireComment: Boolean = false,
    val requireAttachments: Boolean = false,
    val forbidGallery: Boolean = false
)
