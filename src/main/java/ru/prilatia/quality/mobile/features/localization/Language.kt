/*
 * Maps the app's three languages to java.util.Locale values and back. Each entry carries a string
 * id, which fromId matches exactly and returns null when nothing matches. locale builds a Locale
 * from a language subtag plus an optional script subtag. getByLocale reverses this by lowercasing
 * the language and comparing the script. default picks between the two values using a build flag.
 */
package ru.prilatia.quality.mobile.features.localization

import java.util.Locale
import ru.prilatia.quality.mobile.BuildConfig

enum class Language(
    val id: String,
) {
    RUSSIAN(
        id = "RUSSIAN",
    ),
    UZBEK_LATIN(
        id = "UZBEK_LATIN",
    ),
    UZBEK_CYRILLIC(
        id = "UZBEK_CYRILLIC",
    );

    /**
     * A new Locale is built on every access. RUSSIAN has no script subtag, and the Uzbek entries
     * differ only by script.
     */
    val locale: Locale
        get() = when (this) {
            RUSSIAN -> Locale.Builder()
                .setLanguage(RUSSIAN_LANGUAGE)
                .build()

            UZBEK_LATIN -> Locale.Builder()
                .setLanguage(UZBEK_LANGUAGE)
                .setScript(LATIN_SCRIPT)
                .build()

            UZBEK_CYRILLIC -> Locale.Builder()
                .setLanguage(UZBEK_LANGUAGE)
                .setScript(CYRILLIC_SCRIPT)
                .build()

        }

    companion object {
        val default: Language
            get() {
                // The build-time flag chooses the default language: UZBEK_LATIN when it is true,
                // RUSSIAN otherwise.
                return if (BuildConfig.IS_NAZORAT) {
                    UZBEK_LATIN
                } else {
                    RUSSIAN
                }
            }

        fun getByLocale(
            locale: Locale,
        ): Language? {
            // Branches are checked in order. The language is lowercased, so both "RU" and "ru" map
            // to RUSSIAN. Any language other than ru or uz yields null.
            return when (true) {
                (locale.language.lowercase() == RUSSIAN_LANGUAGE) -> {
                    RUSSIAN
                }

                (locale.language.lowercase() == UZBEK_LANGUAGE) -> {
                    // Only an exact "Cyrl" script selects Cyrillic. A uz locale with no script, or
                    // with any other script, falls back to UZBEK_LATIN; for example, uz-Arab gives
                    // UZBEK_LATIN.
                    if (locale.script == CYRILLIC_SCRIPT) {
                        UZBEK_CYRILLIC
                    } else {
                        UZBEK_LATIN
                    }
                }

                else -> {
                    null
                }
            }
        }

        fun fromId(
            value: String,
        ): Language? {
            return Language.entries.find { it.id == value }
        }
    }
}

private const val RUSSIAN_LANGUAGE = "ru"

private const val UZBEK_LANGUAGE = "uz"

private const val LATIN_SCRIPT = "Latn"

private const val CYRILLIC_SCRIPT = "Cyrl"
