package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

/** Виды markdown-блоков. */
internal enum class MarkdownBlockType { PARAGRAPH, HEADING, BULLET, NUMBERED, QUOTE, CODE }
