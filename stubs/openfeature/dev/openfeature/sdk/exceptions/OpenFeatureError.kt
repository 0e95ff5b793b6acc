// Stand-in for dev.openfeature.sdk.exceptions.OpenFeatureError of the OpenFeature Kotlin SDK,
// which no registry serves. The errors a provider throws; the client turns them into error codes.
package dev.openfeature.sdk.exceptions

import dev.openfeature.sdk.ErrorCode

sealed class OpenFeatureError(override val message: String) : Exception(message) {
    abstract fun errorCode(): ErrorCode

    class GeneralError(message: String) : OpenFeatureError(message) {
        override fun errorCode() = ErrorCode.GENERAL
    }

    class FlagNotFoundError(flagKey: String) : OpenFeatureError("Could not find flag named: $flagKey") {
        override fun errorCode() = ErrorCode.FLAG_NOT_FOUND
    }

    class ParseError(message: String) : OpenFeatureError(message) {
        override fun errorCode() = ErrorCode.PARSE_ERROR
    }

    class TypeMismatchError(message: String) : OpenFeatureError(message) {
        override fun errorCode() = ErrorCode.TYPE_MISMATCH
    }

    class ProviderNotReadyError(message: String) : OpenFeatureError(message) {
        override fun errorCode() = ErrorCode.PROVIDER_NOT_READY
    }
}
