/*
 * Holds one notification's data and derives display flags from its type, its completion status and
 * the employee's role. The private flags feed the public ones: isIncompleteEntry gates both status
 * checks, and hideBlueHint combines that status with employeeIsNotResponsible. Every flag is
 * computed once at construction from the constructor values.
 */
package ru.prilatia.quality.mobile.core.domain.notifications.models

import java.time.Instant

data class NotificationModel(
    val id: String,
    val type: NotificationType,
    val userId: String,
    val title: String,
    val text: String,
    val isCritical: Boolean = false,
    val notificationCreatedAt: Instant,
    val isRead: Boolean,
    val logbookId: String?,
    val entryId: String?,
    val nextStageId: String?,
    val isCompleted: Boolean?,
    val checkId: String?,
    val correctiveActionId: String?,
    val employeeType: EmployeeType?,
    val extendedInfo: ExtendedInfo?,
    val taskId: String?,
    val timerFieldId: String?,
) {
    /**
     * A null employeeType also counts as not responsible, so the hint can hide when the role is
     * unknown.
     */
    private val employeeIsNotResponsible =
        employeeType != EmployeeType.RESPONSIBLE
    /**
     * Only these four record and signature types are entries whose completion status is checked.
     */
    private val isIncompleteEntry : Boolean =
        (type == NotificationType.LOGBOOK_RECORD ||
            type == NotificationType.LOGBOOK_SIGNATURE ||
            type == NotificationType.CHECK_SIGNATURE ||
            type == NotificationType.CHECK_RECORD)

    /**
     * True when such an entry has a null isCompleted; for example, CHECK_RECORD with null gives
     * true.
     */
    val isIncompleteEntryWithoutStatus: Boolean  = (isIncompleteEntry && (isCompleted == null))

    val isEntryCompleted: Boolean = (isIncompleteEntry && (isCompleted == true))

    // Hint is hidden for non-responsible employees when there is nothing to open or the entry status is unknown
    val hideBlueHint: Boolean =
        (this.logbookId == null && this.checkId == null || this.isIncompleteEntryWithoutStatus) && employeeIsNotResponsible

    /**
     * Timer notifications count only while isCompleted is false; a null status yields false.
     */
    val isTimerNotification: Boolean =
        (type == NotificationType.LOGBOOK_TIMER || type == NotificationType.LOGBOOK_STAGE_TIMER) && (isCompleted == false)

    data class ExtendedInfo(
        val dateData: DateInfo?,
        val stageInfo: List<StageInfo>?,
        val isExpandedInfo: Boolean,
        val completionCriterias: String?,
    ) {
        data class DateInfo(
            val text: String,
            val date: String,
        )

        data class StageInfo(
            val stageTitle: String,
            val fields: List<FieldData>,
        ) {
            data class FieldData(
                val name: String,
                val type: NotificationFieldType,
                val value: String,
            )
        }
    }

}
