/*
 * Models speech recognition failures as a closed set of subtypes, each carrying the raw integer
 * code, so callers can branch on the kind of failure and still log the original value.
 */
package ru.prilatia.quality.mobile.core.domain.speech

sealed class SpeechRecognitionError(open val code: Int) {

    data class NoMatch(override val code: Int) : SpeechRecognitionError(code)
    data class Unknown(override val code: Int) : SpeechRecognitionError(code)
    data class Unavailable(override val code: Int) : SpeechRecognitionError(code)
    data class PermissionDenied(override val code: Int) : SpeechRecognitionError(code)
    data class Busy(override val code: Int) : SpeechRecognitionError(code)
    data class LanguageNotSupported(override val code: Int) : SpeechRecognitionError(code)
}
