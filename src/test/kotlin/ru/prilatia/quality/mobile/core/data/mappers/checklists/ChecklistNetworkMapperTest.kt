/*
 * Serializes the request objects built by ChecklistNetworkMapper with Gson and inspects the
 * resulting JSON. The first test covers a check's values with their comments, photos and
 * corrective action. The second covers the schedule, deadline and notification rule of a new
 * check, and the third a corrective-action field read back from a response. Each test builds
 * domain form data, runs one mapper method and walks the JSON tree key by key.
 */
package ru.prilatia.quality.mobile.core.data.mappers.checklists

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.GetFieldCorrectiveActionResponse
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationTimeBeforeType
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByMonth
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.RepetitionByWeek
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.WeekDay
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.IntegerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.SectionType
import ru.prilatia.quality.mobile.core.domain.common.fields.TextFieldStructure
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityData
import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData

/** The JSON the mapper's requests turn into (Gson, as Retrofit sends them), with the keys the backend reads. */
class ChecklistNetworkMapperTest {

    private val gson = Gson()
    private val mapper = ChecklistNetworkMapper()

    @Test
    fun checkValuesGoOutWithCommentPhotosAndCorrectiveActionAndWithoutDisabledFields() {
        // A text field holding "clean". The fieldsAdditions entry below shares its id f-text,
        // which attaches the comment, the photo and the corrective action to this field.
        val text = FieldsEditForm.TextField(
            TextFieldStructure("f-text", "Note", FieldType.TEXT, true, 1, "", false), emptyList(), emptyList(), "clean"
        )
        // The last flag of this structure is true, marking it disabled, and the field is expected
        // to be left out of the values entirely.
        val disabled = FieldsEditForm.IntegerField(
            IntegerFieldStructure("f-int", "Count", FieldType.INT, false, 2, "", true), emptyList(), emptyList(), "5"
        )
        // A multiple-choice list with two selected options; the option with id "-1" is expected
        // not to reach the request.
        val list = FieldsEditForm.ListField(
            ListFieldStructure("f-list", "Pick", FieldType.LIST, false, 3, "", false, multiple = true, options = emptyList()),
            emptyList(), emptyList(), listOf(ListOptionStructure("-1", "Other", 0), ListOptionStructure("o1", "One", 1))
        )
        val form = ChecklistEditForm(
            "chk1", "Kitchen", 1,
            partitions = listOf(ChecklistEditForm.PartitionStructure("s1", "S", 1, listOf(text, disabled, list), type = SectionType.STEP)),
            stages = emptyList(),
            fieldsAdditions = listOf(
                ChecklistEditForm.FieldAdditions(
                    "f-text", "l1", "see photo", listOf("ph1"),
                    CorrectiveActionData("Wash", Instant.parse("2026-03-02T10:00:00Z"), listOf("pos1"), "wash it", listOf("pos2"), listOf("ph2")),
                    weightData = null
                )
            )
        )

        // The request is turned into a Gson JSON tree, and its values array is read as a list of
        // objects.
        val values = gson.toJsonTree(mapper.toCheckDataRequest(form)).asJsonObject.getAsJsonArray("values").map { it.asJsonObject }

        // Only two of the three fields appear, in partition order, because the disabled integer
        // field is dropped.
        assertEquals(listOf("f-text", "f-list"), values.map { it.getAsJsonObject("fieldValue")["id"].asString })
        val first = values[0]
        assertEquals("text", first.getAsJsonObject("fieldValue")["type"].asString)
        assertEquals("clean", first.getAsJsonObject("fieldValue").getAsJsonObject("value").getAsJsonObject("text")["value"].asString)
        assertEquals("see photo", first["comment"].asString)
        assertEquals("ph1", first.getAsJsonArray("photos")[0].asString)
        val action = first.getAsJsonObject("corrective_action")
        assertEquals("Wash", action["title"].asString)
        assertEquals("wash it", action["text"].asString)
        // Only the prefix is compared, so the check holds whatever fraction or zone suffix the
        // date formatting adds.
        assertTrue(action["deadline"].asString.startsWith("2026-03-02T10:00:00"))
        assertEquals("pos1", action.getAsJsonArray("responsible_employee_positions")[0].asString)
        assertEquals("pos2", action.getAsJsonArray("notification_employee_positions")[0].asString)
        // Corrective-action photos go out as objects with an id, while the field's own photos
        // above are plain strings.
        assertEquals("ph2", action.getAsJsonArray("photos")[0].asJsonObject["id"].asString)
        val listValue = values[1].getAsJsonObject("fieldValue").getAsJsonObject("value").getAsJsonObject("list").getAsJsonArray("value")
        assertEquals(1, listValue.size())
        // Of the options -1 and o1, only o1 is sent.
        assertEquals("o1", listValue[0].asJsonObject["id"].asString)
        // The list field has no fieldsAdditions entry, so no corrective_action key is written for
        // it; Gson skips null fields by default.
        assertFalse(values[1].has("corrective_action"))
    }

