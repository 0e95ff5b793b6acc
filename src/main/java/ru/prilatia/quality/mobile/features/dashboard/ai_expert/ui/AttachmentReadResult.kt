/*
 * Pairs attachments with a nullable Int error message; private, so visible only within this file.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertAttachment

private data class AttachmentReadResult(
    val attachments: List<AIExpertAttachment>,
    val errorMessage: Int?,
)
