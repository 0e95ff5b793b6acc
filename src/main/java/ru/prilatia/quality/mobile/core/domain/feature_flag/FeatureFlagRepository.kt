/*
 * Evaluates a FeatureFlag to OpenFeature Boolean details and sets a nullable evaluation context,
 * possibly throwing InterruptedException.
 */
package ru.prilatia.quality.mobile.core.domain.feature_flag

import dev.openfeature.sdk.EvaluationContext
import dev.openfeature.sdk.FlagEvaluationDetails

interface FeatureFlagRepository {
    fun getBooleanFlagData(flag: FeatureFlag): FlagEvaluationDetails<Boolean>

    @Throws(InterruptedException::class)
    suspend fun setEvaluationContext(evaluationContext: EvaluationContext? = null)
}
