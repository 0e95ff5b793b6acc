/*
 * Holds the signature screen's state and turns drawn strokes into a cached PNG. The initial state
 * takes the field id and read-only flag from the navigation arguments, and on creation any bytes
 * cached for that field are loaded as a ready-made signature. When strokes are saved, an IO
 * coroutine renders them onto a white bitmap, encodes it as PNG and caches it under the field id.
 * It then posts a back-navigation action on the main thread. The UI acknowledges each action with
 * ActionInvoked, which resets it to null.
 */
package ru.prilatia.quality.mobile.features.signature.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.signature.navigation.READ_ONLY
import ru.prilatia.quality.mobile.features.signature.navigation.SIGNATURE_FIELD_ID
import ru.prilatia.quality.mobile.features.signature.viewmodel.models.SignatureViewAction
import ru.prilatia.quality.mobile.features.signature.viewmodel.models.SignatureViewEvent
import ru.prilatia.quality.mobile.features.signature.viewmodel.models.SignatureViewState
import ru.prilatia.quality.mobile.features.signature.viewmodel.models.StrokePoints

class SignatureViewModel @Inject constructor(
    private val cacheRepository: PhotosCacheRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SignatureViewState, SignatureViewAction, SignatureViewEvent>(
    SignatureViewState(
        fieldId = savedStateHandle[SIGNATURE_FIELD_ID],
        readOnly = savedStateHandle[READ_ONLY] ?: false,
    )
) {

    /**
     * Runs during construction, so the cached signature is already in state before any event
     * arrives.
     */
    init {
        getCachedSignature()
    }

    override fun obtainEvent(viewEvent: SignatureViewEvent) {
        when (viewEvent) {
            is SignatureViewEvent.OnStrokesPointsSaved -> {
                // When drawing is disabled, nothing is rendered or cached, and the back action
                // carries false.
                if (!viewState.isDrawEnabled) {
                    setViewAction(SignatureViewAction.NavigateBack(false))
                    return
                }
                // An empty stroke list skips rendering and caching but still navigates back with
                // true.
                if (viewEvent.strokePoints.isEmpty()) {
                    setViewAction(SignatureViewAction.NavigateBack(true))
                    return
                }
                viewModelScope.launch(Dispatchers.IO) {
                    val bitmap = renderSignatureToBitmap(
                        canvasSize = viewEvent.canvasSize,
                        strokes = viewEvent.strokePoints
                    )
                    val bytes = bitmapToPngByteArray(bitmap)
                    // With no field id the bitmap is rendered and encoded but not stored, yet
                    // navigation still reports true.
                    viewState.fieldId?.let { fieldId ->
                        cacheRepository.cacheByteArray(
                            fieldId = fieldId,
                            byteArray = bytes
                        )
                    }
                    // The back action is set on the main thread, and only after caching has
                    // returned.
                    withContext(Dispatchers.Main) {
                        setViewAction(SignatureViewAction.NavigateBack(true))
                    }
                }
            }

            // Resets the pending action to null once the UI reports that it handled it.
            SignatureViewEvent.ActionInvoked -> {
                setViewAction(null)
            }

            SignatureViewEvent.OnCancelClicked -> {
                setViewAction(SignatureViewAction.NavigateBack(false))
            }

            // Drops only the loaded cached signature; copy keeps every other state field.
            SignatureViewEvent.OnClearClicked -> {
                setViewState(
                    viewState.copy(
                        readyMadeSignature = null,
                    )
                )
            }
        }
    }

    private fun getCachedSignature() {
        viewState.fieldId?.let {
            // Only a non-null result changes state; otherwise readyMadeSignature keeps its initial
            // value.
            val bytes = cacheRepository.consumeByteArray(it)
            if (bytes != null) {
                setViewState(
                    viewState.copy(
                        readyMadeSignature = bytes,
                    )
                )
            }
        }
    }

    private fun renderSignatureToBitmap(
        canvasSize: IntSize,
        strokes: List<StrokePoints>
    ): Bitmap {
        // Both sizes are clamped to at least 1 because createBitmap rejects a zero dimension; for
        // example, a 0x300 canvas becomes 1x300.
        val width = max(1, canvasSize.width)
        val height = max(1, canvasSize.height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The white fill gives the PNG an opaque background behind the black strokes.
        canvas.drawColor(Color.WHITE)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        strokes.forEach { stroke ->
            val pts = stroke.points
            if (pts.isEmpty()) return@forEach
            // Each stroke sets its own width on the shared paint before it is drawn.
            paint.strokeWidth = stroke.widthPx
            if (pts.size == 1) {
                // A single point is drawn as a filled dot
                val p = pts[0]
                // A one-point path would draw nothing, so a filled circle of half the stroke width
                // is drawn instead. Style returns to STROKE so later strokes are outlined.
                val radius = paint.strokeWidth / 2f
                paint.style = Paint.Style.FILL
                canvas.drawCircle(p.x, p.y, radius, paint)
                paint.style = Paint.Style.STROKE
                return@forEach
            }

            val path = buildSmoothAndroidPath(pts)
            canvas.drawPath(path, paint)
        }

        return bitmap
    }

    /**
     * Smooths the polyline by curving between midpoints of neighbouring points, using each
     * original point as the control, and ends with a straight line to the last point. For
     * (0,0),(10,0),(10,10) it does moveTo(0,0), quadTo((0,0),(5,0)), quadTo((10,0),(10,5)),
     * lineTo(10,10).
     */
    private fun buildSmoothAndroidPath(points: List<Offset>): Path {
        val path = Path()
        if (points.isEmpty()) return path
        val start = points[0]
        path.moveTo(start.x, start.y)

        if (points.size == 1) {
            return path
        }

        for (i in 1 until points.size) {
            val current = points[i - 1]
            val next = points[i]
            val cx = (current.x + next.x) / 2f
            val cy = (current.y + next.y) / 2f
            path.quadTo(current.x, current.y, cx, cy)
        }

        val last = points.last()
        path.lineTo(last.x, last.y)
        return path
    }

    fun bitmapToPngByteArray(bitmap: Bitmap): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 does not change the encoded bytes.
        bitmap.compress(
            Bitmap.CompressFormat.PNG,
            100,
            outputStream,
        )
        return outputStream.toByteArray()
    }
}
