/*
 * Runs TaskRepositoryImpl against a BackendServer through the same Retrofit and OkHttp chain that
 * NetworkModule builds for the app. Each test calls repository(), which points NetworkModule's
 * base URL property at the running server before building the client; tearDown clears that
 * property and stops the server. Tokens come from a UserRepository fake that answers getFreshToken
 * with the server's access token for the given user id. The tests check cursor paging, the request
 * paths the server recorded, and the domain model each task module maps to.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qcheck.backend.BackendServer
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfigImpl
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.interceptors.ErrorInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.HeaderInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.SentryHeaderInterceptor
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper
import ru.prilatia.quality.mobile.core.data.mappers.main_tasks.MainTasksMapper
import ru.prilatia.quality.mobile.core.data.repositories.tasks.TaskRepositoryImpl
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.CorrectiveActionTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.UsualTaskModel
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.misc.LocaleHelper
import ru.prilatia.quality.mobile.testutil.fake

@RunWith(RobolectricTestRunner::class)
class TaskRepositoryImplTest {

    /**
     * Started as a field initialiser, and JUnit creates a new instance for each test method, so
     * each test gets its own server and its own request log.
     */
    private val backend = BackendServer.start()

    @After
    fun tearDown() {
        // The system property is global to the JVM, so it is cleared here rather than left
        // pointing at a stopped server for the next test.
        System.clearProperty(NetworkModule.BACKEND_PROPERTY)
        backend.stop()
    }

    private fun repository(userId: String): TaskRepositoryImpl {
        // Set before any NetworkModule provider runs, so the base URL is in place when the
        // Retrofit instance is built below.
        System.setProperty(NetworkModule.BACKEND_PROPERTY, backend.baseUrl)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dataStore = UserDataStore(context)
        val analytics = fake<AnalyticsRepository>()
        val module = NetworkModule()
        val gson = module.provideGson()
        val retrofit = module.provideRetrofit(
            module.provideOkHttpClient(
                module.provideLoggingInterceptor(),
                ErrorInterceptor(analytics),
                HeaderInterceptor(LocaleHelper(dataStore, QcheckBuildConfigImpl()), LanguageMapper()),
                SentryHeaderInterceptor(),
            ),
            module.provideGsonConverterFactory(gson),
        )
        // The lambda returns a Jwt only for getFreshToken and null for any other name, so this
        // collaborator supplies nothing to the repository but the token.
        val users = fake<UserRepository> { name, _ ->
            if (name == "getFreshToken") Jwt(backend.accessToken(userId)) else null
        }
        return TaskRepositoryImpl(users, module.provideTasksApi(retrofit), MainTasksMapper(), dataStore)
    }

    @Test
    fun sectionIsCountedAndPagedWithTheCursorOfEachPage() = runBlocking {
        val repository = repository("u-chef")

        // The TODAY section seeded for u-chef holds 4 tasks, and the paging arithmetic below
        // depends on that count.
        assertEquals(4, repository.getTasksCount(MainTaskSectionType.TODAY))
        // With a page size of 3, the first page returns 3 tasks and a cursor; passing that cursor
        // back returns the remaining 1 task and a null cursor, which marks the end.
        val (first, cursor) = repository.getTasksBySection(MainTaskSectionType.TODAY, 3, null)
        val (second, end) = repository.getTasksBySection(MainTaskSectionType.TODAY, 3, cursor)

        assertEquals(listOf(3, 1), listOf(first.size, second.size))
        assertEquals(null, end)
        // Four distinct ids across both pages show that the cursor moves forward instead of
        // repeating tasks.
        assertEquals(4, (first + second).map { it.taskId }.distinct().size)
        // Exactly three requests are expected: the count call and two page calls, and no other
        // request reaches the server during the test.
        assertEquals(
            listOf("/api/v3/tasks/main/today/count", "/api/v3/tasks/main/today", "/api/v3/tasks/main/today"),
            backend.requests.map { it.path },
        )
        // The cursor is sent as a query parameter of the second page request, as a single value
        // equal to the one returned with the first page.
        assertEquals(listOf(cursor), backend.requests.last().query["cursor"])
    }

    @Test
    fun eachModuleMapsToItsTaskModel() = runBlocking {
        // A page size of 20 takes in the whole 4-task TODAY section, so no cursor is followed
        // here.
        val chef = repository("u-chef")
        val today = chef.getTasksBySection(MainTaskSectionType.TODAY, 20, null).first
        // single() also asserts that TODAY holds exactly one task mapped to UsualTaskModel.
        val logbook = today.filterIsInstance<UsualTaskModel>().single()
        assertEquals(listOf("TODAY", "Fridge: Fridge 1", "lb-fridge"), listOf(logbook.sectionType, logbook.completionCriterias, logbook.logbookId))
        // A checklist with stages still open maps to IncompleteChecklistTaskModel, which carries
        // the next stage to fill and the stage titles in taskInfo.
        val stage = today.filterIsInstance<IncompleteChecklistTaskModel>().single()
        assertEquals(listOf("st-open-sign", "signature", "Preparation"), listOf(stage.nextStageId, stage.nextStageType, stage.taskInfo!!.single().stageTitle))
        // Incomplete checklist tasks are excluded explicitly, which leaves two plain checklist
        // tasks whose id equals their taskId.
        assertEquals(2, today.count { it is ChecklistTaskModel && it !is IncompleteChecklistTaskModel && it.id == it.taskId })

        // The cast and single() together require RECORD to hold exactly one task, and it must be
        // an IncompleteTaskModel.
        val record = chef.getTasksBySection(MainTaskSectionType.RECORD, 20, null).first.single() as IncompleteTaskModel
        assertEquals(listOf("le-dough-1", "ls-check", "record"), listOf(record.entryId, record.nextStageId, record.sectionType))

        val cook = repository("u-cook")
        val timer = cook.getTimerTasksShort().first() as TimerTaskModel
        // The expected end time is read from server state and truncated to milliseconds, so that
        // it compares equal to the instant parsed from the model's date string.
        val end = backend.inspect { it.entries.getValue("le-dough-1").values.getValue("ld-proof").timerEnd!!.truncatedTo(ChronoUnit.MILLIS) }
        assertEquals(listOf("le-dough-1", "ls-check"), listOf(timer.logbookEntryId, timer.logbookStageEntryId))
        assertEquals(end, Instant.parse(timer.date))
        // Both time differences must be present for this timer, and the created-at difference must
        // be the larger one.
        assertTrue(timer.createdAtTimeDifference!! > timer.wentOffTimeDifference!!)
        val action = cook.getTasksBySection(MainTaskSectionType.CORRECTIVE_ACTION, 20, null).first.single() as CorrectiveActionTaskModel
        assertEquals(listOf("ca-waste", "Hygiene audit — Kitchen"), listOf(action.actionId, action.checkName))
    }
}
