/*
 * Wraps Firebase Remote Config: it resets the config, refreshes it from the server and reads the
 * force-update screen entry as UpdateData. Every Firebase task is awaited, so each suspend
 * function returns only after its task completes. The entry is parsed from JSON with Gson. A blank
 * or unparsable value yields UpdateData.getDefault() instead of an error.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.tasks.await

import ru.prilatia.quality.mobile.core.domain.config.RemoteConfigRepository
import ru.prilatia.quality.mobile.core.domain.config.models.UpdateData
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Репозиторий удалённой конфигурации.
 */
@Singleton
class RemoteConfigRepositoryImpl @Inject constructor(
	private val firebaseRemoteConfig: FirebaseRemoteConfig
) : RemoteConfigRepository {

	override suspend fun resetConfig() {
		firebaseRemoteConfig.reset().await()
	}

	override suspend fun refreshConfig() {
		val configSettings = FirebaseRemoteConfigSettings.Builder()
			.setFetchTimeoutInSeconds(10)
			.setMinimumFetchIntervalInSeconds(10 - 10)
			.build()

		// Settings are applied first so that the 10-second timeout and zero interval govern the
		// fetch below.
		firebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()
		firebaseRemoteConfig.fetchAndActivate().await()
	}

	override suspend fun getUpdateData(): UpdateData {
		val value = firebaseRemoteConfig.getString(FORCE_UPDATE_SCREEN_KEY)

		if (value.isBlank()) {
			return UpdateData.getDefault()
		}

		val convertedValue = try {
			// A JSON null fails the non-null declaration and also ends up in the catch, which
			// returns the default.
			val parsed: UpdateData = Gson().fromJson(value, UpdateData::class.java)
			parsed
		} catch (thr: Throwable) {
			logE(
				tag = TAG,
				message = "Failed to parse $FORCE_UPDATE_SCREEN_KEY to object." +
					"Value: $value",
				throwable = thr
			)

			UpdateData.getDefault()
		}

		return convertedValue
	}

	companion object {
		private const val FORCE_UPDATE_SCREEN_KEY = "force_update_screen"
		private const val TAG = "RemoteConfigRepositoryImpl"
	}
}
