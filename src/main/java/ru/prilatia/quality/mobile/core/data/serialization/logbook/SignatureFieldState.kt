/*
 * Stores a signature field's state, whose signature data may be null, as a logbook field-state
 * subtype.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureData

@Serializable
@SerialName("SignatureField")
data class SignatureFieldState(
    val signatureData: SignatureData?,
) : LogbookFieldStateSerializable()
