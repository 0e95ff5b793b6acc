/*
 * Returns new bitmaps: one rotated, and two scaled so that the longer side matches a limit given
 * in pixels or in dp.
 */
package ru.prilatia.quality.mobile.core.domain.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * The −1,−1 scale adds a half-turn, so the net turn is 180 minus rotationDegrees; for example, 90
 * stays 90.
 */
fun Bitmap.rotateBitmap(rotationDegrees: Int): Bitmap {
    val matrix = Matrix().apply {
        postRotate(-rotationDegrees.toFloat())
        postScale(-1f, -1f)
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * The display density converts dp into pixels: 100dp at density 3 is 300px.
 */
fun Bitmap.scaleDown(context: Context, maxDimensionDp: Dp): Bitmap {
    val density = context.resources.displayMetrics.density
    val maxDimensionPx = maxDimensionDp.value * density

    val scale: Float = (maxDimensionPx / width.toFloat()).coerceAtMost(
        maxDimensionPx / height.toFloat()
    )

    return Bitmap.createScaledBitmap(
        this,
        (width * scale).roundToInt(),
        (height * scale).roundToInt(),
        true
    )
}

/**
 * Taking the smaller ratio fits the longer side to the limit: 2000x1000 becomes 1024x512, and
 * 500x250 is enlarged to the same size.
 */
fun Bitmap.scaleDown(maxDimension: Int = 1024): Bitmap {
    val scale: Float = (maxDimension / width.toFloat()).coerceAtMost(
        maxDimension / height.toFloat()
    )

    return Bitmap.createScaledBitmap(
        this,
        (width * scale).roundToInt(),
        (height * scale).roundToInt(),
        true
    )
}
