/*
 * Builds CreateCorrectiveActionViewModel from fakes, real image use cases and a SavedStateHandle
 * that names the field, then drives it with events. The first test presses save three times: on an
 * empty form, with a past deadline and on a valid form. Each time it checks the error list, the
 * cache map the fake writes into and the back action. The second test opens an action that already
 * has cached data and checks that its saved photo is loaded from the repository's image string.
 * Employee and photo loading are asynchronous, so each test waits with awaitUntil before acting.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository
import ru.prilatia.quality.mobile.core.domain.employees.models.EmployeeModel
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.BitmapToJpgByteArrayUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionFieldType
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewAction
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData
import ru.prilatia.quality.mobile.testutil.awaitUntil
import ru.prilatia.quality.mobile.testutil.fake

@RunWith(RobolectricTestRunner::class)
class CreateCorrectiveActionViewModelTest {

    @Test
    fun saveValidatesTheFormThenCachesItForTheField() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Stands in for the corrective action cache. The fake stores each
        // cacheCorrectiveActionData call here, keyed by its first argument, the field id.
        val cached = mutableMapOf<String, CorrectiveActionData>()
        val repository = fake<ChecklistRepository>()
        val vm = CreateCorrectiveActionViewModel(
            checklistRepository = repository,
            employeeRepository = fake<EmployeeRepository> { name, _ ->
                if (name == "getAllEmployees") listOf(EmployeeModel("e1", "Cook"), EmployeeModel("e2", "Chef")) else null
            },
            fieldPhotosCacheRepository = fake(),
            getByteArrayFromScaledBitmapUseCase = GetByteArrayFromScaledBitmapUseCase(context, BitmapToJpgByteArrayUseCase()),
            sendNewImage = SendNewImageUseCase(fake(), repository, AnalyticsUseCase(fake(), fake())),
            correctiveActionDataCacheRepository = fake { name, args ->
                if (name == "cacheCorrectiveActionData") cached[args[0] as String] = args[1] as CorrectiveActionData
                // Every cache method returns null after the optional write, because the if has no
                // else and serves only as a statement.
                null
            },
            savedStateHandle = SavedStateHandle(mapOf("fieldId" to "field-1", "haveData" to false, "readOnly" to false)),
        )
        // Two loaded employees mean the selection list is ready; e2 is picked from it below.
        awaitUntil { vm.viewState.responsibleEmployeePositions.size == 2 }

        // Empty form: every required field is reported, in declaration order, and nothing is cached.
        vm.obtainEvent(CreateCorrectiveActionViewEvent.OnSaveClicked)
        assertEquals(
            listOf(
                CorrectiveActionFieldType.CORRECTIVE_ACTION_NAME,
                CorrectiveActionFieldType.DUE_DATE,
                CorrectiveActionFieldType.RESPONSIBLE_EMPLOYEES,
                CorrectiveActionFieldType.CORRECTIVE_ACTION_TEXT,
            ),
            vm.viewState.hasErrorFields,
        )
        assertTrue(vm.viewState.showFieldsErrors)
        // Failed validation stops before any cache write, so the map stays empty.
        assertTrue(cached.isEmpty())

        // A deadline in the past is still an error.
        vm.obtainEvent(CreateCorrectiveActionViewEvent.OnTextFieldInputChanged("Fix the fridge", CorrectiveActionFieldType.CORRECTIVE_ACTION_NAME))
        vm.obtainEvent(CreateCorrectiveActionViewEvent.OnTextFieldInputChanged("Call the service", CorrectiveActionFieldType.CORRECTIVE_ACTION_TEXT))
        // The event receives copies of the loaded e2 option marked as selected. The cached data
        // later holds only e2 as the responsible employee.
        vm.obtainEvent(CreateCorrectiveActionViewEvent.OnCheckedChanged(
            vm.viewState.responsibleEmployeePositions.filter { it.id == "e2" }.map { it.copy(isSelected = true) },
            CorrectiveActionFieldType.RESPONSIBLE_EMPLOYEES,
        ))
        // One hour before now. Every other field is filled by this point, so the due date is the
        // only error left.
        vm.obtainEvent(CreateCorrectiveActionViewEvent.OnDateChanged(Instant.now().minus(1, ChronoUnit.HOURS)))
        vm.obtainEvent(CreateCorrectiveActionViewEvent.OnSaveClicked)
        assertEquals(listOf(CorrectiveActionFieldType.DUE_DATE), vm.viewState.hasErrorFields)

        // Valid form: cached under the field id and the screen goes back with a result.
        val deadline = Instant.now().plus(1, ChronoUnit.DAYS)
        vm.obtainEvent(CreateCorrectiveActionViewEvent.OnDateChanged(deadline))
        vm.obtainEvent(CreateCorrectiveActionViewEvent.OnSaveClicked)
        assertEquals(emptyList<CorrectiveActionFieldType>(), vm.viewState.hasErrorFields)
        // The cached data equals one built from just the entered name, deadline, selected id and
        // text. Every other field keeps its default value.
        assertEquals(
            CorrectiveActionData(name = "Fix the fridge", dueDate = deadline, responsibleEmployeesIds = listOf("e2"), correctiveActionText = "Call the service"),
            cached["field-1"],
        )
        assertEquals(CreateCorrectiveActionViewAction.Back(withResult = true), vm.viewAction)
    }

    @Test
    fun savedPhotosOfAnOpenedActionAreShown() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Every getImageBase64 call returns the same encoded string, and the bytes asserted below
        // come from it.
        val repository = fake<ChecklistRepository> { name, _ -> if (name == "getImageBase64") "AQID" else null }
        val vm = CreateCorrectiveActionViewModel(
            checklistRepository = repository,
            employeeRepository = fake<EmployeeRepository> { name, _ ->
                if (name == "getAllEmployees") listOf(EmployeeModel("e1", "Cook")) else null
            },
            fieldPhotosCacheRepository = fake(),
            getByteArrayFromScaledBitmapUseCase = GetByteArrayFromScaledBitmapUseCase(context, BitmapToJpgByteArrayUseCase()),
            sendNewImage = SendNewImageUseCase(fake(), repository, AnalyticsUseCase(fake(), fake())),
            correctiveActionDataCacheRepository = fake { name, _ ->
                if (name == "consumeCorrectiveActionDataCache") {
                    // With haveData true, the view model starts from this consumed cache entry.
                    // Its single photo id, p1, is what leads to the image request.
                    CorrectiveActionData(name = "Fix the fridge", responsibleEmployeesIds = listOf("e1"), photoIds = listOf("p1"))
                } else {
                    null
                }
            },
            savedStateHandle = SavedStateHandle(mapOf("fieldId" to "field-1", "haveData" to true, "readOnly" to false)),
        )

        // Waits until some attached photo has stopped loading, which is when its bytes are in
        // place.
        awaitUntil { vm.viewState.photosData.attachedPhotos.any { !it.isLoading } }
        // single() also fails unless exactly one photo was attached for the one saved id.
        val photo = vm.viewState.photosData.attachedPhotos.single()
        assertEquals("p1", photo.id)
        assertEquals(listOf<Byte>(1, 2, 3), photo.byteArray.toList())
        // The screen-level loading flag is cleared once the opened data and its photo are in.
        assertFalse(vm.viewState.isLoading)
    }
}
