package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class LogbookStructureSerializable(
    val id: String,
) {

    @Serializable
    @SerialName("ListFieldSerializable")
    data class ListFieldSerializable(
        @SerialName("id")
        override val id: String,
        @SerialName("name")
        override val name: String,
        @SerialName("type")
        override val type: String,
        @SerialName("required")
        override val required: Boolean,
        @SerialName("position")
        override val position: Long,
        @SerialName("description")
        override val description: String,
        @SerialName("disabled")
        override val disabled: Boolean,
        @SerialName("multiple")
        val multiple: Boolean,
        @SerialName("options")
        val options: List<ListOptionSerializable>,
    ) : FieldStructureSerializable()

    /**
     * sortOrder is decoded as given; nothing here reorders options by it.
     */
    @Serializable
    data class ListOptionSerializable(
        @SerialName("id")
        val id: String,
        @SerialName("name")
        val name: String,
        @SerialName("sortOrder")
        val sortOrder: Long,
    )
}
