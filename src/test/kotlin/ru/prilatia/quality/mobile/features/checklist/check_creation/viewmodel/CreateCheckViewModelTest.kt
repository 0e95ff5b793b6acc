/*
 * Checks how CreateCheckViewModel fills in schedule dates when a periodicity is saved. It also
 * checks how validation, back handling and the creation request use those dates. The class-level
 * view model answers every repository call with an empty list. The second test builds its own view
 * model, whose fakes return one template and one employee and capture the posted periodicity.
 * Loading is asynchronous, so awaitUntil gates each step that needs loaded data or the posted
 * request.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel

import androidx.lifecycle.SavedStateHandle
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByMonth
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByWeek
import ru.prilatia.quality.mobile.core.domain.checklists.models.template.ChecklistTemplateModel
import ru.prilatia.quality.mobile.core.domain.employees.models.EmployeeModel
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewAction
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckViewEvent
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityData
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.RequesterFieldType
import ru.prilatia.quality.mobile.testutil.awaitUntil
import ru.prilatia.quality.mobile.testutil.fake

@RunWith(RobolectricTestRunner::class)
class CreateCheckViewModelTest {

    /**
     * JUnit makes a new test class instance for each test, so every test starts from a fresh view
     * model built here.
     */
    private val vm = CreateCheckViewModel(
        fake { _, _ -> emptyList<Any>() },
        fake { _, _ -> emptyList<Any>() },
        SavedStateHandle(),
    )

    /**
     * Sends the save event and returns the periodicity the view model now holds. That copy carries
     * the computed start and end, not the input's.
     */
    private fun save(data: PeriodicityData): PeriodicityData {
        vm.obtainEvent(CreateCheckViewEvent.OnSavePeriodicityButtonClicked(data))
        return vm.viewState.periodicityData
    }

    @Test
    fun savedPeriodicityGetsItsStartAndEnd() {
        // Dates are checked in the system default zone. before is taken ahead of saving so the
        // start can be compared with that moment.
        val zone = ZoneId.systemDefault()
        val before = Instant.now()

        // A specific day of the month starts on the next such day and lasts one hour.
        val monthly = save(PeriodicityData(periodicity = NotificationPeriodicity.MONTHLY, repetitionByMonth = RepetitionByMonth.SPECIFIC_DAY_OF_MONTH, dayOfMonth = "15", repeatInterval = "2"))
        // The start falls on the 15th and is no earlier than the moment of saving, with one second
        // of slack. The end is exactly one hour later, and the interval string is kept as entered.
        assertEquals(15, monthly.startDate!!.atZone(zone).dayOfMonth)
        assertTrue(!monthly.startDate!!.isBefore(before.minusSeconds(1)))
        assertEquals(Duration.ofHours(1), Duration.between(monthly.startDate, monthly.endDate))
        assertEquals("2", monthly.repeatInterval)

        // Any day of the week starts now and ends at the end of that week's Sunday.
        val weekly = save(PeriodicityData(periodicity = NotificationPeriodicity.WEEKLY, repetitionByWeek = RepetitionByWeek.ANY_DAY_OF_WEEK))
        // Example: saving on a Wednesday gives an end of that week's Sunday at 23:59:59.999999999,
        // the value of LocalTime.MAX, and the span from the start is at most seven days.
        val end = weekly.endDate!!.atZone(zone)
        assertEquals(DayOfWeek.SUNDAY, end.dayOfWeek)
        assertEquals(LocalTime.MAX, end.toLocalTime())
        assertTrue(Duration.between(weekly.startDate, weekly.endDate) <= Duration.ofDays(7))
    }

    @Test
    fun untouchedFormLeavesAtOnceAndFilledFormWithDatesPassesValidation() {
        var posted: PeriodicityData? = null
        // The checklist fake answers getAllTemplates with one template. For postCreateCheck it
        // stores the fifth argument as the posted periodicity and returns a check id. Every other
        // method returns null. The employee fake returns one employee.
        val vm = CreateCheckViewModel(
            fake { name, args ->
                when (name) {
                    "getAllTemplates" -> listOf(ChecklistTemplateModel("t1", "Kitchen"))
                    "postCreateCheck" -> { posted = args[4] as PeriodicityData; "check-1" }
                    else -> null
                }
            },
            fake { name, _ -> if (name == "getAllEmployees") listOf(EmployeeModel("e1", "Cook")) else null },
            SavedStateHandle(),
        )
        // Waits for the asynchronous employee load, so the form is filled from loaded options.
        awaitUntil { vm.viewState.notifyEmployees.isNotEmpty() }

        // Nothing entered: back leaves without the exit confirmation.
        vm.obtainEvent(CreateCheckViewEvent.OnBackClicked)
        assertNull(vm.viewState.dialogType)
        assertEquals(CreateCheckViewAction.Back(withResult = false), vm.viewAction)

        vm.obtainEvent(CreateCheckViewEvent.OnCheckNameChanged("Morning check", RequesterFieldType.CHECK_NAME))
        // Template, responsible and notified employees each get one selected option. The ids t1
        // and e1 match what the fakes return.
        for (field in listOf(RequesterFieldType.TEMPLATE, RequesterFieldType.RESPONSIBLE_EMPLOYEES, RequesterFieldType.NOTIFY_EMPLOYEES)) {
            val id = if (field == RequesterFieldType.TEMPLATE) "t1" else "e1"
            vm.obtainEvent(CreateCheckViewEvent.OnCheckedChanged(listOf(ListOptionData(id, "", isSelected = true)), field))
        }
        // Without dates the start date is the first field in error.
        assertEquals(listOf(RequesterFieldType.START_DATE, RequesterFieldType.END_DATE), vm.viewState.emptyRequiredFields)

        // The date picker writes the dates into periodicityData; validation reads them there.
        val start = Instant.now().plusSeconds(3600)
        vm.obtainEvent(CreateCheckViewEvent.OnDateTimeChanged(true, start))
        // Setting only the start is enough: the end follows one hour later, so no field is left in
        // error.
        assertNull(vm.viewState.firstErrorFieldType)
        vm.obtainEvent(CreateCheckViewEvent.OnCreateCheckButtonClicked)
        awaitUntil { posted != null }
        // The posted request carries the dates stored in periodicityData: the chosen start and an
        // end one hour after it.
        assertEquals(start, posted!!.startDate)
        assertEquals(start.plusSeconds(3600), posted!!.endDate)
    }
}
