package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendLogbookFormsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.DeleteLogbookEntryDraftUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.GetLogbookEntryBlanksByStatusUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.PrefillLogbookEntryFieldsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.SaveLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.FormulaCalculationCache
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.IncompleteEntryState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState

/**
 * The initial state is read from SavedStateHandle: "allow_update" defaults to true when absent,
 * and a missing "logbookEntryType" leaves the entry type null instead of being mapped by
 * TaskEntryType.
 */
class LogbookEditViewModel @Inject constructor(
    private val logbookRepository: LogbookRepository,
    private val createLogbookForm: CreateLogbookFormUseCase,
    private val saveLogbookFormState: SaveLogbookFormStateUseCase,
    private val restoreLogbookFormState: RestoreLogbookFormStateUseCase,
    private val prefillLogbookEntryFieldsUseCase: PrefillLogbookEntryFieldsUseCase,
    private val getLogbookEntryBlanks: GetLogbookEntryBlanksByStatusUseCase,
    private val deleteLogbookEntryDraft: DeleteLogbookEntryDraftUseCase,
    private val sendNewImage: SendNewImageUseCase,
    private val getByteArrayFromScaledBitmapUseCase: GetByteArrayFromScaledBitmapUseCase,
    private val sendLogbookForms: SendLogbookFormsUseCase,
    private val logbookStructureCacheRepository: LogbookStructureCacheRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>(
    LogbookEditViewState(
        allowUpdate = savedStateHandle["allow_update"] ?: true,
        incompleteEntryState = IncompleteEntryState(
            logbookEntryId = savedStateHandle["logbookEntryId"],
            logbookEntryType = savedStateHandle.get<String>("logbookEntryType")
                ?.let { TaskEntryType.Companion.toLogbookEntryType(it) },
            logbookEntryStageId = savedStateHandle["logbookEntryStageId"],
        ),
    )
) {
    companion object {
        private const val TAG = "LogbookEditViewModel"
        /**
         * 10 * 1000L is 10,000 ms, or 10 seconds; the L suffix makes the product a Long.
         */
        private const val SAVE_STATE_TIMER_MILLIS = 10 * 1000L
        /**
         * These keys are stored in SavedStateHandle, so their values survive the process being
         * recreated.
         */
        private const val APP_IS_TERMINATED_KEY = "APP_IS_TERMINATED_KEY"
        private const val LAST_EDITED_PHOTO_FIELD_ID_KEY = "LAST_EDITED_PHOTO_FIELD_ID_KEY"
    }

    private var saveStateTimerJob: Job? = null

    // Defaults to false when the "restoreState" argument is absent.
    private var restoreSavedState: Boolean = savedStateHandle["restoreState"] ?: false

    /**
     * Флаг необходим для того, чтобы понять, открывался ли экран заполнения журнальной формы
     * или его вывели из "памяти".
     */
    private var appIsTerminated: Boolean = savedStateHandle[APP_IS_TERMINATED_KEY] ?: false
    // Null when no photo field id has been stored under this key.
    private var savedLastEditedPhotoField: String? =
        savedStateHandle[LAST_EDITED_PHOTO_FIELD_ID_KEY]

    // The non-null assertion makes a missing "logbookId" argument throw while the view model is
    // being built, so every route to this screen must pass it.
    val logbookId = savedStateHandle.get<String>("logbookId")!!
    // Null when no autofill group was passed.
    val autofillGroupId: String? = savedStateHandle.get<String>("autofillGroupId")

    private val formulaCalculationCache = mutableMapOf<String, FormulaCalculationCache>()
    // Any read before this is assigned throws UninitializedPropertyAccessException.
    private lateinit var formulaCalculationFlow: MutableSharedFlow<Unit>

    init {
        // Both calls run one after the other in a single coroutine, so subscribeToFormulaFlow
        // starts only after loadLogbook returns.
        viewModelScope.launch {
            loadLogbook()
            subscribeToFormulaFlow()
        }
    }

}
