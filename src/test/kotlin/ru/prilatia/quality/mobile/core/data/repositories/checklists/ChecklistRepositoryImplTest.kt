/*
 * Runs ChecklistRepositoryImpl against a BackendServer and an in-memory Room database, both
 * created per test instance and closed in tearDown. repository() points NetworkModule's base URL
 * property at the server, builds the Retrofit APIs the repository needs, and gets tokens from a
 * UserRepository fake that answers only getFreshToken. One test writes a check through
 * postChecklistData and reads it back with getCheckData; the other reads the stages and formula
 * inputs of a template.
 */
package ru.prilatia.quality.mobile.core.data.repositories.checklists

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qcheck.backend.BackendServer
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfigImpl
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.interceptors.ErrorInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.HeaderInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.SentryHeaderInterceptor
import ru.prilatia.quality.mobile.core.data.mappers.checklists.ChecklistMapper
import ru.prilatia.quality.mobile.core.data.mappers.checklists.ChecklistNetworkMapper
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper
import ru.prilatia.quality.mobile.core.data.mappers.main_tasks.MainTasksMapper
import ru.prilatia.quality.mobile.core.data.network.ErrorParser
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaResultType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.ListFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.SectionType
import ru.prilatia.quality.mobile.core.domain.common.fields.TextFieldStructure
import ru.prilatia.quality.mobile.core.misc.LocaleHelper
import ru.prilatia.quality.mobile.core.misc.tryParse
import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData
import ru.prilatia.quality.mobile.testutil.fake

/** Filling in a check against the backend stand-in: values, comment and corrective action saved and read back. */
@RunWith(RobolectricTestRunner::class)
class ChecklistRepositoryImplTest {

    private val backend = BackendServer.start()
    /**
     * An in-memory database keeps nothing between tests; allowMainThreadQueries lets Room calls
     * made on the test thread under runBlocking get past Room's main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), QCheckDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BACKEND_PROPERTY)
        backend.stop()
        // The database belongs to this test instance alone, so closing it here affects no other
        // test.
        db.close()
    }

    private fun repository(userId: String): ChecklistRepositoryImpl {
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
        // The lambda returns a Jwt for getFreshToken and null for every other name, so the
        // repository gets only a token for the given user from this collaborator.
        val users = fake<UserRepository> { name, _ ->
            if (name == "getFreshToken") Jwt(backend.accessToken(userId)) else null
        }
        // The same analytics fake goes both to ErrorInterceptor and to the repository.
        return ChecklistRepositoryImpl(
            db, users, dataStore, module.provideChecklistApi(retrofit), module.provideTasksApi(retrofit),
            ChecklistNetworkMapper(), ChecklistMapper(), MainTasksMapper(), module.provideFormulaCalculationApi(retrofit),
            module.provideFilesApi(retrofit), ErrorParser(gson), analytics,
        )
    }

    @Test
    fun savedValuesCommentAndCorrectiveActionComeBackWithTheCheck() = runBlocking {
        val repository = repository("u-chef")
        // Read before anything is posted, so action is the seeded corrective action of f-h-waste,
        // which the form below sends back with a changed text.
        val action = repository.getCheckData("chk-kitchen").fields.single { it.id == "f-h-waste" }.correctiveAction!!
        assertEquals(listOf("Empty the waste bins", "pos-cook"), listOf(action.title, action.responsibleEmployees.single().id))

        // Only f-h-notes and f-h-waste are filled in. Their structures are built by hand with the
        // ids of the seeded fields, and the waste field's value is the single option opt-w-full.
        val notes = FieldsEditForm.TextField(
            TextFieldStructure("f-h-notes", "Remarks", FieldType.TEXT, false, 4, "", false), emptyList(), emptyList(), "Wiped down"
        )
        val waste = FieldsEditForm.ListField(
            ListFieldStructure("f-h-waste", "Waste bins", FieldType.LIST, false, 3, "", false, multiple = false, options = emptyList()),
            emptyList(), emptyList(), listOf(ListOptionStructure("opt-w-full", "Full", 3))
        )
        // The corrective action goes back as the edit form holds it (CreateChecklistFormUseCase), with a new text.
        val actionData = CorrectiveActionData(
            action.title, action.deadline.tryParse(), action.responsibleEmployees.map { it.id }, "Empty and wash them",
            action.notifyEmployees.map { it.id }, action.photosIds
        )
        // fieldsAdditions attaches the comment "bins full" and the corrective action to f-h-waste
        // by field id; weightData stays null.
        val form = ChecklistEditForm(
            "chk-kitchen", "Hygiene audit", 3,
            partitions = listOf(ChecklistEditForm.PartitionStructure("sec-h-general", "General", 1, listOf(notes, waste), type = SectionType.STEP)),
            stages = emptyList(),
            fieldsAdditions = listOf(ChecklistEditForm.FieldAdditions("f-h-waste", "l1", "bins full", correctiveActionData = actionData, weightData = null)),
        )

        repository.postChecklistData("chk-kitchen", form, null)

        // Fields are looked up by id in a second getCheckData call made after the post.
        val fields = repository.getCheckData("chk-kitchen").fields.associateBy { it.id }
        assertEquals("Wiped down", fields.getValue("f-h-notes").value.text?.value)
        assertEquals(listOf("opt-w-full"), fields.getValue("f-h-waste").value.list?.value?.map { it.id })
        assertEquals("bins full", fields.getValue("f-h-waste").comment)
        val saved = fields.getValue("f-h-waste").correctiveAction!!
        // The saved action keeps the id it was read with while carrying the new text, so the post
        // changed the existing action rather than creating another one.
        assertEquals(listOf(action.id, "Empty and wash them"), listOf(saved.id, saved.text))
        assertEquals(listOf("pos-cook"), saved.responsibleEmployees.map { it.id })
        // notifyEmployees comes back as pos-admin, the list sent unchanged from the first read.
        assertEquals(listOf("pos-admin"), saved.notifyEmployees.map { it.id })
    }

    @Test
    fun templateStructureKeepsStagesAndTheFormulasInputFields() = runBlocking {
        val structure = repository("u-chef").getChecklistTemplateStructure("tpl-opening", null, null)

        assertEquals(listOf("st-open-prep", "st-open-sign"), structure.stages.map { it.id })
        // The first stage has a single partition that holds these five fields in this order, with
        // the formula field among them.
        val fields = structure.stages.first().partitions.single().fields
        assertEquals(listOf("f-o-lights", "f-o-start", "f-o-end", "f-o-minutes", "f-o-cash"), fields.map { it.id })
        val formula = (fields.single { it.id == "f-o-minutes" } as ChecklistFormulaFieldStructure).formulaData!!
        // The formula field f-o-minutes names f-o-start and f-o-end as its inputs, both kept in
        // the same partition, and gives its result in minutes.
        assertEquals(listOf("f-o-start", "f-o-end"), formula.calculatedFields)
        assertEquals(FormulaResultType.MINUTES, formula.resultIn)
    }
}
