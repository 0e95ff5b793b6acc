/*
 * Base for dialog state classes; each declares its OpenLogbookDialogType.
 */
package ru.prilatia.quality.mobile.core.domain.common.dialogs

abstract class OpenLogbookDialogState {

    abstract val type: OpenLogbookDialogType
}
