/*
 * Packs many unrelated one-argument callbacks into one Transform. The constructor's kind byte
 * picks a case in invoke, target holds the object that case captured, and the invoke argument is
 * the value supplied at call time. Each case casts both values to the types it expects, so a kind
 * paired with the wrong target fails with ClassCastException on its first call. Cases either act
 * for a side effect and return Unit, or return a value such as a string, a measurement, a
 * Subscription or a copied form. The default branch, reached for kind 29, walks a node tree by
 * building further kind 29 instances.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class TaggedFunction implements Transform {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branches, and every other value,
     * including the 29 this class builds itself, runs the default branch.
     */
    public final byte kind;
    /**
     * Object captured for the chosen branch; the type it must have differs per kind.
     */
    public final Object target;

    public TaggedFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.Transform
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte b = this.kind;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                Cancellable cancellable = (Cancellable) obj2;
                // Kind 0 cancels the target only when the argument is a non-null throwable; a null
                // argument does nothing.
                Throwable th = (Throwable) obj;
                if (th != null) {
                    cancellable.cancel();
                }
                return unit;
            case 1:
                // Kind 1 turns a collection element into text. When the element is the collection
                // itself it prints a placeholder, so the collection's own toString is not entered
                // again.
                return obj == ((CollectionView) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 2:
                MapView mapView = (MapView) obj2;
                // Kind 2 formats a map entry as key=value, with the same self-reference
                // placeholder on either side. For example, key 1 mapped to the map itself gives
                // 1=(this Map). getClass rejects a null entry.
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                String str = "(this Map)";
                String valueOf = key == mapView ? "(this Map)" : String.valueOf(key);
                StringBuilder sb = new StringBuilder(valueOf);
                sb.append('=');
                Object value = entry.getValue();
                if (value != mapView) {
                    str = String.valueOf(value);
                }
                return sb.append(str).toString();
            case 3:
                TreeOwner treeOwner = (TreeOwner) obj2;
                Change change = (Change) obj;
                // Kind 3 passes the change to the owner's listeners under the key derived from the
                // owner and Keys.DEFAULT.
                treeOwner.listeners.dispatch(change, Ops.keyOf(treeOwner, Keys.DEFAULT));
                return unit;
            case 4:
                Visitor visitor = (Visitor) obj2;
                Owner owner = (Owner) obj;
                // Kind 4 skips any owner whose depth is Integer.MAX_VALUE. Other owners have a
                // dirty flag cleared before their entries are read.
                if (owner.getDepth() != Integer.MAX_VALUE) {
                    if (owner.getData().dirty) {
                        owner.resetDirty();
                    }
                    for (Map.Entry entry2 : (Set<Map.Entry>) owner.getData().entries.entrySet()) {
                        // Each entry value is read as a Number and visited together with the
                        // owner's outer coordinator.
                        visitor.visit((Key) entry2.getKey(), ((Number) entry2.getValue()).intValue(), owner.getOuter());
                    }
                    NodeCoordinator nodeCoordinator = owner.getOuter().parent;
                    nodeCoordinator.getClass();
                    // Climbs from the outer coordinator's parent until it reaches the visitor
                    // root's coordinator, which is not visited itself. The getClass checks throw
                    // if the parent chain ends before reaching it.
                    while (!nodeCoordinator.equals(visitor.root.getCoordinator())) {
                        for (Key key2 : (Set<Key>) visitor.getChildren(nodeCoordinator).keySet()) {
                            visitor.visit(key2, visitor.countOf(nodeCoordinator, key2), nodeCoordinator);
                        }
                        nodeCoordinator = nodeCoordinator.parent;
                        nodeCoordinator.getClass();
                    }
                }
                return unit;
            case 5:
                MeasureHolder measureHolder = (MeasureHolder) obj2;
                // Kind 5 measures the argument with the holder's constraints and returns the
                // result.
                return ((Measurable) obj).measure(measureHolder.constraints);
            case 6:
                ComposeHolder composeHolder = (ComposeHolder) obj2;
                DrawContext drawContext = (DrawContext) obj;
                AndroidComposeView androidComposeView = composeHolder.androidView;
                // Kind 6 draws nothing unless the insets listener holds at least one inset.
                if (androidComposeView.getInsetsListener().insets.size() > 0) {
                    long size = drawContext.getDrawInfo().getSize();
                    StateMap stateMap = androidComposeView.getInsetsListener().states;
                    // The packed size is split into its high and low 32-bit halves, which are
                    // handed to every drawInset call.
                    int i = (int) (size >> 32);
                    int i2 = (int) (4294967295L & size);
                    for (InsetType insetType : InsetsDrawer.insetTypes) {
                        Object obj3 = stateMap.get(insetType);
                        // Every inset type listed in InsetsDrawer must have a state in the map, or
                        // getClass throws.
                        obj3.getClass();
                        InsetState insetState = (InsetState) obj3;
                        InsetsDrawer.drawInset(drawContext, ((InsetTypeSpec) insetType).startSide, insetState.startValue, i, i2);
                        // Start and end sides are drawn for each type. The top and bottom pairs
                        // are drawn only while the state's visible flag is true.
                        if (((Boolean) insetState.visible.getValue()).booleanValue()) {
                            InsetsDrawer.drawInset(drawContext, insetState.topStart, insetState.topEnd, i, i2);
                            InsetsDrawer.drawInset(drawContext, insetState.bottomStart, insetState.bottomEnd, i, i2);
                        }
                        InsetsDrawer.drawInset(drawContext, ((InsetTypeSpec) insetType).endSide, insetState.endValue, i, i2);
                    }
                    ItemList itemList = androidComposeView.getInsetsListener().sizes;
                    if (itemList.isPresent()) {
                        SignatureState signatureState = androidComposeView.getInsetsListener().rectSpecs;
                        Object[] objArr = itemList.items;
                        int i3 = itemList.count;
                        // Rect holders and rect specs are paired by index i4, and each rect's four
                        // edges are written to the matching spec's slots.
                        for (int i4 = 0; i4 < i3; i4++) {
                            MutableState mutableState = (RectStateHolder) objArr[i4];
                            RectSpec rectSpec = (RectSpec) signatureState.get(i4);
                            Rect rect = (Rect) mutableState.getValue();
                            drawContext.write(rectSpec.left(), rect.left);
                            drawContext.write(rectSpec.top(), rect.top);
                            drawContext.write(rectSpec.right(), rect.right);
                            drawContext.write(rectSpec.bottom(), rect.bottom);
                        }
                    }
                }
                return unit;
            case 7:
                // Kinds 7 and 8 return either the provider's result for the node or the node's
                // measurement against the resources.
                return ((Provider) obj2).provide(((LayoutNodeRef) obj).node);
            case 8:
                Resources resources = (Resources) obj2;
                return Utils.measure((LayoutNodeRef) obj, resources);
            case 9:
                Supplier supplier = (Supplier) obj2;
                SelectionRegistrar selectionRegistrar = (SelectionRegistrar) obj;
                SelectionTag selectionTag = SelectionHandles.tag;
                long offset = supplier.offset();
                // Kind 9 registers a cursor handle at the supplier's current offset, anchored in
                // the middle, under the shared SelectionHandles tag.
                selectionRegistrar.register(selectionTag, new SelectionHandleInfo(HandleType.Cursor, offset, Anchor.Middle, true));
                return unit;
            case 10:
                ((LayoutNode) obj2).w0((DensityProvider) obj);
                return unit;
            case 11:
                Factory factory = (Factory) obj2;
                CompositionScope compositionScope = (CompositionScope) obj;
                // Kinds 11 and 12 ignore the scope argument and wrap the target in a
                // ScopedFunction of kind 5 or 6.
                return new ScopedFunction(factory, (byte) 5);
            case 12:
                LoadingController loadingController = (LoadingController) obj2;
                CompositionScope compositionScope2 = (CompositionScope) obj;
                return new ScopedFunction(loadingController, (byte) 6);
            case 13:
                BorderStyle borderStyle = (BorderStyle) obj2;
                DrawScopeHolder drawScopeHolder = (DrawScopeHolder) obj;
                // Kind 13 draws a border. Only an empty painter is drawn when the scaled width is
                // negative or the bounds have no positive side.
                float f = borderStyle.width;
                float density = drawScopeHolder.getDensity();
                if (density * f >= 0.0f && Dimension.minDimension(drawScopeHolder.bounds.size()) > 0.0f) {
                    // Stroke width in pixels is 1 for a zero width, otherwise density times width
                    // rounded up. It is capped at half the smaller side, rounded up. For example,
                    // width 2 at density 3 in a 100 by 40 box gives min(6, 20) = 6.
                    float min = Math.min(Dp.isEqualFloat(borderStyle.width, 0.0f) ? 1.0f : (float) Math.ceil(drawScopeHolder.getDensity() * borderStyle.width), (float) Math.ceil(Dimension.minDimension(drawScopeHolder.bounds.size()) / 2.0f));
                    float f2 = min / 2.0f;
                    // Packs half the stroke, here (3, 3), as the inset offset. The next lines pack
                    // the bounds minus the stroke, here (94, 34), as the inner size.
                    long floatToRawIntBits = ((long) Float.floatToRawIntBits(f2) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
                    float f3 = Float.intBitsToFloat((int) (drawScopeHolder.bounds.size() >> 32)) - min;
                    float f4 = Float.intBitsToFloat((int) (drawScopeHolder.bounds.size() & 4294967295L)) - min;
                    long floatToRawIntBits2 = ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L);
                    // True when the stroke covers the whole shape, which makes the shape filled
                    // instead of stroked. For example, width 30 at density 1 in a 100 by 41 box
                    // gives a stroke of min(30, 21) = 21, and 42 > 41.
                    boolean z = min * 2.0f > Dimension.minDimension(drawScopeHolder.bounds.size());
                    LazyValues resolve = borderStyle.shape.resolve(drawScopeHolder.bounds.size(), drawScopeHolder.bounds.getLayoutDirection(), drawScopeHolder);
                    // A generic path outline is filled directly when z holds. Otherwise it is
                    // rendered into a cached bitmap, and that bitmap is drawn.
                    if (resolve instanceof PathOutline) {
                        BrushHolder brushHolder = borderStyle.brush;
                        PathOutline pathOutline = (PathOutline) resolve;
                        Path2 path2 = pathOutline.path;
                        if (z) {
                            return drawScopeHolder.draw(new DrawQueue(pathOutline, brushHolder, (byte) 14));
                        }
                        Tint tint;
                        int configType;
                        // A brush sets bitmap config 1 and a tint from its color. Without a brush
                        // the config is 0 and there is no tint.
                        if (brushHolder != null) {
                            long shiftBrush = ColorUtils.pack(1.0f, brushHolder.color);
                            tint = new Tint(5, shiftBrush);
                            configType = 1;
                        } else {
                            tint = null;
                            configType = 0;
                        }
                        Scope d = path2.getBounds();
                        float f5 = d.top;
                        float f6 = d.left;
                        BorderCache borderCache = borderStyle.cache;
                        if (borderCache == null) {
                            borderCache = new BorderCache();
                            borderStyle.cache = borderCache;
                        }
                        Path2 path22 = borderCache.path;
                        if (path22 == null) {
                            path22 = PathFactory.create();
                            borderCache.path = path22;
                        }
                        // The cached path is reused: it is reset, set to the outline's bounds
                        // rectangle, and combined with the outline by op mode 0.
                        path22.reset();
                        Path2.addRect(path22, d);
                        path22.op(path22, path2, 0);
                        RequestState requestState = new RequestState();
                        // Bitmap size is the path bounds rounded up to whole pixels, with the
                        // width in the high 32 bits and the height in the low 32 bits.
                        long size2 = ((long) (int) (float) Math.ceil(d.right - f6) << 32) | ((int) (float) Math.ceil(d.bottom - f5) & 4294967295L);
                        BorderCache borderCache2 = borderStyle.cache;
                        borderCache2.getClass();
                        ImageBitmap imageBitmap = borderCache2.image;
                        Canvas2 canvas2 = borderCache2.canvas;
                        ImageConfig currentConfig;
                        if (imageBitmap != null) {
                            currentConfig = new ImageConfig(BitmapUtils.configIdOf(imageBitmap.bitmap.getConfig()));
                        } else {
                            currentConfig = null;
                        }
                        // the cached image is reusable when its config is 0 or equals the requested one
                        boolean configMatches;
                        if (currentConfig == null || currentConfig.value != 0) {
                            ImageConfig newConfig = null;
                            if (imageBitmap != null) {
                                newConfig = new ImageConfig(BitmapUtils.configIdOf(imageBitmap.bitmap.getConfig()));
                            }
                            configMatches = newConfig != null && configType == newConfig.value;
                        } else {
                            configMatches = true;
                        }
                        // A new bitmap and canvas replace the cached ones when either is missing,
                        // when the current bounds exceed the bitmap, or when the config check
                        // fails. Otherwise both are reused.
                        if (imageBitmap == null || canvas2 == null || Float.intBitsToFloat((int) (drawScopeHolder.bounds.size() >> 32)) > imageBitmap.bitmap.getWidth() || Float.intBitsToFloat((int) (drawScopeHolder.bounds.size() & 4294967295L)) > imageBitmap.bitmap.getHeight() || !configMatches) {
                            imageBitmap = ImageFactory.create((int) (size2 >> 32), (int) (size2 & 4294967295L), configType);
                            borderCache2.image = imageBitmap;
                            Canvas sharedCanvas = CanvasHolder.canvas;
                            Canvas2 canvas22 = new Canvas2();
                            Bitmap bitmap = BitmapUtils.toBitmap(imageBitmap);
                            canvas22.canvas = new Canvas(bitmap);
                            borderCache2.canvas = canvas22;
                            canvas2 = canvas22;
                        }
                        BorderCacheDrawScope borderCacheDrawScope = borderCache2.drawScope;
                        if (borderCacheDrawScope == null) {
                            borderCacheDrawScope = new BorderCacheDrawScope();
                            borderCache2.drawScope = borderCacheDrawScope;
                        }
                        ActivityComponentHolder drawHolder = borderCacheDrawScope.holder;
                        DrawState savedState = borderCacheDrawScope.state;
                        long size3 = Utils.toSize(size2);
                        LayoutDirection layoutDirection = drawScopeHolder.bounds.getLayoutDirection();
                        DensityProvider savedScope = savedState.scope;
                        LayoutDirection savedLayout = savedState.layout;
                        DrawScopeBase base = borderCacheDrawScope;
                        long savedSize = savedState.size;
                        CanvasState savedCanvas = savedState.canvas;
                        // Points the cached draw scope at the bitmap canvas for this render. The
                        // saved values are put back after canvas2.restore below.
                        savedState.scope = drawScopeHolder;
                        savedState.layout = layoutDirection;
                        savedState.canvas = canvas2;
                        savedState.size = size3;
                        canvas2.save();
                        DrawScopeBase.drawRect(base, ColorUtils.DEFAULT, 0L, size3, 0.0f, 58);
                        // Shifts by minus the bounds' left and top so the path's bounding box
                        // lands at the bitmap origin. The outer finally undoes the shift even if
                        // drawing throws.
                        float f7 = -f6;
                        float f8 = -f5;
                        CanvasImpl canvasImpl = (CanvasImpl) drawHolder.canvas;
                        canvasImpl.translate(f7, f8);
                        try {
                            // Strokes the outline at twice the border width, because a stroke is
                            // centred on the path.
                            DrawScopeBase.drawPath(base, pathOutline.path, brushHolder, 0.0f, new StrokeStyle(min * 2.0f, 0.0f, 0, 0, null, 30), 52);
                            // These scale factors grow each side by one pixel; a 100-pixel-wide
                            // scope gives 101 / 100 = 1.01. They are applied around the centre
                            // while the combined path is drawn.
                            float log = (Float.intBitsToFloat((int) (base.size() >> 32)) + 1.0f) / Float.intBitsToFloat((int) (base.size() >> 32));
                            float log2 = (Float.intBitsToFloat((int) (base.size() & 4294967295L)) + 1.0f) / Float.intBitsToFloat((int) (base.size() & 4294967295L));
                            long center = base.center();
                            // The inner finally restores the layer and the saved layer even when
                            // drawing fails.
                            long savedLayer = drawHolder.saveLayer();
                            drawHolder.getLayer().save();
                            try {
                                CanvasImpl canvasImpl2 = (CanvasImpl) drawHolder.canvas;
                                canvasImpl2.scale(log, log2, center);
                                DrawScopeBase.drawPath(base, path22, brushHolder, 0.0f, null, 28);
                            } finally {
                                drawHolder.getLayer().restore();
                                drawHolder.restoreLayer(savedLayer);
                            }
                        } finally {
                            CanvasImpl canvasImpl3 = (CanvasImpl) drawHolder.canvas;
                            canvasImpl3.translate(-f7, -f8);
                        }
                        canvas2.restore();
                        savedState.scope = savedScope;
                        savedState.layout = savedLayout;
                        savedState.canvas = savedCanvas;
                        savedState.size = savedSize;
                        // The finished bitmap goes into the request state and is drawn by a
                        // ShapeDrawable at the path bounds, with the tint chosen above.
                        imageBitmap.bitmap.prepareToDraw();
                        requestState.image = imageBitmap;
                        return drawScopeHolder.draw(new ShapeDrawable(d, requestState, size2, tint));
                    }
                    // A simple rounded rect is painted directly, with a stroke of the border width
                    // inset by half of it. Other rounded rects are built as a path.
                    if (resolve instanceof SessionInfoHolder) {
                        BrushHolder brushHolder2 = borderStyle.brush;
                        RoundRect session = ((SessionInfoHolder) resolve).session;
                        if (RoundRectUtils.isSimple(session)) {
                            long j = session.topLeft;
                            StrokeStyle strokeStyle = new StrokeStyle(min, 0.0f, 0, 0, null, 30);
                            return drawScopeHolder.draw(new RoundRectPainter(z, brushHolder2, j, f2, min, floatToRawIntBits, floatToRawIntBits2, strokeStyle));
                        }
                        BorderCache borderCache3 = borderStyle.cache;
                        if (borderCache3 == null) {
                            borderCache3 = new BorderCache();
                            borderStyle.cache = borderCache3;
                        }
                        Path2 path23 = borderCache3.path;
                        if (path23 == null) {
                            path23 = PathFactory.create();
                            borderCache3.path = path23;
                        }
                        path23.reset();
                        Path2.addPath(path23, session);
                        // Unless the stroke fills the shape, an inner rounded rect is inset by the
                        // stroke on each side, with each corner radius reduced by the stroke. It
                        // is combined with the outer one by op mode 0; a 100-wide rect with stroke
                        // 6 has inner edges at 6 and 94.
                        if (!z) {
                            Path2 create = PathFactory.create();
                            float f9 = (session.right - session.left) - min;
                            float f10 = (session.bottom - session.top) - min;
                            long c = CornerRadius.radiusOf(min, session.topLeft);
                            long c2 = CornerRadius.radiusOf(min, session.topRight);
                            long c3 = CornerRadius.radiusOf(min, session.bottomLeft);
                            long c4 = CornerRadius.radiusOf(min, session.bottomRight);
                            Path2.addPath(create, new RoundRect(min, min, f9, f10, c, c2, c4, c3));
                            path23.op(path23, create, 0);
                        }
                        return drawScopeHolder.draw(new DrawQueue(path23, brushHolder2, (byte) 13));
                    }
                    // This outline is stroked inset by half the width. When z holds it is instead
                    // filled over the full bounds from offset 0, using the shared style.
                    if (resolve instanceof ImageOutline) {
                        BrushHolder brushHolder3 = borderStyle.brush;
                        DrawStyle strokeStyle2;
                        if (z) {
                            floatToRawIntBits2 = drawScopeHolder.bounds.size();
                            floatToRawIntBits = 0L;
                            strokeStyle2 = SharedInstance2.INSTANCE;
                        } else {
                            strokeStyle2 = new StrokeStyle(min, 0.0f, 0, 0, null, 30);
                        }
                        return drawScopeHolder.draw(new ImagePainter(brushHolder3, floatToRawIntBits, floatToRawIntBits2, strokeStyle2));
                    }
                    // Any other outline type is logged, and the branch returns null instead of a
                    // draw result.
                    Logger2.log();
                    return null;
                }
                return drawScopeHolder.draw(new EmptyPainter((byte) 0));
            case 14:
                FocusableView focusableView = (FocusableViewNode) obj2;
                Scope scope = (Scope) obj;
                // Kind 14 launches the coroutine with the given scope, but only while the node is
                // attached.
                if (focusableView.attached) {
                    CoroutineLauncher.launch(focusableView.getCoroutineScope(), null, null, new SuspendCase(focusableView, scope, null, (byte) 11), 3);
                }
                return unit;
            case 15:
                DispatchLambda dispatchLambda = (DispatchLambda) obj2;
                DrawScopeImpl drawScopeImpl = (DrawScopeImpl) obj;
                // Kind 15 runs the lambda on the draw scope and then flushes the scope.
                dispatchLambda.invoke(drawScopeImpl);
                drawScopeImpl.flush();
                return unit;
            case 16:
                Target target = (Target) obj2;
                // Kind 16 compares by identity, not by equals.
                return Boolean.valueOf(((Holder) obj).target == target);
            case 17:
                ChecklistEditViewModel checklistEditViewModel = (ChecklistEditViewModel) obj2;
                Owner2 owner2 = (Owner2) obj;
                owner2.getClass();
                // Kinds 17, 18 and 23 send the view model its initial action before returning a
                // Subscription that ties it to the owner. Kind 25 returns one without sending
                // anything. The byte selects the Subscription variant.
                checklistEditViewModel.handleAction(ChecklistAction.INITIAL);
                return new Subscription(owner2, checklistEditViewModel, (byte) 0);
            case 18:
                PagingViewModel pagingViewModel = (PagingViewModel) obj2;
                Owner2 owner22 = (Owner2) obj;
                owner22.getClass();
                pagingViewModel.processIntent(Variant.quinary);
                return new Subscription(owner22, pagingViewModel, (byte) 1);
            case 19:
                CancellationSignal cancellationSignal = (CancellationSignal) obj2;
                Throwable th2 = (Throwable) obj;
                // Kind 19 works like kind 0, but for an Android CancellationSignal.
                if (th2 != null) {
                    cancellationSignal.cancel();
                }
                return unit;
            case 20:
                ViewHolderMeta viewHolderMeta = (ViewHolderMeta) obj2;
                ViewOwner viewOwner = (ViewOwner) obj;
                ViewHelper viewHelper = viewHolderMeta.helper;
                // Kind 20 builds the helper from the view on first use and caches it in the meta,
                // so later calls return the same helper. The argument is unused.
                if (viewHelper == null) {
                    View view = viewHolderMeta.view;
                    viewHelper = new ViewHelper(view);
                    viewHolderMeta.helper = viewHelper;
                }
                return viewHelper;
            case 21:
                TagHolder tagHolder = (TagHolder) obj2;
                ViewOwner viewOwner2 = (ViewOwner) obj;
                viewOwner2.getClass();
                ViewHolder2 viewHolder2 = (ViewHolder2) ViewOwnerUtils.get(viewOwner2, ViewKeys.KEY);
                View view2 = viewHolder2.view;
                Object obj4 = null;
                // walk up the view hierarchy until a view carries the tag
                while (view2 != null) {
                    // Returns the first non-null tag found. If no view up to the first parent that
                    // is not a View carries one, the result is null.
                    Object tag = view2.getTag(tagHolder.getTagId());
                    if (tag != null) {
                        obj4 = tag;
                        break;
                    }
                    ViewParent parent = ViewParents.getParent(view2);
                    if (parent instanceof View) {
                        view2 = (View) parent;
                    } else {
                        view2 = null;
                    }
                }
                return obj4;
            case 22:
                ResultHandler resultHandler = (ResultHandler) obj2;
                Throwable th3 = (Throwable) obj;
                // Kind 22 reports completion to the handler. No throwable means succeed with null,
                // a CancellationException cancels, and any other throwable fails with it.
                if (th3 != null) {
                    if (th3 instanceof CancellationException) {
                        resultHandler.cancel();
                    } else {
                        resultHandler.fail(th3);
                    }
                } else {
                    resultHandler.succeed(null);
                }
                return unit;
            case 23:
                CardViewModel cardViewModel = (CardViewModel) obj2;
                Owner2 owner3 = (Owner2) obj;
                owner3.getClass();
                cardViewModel.handleIntent(CardIntents.INIT);
                return new Subscription(owner3, cardViewModel, (byte) 2);
            case 24:
                AutosaveState autosaveState = (AutosaveState) obj2;
                CardSheetForm cardSheetForm = (CardSheetForm) obj;
                cardSheetForm.getClass();
                // Kind 24 copies only forms of type COMPLETE, setting the autosave state on the
                // copy. Other forms are returned unchanged.
                if (cardSheetForm.type != CardSheetType.COMPLETE) {
                    return cardSheetForm;
                }
                return CardSheetForm.copy$default(cardSheetForm, null, null, null, null, null, false, false, autosaveState, 3071);
            case 25:
                CorrectiveActionViewModel correctiveActionViewModel = (CorrectiveActionViewModel) obj2;
                Owner2 owner4 = (Owner2) obj;
                owner4.getClass();
                return new Subscription(owner4, correctiveActionViewModel, (byte) 3);
            case 26:
                ValueCommand valueCommand = (ValueCommand) ((Command) obj2);
                Draft draft = (Draft) obj;
                draft.getClass();
                // Kind 26 copies the draft, passing the command's value as the third copy
                // argument.
                return Draft.copy$default(draft, null, null, valueCommand.a, null, null, null, null, 123);
            case 27:
                PaintBrush paintBrush = (PaintBrush) obj2;
                DrawScopeImpl drawScopeImpl2 = (DrawScopeImpl) obj;
                drawScopeImpl2.getClass();
                // Kind 27 draws a dashed rounded border. 2, 6, 6 and 8 are converted to pixels as
                // stroke width, nominal dash, gap and corner radius.
                float px = drawScopeImpl2.toPx(2.0f);
                float px2 = drawScopeImpl2.toPx(6.0f);
                float px3 = drawScopeImpl2.toPx(6.0f);
                float px4 = drawScopeImpl2.toPx(8.0f);
                DrawScopeBase drawContext2 = drawScopeImpl2.drawContext;
                float intBitsToFloat = Float.intBitsToFloat((int) (drawContext2.size() >> 32));
                // perimeter of the rounded rectangle, used to fit a whole number of dashes
                double perimeter = px4 * 6.283185307179586 + (Float.intBitsToFloat((int) (drawContext2.size() & 4294967295L)) + intBitsToFloat - 4.0f * px4) * 2.0f;
                // The dash is stretched so that a whole number of dash-gap pairs spans the
                // perimeter. At density 1 in a 100 by 50 box the perimeter is 50.27 + 236 =
                // 286.27. That gives 23 pairs and dashes of 286.27 / 23 - 6 = 6.45.
                float[] intervals = {(float) (perimeter / (int) (perimeter / (px2 + px3)) - px3), px3};
                PathEffectHolder pathEffectHolder = new PathEffectHolder(new DashPathEffect(intervals, 0.0f));
                StrokeStyle dashStyle = new StrokeStyle(px, 0.0f, 1, 0, pathEffectHolder, 10);
                drawScopeImpl2.flush();
                DrawScopeBase.drawRoundRect(drawScopeImpl2, paintBrush, 0L, 0L, ((long) Float.floatToRawIntBits(px4) << 32) | (Float.floatToRawIntBits(px4) & 4294967295L), dashStyle, 214);
                return unit;
            case 28:
                SyncPair syncPair = (SyncPair) obj2;
                // Kind 28 applies the pair's text, cast to String, to the registrar.
                SelectionUtils.apply((SelectionRegistrar) obj, (String) syncPair.text);
                return unit;
            default:
                ErrorParser errorParser = (ErrorParser) obj2;
                TreeNode treeNode = (TreeNode) obj;
                // The default branch, used as kind 29, tells traversal to skip the subtree of any
                // detached node.
                if (!treeNode.node.attached) {
                    return TraversalResult.SkipSubtreeAndContinueTraversal;
                }
                TreeNode treeNode2 = treeNode.child;
                TraversalResult traversalResult = TraversalResult.ContinueTraversal;
                // An attached child is first handled by a new kind 29 instance, and when that
                // returns continue, its subtree is traversed with the same instance. The node's
                // child and cache are then cleared, and traversal continues.
                if (treeNode2 != null) {
                    TaggedFunction taggedFunction = new TaggedFunction(errorParser, (byte) 29);
                    if (taggedFunction.invoke(treeNode2) == traversalResult) {
                        TreeUtils.traverse(treeNode2, taggedFunction);
                    }
                }
                treeNode.child = null;
                treeNode.cache = null;
                return traversalResult;
        }
    }
}
