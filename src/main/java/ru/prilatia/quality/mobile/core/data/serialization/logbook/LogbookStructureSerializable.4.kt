package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LogbookStructureSerializable(
    public val id: String,
) {
    public companion object {
    }

    /**
     * When serialized as FieldStructureSerializable, this string, not the qualified class name,
     * marks the subtype in the output, so renaming the class keeps existing data readable but
     * changing this string does not.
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
    @Serializable
    public sealed class FieldStructureSerializable {
        public abstract val id: String

        public abstract val name: String

        public abstract val type: String

        public abstract val required: Boolean

        public abstract val position: Long

        public abstract val description: String

        public abstract val disabled: Boolean

        public companion object {
        }
    }
}
