/*
 * Describes the JSON shape of a logbook structure: its header flags, optional permissions and
 * stages, and a list of typed fields. Each field variant is a subclass of the sealed
 * FieldStructureSerializable, so kotlinx.serialization decodes the fields list polymorphically,
 * choosing the subclass by the serial name in its @SerialName. Two annotation sets are used side
 * by side. @SerialName is read by kotlinx.serialization, while @SerializedName is read only by
 * Gson, so the JSON keys that apply depend on which library decodes the object.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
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
     * Boolean field variant. trueTitle and falseTitle hold the texts for the true and false values
     * and, having no defaults, must be present in the JSON.
     */
    @Serializable
    @SerialName("BooleanFieldSerializable")
    data class BooleanFieldSerializable(
        override val id: String,
        override val name: String,
        override val type: String,
        override val required: Boolean,
        override val position: Long,
        override val description: String,
        override val disabled: Boolean,
        val trueTitle: String,
        val falseTitle: String,
    ) : FieldStructureSerializable()

    /**
     * Поле с типом дата
     */
    @Serializable
    @SerialName("DatetimeFieldSerializable")
    data class DatetimeFieldSerializable(
        override val id: String,
        override val name: String,
        override val type: String,
        override val required: Boolean,
        override val position: Long,
        override val description: String,
        override val disabled: Boolean,
        val onlyDate: Boolean
    ) : FieldStructureSerializable()

    /**
     * Double field variant. decimalPlaces is required and is accepted as any Int, since this class
     * checks no range.
     */
    @SerialName("DoubleFieldSerializable")
    @Serializable
    public data class DoubleFieldSerializable(
        override val id: String,
        override val name: String,
        override val type: String,
        override val required: Boolean,
        override val position: Long,
        override val description: String,
        override val disabled: Boolean,
        public val decimalPlaces: Int,
    ) : FieldStructureSerializable() {
        public companion object {
        }
    }

    // Polymorphic base of all field structures; serialized through a sealed-class serializer.
    // kotlinx.serialization picks the subclass from a class discriminator, by default "type",
    // holding the subclass's serial name.
    @Serializable
    public sealed class FieldStructureSerializable {
        /**
         * Every subclass overrides all seven abstract properties as constructor parameters without
         * defaults. Each field variant's JSON must therefore carry id, name, type, required,
         * position, description and disabled, or decoding fails.
         */
        public abstract val id: String

        public abstract val name: String

        public abstract val type: String

        public abstract val required: Boolean

        public abstract val position: Long

        public abstract val description: String

        public abstract val disabled: Boolean

        public companion object {
        }

        /**
         * Nested helper that does not extend the sealed class, so it is not one of the polymorphic
         * field variants and is serialized as a plain object wherever it is used.
         */
        @Serializable
        data class MaterialPercentageField(
            val isReadOnly: Boolean,
            val summarizeUsedMaterials: Boolean,
            val minValue: Float,
            val maxValue: Float,
            val value: Float
        )

        /**
         * Plain single-value holder, likewise outside the sealed hierarchy of field variants.
         */
        @Serializable
        data class MaterialUsageField(
            val value: String
        )
    }

    /**
     * Formula settings carried by FormulaFieldSerializable.formulaData. Under
     * kotlinx.serialization the calculatedFields list is read from the key formulaFields.
     * calculatedFields and resultIn may be null but, having no defaults, are still expected as
     * keys; decimalPlaces is required.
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
     * Formula field variant. Because formulaData is nullable, a field sent with null settings
     * decodes with no formula data instead of failing.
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

    /**
     * Сериалайзабл-модель целочисленного поля структуры логбука.
     */
    @SerialName("IntegerFieldSerializable")
    @Serializable
    data class IntegerFieldSerializable(
        override val id: String,
        override val name: String,
        override val type: String,
        override val required: Boolean,
        override val position: Long,
        override val description: String,
        override val disabled: Boolean,
    ) : FieldStructureSerializable()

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
     * One option of a list field. sortOrder is only carried from the JSON; nothing in this class
     * sorts by it, so options keep their decoded order.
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

    // Вложенный класс для дополнительных свойств SIGNATURE поля
    
    @Serializable
    @SerialName("SignatureFieldSerializable")
    data class SignatureFieldSerializable(
        override val id: String,
        override val name: String,
        override val type: String,
        override val required: Boolean,
        override val position: Long,
        override val description: String,
        override val disabled: Boolean,
        val allowFillByAnyEmployee: Boolean
    ) : FieldStructureSerializable()

    /**
     * Entry of the optional stages list. Under kotlinx.serialization a missing fieldsIds key
     * decodes to an empty list, while stageId and responsibleEmployeesIds are required.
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
     * Text field variant with only the shared properties. Unlike the other variants it is a plain
     * class, so two instances with equal values are not equal and get no generated toString or
     * copy.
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
        // The serial name Properties renames only this class's descriptor. Since TimerProperties
        // is not polymorphic, its JSON key stays properties, and action is required.
        @SerialName("Properties")
        @Serializable
        data class TimerProperties(
            val action: String
        )
    }
}
