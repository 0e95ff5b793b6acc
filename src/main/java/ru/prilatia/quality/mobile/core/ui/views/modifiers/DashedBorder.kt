/*
 * Draws a dashed rounded-rectangle border on top of the element's content. It measures the
 * outline's length and stretches each dash so that a whole number of dash-gap pairs fills that
 * length.
 */
package ru.prilatia.quality.mobile.core.ui.views.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import ru.prilatia.quality.mobile.core.theme.Blue

fun Modifier.dashedRoundedRectangleBorder(
    brush: Brush = SolidColor(Blue.copy(alpha = 0.50f)),
    strokeWidth: Dp = 2.dp,
    dashLength: Dp = 6.dp,
    gapLength: Dp = 6.dp,
    cornerRadius: Dp = 8.dp,
    cap: StrokeCap = StrokeCap.Round,
): Modifier = this.drawWithContent {
    val strokeWidthPx = strokeWidth.toPx()
    val dashLengthPx = dashLength.toPx()
    val gapLengthPx = gapLength.toPx()
    val cornerRadiusPx = cornerRadius.toPx()

    // 1. Вычисляем периметр
    val straightPerimeter = 2 * (size.width + size.height - 4 * cornerRadiusPx)
    // The four corner arcs together make one full circle of the corner radius. The straight part
    // removes two radii from each side.
    val cornerPerimeter = cornerRadiusPx * (2 * PI)
    val totalPerimeter = straightPerimeter + cornerPerimeter

    // 2. Количество полных "точка+пробел"
    val totalDashGaps = (totalPerimeter / (dashLengthPx + gapLengthPx)).toInt()

    // 3. Пересчитываем длину точки, чтобы последняя не была огрызком
    val adjustedDashLengthPx = ((totalPerimeter / totalDashGaps) - gapLengthPx).toFloat()

    // Example: 100×50 px with radius 8 gives 236 + ≈50.27 ≈ 286.27 px. That fits 23 pairs of 6+6,
    // so each dash becomes ≈6.45 px and gaps stay 6.
    val stroke = Stroke(
        width = strokeWidthPx,
        cap = cap,
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(adjustedDashLengthPx, gapLengthPx),
            0f
        )
    )

    // Content is drawn first so the border paints over it.
    drawContent()
    drawRoundRect(
        brush = brush,
        cornerRadius = CornerRadius(cornerRadiusPx),
        style = stroke
    )
}
