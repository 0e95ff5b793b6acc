/*
 * Sends all pending entries through PendingLogbookEntryListViewModel while the post for one of
 * them fails. The blanks flow acts as the local store: listenLogbookEntryBlankList returns it, and
 * saves and deletes rewrite it, so every change made by the send use case shows up in the view
 * model's list. Entry b's post throws NoInternetException. The test expects both entries posted in
 * order, only b left in the list and marked ERROR, and a final sending state. Because the sending
 * state and the list update separately, the test polls until both have settled.
 */
package ru.prilatia.quality.mobile.features.logbook.pending

import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookAdditions
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFormState
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.CreateLogbookFormUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendLogbookFormsUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.SendMySignatureIfNeededUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.ListenLogbookEntryBlanksByStatusUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase
import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.EntriesSendingState
import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.PendingLogbookEntryUI.SendingStatus
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list.PendingLogbookEntryListViewModel

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PendingLogbookEntryListViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Like a plain proxy fake, but it also passes the arguments. A method without parameters gets
     * null args, which become an empty array so answer always receives an array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * A PENDING entry whose logbook is "logbook-$id" with title as its name, no fields and no
     * images. createdAt serves as both the draft and the pending timestamp.
     */
    private fun blank(id: String, title: String, createdAt: Long) = LogbookEntryBlank(
        id = id, userId = "user-1", draftCreatedTimestamp = createdAt, pendingRequestCreatedTimestamp = createdAt,
        status = LogbookEntryBlank.Status.PENDING,
        formState = LogbookFormState(
            logbookId = "logbook-$id", autofillGroupId = null, fieldStatesMap = emptyMap(),
            additions = LogbookAdditions(),
            logbookStructure = LogbookStructure("logbook-$id", 1, title, emptyList(), false, false, true, emptyList(), null),
        ),
        imageList = emptyList(),
    )

    @Test
    fun sendAllSendsEachEntryAndMarksOnlyTheFailingOne() {
        // Entry a is created at 1 and b at 2.
        val blanks = MutableStateFlow(listOf(blank("a", "Fridge", 1L), blank("b", "Oven", 2L)))
        val posted = mutableListOf<String>()
        // Any repository method not answered here fails the test with "unexpected".
        val logbookRepository = fake<LogbookRepository> { name, args ->
            when (name) {
                "listenLogbookEntryBlankList" -> blanks
                "getLogbookEntryBlank" -> blanks.value.find { it.id == args[0] }
                "saveLogbookEntryBlank" -> {
                    val saved = args[0] as LogbookEntryBlank
                    // Replaces the saved blank in place, keeping the list order. A save for an id
                    // not in the list is dropped.
                    blanks.value = blanks.value.map { if (it.id == saved.id) saved else it }
                }
                "deleteLogbookEntryBlankById" -> blanks.value = blanks.value.filter { it.id != args[0] }
                "postLogbookEntry" -> {
                    // Records the first argument, which the assertion below expects to be the
                    // entry ids "a" and "b".
                    posted += args[0] as String
                    // Only b's post fails, with a no-internet error.
                    if (args[0] == "b") throw NoInternetException(null) else Unit
                }
                else -> error("unexpected $name")
            }
        }
        // URL-safe base64 of a JSON object with sub "user-1", used as the middle of a three-part
        // token so entries for "user-1" are listed.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"user-1"}""".toByteArray())
        // Only getJwt may be called.
        val userRepository = fake<UserRepository> { name, _ ->
            if (name == "getJwt") Jwt("e30.$payload.sig") else error("unexpected $name")
        }
        val analytics = AnalyticsUseCase(userRepository, fake<AnalyticsRepository> { _, _ -> Unit })
        val viewModel = PendingLogbookEntryListViewModel(
            ListenLogbookEntryBlanksByStatusUseCase(userRepository, logbookRepository),
            SendLogbookFormsUseCase(
                logbookRepository,
                RestoreLogbookFormStateUseCase(CreateLogbookFormUseCase(ApplicationProvider.getApplicationContext())),
                SendMySignatureIfNeededUseCase(userRepository),
                analytics,
            ),
            analytics,
        )
        // Asserted immediately: the unconfined Main dispatcher lets the view model collect the
        // flow during construction.
        assertEquals(listOf("Fridge", "Oven"), viewModel.uiState.value.pendingLogbookEntryList.map { it.logbookName })

        // Starts sending every listed entry.
        viewModel.onSendEntriesClick()
        // the sending state and the list each update on their own: wait for both
        fun rows() = viewModel.uiState.value.pendingLogbookEntryList.map { it.logbookEntryBlankId to it.sendingStatus }
        // Waits up to 10 s without failing on timeout, and the assertions below report any state
        // not reached.
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.uiState.value.entriesSendingState?.currentSendingEntryNumber != 3 ||
                rows() != listOf("b" to SendingStatus.ERROR)) &&
            System.currentTimeMillis() < deadline
        ) Thread.sleep(20)

        // Both entries were posted, a before b.
        assertEquals(listOf("a", "b"), posted)
        // The whole sending state is compared, not only the counter the loop waited for.
        assertEquals(EntriesSendingState(2, 2, 3, 1), viewModel.uiState.value.entriesSendingState)
        // a no longer appears, and b stays listed with ERROR.
        assertEquals(listOf("b" to SendingStatus.ERROR), rows())
    }
}
