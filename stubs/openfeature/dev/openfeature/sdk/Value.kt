// Stand-in for dev.openfeature.sdk.Value of the OpenFeature Kotlin SDK, which no registry serves.
// Only the kind the app uses (string attributes).
package dev.openfeature.sdk

sealed interface Value {
    data class String(val string: kotlin.String) : Value
}
