/*
 * Kinds of value a field can hold: an option, free text, or a time instant.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models

enum class FieldValueType {
    OPTION,
    TEXT,
    INSTANT,
}
