/*
 * Exercises ChecklistEditViewModel against a fake checklist repository. The fake serves a
 * one-stage template with a required text field, an optional text field, an integer field and a
 * formula over that integer, plus saved check data. Tests wait for loading, then send events and
 * read the view state, the recorded repository calls and the last posted form. One test renders
 * ChecklistEditRoute inside a NavHost. The fake runs wherever the view model calls it, so the
 * counters and fields it writes are shared with the test thread.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.CheckDataStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.StageType
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.checklists.usecase.CreateChecklistFormUseCase
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFormulaDataStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistIntegerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistTextFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.SectionType
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.BitmapToJpgByteArrayUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.ui.composeRuleChain
import ru.prilatia.quality.mobile.features.checklist.edit.ui.ChecklistEditRoute
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditDialogType
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry
import ru.prilatia.quality.mobile.testutil.awaitUntil
import ru.prilatia.quality.mobile.testutil.fake

@RunWith(RobolectricTestRunner::class)
class ChecklistEditViewModelTest {

    private val rules = composeRuleChain()

    @get:Rule
    val chain: RuleChain = rules.first
    private val compose get() = rules.second

    /**
     * Names of repository methods in call order; tests use it to show completeCheck was never
     * reached.
     */
    private val calls = mutableListOf<String>()
    /**
     * Count of postChecklistData calls, kept atomic because the fake may run on another thread. A
     * rise shows that an edit was sent.
     */
    private val posts = AtomicInteger()
    /**
     * Form from the latest postChecklistData call. It is volatile so a value written inside the
     * fake is seen by the asserting thread.
     */
    @Volatile private var lastPosted: ChecklistEditForm? = null
    /**
     * When true, completeCheck throws, so completion fails after the form is loaded. It is read at
     * call time, so it must be set before the attempt.
     */
    private var failComplete = false

    /**
     * Stage s1 holds partition p1 with four fields in order. Only req is required, and f is a
     * formula that references a.
     */
    private val template = ChecklistTemplateStructure(
        id = "t", name = "Template", templateId = "t", templateVersion = 1,
        stages = listOf(
            ChecklistTemplateStructure.StageStructure(
                "s1", StageType.RECORD, 1, "Record",
                listOf(
                    ChecklistTemplateStructure.PartitionStructure(
                        "p1", "P1", 1,
                        listOf(
                            ChecklistTextFieldStructure("req", "req", FieldType.TEXT, true, 1, "", false, null),
                            ChecklistTextFieldStructure("opt", "opt", FieldType.TEXT, false, 2, "", false, null),
                            ChecklistIntegerFieldStructure("a", "a", FieldType.INT, false, 3, "", false),
                            ChecklistFormulaFieldStructure(
                                "f", "f", FieldType.FORMULA, false, 4, "", false,
                                ChecklistFormulaDataStructure(listOf("a"), null, 2),
                            ),
                        ),
                        SectionType.STEP,
                    )
                ),
            )
        ),
        partitions = emptyList(),
    )

    /**
     * The saved data gives only field a a value, the integer 2, and places the check at stage s1.
     */
    private val check = CheckDataStructure(
        "c1", "Check", "t", 1,
        listOf(CheckDataStructure.ChecklistField("a", FieldType.INT, CheckDataStructure.ChecklistValue(int = "2"), null, "", emptyList())),
        currentStageId = "s1",
    )

    /**
     * Parameters let a test pass a changed template or check. Each call builds a new fake
     * repository that still writes to the test's shared counters and reads its failComplete flag.
     */
    private fun viewModel(template: ChecklistTemplateStructure = this.template, check: CheckDataStructure = this.check): ChecklistEditViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Every call is recorded in calls before its answer is chosen by method name. Unlisted
        // methods answer Unit.
        val repository = fake<ChecklistRepository> { name, args ->
            calls += name
            when (name) {
                "getCheckData" -> check
                "getChecklistTemplateStructure" -> template
                // The formula result is the sum of the referenced field values sent.
                "getResultFromFormulaCalculation" -> (args[2] as List<*>).sumOf { ((it as FieldsEditForm.IntegerField).value ?: "0").toDouble() } + 0.5
                "syncCheckValues" -> emptyList<CheckDataStructure.ChecklistField>()
                "postChecklistData" -> { lastPosted = args[1] as ChecklistEditForm; posts.incrementAndGet(); Unit }
                "completeCheck" -> if (failComplete) throw IllegalStateException("offline") else Unit
                else -> Unit
            }
        }
        val analyticsRepository = fake<AnalyticsRepository>()
        val analyticsUseCase = AnalyticsUseCase(fake(), analyticsRepository)
        return ChecklistEditViewModel(
            checklistRepository = repository,
            createChecklistFormUseCase = CreateChecklistFormUseCase(context),
            correctiveActionDataCacheRepository = fake(),
            getByteArrayFromScaledBitmapUseCase = GetByteArrayFromScaledBitmapUseCase(context, BitmapToJpgByteArrayUseCase()),
            fieldPhotosCacheRepository = fake(),
            templateCacheRepository = fake(),
            analyticsUseCase = analyticsUseCase,
            sendNewImage = SendNewImageUseCase(fake(), repository, analyticsUseCase),
            savedStateHandle = SavedStateHandle(mapOf("checkId" to "c1", "entryPoint" to "other")),
            analyticsRepository = analyticsRepository,
        )
    }

    /**
     * Finds a field in the current view state by structure id. first throws if none matches, so a
     * missing field fails the test.
     */
    private fun ChecklistEditViewModel.field(id: String) = viewState.checklist.fields.first { it.structure.id == id }

    /** Waits until the edits' flow is collected; that starts only once loading has returned, and an edit before it is not signalled. */
    private fun ChecklistEditViewModel.awaitEditsCollected() {
        // Reads the private fieldValueChangedFlow by reflection. A null flow counts as zero
        // subscribers.
        val flow = ChecklistEditViewModel::class.java.getDeclaredField("fieldValueChangedFlow").apply { isAccessible = true }
        awaitUntil { ((flow.get(this) as MutableSharedFlow<*>?)?.subscriptionCount?.value ?: 0) > 0 }
    }

    @Test
    fun loadsCheckCalculatesFormulaAndValidatesBeforeCompleting() {
        val vm = viewModel()
        // Worked example: a holds 2, so the fake answers 2 + 0.5 = 2.5, and the waiting ends once
        // f has that result.
        awaitUntil { !vm.viewState.isLoading && (vm.field("f") as FieldsEditForm.FormulaField).value != null }
        // Formula result from the saved integer value, formatted with the formula's decimal places.
        assertEquals("2.50", (vm.field("f") as FieldsEditForm.FormulaField).value)

        // Required text field empty: completion is refused and the field shows its error.
        vm.obtainEvent(ChecklistEditViewEvent.OnFinishCheckClicked)
        // Finishing with req empty switches on field validation and attaches error messages to
        // req.
        assertTrue(vm.viewState.isFieldValidationTriggered)
        assertTrue(vm.field("req").errorResIds.isNotEmpty())
        assertFalse("completeCheck" in calls)

        // Required filled, optional still empty: the confirmation dialog instead of sending.
        vm.obtainEvent(ChecklistEditViewEvent.OnUpdateField((vm.field("req") as FieldsEditForm.TextField).update("done")))
        vm.obtainEvent(ChecklistEditViewEvent.OnFinishCheckClicked)
        assertEquals(ChecklistEditDialogType.SENDING_NOT_REQUIRED_FIELDS_FORM_CONFIRMATION, vm.viewState.dialogState?.type)
        assertFalse("completeCheck" in calls)
    }

    @Test
    fun editsAreStillSentAfterAFailedCompletion() {
        // Set before the view model is built, so every completeCheck call in this test throws.
        failComplete = true
        val vm = viewModel()
        awaitUntil { !vm.viewState.isLoading && (vm.field("f") as FieldsEditForm.FormulaField).value != null }
        // Confirming the exit dialog attempts completion. The failing completeCheck ends in the
        // UNKNOWN dialog that the next line waits for.
        vm.obtainEvent(ChecklistEditViewEvent.OnExitDialogConfirmationClicked)
        awaitUntil { vm.viewState.dialogState?.type == ChecklistEditDialogType.UNKNOWN }
        vm.awaitEditsCollected()
        // The count is taken only after collection has started, so any later rise comes from the
        // edit below.
        val sent = posts.get()

        vm.obtainEvent(ChecklistEditViewEvent.OnUpdateField((vm.field("req") as FieldsEditForm.TextField).update("done")))
        // The edit is posted after the input debounce.
        awaitUntil { posts.get() > sent }
    }

    @Test
    fun aCameraResultWithNoKnownFieldShowsTheAddPhotoError() {
        val vm = viewModel()
        awaitUntil { !vm.viewState.isLoading }
        // As after process recreation: no photo field is current and none was saved.
        vm.obtainEvent(ChecklistEditViewEvent.GetPhotosFromCamera)
        // The snackbar is set asynchronously, so the test waits for it before checking its error
        // type.
        awaitUntil { vm.viewState.snackBarState != null }
        assertTrue(vm.viewState.snackBarState!!.error is AddPhotoError)
    }

    @Test
    fun finishingAtALaterStageKeepsAndSendsTheEarlierStagesFields() {
        // A second record stage, s2, with one optional note field. The check is moved to s2,
        // making s1's fields belong to an earlier stage.
        val review = ChecklistTemplateStructure.StageStructure(
            "s2", StageType.RECORD, 2, "Review",
            listOf(ChecklistTemplateStructure.PartitionStructure(
                "p2", "P2", 1, listOf(ChecklistTextFieldStructure("note", "note", FieldType.TEXT, false, 1, "", false, null)), SectionType.STEP,
            )),
        )
        val vm = viewModel(template.copy(stages = template.stages + review), check.copy(currentStageId = "s2"))
        awaitUntil { !vm.viewState.isLoading }
        val ids = listOf("req", "opt", "a", "f", "note")
        // Fields of both stages are kept in stage order: s1's four fields, then s2's note.
        assertEquals(ids, vm.viewState.checklist.fields.map { it.structure.id })

        // The first stage's fields are disabled now; finishing neither drops them nor their values.
        vm.obtainEvent(ChecklistEditViewEvent.OnFinishCheckClicked)
        assertEquals(ids, vm.viewState.checklist.fields.map { it.structure.id })
        // Confirming sends the form and completes the check; the fake never fails here because
        // failComplete stays false.
        vm.obtainEvent(ChecklistEditViewEvent.OnExitDialogConfirmationClicked)
        awaitUntil { vm.viewAction != null } // back, once the form is posted and the check completed
        assertEquals(ids, lastPosted!!.fields.map { it.structure.id })
        // The saved value of a, "2", reaches the posted form unchanged.
        assertEquals("2", (lastPosted!!.fields.first { it.structure.id == "a" } as FieldsEditForm.IntegerField).value)
    }

    @Test
    fun stageAndPartitionExpansionDriveTheFlatList() {
        val vm = viewModel()
        awaitUntil { !vm.viewState.isLoading }
        val entries = { vm.viewState.stagesFlatList.map { it::class.simpleName } }
        // Stage s1 and partition p1 start expanded, giving one stage entry, one partition entry
        // and four field entries.
        assertEquals(listOf("StageEntry", "PartitionEntry") + List(4) { "FieldEntry" }, entries())

        // Toggling p1 collapses it, which drops its field entries while both headers remain.
        vm.obtainEvent(ChecklistEditViewEvent.OnExpandSectionClicked("s1", "p1"))
        assertEquals(listOf("StageEntry", "PartitionEntry"), entries())

        // Collapsing s1 also hides its partition, leaving only the stage header.
        vm.obtainEvent(ChecklistEditViewEvent.OnExpandStageClicked("s1"))
        assertEquals(listOf("StageEntry"), entries())
        assertNull(vm.viewState.stagesFlatList.filterIsInstance<ListEntry.FieldEntry>().firstOrNull())
    }

    @Test
    fun editScreenListsThePartitionFieldsAndHidesThemWhenThePartitionIsTapped() {
        val vm = viewModel()
        awaitUntil { !vm.viewState.isLoading }
        // The route is hosted in a NavHost so that it receives a real back stack entry.
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "edit") {
                composable("edit") { entry -> ChecklistEditRoute(navController, entry, { _, _ -> false }, vm) }
            }
        }
        // The required field's label is matched as req* exactly once before the tap.
        compose.onAllNodesWithText("req*").assertCountEquals(1)
        // Tapping the partition header, matched by substring, collapses p1 so its fields leave the
        // composition.
        compose.onNodeWithText("P1", substring = true).performClick()
        compose.onAllNodesWithText("req*").assertCountEquals(0)
    }
}
