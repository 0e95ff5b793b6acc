/*
 * Shows a field validation message as a warning icon followed by red 13sp text, both centered
 * vertically in one Row so the icon lines up with the text.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.Red

@Composable
fun FieldErrorTextView(text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so accessibility reads just the message.
        Image(painter = painterResource(id = R.drawable.ic_warning_filled_circle_16), contentDescription = null)
        // Keeps a 4dp gap between the icon and the message.
        HorizontalSpacer(width = 4.dp)
        Text(text = text, style = TextStyle(color = Red, fontSize = 13.sp))
    }
}
