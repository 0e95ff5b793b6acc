/*
 * Holds comment text and whether it is read-only; by default it is empty and editable.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

data class CommentData(
    val commentText: String = "",
    val readOnly: Boolean = false,
)
