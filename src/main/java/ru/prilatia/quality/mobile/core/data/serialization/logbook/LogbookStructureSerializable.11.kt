package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LogbookStructureSerializable(private val id: String) {

    /**
     * Timer field of the logbook structure.
     */
    @SerialName("TimerFieldSerializable")
    @Serializable
    data class TimerFieldSerializable(
        override val id: String,
        override val name: String,
        override val type: String,
        override val required: Boolean,
        override val position: Long,
        override val description: String,
        override val disabled: Boolean,
        val properties: TimerProperties
    ) : FieldStructureSerializable() {
        /**
         * This renames only the class descriptor; in JSON the key stays "properties", taken from
         * the property name in TimerFieldSerializable.
         */
        @SerialName("Properties")
        @Serializable
        data class TimerProperties(
            val action: String
        )
    }
}
