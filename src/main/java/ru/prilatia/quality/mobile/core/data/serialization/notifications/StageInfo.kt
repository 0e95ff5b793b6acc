/*
 * Maps a notification stage from JSON, with a snake_case title key and an ordered list of fields.
 */
package ru.prilatia.quality.mobile.core.data.serialization.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StageInfo(
    @SerialName("stage_title") val stageTitle: String,
    val fields: List<FieldData>,
) {
    /**
     * Type and value both stay raw strings here, with no conversion.
     */
    @Serializable
    data class FieldData(
        @SerialName("field_name") val name: String,
        @SerialName("field_type") val type: String,
        @SerialName("field_value") val value: String,
    )
}
