/*
 * Renders a single-line outlined search field whose text is owned entirely by the caller. It
 * displays searchQuery and forwards every edit through onSearchQueryChanged, so the shown text
 * changes only when the caller passes the updated value back. A search icon sits at the start. A
 * clear icon at the end calls onClearIconClick, which leaves resetting the query to the caller.
 * The placeholder comes from string resources, and the theme's gray colors style the text, the
 * hint and the unfocused border.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.theme.GrayThird

/**
 * Because modifier comes first with a default value, callers that leave it out must pass the
 * remaining arguments by name.
 */
@Composable
fun SearchView(
    modifier: Modifier = Modifier,
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    onClearIconClick: () -> Unit
) {
    OutlinedTextField(
        modifier = modifier.fillMaxWidth(),
        value = searchQuery,
        onValueChange = { onSearchQueryChanged.invoke(it) },
        singleLine = true,
        textStyle = TextStyle(color = GrayFont, fontSize = 16.sp),
        placeholder = {
            Text(
                text = stringResource(R.string.search_hint),
                color = GrayThird,
                fontWeight = FontWeight.W400,
                fontSize = 16.sp
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        },
        trailingIcon = {
            // The clear button is shown only while there is something to clear
            if (searchQuery.isNotBlank()) {
                // isNotBlank means a query of only spaces hides the button, just as an empty query
                // does.
                BoxedIconView(
                    imageVector = Icons.Default.Clear,
                    iconTint = GraySecondary,
                    clickableAreaSize = 40.dp,
                    onClick = onClearIconClick
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedBorderColor = GrayThird,
        )
    )
}
