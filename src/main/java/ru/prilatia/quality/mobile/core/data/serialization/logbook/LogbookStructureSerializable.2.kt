package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * description has no default, unlike the other nullable fields, so by default decoding fails when
 * its key is absent.
 */
@Serializable
data class LogbookStructureSerializable(
    val id: String,
    val title: String,
    val position: Long,

    val recordType: String? = null,
    val description: String?,
    val publicAccess: Boolean? = null,
    val useDualUnitsInQuery: Boolean? = null,

    val structure: List<FieldStructureSerializable>
) {

    /**
     * The serial name is the type discriminator value when decoded polymorphically as
     * FieldStructureSerializable, and stays fixed if the class is renamed or moved.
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

}
