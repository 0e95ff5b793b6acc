/*
 * Declares the properties that every checklist field variant must supply; because the class is
 * sealed, its subclasses form a closed set that a when expression can cover exhaustively.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

sealed class ChecklistFieldStructure {
    abstract val id: String
    abstract val name: String
    abstract val type: FieldType
    abstract val required:Boolean
    abstract val position: Long
    abstract val description:String
    abstract val isDisabled:Boolean
}
