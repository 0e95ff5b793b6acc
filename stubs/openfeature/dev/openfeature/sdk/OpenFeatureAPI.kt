// Stand-in for dev.openfeature.sdk.OpenFeatureAPI of the OpenFeature Kotlin SDK (0.3 API), which
// no registry serves. Only the members the app calls: one global provider and evaluation context,
// and clients that evaluate through them.
package dev.openfeature.sdk

object OpenFeatureAPI {
    private var provider: FeatureProvider? = null
    private var context: EvaluationContext? = null

    /** Sets the provider (shutting the previous one down) and initializes it with the context. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun setProvider(provider: FeatureProvider, initialContext: EvaluationContext? = null) {
        val previous = this.provider
        this.provider = provider
        if (initialContext != null) context = initialContext
        if (previous != null && previous !== provider) previous.shutdown()
        try {
            provider.initialize(context)
        } catch (e: Throwable) {
            // A provider that fails to initialize stays set; its evaluations report the error.
        }
    }

    @JvmStatic
    @Synchronized
    fun getProvider(): FeatureProvider? = provider

    /** Replaces the global evaluation context and tells the provider about the change. */
    @JvmStatic
    @Synchronized
    fun setEvaluationContext(evaluationContext: EvaluationContext) {
        val old = context
        context = evaluationContext
        provider?.let { p ->
            try {
                p.onContextSet(old, evaluationContext)
            } catch (e: Throwable) {
                // The provider keeps its previous state; evaluations report errors themselves.
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun getEvaluationContext(): EvaluationContext? = context

    @JvmStatic
    @JvmOverloads
    fun getClient(name: String? = null, version: String? = null): Client = OpenFeatureClient(name, version)
}
