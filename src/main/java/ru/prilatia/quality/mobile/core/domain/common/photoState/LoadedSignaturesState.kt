package ru.prilatia.quality.mobile.core.domain.common.photoState

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.SignatureFieldContainer

/**
 * The signature of each signature field and the field being signed now.
 */
data class LoadedSignaturesState(
    val signatureFieldContainers: List<SignatureFieldContainer> = emptyList(),
    val currentSignatureFieldId: String? = null,
)
