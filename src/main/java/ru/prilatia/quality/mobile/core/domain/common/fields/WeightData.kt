/*
 * Holds a weight string and violation flag for each possible answer state of a boolean, list or
 * text property.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

/**
 * All three properties default to null, and nothing here requires exactly one to be set.
 */
data class WeightData(
    val bool: BoolProperty? = null,
    val list: ListProperty? = null,
    val text: TextProperty? = null,
) {
    data class BoolProperty(
        val trueOption: BoolOption,
        val falseOption: BoolOption,
        val empty: BoolOption
    ) {
        data class BoolOption(
            val weight: String?,
            val isViolation: Boolean
        )
    }

    data class TextProperty(
        val filled: TextOption,
        val empty: TextOption
    ) {
        data class TextOption(
            val weight: String?,
            val isViolation: Boolean
        )
    }

    /**
     * Options are looked up by string key, with a separate empty option.
     */
    data class ListProperty(
        val options: Map<String, ListOption>,
        val empty: ListOption
    ) {
        data class ListOption(
            val weight: String?,
            val isViolation: Boolean
        )
    }
}
