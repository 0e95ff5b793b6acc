package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogue

private val dialogueDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

/**
 * The time of the dialogue's last message (epoch milliseconds), in the device's time zone.
 */
internal fun formatDialogueDate(dialogue: AIExpertDialogue): String {
    val millis = if (dialogue.updatedAt > 0) dialogue.updatedAt else dialogue.createdAt
    return dialogueDateFormatter.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()))
}
