/*
 * An immutable id, title and url; equality compares all three fields.
 */
package ru.prilatia.quality.mobile.core.domain.library.models

data class Document(
    val id: String,
    val title: String,
    val url: String,
)
