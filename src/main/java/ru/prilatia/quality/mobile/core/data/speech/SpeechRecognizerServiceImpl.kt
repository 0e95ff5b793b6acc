/*
 * Wraps the platform SpeechRecognizer as a one-shot transcription session in Russian.
 * startTranscribing ends any earlier session, stores the three callbacks, creates a recognizer and
 * starts listening with partial results enabled. A generation counter ties each listener to the
 * session that created it, and stopTranscribing bumps that counter, so events from a destroyed or
 * replaced recognizer are dropped. A session ends on its first final result or error. The saved
 * callback is invoked only after the state has been cleared, so a callback may start a new session
 * without it being torn down afterwards.
 */
package ru.prilatia.quality.mobile.core.data.speech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.speech.SpeechRecognitionError
import ru.prilatia.quality.mobile.core.domain.speech.SpeechRecognizerService

class SpeechRecognizerServiceImpl @Inject constructor(
    @param:ApplicationContext private val context: Context
) : SpeechRecognizerService {

    private var recognizer: SpeechRecognizer? = null
    /**
     * Incremented by every stop and every start, and each listener compares its captured value
     * with it. Example: the counter starts at 0, and the first start stops to 1 and runs as 2. A
     * second start stops to 3 and runs as 4, so listener 2 ignores any event that arrives late.
     */
    private var generation = 0
    /**
     * These callbacks belong to the current session and are null while no session is running.
     */
    private var onPartialResult: ((String) -> Unit)? = null
    private var onFinalResult: ((String) -> Unit)? = null
    private var onFailure: ((SpeechRecognitionError) -> Unit)? = null

    override fun isAvailable(): Boolean {
        return SpeechRecognizer.isRecognitionAvailable(context)
    }

    override fun startTranscribing(
        onPartialResult: (String) -> Unit,
        onFinalResult: (String) -> Unit,
        onFailure: (SpeechRecognitionError) -> Unit
    ) {
        // Ending the previous session first destroys its recognizer and invalidates its listener
        // before the new state is stored.
        stopTranscribing()
        // Derived from the counter that stopTranscribing has already bumped, so this value is
        // always the newest.
        val currentGeneration = generation + 1

        generation = currentGeneration
        this.onPartialResult = onPartialResult
        this.onFinalResult = onFinalResult
        this.onFailure = onFailure

        // The callbacks are stored before this check so that fail can report unavailability
        // through onFailure; the generation matches, so fail does not drop it.
        if (!isAvailable()) {
            fail(SpeechRecognitionError.Unavailable(RECOGNIZER_NOT_AVAILABLE_ERROR_CODE), currentGeneration)
            return
        }

        val localRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer = localRecognizer
        localRecognizer.setRecognitionListener(listener(currentGeneration))

        startListening(localRecognizer)
    }

    /**
     * Also called internally when a session ends. Bumping the generation first makes any event
     * still queued for the old listener a no-op. With no session running, it only increments the
     * counter and nulls fields that are already null.
     */
    override fun stopTranscribing() {
        generation += 1
        recognizer?.stopListening()
        recognizer?.destroy()
        recognizer = null
        onPartialResult = null
        onFinalResult = null
        onFailure = null
    }

    private fun startListening(speechRecognizer: SpeechRecognizer) {
        // Uses the free-form model, a fixed ru-RU language and partial results, so
        // onPartialResults fires while the user is still speaking.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, LOCALE_RU)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        }
        speechRecognizer.startListening(intent)
    }

    private fun listener(currentGeneration: Int): RecognitionListener = object : RecognitionListener {

        override fun onResults(results: Bundle) {
            if (generation != currentGeneration) return

            val text = extractText(results)
            // The callback is read before stopTranscribing clears it. A null text ends the session
            // without calling anything.
            val callback = onFinalResult
            stopTranscribing()
            if (text != null) callback?.invoke(text)
        }

        override fun onPartialResults(partialResults: Bundle) {
            if (generation != currentGeneration) return

            // Partial results leave the session running.
            extractText(partialResults)?.let { onPartialResult?.invoke(it) }
        }

        override fun onError(error: Int) {
            if (generation != currentGeneration) return

            fail(mapError(error), currentGeneration)
        }

        override fun onReadyForSpeech(params: Bundle) = Unit

        override fun onBeginningOfSpeech() = Unit

        override fun onRmsChanged(rmsdB: Float) = Unit

        override fun onBufferReceived(buffer: ByteArray) = Unit

        override fun onEndOfSpeech() = Unit

        override fun onEvent(eventType: Int, params: Bundle) = Unit
    }

    /**
     * Only the first entry of the recognition list is used. The result is null if the key is
     * absent or the list is empty.
     */
    private fun extractText(bundle: Bundle): String? {
        val results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        return results?.firstOrNull()
    }

    /**
     * Checked again here because fail is also called directly from startTranscribing, and a
     * repeated failure for an ended session must be dropped.
     */
    private fun fail(error: SpeechRecognitionError, currentGeneration: Int) {
        if (generation != currentGeneration) return

        val callback = onFailure
        stopTranscribing()
        callback?.invoke(error)
    }

    /**
     * No-match and speech-timeout both become NoMatch, and the two language codes become
     * LanguageNotSupported. Every other code becomes Unknown and keeps the raw value.
     */
    private fun mapError(code: Int): SpeechRecognitionError {
        return when (code) {
            SpeechRecognizer.ERROR_NO_MATCH,
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> SpeechRecognitionError.NoMatch(code)
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> SpeechRecognitionError.Busy(code)
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> SpeechRecognitionError.PermissionDenied(code)
            SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE,
            SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED -> SpeechRecognitionError.LanguageNotSupported(code)
            else -> SpeechRecognitionError.Unknown(code)
        }
    }

    private companion object {
        const val LOCALE_RU = "ru-RU"
        const val RECOGNIZER_NOT_AVAILABLE_ERROR_CODE = 999
    }
}
