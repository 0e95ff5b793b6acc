// Stand-in for dev.openfeature.sdk.FeatureProvider of the OpenFeature Kotlin SDK (0.3 API), which
// no registry serves. Only the members OpenFeatureAPI and the client call.
package dev.openfeature.sdk

interface FeatureProvider {
    /** Called when the provider is set. */
    fun initialize(initialContext: EvaluationContext?)

    /** Called when another provider replaces this one. */
    fun shutdown()

    /** Called when the application sets a new evaluation context. */
    fun onContextSet(oldContext: EvaluationContext?, newContext: EvaluationContext)

    fun getBooleanEvaluation(key: String, defaultValue: Boolean, context: EvaluationContext?): ProviderEvaluation<Boolean>
}
