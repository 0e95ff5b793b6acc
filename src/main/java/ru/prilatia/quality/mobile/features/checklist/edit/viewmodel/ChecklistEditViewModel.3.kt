package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.CheckDataStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.ChecklistTemplateStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.checklists.usecase.CreateChecklistFormUseCase
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.SectionType
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.ChecklistEditEntryPoint
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.logging.logE

internal class ChecklistEditViewModel(
    private val checklistRepository: ChecklistRepository,
    private val createChecklistFormUseCase: CreateChecklistFormUseCase,
    private val templateCacheRepository: ChecklistTemplateStructureCacheRepository,
    val checkId: String?,
    private val autofillGroupId: String?,
) : BaseViewModel<CheckListEditViewState, CheckListEditViewAction, ChecklistEditViewEvent>() {

    private var isDataFetching = false

    private var syncTimeMillis = 0L


    // --- Загрузка данных ---

    private suspend fun loadCheck(): Unit = withContext(Dispatchers.IO) {
        try {
            // A missing ID goes through the same error path as a failed fetch.
            if (checkId == null) throw CheckNotFound()

            val checkDataStructure = checklistRepository.getCheckData(checkId)

            // The sync time is taken after the check data arrives, before the template is fetched.
            syncTimeMillis = Instant.now().toEpochMilli()

            val checklistTemplate = getChecklistTemplate(checkDataStructure)

            val checklist = createChecklistFormUseCase(
                template = checklistTemplate,
                checkDataStructure = checkDataStructure
            )
            // Делаем «подготовительную» часть на главном потоке
            withContext(Dispatchers.Main) { prepareCheckOnMain(checkDataStructure, checklist) }

            // The containers must exist before loadServerImages, which fills only existing
            // containers.
            fillPhotoContainersIds(checklist.fields)
            if (checkDataStructure.fields.isNotEmpty()) {
                loadServerImages(checklist)
            }

            if (getViewState().hasFormulas) handleCalculationFormula()

            // This flag is cleared only after every step above succeeds. The catch block does not
            // touch it.
            isDataFetching = false

            // The sync timer starts only after a successful load.
            startSyncCheckDataTimerJob(5000L, 5000L)
        } catch (e: Throwable) {
            handleLoadingCheckErrors(e)
            logE("ChecklistEditViewModel", "Failed to get checklist", e)
        }
    }

    private suspend fun getChecklistTemplate(checkDataStructure: CheckDataStructure): ChecklistTemplateStructure {
        val checklistTemplate = if (getViewState().entryPoint == ChecklistEditEntryPoint.SCANNER) {
            // The scanner entry point consumes the cached template, so a second load goes to the
            // repository. Only this path passes autofillGroupId; other entry points pass null.
            templateCacheRepository.consumeTemplateStructureCache() ?: checklistRepository.getChecklistTemplateStructure(
                templateId = checkDataStructure.templateId,
                templateVersion = checkDataStructure.templateVersion,
                autofillGroupId = autofillGroupId
            )
        } else {
            checklistRepository.getChecklistTemplateStructure(
                templateId = checkDataStructure.templateId,
                templateVersion = checkDataStructure.templateVersion,
                autofillGroupId = null
            )
        }
        // With stages, only stages up to the current one's position are kept. Earlier stages stay
        // whole, and the current stage keeps only its STEP partitions. If no stage matches, the
        // stage list ends up empty.
        return if (checklistTemplate.stages.isNotEmpty()) {
            // Текущий этап: по ID из данных проверки, иначе первый по позиции
            val currentStageStructure = checklistTemplate.stages.firstOrNull { stage ->
                checkDataStructure.currentStageId?.let { stage.id == it } ?: (stage.position == 1L)
            }

            setViewState(getViewState().copy(currentStage = currentStageStructure?.type))

            checklistTemplate.copy(
                stages = checklistTemplate.stages
                    .filter { currentStageStructure != null && it.position <= currentStageStructure.position }
                    .map { stage ->
                        if (stage == currentStageStructure) {
                            stage.copy(partitions = stage.partitions.filter { it.type == SectionType.STEP })
                        } else {
                            stage
                        }
                    },
                partitions = emptyList()
            )
        } else {
            // Without stages, only the top-level STEP partitions are kept.
            checklistTemplate.copy(
                stages = emptyList(),
                partitions = checklistTemplate.partitions.filter { it.type == SectionType.STEP }
            )
        }
    }

    /**
     * This makes one empty container per photo field, keyed by the field's structure ID, and
     * replaces any earlier containers.
     */
    private fun fillPhotoContainersIds(fields: List<FieldsEditForm.Field>) {
        val photoFieldsContainers = fields.filterIsInstance<FieldsEditForm.PhotoField>()
            .map {
                PhotosFieldContainer(fieldId = it.structure.id)
            }

        setViewState(
            getViewState().copy(
                loadedPhotosState = getViewState().loadedPhotosState.copy(
                    photosFieldContainers = photoFieldsContainers
                )
            )
        )
    }

    private fun loadServerImages(checklist: ChecklistEditForm) {
        // Собираем список полей с ID изображений
        val imageIdsByField = checklist.fields
            .filterIsInstance<FieldsEditForm.PhotoField>()
            .map { it.structure.id to it.imageIdsMap.keys.filter { id -> id.isNotBlank() } }
            .filter { it.second.isNotEmpty() }
            .toMap()

        // With no IDs, the empty containers from fillPhotoContainersIds stay as they are and
        // nothing is downloaded.
        if (imageIdsByField.isEmpty()) return

        // Заполняем контейнеры фото изображениями с сервера
        val updatedContainers =
            getViewState().loadedPhotosState.photosFieldContainers.map { container ->
                val photos = imageIdsByField[container.fieldId]
                    ?.map { id ->
                        PhotoData(
                            id = id,
                            isFromFirebaseFs = true
                        )
                    }.orEmpty()

                // A container's photos are replaced, not merged. Containers with no server IDs get
                // an empty list.
                container.copy(
                    photos = photos,
                )
            }

        setViewState(
            getViewState().copy(
                loadedPhotosState = getViewState().loadedPhotosState.copy(
                    photosFieldContainers = updatedContainers
                )
            )
        )

        // Each field is loaded in its own coroutine, so fields load in parallel. The images of one
        // field download one after another.
        viewModelScope.launch(Dispatchers.IO) {
            imageIdsByField.forEach { (fieldId, imageIds) ->
                loadPhotoAdditionsFromServer(fieldId, imageIds)
            }
        }
    }


    private fun loadPhotoAdditionsFromServer(fieldId: String, photoIds: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Загружаем данные по каждому изображению

            val allRes = photoIds.map { imageId ->
                checklistRepository.downloadCheckListImage(imageId)
            }

            // Добавляем загруженные дополнения к фото поля
            withContext(Dispatchers.Main) {
                // The containers are rebuilt on Main from the latest state. This keeps parallel
                // field updates from overwriting each other's results.
                val updatedContainers =
                    getViewState().loadedPhotosState.photosFieldContainers.map { container ->
                        if (container.fieldId != fieldId) return@map container
                        val newPhotos = container.photos.map { existingPhoto ->
                            if (existingPhoto.id !in photoIds) return@map existingPhoto

                            // allRes holds one map per downloaded image. The additions come from
                            // the first map that has an entry for this photo ID.
                            val additionsMap = allRes.firstOrNull { it[existingPhoto.id] != null }
                            val additions = additionsMap?.get(existingPhoto.id)

                            // Additions are appended to the photo's existing ones. An empty or
                            // missing result leaves the photo unchanged.
                            if (additions.isNullOrEmpty()) existingPhoto
                            else existingPhoto.copy(additions = existingPhoto.additions + additions)
                        }

                        container.copy(photos = newPhotos)
                    }

                setViewState(
                    getViewState().copy(
                        loadedPhotosState = getViewState().loadedPhotosState.copy(
                            photosFieldContainers = updatedContainers
                        )
                    )
                )
            }
        }
    }

}
