/*
 * Translates in both directions between the app's Language enum and the locale tags exchanged with
 * the server.
 */
package ru.prilatia.quality.mobile.core.data.mappers.localization

import javax.inject.Inject
import ru.prilatia.quality.mobile.features.localization.Language

private const val RUSSIAN_NETWORK = "ru-RU"

private const val UZBEK_LATIN_NETWORK = "uz-UZ"

private const val UZBEK_CYRILLIC_NETWORK = "uz-Cyrl-UZ"

class LanguageMapper @Inject constructor() {

    /**
     * The when is exhaustive over the enum, so a new Language value will not compile until it is
     * given a tag here.
     */
    fun mapToNetworkLang(language: Language): String {
        return when (language) {
            Language.RUSSIAN -> RUSSIAN_NETWORK
            Language.UZBEK_LATIN -> UZBEK_LATIN_NETWORK
            Language.UZBEK_CYRILLIC -> UZBEK_CYRILLIC_NETWORK
        }
    }

    /**
     * Matching is exact and case-sensitive, so "ru-ru" or any unlisted tag returns null.
     */
    fun mapNetworkLangToLanguage(lang: String): Language? {
        return when (lang) {
            RUSSIAN_NETWORK -> Language.RUSSIAN
            UZBEK_LATIN_NETWORK -> Language.UZBEK_LATIN
            UZBEK_CYRILLIC_NETWORK -> Language.UZBEK_CYRILLIC
            else -> null
        }
    }
}
