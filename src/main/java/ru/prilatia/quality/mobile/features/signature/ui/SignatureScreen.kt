/*
 * Lets the user draw a signature with finger or stylus, or shows an existing signature image
 * read-only, inside a screen driven by SignatureViewModel. Each touch gesture appends a stroke of
 * points to one shared snapshot list; the Canvas redraws that list, smoothing each stroke with
 * buildSmoothPath. Save sends the measured pad size and the strokes to the view model. View model
 * actions trigger navigation back and can pass a result to the previous screen. While drawing is
 * enabled, LockOrientationWhenDrawing follows the sensor until the first stroke, then locks the
 * current orientation, and restores the earlier orientation on disposal.
 */
package ru.prilatia.quality.mobile.features.signature.ui

import android.content.pm.ActivityInfo
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlin.math.max
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.app.navigation.PopReturnResult
import ru.prilatia.quality.mobile.core.theme.BackgroundGray
import ru.prilatia.quality.mobile.core.theme.DividerColor
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.views.QCTextButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.signature.viewmodel.SignatureViewModel
import ru.prilatia.quality.mobile.features.signature.viewmodel.models.SignatureViewAction
import ru.prilatia.quality.mobile.features.signature.viewmodel.models.SignatureViewEvent
import ru.prilatia.quality.mobile.features.signature.viewmodel.models.StrokePoints
import kotlin.collections.first
import kotlin.collections.last