    @Test
    fun createCheckRequestCarriesScheduleDeadlineAndNotificationRule() {
        // Local helper that runs toPostCheckRequest with a fixed title, template and position
        // lists. Only the schedule and the optional notification, given as amount and unit, vary
        // between calls.
        fun request(data: PeriodicityData, notify: Pair<Int, NotificationTimeBeforeType>?): JsonObject =
            gson.toJsonTree(mapper.toPostCheckRequest("Morning", "tpl1", listOf("pos1"), listOf("pos2"), notify, data)).asJsonObject

        // Every two weeks on Monday and Wednesday, four times, with a notification two hours
        // ahead.
        val weekly = request(
            PeriodicityData(
                periodicity = NotificationPeriodicity.WEEKLY, startDate = Instant.parse("2026-03-02T08:00:00Z"),
                repeatInterval = "2", repetitionQuantity = "4", repetitionByWeek = RepetitionByWeek.SPECIFIC_DAY_OF_WEEK,
                daysOfWeek = listOf(WeekDay.MONDAY, WeekDay.WEDNESDAY), periodicityDescription = "every 2 weeks"
            ),
            2 to NotificationTimeBeforeType.HOUR
        )
        assertEquals("tpl1", weekly["template_id"].asString)
        assertEquals("every 2 weeks", weekly["periodicity_description"].asString)
        assertEquals("pos1", weekly.getAsJsonArray("responsible_employee_positions")[0].asString)
        assertEquals("pos2", weekly.getAsJsonArray("overdue_employee_positions")[0].asString)
        // repetitionQuantity "4" is sent as the integer least of the deadline rule.
        assertEquals(4, weekly.getAsJsonObject("deadline_rule")["least"].asInt)
        assertTrue(weekly["start_date"].asString.startsWith("2026-03-02T08:00:00"))
        // A notification of 2 HOUR gives an object whose only key is hours, set to 2.
        assertEquals(setOf("hours"), weekly.getAsJsonObject("notification_rule").keySet())
        assertEquals(2, weekly.getAsJsonObject("notification_rule")["hours"].asInt)
        val w = weekly.getAsJsonObject("periodicity").getAsJsonObject("weekly")
        assertEquals(2, w["step"].asInt)
        // Monday and Wednesday are sent as the day numbers 1 and 3, counting Monday as 1.
        assertEquals(listOf(1, 3), w.getAsJsonObject("interval").getAsJsonObject("days_of_week").getAsJsonArray("value").map { it.asInt })
        // Choosing specific weekdays leaves out the any_day flag.
        assertFalse(w.getAsJsonObject("interval").has("any_day"))

        // Every third month on day 15, with no notification.
        val monthly = request(
            PeriodicityData(
                periodicity = NotificationPeriodicity.MONTHLY, repeatInterval = "3", dayOfMonth = "15",
                repetitionByMonth = RepetitionByMonth.SPECIFIC_DAY_OF_MONTH
            ),
            null
        )
        val interval = monthly.getAsJsonObject("periodicity").getAsJsonObject("monthly").getAsJsonObject("interval")
        assertEquals(15, interval.getAsJsonObject("days_of_month")["day"].asInt)
        assertEquals(3, interval.getAsJsonObject("days_of_month")["step"].asInt)
        assertFalse(interval.has("any_day"))
        // A null notification pair writes no notification_rule key at all.
        assertFalse(monthly.has("notification_rule"))
        // ANY_DAY_OF_MONTH instead sets any_day to true in the monthly interval.
        val anyDay = request(PeriodicityData(NotificationPeriodicity.MONTHLY, repetitionByMonth = RepetitionByMonth.ANY_DAY_OF_MONTH), null)
        assertTrue(anyDay.getAsJsonObject("periodicity").getAsJsonObject("monthly").getAsJsonObject("interval")["any_day"].asBoolean)
    }

    @Test
    fun aDoubleFieldLeftEmptyStaysEmptyInItsCorrectiveAction() {
        // The check value of this double field is an empty object, meaning nothing was entered.
        val response = gson.fromJson(
            """{"field":{"field":{"id":"f-d","name":"Temp","type":"double","required":false,"position":1,
            "properties":{"double":{"decimal_places":1}},"disabled":false,"readonly":false,"description":""}},
            "check_value":{"fieldValue":{"id":"f-d","type":"double","value":{}},"comment":"","photos":[]}}""",
            GetFieldCorrectiveActionResponse::class.java
        )
        val field = mapper.toCorrectiveActionFieldData(response, 3).field as FieldsEditForm.DoubleField
        // An empty value is kept as null rather than turned into a number such as 0.
        assertNull(field.value)
    }
}
