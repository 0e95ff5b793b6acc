// Stand-in for dev.openfeature.sdk.Client / OpenFeatureClient of the OpenFeature Kotlin SDK, which
// no registry serves. Only the evaluation the app calls (boolean details).
package dev.openfeature.sdk

import dev.openfeature.sdk.exceptions.OpenFeatureError

interface Client {
    fun getBooleanDetails(key: String, defaultValue: Boolean): FlagEvaluationDetails<Boolean>
}

class OpenFeatureClient(val name: String?, val version: String?) : Client {

    /** Evaluates through the global provider; any failure gives the default with its error code. */
    override fun getBooleanDetails(key: String, defaultValue: Boolean): FlagEvaluationDetails<Boolean> {
        val provider = OpenFeatureAPI.getProvider()
            ?: return failed(key, defaultValue, OpenFeatureError.ProviderNotReadyError("No provider is set"))
        return try {
            val e = provider.getBooleanEvaluation(key, defaultValue, OpenFeatureAPI.getEvaluationContext())
            FlagEvaluationDetails(key, e.value, e.variant, e.reason, e.errorCode, e.errorMessage)
        } catch (e: OpenFeatureError) {
            failed(key, defaultValue, e)
        } catch (e: Exception) {
            failed(key, defaultValue, OpenFeatureError.GeneralError(e.message ?: e.toString()))
        }
    }

    private fun <T> failed(key: String, defaultValue: T, error: OpenFeatureError) =
        FlagEvaluationDetails(key, defaultValue, null, Reason.ERROR.toString(), error.errorCode(), error.message)
}
