/*
 * Runs one of twenty-five small suspendable tasks from a single coroutine-body class, chosen by a
 * stage byte fixed at construction. The tasks include loading content into UI state, forwarding
 * camera session events, storing fetched session settings, rendering a drawing to PNG, timing a
 * snackbar's dismissal, fetching with a bearer token and collecting flows. Each object holds the
 * two inputs for its stage in captured and payload. s copies an object into a fresh one bound to a
 * new completion, m builds that copy and runs it with w, and w executes the stage body. Within w,
 * invoked tells the first run, which starts the work, apart from the resume that receives its
 * result.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.compose.material.ripple.RippleNode
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject

/**
 * Most stage bodies in w follow the same shape. On the first call invoked is false, so the body
 * does its setup, sets invoked and starts one suspending call with this object as the
 * continuation. If that call returns the suspension marker, w returns it and is called again later
 * with the result, this time taking the invoked branch.
 */
class StagedCoroutine :
    om6,
    fu2 {
    /**
     * This is the only constructor for stage 14. The delete flag is folded into invoked (non-zero
     * becomes true), so for this stage invoked holds a mode bit to compare against, not a started
     * flag, and s turns it back into 1 or 0 when copying.
     */
    constructor(value: TimeOfDay, delete: Int, action: TimeoutAction, completion: pc1) : super(2, completion) {
        stage = 14
        captured = value
        invoked = delete != 0
        payload = action
    }

    /**
     * Used by stages whose first input arrives later: s sets captured from its value argument
     * after construction, and until then captured stays null.
     */
    constructor(begin: Any?, completion: pc1, value: Byte) : super(2, completion) {
        stage = value
        payload = begin
    }

    /**
     * Used by stages with both inputs known up front: begin goes to captured and end to payload,
     * and s passes the same two values on unchanged.
     */
    constructor(begin: Any?, end: Any?, completion: pc1, value: Byte) : super(2, completion) {
        stage = value
        captured = begin
        payload = end
    }

    /**
     * Creates a new object of the same stage with the given completion, so every invocation starts
     * from a clear invoked flag. Stages 1, 2, 4, 5, 6, 13, 15 and 17 take captured from value; the
     * others copy captured and ignore value. A stage byte outside 0 to 23 falls to the else branch
     * and produces stage 24.
     */
    override fun s(completion: pc1, value: Any?): pc1 {
        val target = payload
        return when (stage.toInt()) {
            0 -> {
                StagedCoroutine(captured as fu2?, target as CameraPipeline?, completion, 0)
            }

            1 -> {
                StagedCoroutine(target as ContentViewModel?, completion, 1).also {
                    it.captured = value
                }
            }

            2 -> {
                StagedCoroutine(target as CameraSessionFactory?, completion, 2).also {
                    it.captured = value
                }
            }

            3 -> {
                StagedCoroutine(captured as cp?, target, completion, 3)
            }

            4 -> {
                StagedCoroutine(target as dq5?, completion, 4).also {
                    it.captured = value
                }
            }

            5 -> {
                StagedCoroutine(target as ch?, completion, 5).also {
                    it.captured = value
                }
            }

            6 -> {
                StagedCoroutine(target as RippleNode?, completion, 6).also {
                    it.captured = value
                }
            }

            7 -> {
                StagedCoroutine(captured as k22?, target as o06?, completion, 7)
            }

            8 -> {
                StagedCoroutine(captured as g76?, target as String?, completion, 8)
            }

            9 -> {
                StagedCoroutine(captured as DrawingViewModel?, target as DrawingRequest?, completion, 9)
            }

            10 -> {
                StagedCoroutine(captured as dc6?, target as e6?, completion, 10)
            }

            11 -> {
                StagedCoroutine(captured as kj?, target as j27?, completion, 11)
            }

            12 -> {
                StagedCoroutine(captured as List<*>?, target as gh6?, completion, 12)
            }

            13 -> {
                StagedCoroutine(target as AuthRepository?, completion, 13).also {
                    it.captured = value
                }
            }

            14 -> {
                // invoked is turned back into the int the stage-14 constructor expects, so true
                // copies as 1 and false as 0; value is ignored.
                StagedCoroutine(captured as TimeOfDay, if (invoked) 1 else 0, target as TimeoutAction, completion)
            }

            15 -> {
                StagedCoroutine(target as d27?, completion, 15).also {
                    it.captured = value
                }
            }

            16 -> {
                StagedCoroutine(captured as d27?, target as ur1?, completion, 16)
            }

            17 -> {
                StagedCoroutine(target as zl2?, completion, 17).also {
                    it.captured = value
                }
            }

            18 -> {
                StagedCoroutine(captured as rt2?, target as k41?, completion, 18)
            }

            19 -> {
                StagedCoroutine(captured as e87?, target as ArrayList<*>?, completion, 19)
            }

            20 -> {
                StagedCoroutine(captured as yl2?, target as ih7?, completion, 20)
            }

            21 -> {
                StagedCoroutine(captured as fi7?, target as xj4?, completion, 21)
            }

            22 -> {
                StagedCoroutine(captured as xj4?, target as li7?, completion, 22)
            }

            23 -> {
                StagedCoroutine(captured as fi7?, target as WebView?, completion, 23)
            }

            else -> {
                StagedCoroutine(captured as jn5?, target as View?, completion, 24)
            }
        }
    }

    /**
     * Entry point for invoking with two arguments: p2 is the completion and p1 the stage value,
     * and the copy made by s is run once with w. The cast applied to p1 depends on the stage.
     * Example: for stage 4 a JSONObject becomes captured of the copy, which then parses it on its
     * first run.
     */
    override fun m(p1: Any?, p2: Any?): Any? {
        val done = b67.a
        return when (stage.toInt()) {
            2 -> {
                (s(p2 as pc1, p1 as SessionEvent?) as StagedCoroutine).w(done)
            }

            4 -> {
                (s(p2 as pc1, p1 as JSONObject?) as StagedCoroutine).w(done)
            }

            13 -> {
                (s(p2 as pc1, p1 as String?) as StagedCoroutine).w(done)
            }

            // Stage 14 never suspends, so its result is discarded and done is returned.
            14 -> {
                (s(p2 as pc1, p1 as ge1?) as StagedCoroutine).w(done)
                done
            }

            15 -> {
                (s(p2 as pc1, p1 as b45?) as StagedCoroutine).w(done)
            }

            17 -> {
                (s(p2 as pc1, p1) as StagedCoroutine).w(done)
            }

            // Stage 23's body starts a collection, and this branch reports the suspension marker
            // whatever w returned.
            23 -> {
                (s(p2 as pc1, p1 as ge1?) as StagedCoroutine).w(done)
                he1.COROUTINE_SUSPENDED
            }

            else -> {
                (s(p2 as pc1, p1 as ge1?) as StagedCoroutine).w(done)
            }
        }
    }

    /**
     * Runs the body of the current stage. Stages 0, 12, 13 and 15 return the value their call
     * produced; most other stages end with done once their call completes, and the suspension
     * marker is passed up whenever a call suspends.
     */
    override fun w(result: Any?): Any? {
        val done = b67.a
        val suspended = he1.COROUTINE_SUSPENDED
        val target = payload
        return when (stage.toInt()) {
            // Runs the fu2 held in captured with the pipeline as its argument and this as
            // completion, returning whatever it returns, the suspension marker included; on resume
            // the delivered result becomes the value.
            0 -> {
                val started = invoked
                val value: Any?
                if (started) {
                    if (started) {
                        jm8.d(result)
                        value = result
                    } else {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    jm8.d(result)
                    val block = captured as fu2
                    val pipeline = target as CameraPipeline?
                    invoked = true
                    value = block.m(pipeline, this)
                }
                value
            }

            // Loads content and mirrors each step into viewModel.uiState: LOADING before the load,
            // LOADED with the data on success, and on failure a LoadFailure status plus an
            // ErrorEvent. Anything thrown is caught and wrapped in ws5, so success and failure
            // meet at the same checks below.
            1 -> {
                val viewModel = target as ContentViewModel
                val state = viewModel.uiState
                val started = invoked
                val outcome: Any?
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        jm8.d(result)
                        result as ContentData?
                    } catch (error: Throwable) {
                        ws5(error)
                    }
                } else {
                    jm8.d(result)
                    outcome = try {
                        state.n(null, ContentUiState.copyWith(state.value as ContentUiState, null, LoadStatus.LOADING, null, null, null, 125))
                        val source = viewModel.source
                        // Clearing captured before the load means the value given to m is not held
                        // while the load is suspended.
                        captured = null
                        // invoked is set before load, so the later resume takes the loaded data
                        // from result rather than loading again.
                        invoked = true
                        val loaded = (source as ContentSourceImpl).load(this)
                        // When load suspends, the LOADING state stays in place until the resume
                        // writes LOADED or the failure.
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as ContentData?
                    } catch (error: Throwable) {
                        ws5(error)
                    }
                }
                // A ws5 outcome is a caught failure; anything else, null included, is treated as
                // the loaded data.
                if (outcome !is ws5) {
                    val data = outcome as ContentData?
                    state.n(null, ContentUiState.copyWith(state.value as ContentUiState, data, LoadStatus.LOADED, null, null, null, 124))
                }
                // Only a non-null error from ct5.a leads to the failure updates. The failure
                // status is written first for every error, and the event update after it reads the
                // state that write produced.
                val error = ct5.a(outcome)
                if (error != null) {
                    state.n(null, ContentUiState.copyWith(state.value as ContentUiState, null, LoadFailure(error), null, null, null, 125))
                    // Cancellation is not reported as a user-visible error.
                    if (error !is CancellationException) {
                        state.n(null, ContentUiState.copyWith(state.value as ContentUiState, null, null, ErrorEvent(error), null, null, 119))
                    }
                }
                done
            }

            // Routes a session event to the factory's handle overload for its subtype; each result
            // that is not the suspension marker is replaced by done, so only the marker is passed
            // up.
            2 -> {
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val event = captured as SessionEvent?
                    val factory = target as CameraSessionFactory
                    invoked = true
                    var handled: Any?
                    if (event is SessionOpened) {
                        handled = factory.handle(event, this)
                        if (handled !== suspended) {
                            handled = done
                        }
                    } else if (event is SessionClosed) {
                        handled = factory.handle(event, this)
                        if (handled !== suspended) {
                            handled = done
                        }
                    } else if (event is SessionUpdated) {
                        handled = factory.handle(event, this)
                        if (handled !== suspended) {
                            handled = done
                        }
                    } else {
                        // An event that is none of the four subtypes, null included, ends in
                        // dq1.b() and a null result without calling the factory.
                        if (event !is SessionFailed) {
                            dq1.b()
                            return null
                        }
                        handled = factory.handle(event, this)
                        if (handled !== suspended) {
                            handled = done
                        }
                    }
                    if (handled === suspended) {
                        return suspended
                    }
                }
                done
            }

            // Hands target to the StagedCoroutine stored in the cp's c field by calling its m with
            // this as completion, so that object's stage body runs with target as its input and
            // this object resumes when it finishes.
            3 -> {
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    Log.d("CXCP", "PruningProcessingQueue: Processing $target")
                    val processor = (captured as cp).c as StagedCoroutine
                    invoked = true
                    if (processor.m(target, this) === suspended) {
                        return suspended
                    }
                }
                done
            }

            // Parses the fetched settings JSON into a w56 and writes it through the c call on
            // settings.e. Keys absent from "app_quality", or a missing "app_quality" object, leave
            // the matching fields null.
            4 -> {
                val settings = target as dq5
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val json = captured as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $json")
                    var cacheDuration: Int? = null
                    var sessionTimeout: Int? = null
                    var samplingRate: Double? = null
                    var sessionsEnabled: Boolean? = null
                    if (json.has("app_quality")) {
                        val appQuality = json.get("app_quality") as JSONObject
                        try {
                            sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                                appQuality.get("sessions_enabled") as Boolean
                            } else {
                                null
                            }
                            samplingRate = if (appQuality.has("sampling_rate")) {
                                appQuality.get("sampling_rate") as Double
                            } else {
                                null
                            }
                            sessionTimeout = if (appQuality.has("session_timeout_seconds")) {
                                appQuality.get("session_timeout_seconds") as Int
                            } else {
                                null
                            }
                            cacheDuration = if (appQuality.has("cache_duration")) {
                                appQuality.get("cache_duration") as Int
                            } else {
                                null
                            }
                        } catch (error: JSONException) {
                            io.sentry.android.core.z1.d(
                                "FirebaseSessions",
                                "Error parsing the configs remotely fetched: ",
                                error,
                            )
                            // On a JSONException only cacheDuration is reset; fields parsed before
                            // the failure keep their values.
                            cacheDuration = null
                        }
                    }
                    val cache = settings.e
                    // A missing or failed cache_duration falls back to dq5.g. Example:
                    // {"app_quality":{"sessions_enabled":true}} gives sessionsEnabled true,
                    // samplingRate and sessionTimeout null, and the duration taken from dq5.g.
                    val duration = cacheDuration ?: dq5.g
                    val fetchedAt = rw6.a().c
                    val configs = w56(sessionsEnabled, samplingRate, sessionTimeout, duration, fetchedAt)
                    invoked = true
                    if (cache.c(configs, this) === suspended) {
                        return suspended
                    }
                }
                done
            }

            // Calls the ch block with the scope received through m and this as completion.
            5 -> {
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val scope = captured as ge1?
                    val block = target as ch
                    invoked = true
                    if (block.m(scope, this) === suspended) {
                        return suspended
                    }
                }
                done
            }

            // Collects the flow from node.t0.a() with a collector built from the node and the
            // scope; this stage completes only when that collection returns.
            6 -> {
                val node = target as RippleNode
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val scope = captured as ge1?
                    val interactions = node.t0.a()
                    val collector = StagedScopeCollector(node, scope, 13)
                    invoked = true
                    if (interactions.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                done
            }

            // Scrolls by an offset computed by wd7.f from a direction and request.a; the direction
            // is -1 when request.b is true and 1 otherwise, and the false passed to scroller.c is
            // fixed for this stage.
            7 -> {
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val request = captured as k22
                    val direction = if (request.b) -1.0f else 1.0f
                    val scroller = (target as o06).W0
                    val offset = wd7.f(direction, request.a)
                    invoked = true
                    if (scroller.c(offset, false, this) === suspended) {
                        return suspended
                    }
                }
                done
            }

            // Builds a flow from the owner and the string target, passes it through hm8.c and then
            // ys8.c with zt1.Y, and collects it with a collector tied to the same owner.
            8 -> {
                val owner = captured as g76?
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val block = StagedBlock(owner, target as String?, null, 11)
                    val flow = hm8.c(StagedFlow(block, 5))
                    val shifted = ys8.c(flow, zt1.Y)
                    val collector = StagedCollector(owner, 13)
                    invoked = true
                    if (shifted.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                done
            }

            // Renders the snapshot's strokes in black on a white bitmap and encodes it as PNG. The
            // bytes are stored under the UI state's key when there is one, and a StagedTask for
            // the view model is then handed to ob9.f with s74.a.
            9 -> {
                val viewModel = captured as DrawingViewModel
                val state = viewModel.uiState
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val snapshot = target as DrawingSnapshot
                    // Width and height are packed into the high and low 32 bits.
                    val size = snapshot.size
                    val strokes = snapshot.strokes
                    // Each side is clamped to at least 1 because Bitmap.createBitmap rejects a
                    // zero or negative width or height. Example: size (800L shl 32) or 600L gives
                    // an 800 by 600 bitmap, and a size of 0 gives 1 by 1.
                    val bitmap = Bitmap.createBitmap(
                        Math.max(1, (size shr 32).toInt()),
                        Math.max(1, (size and 0xffffffffL).toInt()),
                        Bitmap.Config.ARGB_8888,
                    )
                    val canvas = Canvas(bitmap)
                    // As ARGB ints, -1 is opaque white and -16777216 below is opaque black; Paint
                    // flag 1 is Paint.ANTI_ALIAS_FLAG.
                    canvas.drawColor(-1)
                    val paint = Paint(1)
                    paint.isDither = true
                    paint.color = -16777216
                    paint.style = Paint.Style.STROKE
                    paint.strokeCap = Paint.Cap.ROUND
                    paint.strokeJoin = Paint.Join.ROUND
                    for (stroke in strokes as Iterable<Stroke>) {
                        val points = stroke.points
                        val width = stroke.width
                        // Strokes with no points draw nothing.
                        if (!points.isEmpty()) {
                            paint.strokeWidth = width
                            // A one-point stroke has no length to stroke, so it is drawn as a
                            // filled circle whose diameter is the stroke width, and the style is
                            // set back to STROKE for the strokes that follow.
                            if (points.size == 1) {
                                // Point coordinates are float bits packed as x (high) and y (low).
                                val packed = (points[0] as ru4).a
                                val x = Float.fromBits((packed shr 32).toInt())
                                val y = Float.fromBits((packed and 0xffffffffL).toInt())
                                paint.style = Paint.Style.FILL
                                canvas.drawCircle(x, y, width / 2.0f, paint)
                                paint.style = Paint.Style.STROKE
                            } else {
                                val path = Path()
                                if (!points.isEmpty()) {
                                    path.moveTo(
                                        Float.fromBits(((points[0] as ru4).a shr 32).toInt()),
                                        Float.fromBits(((points[0] as ru4).a and 0xffffffffL).toInt()),
                                    )
                                    if (points.size != 1) {
                                        val count = points.size
                                        // Smooth the line through the midpoints of consecutive points.
                                        for (index in 1 until count) {
                                            val previous = (points[index - 1] as ru4).a
                                            val current = (points[index] as ru4).a
                                            val previousXBits = (previous shr 32).toInt()
                                            val previousX = Float.fromBits(previousXBits)
                                            val middleX = (Float.fromBits((current shr 32).toInt()) + previousX) / 2.0f
                                            val previousYBits = (previous and 0xffffffffL).toInt()
                                            val previousY = Float.fromBits(previousYBits)
                                            val middleY = (Float.fromBits((current and 0xffffffffL).toInt()) + previousY) / 2.0f
                                            // Each segment curves toward the previous point and
                                            // ends at the midpoint between it and the current
                                            // point. Example: points (0,0), (10,0), (10,10) give
                                            // moveTo(0,0), quadTo(0,0, 5,0), quadTo(10,0, 10,5),
                                            // and the lineTo below reaches (10,10).
                                            path.quadTo(
                                                Float.fromBits(previousXBits),
                                                Float.fromBits(previousYBits),
                                                middleX,
                                                middleY,
                                            )
                                        }
                                        // The midpoint curves stop halfway along the final
                                        // segment, so a straight line to the last point closes the
                                        // gap.
                                        val last = (j21.L(points) as ru4).a
                                        path.lineTo(
                                            Float.fromBits((last shr 32).toInt()),
                                            Float.fromBits((last and 0xffffffffL).toInt()),
                                        )
                                    }
                                }
                                canvas.drawPath(path, paint)
                            }
                        }
                    }
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val bytes = stream.toByteArray()
                    // Without a key the PNG is built but not stored; the task below still runs.
                    if ((state.value as DrawingUiState).key != null) {
                        val store = viewModel.store
                        val key = (state.value as DrawingUiState).key
                        store.images.put(key, bytes)
                    }
                    val dispatcher = s74.a
                    val task = StagedTask(viewModel, null, 17)
                    invoked = true
                    if (ob9.f(dispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                done
            }

            // Waits for the snackbar's display time with ki8.c and then resumes its continuation
            // with nc6.Dismissed, but only when v() on that continuation returns an np4. A null
            // snackbar ends at once with done.
            10 -> {
                val snackbar = captured as dc6?
                val started = invoked
                if (!started) {
                    jm8.d(result)
                    if (snackbar == null) {
                        return done
                    }
                    val data = snackbar.a
                    val duration = data.c
                    val hasAction = data.b != null
                    val manager = target as e6?
                    val ordinal = duration.ordinal
                    var timeout = Long.MAX_VALUE
                    // Base timeout per duration; accessibility settings may change it.
                    val base: Long
                    // Ordinal 0 maps to 4000 ms, 1 to 10000 ms and 2 to Long.MAX_VALUE; any other
                    // ordinal ends in dq1.b() and a null result.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                dq1.b()
                                return null
                            }
                            base = Long.MAX_VALUE
                        } else {
                            base = 10000L
                        }
                    } else {
                        base = 4000L
                    }
                    // An infinite base skips the accessibility adjustment. Flags are 3, or 7 when
                    // the snackbar has an action. From API 29 the value from od.r replaces the
                    // timeout unless that value is Int.MAX_VALUE, in which case the timeout stays
                    // Long.MAX_VALUE.
                    if (manager != null) {
                        val accessibility = (manager as id).a
                        if (base < 2147483647L) {
                            var flags = 3
                            if (hasAction) {
                                flags = 7
                            }
                            // Below API 29 the base is kept unless the snackbar has an action and
                            // touch exploration is on; then the timeout stays Long.MAX_VALUE.
                            // Example: ordinal 0 with an action on API 28 with touch exploration
                            // on never times out, while without an action it waits 4000 ms.
                            if (Build.VERSION.SDK_INT >= 29) {
                                val recommended = od.r(accessibility, base.toInt(), flags)
                                if (recommended != Int.MAX_VALUE) {
                                    timeout = recommended.toLong()
                                }
                            } else if (!hasAction || !accessibility.isTouchExplorationEnabled) {
                                timeout = base
                            }
                        } else {
                            timeout = base
                        }
                    } else {
                        timeout = base
                    }
                    invoked = true
                    if (ki8.c(timeout, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                }
                // Runs both after a delay that did not suspend and on resume. snackbar is non-null
                // here because the null case returned before invoked was set.
                val continuation = snackbar!!.b
                if (continuation.v() is np4) {
                    continuation.e(nc6.Dismissed)
                }
                done
            }

            // Calls al.a on the al held in the kj's c field, passing 0.0f, the spec, this as
            // completion and 12.
            11 -> {
                var outcome: Any? = done
                val started = invoked
                if (started) {
                    if (started) {
                        jm8.d(result)
                    } else {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    jm8.d(result)
                    val animatable = (captured as kj).c as al
                    val spec = target as j27?
                    invoked = true
                    if (al.a(animatable, 0.0f, spec, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Awaits the list of deferreds with x99.d and returns the value it produces; the log
            // lines before and after are written only when ic9.i("CXCP") is true.
            12 -> {
                val control = target as gh6?
                val started = invoked
                val value: Any?
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                    value = result
                } else {
                    jm8.d(result)
                    if (ic9.i("CXCP")) {
                        Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from $control")
                    }
                    val deferreds = captured as List<*>?
                    invoked = true
                    value = x99.d(deferreds, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (ic9.i("CXCP")) {
                    Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from $control done")
                }
                value
            }

            // Calls api.fetch with "Bearer " joined to the token by xi0.o and returns its result
            // directly, the suspension marker included, so the resume branch only needs to hand
            // back result.
            13 -> {
                val token = captured as String?
                val started = invoked
                val value: Any?
                if (started) {
                    if (started) {
                        jm8.d(result)
                        value = result
                    } else {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    jm8.d(result)
                    val api = (target as AuthRepository).api
                    val header = xi0.o("Bearer ", token)
                    // captured is cleared before the call so the token is not kept while the fetch
                    // is pending.
                    captured = null
                    invoked = true
                    value = api.fetch(header, this)
                }
                value
            }

            // Runs once without suspending. TimeoutAction.perform is called only when the
            // TimeOfDay state's mode equals the bit stored in invoked, 1 for true and 0 for false.
            // Example: an object built with delete 1 acts only when mode is 1.
            14 -> {
                jm8.d(result)
                if (((captured as TimeOfDay).state.value as TimeOfDayState).mode == (if (invoked) 1 else 0)) {
                    TimeoutAction.perform(target as TimeoutAction?)
                }
                done
            }

            // Passes the request to service.a and returns its result unchanged, the suspension
            // marker included.
            15 -> {
                val started = invoked
                val value: Any?
                if (started) {
                    if (started) {
                        jm8.d(result)
                        value = result
                    } else {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    jm8.d(result)
                    val request = captured as b45?
                    val service = target as d27
                    invoked = true
                    value = service.a(request, this)
                }
                value
            }

            // Calls service.b with this as completion and ends with done once it completes.
            16 -> {
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val service = captured as d27
                    invoked = true
                    if (service.b(this) === suspended) {
                        return suspended
                    }
                }
                done
            }

            // Passes the captured item to the zl2's k; captured is cleared first so the item is
            // not held while k is suspended.
            17 -> {
                val item = captured
                var outcome: Any? = done
                val started = invoked
                if (started) {
                    if (started) {
                        jm8.d(result)
                    } else {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    jm8.d(result)
                    val collector = target as zl2
                    captured = null
                    invoked = true
                    if (collector.k(item, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Gets a value from source.g and passes it, together with target, to e38.d.
            18 -> {
                val started = invoked
                val value: Any?
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                    value = result
                } else {
                    jm8.d(result)
                    val source = captured as rt2
                    invoked = true
                    value = source.g(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                e38.d(value as sv1?, target as k41?)
                done
            }

            // Works like stage 18 for a list. Each item from source.g is paired by position with
            // the element of targets at the same index, so targets needs at least as many elements
            // as there are items, or the lookup throws IndexOutOfBoundsException. Example: items
            // [a, b] with targets [x, y, z] calls e38.d for (a, x) and (b, y), and z is left
            // alone.
            19 -> {
                val started = invoked
                val value: Any?
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                    value = result
                } else {
                    jm8.d(result)
                    val source = captured as e87
                    invoked = true
                    value = source.g(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val items = value as Iterable<*>
                val targets = target as ArrayList<*>
                items.forEachIndexed { index, item ->
                    e38.d(item as sv1?, targets[index] as k41?)
                }
                done
            }

            // Collects the yl2 flow with a collector built from target.
            20 -> {
                var outcome: Any? = done
                val started = invoked
                if (started) {
                    if (started) {
                        jm8.d(result)
                    } else {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    jm8.d(result)
                    val flow = captured as yl2
                    val collector = StagedCollector(target as ih7?, 15)
                    invoked = true
                    if (flow.a(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            // Only a non-null WebView in the holder starts navigator.a, and the suspension marker
            // is then returned whatever that call returns. With no WebView the stage ends with
            // done and invoked stays false. The resume branch goes through dq1.k() and yields
            // null.
            21 -> {
                var outcome: Any? = done
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        jm8.d(result)
                        dq1.k()
                    }
                    outcome = null
                } else {
                    jm8.d(result)
                    val navigator = captured as fi7
                    val webView = (target as xj4).value as WebView?
                    if (webView != null) {
                        invoked = true
                        navigator.a(webView, this)
                        outcome = suspended
                    }
                }
                outcome
            }

            // Collects a flow built by gx8.c over the li7 target into the holder, but only when
            // the holder has a WebView at the start; otherwise it ends with done at once.
            22 -> {
                val holder = captured as xj4
                var outcome: Any? = done
                val started = invoked
                if (started) {
                    if (started) {
                        jm8.d(result)
                    } else {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    jm8.d(result)
                    if ((holder.value as WebView?) != null) {
                        val flow = gx8.c(StagedSupplier(target as li7?, 4))
                        val collector = StagedValueCollector(holder, 3)
                        invoked = true
                        if (flow.a(collector, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                outcome
            }

            // Starts collecting the fi7's b flow with a collector for the WebView and returns the
            // suspension marker whatever events.a returns; the resume branch goes through dq1.k()
            // and yields null.
            23 -> {
                var outcome: Any? = suspended
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        jm8.d(result)
                        dq1.k()
                    }
                    outcome = null
                } else {
                    jm8.d(result)
                    val events = (captured as fi7).b
                    val collector = StagedCollector(target as WebView?, 16)
                    invoked = true
                    events.a(collector, this)
                }
                outcome
            }

            else -> {
                // Runs pt8.c on recomposer.u with a StagedLambda and this as completion. After it
                // completes or throws, the view's tag under the resource id is cleared, but only
                // if ll7.a(view) still returns this recomposer, so a tag that was changed in the
                // meantime is kept.
                val recomposer = captured as jn5
                val view = target as View
                val started = invoked
                if (started) {
                    if (!started) {
                        to.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        jm8.d(result)
                    } catch (error: Throwable) {
                        // Drop the view's tag when it still points at this instance.
                        if (ll7.a(view) === recomposer) {
                            view.setTag(2131296323, null)
                        }
                        throw error
                    }
                } else {
                    jm8.d(result)
                    try {
                        invoked = true
                        val outcome = pt8.c(recomposer.u, StagedLambda(2, null, 6), this)
                        // While suspended the tag stays set; the cleanup waits for the resume or
                        // the failure.
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        if (ll7.a(view) === recomposer) {
                            view.setTag(2131296323, null)
                        }
                        throw error
                    }
                }
                if (ll7.a(view) === recomposer) {
                    view.setTag(2131296323, null)
                }
                done
            }
        }
    }

    /**
     * Selects the stage body in s, m and w; it is fixed at construction.
     */
    val stage: Byte
    /**
     * First stage input: set by the constructors or by s from the value argument, and cleared by
     * stages 1, 13 and 17 before their suspending call.
     */
    var captured: Any? = null
    /**
     * Stays false until a stage has started its suspending call, then true so the resume takes the
     * result; stage 14 instead keeps the constructor's mode bit here.
     */
    var invoked: Boolean = false
    /**
     * Second stage input, passed through s unchanged to the copy.
     */
    val payload: Any?
}
