/*
 * Draws a fixed-length numeric PIN entry as a row of square cells over an invisible text field,
 * with no visible caret. PasswordInput owns no text: it filters each edit and passes accepted
 * digits up through onPasswordTextChange, then redraws from the password it gets back. It also
 * switches the keyboard action to Done once every cell is filled, and Done calls onConfirm. Each
 * CharView cell shows its digit briefly and then replaces it with the mask, unless showPassword is
 * set.
 */
package ru.prilatia.quality.mobile.core.ui.views

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.theme.Gray

/**
 * Shown in place of a digit, and also read by CharView as the marker that its cell has already
 * been masked.
 */
private const val MASK_SYMBOL = "*"

@Composable
fun PasswordInput(
    modifier: Modifier = Modifier,
    password: String,
    passwordLength: Int = Constants.PASSWORD_LENGTH,
    isError: Boolean = false,
    isEnabled: Boolean = true,
    onPasswordTextChange: (String, Boolean) -> Unit,
    showPassword: Boolean = false,
    onConfirm: () -> Unit
) {
    // Remembered so the keyboard action survives recomposition; changing it recomposes the field
    // with new KeyboardOptions.
    val imeAction = remember {
        mutableStateOf(ImeAction.None)
    }
    // The value is rebuilt from password on every composition with the selection collapsed at the
    // end, so edits always apply after the last digit.
    BasicTextField(
        value = TextFieldValue(password, TextRange(password.length)),
        onValueChange = {
            if (it.text.length > passwordLength || !TextUtils.isDigitsOnly(it.text)) {
                // Rejected edits skip the callback, so nothing changes; with length 4, both
                // "12345" and "12a" are dropped, while an empty string passes the digit check and
                // is reported.
                return@BasicTextField
            } else {
                // The flag is true only at exactly passwordLength digits.
                onPasswordTextChange(it.text, it.text.length == passwordLength)
                imeAction.value = if (it.text.length == passwordLength) {
                    ImeAction.Done
                } else {
                    ImeAction.None
                }
            }
        },
        modifier = modifier,
        enabled = isEnabled,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = imeAction.value
        ),
        keyboardActions = KeyboardActions(onDone = {
            onConfirm.invoke()
        }
        ),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.Center) {
                // With length 4 and password "12", cells 0 and 1 hold digits or masks, cell 2 is
                // focused and cell 3 is empty and gray.
                repeat(passwordLength) { repeatIndex ->
                    CharView(repeatIndex, password, isError, showPassword)
                    // The spacer also follows the last cell, so each cell takes 48dp of row width.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    )
}

@Composable
private fun CharView(index: Int, text: String, isError: Boolean, showPassword: Boolean = false) {
    val coroutineScope = rememberCoroutineScope()
    // Only the first empty cell is focused; when all cells are full, none is.
    val isFocused = text.length == index
    // Per-cell state that remembers across recompositions whether this cell has already been
    // masked.
    val char = remember { mutableStateOf("") }
    // A cell past the text clears, so a retyped digit shows again before it is re-masked.
    char.value = when {
        index >= text.length -> ""
        char.value != MASK_SYMBOL -> text[index].toString()
        else -> MASK_SYMBOL
    }

    // While shown, masked cells go back to their digit; cells that are not masked already show the
    // digit through the when above.
    if (showPassword) {
        if (char.value == MASK_SYMBOL) {
            char.value = text[index].toString()
        }
    } else {
        // Replaces a freshly shown digit with the mask symbol
        DisposableEffect(char.value) {
            // Keyed on the cell text, so it restarts on each change; the launch runs after
            // composition, so the digit is first composed unmasked.
            var job: Job? = null
            if (char.value.isNotEmpty() && char.value != MASK_SYMBOL) {
                job = coroutineScope.launch {
                    char.value = MASK_SYMBOL
                }
            }
            // Cancels a pending mask write when the value changes before it has run.
            onDispose {
                job?.cancel()
            }
        }
    }

    // Error colours win over focus and fill.
    val borderColor = when {
        isError -> MaterialTheme.colorScheme.error
        isFocused -> MaterialTheme.colorScheme.primary
        char.value.isNotEmpty() -> MaterialTheme.colorScheme.primary
        else -> Gray
    }

    // The background ignores the error flag and depends only on focus and fill.
    val backColor = when {
        isFocused -> MaterialTheme.colorScheme.background
        char.value.isNotEmpty() -> MaterialTheme.colorScheme.background
        else -> Gray
    }

    val shape = RoundedCornerShape(8.dp)

    Text(
        text = char.value,
        modifier = Modifier
            .size(40.dp)
            .border(1.dp, color = borderColor, shape)
            .background(color = backColor, shape = shape)
            .wrapContentHeight(),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = when {
                isError -> MaterialTheme.colorScheme.error
                else -> MaterialTheme.colorScheme.onSurface
            },
            fontSize = 14.sp,
            fontWeight = FontWeight(400)
        )
    )
}
