/*
 * Edit-form structure of a boolean field: the common FieldStructure properties plus titles for its
 * true and false choices. CreateChecklistFormUseCase leaves stageId null.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class BooleanFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    override val stageId: String? = null,
    val trueTitle: String,
    val falseTitle: String,
) : FieldStructure()
