package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// This file shows part of the class LogbookStructureSerializable: the nested serializable
// datetime field type, which extends the shared field base. The other parts of the class
// hold its remaining members.
// Members used here, declared in other parts:
//   abstract class FieldStructureSerializable
@Serializable
data class LogbookStructureSerializable(
    val id: String,
) {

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

}
