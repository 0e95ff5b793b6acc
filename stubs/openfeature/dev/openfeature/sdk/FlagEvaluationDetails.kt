// Stand-in for dev.openfeature.sdk.FlagEvaluationDetails, ProviderEvaluation, ErrorCode and Reason
// of the OpenFeature Kotlin SDK, which no registry serves.
package dev.openfeature.sdk

data class FlagEvaluationDetails<T>(
    val flagKey: String,
    val value: T,
    val variant: String? = null,
    val reason: String? = null,
    val errorCode: ErrorCode? = null,
    val errorMessage: String? = null,
)

data class ProviderEvaluation<T>(
    val value: T,
    val variant: String? = null,
    val reason: String? = null,
    val errorCode: ErrorCode? = null,
    val errorMessage: String? = null,
)

enum class ErrorCode {
    PROVIDER_NOT_READY,
    FLAG_NOT_FOUND,
    PARSE_ERROR,
    TYPE_MISMATCH,
    GENERAL,
}

enum class Reason {
    ERROR,
}
