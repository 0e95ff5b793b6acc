package ru.prilatia.quality.mobile.core.domain.logbook.models.edit

/**
 * Разделение по стадиям для viewForm, Т.е. для загруженного из сети.
 */
data class LogbookFillStageValues(
    val stageId: String,
    val photos: List<String>,
    val comment: String?
)
