/*
 * Renders a full-screen photo viewer: ImageViewerScreen resolves an ImageViewerViewModel, collects
 * its UI state and event stream, builds remembered callbacks that each pair the view model with
 * one action object, and hands the state and callbacks to ImageViewerControls. ImageViewerControls
 * draws a zoomable horizontal pager and, while the media picker is closed, a bottom bar with a
 * thumbnail strip and share, delete and confirm buttons. Zoom, pan offset and control visibility
 * live in remembered holders that the pager's graphics layer, the gesture handler, each page and
 * the sync effect all share. Both functions open and close composer groups and nodes in matched
 * pairs, and remembered slots are read back positionally in the same order they were written.
 * Separately, toEventType maps event-name strings to NotificationType values.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;

/**
 * Abstract and holding only static members, so nothing here needs an instance of it.
 */
public abstract class ImageViewerScreenKt {

    /**
     * When bit 0 of i is set and the composer's defaults are still valid, the passed view model is
     * reused. Otherwise one is resolved from the current ViewModelStoreOwner. A skipped call keeps
     * the previous view model, and the restart block re-invokes this function with it.
     */
    public static final void ImageViewerScreen(NavigationController navigationController,
                                               ImageViewerViewModel imageViewerViewModel,
                                               Composer composer,
                                               int i) {
        composer.startRestartGroup(772759605);
        // navigationController contributes 4 when its instance changed and 2 when it did not, and
        // 0x10 is always set, so the view model slot always reads as unchanged.
        int i2 = i | (composer.changedInstance(navigationController) ? 4 : 2) | 0x10;
        ImageViewerViewModel imageViewerViewModel2;
        // Worked case: with an unchanged controller (2) and no extra bits in i, i2 & 0x13 is 0x12
        // = 18, so the second argument is false and the body may be skipped. A changed controller
        // gives 0x14 & 0x13 = 0x10, which forces the body to run.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            // startDefaults and endDefaults bracket default-argument evaluation so that the
            // composer can skip it as one unit.
            composer.startDefaults();
            // skipToGroupEnd jumps over the defaults group, and the caller-supplied view model is
            // kept.
            if ((i & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                imageViewerViewModel2 = imageViewerViewModel;
            } else {
                // Without an owner in the composition, illegalState is called with the message and
                // the function returns before any content is emitted.
                ViewModelStoreOwner owner = ViewModelOwnerLocal.current(composer);
                if (owner == null) {
                    CoroutineLogger.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The factory is remembered, and the owner's default factory and creation extras
                // feed the resolver, which looks up the view model by the ImageViewerViewModel
                // class key for this owner.
                ViewModelFactory factory = ViewModelFactories.remember(DebugFlags2.defaultFactory(owner), composer);
                CreationExtras extras = DebugFlags2.defaultExtras(owner);
                imageViewerViewModel2 = (ImageViewerViewModel) ViewModelResolver.resolve(
                        ClassKeys.of(ImageViewerViewModel.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            // uiState is collected with lifecycle awareness. Every getValue() read below
            // subscribes this scope, so a new ImageGalleryState recomposes it.
            StateFlowHolder stateFlowHolder = FlowCollectors.collectAsStateWithLifecycle(
                    imageViewerViewModel2.getUiState(), composer, 8, 3);
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            PhotoIconBuilder contract = new PhotoIconBuilder((byte) 5);
            // The result callback is rebuilt only when the state holder or the context changes, so
            // it never keeps an older context. Otherwise the remembered instance is reused.
            boolean changedInstance = composer.changed(stateFlowHolder) | composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.empty;
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = new ResultLauncherLambda(context, stateFlowHolder, (byte) 1);
                composer.updateRememberedValue(rememberedValue);
            }
            // The returned dispatcher goes only to the event effect at the end of this function.
            LauncherResultDispatcher launcherResultDispatcher = ActivityResultLaunchers.rememberLauncher(
                    contract, (ActionCallback2) rememberedValue, composer, 0);
            // Each callback below follows the same pattern: it is recreated when the view model
            // instance changes or the slot is still empty, and reused otherwise, which keeps
            // callback identity stable across recompositions.
            boolean changedInstance2 = composer.changed(imageViewerViewModel2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == empty) {
                // Page-selection callback, which the controls hand to their page-change effect and
                // to the thumbnail strip.
                rememberedValue2 = new PageSelectionCallback(imageViewerViewModel2, (byte) 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            ActionCallback2 actionCallback = (ActionCallback2) rememberedValue2;
            boolean changedInstance3 = composer.changed(imageViewerViewModel2);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == empty) {
                // ResultAction holder, which the controls pass to every pager page.
                rememberedValue3 = new TextFieldValueHolder(imageViewerViewModel2, ResultAction.INSTANCE, (byte) 1);
                composer.updateRememberedValue(rememberedValue3);
            }
            ActionCallback actionCallback2 = (ActionCallback) rememberedValue3;
            boolean changedInstance4 = composer.changed(imageViewerViewModel2);
            Object rememberedValue4 = composer.rememberedValue();
            if (changedInstance4 || rememberedValue4 == empty) {
                // CloseAction holder, which the controls wire to the delete button.
                rememberedValue4 = new TextFieldValueHolder(imageViewerViewModel2, CloseAction.INSTANCE, (byte) 1);
                composer.updateRememberedValue(rememberedValue4);
            }
            ActionCallback actionCallback3 = (ActionCallback) rememberedValue4;
            boolean changedInstance5 = composer.changed(imageViewerViewModel2);
            Object rememberedValue5 = composer.rememberedValue();
            if (changedInstance5 || rememberedValue5 == empty) {
                // DeleteAction holder, used both for back presses and for the confirm (check)
                // button in the controls.
                rememberedValue5 = new TextFieldValueHolder(imageViewerViewModel2, DeleteAction.INSTANCE, (byte) 1);
                composer.updateRememberedValue(rememberedValue5);
            }
            ActionCallback actionCallback4 = (ActionCallback) rememberedValue5;
            boolean changedInstance6 = composer.changed(imageViewerViewModel2);
            Object rememberedValue6 = composer.rememberedValue();
            if (changedInstance6 || rememberedValue6 == empty) {
                // ShareAction holder, given only to the confirmation dialog and not to the share
                // button.
                rememberedValue6 = new TextFieldValueHolder(imageViewerViewModel2, ShareAction.INSTANCE, (byte) 1);
                composer.updateRememberedValue(rememberedValue6);
            }
            ActionCallback actionCallback5 = (ActionCallback) rememberedValue6;
            ConfirmActions dialogAction = ConfirmActions.DIALOG;
            boolean changedInstance7 = composer.changed(imageViewerViewModel2);
            Object rememberedValue7 = composer.rememberedValue();
            if (changedInstance7 || rememberedValue7 == empty) {
                // ConfirmActions.DIALOG holder, also given only to the confirmation dialog.
                rememberedValue7 = new TextFieldValueHolder(imageViewerViewModel2, dialogAction, (byte) 1);
                composer.updateRememberedValue(rememberedValue7);
            }
            ActionCallback actionCallback6 = (ActionCallback) rememberedValue7;
            ConfirmActions shareAction = ConfirmActions.SHARE;
            boolean changedInstance8 = composer.changed(imageViewerViewModel2);
            Object rememberedValue8 = composer.rememberedValue();
            if (changedInstance8 || rememberedValue8 == empty) {
                // ConfirmActions.SHARE holder, which is the callback the share button invokes.
                rememberedValue8 = new TextFieldValueHolder(imageViewerViewModel2, shareAction, (byte) 1);
                composer.updateRememberedValue(rememberedValue8);
            }
            ActionCallback actionCallback7 = (ActionCallback) rememberedValue8;
            // Registered before the controls are emitted; a back press invokes the DeleteAction
            // callback.
            BackPressHandler.register(false, actionCallback4, composer, 0, 1);
            // State is read fresh on this line, so each new ImageGalleryState re-runs the controls
            // with the current photos, index and flags.
            ImageViewerControls((ImageGalleryState) stateFlowHolder.getValue(), actionCallback, actionCallback2,
                    actionCallback4, actionCallback3, actionCallback7, composer, 8);
            // The indicator is driven by mediaPickerOpen.
            LoadingIndicator.show(0, composer, ((ImageGalleryState) stateFlowHolder.getValue()).mediaPickerOpen);
            // A dialog is drawn only while the state carries a non-null dialog type. The empty
            // replace group in the else branch keeps the group structure the same in both
            // branches.
            if (((ImageGalleryState) stateFlowHolder.getValue()).dialog != null) {
                composer.startReplaceGroup(258517384);
                // The enum ordinal is mapped through a lookup table. Only mapped value 1 draws the
                // delete-confirmation dialog, and any other mapped value throws through
                // noWhenBranch.
                switch (DialogTypeMappings.$SwitchMap$unnamed$DialogType[((ImageGalleryState) stateFlowHolder.getValue()).dialog.ordinal()]) {
                    case 1:
                        composer.startReplaceGroup(258590110);
                        // Title, message and button text come from string resources. The
                        // ShareAction and DIALOG callbacks and two test-tag strings complete the
                        // call.
                        ConfirmDialog.show(Resources2.stringResource(2131755538, composer),
                                Resources2.stringResource(2131755537, composer),
                                Resources2.stringResource(2131755506, composer), null, actionCallback5, actionCallback6,
                                "ImageViewerScreenTestTags.DeletePhotoConfirmDialogRoot",
                                "ImageViewerScreenTestTags.DeletePhotoConfirmButton", null, composer, 14155776, 264);
                        // Two ends are needed: the first closes the case group and the second
                        // closes the dialog group opened above it.
                        composer.end(false);
                        composer.end(false);
                        break;
                    default:
                        throw ClassRegistry.noWhenBranch(-407302726, composer, false);
                }
            } else {
                composer.startReplaceGroup(259204685);
                composer.end(false);
            }
            // The current event value keys the effect below, so every new event value restarts the
            // handler coroutine, while an equal value leaves it running.
            StateValue eventState = FlowCollectors.collectAsState(imageViewerViewModel2.getEvents(), composer);
            Object event = eventState.getValue();
            // The handler receives the event state, the view model, the navigation controller and
            // the launcher dispatcher. Outside the restart block, it is the only code in this
            // function that is handed navigationController.
            EffectKt.launchedEffect(new LogoutRequestedHandler(eventState, imageViewerViewModel2, null,
                    navigationController, launcherResultDispatcher, (byte) 5), composer, event);
        } else {
            composer.skipToGroupEnd();
            imageViewerViewModel2 = imageViewerViewModel;
        }
        // endRestartGroup returns null when nothing read in this scope can invalidate it.
        // Otherwise the update block re-runs the screen with the same i and the view model chosen
        // above, so a resolved view model is reused on restart.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new RecomposeLambda((byte) 28, i, navigationController, imageViewerViewModel2);
        }
    }

    /**
     * All app state arrives in imageGalleryState, and user actions leave through the callbacks.
     * photoGalleryViewModel goes to the page effect and the thumbnail strip, photoClickedViewModel
     * to each page, closePhotoActionViewModel to share, saveSoundClickedViewModel to delete, and
     * saveClickedViewModel to confirm.
     */
    public static final void ImageViewerControls(ImageGalleryState imageGalleryState, ActionCallback2 photoGalleryViewModel, ActionCallback photoClickedViewModel, ActionCallback saveClickedViewModel, ActionCallback saveSoundClickedViewModel, ActionCallback closePhotoActionViewModel, Composer composer, int i) {
        composer.startRestartGroup(-15585378);
        // Each parameter owns three bits starting at bit 1; the higher value means the instance
        // changed and the lower means it is the same. For example, imageGalleryState uses 4/2 at
        // bits 1-2 and closePhotoActionViewModel uses 131072/65536 at bits 16-17.
        int dirty = i | (composer.changedInstance(imageGalleryState) ? 4 : 2)
                | (composer.changedInstance(photoGalleryViewModel) ? 32 : 16)
                | (composer.changedInstance(photoClickedViewModel) ? 256 : 128)
                | (composer.changedInstance(saveClickedViewModel) ? 2048 : 1024)
                | (composer.changedInstance(saveSoundClickedViewModel) ? 16384 : 8192)
                | (composer.changedInstance(closePhotoActionViewModel) ? 131072 : 65536);
        // 0x12493 keeps bit 0 plus the low flag bit of each of the six parameters. When all six
        // report unchanged, the masked value is 2+16+128+1024+8192+65536 = 74898, the only case in
        // which the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            ArrayList materialListState = imageGalleryState.photos;
            int currentSelectedPhotoIndex = imageGalleryState.selectedIndex;
            boolean isMediaPickerOpen = imageGalleryState.mediaPickerOpen;
            // Page count, swipe enablement, page content and the thumbnail strip all read items
            // from photoListState rather than from the raw photos list.
            PhotoListState photoListState = PhotoListStates.remember(materialListState, composer, 0);
            boolean invalid = composer.changedBoolean(isMediaPickerOpen);
            Object colorValue = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.empty;
            // The color is recomputed only when mediaPickerOpen flips: backgroundActive while the
            // picker is open and backgroundIdle otherwise.
            if (invalid || colorValue == empty) {
                long color = isMediaPickerOpen ? ColorPalette.backgroundActive : ColorPalette.backgroundIdle;
                ColorValue backgroundValue = new ColorValue(color);
                composer.updateRememberedValue(backgroundValue);
                colorValue = backgroundValue;
            }
            long backgroundColor = ((ColorValue) colorValue).value;
            boolean photoListChanged = composer.changed(photoListState);
            Object pageCountValue = composer.rememberedValue();
            // The count function wraps photoListState so the pager reads the count from the
            // current list state. It is replaced whenever photoListState changes.
            if (photoListChanged || pageCountValue == empty) {
                pageCountValue = new PhotoCountFunction(photoListState, (byte) 0);
                composer.updateRememberedValue(pageCountValue);
            }
            ActionCallback pageCount = (ActionCallback) pageCountValue;
            PagerConfig pagerConfig = PagerConfigs.DEFAULT;
            Object[] inputs = new Object[0];
            StateSaver saver = PagerState.SAVER;
            // rememberSaveable gets no inputs, so this factory runs only when no saved PagerState
            // exists. Later changes to the selected index are handled by the effect keyed on the
            // index.
            boolean pagerChanged = composer.changedInt(currentSelectedPhotoIndex) | composer.changedFloat(0.0F)
                    | composer.changed(pageCount);
            Object pagerFactory = composer.rememberedValue();
            if (pagerChanged || pagerFactory == empty) {
                pagerFactory = new PagerStateFactory(currentSelectedPhotoIndex, pageCount);
                composer.updateRememberedValue(pagerFactory);
            }
            PagerState pagerState = (PagerState) SaveableStates.rememberSaveable(inputs, saver,
                    (ActionCallback) pagerFactory, composer, 0);
            // The PagerState may come from a restore, so its page-count source is overwritten on
            // every composition to point at the current list state.
            pagerState.pageCountState.setValue(pageCount);
            // This scroll state is shared by the thumbnail strip and the sync effect.
            ListScrollState listState = ListScrollStates.remember(0, 3, composer);
            Object zoomValue = composer.rememberedValue();
            // The zoom, offset and visibility holders are remembered once with no keys, so they
            // survive new states and photo lists. Only code that is handed these holders can
            // change them.
            if (zoomValue == empty) {
                zoomValue = new ZoomState(1.0F);
                composer.updateRememberedValue(zoomValue);
            }
            ZoomState zoomState = (ZoomState) zoomValue;
            Object offsetValue = composer.rememberedValue();
            if (offsetValue == empty) {
                // The offset starts at packed 0L, which the graphics layer unpacks to x = 0 and y
                // = 0.
                offsetValue = StateFactory.mutableStateOf(new OffsetValue(0L));
                composer.updateRememberedValue(offsetValue);
            }
            StateValue offsetState = (StateValue) offsetValue;
            Object controlsValue = composer.rememberedValue();
            if (controlsValue == empty) {
                // Controls start visible, and this flag also decides whether the pager accepts
                // swipes.
                controlsValue = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(controlsValue);
            }
            StateValue controlsVisible = (StateValue) controlsValue;
            Integer indexKey = currentSelectedPhotoIndex;
            // (dirty & 0xe) == 4 skips the instance check when the caller already reported
            // imageGalleryState as changed; otherwise changedInstance is asked directly.
            boolean syncChanged = composer.changed(pagerState)
                    | ((dirty & 0xe) == 4 || composer.changedInstance(imageGalleryState))
                    | composer.changed(listState);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new PagerSyncEffect(pagerState, imageGalleryState, listState, zoomState, offsetState,
                        controlsVisible, null);
                composer.updateRememberedValue(syncEffect);
            }
            // Keyed only on the selected index, so a new index restarts the sync coroutine. An
            // effect object rebuilt for a changed pager or list starts running only once the index
            // also changes.
            EffectKt.launchedEffect((EffectBlock) syncEffect, composer, indexKey);
            // (dirty & 0x70) == 32 means photoGalleryViewModel was reported as changed (bit 5).
            boolean pageChanged = composer.changed(pagerState) | (dirty & 0x70) == 32;
            Object pageEffect = composer.rememberedValue();
            if (pageChanged || pageEffect == empty) {
                pageEffect = new PageChangeEffect(pagerState, photoGalleryViewModel, null, (byte) 10);
                composer.updateRememberedValue(pageEffect);
            }
            // Keyed on the pagerState object, so this coroutine keeps running across index changes
            // and restarts only when pagerState itself changes.
            EffectKt.launchedEffect((EffectBlock) pageEffect, composer, pagerState);
            FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
            BackgroundShape shape = Shapes.DEFAULT;
            // The root modifier is the remembered background color over the default shape,
            // combined with the root test-tag string.
            UiModifier rootModifier = androidx.compose.ui.platform.a.a(
                    Backgrounds.background(fillMaxSize, backgroundColor, shape), "ImageViewerScreenTestTags.Root");
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.boxDefault, false);
            // Key hash, composition locals and the materialized modifier are captured before the
            // node starts, so they describe this position in the tree.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rootModifier);
            // Emits the root box layout node
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNode.W0;
            // While inserting, a new node is created from the constructor; otherwise the node
            // already at this position is reused.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            // Measure policy, locals, key hash and modifier are applied in this order on every
            // pass, for both new and reused nodes.
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.checkKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            AlignmentValue center = Alignments.boxCenter;
            // Scale is clamped to at least 1.0, so a zoom below 1 draws at normal size.
            // Translation unpacks the offset's packed long, with the high 32 bits as the x float
            // bits and the low 32 bits as y; for example, 0x3F80000040000000 gives x = 1.0 and y =
            // 2.0.
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // Scale and translate the pager by the current zoom and pan offset
            UiModifier pagerModifier = GraphicsLayers.graphicsLayer(boxScope.align(fillMaxSize, center),
                    Math.max(1.0F, zoomState.getScale()), Math.max(1.0F, zoomState.getScale()), 0.0F,
                    Float.intBitsToFloat((int) (((OffsetValue) offsetState.getValue()).packed >> 32)),
                    Float.intBitsToFloat((int) (((OffsetValue) offsetState.getValue()).packed & 0xffffffffL)), 0.0F,
                    0.0F, 0L, null, false, 0L, 0L, 1048548);
            Object gestureValue = composer.rememberedValue();
            // The gesture handler is created once and works on the same zoom, visibility and
            // offset holders that the graphics layer and the pages read, so gestures change what
            // is drawn without anything being recreated.
            if (gestureValue == empty) {
                gestureValue = new ZoomGestureHandler(zoomState, controlsVisible, offsetState);
                composer.updateRememberedValue(gestureValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) gestureValue;
            // Swiping is enabled only when there is more than one photo and the controls are
            // visible, so with 0 or 1 photo it is always off. Each page is drawn by a remembered
            // lambda that gets photoClickedViewModel and the shared holders.
            Pagers.horizontalPager(pagerState, PointerInputs.pointerInput(pagerModifier, PointerKeys.KEY, handler), null,
                    null, 16.0F, null, null,
                    photoListState.items.size() > 1 ? ((Boolean) controlsVisible.getValue()).booleanValue() : false,
                    null, null, null,
                    ComposableLambdas.remember(-1066306011, new PhotoPageContent(photoClickedViewModel, photoListState,
                            zoomState, offsetState, controlsVisible), composer),
                    composer, 196608);
            // The bottom bar exists only while the media picker is closed. The else branch opens
            // an empty replace group so that both branches keep a group here.
            if (!isMediaPickerOpen) {
                composer.startReplaceGroup(-1283082426);
                AlignmentValue bottom = Alignments.boxBottom;
                EmptyModifier modifier = EmptyModifier.INSTANCE;
                // The bar column is aligned to the box bottom and drawn in a 0.95-alpha copy of
                // the base color.
                UiModifier barModifier = Backgrounds.background(boxScope.align(modifier, bottom),
                        ColorValue.copyWithAlpha(0.95F, ColorValue.baseColor), shape);
                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.columnArrangement,
                        Alignments.columnHorizontal, composer, 0);
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap columnLocals = composer.currentCompositionLocalMap();
                UiModifier columnModifier = ModifierMaterializer.materialize(composer, barModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                NodeUpdater.set(setLocals, composer, columnLocals);
                // Nested nodes use NodeHashHelper.setKeyHash in place of the separate
                // set-and-check calls made for the root.
                NodeHashHelper.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, columnModifier);
                GraphicsLayers.divider(null, 0.5F, ColorPalette.dividerColor, composer, 48, 1);
                Spacers.verticalSpace(8.0F, null, composer, 6);
                // The strip gets the selected index and photoGalleryViewModel. dirty << 15 &
                // 0x380000 moves that callback's flag bits 4-6 to bits 19-21, so a changed flag of
                // 32 becomes 0x100000.
                ThumbnailStrip.show(androidx.compose.foundation.layout.b.d(modifier, 1.0F), listState, photoListState,
                        48.0F, currentSelectedPhotoIndex, photoGalleryViewModel, composer,
                        dirty << 15 & 0x380000 | 0xc06);
                Spacers.verticalSpace(8.0F, null, composer, 6);
                // The button row is built with InsetPaddings.DEFAULT_INSETS applied to its base
                // modifier.
                UiModifier rowBase = InsetPaddings.apply(androidx.compose.foundation.layout.b.d(modifier, 1.0F),
                        InsetPaddings.DEFAULT_INSETS);
                RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.rowArrangement, Alignments.rowVertical,
                        composer, 0);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap rowLocals = composer.currentCompositionLocalMap();
                UiModifier rowModifier = ModifierMaterializer.materialize(composer, rowBase);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocals, composer, rowLocals);
                NodeHashHelper.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, rowModifier);
                VectorIcon shareIcon = ShareIconHolder.icon;
                // The share icon is built from its path only the first time and cached in
                // ShareIconHolder.icon; later compositions reuse the cached VectorIcon.
                if (shareIcon == null) {
                    IconBuilder builder = new IconBuilder("Outlined.Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathDefaults.FILL_TYPE;
                    SolidFill fill = new SolidFill(ColorValue.iconFill);
                    PathBuilder path = new PathBuilder((byte) 0);
                    path.moveTo(18.0F, 16.08F);
                    path.curveToRelative(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                    path.lineTo(8.91F, 12.7F);
                    path.curveToRelative(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                    path.reflectiveCurveToRelative(-0.04F, -0.47F, -0.09F, -0.7F);
                    path.lineToRelative(7.05F, -4.11F);
                    path.curveToRelative(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                    path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                    path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                    path.reflectiveCurveToRelative(-3.0F, 1.34F, -3.0F, 3.0F);
                    path.curveToRelative(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                    path.lineTo(8.04F, 9.81F);
                    path.curveTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
                    path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                    path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                    path.curveToRelative(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                    path.lineToRelative(7.12F, 4.16F);
                    path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                    path.curveToRelative(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                    path.reflectiveCurveToRelative(2.92F, -1.31F, 2.92F, -2.92F);
                    path.curveToRelative(0.0F, -1.61F, -1.31F, -2.92F, -2.92F, -2.92F);
                    path.close();
                    path.moveTo(18.0F, 4.0F);
                    path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                    path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                    path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                    path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                    path.close();
                    path.moveTo(6.0F, 13.0F);
                    path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                    path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                    path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
                    path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                    path.close();
                    path.moveTo(18.0F, 20.02F);
                    path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                    path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                    path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
                    path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                    path.close();
                    IconBuilder.addPath(builder, path.nodes, fill);
                    shareIcon = builder.build();
                    ShareIconHolder.icon = shareIcon;
                }
                UiModifier shareModifier = androidx.compose.ui.platform.a.a(modifier,
                        "ImageViewerScreenTestTags.ShareButton");
                long iconTint = ColorPalette.iconTint;
                // The share button invokes closePhotoActionViewModel, which the screen fills with
                // the ConfirmActions.SHARE holder. dirty << 6 & 0x1c00000 moves that parameter's
                // bits 16-18 to bits 22-24.
                IconButtons.iconButton(shareModifier, null, 60.0F, false, shareIcon, iconTint, null,
                        closePhotoActionViewModel, composer, dirty << 6 & 0x1c00000 | 0x186, 74);
                // A weighted spacer sits between the share button and the buttons that follow it.
                WeightSpacers.spacer(composer, new WeightModifier(1.0F, true));
                // Read-only galleries leave out the delete button. The empty replace group in the
                // else branch keeps the group structure matched.
                if (!imageGalleryState.readOnly) {
                    composer.startReplaceGroup(-2102894339);
                    VectorIcon deleteIcon = DeleteIcons.outlined();
                    // The delete button invokes saveSoundClickedViewModel, the CloseAction holder
                    // from the screen; << 9 moves its bits 13-15 to bits 22-24.
                    IconButtons.iconButton(androidx.compose.ui.platform.a.a(modifier,
                                    "ImageViewerScreenTestTags.DeleteButton"), null, 60.0F, false, deleteIcon, iconTint,
                            null, saveSoundClickedViewModel, composer, dirty << 9 & 0x1c00000 | 0x186, 74);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-2102522711);
                    composer.end(false);
                }
                VectorIcon checkIcon = CheckIconHolder.icon;
                // The check icon is cached the same way as the share icon, but its nodes are
                // listed directly instead of going through a PathBuilder.
                if (checkIcon == null) {
                    IconBuilder builder = new IconBuilder("Outlined.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = PathDefaults.FILL_TYPE;
                    SolidFill fill = new SolidFill(ColorValue.iconFill);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new MoveTo(9.0F, 16.17F));
                    nodes.add(new LineTo(4.83F, 12.0F));
                    nodes.add(new RelativeLineTo(-1.42F, 1.41F));
                    nodes.add(new LineTo(9.0F, 19.0F));
                    nodes.add(new LineTo(21.0F, 7.0F));
                    nodes.add(new RelativeLineTo(-1.41F, -1.41F));
                    nodes.add(new LineTo(9.0F, 16.17F));
                    nodes.add(PathNodes.CLOSE);
                    IconBuilder.addPath(builder, nodes, fill);
                    checkIcon = builder.build();
                    CheckIconHolder.icon = checkIcon;
                }
                // The confirm button invokes saveClickedViewModel, which the screen fills with the
                // DeleteAction holder; << 12 moves its bits 10-12 to bits 22-24.
                IconButtons.iconButton(androidx.compose.ui.platform.a.a(modifier,
                                "ImageViewerScreenTestTags.ConfirmButton"), null, 60.0F, false, checkIcon, iconTint,
                        null, saveClickedViewModel, composer, dirty << 12 & 0x1c00000 | 0x186, 74);
                // Closing order mirrors the opening order: first the row node, then the column
                // node, then the bottom-bar replace group.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1281029730);
                composer.end(false);
            }
            // Closes the root box node that was started before the pager.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart block captures all six arguments and i, so an invalidation re-runs the
        // controls with the last inputs.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ControlsRecomposeLambda(imageGalleryState, photoGalleryViewModel,
                    photoClickedViewModel, saveClickedViewModel, saveSoundClickedViewModel, closePhotoActionViewModel,
                    i, (byte) 2);
        }
    }

    /**
     * Unrecognized strings fall back to TODAY, the same result as task_notification_event, and a
     * null string throws NullPointerException from the string switch. For example,
     * timer_stage_event gives LOGBOOK_STAGE_TIMER and check_created_event gives CHECK.
     */
    public static final NotificationType toEventType(String str) {
        switch (str) {
            case "task_notification_event":
                return NotificationType.TODAY;
            case "task_overdue_event":
                return NotificationType.OVERDUE;
            case "corrective_action_submitted_event":
                return NotificationType.CORRECTIVE_ACTION_SUBMITTED;
            case "corrective_action_accepted_event":
                return NotificationType.CORRECTIVE_ACTION_ACCEPTED;
            case "corrective_action_returned_event":
                return NotificationType.CORRECTIVE_ACTION_RETURNED;
            case "corrective_action_completed_event":
                return NotificationType.CORRECTIVE_ACTION_COMPETED;
            case "corrective_action_reassigned_event":
                return NotificationType.CORRECTIVE_ACTION_REASSIGNED;
            case "corrective_action_created_event":
                return NotificationType.CORRECTIVE_ACTION_CREATED;
            case "corrective_action_deleted_event":
                return NotificationType.CORRECTIVE_ACTION_DELETED;
            case "corrective_action_cancelled_event":
                return NotificationType.CORRECTIVE_ACTION_CANCELLED;
            case "corrective_action_children_closed_event":
                return NotificationType.CORRECTIVE_ACTION_CHILDREN_CLOSED;
            case "corrective_action_overdue_event":
                return NotificationType.CORRECTIVE_ACTION_OVERDUE;
            case "corrective_action_postponed_event":
                return NotificationType.CORRECTIVE_ACTION_POSTPONED;
            // Task timer and rule events map to LOGBOOK_TIMER, LOGBOOK_STAGE_TIMER and CONTROL,
            // while their check_ counterparts map to CHECK_TIMER, CHECK_STAGE_TIMER and
            // CHECK_CONTROL.
            case "timer_task_event":
                return NotificationType.LOGBOOK_TIMER;
            case "timer_stage_event":
                return NotificationType.LOGBOOK_STAGE_TIMER;
            case "control_rule_event":
                return NotificationType.CONTROL;
            case "timer_check_task_event":
                return NotificationType.CHECK_TIMER;
            case "timer_check_stage_event":
                return NotificationType.CHECK_STAGE_TIMER;
            case "check_control_rule_event":
                return NotificationType.CHECK_CONTROL;
            // Record and signature keys have no _event suffix, unlike the other keys.
            case "logbook_record":
                return NotificationType.LOGBOOK_RECORD;
            case "check_record":
                return NotificationType.CHECK_RECORD;
            case "check_notification_event":
                return NotificationType.CHECK_NOTIFY_FOR_EXECUTE;
            case "check_overdue_event":
                return NotificationType.CHECK_OVERDUE;
            case "check_created_event":
                return NotificationType.CHECK;
            case "logbook_signature":
                return NotificationType.LOGBOOK_SIGNATURE;
            case "check_signature":
                return NotificationType.CHECK_SIGNATURE;
            default:
                return NotificationType.TODAY;
        }
    }
}
