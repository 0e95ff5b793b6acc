package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit

import com.google.gson.annotations.SerializedName

/**
 * Этот объект не обертка, а класс с опциональными полями
 * для каждого типа значения.
 */
internal data class ValueResponse(
    @SerializedName("text")
    val text: ValueTextResponse?,
    @SerializedName("double")
    val double: ValueDoubleResponse?,
    @SerializedName("datetime")
    val dateTime: ValueDateTimeResponse?,
    @SerializedName("int")
    val int: ValueIntResponse?,
    @SerializedName("bool")
    val bool: ValueBooleanResponse?,
    @SerializedName("photo")
    val photo: ValuePhotoResponse?,
    @SerializedName("list")
    val list: ValueListResponse?
)
