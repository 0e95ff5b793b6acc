/*
 * Holds a comment being edited for one field, with a read-only flag.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

data class CommentData(
    val fieldId: String? = null,
    val commentText: String = "",
    val readOnly: Boolean = false
)
