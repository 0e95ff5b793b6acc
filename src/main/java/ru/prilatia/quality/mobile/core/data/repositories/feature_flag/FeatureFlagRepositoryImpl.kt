/*
 * Installs an OpenFeature evaluation context and reads boolean flag details through the global
 * OpenFeature client. The context is either supplied by the caller or built from device build
 * fields plus the stored user profile. getBooleanFlagData evaluates against whichever context was
 * last set on OpenFeatureAPI.
 */
package ru.prilatia.quality.mobile.core.data.repositories.feature_flag

import android.os.Build
import dev.openfeature.sdk.EvaluationContext
import dev.openfeature.sdk.FlagEvaluationDetails
import dev.openfeature.sdk.ImmutableContext
import dev.openfeature.sdk.OpenFeatureAPI
import dev.openfeature.sdk.Value
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.device.DeviceInfo
import ru.prilatia.quality.mobile.core.domain.feature_flag.FeatureFlag
import ru.prilatia.quality.mobile.core.domain.feature_flag.FeatureFlagRepository
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto

@Singleton
class FeatureFlagRepositoryImpl @Inject constructor(
    private val userDataStore: UserDataStore,
) : FeatureFlagRepository {

    override suspend fun setEvaluationContext(evaluationContext: EvaluationContext?) {

        // A non-null context is installed as given, skipping the device and profile lookups
        // entirely.
        if (evaluationContext != null) {
            OpenFeatureAPI.setEvaluationContext(evaluationContext)
            return
        }

        val deviceInfo = DeviceInfo(
            Build.DEVICE,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.VERSION.RELEASE
        )

        // Suspends until the profile store emits, then stops collecting, so only that first
        // snapshot feeds the context.
        val userData: UserProfileProto.UserProfile = userDataStore.userProfile.data.first()

        // The user id becomes the targeting key. "device" joins two DeviceInfo fields with one
        // space.
        val context = ImmutableContext(
            userData.id,
            mapOf(
                "organizationId" to Value.String(userData.organizationId),
                "platform" to Value.String("android"),
                "osVersion" to Value.String(deviceInfo.androidVersion),
                "device" to Value.String(deviceInfo.deviceBrand + " " + deviceInfo.deviceModel),
                "appVersion" to Value.String("2.8.0")
            )
        )

        OpenFeatureAPI.setEvaluationContext(context)
    }

    override fun getBooleanFlagData(flag: FeatureFlag): FlagEvaluationDetails<Boolean> {
        val client = OpenFeatureAPI.getClient()
        // Returns the value together with evaluation metadata; if evaluation fails, the value is
        // flag.defaultValue.
        return client.getBooleanDetails(flag.flagBackendName, flag.defaultValue)
    }
}
