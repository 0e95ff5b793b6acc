/*
 * Drives AIExpertViewModel through a fake repository whose streamChat runs a scripted lambda
 * against the view model's event callback, so each test decides which stream events arrive,
 * whether the stream hangs, or whether it throws. Each test sets a draft and clicks send, then
 * polls the main looper with awaitMain until the reply settles. It then checks the resulting
 * messages, the cancelled flag or the error resource. Dictation reports itself unavailable, and
 * the build config and last constructor argument come from unused, so any unexpected non-Unit call
 * on them throws.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfig
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.ai_expert.AIExpertRepository
import ru.prilatia.quality.mobile.core.domain.ai_expert.AIExpertStreamException
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertChatRequest
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogueDetail
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialoguesPage
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessageRole
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertStreamEvent
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertUsage
import ru.prilatia.quality.mobile.core.domain.speech.SpeechRecognitionError
import ru.prilatia.quality.mobile.core.domain.speech.SpeechRecognizerService
import ru.prilatia.quality.mobile.core.misc.LocaleHelper
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.AIExpertViewModel
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models.AIExpertViewEvent
import ru.prilatia.quality.mobile.features.dashboard.awaitMain
import ru.prilatia.quality.mobile.features.dashboard.unused

@RunWith(RobolectricTestRunner::class)
class AIExpertViewModelTest {

    /**
     * Every chat request is recorded before the onEvent callback is handed to the stream lambda,
     * so a lambda that suspends or throws still leaves its request recorded; the other fetches
     * return default-constructed models.
     */
    private class FakeRepository(
        val stream: suspend (suspend (AIExpertStreamEvent) -> Unit) -> Unit,
    ) : AIExpertRepository {
        /**
         * Kept in call order; the first test reads it with single(), so exactly one stream call
         * must follow one send.
         */
        val requests = mutableListOf<AIExpertChatRequest>()
        override suspend fun fetchUsage() = AIExpertUsage()
        override suspend fun fetchDialogues(before: Long?) = AIExpertDialoguesPage()
        override suspend fun fetchDialogue(id: String) = AIExpertDialogueDetail()
        override suspend fun streamChat(
            request: AIExpertChatRequest,
            onEvent: suspend (AIExpertStreamEvent) -> Unit,
        ) {
            requests += request
            stream(onEvent)
        }
    }

    /**
     * isAvailable is false, and start and stop do nothing, so none of the recognition callbacks
     * ever fire.
     */
    private val noDictation = object : SpeechRecognizerService {
        override fun isAvailable() = false
        override fun startTranscribing(
            onPartialResult: (String) -> Unit,
            onFinalResult: (String) -> Unit,
            onFailure: (SpeechRecognitionError) -> Unit,
        ) = Unit
        override fun stopTranscribing() = Unit
    }

    /**
     * LocaleHelper is real, backed by a UserDataStore on the Robolectric application context; the
     * final argument's type is inferred from the constructor.
     */
    private fun viewModel(repository: AIExpertRepository) = AIExpertViewModel(
        repository,
        noDictation,
        LocaleHelper(UserDataStore(ApplicationProvider.getApplicationContext()), unused<QcheckBuildConfig>()),
        unused(),
    )

    /**
     * The draft is set before the send click, and the first test confirms the sent request carries
     * that draft as its message.
     */
    private fun AIExpertViewModel.ask(question: String) {
        obtainEvent(AIExpertViewEvent.OnDraftChanged(question))
        obtainEvent(AIExpertViewEvent.OnSendClicked())
    }

    @Test
    fun `streamed chunks build the answer and the final event completes it`() {
        // The two deltas add up to "Hello", but the final event's "Hello!" is what the assertions
        // expect, so the final answer replaces the streamed text.
        val repository = FakeRepository { onEvent ->
            onEvent(AIExpertStreamEvent(type = "delta", text = "Hel"))
            onEvent(AIExpertStreamEvent(type = "delta", text = "lo"))
            onEvent(AIExpertStreamEvent(type = "final", answer = "Hello!", suggestions = listOf("More")))
        }
        val viewModel = viewModel(repository)
        viewModel.ask("Hi")
        // Waits until the reply is no longer in progress before reading the messages.
        awaitMain { !viewModel.viewState.isReplying }

        val messages = viewModel.viewState.messages
        // Both deltas and the final event land in one assistant message rather than each adding a
        // message.
        assertEquals(listOf(AIExpertMessageRole.USER, AIExpertMessageRole.ASSISTANT), messages.map { it.role })
        assertEquals("Hello!", messages[1].text)
        assertEquals(listOf("More"), messages[1].suggestions)
        // single() fails if sending started no stream or more than one.
        assertEquals("Hi", repository.requests.single().message)

        // Without a final event the streamed text is the answer.
        val streamedOnly = viewModel(FakeRepository { onEvent ->
            onEvent(AIExpertStreamEvent(type = "delta", text = "Hel"))
            onEvent(AIExpertStreamEvent(type = "delta", text = "lo"))
        })
        streamedOnly.ask("Hi")
        awaitMain { !streamedOnly.viewState.isReplying }
        // With no final event the two deltas are joined: "Hel" + "lo" gives "Hello".
        assertEquals("Hello", streamedOnly.viewState.messages.last().text)
    }

    @Test
    fun `stop keeps the text received so far and marks the answer cancelled`() {
        // After one delta the stream suspends until its coroutine is cancelled, so the reply can
        // only end through stop.
        val viewModel = viewModel(FakeRepository { onEvent ->
            onEvent(AIExpertStreamEvent(type = "delta", text = "Partial"))
            awaitCancellation()
        })
        viewModel.ask("Hi")
        // Two messages means the assistant message exists, so the delta has arrived before stop is
        // sent.
        awaitMain { viewModel.viewState.messages.size == 2 }

        // Cancelling the reply makes awaitCancellation throw CancellationException inside the fake
        // stream.
        viewModel.obtainEvent(AIExpertViewEvent.OnStopClicked)
        awaitMain { !viewModel.viewState.isReplying }
        val answer = viewModel.viewState.messages.last()
        assertEquals("Partial", answer.text)
        assertTrue(answer.isCancelled)
    }

    @Test
    fun `a failed stream ends the reply with the message for its status`() {
        // The stream throws at once, before any event, with HTTP status 429.
        val viewModel = viewModel(FakeRepository { throw AIExpertStreamException.HttpStatus(429) })
        viewModel.ask("Hi")
        // Waits on the error, not on isReplying, then checks that the reply flag was cleared too
        // and that 429 maps to the limit message.
        awaitMain { viewModel.viewState.errorMessage != null }
        assertFalse(viewModel.viewState.isReplying)
        assertEquals(R.string.ai_expert_error_limit, viewModel.viewState.errorMessage)
    }
}
