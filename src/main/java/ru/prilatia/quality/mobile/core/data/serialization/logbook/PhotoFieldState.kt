/*
 * Photo field state holding a string-to-string image id map, empty by default.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PhotoField")
data class PhotoFieldState(
    @SerialName("mobileImageIds")
    val imageIdsMap: Map<String, String> = emptyMap()
) : LogbookFieldStateSerializable()
