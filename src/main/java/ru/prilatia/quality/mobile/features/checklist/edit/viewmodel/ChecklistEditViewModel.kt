package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.ChecklistTemplateStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.CorrectiveActionDataCacheRepository
import ru.prilatia.quality.mobile.core.domain.checklists.usecase.CreateChecklistFormUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.ChecklistEditEntryPoint
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.FormulaCalculationCache

class ChecklistEditViewModel @Inject constructor(
    private val checklistRepository: ChecklistRepository,
    private val createChecklistFormUseCase: CreateChecklistFormUseCase,
    private val correctiveActionDataCacheRepository: CorrectiveActionDataCacheRepository,
    private val getByteArrayFromScaledBitmapUseCase: GetByteArrayFromScaledBitmapUseCase,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    private val templateCacheRepository: ChecklistTemplateStructureCacheRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    private val sendNewImage: SendNewImageUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsRepository: AnalyticsRepository
) : BaseViewModel<CheckListEditViewState, CheckListEditViewAction, ChecklistEditViewEvent>(
    CheckListEditViewState()
) {

    companion object {
        private const val TAG = "ChecklistEditViewModel"
        /**
         * The value is in milliseconds, so 5000L means 5 seconds.
         */
        private const val SYNC_DATA_TIMER_MILLIS = 5000L
        private const val LAST_EDITED_PHOTO_FIELD_ID_KEY = "LAST_EDITED_PHOTO_FIELD_ID_KEY"
    }

    /**
     * Reading either flow before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var fieldValueChangedFlow: MutableSharedFlow<Unit>
    private lateinit var formulaCalculationFlow: MutableSharedFlow<Unit>

    private var isDataFetching = false
    private var isDataSending = false
    private var syncTimeMillis = 0L
    /**
     * Holds the sync timer coroutine. It is null while no timer has been started.
     */
    private var syncCheckDataTimerJob: Job? = null

    /**
     * These navigation arguments are read once at construction. Each is null when its key is
     * absent from savedStateHandle.
     */
    val entryPoint: String? = savedStateHandle["entryPoint"]
    val checkId: String? = savedStateHandle["checkId"]
    val autofillGroupId: String? = savedStateHandle["autofillGroupId"]

    /**
     * Stored in SavedStateHandle under LAST_EDITED_PHOTO_FIELD_ID_KEY, so the value survives
     * process recreation. It is null when nothing has been saved.
     */
    private var savedLastEditedPhotoField: String? = savedStateHandle[LAST_EDITED_PHOTO_FIELD_ID_KEY]
    private val formulaCalculationCache = mutableMapOf<String, FormulaCalculationCache>()
    /**
     * Starts false, so input is not treated as debouncing until a value is emitted.
     */
    private val isDebouncingInput: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Both subscriptions run in the same coroutine after loadCheck(), so they start only once
     * loadCheck() has returned.
     */
    init {
        // The raw entryPoint string, possibly null, is mapped to ChecklistEditEntryPoint before
        // any loading starts.
        setViewState(getViewState().copy(entryPoint = ChecklistEditEntryPoint.fromValue(entryPoint)))
        viewModelScope.launch {
            loadCheck()
            subscribeToFieldValueChangedFlow()
            subscribeToFormulaFlow()
        }
    }
}
