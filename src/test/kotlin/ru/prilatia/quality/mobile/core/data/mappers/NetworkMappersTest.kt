/*
 * Feeds backend JSON parsed by Gson into ProfileMapper, AIExpertMapper and NotificationsMapper and
 * checks the domain models they produce. It covers the defaults for missing profile values and the
 * signature file taken from a separate response. It also covers AI message roles, clarification
 * steps and proposal order, and how a stage notification's data decides its type, its flags and
 * its extended info.
 */
package ru.prilatia.quality.mobile.core.data.mappers

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.prilatia.quality.mobile.core.data.mappers.ai_expert.AIExpertMapper
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper
import ru.prilatia.quality.mobile.core.data.mappers.notifications.NotificationsMapper
import ru.prilatia.quality.mobile.core.data.mappers.profile.ProfileMapper
import ru.prilatia.quality.mobile.core.data.network.data.account.GetProfileResponse
import ru.prilatia.quality.mobile.core.data.network.data.notifications.GetNotificationsResponse
import ru.prilatia.quality.mobile.core.di.modules.DataModule
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertDialogueDetailDto
import ru.prilatia.quality.mobile.core.data.network.data.signature.GetMySignatureResponse
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessageRole
import ru.prilatia.quality.mobile.core.domain.profile.Profile

class NetworkMappersTest {

    private val gson = Gson()

    @Test
    fun profileFromNetworkFillsDefaultsAndTakesTheSignatureFile() {
        // The timezone's title and hours are null here, so the asserts below show the defaults the
        // mapper fills in.
        val dto = gson.fromJson(
            """{"id":"u1","first_name":"Ann","middle_name":"","last_name":"Lee","role":"owner",
               "employee_positions":[{"id":"p1","title":"Cook"}],
               "organization":{"id":"o1","name":"Org","timezone":{"id":"tz","title":null,"hours":null}}}""",
            GetProfileResponse::class.java
        )
        val signature = gson.fromJson("""{"signature":{"id":"s1","user_id":"u1","file_id":"f1"}}""", GetMySignatureResponse::class.java)

        val profile = ProfileMapper(LanguageMapper()).toProfile(dto, signature)

        assertEquals(listOf(Profile.Positions("p1", "Cook")), profile.employeePositions)
        // A null timezone title becomes an empty string, and null hours become 3.
        assertEquals("", profile.timezoneTitle)
        assertEquals(3, profile.organizationTimeZone)
        assertEquals("f1", profile.signatureFileId)
        // Without a signature response the profile has no signature file id.
        assertNull(ProfileMapper(LanguageMapper()).toProfile(dto, null).signatureFileId)
    }

    @Test
    fun aiHistoryMessageRolesDocumentStepsAndProposalOrder() {
        val dto = gson.fromJson(
            """{"id":"c1","title":"t","messages":[
                {"role":"assistant","md":"answer","aborted":false,
                 "checklist_proposals":[{"draft":{"title":"C"}}],"logbook_proposals":[{"draft":{"title":"L"}}]},
                {"role":"user","md":"ignored","step":{"kind":"documents","question":"q"}}]}""",
            AIExpertDialogueDetailDto::class.java
        )

        // Destructuring takes the first two mapped messages: the assistant reply, then the user
        // message with the documents step.
        val (assistant, documents) = AIExpertMapper().mapToDialogueDetail(dto).messages

        assertEquals(AIExpertMessageRole.ASSISTANT, assistant.role)
        assertEquals("answer", assistant.text)
        // Logbook proposals come before checklist proposals, even though the JSON lists the
        // checklist proposal first.
        assertEquals(listOf("L", "C"), assistant.proposals.map { it.title })
        assertEquals(AIExpertMessageRole.USER, documents.role)
        // A message with a step counts as a clarification. Its md text "ignored" is replaced by an
        // empty string, and its proposals list is empty.
        assertEquals("", documents.text)
        assertTrue(documents.isClarification)
        assertEquals("documents", documents.clarificationStep?.kind)
        assertTrue(documents.proposals.isEmpty())
    }

    @Test
    fun stageNotificationTakesItsNextStageTypeAndKeepsTheExtendedInfo() {
        val response = gson.fromJson(
            """{"notifications":[{"id":"n1","type":"stage_event","title":"t","body":"b","is_read":false,
               "created_at":"2024-05-01T10:00:00Z","data":{"next_stage_type":"signature","severity":"critical",
               "logbook_id":"l1","logbook_entry_id":"e1","next_stage_id":"s2","is_completed":"true",
               "system":"{\"field_name\":\"Due\",\"field_value\":\"01.05\",\"field_type\":\"datetime\"}"}}]}""",
            GetNotificationsResponse::class.java
        )
        // The mapper is built with the Json that DataModule provides.
        val mapper = NotificationsMapper(DataModule().provideJson())

        val entity = mapper.mapDtoToNotificationEntityList(response, "u1").single()
        // A stage_event whose next_stage_type is signature is stored with type logbook_signature.
        assertEquals("logbook_signature", entity.type)
        val model = mapper.mapToNotificationModel(entity)

        assertEquals(NotificationType.LOGBOOK_SIGNATURE, model.type)
        assertTrue(model.isCritical)
        // is_completed arrives as the string "true" and is mapped to the Boolean true. Severity
        // critical sets isCritical.
        assertEquals(true, model.isCompleted)
        assertEquals("e1", model.entryId)
        assertEquals("s2", model.nextStageId)
        // The system value is itself a JSON string. Its datetime field gives dateData, with
        // field_name as text and field_value as date.
        assertEquals("Due", model.extendedInfo?.dateData?.text)
        assertEquals("01.05", model.extendedInfo?.dateData?.date)
        // Data that is not JSON leaves extendedInfo null instead of making the mapping fail.
        assertNull(mapper.mapToNotificationModel(entity.copy(data = "not json")).extendedInfo)
    }
}
