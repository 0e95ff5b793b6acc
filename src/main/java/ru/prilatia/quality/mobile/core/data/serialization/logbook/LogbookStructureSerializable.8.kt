package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LogbookStructureSerializable (
    val id: String,
) {
    // A logbook field structure for a photo field; extends FieldStructureSerializable.
    @Serializable
    @SerialName("PhotoFieldSerializable")
    data class PhotoFieldSerializable(
        override val id: String,
        override val name: String,
        override val type: String,
        override val required: Boolean,
        override val position: Long,
        override val description: String,
        override val disabled: Boolean,
        val canUseGallery: Boolean,
    ) : FieldStructureSerializable()
}
