/*
 * Implements Transform by picking one of many callbacks at call time from switching_field. Each
 * branch casts this$0, this$1 and the argument to the types it expects, then either acts on them
 * (placing children, drawing, updating state, completing waiters) or builds and returns a
 * disposable or helper object. The kinds cover layout placement, text input checks, coroutine
 * launches, pointer dispatch, snapshot observation and style merging. The constructors decide
 * which captured value lands in which field, so a caller must pair a constructor with the kind
 * whose branch reads the fields in that order. Branch 19 builds a kind-17 instance of this same
 * class for drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

// Shared callback class; the kind byte selects which behaviour runs on the two captured values.
public final class DispatchLambda implements Transform {
    /**
     * Branch selector read by transform; any value outside 0..28, negative bytes included, falls
     * to the default branch.
     */
    public final byte switching_field;
    public final Object this$0;
    public final Object this$1;

    /**
     * Fixes kind 18, storing transformState in this$0 and sizeState in this$1, which is how branch
     * 18 reads them.
     */
    public DispatchLambda(OwnerScope ownerScope, TransformState transformState, MutableStateValue sizeState) {
        this.switching_field = 18;
        this.this$0 = transformState;
        this.this$1 = sizeState;
    }

    /**
     * Stores obj in this$0 and obj2 in this$1, in argument order.
     */
    public DispatchLambda(byte b, Object obj, Object obj2, boolean z) {
        this.switching_field = b;
        this.this$0 = obj;
        this.this$1 = obj2;
    }

    /**
     * Swapped order: obj goes to this$1 and obj2 to this$0; branch 19 relies on this to build its
     * kind-17 drawer with the outline in this$1.
     */
    public DispatchLambda(Object obj, Object obj2, byte b) {
        this.switching_field = b;
        this.this$1 = obj;
        this.this$0 = obj2;
    }

    /**
     * Fixes kind 23, with the layout request in this$1 and the state holder in this$0.
     */
    public DispatchLambda(SelectionTracker selectionTracker, LayoutRequest layoutRequest, StateHolder stateHolder) {
        this.switching_field = 23;
        this.this$1 = layoutRequest;
        this.this$0 = stateHolder;
    }

    @Override // unnamed.Transform
    public final Object transform(Object o) {
        switch (this.switching_field) {
            case 0: {
                StateValue state = (MutableStateValue) this.this$1;
                ArrayList list = (ArrayList) this.this$0;
                PlacementContext context = (PlacementContext) o;
                // The placer wraps the captured list, and the context is flagged active only while
                // it runs.
                ListPlacer placer = new ListPlacer(list, (byte) 3);
                context.active = true;
                placer.transform(context);
                context.active = false;
                state.getValue();
                return UnitValue.INSTANCE;
            }
            case 1: {
                Listener listener = (Listener) this.this$0;
                MutableStateValue imeState = (MutableStateValue) this.this$1;
                TextInput input = (TextInput) o;
                // Example: "123" reports ("123", false) and sets option 0; "123456" reports true
                // and sets option 7; "1234567" or "12a" leaves both the listener and the state
                // untouched.
                String s = input.text.content;
                // Only up to six digits are accepted; six digits complete the code.
                if (s.length() <= 6 && TextUtils.isDigitsOnly(s)) {
                    listener.invoke(s, s.length() == 6);
                    if (s.length() == 6) {
                        imeState.setValue(new ImeOption(7));
                    } else {
                        imeState.setValue(new ImeOption(0));
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                MutableStateValue queryState = (MutableStateValue) this.this$1;
                ScopeHandle scope = (ScopeHandle) this.this$0;
                // Holds the launched job, or stays empty when no query is active, and is handed to
                // the returned HolderAction either way.
                ValueRef jobRef = new ValueRef();
                // Launches only for a non-empty query that is not "*"; for "*" or an empty query
                // the returned action carries no job.
                if (((CharSequence) queryState.getValue()).length() > 0 && !Equality.areEqual(queryState.getValue(), "*")) {
                    jobRef.element = CoroutineLauncher.launch(scope, null, null, new StateEffectBlock(queryState, null, (byte) 0), 3);
                }
                return new HolderAction(jobRef, (byte) 15);
            }
            case 3: {
                List list = (List) this.this$1;
                ItemHandler handler = (ItemHandler) this.this$0;
                ListScope scope = (ListScope) o;
                IndexFunction keyFunction = new IndexFunction((byte) 14);
                // One item per list entry; the key and content-type lambdas and the content block
                // all read the same captured list.
                int size = list.size();
                ItemLambda keyLambda = new ItemLambda(keyFunction, list, (byte) 13);
                ItemLambda typeLambda = new ItemLambda(list, (byte) 14);
                ItemContent content = new ItemContent(list, handler, list);
                scope.items(size, keyLambda, typeLambda, new ComposableBlock(2039820996, true, content));
                return UnitValue.INSTANCE;
            }
            case 4: {
                Transform callback = (Transform) this.this$1;
                Notifier notifier = (Notifier) this.this$0;
                ActionEvent event = (ActionEvent) o;
                // The change notification always follows the callback, so it fires only after the
                // event has been handed over.
                callback.transform(event);
                notifier.notifyChanged();
                return UnitValue.INSTANCE;
            }
            case 5: {
                DispatchTracker tracker = (DispatchTracker) this.this$1;
                MotionFilter filter = (MotionFilter) this.this$0;
                MotionEvent event = (MotionEvent) o;
                // Only ACTION_DOWN sets the tracker state, Dispatching when the handler returns
                // true; later events of the gesture still reach the handler but keep the state
                // chosen on down.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    tracker.state = ((Boolean) ((EventCallback) filter.handler()).handle(event)).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
                } else {
                    ((EventCallback) filter.handler()).handle(event);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                ChangeRegistry registry = (ChangeRegistry) this.this$1;
                ObserverScope scope = (ObserverScope) this.this$0;
                SnapshotState state = (SnapshotState) o;
                registry.observer.observe(state, scope);
                return UnitValue.INSTANCE;
            }
            case 7: {
                ScopeHandle scope = (ScopeHandle) this.this$1;
                Context context = (Context) this.this$0;
                // Nothing runs now; the scope and context are only packed into a DisposeAction of
                // kind 6 for the caller.
                return new DisposeAction(scope, context, (byte) 6);
            }
            case 8: {
                StateValue colorState = (StateValue) this.this$1;
                StateValue sizeState = (StateValue) this.this$0;
                DrawContext draw = (DrawContext) o;
                // The stroke is 2 dp in pixels, and the ring radius subtracts half of it so the
                // stroke's outer edge sits at half of SizeDefaults.diameter. Example with 1 px per
                // dp and diameter 20: radius 9, with the stroke spanning 8 to 10.
                float strokeWidth = draw.toPx(2.0F);
                long color = ((ColorValue) colorState.getValue()).packed;
                float radius = draw.toPx(SizeDefaults.diameter / 2.0F);
                float halfStroke = strokeWidth / 2.0F;
                DrawContext.drawCircle(draw, color, radius - halfStroke, 0L, new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30), 108);
                // A filled inner circle is drawn only for a positive size, with its radius also
                // reduced by half the stroke width.
                if (DpUnit.compare(((DpUnit) sizeState.getValue()).value, 0.0F) > 0) {
                    DrawContext.drawCircle(draw, ((ColorValue) colorState.getValue()).packed, draw.toPx(((DpUnit) sizeState.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 108);
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                ValueSink sink = (ValueSink) this.this$1;
                ValueObserver observer = (ValueObserver) this.this$0;
                sink.accept(o);
                // The sink always receives the value; the observer is optional.
                if (observer != null) {
                    observer.onValue(o);
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                Coordinator coordinator = (Coordinator) this.this$1;
                Throwable cause = (Throwable) this.this$0;
                Throwable error = (Throwable) o;
                // Under stateLock, closeCause becomes the captured cause, with a non-cancellation
                // error added to it as suppressed. Example: cause IOException with error
                // CancellationException stores the IOException alone, and a null cause stores
                // null.
                synchronized (coordinator.stateLock) {
                    if (cause != null) {
                        if (error != null) {
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                ExceptionUtil.addSuppressed(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    coordinator.closeCause = cause;
                    StateFlowHolder stateFlow = coordinator.stateFlow;
                    CoordinatorState shutDown = CoordinatorState.ShutDown;
                    // Moves to ShutDown only if no state was set yet; an existing state is kept.
                    stateFlow.compareAndSet(null, shutDown);
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                StateOwner owner = (StateOwner) this.this$1;
                Anchor anchor = (Anchor) this.this$0;
                Measurement measurement = (Measurement) o;
                // Pairs the captured anchor with the new measurement and publishes the pair as the
                // owner's state.
                AnchoredValue value = new AnchoredValue(anchor, measurement);
                owner.state.setValue(value);
                return UnitValue.INSTANCE;
            }
            case 12: {
                ScrollHandle handle = (ScrollHandle) this.this$1;
                ScrollConfig config = (ScrollConfig) this.this$0;
                ScrollDelta delta = (ScrollDelta) o;
                // A reversed delta negates the offset; the orientation picks selector 1 for
                // horizontal or 2 otherwise for OffsetMath.withComponent before scrolling.
                float sign = delta.reversed ? -1.0F : 1.0F;
                long offset = delta.offset;
                handle.scrollBy(1, OffsetMath.times(sign, config.orientation == Orientation.Horizontal ? OffsetMath.withComponent(offset, 0.0F, 1) : OffsetMath.withComponent(offset, 0.0F, 2)));
                return UnitValue.INSTANCE;
            }
            case 13: {
                PlacedItem item = (PlacedItem) this.this$1;
                LayoutModifier modifier = (LayoutModifier) this.this$0;
                PlacementContext.placeWithSpec((PlacementContext) o, item, modifier.layerSpec);
                return UnitValue.INSTANCE;
            }
            case 14: {
                List calls = (List) this.this$1;
                WaiterRegistry registry = (WaiterRegistry) this.this$0;
                Throwable error = (Throwable) o;
                // Every pending call is completed first, failed with the error or resumed with
                // Unit, and only then removed from the registry's waiters under its lock;
                // completion itself runs outside the lock.
                if (error != null) {
                    Iterator iterator = calls.iterator();
                    while (iterator.hasNext()) {
                        ((PendingCall) iterator.next()).fail(error);
                    }
                } else {
                    Iterator iterator = calls.iterator();
                    while (iterator.hasNext()) {
                        ((PendingCall) iterator.next()).resume(UnitValue.INSTANCE);
                    }
                }
                synchronized (registry.lock) {
                    registry.waiters.removeAll(calls);
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                HashMap map = (HashMap) this.this$1;
                ResolveContext context = (ResolveContext) this.this$0;
                TransitionKey key = (TransitionKey) o;
                Object result = null;
                // A found key resolves with the stored pair's two parts; a missing key goes to
                // ErrorHelper.fail with a message, and null is returned if fail returns.
                Object entry = map.get(key);
                if (entry != null) {
                    ArgumentPair pair = (ArgumentPair) entry;
                    result = key.resolve(context, pair.first, pair.second);
                } else {
                    ErrorHelper.fail("Required value was null.");
                }
                return result;
            }
            case 16: {
                ObserverRegistry registry = (ObserverRegistry) this.this$1;
                ObserverToken token = (ObserverToken) this.this$0;
                SnapshotState state = (SnapshotState) o;
                registry.observer.observe(state, token);
                return UnitValue.INSTANCE;
            }
            case 17: {
                ShapeOutline outline = (ShapeOutline) this.this$1;
                BrushProvider brush = (BrushProvider) this.this$0;
                // The brush is fetched again on every draw.
                OutlineDrawer.draw((DrawContext) o, outline, brush.get());
                return UnitValue.INSTANCE;
            }
            case 18: {
                TransformState state = (TransformState) this.this$0;
                MutableStateValue sizeState = (MutableStateValue) this.this$1;
                PackedSize size = (PackedSize) o;
                // Width is the float in the upper 32 bits and height the float in the lower 32,
                // and both are scaled by the current scale. Example: 100x50 at scale 2 gives
                // 200x100, and nothing is written if the state already holds 200x100.
                float floatValue = ((Number) state.scaleState.getValue()).floatValue();
                float width = Float.intBitsToFloat((int) (size.packed >> 32)) * floatValue;
                float height = Float.intBitsToFloat((int) (size.packed & 0xffffffffL)) * floatValue;
                // Only publish a new size when the scaled width or height changed.
                if (Float.intBitsToFloat((int) (((PackedSize) sizeState.getValue()).packed >> 32)) != width
                        || Float.intBitsToFloat((int) (((PackedSize) sizeState.getValue()).packed & 0xffffffffL)) != height) {
                    // Repacks the scaled pair in the same layout, width high and height low.
                    long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                    sizeState.setValue(new PackedSize(packed));
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                ShapeSpec shape = (ShapeSpec) this.this$1;
                BrushProvider brush = (BrushProvider) this.this$0;
                DrawCache cache = (DrawCache) o;
                // The outline is built once per cache build from the current size and layout
                // direction, and the returned draw block reuses it.
                ShapeOutline outline = shape.createOutline(cache.params.getSize(), cache.params.getLayoutDirection(), cache);
                // Uses the swapped constructor so branch 17 finds the outline in this$1 and the
                // brush in this$0.
                DispatchLambda drawOutline = new DispatchLambda(outline, brush, (byte) 17);
                return cache.drawWith(new DrawBlock(drawOutline, (byte) 15));
            }
            case 20: {
                Transform callback = (Transform) this.this$1;
                TextParser parser = (TextParser) this.this$0;
                String s = (String) o;
                callback.transform(parser.parse(s));
                return UnitValue.INSTANCE;
            }
            case 21: {
                MutableStateValue state = (MutableStateValue) this.this$1;
                EffectTarget target = (EffectTarget) this.this$0;
                // As in branch 7, nothing runs now; the state and target go into a DisposeAction
                // of kind 7.
                return new DisposeAction(state, target, (byte) 7);
            }
            case 22: {
                Producer onClose = (Producer) this.this$1;
                Condition condition = (Condition) this.this$0;
                SessionHandle session = (SessionHandle) o;
                // onClose always runs; the session is closed when no condition is given or the
                // condition returns true.
                onClose.invoke();
                if (condition != null ? ((Boolean) condition.check()).booleanValue() : true) {
                    session.close();
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                LayoutRequest request = (LayoutRequest) this.this$1;
                OptionFlags options = ((StateHolder) this.this$0).options;
                Registration registration = (Registration) o;
                StyleSource source = (StyleSource) request.target;
                // source.current() is read again for each layer, and any of the reads may give
                // null.
                StyleSet set = source.current();
                StyleLayer base = set != null ? set.base : null;
                // Layers selected by the option bits are merged on top of each other in order.
                StyleLayer first;
                StyleSet set1;
                if ((options.getMask() & 1) != 0 && (set1 = source.current()) != null) {
                    first = set1.layer1;
                } else {
                    first = null;
                }
                // A null layer is never used as the merge receiver: with no base, first stands
                // alone. Example: mask 5 with base B gives
                // B.merge(layer1).merge(null).merge(layer3), since bit 2 is clear.
                if (base != null) {
                    first = base.merge(first);
                }
                StyleLayer second;
                StyleSet set2;
                if ((options.getMask() & 2) != 0 && (set2 = source.current()) != null) {
                    second = set2.layer2;
                } else {
                    second = null;
                }
                if (first != null) {
                    second = first.merge(second);
                }
                StyleLayer third = null;
                if ((options.getMask() & 4) != 0) {
                    StyleSet set3 = source.current();
                    if (set3 != null) {
                        third = set3.layer3;
                    }
                }
                StyleLayer merged = second != null ? second.merge(third) : third;
                MutableHolder holder = new MutableHolder();
                // Registers a StyleUpdate of kind 27 carrying a fresh holder, the request and the
                // merged layer, and keeps the returned handle on the registration.
                registration.handle = registration.source.register(new StyleUpdate(holder, request, merged, (byte) 27));
                return UnitValue.INSTANCE;
            }
            case 24: {
                SelectionTracker tracker = (SelectionTracker) this.this$1;
                LayoutRequest request = (LayoutRequest) this.this$0;
                GraphicsTarget target = (GraphicsTarget) o;
                SelectableId selectableId = tracker.selectableId;
                LayoutState layoutState = tracker.layoutState;
                TextLayout layout = (TextLayout) layoutState.getValue();
                PathHolder pathHolder;
                // Clipping applies only when the tracker's selectable id matches the id of the
                // current layout's input; otherwise, or when the layout or range is absent, the
                // target is left unchanged.
                if (selectableId.equals(layout != null ? layout.input.id : null)) {
                    TextLayout layout1 = (TextLayout) layoutState.getValue();
                    if (layout1 != null) {
                        MultiParagraph paragraph = layout1.paragraph;
                        LayoutRequest range = SelectionTracker.rangeFor(request, layout1);
                        if (range != null) {
                            int end = range.end;
                            int start = range.start;
                            pathHolder = layout1.pathForRange(start, end);
                            BoundsRect startBox = layout1.boundingBox(start);
                            // The end box is that of end - 1, the last offset inside the range;
                            // for example, range 5..9 uses boxes 5 and 8.
                            int last = end - 1;
                            BoundsRect endBox = layout1.boundingBox(last);
                            // On a single line the left edge is the smaller of the two boxes'
                            // lefts; across lines it is 0.
                            float left = paragraph.lineForOffset(start) == paragraph.lineForOffset(last) ? Math.min(endBox.left, startBox.left) : 0.0F;
                            float top = startBox.top;
                            // Packs (left, top) and flips the sign of both halves, giving the translation back to the origin.
                            long offset = ((long) Float.floatToRawIntBits(left) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L;
                            Matrix matrix = pathHolder.matrix;
                            // The holder's matrix is created on first use and reset on later uses,
                            // so translations never accumulate.
                            if (matrix == null) {
                                pathHolder.matrix = new Matrix();
                            } else {
                                matrix.reset();
                            }
                            pathHolder.matrix.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                                    Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                            Path path = pathHolder.path;
                            // Moves the path in place so the selection's (left, top) corner lands
                            // at the origin.
                            path.transform(pathHolder.matrix);
                        } else {
                            pathHolder = null;
                        }
                    } else {
                        pathHolder = null;
                    }
                } else {
                    pathHolder = null;
                }
                if (pathHolder != null) {
                    ClipShape shape = new ClipShape(pathHolder);
                    target.setShape(shape);
                    target.setClip(true);
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                ArrayList placed = (ArrayList) this.this$0;
                ArrayList deferred = (ArrayList) this.this$1;
                PlacementContext context = (PlacementContext) o;
                // Fixed-offset items are placed before deferred ones; either list may be null and
                // is then skipped.
                if (placed != null) {
                    int size = placed.size();
                    for (int i = 0; i < size; i++) {
                        PairValue pair = (PairValue) placed.get(i);
                        PlacementContext.placeAtOffset(context, (PlacedItem) pair.first, ((PackedOffset) pair.second).packed);
                    }
                }
                if (deferred != null) {
                    int size = deferred.size();
                    for (int i = 0; i < size; i++) {
                        PairValue pair = (PairValue) deferred.get(i);
                        PlacedItem item = (PlacedItem) pair.first;
                        Producer offsetProducer = (Producer) pair.second;
                        // Deferred offsets are computed at placement time by invoking the
                        // producer; a null producer places the item at offset 0.
                        PlacementContext.placeAtOffset(context, item, offsetProducer != null ? ((PackedOffset) offsetProducer.invoke()).packed : 0L);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                ArrayList items = (ArrayList) this.this$0;
                PlacedItem overlay = (PlacedItem) this.this$1;
                PlacementContext context = (PlacementContext) o;
                // Needs at least two items: the first goes at the top and the second right below
                // it.
                PlacementContext.place(context, (PlacedItem) items.get(0), 0, 0);
                context.placeWithZ((PlacedItem) items.get(1), 0, ((PlacedItem) items.get(0)).height, 0.0F);
                // The overlay straddles the seam: for example, a first height of 100 and an
                // overlay height of 40 put it at y 80, using integer division.
                context.placeWithZ(overlay, 0, ((PlacedItem) items.get(0)).height - overlay.height / 2, 0.0F);
                return UnitValue.INSTANCE;
            }
            case 27: {
                ScopeHandle scope = (ScopeHandle) this.this$1;
                ViewerState viewer = (ViewerState) this.this$0;
                // The launched job is not passed to the returned SimpleDisposable.
                CoroutineLauncher.launch(scope, null, StartMode.UNDISPATCHED, new ViewerEffectBlock(viewer, null), 1);
                return new SimpleDisposable((byte) 3);
            }
            case 28: {
                ViewerState viewer = (ViewerState) this.this$1;
                TransformState state = (TransformState) this.this$0;
                // The state is added immediately; the DisposeAction of kind 11 receives the same
                // viewer and state.
                viewer.transformStates.add(state);
                return new DisposeAction(viewer, state, (byte) 11);
            }
            default: {
                ViewerState viewer = (ViewerState) this.this$1;
                ViewerState child = (ViewerState) this.this$0;
                // Reached by any kind not listed above; it mirrors branch 28 for child viewers,
                // with a DisposeAction of kind 9.
                viewer.childViewers.add(child);
                return new DisposeAction(viewer, child, (byte) 9);
            }
        }
    }
}
