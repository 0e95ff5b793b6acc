/*
 * Checks form field values and reports problems as lists of Android string resource ids, where an
 * empty list means the value passed. Each nested validator implements validate for any value type,
 * and all of them except the numeric ones rely on the shared isElementEmpty rule for what counts
 * as unfilled. The list-aware validators apply that rule to every element to tell a fully empty
 * field from a partly filled one.
 */
package ru.prilatia.quality.mobile.core.domain.common.validators

import ru.prilatia.quality.mobile.R

sealed class Validator {

    abstract fun <T> validate(value: T): List<Int?>

    object ComplexFieldEmptyValidator : Validator() {

        override fun <T> validate(value: T): List<Int?> {

            // Валидация списков
            if (value is List<*>) {

                return when {
                    // An empty list also satisfies all, so it reports the empty error; for a list
                    // such as "" and "a", all fails but any matches, giving the not-complete
                    // error.
                    value.all { isElementEmpty(it) } ->
                        listOf(R.string.logbook_edit_error_empty)

                    value.any { isElementEmpty(it) } ->
                        listOf(R.string.logbook_edit_error_field_not_complete)

                    else ->
                        emptyList()
                }
            }

            // Валидация одиночных значений
            return if (isElementEmpty(value)) {
                listOf(R.string.logbook_edit_error_empty)
            } else {
                emptyList()
            }
        }
    }

    object ComplexFieldIncompleteValidator : Validator() {

        override fun <T> validate(value: T): List<Int?> {

            // Валидация списков: ошибка только если заполнена часть элементов
            if (value is List<*>) {

                // The error needs both a filled and an unfilled element, so a fully empty list
                // passes here, and so does any value that is not a list.
                return if (value.any { !isElementEmpty(it) } && value.any { isElementEmpty(it) }) {
                    listOf(R.string.logbook_edit_error_field_not_complete)
                } else {
                    emptyList()
                }
            }

            return emptyList()
        }
    }

    object NotEmptyValidator : Validator() {

        override fun <T> validate(value: T): List<Int?> {

            // A list value counts as empty only when it has no elements, so a list of blank
            // strings passes.
            return if (isElementEmpty(value)) {
                listOf(R.string.logbook_edit_error_empty)
            } else {
                emptyList()
            }
        }
    }

    object IntegerValidator : Validator() {

        override fun <T> validate(value: T): List<Int?> {

            // A null value passes, so only a non-null value can fail this check.
            if (value == null) return emptyList()

            return when (value) {
                is String -> {
                    runCatching {
                        // toLong throws for "", "1.5" or numbers beyond the Long range, and that
                        // becomes the not-integer error; a non-String value such as an Int gets
                        // the wrong-type error instead.
                        value.toLong()
                    }.map {
                        emptyList<Int?>()
                    }.getOrElse {
                        listOf(R.string.logbook_edit_error_not_integer)
                    }
                }

                else -> {
                    listOf(R.string.logbook_edit_error_wrong_type)
                }
            }
        }
    }

    class DoubleValidator(
        val decimalPlaces: Int,
    ) : Validator() {

        override fun <T> validate(value: T): List<Int?> {

            if (value == null) return emptyList()

            return when (value) {
                is String -> {
                    runCatching {
                        value.toDouble()
                    }.map {
                        emptyList<Int?>()
                    }.getOrElse {
                        listOf(R.string.logbook_edit_error_not_decimal)
                    }
                }

                else -> {
                    listOf(R.string.logbook_edit_error_wrong_type)
                }
            }
        }
    }

    /**
     * A whitespace-only string counts as empty, and any non-null value that is neither a string
     * nor a list, such as 0, counts as filled.
     */
    protected fun <T> isElementEmpty(value: T): Boolean {

        return when (value) {

            is String -> value.isBlank()

            is List<*> -> value.isEmpty()

            else -> value == null
        }
    }
}
