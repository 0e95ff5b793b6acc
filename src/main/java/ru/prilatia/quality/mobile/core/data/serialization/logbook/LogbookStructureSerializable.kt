package ru.prilatia.quality.mobile.core.data.serialization.logbook

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
class LogbookStructureSerializable(
    val id: String,
    val version: Int,
    val title: String,
    val fields: List<FieldStructureSerializable>,
    @SerializedName("with_stages")
    val hasStages: Boolean,
    @SerializedName("has_incompleted_stages")
    val hasIncompleteStages: Boolean,
    @SerializedName("can_fill_first_stage")
    val canFillFirstStage: Boolean,
    @SerializedName("permissions")
    val permissions: List<String>? = null,
    @SerializedName("stages")
    val stages: List<StageInfo>? = null
) {
    /**
     * kotlinx.serialization picks the subclass from a class discriminator, by default "type",
     * holding the subclass's serial name.
     */
    @Serializable
    sealed class FieldStructureSerializable {

        @Serializable
        data class MaterialPercentageField(
            val isReadOnly: Boolean,
            val summarizeUsedMaterials: Boolean,
            val minValue: Float,
            val maxValue: Float,
            val value: Float
        ) : FieldStructureSerializable()

        @Serializable
        data class MaterialUsageField(
            val value: String
        ) : FieldStructureSerializable()
    }

    @Serializable
    data class StageInfo(
        val id: String,
        val name: String,
        val type: String
    )
}
