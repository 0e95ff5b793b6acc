/*
 * Groups a stage title, an expanded flag defaulting to false, and that stage's typed name-value
 * fields.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

data class TaskInfo(
    val isExpanded: Boolean = false,
    val stageTitle: String,
    val fields: List<FieldInfo>,
) {
    data class FieldInfo(
        val name: String,
        val type: TaskFieldType,
        val value: String,
    )
}
