package ru.prilatia.quality.mobile.core.data.serialization.logbook

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LogbookStructureSerializable(
    private val id: String
) {
    /**
     * With kotlinx decoding, fieldsIds may be missing and becomes empty; the other two keys are
     * required.
     */
    @Serializable
    data class StageInfo(
        @SerializedName("stageId")
        val stageId: String,
        @SerializedName("responsibleEmployeesIds")
        val responsibleEmployeesIds: List<String>,
        @SerializedName("fieldsIds")
        val fieldsIds: List<String> = emptyList(),
    )

    /**
     * In polymorphic serialization the type tag is fixed to this name, so renaming or moving the
     * class keeps stored data readable.
     */
    @Serializable
    @SerialName("TextFieldSerializable")
    class TextFieldSerializable(
        override val id: String,
        override val name: String,
        override val type: String,
        override val required: Boolean,
        override val position: Long,
        override val description: String,
        override val disabled: Boolean,
    ) : FieldStructureSerializable()
}
