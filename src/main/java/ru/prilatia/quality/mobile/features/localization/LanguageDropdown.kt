/*
 * A Compose language picker: LanguageDropdown draws a bordered selector showing the current
 * language and toggles a DropdownMenu that lists every other Language entry. The selector and the
 * menu rows both render through LanguageView, which lays out a flag icon, a localized title and,
 * for the selector only, an arrow that flips while the menu is open. The open/closed flag is local
 * remembered state. Picking a row closes the menu before reporting the choice through
 * onLanguageSelected, so the selector changes only once the caller passes the new value back as
 * selectedLanguage.
 */
package ru.prilatia.quality.mobile.features.localization

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayBorder

@Composable
public fun LanguageDropdown(
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = false,
    selectedLanguage: Language,
    onLanguageSelected: (Language) -> Unit,
) {
    // Survives recomposition but is owned by this composable alone; the selector click toggles it,
    // and a dismiss or a selection clears it.
    var expanded by remember { mutableStateOf(false) }

    // The outer Box anchors the menu to the selector. fillMaxWidth widens only this container and
    // is also handed to the selector's LanguageView so its spacer can stretch.
    Box(
        modifier = if (fillMaxWidth) modifier.fillMaxWidth() else modifier,
    ) {
        Box(
            modifier = Modifier
                .testTag("LanguageDropdownTestTags.SelectorBox")
                .border(1.dp, GrayBorder, RoundedCornerShape(8.dp))
                .clickable { expanded = !expanded },
        ) {
            LanguageView(
                language = selectedLanguage,
                isSelectedItem = true,
                isMenuExpanded = expanded,
                fillMaxWidth = fillMaxWidth,
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.testTag("LanguageDropdownTestTags.Menu"),
            containerColor = MaterialTheme.colorScheme.surface,
        ) {
            // The selected language is left out, so selecting RUSSIAN leaves UZBEK_LATIN and
            // UZBEK_CYRILLIC as the two rows. Each row's click closes the menu first and then
            // calls onLanguageSelected.
            Language.entries
                .filter { it != selectedLanguage }
                .forEach { language ->
                    DropdownMenuItem(
                        text = {
                            LanguageView(
                                language = language,
                                isSelectedItem = false,
                            )
                        },
                        onClick = {
                            expanded = false
                            onLanguageSelected(language)
                        },
                        modifier = Modifier.testTag(
                            LanguageDropdownTestTags.languageItem(language),
                        ),
                    )
                }
        }
    }
}

@Composable
private fun LanguageView(
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = false,
    language: Language,
    isSelectedItem: Boolean,
    isMenuExpanded: Boolean = false,
) {
    Row(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val flagIcon = getLanguageIcon(language)
        // An unspecified tint keeps the flag vector's own colors instead of the current content
        // color.
        Icon(
            imageVector = flagIcon,
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Text(
            text = getLanguageTitle(language),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
            ),
        )
        if (isSelectedItem) {
            // With fill true, the spacer takes the row's leftover width and pushes the arrow to
            // the far edge. With fill false, it may shrink to zero and the arrow sits right after
            // the title.
            Spacer(Modifier.weight(1f, fill = fillMaxWidth))
            // Arrow is flipped vertically while the menu is open
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_dropdown_20),
                contentDescription = null,
                modifier = if (isMenuExpanded) {
                    // A negative vertical scale mirrors the arrow about its center at draw time,
                    // leaving its measured size unchanged.
                    Modifier.graphicsLayer(scaleY = -1f)
                } else {
                    Modifier
                },
            )
        }
    }
}

/**
 * Must be composable because vectorResource resolves the drawable from the current composition.
 */
@Composable
private fun getLanguageIcon(language: Language): ImageVector =
    when (language) {
        Language.RUSSIAN -> ImageVector.vectorResource(R.drawable.ic_lang_ru)
        // Both Uzbek scripts share one flag, so only the title from getLanguageTitle tells them
        // apart in the list.
        Language.UZBEK_LATIN, Language.UZBEK_CYRILLIC -> ImageVector.vectorResource(R.drawable.ic_lang_uz)
    }

@Composable
private fun getLanguageTitle(language: Language): String =
    when (language) {
        // The when has no else branch, so a new Language entry fails to compile here and in
        // getLanguageIcon until it is mapped.
        Language.RUSSIAN -> stringResource(R.string.language_russian)
        Language.UZBEK_LATIN -> stringResource(R.string.language_uzbek_latn)
        Language.UZBEK_CYRILLIC -> stringResource(R.string.language_uzbek_cyrl)
    }
