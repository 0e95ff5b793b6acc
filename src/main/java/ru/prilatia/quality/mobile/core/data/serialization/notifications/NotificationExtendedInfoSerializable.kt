/*
 * Maps a notification's extended info for kotlinx.serialization, binding keys such as "system" and
 * "values" to differently named properties.
 */
package ru.prilatia.quality.mobile.core.data.serialization.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes to null instead of failing.
 */
@Serializable
data class NotificationExtendedInfoSerializable(
    @SerialName("system")
    val dateInfo: DateInfo? = null,
    @SerialName("values")
    val stageInfo: List<StageInfo>? = null,
    @SerialName("completion_criterias")
    val completionCriterias: String? = null
) {

    /**
     * With no defaults, all three keys are required, and the date is kept as an unparsed string.
     */
    @Serializable
    data class DateInfo(
        @SerialName("field_name")
        val text: String,
        @SerialName("field_value")
        val date: String,
        @SerialName("field_type")
        val type: String,
    )
}
