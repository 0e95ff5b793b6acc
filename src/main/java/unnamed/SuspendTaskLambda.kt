/*
 * Runs one of six suspend tasks chosen by kind: decoding an image, executing an image request with
 * memory caching, posting formula field values, posting a postponement, awaiting per-stage work,
 * or binding a camera. Each secondary constructor packs its arguments into the shared untyped
 * fields, so the branch that invoke picks must cast each field back to the type its constructor
 * stored there. Only the logbook constructor takes the kind as a parameter. Only kinds 2 to 4 use
 * the invoke argument, and the other kinds ignore it.
 */
package unnamed

import android.content.Context
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.FieldValueRequest
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookDatetimeValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookDoubleValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookFormulaValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookIntValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.ValueEntry
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostFieldsForLogbookFormulaRequest
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostPostponeDurationRequest

/**
 * Объединённые suspend-лямбды; `kind` выбирает выполняемую ветку.
 *
 * Каждый kind хранит нужные значения в общих полях.
 */
class SuspendTaskLambda private constructor(
    private val kind: Byte,
    private val source: Any?,
    private val input: Any?,
    private val extra: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 1 stores the request in extra, the options in first, the cache key in second, the chain
     * in third and the listener in fourth, which is the order runImageTask casts them back in.
     */
    constructor(
        engine: ImageRequestEngine,
        request: ImageLoadRequest,
        mappedData: Any?,
        options: ImageOptions,
        eventListener: ImageEventListener,
        memoryCacheKey: MemoryCacheKey?,
        chain: InterceptorChain?,
    ) : this(1, engine, mappedData, request, options, memoryCacheKey, chain, eventListener)

    /**
     * Kind 0 stores the three Ref holders themselves, and their elements are read only when the
     * task runs, so the decode sees whatever values the holders carry at that moment.
     */
    constructor(
        engine: ImageRequestEngine,
        fetchResult: Ref.ObjectRef<*>,
        components: Ref.ObjectRef<*>,
        request: ImageLoadRequest,
        mappedData: Any?,
        options: Ref.ObjectRef<*>,
        eventListener: ImageEventListener,
    ) : this(0, engine, mappedData, request, fetchResult, components, options, eventListener)

    /**
     * Only kinds 2 and 3 reach branches that read these fields as strings and a field list or
     * timer mode, so any other kind passed here fails on its casts.
     */
    constructor(
        repository: LogbookRepository2,
        first: String,
        second: Any?,
        third: String,
        extra: String,
        fourth: Any?,
        kind: Byte,
    ) : this(kind, repository, null, extra, first, second, third, fourth)

    /**
     * Kind 5 stores the context as the source for the camera provider, the lifecycle owner in
     * input and the logger in extra.
     */
    constructor(
        context: Context,
        preview: PreviewUseCase,
        capture: ImageCaptureUseCase,
        analysis: ImageAnalysisUseCase,
        logger: Logger2,
        lifecycleOwner: ContextBase,
        cameraState: MutableState2,
    ) : this(5, context, lifecycleOwner, logger, preview, capture, analysis, cameraState)

    /**
     * Kind 4 stores only the stages and the view model, and every other field stays null.
     */
    constructor(
        stages: ArrayList<*>,
        viewModel: LogbookViewModel2,
    ) : this(4, null, null, stages, null, null, null, viewModel)

    /**
     * The argument is cast per branch: a String id for kinds 2 and 3 and a CoroutineScope for kind
     * 4. Any kind other than 0 to 4 runs the camera task.
     */
    override suspend fun invoke(arg: Any?): Any? =
        when (kind.toInt()) {
            0    -> runDecodeTask()
            1    -> runImageTask()
            2    -> runFormulaTask(arg as String)
            3    -> runPostponeTask(arg as String)
            4    -> runSelectionTask(arg as CoroutineScope)
            else -> runCameraTask()
        }

    private suspend fun runDecodeTask(): Any? {
        val engine = source as ImageRequestEngine
        return engine.decode(
            (first as Ref.ObjectRef<*>).element as FetchResult,
            (second as Ref.ObjectRef<*>).element as ComponentRegistry,
            extra as ImageLoadRequest,
            input,
            (third as Ref.ObjectRef<*>).element as ImageOptions,
            fourth as ImageEventListener,
        )
    }

    private suspend fun runImageTask(): Any? {
        val engine = source as ImageRequestEngine
        val result = engine.execute(
            extra as ImageLoadRequest,
            input,
            first as ImageOptions,
            fourth as ImageEventListener,
        ) as ExecuteResult

        // Подписка на нехватку памяти, пока загрузчик жив; иначе колбэки отключаются.
        val callbacks = engine.systemCallbacks
        // Holding the callbacks' lock makes registration happen only once, because the application
        // field is set before registering and a later task under the same lock sees it as non-null
        // and skips. If the loader reference yields null, the callbacks are shut down instead.
        synchronized(callbacks) {
            val imageLoader = callbacks.imageLoaderRef.get()
            if (imageLoader != null) {
                if (callbacks.application == null) {
                    val application = imageLoader.options.application
                    callbacks.application = application
                    application.registerComponentCallbacks(callbacks.componentCallbacks)
                }
            } else {
                callbacks.shutdown()
            }
        }

        val cacheService = engine.memoryCacheService
        val memoryCacheKey = second as MemoryCacheKey?
        val request = extra as ImageLoadRequest
        var cached = false
        // All three conditions must hold before anything is written to the memory cache. Otherwise
        // cached stays false and the result carries no cache key.
        if (memoryCacheKey != null && request.memoryCachePolicy.writeEnabled && result.image.isShareable()) {
            val memoryCache = (cacheService.imageLoader as ImageLoaderImpl).memoryCache()
            if (memoryCache != null) {
                val extras = LinkedHashMap<String, Any>()
                extras["coil#is_sampled"] = result.isSampled
                val image = result.image
                val immutableExtras = MapUtils.toImmutableMap(extras)
                synchronized(memoryCache.lock) {
                    // The size is read under the cache lock and must be non-negative, or check
                    // throws IllegalStateException before anything is stored.
                    val size = image.byteSize()
                    check(size >= 0L) { "Image size must be non-negative: $size" }
                    memoryCache.strongCache.set(memoryCacheKey, image, immutableExtras, size)
                    cached = true
                }
            }
        }

        // The last result flag is true only when a chain was given and it reports a cached
        // placeholder, so a null chain gives false.
        val chain = third as InterceptorChain?
        return ImageSuccessResult(
            result.image,
            request,
            result.dataSource,
            if (cached) memoryCacheKey else null,
            null,
            result.isSampled,
            chain != null && chain.isPlaceholderCached,
        )
    }

    /**
     * Turns every form field into a value entry, posts the entries together with the four stored
     * strings, and returns the double result from the response.
     */
    private suspend fun runFormulaTask(id: String): Any? {
        val apiClient = (source as LogbookRepository2).apiClient
        val path = LogbookRepository2.toRequestPath(id)
        val fields = fourth as List<FieldFormField>

        val fieldValues = fields.map { field ->
            val qhValue = FieldStateFormatter.format(field.state.type) ?: ""
            val fieldName = field.state.name
            // Only the four listed field types get a typed value, and any other field is sent with
            // a null typed part. A null field value still produces a wrapper that holds null.
            // Datetime values are placed in the UTC zone before formatting, so the text does not
            // depend on the device zone.
            val typed: FieldValueRequest? = when (field) {
                is IntFieldValue     -> FieldValueRequest(intValue      = LogbookIntValue(field.value?.toLong()))
                is DoubleFieldValue  -> FieldValueRequest(doubleValue   = LogbookDoubleValue(field.value?.toDouble()))
                is DatetimeFieldValue -> FieldValueRequest(
                    datetimeValue = LogbookDatetimeValue(
                        value = field.value?.atZone(ZoneId.of("UTC"))?.format(DateUtils.isoFormatter),
                    )
                )
                is FormulaFieldValue -> FieldValueRequest(
                    formulaValue = LogbookFormulaValue(value = field.value?.toDouble())
                )
                else                 -> null
            }
            ValueEntry(fieldName, qhValue, typed)
        }

        // The request takes first, then extra, then second and third, which is not the order the
        // constructor received them in. Reordering these changes which string fills which request
        // slot.
        return apiClient.postFormula(
            path,
            PostFieldsForLogbookFormulaRequest(
                first as String,
                extra as String,
                second as String,
                third as String,
                fieldValues,
            )
        ).resultDouble
    }

    /**
     * Parses the amount as an Int and sends it in the unit that the timer mode selects, so the
     * request is only sent once parsing succeeds.
     */
    private suspend fun runPostponeTask(id: String): Any? {
        val apiClient = (source as LogbookRepository2).logbookApi
        val path = LogbookRepository2.toRequestPath(id)
        val amount = first as String
        val timerOption = second as TimerMode
        // Позиция режима определяет, в какой единице передаётся количество.
        val duration = when (timerOption.ordinal) {
            // For example, ordinal 0 with amount "15" sends minutes = 15, while an amount such as
            // "1.5" throws NumberFormatException here.
            0    -> PostPostponeDurationRequest.Duration(minutes = amount.toInt())
            1    -> PostPostponeDurationRequest.Duration(hours = amount.toInt())
            2    -> PostPostponeDurationRequest.Duration(days = amount.toInt())
            3    -> PostPostponeDurationRequest.Duration(weeks = amount.toInt())
            else -> throw NoWhenBranchMatchedException()
        }
        apiClient.postpone(
            path,
            third as String,
            extra as String,
            fourth as String,
            PostPostponeDurationRequest(duration),
        )
        return Unit
    }

    /**
     * Every deferred is started in the caller's scope before any await, so stage work can overlap.
     * The result list still follows stage order whatever order the stages finish in, and a failed
     * stage throws from its await.
     */
    private suspend fun runSelectionTask(scope: CoroutineScope): Any? {
        val checkpoints = extra as ArrayList<Stage>
        val prevState = fourth as LogbookViewModel2

        // Сначала запускаются задачи для всех этапов, затем результаты ожидаются по порядку.
        val stagePairs = checkpoints.map { stage ->
            SyncPair(stage, scope.async(block = SuspendBlock(prevState, stage, null, 15)))
        }
        // The list is sized to the number of stages, and each pair holds a stage and its awaited
        // result.
        val results = ArrayList<SyncPair>(stagePairs.size)
        for (pair in stagePairs) {
            val stage = pair.first as Stage
            val job = pair.second as Deferred<*>
            results.add(SyncPair(stage, job.await()))
        }
        return results
    }

    /**
     * Failures while getting the provider or opening the camera are logged rather than thrown, and
     * the task returns Unit either way. On success the opened camera is published through the
     * state field.
     */
    private suspend fun runCameraTask(): Any? {
        val cx = extra as Logger2

        try {
            val provider = CoroutineBuilders.awaitFuture(
                FutureConverters.toFuture(CameraProviders.instanceFor(source as Context))
            ) as CameraProvider
            val dataSource = arrayOf<CameraUseCase>(
                first as PreviewUseCase,
                second as ImageCaptureUseCase,
                third as ImageAnalysisUseCase,
            )
            // The front option is tried first and the back one is the fallback. If neither is
            // supported, NoCameraException is thrown and then logged by the outer catch.
            var targetConfig = CameraOptions.front

            if (!provider.supports(targetConfig)) {
                targetConfig = CameraOptions.back
                if (!provider.supports(targetConfig)) {
                    throw NoCameraException("No available camera on this device", null)
                }
                cx.log(StreamEvent("No available back camera on this device", null))
            }

            provider.cameraRepository.release()

            try {
                // The three use cases are passed as varargs. An IllegalArgumentException from open
                // is logged here, and the state field keeps its previous value.
                val streamProvider = provider.open(input as ContextBase, targetConfig, *dataSource)
                (fourth as MutableState2).value = streamProvider
            } catch (e: IllegalArgumentException) {
                cx.log(e)
            }
        } catch (e: Throwable) {
            cx.log(e)
        }
        return Unit
    }
}
