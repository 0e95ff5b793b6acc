package ru.prilatia.quality.mobile.core.data.serialization.logbook

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO для сериализации структуры журнала через kotlinx-serialization
 */
@Serializable
data class LogbookStructureSerializable(
    @SerialName("id")
    val id: String,

) {

    /**
     * Kotlin property calculatedFields is read from and written to the JSON key "formulaFields".
     * The nullable fields have no defaults, so their keys must still be present in the input.
     */
    @Serializable
    @SerialName("FormulaFieldDataSerializable")
    data class FormulaFieldDataSerializable(
        @SerialName("formulaFields")
        val calculatedFields: List<String>?,
        val resultIn: String?,

        @SerializedName("decimalPlaces")
        val decimalPlaces: Int
    )

    /**
     * When serialized as a FieldStructureSerializable, this SerialName is the type discriminator
     * value, so renaming the class does not change the JSON.
     */
    @Serializable
    @SerialName("FormulaFieldSerializable")
    data class FormulaFieldSerializable(
        override val id: String,
        override val name: String,
        override val type: String,
        override val required: Boolean,
        override val position: Long,
        override val description: String,
        override val disabled: Boolean,
        val formulaData: FormulaFieldDataSerializable?
    ) : FieldStructureSerializable()
}
