/*
 * Chooses and applies the app language, and keeps the choice in UserDataStore so later starts
 * reuse it.
 */
package ru.prilatia.quality.mobile.core.misc

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfig
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.features.localization.Language

@Singleton
class LocaleHelper @Inject constructor(
    private val userDataStore: UserDataStore,
    private val qcheckBuildConfig: QcheckBuildConfig,
) {

    /**
     * Takes only the first stored value. If nothing is saved, Nazorat builds match the device
     * locale, falling back to Language.default, and other builds use Russian.
     */
    suspend fun updateLanguage() {
        val language = listenSavedLanguage().firstOrNull()
        if (language != null) {
            setLanguage(language)
        } else {
            val locale = Locale.getDefault()
            val language = if (qcheckBuildConfig.isNazorat) {
                Language.getByLocale(locale) ?: Language.default
            } else {
                Language.RUSSIAN
            }
            setLanguage(language)
        }
    }

    /**
     * Applies the locale to the app through AppCompatDelegate, then persists it. After the first
     * run, updateLanguage therefore takes the saved branch.
     */
    suspend fun setLanguage(language: Language) {
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.create(language.locale)
        )

        userDataStore.setLanguage(language)
    }

    fun listenSavedLanguage(): Flow<Language?> {
        return userDataStore.language
    }

    companion object {
        private const val TAG = "LocaleHelper"
    }
}
