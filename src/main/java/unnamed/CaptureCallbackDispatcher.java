/*
 * Recovers from a session error with an action chosen by the kind byte given at construction,
 * casting the stored target to the type that kind expects. Kind 0 pauses a capture use case's
 * picture request queue, aborts and requeues its unfinished in-flight request, rebuilds the
 * capture pipeline and then resumes the queue. Kind 1 rebuilds a stream use case's pipeline, kind
 * 2 forwards the error to each listener of a group, and any other kind resets the target. A target
 * of the wrong type for its kind fails with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

public final class CaptureCallbackDispatcher implements SessionErrorListener {
    public final Object target;
    public final byte kind;

    public CaptureCallbackDispatcher(Object target, byte kind) {
            super();
            this.kind = kind;
            this.target = target;
    }

    @Override
    public final void onError(SessionError arg) {
            switch (this.kind) {
        case 0: {
                // Requeues the in-flight picture request and rebuilds the capture session.
                CaptureUseCase captureUseCase = (CaptureUseCase) this.target;
                // With no camera attached, the error is dropped and the queue is left untouched.
                if (captureUseCase.getCamera() != null) {
                    PictureRequestQueue queue = captureUseCase.pictureRequestQueue;
                    queue.getClass();
                    MainThreadChecks.verify();
                    // The queue stays paused through the rebuild below and is unpaused only after
                    // the new session configs are applied.
                    queue.paused = true;
                    PendingCaptureRequest pending = queue.currentRequest;
                    if (pending != null) {
                        MainThreadChecks.verify();
                        // A request whose completion future is already done is neither aborted nor
                        // retried.
                        if (!pending.captureCompletion.future.isDone()) {
                            CaptureError abortError = new CaptureError(3, "The request is aborted silently and retried.", null);
                            MainThreadChecks.verify();
                            // The request is marked aborted before its future is cancelled and its
                            // callback receives the abort error.
                            pending.aborted = true;
                            CancellableFuture completeFuture = pending.completeFuture;
                            Objects.requireNonNull(completeFuture);
                            completeFuture.cancel(true);
                            pending.callback.onFailure(abortError);
                            pending.completer.set(null);
                            PictureRequestQueue owner = pending.queue;
                            PictureRequest request = pending.request;
                            MainThreadChecks.verify();
                            DebugFlags2.debug("TakePictureManagerImpl", "Add a new request for retrying.");
                            // addFirst places the retried request ahead of any requests already
                            // waiting.
                            owner.newRequests.addFirst(request);
                            owner.issueNextRequest();
                        }
                    }

                    // The old pipeline is cleared before a new one is created from the current
                    // camera id, config and attached stream spec.
                    captureUseCase.clearPipeline(true);
                    Object[] configs = new Object[1];
                    String cameraId = captureUseCase.getCameraId();
                    CaptureSettings settings = (CaptureSettings) captureUseCase.currentConfig;
                    StreamDimensions streamSpec = captureUseCase.attachedSpec;
                    streamSpec.getClass();
                    // The builder is kept in sessionBuilder as a side effect, and only its built
                    // config goes into the one-slot array.
                    configs[0] = (captureUseCase.sessionBuilder = captureUseCase.createPipeline(cameraId, settings, streamSpec)).build();
                    ArrayList configList = new ArrayList(1);
                    Object config = configs[0];
                    Objects.requireNonNull(config);
                    configList.add(config);
                    // The rebuilt config is applied as an unmodifiable one-element list.
                    captureUseCase.updateSessionConfigs(Collections.unmodifiableList(configList));
                    captureUseCase.notifyReset();
                    PictureRequestQueue resumedQueue = captureUseCase.pictureRequestQueue;
                    resumedQueue.getClass();
                    MainThreadChecks.verify();
                    // Unpausing and then issuing lets a requeued request run against the rebuilt
                    // session.
                    resumedQueue.paused = false;
                    resumedQueue.issueNextRequest();
                }
        break;
    }
        case 1: {
                StreamUseCase streamUseCase = (StreamUseCase)this.target;
                if (streamUseCase.getCamera() != null) {
                    // There is no queue handling here: the pipeline is rebuilt from the current
                    // config and attached spec, and the reset is announced.
                    streamUseCase.setupPipeline((StreamSettings) streamUseCase.currentConfig, streamUseCase.attachedSpec);
                    streamUseCase.notifyReset();
                }
        break;
    }
        case 2: {
                // Listeners receive the same error in iteration order, and one that throws stops
                // the rest.
                Iterator listeners = ((ErrorListenerGroup)this.target).listeners.iterator();

                while(listeners.hasNext()) {
                    ((SessionErrorListener)listeners.next()).onError(arg);
                }
        break;
    }
        // This branch is reached for every kind other than 0, 1 and 2, including negative bytes.
        default:
                ((ResettableSession)this.target).reset();
        }
        }

}
