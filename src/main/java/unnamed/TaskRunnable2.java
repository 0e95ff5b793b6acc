/*
 * Bundles many unrelated zero-argument actions in one Callback: run() switches on taskId and casts
 * first and second to the types that case expects, so a pair built with other types fails with
 * ClassCastException. Ids 0 to 13 each have a case, and any other id reaches the executor branch.
 * Cases return UnitValue.INSTANCE or a computed value such as a PageInfo, a packed point or an
 * Executor.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskRunnable2 implements Callback {
    public final byte taskId;
    public final Object first;
    public final Object second;

    /**
     * Fixes the id to 12, the link-opening case; clickHandler is not stored.
     */
    public TaskRunnable2(ClickHandler clickHandler, LinkHolder linkHolder, ContextHolder contextHolder) {
        this.taskId = (byte) 12;
        this.first = linkHolder;
        this.second = contextHolder;
    }

    public TaskRunnable2(Object first, Object second, byte taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Callback
    public final Object run() {
        switch (this.taskId) {
            case 0: {
                PagerController pagerController = (PagerController) this.first;
                PageSource pageSource = (PageSource) this.second;
                PagerState currentState = pagerController.currentState();
                PageItem pageItem = (PageItem) CollectionHelpers.lastOrNull(currentState.items);
                int lastIndex = pageItem != null ? pageItem.index : -1;
                int pageCount = currentState.pageCount;
                // nearEnd holds when the last item index, or -1 with no items, is at least
                // pageCount - 3: pageCount 10 gives true for 7 and false for 6, and pageCount 1 or
                // 2 with no items also gives true.
                boolean nearEnd = pageCount > 0 && lastIndex >= pageCount - 3;
                return new PageInfo(nearEnd, pageSource.bounds.min, pageSource.bounds.max);
            }
            case 1: {
                LoginRequest loginRequest = (LoginRequest) this.first;
                AuthActions authActions = (AuthActions) this.second;
                // The email is cleared before the payload is built from getEmail, and onSuccess
                // runs only after both.
                loginRequest.setEmail("");
                loginRequest.setPayload(RequestFactory.build(loginRequest.getEmail(), false, null, "", false, null, false, false, 243));
                authActions.onSuccess();
                return UnitValue.INSTANCE;
            }
            case 2: {
                LoginRequest loginRequest = (LoginRequest) this.first;
                Callback callback = (Callback) this.second;
                // Clearing first means the callback runs against an already cleared request.
                loginRequest.clear();
                callback.run();
                return UnitValue.INSTANCE;
            }
            case 3:
                ((ScrollTarget) this.first).scrollTo(((ScrollRequest) this.second).position);
                return UnitValue.INSTANCE;
            case 4: {
                SlotSet slotSet = (SlotSet) this.first;
                Listener listener = (Listener) this.second;
                Object[] keys = slotSet.keys;
                long[] metadata = slotSet.metadata;
                // The loop visits words 0 through length - 2; with fewer than two words it visits
                // none.
                int lastGroup = metadata.length - 2;
                // Walk the metadata groups; a control byte below 0x80 marks an occupied slot.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // A group whose masked bits equal this constant is skipped without testing
                        // its slots.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // ~(group - lastGroup) is negative only at lastGroup, so each earlier
                            // group scans 8 slots and the last scans 7; with 4 words, groups 0 and
                            // 1 scan 8, group 2 scans 7, then the loop exits.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    // Slot s of group g is keys[g * 8 + s], e.g. group 2 slot 3 is
                                    // keys[19].
                                    listener.onItem(keys[(group << 3) + slot]);
                                }
                                // The signed shift brings the next control byte into the low 8
                                // bits.
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 5:
                return ((Loader) this.first).load((String) this.second, 0);
            case 6: {
                String str = (String) this.first;
                Factory factory = (Factory) this.second;
                return DescriptorBuilders.create(str, DefaultSchedule.DEFAULT, new DescriptorElement[0], new BoundArg(factory, (byte) 0));
            }
            case 7: {
                NetworkKey networkKey = (NetworkKey) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                // Holding the lock makes removal, the emptiness check and unregistering one step
                // for other code synchronized on SharedCallbacks.LOCK.
                synchronized (SharedCallbacks.LOCK) {
                    Map map = SharedCallbacks.callbacks;
                    map.remove(networkKey);
                    // The shared callback is unregistered only once the last key is gone, and
                    // networkRef, capsRef and connectedFlag are cleared with it.
                    if (map.isEmpty()) {
                        Log2.get().debug(TAG.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(SharedCallbacks.callback);
                        SharedCallbacks.networkRef = null;
                        SharedCallbacks.capsRef = null;
                        SharedCallbacks.connectedFlag = false;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                ConstraintKey constraintKey = (ConstraintKey) this.first;
                ConstraintState constraintState = (ConstraintState) this.second;
                // Nothing happens when the key equals the state's key; otherwise each listener
                // gets a Notifier for the new key, then the scope's listener, if both exist, gets
                // onUpdate with a null second argument.
                if (!Equality.areEqual(constraintKey, constraintState.key)) {
                    ArrayList listeners = constraintState.listeners;
                    ListOps.forEach(new Notifier(constraintKey, (byte) 0), listeners);
                    ScopeUpdater scopeUpdater = constraintState.scope;
                    if (scopeUpdater != null) {
                        Listener updateListener = scopeUpdater.listener;
                        if (updateListener != null) {
                            updateListener.onUpdate(scopeUpdater, null);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                ListWrapper listWrapper = (ListWrapper) this.first;
                List list = (List) this.second;
                ListCombineOp listCombineOp = ListCombiner.combiner;
                // Case 9 returns ListCombiner.combine over the wrapper's items and the given list.
                return ListCombiner.combine(listWrapper.items, list);
            }
            case 10: {
                LaunchScope launchScope = (LaunchScope) this.first;
                Transform transform = (Transform) this.second;
                // Case 10 launches the transform, wrapped in a LambdaWrapper, on the scope in
                // UNDISPATCHED mode.
                CoroutineLauncher.launch(launchScope, null, LaunchMode.UNDISPATCHED, new LambdaWrapper((byte) 1, null, transform), 1);
                return UnitValue.INSTANCE;
            }
            case 11: {
                FieldState fieldState = (FieldState) this.first;
                // Case 11 snaps the drag position onto the line of the selection offset; a missing
                // input, empty text or a null selection mode, which maps to -1, leaves the initial
                // packed constant as the result.
                long containerSize = ((ValueHolder) ((ValueState) this.second).getValue()).packed;
                PackedPoint dragPosition = fieldState.dragPosition();
                long result = 9205357640488583168L;
                if (dragPosition != null) {
                    long position = dragPosition.value;
                    StyledText fieldText = fieldState.text();
                    if (fieldText != null && fieldText.text.length() != 0) {
                        SelectionMode selectionMode = (SelectionMode) fieldState.selectionModeState.getValue();
                        int modeIndex = selectionMode == null ? -1 : ModeIndices.modeIndices[selectionMode.ordinal()];
                        if (modeIndex != -1) {
                            long offsetBits;
                            // Indices 1 and 2 take the high 32 bits of selection, 3 the low 32
                            // bits, and any other index reaches Checks.unreachable.
                            if (modeIndex != 1 && modeIndex != 2) {
                                if (modeIndex != 3) {
                                    Checks.unreachable();
                                    return null;
                                }
                                offsetBits = fieldState.currentValue().selection & 0xffffffffL;
                            } else {
                                offsetBits = fieldState.currentValue().selection >> 32;
                            }
                            int offset = (int) offsetBits;
                            TextLayoutHolder textLayoutHolder = fieldState.layoutHolder;
                            if (textLayoutHolder != null) {
                                LaidOutText textLayout = textLayoutHolder.getLayout();
                                if (textLayout != null) {
                                    TextLayoutHolder textLayoutHolder2 = fieldState.layoutHolder;
                                    if (textLayoutHolder2 != null) {
                                        StyledText layoutText = textLayoutHolder2.state.text;
                                        if (layoutText != null) {
                                            // The offset is mapped into transformed text and
                                            // clamped to 0..length, e.g. 12 with length 10 becomes
                                            // 10.
                                            int clampOffset = Clamping.clampOffset(fieldState.offsetMapping.originalToTransformed(offset), 0, layoutText.text.length());
                                            float x = Float.intBitsToFloat((int) (textLayout.mapPosition(position) >> 32));
                                            TextPaintInfo textPaintInfo = textLayout.paintInfo;
                                            LineTable lineMetrics = textPaintInfo.lineMetrics;
                                            int lineForOffset = lineMetrics.lineForOffset(clampOffset);
                                            float lineLeft = textPaintInfo.getLineLeft(lineForOffset);
                                            float lineRight = textPaintInfo.getLineRight(lineForOffset);
                                            // Taking min and max keeps the clamp valid when
                                            // getLineLeft exceeds getLineRight.
                                            float clampFloat = Clamping.clampFloat(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            if (ValueHolder.equalsValue(containerSize, 0L)
                                                    || !(Math.abs(x - clampFloat) > (int) (containerSize >> 32) / 2)) {
                                                float lineTop = lineMetrics.getLineTop(lineForOffset);
                                                // centerY is the line midpoint, e.g. top 10 and
                                                // bottom 30 give 20; the result packs the clamped x
                                                // high and centerY low as raw float bits.
                                                float centerY = (lineMetrics.getLineBottom(lineForOffset) - lineTop) / 2.0F + lineTop;
                                                result = (long) Float.floatToRawIntBits(clampFloat) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new PackedPoint(result);
            }
            case 12: {
                LinkHolder linkHolder = (LinkHolder) this.first;
                ContextHolder contextHolder = (ContextHolder) this.second;
                LinkAction linkAction = (LinkAction) linkHolder.action;
                // Only UrlLinkAction opens anything; other actions return Unit with no effect.
                if (linkAction instanceof UrlLinkAction) {
                    try {
                        String url = ((UrlLinkAction) linkAction).url;
                        // A missing activity is rethrown as IllegalArgumentException, which the
                        // outer catch swallows, so a URL no app can open ends silently.
                        try {
                            contextHolder.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            throw new IllegalArgumentException(StringBuilderExt.concat("Can't open ", url, "."), e);
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                View view = (View) this.first;
                ThemeState themeState = (ThemeState) this.second;
                Context context = view.getContext();
                // The view's context must be an Activity or this cast throws ClassCastException.
                Window window = ((Activity) context).getWindow();
                window.setStatusBarColor(ColorConversions.toArgb(themeState.color));
                // From SDK 35 the light status bar appearance is switched on; below it, off.
                if (Build.VERSION.SDK_INT >= 35) {
                    TaskSource taskSource = new TaskSource(view);
                    int sdk = Build.VERSION.SDK_INT;
                    (sdk >= 35 ? new InsetsControllerApi35(window, taskSource)
                            : sdk >= 30 ? new InsetsControllerApi30(window, taskSource)
                            : sdk >= 26 ? new InsetsControllerApi26(window, taskSource)
                            : new InsetsControllerBase(window, taskSource))
                            .setAppearanceLightStatusBars(true);
                } else {
                    TaskSource taskSource = new TaskSource(view);
                    // sdk is below 35 here, so the chain picks the Api30, Api26 or base controller
                    // by level.
                    int sdk = Build.VERSION.SDK_INT;
                    (sdk >= 35 ? new InsetsControllerApi35(window, taskSource)
                            : sdk >= 30 ? new InsetsControllerApi30(window, taskSource)
                            : sdk >= 26 ? new InsetsControllerApi26(window, taskSource)
                            : new InsetsControllerBase(window, taskSource))
                            .setAppearanceLightStatusBars(false);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ExecutorHolderSource executorHolderSource = (ExecutorHolderSource) this.first;
                ExecutorHolder executorHolder = (ExecutorHolder) this.second;
                // Default branch: a configured executor is returned as is; otherwise a
                // single-thread pool whose thread factory is built with -3 is created, registered
                // with the holder as a THREAD executor, and returned.
                Executor executor = ((ExecutorConfig) executorHolderSource.config).executor;
                if (executor == null) {
                    NamedThreadFactory threadFactory = ThreadPools.newNamedFactory(ThreadPools.DEFAULT_THREAD_FACTORY, "");
                    executor = Executors.newFixedThreadPool(1, new ThreadPriorityFactory(-3, threadFactory));
                    executorHolder.register(ExecutorKind.THREAD, new ExecutorWrapper(executor, (byte) 13));
                }
                return executor;
            }
        }
    }
}
