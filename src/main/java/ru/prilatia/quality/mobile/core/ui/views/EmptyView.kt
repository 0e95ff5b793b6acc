/*
 * Renders a centered empty-state placeholder: a fixed drawable, a 20dp gap, then the text of a
 * string resource. It extends ColumnScope so it can take a weight in the caller's Column and
 * center itself in whatever height is left over.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GraySecondary

/**
 * textId must name a string resource; the default style draws it in GraySecondary at 24sp, and a
 * passed textStyle replaces that style entirely.
 */
@Composable
fun ColumnScope.EmptyView(
    @StringRes textId: Int,
    textStyle: TextStyle = TextStyle(color = GraySecondary, fontSize = 24.sp),
    modifier: Modifier = Modifier,
) {
    // With weight 1f and no other weighted siblings, this column takes all height the parent's
    // unweighted children leave free.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .weight(weight = 1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes the image decorative, so screen readers announce only
        // the text.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.empty_image),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = textId),
            style = textStyle,
            textAlign = TextAlign.Center,
        )
    }
}
