/*
 * Declares the suspend operations the checklist domain needs from its data source: templates, the
 * task sections of the "My checks" list, creating, loading, saving and completing a check, images,
 * corrective actions, formula results and value syncing. A section list is read in two parts: a
 * count that takes optional search, template and module filters, and pages fetched with the same
 * filters plus a cursor. Each ChecklistTaskPage returns a nextCursor of the same String? type,
 * which a caller can pass back as the cursor. Every method is suspend, so it must be called from a
 * coroutine. Failures surface as exceptions, and the methods that create, load, save or complete a
 * check name their domain errors in @Throws.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.repository

import java.io.IOException

import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckAlreadyCompleted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckAlreadyStarted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckNoRights
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ChecklistOutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanDay
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanMonth
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanWeek
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanYear
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalInThePast
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleStartAfterEnd
import ru.prilatia.quality.mobile.core.domain.checklists.errors.InvalidDeadline
import ru.prilatia.quality.mobile.core.domain.checklists.errors.PreviousCheckStageNotCompleted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.StageAlreadyCompleted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.StageIdForCompleteCheckRequired
import ru.prilatia.quality.mobile.core.domain.checklists.errors.StageIdNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationTimeBeforeType
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.CheckDataStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskPage
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType
import ru.prilatia.quality.mobile.core.domain.checklists.models.template.ChecklistTemplateModel
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PreviewType
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityData

/**
 * Only parameter types and nullability are fixed here. Implementations must therefore accept null
 * wherever a parameter is nullable, such as search, templateIds, modules, templateVersion, cursor,
 * autofillGroupId and currentStageId.
 */
interface ChecklistRepository {

    /**
     * Returns the template list as a List<ChecklistTemplateModel>. refreshTemplates below has the
     * same signature shape, and the signatures alone do not show how the two differ in where they
     * get their data.
     */
    suspend fun getAllTemplates() : List<ChecklistTemplateModel>

    /**
     * Returns the same List<ChecklistTemplateModel> type as getAllTemplates, so a caller can feed
     * either result into the same code.
     */
    suspend fun refreshTemplates() : List<ChecklistTemplateModel>

    /**
     * Количество элементов секции с возможной фильтрацией
     * по строке, id шаблонов и модулям
     * */
    suspend fun getChecklistTaskSectionCount(
        section: ChecklistTaskSectionType,
        search: String?,
        templateIds: List<String>?,
        modules: List<String>?,
    ): Int

    /**
     * Загрузка страницы списка секции по курсору, с возможной фильтрацией
     * по строке, id шаблонов и модулям
     */
    suspend fun getChecklistTaskSectionPage(
        section: ChecklistTaskSectionType,
        cursor: String?,
        search: String?,
        templateIds: List<String>?,
        modules: List<String>?,
    ): ChecklistTaskPage

    /**
     * Структура проверки
     * */
    suspend fun getChecklistTemplateStructure(
        templateId: String,
        templateVersion: Int?,
        autofillGroupId: String?
    ) : ChecklistTemplateStructure

    /**
     * Создание разовой проверки
     * */
    @Throws(
        IOException::class,
        CheckNoRights::class,
        ErrScheduleIntervalGreaterThanDay::class,
        ErrScheduleIntervalGreaterThanMonth::class,
        ErrScheduleIntervalGreaterThanWeek::class,
        ErrScheduleIntervalGreaterThanYear::class,
        ErrScheduleIntervalInThePast::class,
        ErrScheduleStartAfterEnd::class,
        PreviousCheckStageNotCompleted::class,
        StageAlreadyCompleted::class,
        StageIdForCompleteCheckRequired::class,
        StageIdNotFound::class
    )
    suspend fun postCreateCheck(
        checkName: String,
        templateId: String,
        responsibleEmployeesIds: List<String>,
        notifyEmployeesIds: List<String>,
        periodicityData: PeriodicityData,
        notifyByTime: Pair<Int, NotificationTimeBeforeType>?
    ) : String

    /**
     * Получение данных проверки
     * */
    @Throws(IOException::class, CheckNotFound::class, InvalidDeadline::class)
    suspend fun getCheckData(checkId: String) : CheckDataStructure

    /**
     * Получение расчёта по формуле
     * */
    suspend fun getResultFromFormulaCalculation(
        moduleId: String,
        formulaFieldId: String,
        fieldsForRequest: List<FieldsEditForm.Field>
    ) : Double

    /**
     * Получение данных поля с коррективом действий
     * */
    suspend fun getFieldCorrectiveAction(
        correctiveActionId: String,
    ) : CorrectiveActionStructure

    /**
     * Отправка данных проверки
     * */
    @Throws(
        IOException::class,
        CheckAlreadyCompleted::class,
        CheckAlreadyStarted::class,
        CheckNoRights::class,
        ChecklistOutdatedAutofillError::class
    )
    /**
     * Returns Unit, so success means only that no exception was thrown. autofillGroupId is also a
     * parameter of getChecklistTemplateStructure and completeCheck. Its declared failure
     * ChecklistOutdatedAutofillError is part of the same contract, so callers that pass a group id
     * should be ready to catch it.
     */
    suspend fun postChecklistData(
        checkId: String,
        checklistForm: ChecklistEditForm,
        autofillGroupId: String?
    )

    /**
     * Завершение проверки
     * */
    @Throws(
        IOException::class,
        CheckAlreadyCompleted::class,
        CheckAlreadyStarted::class,
        CheckNoRights::class,
        ChecklistOutdatedAutofillError::class
    )
    /**
     * Declares the same five failures as postChecklistData, so one error-handling path can serve
     * both calls. currentStageId and autofillGroupId may be null, and as with saving, the call
     * returns nothing on success.
     */
    suspend fun completeCheck(
        checkId: String,
        currentStageId: String?,
        autofillGroupId: String?
    )

    /**
     * Получение изображений
     * */
    suspend fun getImageBase64(
        imageId: String,
        previewType: PreviewType
    ) : String

    /**
     * Отправка изображения
     * */
    suspend fun sendImage(
        mobileImageId: String,
        byteArray: ByteArray
    ) : String

    /**
     * Отправка исполнения корректирующего действия
     * */
    suspend fun postCorrectiveActionExecution(
        actionId: String,
        comment: String,
        photoIds: List<String>
    )

    /**
     * Получение актуальных данных прохождения чек-листа
     * */
    suspend fun syncCheckValues(
        checkId: String,
        nowDateTime: String
    ) : List<CheckDataStructure.ChecklistField>
}
