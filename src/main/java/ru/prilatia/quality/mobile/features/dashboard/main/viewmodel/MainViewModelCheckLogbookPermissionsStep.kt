/*
 * Runs nextStep only when the task's logbook grants mobile list access. A task without a stage
 * entry id passes straight through. Otherwise the structure is fetched with getLogbook and loading
 * is cleared. The permissions then either cache the structure and continue, or open a QR scan or
 * no-access logbook dialog. Lookup failures map to logbook-specific dialogs, and any other
 * throwable maps to the generic unknown-error dialog.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.DialogState
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.LogbookDialogState
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainDialogType

/**
 * Проверяет разрешения на работу с журналом для задачи таймера и запускает переданное действие,
 * если проверка успешна. Иначе отображает пользователю соответствующий диалог.
 */
internal suspend fun MainViewModel.checkLogbookPermissionsStep(taskModel: TimerTaskModel, nextStep: () -> Unit) {
    // nextStep runs inside this try, so anything it throws is also turned into a dialog by the
    // catch below.
    try {
        val logbookEntryId = taskModel.logbookStageEntryId
        if (logbookEntryId.isNullOrBlank()) {
            // Нет записи этапа для проверки разрешений, переходим к следующему шагу
            nextStep()
            return
        } else {
            // A null result from getLogbook ends the step with no dialog and leaves isLoading as
            // it was. logbookId uses !!, so a task with a stage entry but no logbook id throws
            // NullPointerException, which the catch turns into the unknown-error dialog.
            val logbookStructure = getLogbook(taskModel.logbookId!!, taskModel.logbookEntryId) ?: return

            setViewState(viewState.copy(
                isLoading = false,
            ))

            // MOBILE_LIST takes priority: when it is present, the QR permissions are not checked.
            if (logbookStructure.permissions.contains(PermissionType.MOBILE_LIST)) {
                // Кэшируем структуру журнала перед переходом к следующему шагу
                logbookStructureCacheRepository.cacheLogbookStructure(logbookStructure)
                nextStep()
            } else {
                // Without list access, either QR permission offers scanning a code. With neither
                // permission, the no-access dialog is shown.
                val activeDialog = if (
                    logbookStructure.permissions.contains(PermissionType.WRITE_QR) ||
                    logbookStructure.permissions.contains(PermissionType.READ_QR)
                ) {
                    LogbookDialogState(OpenLogbookDialogType.SCAN_QR_CODE)
                } else {
                    LogbookDialogState(OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK)
                }

                setViewState(viewState.copy(activeLogbookDialog = activeDialog))
            }
        }
    } catch (e: Throwable) {
        val activeDialog = when (e) {
            is LogbookNotFound -> {
                LogbookDialogState(OpenLogbookDialogType.LOGBOOK_NOT_FOUND)
            }
            is LogbookEntryNotFound -> {
                LogbookDialogState(OpenLogbookDialogType.LOGBOOK_ENTRY_NOT_FOUND)
            }
            else -> {
                MainDialogType.UNKNOWN_ERROR
            }
        }

        // The when yields two kinds of value. A MainDialogType goes into dialog and a
        // LogbookDialogState into activeLogbookDialog, and the other field keeps its current
        // value.
        setViewState(
            viewState.copy(
                dialog = if (activeDialog is MainDialogType) DialogState(activeDialog) else viewState.dialog,
                activeLogbookDialog = if (activeDialog is LogbookDialogState) activeDialog else viewState.activeLogbookDialog
            )
        )
    }
}