@Composable
fun SignatureScreen(
    navController: NavController,
    viewModel: SignatureViewModel = hiltViewModel(),
) {
    // The fields readOnly, isDrawEnabled and readyMadeSignature from this state choose the title,
    // which buttons appear and whether the pad or an image is shown.
    val state by viewModel.viewStates().collectAsStateWithLifecycle()
    // Each callback is remembered per view model instance, so recomposition does not hand a new
    // lambda to the buttons.
    val onSave = remember(viewModel) {
        { size: IntSize, strokes: List<StrokePoints> ->
            viewModel.obtainEvent(
                SignatureViewEvent.OnStrokesPointsSaved(
                    size,
                    strokes,
                )
            )
        }
    }
    val onCancel = remember(viewModel) { { viewModel.obtainEvent(SignatureViewEvent.OnCancelClicked) } }
    val onClear = remember(viewModel) { { viewModel.obtainEvent(SignatureViewEvent.OnClearClicked) } }
    // Штрихи подписи: точки с координатами и шириной линии
    val strokes = remember { mutableStateListOf<StrokePoints>() }
    // One-shot actions are collected as nullable state; the initial null means there is nothing to
    // handle.
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(initialValue = null)
    // Keyed on the action object, so each new action runs the effect once.
    LaunchedEffect(viewAction) {
        val action = viewAction ?: return@LaunchedEffect
        // The action is acknowledged to the view model before it is handled.
        viewModel.obtainEvent(SignatureViewEvent.ActionInvoked)
        when (action) {
            is SignatureViewAction.NavigateBack -> {
                navController.navigateUp()
                // This runs after navigateUp, so currentBackStackEntry is already the previous
                // screen and the "SIGNATURE_IMAGE" result lands in that screen's saved state.
                // Setting it earlier would write into this screen's own entry.
                if (action.withResult) navController.currentBackStackEntry?.savedStateHandle?.set(
                    "SIGNATURE_IMAGE",
                    PopReturnResult.DATA
                )
            }
        }
    }
    // Receives the same strokes list the gesture code fills, so the first drawn stroke switches
    // the orientation to locked.
    LockOrientationWhenDrawing(
        isDrawEnabled = state.isDrawEnabled,
        strokes = strokes,
    )
    AppScreen(
        testTag = "SignatureScreenTestTags.Root",
    ) {
        val density = LocalDensity.current
        // Base stroke widths in pixels: at density 2.0, a finger gives 8px and a stylus gives 4px.
        val fingerWidthPx = with(density) { 4.dp.toPx() }
        val stylusWidthPx = with(density) { 2.dp.toPx() }

        // Holds a 1x1 placeholder until onSizeChanged reports the measured pad, so the size sent
        // on save is never zero.
        var signatureSize by remember { mutableStateOf(IntSize(1, 1)) }

        val title = stringResource(
            if (state.readOnly) R.string.signature_title_show else R.string.signature_title_edit
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            VerticalSpacer(12.dp)
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )
            // Cancel and Save appear only in edit mode.
            if (!state.readOnly) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    QCTextButton(
                        modifier = Modifier.testTag("SignatureScreenTestTags.CancelButton"),
                        textId = R.string.cancel,
                        onClick = onCancel,
                    )
                    // The lambda reads signatureSize through its state delegate when clicked, so
                    // it sends the latest measured size and the live strokes list, not values
                    // fixed at remember time.
                    val onClick = remember(onSave) {
                        {
                            onSave(
                                signatureSize,
                                strokes,
                            )
                        }
                    }
                    QCTextButton(
                        modifier = Modifier.testTag("SignatureScreenTestTags.SaveButton"),
                        textId = R.string.checklist_edit_create_corrective_action_save_button_text,
                        onClick = onClick,
                    )
                }
            }
            // weight(1f) gives the pad all the height left after the title, the buttons and the
            // bottom bar.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .background(White)
                    .weight(1f),
                tonalElevation = 1.dp,
            ) {
                // A ready-made signature replaces the drawing pad. Coil loads it from whatever the
                // state holds, and ContentScale.Inside shrinks it to fit but never enlarges it.
                if (state.readyMadeSignature != null) {
                    val context = LocalContext.current
                        val imgMod = Modifier
                            .fillMaxSize()
                            .background(White)
                            .testTag("SignatureScreenTestTags.SignaturePad")
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(state.readyMadeSignature)
                                .build(),
                            contentDescription = null,
                            modifier = imgMod,
                            contentScale = ContentScale.Inside
                        )
                } else {
                    // The pad records its size for saving. Its pointer input restarts if either
                    // width changes, for example when density changes.
                    val canvasModifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .testTag("SignatureScreenTestTags.SignaturePad")
                        .onSizeChanged { signatureSize = it }
                        .pointerInput(fingerWidthPx, stylusWidthPx) {
                            // Each gesture becomes exactly one stroke, and awaitEachGesture then
                            // waits for the next down.
                            awaitEachGesture {
                                // requireUnconsumed = false lets a down already consumed by
                                // another handler still start a stroke.
                                val down = awaitFirstDown(requireUnconsumed = false)
                                val baseWidth = if (down.type == PointerType.Stylus)
                                    stylusWidthPx else fingerWidthPx
                                // Width scales with pressure by the factor 0.6·pressure + 0.7, and
                                // never drops below 1px. For example, a finger at pressure 1.0
                                // with an 8px base gives 1.3 × 8 = 10.4px; at pressure 0 it gives
                                // 5.6px.
                                val w = max(1f, (down.pressure * 0.6f + 0.7f) * baseWidth)

                                // новый штрих внутри текущего gesture
                                val pts = mutableStateListOf<Offset>()
                                pts.add(down.position)
                                // The stroke joins the list at once with its first point, so a
                                // plain tap leaves a one-point stroke, drawn as a dot. Because pts
                                // is a state list, the Canvas redraws as points are appended.
                                strokes.add(StrokePoints(pts, w))

                                var isDrawing = down.pressed
                                while (isDrawing) {
                                    val event = awaitPointerEvent()
                                    // Only the pointer that started the stroke is tracked; other
                                    // fingers are ignored. If that pointer is missing from an
                                    // event, the stroke ends.
                                    val change = event.changes.firstOrNull { it.id == down.id }
                                        ?: break

                                    // Positions are added only when they change, so a finger held
                                    // still adds no duplicate points.
                                    if (change.positionChanged()) {
                                        pts.add(change.position)
                                    }
                                    // The change is consumed so that enclosing handlers do not
                                    // also react to the drawing motion.
                                    change.consume()
                                    // Lifting the pointer ends the loop and completes the stroke.
                                    isDrawing = change.pressed
                                }
                            }
                        }

                    Canvas(modifier = canvasModifier) {
                        // The strokes and their points are read inside the draw scope, so any
                        // append or clear triggers a redraw.
                        strokes.forEach { s ->
                            if (s.points.size == 1) {
                                // A one-point stroke becomes a filled circle whose diameter equals
                                // the stroke width, because a path holding only a moveTo has no
                                // segment to stroke.
                                drawCircle(
                                    color = Color.Black,
                                    radius = s.widthPx / 2f,
                                    center = s.points.first()
                                )
                            } else {
                                // Strokes of two or more points are stroked as a smoothed path
                                // with round caps and joins.
                                val path = buildSmoothPath(s.points)
                                drawPath(
                                    path = path,
                                    color = Color.Black,
                                    style = Stroke(
                                        width = s.widthPx,
                                        cap = StrokeCap.Round,
                                        join = StrokeJoin.Round
                                    )
                                )
                            }
                        }
                    }
                }
            }
            HorizontalDivider(thickness = 0.5.dp, color = DividerColor)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BackgroundGray)
                    .padding(vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // Keyed on state, so the click handler sees the current readOnly and isDrawEnabled
                // values.
                val onClick = remember(state, onCancel, onClear)  {
                    {
                        if (state.readOnly){
                            // In read-only mode this button acts as Back through the cancel event.
                            onCancel()
                        } else {
                            // In edit mode the local strokes are always cleared. The view model is
                            // told to clear only while drawing is disabled.
                            strokes.clear()
                            if (!state.isDrawEnabled) onClear()
                        }
                    }
                }
                // The label follows the mode: Back in read-only mode, Clear in edit mode.
                QCTextButton(
                    textId  = if (state.readOnly) R.string.back else R.string.clear,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .testTag("SignatureScreenTestTags.ClearOrBackButton"),
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Пока включено рисование: до первого штриха ориентация следует датчику,
 * после первого штриха — фиксируется текущая.
 * При уходе из композиции возвращается прежняя ориентация.
 */
@Composable
private fun LockOrientationWhenDrawing(
    isDrawEnabled: Boolean,
    strokes: SnapshotStateList<StrokePoints>,
) {
    // Without an Activity behind the context, orientation is left untouched.
    val activity = LocalContext.current as? Activity ?: return
    // Reading isNotEmpty makes this composable recompose when the list switches between empty and
    // non-empty, for example after the first stroke or after Clear.
    val startedDrawing = strokes.isNotEmpty()
    // Keyed on isDrawEnabled. Each toggle first disposes the old effect, restoring the orientation
    // captured when it started, and then captures again.
    DisposableEffect(isDrawEnabled) {
        // Запоминаем ориентацию, чтобы восстановить её при выходе
        val old = activity.requestedOrientation
        onDispose {
            activity.requestedOrientation = old
        }
    }
    // Reruns when drawing is toggled or the list switches between empty and non-empty. Empty means
    // SENSOR; non-empty means LOCKED.
    LaunchedEffect(isDrawEnabled, startedDrawing) {
        // With drawing disabled, the orientation stays as the disposable effect restored it.
        if (!isDrawEnabled) return@LaunchedEffect
        activity.requestedOrientation = if (!startedDrawing) ActivityInfo.SCREEN_ORIENTATION_SENSOR
        else ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }
}

/**
 * Плавное соединение точек квадратичными сегментами (для "мягких" линий).
 */
private fun buildSmoothPath(points: List<Offset>): Path {
    val path = Path()
    // An empty list yields an empty path.
    if (points.isEmpty()) return path
    path.moveTo(points[0].x, points[0].y)
    // A single point yields a path with only a moveTo.
    if (points.size == 1) return path

    // Each step uses the previous point as the control point and ends at the midpoint to the
    // current point, so the curve rounds off the corner at every raw point. Example
    // (0,0),(10,0),(10,10): the first curve runs to (5,0) with control (0,0), the second runs to
    // (10,5) with control (10,0).
    for (i in 1 until points.size) {
        val prev = points[i - 1]
        val cur = points[i]
        val midX = (prev.x + cur.x) / 2f
        val midY = (prev.y + cur.y) / 2f
        path.quadraticTo(prev.x, prev.y, midX, midY)
    }
    val last = points.last()
    // The loop stops at the last midpoint, so a final straight segment reaches the true last
    // point, (10,10) in the example above.
    path.lineTo(last.x, last.y)
    return path
}
