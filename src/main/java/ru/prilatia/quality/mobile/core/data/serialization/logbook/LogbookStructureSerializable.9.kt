package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nested signature field keeps the fixed serial name "SignatureFieldSerializable" as its
 * polymorphic type tag, so changing that string breaks reading already stored data.
 */
@Serializable
data class LogbookStructureSerializable(
    val id: String
) {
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
}
