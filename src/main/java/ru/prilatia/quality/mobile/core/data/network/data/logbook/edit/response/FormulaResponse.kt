package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response

import com.google.gson.annotations.SerializedName

/**
 * Value of a formula field: the computed result as text.
 */
data class FormulaResponse(
    @SerializedName("value") val value: String?
)
