package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Сериалайзабл-модель для структуры логбука.
 *
 * @property id идентификатор структуры логбука.
 */
@Serializable
class LogbookStructureSerializable(
    private val id: String,
) {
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

}
