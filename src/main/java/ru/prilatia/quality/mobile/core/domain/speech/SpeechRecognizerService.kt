/*
 * Contract for a speech-to-text engine: partial text, final text and failures arrive through the
 * callbacks given to startTranscribing, and stopTranscribing ends the session.
 */
package ru.prilatia.quality.mobile.core.domain.speech

interface SpeechRecognizerService {

    fun isAvailable(): Boolean

    fun startTranscribing(
        onPartialResult: (String) -> Unit,
        onFinalResult: (String) -> Unit,
        onFailure: (SpeechRecognitionError) -> Unit
    )

    fun stopTranscribing()
}
