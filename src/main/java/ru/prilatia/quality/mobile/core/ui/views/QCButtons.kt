/*
 * Five composable buttons wrap Material 3 buttons with shared styling: 8.dp rounded corners and
 * text loaded from a string resource id. Each passes the caller's onClick straight to the
 * underlying button and adds its own sizing or padding to the caller's modifier. Nothing is stored
 * between calls; strings, drawables and vectors are resolved from resources during composition.
 * Most variants use 16sp medium text, while BigWideButton uses 24sp and BlueButtonWithIcon uses
 * normal weight.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayDarkFont
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.theme.GrayThird
import ru.prilatia.quality.mobile.core.theme.White

@Composable
fun QCOutlinedButton(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    @DrawableRes iconId: Int? = null,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the button fills whatever width
    // remains once the caller's own modifiers are applied.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = GrayDarkFont,
        ),
        border = BorderStroke(1.dp, GrayThird)
    ) {
        // Only the optional icon sits inside this Row, while the spacer and text below are
        // siblings in the button's content row. With a null iconId the Row stays empty, but the
        // HorizontalSpacer(4.dp) call still runs before the text.
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            iconId?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null
                )
            }
        }
        HorizontalSpacer(4.dp)
        Text(
            modifier = Modifier.padding(
                vertical = 4.dp,
                horizontal = 0.dp
            ),
            text = stringResource(id = textId),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
fun QCButton(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    paddings: PaddingValues = PaddingValues(horizontal = 16.dp),
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The paddings go into the modifier rather than contentPadding, so they add space outside the
    // button. The default adds 16.dp on the left and right edges of the button.
    Button(
        onClick = onClick,
        modifier = modifier.padding(paddings),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp)
    ) {
        Text(
            modifier = Modifier.padding(
                vertical = 4.dp,
                horizontal = 0.dp
            ),
            text = stringResource(id = textId),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
fun QCTextButton(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    paddingValues: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Here paddingValues becomes contentPadding, the space between the button edge and its text,
    // unlike QCButton, whose padding sits outside.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        ),
        contentPadding = paddingValues
    ) {
        Text(
            text = stringResource(id = textId),
            style = TextStyle(
                color = if (isEnabled) {
                    MaterialTheme.colorScheme.primary
                } else {
                    GrayFontHint
                },
                fontSize = 16.sp,
                fontWeight = FontWeight(500)
            )
        )
    }
}

@Composable
fun BigWideButton(
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    onClick: () -> Unit,
) {
    // The padding comes before fillMaxWidth and height, so it adds space outside the 56.dp button.
    // For example, the total height taken is 56 + 12 = 68.dp, and the button is 16.dp narrower
    // than the available width.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(
                start = 8.dp,
                top = 0.dp,
                end = 8.dp,
                bottom = 12.dp
            )
            .fillMaxWidth()
            .height(56.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp)
    ) {
        Text(
            text = stringResource(id = textId),
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
@Composable
fun BlueButtonWithIcon(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    onClick: () -> Unit,
) {
    // A fixed 40.dp height combined with 8.dp horizontal content padding keeps the text and the
    // icon circle close to the button edges.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(40.dp),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        Text(
            text = stringResource(id = textId),
            style = TextStyle(
                color = White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
        HorizontalSpacer(16.dp)
        // The clip comes before the background, so the white fill is drawn as a circle. Its
        // diameter is the icon's size plus the 4.dp padding on each side.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(White),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.padding(4.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_pencil_16),
                tint = Blue,
                contentDescription = null
            )
        }

    }
}
