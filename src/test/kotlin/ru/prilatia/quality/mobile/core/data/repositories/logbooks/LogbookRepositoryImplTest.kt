/*
 * Drives the deferred path for logbook entries from start to finish. A form is built from a
 * logbook structure fetched from BackendServer, filled in, saved as a blank in an in-memory Room
 * database, and then sent by SendLogbookFormsUseCase. The server state is then checked for the one
 * new entry. UserRepositoryImpl is real here, not a fake, so requests are authorised by the access
 * token written to UserDataStore before the first call. The server, the database and the base URL
 * property are set up per test instance and undone in tearDown.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qcheck.backend.BackendServer
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfigImpl
import ru.prilatia.quality.mobile.core.data.datastore.CacheUpdateDataStore
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.datastore.UserSignatureDataStore
import ru.prilatia.quality.mobile.core.data.interceptors.ErrorInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.HeaderInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.SentryHeaderInterceptor
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper
import ru.prilatia.quality.mobile.core.data.mappers.logbook.IncompleteLogbookMapper
import ru.prilatia.quality.mobile.core.data.mappers.logbook.LogbookEntryBlankMapper
import ru.prilatia.quality.mobile.core.data.mappers.logbook.LogbookNetworkMapper
import ru.prilatia.quality.mobile.core.data.mappers.profile.ProfileMapper
import ru.prilatia.quality.mobile.core.data.memorystore.MemoryStorage
import ru.prilatia.quality.mobile.core.data.network.ErrorParser
import ru.prilatia.quality.mobile.core.data.repositories.UserRepositoryImpl
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase
import ru.prilatia.quality.mobile.core.di.modules.DataModule
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.ListFieldStructure
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.FormSendingStatus
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendLogbookFormsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendMySignatureIfNeededUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.SaveLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.misc.LocaleHelper

@RunWith(RobolectricTestRunner::class)
class LogbookRepositoryImplTest {

    private val backend = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * In-memory so no blank survives the test; main-thread queries are allowed because the Room
     * calls run on the test thread under runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, QCheckDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BACKEND_PROPERTY)
        backend.stop()
        db.close()
    }

    /**
     * A filled entry is kept as a local blank (its form state as JSON in Room) and sent later: the
     * values the user entered reach the backend as the entry's values.
     */
    @Test
    fun savedEntryBlankIsSentLaterWithItsValues() = runBlocking {
        // Set inside the test before NetworkModule builds the client, since this class has no
        // helper that does it.
        System.setProperty(NetworkModule.BACKEND_PROPERTY, backend.baseUrl)
        val analytics = object : AnalyticsRepository {
            override fun sendReport(message: String?, sentryLevel: SentryLevel) = Unit
            override fun setUserId(userId: String) = Unit
            override fun sendUiLog(category: String, message: String) = Unit
            override fun sendErrorLog(message: String) = Unit
            override fun sendCommonLog(message: String) = Unit
            override fun sendNavigationLog(from: String, to: String) = Unit
        }
        val dataStore = UserDataStore(context)
        val module = NetworkModule()
        val gson = module.provideGson()
        // The Json from DataModule is shared by both logbook mappers and the repository, while
        // Retrofit keeps the Gson from NetworkModule.
        val json = DataModule().provideJson()
        val retrofit = module.provideRetrofit(
            module.provideOkHttpClient(
                module.provideLoggingInterceptor(),
                ErrorInterceptor(analytics),
                HeaderInterceptor(LocaleHelper(dataStore, QcheckBuildConfigImpl()), LanguageMapper()),
                SentryHeaderInterceptor(),
            ),
            module.provideGsonConverterFactory(gson),
        )
        // The logout lambda throws AssertionError, so a logout anywhere in the sending path fails
        // the test.
        val users = UserRepositoryImpl(
            dataStore, UserSignatureDataStore(context), { throw AssertionError() }, MemoryStorage(),
            module.provideAccountApi(retrofit), module.provideSignatureApi(retrofit), module.provideFilesApi(retrofit),
            module.provideOAuthApi(retrofit), module.providePushApi(retrofit), ProfileMapper(LanguageMapper()),
            LanguageMapper(), ErrorParser(gson),
        )
        val repository = LogbookRepositoryImpl(
            db, module.provideLogbookApi(retrofit), module.provideFilesApi(retrofit),
            module.provideFormulaCalculationApi(retrofit), LogbookNetworkMapper(json), LogbookEntryBlankMapper(json),
            users, IncompleteLogbookMapper(), CacheUpdateDataStore(context), ErrorParser(gson), json, dataStore,
        )
        // Stored before the first request so that calls are made as u-cook, whom the server later
        // records as createdBy.
        dataStore.setAccessToken(backend.accessToken("u-cook"))
        // Entry ids that exist before the send, used later to pick out the single entry the send
        // creates.
        val seededEntries = backend.inspect { it.entries.keys.toSet() }

        val structure = repository.getLogbookStructure("lb-fridge", null, null)
        val createForm = CreateLogbookFormUseCase(context)
        // Each field is updated by structure id, and fields with other ids stay as
        // CreateLogbookFormUseCase built them. Numbers go in as strings, and the list field keeps
        // only option opt-f2 from the structure's options.
        val form = createForm(structure).let { form ->
            form.copy(fields = form.fields.map { field ->
                when (field.structure.id) {
                    "lf-fridge" -> field.update((field.structure as ListFieldStructure).options.filter { it.id == "opt-f2" })
                    "lf-temp" -> field.update("3.5")
                    "lf-doors" -> field.update("2")
                    "lf-ok" -> field.update(true)
                    "lf-note" -> field.update("door sealed")
                    else -> field
                }
            })
        }
        // Saves the filled form as blank-1 for lb-fridge; nothing has been sent to the server at
        // this point.
        SaveLogbookFormStateUseCase(users, repository)("blank-1", "lb-fridge", null, form)

        // Sending takes blank ids, restores each form through RestoreLogbookFormStateUseCase and
        // emits a status per blank; toList waits for the whole flow to finish.
        val results = SendLogbookFormsUseCase(
            repository,
            RestoreLogbookFormStateUseCase(createForm),
            SendMySignatureIfNeededUseCase(users),
            AnalyticsUseCase(users, analytics),
        )(listOf("blank-1"), null, null).toList()

        assertEquals(listOf(FormSendingStatus.Success), results.map { it.status })
        // A blank that was sent successfully no longer exists in Room.
        assertNull(repository.getLogbookEntryBlank("blank-1"))
        backend.inspect { state ->
            val entry = state.entries.values.single { it.id !in seededEntries }
            assertEquals("lb-fridge" to "u-cook", entry.logbookId to entry.createdBy)
            assertEquals(listOf("opt-f2"), entry.values["lf-fridge"]?.options?.map { it.id })
            // Number fields entered as "3.5" and "2" arrive at the server as the doubles 3.5 and
            // 2.0.
            assertEquals(3.5, entry.values["lf-temp"]?.number)
            assertEquals(2.0, entry.values["lf-doors"]?.number)
            assertEquals(true, entry.values["lf-ok"]?.bool)
            assertEquals("door sealed", entry.values["lf-note"]?.text)
        }
        // The blank was found in Room and posted once, under its own id as idempotency key.
        assertEquals(
            listOf("blank-1"),
            backend.requests("POST", "/api/v1/logbooks/{id}/entries").map { it.headers["idempotency-key"] },
        )
    }
}
