/*
 * Test tag strings for the language dropdown: its selector box, its menu, and one tag per language
 * item.
 */
package ru.prilatia.quality.mobile.features.localization

internal object LanguageDropdownTestTags {

    const val SelectorBox: String =
        "LanguageDropdownTestTags.SelectorBox"

    const val Menu: String =
        "LanguageDropdownTestTags.Menu"

    fun languageItem(
        language: Language,
    ): String {
        // The tag uses the enum entry name, for example
        // LanguageDropdownTestTags.LanguageItem.UZBEK_CYRILLIC.
        return "LanguageDropdownTestTags.LanguageItem.${language.name}"
    }

}
