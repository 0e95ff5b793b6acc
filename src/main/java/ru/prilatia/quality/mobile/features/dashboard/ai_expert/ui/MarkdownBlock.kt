package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

/**
 * Один блок Markdown-содержимого для рендера ассистента.
 *
 * @param type вид блока ([MarkdownBlockType])
 * @param text текст блока
 * @param level уровень заголовка для [MarkdownBlockType.HEADING]
 */
internal data class MarkdownBlock(
    val type: MarkdownBlockType,
    val text: String,
    val level: Int = 0,
)
