/*
 * Context labels for a new corrective action, all defaulting to empty or zero.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models

data class CorrectiveActionContext(
    val checkTitle: String = "",
    val sectionTitle: String = "",
    val fieldNumber: Int = 0,
    val parentTitle: String? = null
) {
    /**
     * Set at construction, and left out of equals, hashCode, toString and copy parameters.
     */
    val isAdditional: Boolean = parentTitle != null
}
