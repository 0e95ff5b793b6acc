/*
 * Runs one of thirty small jobs, chosen by a byte selector, on two untyped operands. Jobs include
 * camera teardown, analytics logging, repository pruning, realtime socket handling, provider
 * wiring and GL texture setup. run() switches on kind and casts first and second to the types that
 * branch expects, so the kind given to the constructor must match the pair of objects passed, or
 * the cast fails with ClassCastException when the task runs. Kinds 10, 18 and 26 delegate to
 * private helpers. Any kind outside 0 to 28 takes the default branch, which registers an output
 * surface on a dual-texture processor.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case and every other value falls
     * to the default branch.
     */
    public final byte kind;
    /**
     * Operand whose runtime type depends on kind; run() casts it without any instanceof check.
     */
    public final Object first;
    public final Object second;

    /**
     * The selector comes last in the argument list; construction only stores the operands and no
     * work happens until run().
     */
    public DispatchTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 10: tears down a CameraSession, then completes the callback with null. The getAndSet on
     * the stopped flag lets the component shutdown happen at most once even if this runs again,
     * while the executor shutdown, thread quit and callback completion below run on every call.
     */
    private final void releaseCamera() {
        CameraSession cameraSession = (CameraSession) this.first;
        CompletionCallback completionCallback = (CompletionCallback) this.second;
        SessionComponents components = cameraSession.components;
        if (!((AtomicBoolean) components.stopped).getAndSet(true)) {
            FrameSource frameSource = (FrameSource) components.frameSource;
            frameSource.getClass();
            // The frame source is marked inactive before its lock is taken, and then the current
            // frame, the pending flag and queued frames are dropped together under the lock.
            frameSource.active = false;
            synchronized (frameSource.lock) {
                frameSource.current = null;
                frameSource.pending = false;
                frameSource.frames.clear();
            }
            PresenceSource presenceSource = (PresenceSource) components.presenceSource;
            presenceSource.getClass();
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet lets only one caller cancel the collection job, and the reference is
            // cleared afterwards so it is not cancelled a second time.
            if (presenceSource.collecting.compareAndSet(true, false)) {
                CancellableJob collectJob = presenceSource.collectJob;
                if (collectJob != null) {
                    collectJob.cancel(null);
                }
                presenceSource.collectJob = null;
            }
            // The controller is touched only if its lazy value was already initialized.
            if (((LazyValue) components.controller).isInitialized()) {
                ControllerHandle controllerHandle = (ControllerHandle) ((LazyValue) components.controller).getValue();
                synchronized (controllerHandle.lock) {
                    // A second release is treated as a broken precondition and throws while the
                    // lock is still held.
                    if (controllerHandle.released) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((CameraResource) controllerHandle.owner.current.get()).release();
                    controllerHandle.released = true;
                }
            }
        }
        // Executor shutdown and thread quit happen only when the session has a handler thread;
        // only a LockedExecutor is shut down, with the isShutdown check and the shutdown done
        // under its lock.
        if (cameraSession.handlerThread != null) {
            Executor executor = cameraSession.executor;
            if (executor instanceof LockedExecutor) {
                LockedExecutor lockedExecutor = (LockedExecutor) executor;
                synchronized (lockedExecutor.lock) {
                    if (!lockedExecutor.delegate.isShutdown()) {
                        lockedExecutor.delegate.shutdown();
                    }
                }
            }
            cameraSession.handlerThread.quit();
        }
        // Completes the callback even when the components had already been stopped by an earlier
        // run.
        completionCallback.set(null);
    }

    /**
     * Kind 18: logs a force-update-screen personalization assignment at most once per distinct
     * choiceId. It returns without logging when analytics is unavailable, when metadata or values
     * are empty, when the force_update_screen metadata entry is absent, or when its choiceId is
     * empty.
     */
    private final void logForceUpdateAssignment() {
        Tracker tracker = (Tracker) this.first;
        Assignment assignment = (Assignment) this.second;
        Holder holder = tracker.cache;
        Analytics analytics = (Analytics) ((InstanceProvider) holder.analyticsProvider).get();
        if (analytics != null) {
            JSONObject metadata = assignment.metadata;
            if (metadata.length() >= 1) {
                JSONObject values = assignment.values;
                if (values.length() >= 1) {
                    JSONObject screenMetadata = metadata.optJSONObject("force_update_screen");
                    if (screenMetadata != null) {
                        String choiceId = screenMetadata.optString("choiceId");
                        if (!choiceId.isEmpty()) {
                            // The lookup and the put share the map's lock, so only the latest
                            // choiceId is remembered. Example: choiceIds A, A, B arriving in turn
                            // log A, skip the second A, then log B.
                            synchronized ((Map) holder.loggedChoices) {
                                if (choiceId.equals(((Map) holder.loggedChoices).get("force_update_screen"))) {
                                    return;
                                }
                                ((Map) holder.loggedChoices).put("force_update_screen", choiceId);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("arm_key", "force_update_screen");
                            bundle.putString("arm_value", values.optString("force_update_screen"));
                            bundle.putString("personalization_id", screenMetadata.optString("personalizationId"));
                            // armIndex falls back to -1 when the metadata has no such entry.
                            bundle.putInt("arm_index", screenMetadata.optInt("armIndex", -1));
                            bundle.putString("group", screenMetadata.optString("group"));
                            AnalyticsImpl analyticsImpl = (AnalyticsImpl) analytics;
                            // Two events are sent: the full assignment details, then a separate
                            // event carrying only the choice id.
                            analyticsImpl.logEvent("fp", "personalization_assignment", bundle);
                            Bundle choiceBundle = new Bundle();
                            choiceBundle.putString("_fpid", choiceId);
                            analyticsImpl.logEvent("fp", "_fpc", choiceBundle);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 26: blocks until the surface's termination future completes, then decrements the global
     * active count and logs it with the used count. Any exception from the future or from logging
     * is logged with the creation stack trace and rethrown as IllegalArgumentException whose
     * message carries the closed flag and use count, read under the surface's lock.
     */
    private final void checkSurfaceTermination() {
        TrackedSurface trackedSurface = (TrackedSurface) this.first;
        String creationStack = (String) this.second;
        try {
            trackedSurface.terminationFuture.get();
            trackedSurface.logCounts("Surface terminated", TrackedSurface.ACTIVE_COUNT.decrementAndGet(), TrackedSurface.USED_COUNT.get());
        } catch (Exception e) {
            DebugFlags2.log("DeferrableSurface", "Unexpected surface termination for " + trackedSurface + "\nStack Trace:\n" + creationStack);
            String message;
            synchronized (trackedSurface.lock) {
                message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", trackedSurface, trackedSurface.closed, Integer.valueOf(trackedSurface.useCount));
            }
            throw new IllegalArgumentException(message, e);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts its operands, does its work and returns; exceptions propagate to the
        // caller of run() unless a branch catches them.
        switch (this.kind) {
            case 0:
                SparseArrayDispatcher.dispatch((DispatchTarget) this.first, (LongSparseArray) this.second);
                return;
            case 1:
                UpdatePayload payload = (UpdatePayload) this.first;
                ((UpdateSink) this.second).deliver(payload);
                return;
            case 2:
                RunTracker runTracker = (RunTracker) this.first;
                Runnable runnable = (Runnable) this.second;
                // Kind 2: finish() is called whether the wrapped runnable returns or throws, and
                // the throwable is rethrown only after finish().
                try {
                    runnable.run();
                    runTracker.finish();
                    return;
                } catch (Throwable th) {
                    runTracker.finish();
                    throw th;
                }
            case 3:
                CaptureCallbackAdapter callbackAdapter = (CaptureCallbackAdapter) this.first;
                CameraCaptureSession captureSession = (CameraCaptureSession) this.second;
                callbackAdapter.callback.onCaptureSequenceAborted(captureSession, -1);
                return;
            case 4:
                ((ConfigHolder) this.first).config = (CameraConfig) this.second;
                return;
            case 5:
                RegistryOwner registryOwner = (RegistryOwner) this.first;
                Set removedKeys = (Set) this.second;
                CameraRepository repository = registryOwner.repository;
                // Kind 5: removes every repository entry whose key has the same id as any removed
                // key, comparing only the id field. Matches are gathered first and removed
                // afterwards because removing from the HashMap while iterating its key set would
                // throw ConcurrentModificationException. Example: with keys of ids 1, 1 and 2
                // stored, removing a key of id 1 drops the first two.
                Threads.checkThread();
                synchronized (repository.lock) {
                    Iterator removedIterator = removedKeys.iterator();
                    while (removedIterator.hasNext()) {
                        CameraKey removedKey = (CameraKey) removedIterator.next();
                        Iterable keySet = ((HashMap) repository.entries).keySet();
                        ArrayList matches = new ArrayList();
                        Iterator entryIterator = keySet.iterator();
                        while (entryIterator.hasNext()) {
                            CameraKey key = (CameraKey) entryIterator.next();
                            if (key.id.equals(removedKey.id)) {
                                matches.add(key);
                            }
                        }
                        Iterator matchIterator = matches.iterator();
                        while (matchIterator.hasNext()) {
                            ((HashMap) repository.entries).remove((CameraKey) matchIterator.next());
                        }
                    }
                }
                return;
            case 6:
                CameraUnit cameraUnit = (CameraUnit) this.first;
                CaptureRequestSpec requestSpec = (CaptureRequestSpec) this.second;
                cameraUnit.controller().requests().submit(requestSpec);
                return;
            case 7:
                CameraBase camera = (CameraImpl) this.first;
                ControlUpdate controlUpdate = (ControlUpdate) this.second;
                camera.controls().apply(controlUpdate);
                return;
            case 8:
                CameraTracker cameraTracker = (CameraTracker) this.first;
                CameraUnit closedCamera = (CameraUnit) this.second;
                // Kind 8: drops the closed camera; when none remain active, the release completer
                // is completed with null and both it and the release future are set to null.
                synchronized (cameraTracker.lock) {
                    cameraTracker.activeCameras.remove(closedCamera);
                    if (cameraTracker.activeCameras.isEmpty()) {
                        cameraTracker.releaseCompleter.getClass();
                        cameraTracker.releaseCompleter.set(null);
                        cameraTracker.releaseCompleter = null;
                        cameraTracker.releaseFuture = null;
                    }
                }
                return;
            case 9:
                ((ResultConsumer) this.first).accept((SessionResult) this.second);
                return;
            case 10:
                releaseCamera();
                return;
            case 11:
                WorkStore workStore = (WorkStore) this.first;
                // getClass() on the string throws NullPointerException if it is null before the
                // lookup runs.
                String uuid = ((UUID) this.second).toString();
                uuid.getClass();
                WorkActions.forId(workStore, uuid);
                return;
            case 12:
                RealtimeClient realtimeClient = (RealtimeClient) this.first;
                RealtimeMessage pendingMessage = (RealtimeMessage) this.second;
                // Kind 12: wraps the message in a kind-15 BoundRunnable and submits it; a
                // RejectedExecutionException, such as after the executor was shut down, drops the
                // message silently.
                BoundRunnable task = new BoundRunnable(pendingMessage, (byte) 15);
                try {
                    realtimeClient.executor.submit(task);
                    return;
                } catch (RejectedExecutionException ignored) {
                    return;
                }
            case 13:
                StreamEvent streamEvent = (StreamEvent) this.first;
                SocketConnection socket = (SocketConnection) this.second;
                RealtimeClient client = (RealtimeClient) streamEvent.client;
                // Kind 13: an open event for a socket that is no longer the client's current one
                // only closes that stale socket.
                if (client.socket != socket) {
                    socket.close(1000, null);
                    return;
                }
                // For the current socket the client is marked connected and any scheduled
                // reconnect is cancelled without interrupting it.
                client.connected = true;
                Future reconnectFuture = client.reconnectFuture;
                if (reconnectFuture != null) {
                    reconnectFuture.cancel(false);
                    client.reconnectFuture = null;
                }
                try {
                    client.handleOpen();
                    return;
                } catch (Throwable th) {
                    // A failure in handleOpen is printed, reported to the listener, and moves the
                    // client to state 2 with FALSE; it is not rethrown.
                    th.printStackTrace();
                    ValueHolder listenerHolder = client.listener;
                    ClientError clientError = new ClientError(th);
                    ((TaskEventHub) listenerHolder.value).logError("TasksRealtime client error: ".concat(TaskEventHub.describe(clientError)));
                    client.updateState(2, Boolean.FALSE);
                    return;
                }
            case 14:
                ((CaptureResultListener) this.first).handleRequest((StreamRequest) this.second);
                return;
            case 15:
                ChannelClient channelClient = (ChannelClient) this.first;
                ResultFuture resultFuture = (ResultFuture) this.second;
                // Kind 15: registers a handler that forwards each value or error from the channel
                // to the result future through deliverResult.
                channelClient.channel.addHandler((MessageHandler) (value, error) -> ChannelClient.deliverResult(resultFuture, channelClient, value, error));
                return;
            case 16:
                DeferredProvider deferredProvider = (DeferredProvider) this.first;
                InstanceProvider provider = (InstanceProvider) this.second;
                // Kind 16: provide succeeds only while the delegate is still the PENDING sentinel.
                // The pending handler is taken and the delegate swapped under the provider's lock,
                // the handler is notified after the lock is released, and any later call reaches
                // illegalState.
                if (deferredProvider.delegate == DeferredProvider.PENDING) {
                    ProvisionHandler handler;
                    synchronized (deferredProvider) {
                        handler = deferredProvider.pendingHandler;
                        deferredProvider.pendingHandler = null;
                        deferredProvider.delegate = provider;
                    }
                    handler.onProvided(provider);
                    return;
                }
                Errors.illegalState("provide() can be called only once.");
                return;
            case 17:
                LazySet lazySet = (LazySet) this.first;
                InstanceProvider addedProvider = (InstanceProvider) this.second;
                synchronized (lazySet) {
                    // Kind 17: a null values list means instances were not resolved yet, so the
                    // provider is queued; otherwise it is resolved now and its instance added.
                    if (lazySet.values == null) {
                        lazySet.providers.add(addedProvider);
                    } else {
                        lazySet.values.add(addedProvider.get());
                    }
                }
                return;
            case 18:
                logForceUpdateAssignment();
                return;
            case 19:
                ResultSource resultSource = (ResultSource) this.first;
                ResultCallback resultCallback = (ResultCallback) this.second;
                Exception failure;
                try {
                    // keeps the checked catch clauses below valid
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // Delivers the holder's current value; an ExecutionException or
                    // InterruptedException caught here goes to onError instead.
                    resultCallback.onSuccess(resultSource.holder.value);
                    return;
                } catch (ExecutionException executionException) {
                    failure = executionException;
                } catch (InterruptedException interruptedException) {
                    failure = interruptedException;
                }
                resultCallback.onError(failure);
                return;
            case 20:
                List subscriptions = (List) this.first;
                StateSnapshot snapshot = (StateSnapshot) this.second;
                // Kind 20: every subscription tests the same snapshot state with its own filter
                // and emits a MatchedOutcome with the filter's code, or the shared NoMatchOutcome;
                // getClass() on the sink throws if it is null.
                for (Subscription subscription : (Iterable<Subscription>) subscriptions) {
                    Object state = snapshot.state;
                    StateFilter filter = subscription.filter;
                    Outcome outcome;
                    if (filter.matches(state)) {
                        int code = filter.code();
                        outcome = new MatchedOutcome(code);
                    } else {
                        outcome = NoMatchOutcome.INSTANCE;
                    }
                    OutcomeSink sink = subscription.sink;
                    sink.getClass();
                    sink.emit(outcome);
                }
                return;
            case 21:
                FlagStore flagStore = (FlagStore) this.first;
                // Kind 21: records the given key as false in the flag store.
                flagStore.put((String) this.second, Boolean.FALSE);
                return;
            case 22:
                ThreadConfig threadConfig = (ThreadConfig) this.first;
                Runnable wrappedRunnable = (Runnable) this.second;
                // Kind 22: the priority and, if present, the StrictMode policy are applied to the
                // current thread before the runnable runs, and they remain on that thread
                // afterwards.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                wrappedRunnable.run();
                return;
            case 23:
                SingleTextureProcessor singleProcessor = (SingleTextureProcessor) this.first;
                OutputTarget outputTarget = (OutputTarget) this.second;
                // Kind 23: obtains the target's Surface with a kind-1 OutputEvent on the
                // processor's executor, registers it with the renderer and stores it per target.
                Surface outputSurface = outputTarget.getSurface(singleProcessor.executor, new OutputEvent(singleProcessor, outputTarget, (byte) 1));
                singleProcessor.renderer.registerOutput(outputSurface);
                singleProcessor.outputSurfaces.put(outputTarget, outputSurface);
                return;
            case 24:
                SingleTextureProcessor captureProcessor = (SingleTextureProcessor) this.first;
                CaptureJob captureJob = (CaptureJob) this.second;
                // Kind 24: only queues the capture job; nothing here renders it.
                captureProcessor.pendingCaptures.add(captureJob);
                return;
            case 25:
                SingleTextureProcessor inputProcessor = (SingleTextureProcessor) this.first;
                InputRequest inputRequest = (InputRequest) this.second;
                // Kind 25: counts the input, checks that the renderer is initialized and that this
                // is its GL thread, then wraps the renderer's texture id in a SurfaceTexture sized
                // to the requested resolution. The invalidation callback is registered before the
                // surface is handed over, and frame-available callbacks go to the processor on its
                // GL handler.
                inputProcessor.inputCount++;
                TextureRenderer renderer = inputProcessor.renderer;
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkThread(renderer.glThread);
                SurfaceTexture inputTexture = new SurfaceTexture(renderer.textureId);
                Size inputSize = inputRequest.resolution;
                inputTexture.setDefaultBufferSize(inputSize.getWidth(), inputSize.getHeight());
                Surface inputSurface = new Surface(inputTexture);
                GlExecutor glExecutor = inputProcessor.executor;
                inputRequest.onInvalidated(glExecutor, new InputEvent(inputProcessor, inputRequest, (byte) 7));
                inputRequest.provideSurface(inputSurface, glExecutor, new SurfaceCleanupCallback(inputProcessor, inputRequest, inputTexture, inputSurface));
                inputTexture.setOnFrameAvailableListener(inputProcessor, inputProcessor.glHandler);
                return;
            case 26:
                checkSurfaceTermination();
                return;
            case 27:
                Callable callable = (Callable) this.first;
                // Kind 27: completes the result with the callable's return value, or fails it with
                // any Exception thrown; an Error propagates.
                SettableResult result = (ResultCompleter) ((ValueHolder) this.second).value;
                try {
                    result.complete(callable.call());
                    return;
                } catch (Exception e) {
                    result.fail(e);
                    return;
                }
            case 28:
                DualTextureProcessor dualProcessor = (DualTextureProcessor) this.first;
                InputRequest dualRequest = (InputRequest) this.second;
                // Kind 28: like kind 25, but isPrimary picks the primary or secondary texture id
                // and the matching field, and only the secondary texture registers the processor
                // as frame-available listener.
                dualProcessor.inputCount++;
                DualTextureRenderer dualRenderer = dualProcessor.renderer;
                boolean primary = dualRequest.isPrimary;
                Size requestSize = dualRequest.resolution;
                GlChecks.checkInitialized(dualRenderer.initialized, true);
                GlChecks.checkThread(dualRenderer.glThread);
                SurfaceTexture texture = new SurfaceTexture(primary ? dualRenderer.primaryTextureId : dualRenderer.secondaryTextureId);
                texture.setDefaultBufferSize(requestSize.getWidth(), requestSize.getHeight());
                Surface textureSurface = new Surface(texture);
                dualRequest.provideSurface(textureSurface, dualProcessor.executor, new TextureReleaseCallback(dualProcessor, texture, textureSurface));
                if (primary) {
                    dualProcessor.primaryTexture = texture;
                    return;
                } else {
                    dualProcessor.secondaryTexture = texture;
                    texture.setOnFrameAvailableListener(dualProcessor, dualProcessor.glHandler);
                    return;
                }
            default:
                // Same as kind 23 for a dual-texture processor, passing a kind-2 OutputEvent.
                DualTextureProcessor targetProcessor = (DualTextureProcessor) this.first;
                OutputTarget target = (OutputTarget) this.second;
                Surface targetSurface = target.getSurface(targetProcessor.executor, new OutputEvent(targetProcessor, target, (byte) 2));
                targetProcessor.renderer.registerOutput(targetSurface);
                targetProcessor.outputSurfaces.put(target, targetSurface);
                return;
        }
    }
}
