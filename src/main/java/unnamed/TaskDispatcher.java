/*
 * Packs a deferred action into a Runnable. The constructor stores two untyped objects and a kind
 * byte, and run() casts them according to kind and performs one small step. Steps include removing
 * a codec buffer or listener, handling codec errors and format changes, completing tasks,
 * releasing surfaces, and routing image-capture results to an ImageProcessor's executor. Callers
 * must pair kind with matching object types, or run() fails with ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.camera.view.PreviewView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * All fields are final, so an instance performs the same step every time run() is called.
 */
public final class TaskDispatcher implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TaskDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Every case returns after its step, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                CodecController controller = (CodecController) this.first;
                CodecInputBuffer buffer = (CodecInputBuffer) this.second;
                controller.inputBuffers.remove(buffer);
                return;
            }
            case 1: {
                TaskExecutor executor = (TaskExecutor) this.first;
                CodecCallback callback = (CodecCallback) this.second;
                // A null callback throws before anything is queued; otherwise it is wrapped in a
                // TaskRunnable tagged 23 and handed to the executor.
                Objects.requireNonNull(callback);
                executor.execute(new TaskRunnable(callback, (byte) 23));
                return;
            }
            case 2: {
                CodecController controller = (CodecController) this.first;
                ResultListener listener = (ResultListener) this.second;
                controller.listeners.remove(listener);
                return;
            }
            case 3: {
                // The entry's key is the subscriber; the entry's value is never read.
                Map.Entry entry = (Map.Entry) this.first;
                EventPayload event = (EventPayload) this.second;
                ((Subscriber) entry.getKey()).onEvent(event);
                return;
            }
            case 4: {
                SubscriberHolder holder = (SubscriberHolder) this.first;
                Subscriber subscriber = (Subscriber) this.second;
                Map subscribers = holder.subscribers;
                // A null subscriber throws here instead of reaching Map.remove.
                subscriber.getClass();
                subscribers.remove(subscriber);
                return;
            }
            case 5: {
                SubscriberHolder holder = (SubscriberHolder) this.first;
                ((ResultListener) this.second).onResult(holder.value);
                return;
            }
            case 6: {
                ((Subscriber) this.first).onEvent((EventPayload) this.second);
                return;
            }
            case 7: {
                CodecCallback callback = (CodecCallback) this.first;
                MediaCodec.CodecException exception = (MediaCodec.CodecException) this.second;
                CodecController controller = callback.controller;
                // States 0, 7 and 8 drop the error, and states 1 to 6 fail the controller with
                // code 1 and the exception's message. Any other value is only logged.
                switch (RuntimeHelper.stateOf(controller.state)) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        controller.fail(1, exception.getMessage(), exception);
                        break;
                    default:
                        CoroutineErrors.logError("Unknown state: ".concat(StringUtil.pipelineStateName(controller.state)));
                        break;
                }
                return;
            }
            case 8: {
                CodecCallback callback = (CodecCallback) this.first;
                MediaFormat format = (MediaFormat) this.second;
                // A format change that arrives after the codec reset is logged and dropped before
                // the state is checked.
                if (callback.codecReset) {
                    DebugFlags2.warn(callback.controller.tag, "Receives onOutputFormatChanged after codec is reset.");
                    return;
                }
                switch (RuntimeHelper.stateOf(callback.controller.state)) {
                    case 0:
                    case 7:
                    case 8:
                        return;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        FrameCallback frameCallback;
                        Executor executor;
                        // frameCallback and executor are read together under controller.lock, so a
                        // concurrent change cannot pair an old callback with a new executor. The
                        // task is posted after the lock is released.
                        synchronized (callback.controller.lock) {
                            CodecController controller = callback.controller;
                            frameCallback = controller.frameCallback;
                            executor = controller.executor;
                        }
                        try {
                            executor.execute(new FormatChangedTask(frameCallback, format));
                        } catch (RejectedExecutionException exception) {
                            DebugFlags2.warnWithCause(callback.controller.tag, "Unable to post to the supplied executor.", exception);
                        }
                        return;
                    }
                    default:
                        CoroutineErrors.logError("Unknown state: ".concat(StringUtil.pipelineStateName(callback.controller.state)));
                        return;
                }
            }
            case 9: {
                ((FrameCallback) this.first).dispatch((FrameEvent) this.second);
                return;
            }
            case 10: {
                ((IntentReceiver) this.first).onIntent((Intent) this.second);
                return;
            }
            case 11: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.first;
                TaskCompletionHelper helper = (TaskCompletionHelper) this.second;
                try {
                    // The value of messaging.a(), or any Exception it throws, settles the helper.
                    // Errors are not caught.
                    helper.setResult(messaging.a());
                } catch (Exception exception) {
                    helper.setException(exception);
                }
                return;
            }
            case 12: {
                ((ResultDeferred) this.first).complete((Outcome) this.second);
                return;
            }
            case 13: {
                Releasable first = (Releasable) this.first;
                Releasable second = (Releasable) this.second;
                // first must be non-null and is released before second, which may be null.
                first.release();
                if (second != null) {
                    second.release();
                }
                return;
            }
            case 14: {
                ResultSupplier supplier = (ResultSupplier) this.first;
                TaskCompletionHelper helper = (TaskCompletionHelper) this.second;
                try {
                    helper.setResult(supplier.get());
                } catch (Exception exception) {
                    helper.setException(exception);
                }
                return;
            }
            case 15: {
                JobService jobService = (JobInfoSchedulerService) this.first;
                JobParameters parameters = (JobParameters) this.second;
                int i = JobInfoSchedulerService.e;
                // Passing false tells JobService the job is not to be rescheduled.
                jobService.jobFinished(parameters, false);
                return;
            }
            case 16: {
                ValueList list = (ValueList) this.first;
                HandlerOwner owner = (HandlerOwner) this.second;
                Set set = new HashSet();
                if (list != null) {
                    set.addAll((LinkedHashSet) list.values);
                }
                ((ViewHandler) owner.handler).getClass();
                return;
            }
            case 17: {
                ActivityComponentHolder holder = (ActivityComponentHolder) this.first;
                Subscriber subscriber = (Subscriber) this.second;
                ValueHolder holder2 = (ValueHolder) ((ValueProvider) holder.provider).get();
                // If the provider has no holder yet, the subscriber receives nothing, whereas kind
                // 18 reports an error in that case.
                if (holder2 != null) {
                    subscriber.onEvent(holder2.value);
                }
                return;
            }
            case 18: {
                ActivityComponentHolder holder = (ActivityComponentHolder) this.first;
                ResultListener listener = (ResultListener) this.second;
                ValueHolder holder2 = (ValueHolder) ((ValueProvider) holder.provider).get();
                if (holder2 == null) {
                    // A missing holder becomes an IllegalStateException passed to onError rather
                    // than thrown.
                    listener.onError(new IllegalStateException("Observable has not yet been initialized with a value."));
                } else {
                    listener.onResult(holder2.value);
                }
                return;
            }
            case 19: {
                Map.Entry entry = (Map.Entry) this.first;
                ValueHolder holder = (ValueHolder) this.second;
                Subscriber key = (Subscriber) entry.getKey();
                // A null holder throws NullPointerException before the subscriber is called.
                holder.getClass();
                key.onEvent(holder.value);
                return;
            }
            case 20: {
                Attachment attachment = (Attachment) this.first;
                ((AttachmentSink) this.second).accept(attachment);
                return;
            }
            case 21: {
                Surface previewSurface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                // The Surface is released first, then the SurfaceTexture.
                previewSurface.release();
                surfaceTexture.release();
                return;
            }
            case 22: {
                ((CompletionSink) this.first).complete((Completion) this.second, b67.a);
                return;
            }
            case 23: {
                ((EventDispatcher) this.first).dispatch((ResultEvent) this.second);
                return;
            }
            case 24: {
                TaskSource source = (TaskSource) this.first;
                ResultEvent event = (ResultEvent) this.second;
                ((PreviewView) source.view).w0.c(event);
                return;
            }
            case 25: {
                ProcessingRequest request = (ProcessingRequest) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                DebugFlags2.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + request.requestId);
                RequestState state = request.state;
                // Kinds 25 to 27 assert the main thread. Once the request state is finished, a
                // late postview bitmap is ignored.
                ThreadAssertions.assertMainThread();
                if (state.finished) {
                    return;
                }
                ImageProcessor processor = state.processor;
                // Processing the bitmap happens on the processor's executor, not on this thread.
                processor.executor.execute(new PostviewTask(processor, bitmap, (byte) 7));
                return;
            }
            case 26: {
                ProcessingRequest request = (ProcessingRequest) this.first;
                AutoCloseable closeable = (CameraSession2) this.second;
                DebugFlags2.debug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + request.requestId);
                RequestState state = request.state;
                ThreadAssertions.assertMainThread();
                // For a finished request, the image is closed here because no task will take it.
                // An exception from close() is rethrown unchanged through sneakyThrow.
                if (state.finished) {
                    try {
                        closeable.close();
                    } catch (Exception exception) {
                        throw sneakyThrow(exception);
                    }
                    return;
                } else {
                    sg8.e("onImageCaptured() must be called before onFinalResult()", state.resultDeferred.future.isDone());
                    // Otherwise the state is cancelled before the image is handed to a
                    // FinalImageTask on the processor's executor.
                    state.cancel();
                    ImageProcessor processor = state.processor;
                    processor.executor.execute(new FinalImageTask(processor, closeable, (byte) 4));
                    return;
                }
            }
            case 27: {
                ProcessingRequest request = (ProcessingRequest) this.first;
                ProcessingException exception = (ProcessingException) this.second;
                DebugFlags2.errorWithCause("ProcessingRequest", "onProcessFailure: request ID = " + request.requestId, exception);
                RequestState state = request.state;
                ThreadAssertions.assertMainThread();
                // A failure that arrives after the request finished is logged above but not
                // forwarded.
                if (state.finished) {
                    return;
                }
                sg8.e("onImageCaptured() must be called before onFinalResult()", state.resultDeferred.future.isDone());
                // state.cancel() runs before the failure task is posted, in the same order as the
                // final-result path.
                state.cancel();
                ThreadAssertions.assertMainThread();
                ImageProcessor processor = state.processor;
                processor.executor.execute(new ProcessFailureTask(processor, exception, (byte) 9));
                return;
            }
            case 28: {
                ListenerHolder holder = (ListenerHolder) this.first;
                ResultValue value = (ResultValue) this.second;
                ArrayList listeners = new ArrayList<>();
                // Listeners are copied under holder.lock and called outside it. A callback that
                // adds or removes listeners therefore neither changes the list being iterated nor
                // runs while holding the lock.
                synchronized (holder.lock) {
                    listeners.addAll(holder.listeners);
                }
                for (ResultCallback callback : (ArrayList<ResultCallback>) listeners) {
                    callback.dispatch(value, false);
                }
                return;
            }
            // Any kind without its own case, including values above 28 and negative bytes, runs
            // second on the TaskExecutor in first.
            default: {
                ((TaskExecutor) this.first).execute((Runnable) this.second);
            }
        }
    }

    /** Rethrows a checked exception from a method that does not declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, checked or not,
        // propagates unchanged. The declared RuntimeException is never returned; it only lets
        // callers write throw sneakyThrow(e) to end a branch.
        throw (T) thrown;
    }
}
