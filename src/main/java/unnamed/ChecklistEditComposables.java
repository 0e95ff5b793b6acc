/*
 * Builds the Jetpack Compose UI of a checklist editing screen, plus three small helpers with no
 * UI. checklistEditScreen resolves a ChecklistEditViewModel and collects its state, two
 * photo-result flows from the back-stack saved-state handle, and its event stream. It wraps
 * view-model calls in remembered callbacks and passes them to checklistEditContent, the dialogs,
 * an error dialog and whichever bottom sheet the state names. checklistEditContent keeps one
 * FieldRequester per field id, runs three scroll effects keyed on state triggers, and hands
 * everything to a screen scaffold through a content lambda. checklistItem renders one field by its
 * concrete type, with an optional score badge, an icon row for attachments, notes and photos, and
 * a divider. The composables share one protocol: open a restart group, fold argument change checks
 * into dirty bit words, skip the body when nothing changed, and register a restart lambda that
 * carries the original arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static functions and is declared abstract, so nothing in this file creates an
 * instance of it.
 */
public abstract class ChecklistEditComposables {
    /**
     * Draws a padded text button tagged for tests; the button's label comes from a remembered
     * composable lambda that gets the current screen density and a Dp state.
     */
    public static final void allPartitionsButton(Callback onClick, Composer composer, int changed) {
        composer.startRestartGroup(-352657554);
        // Each argument owns a 3-bit slot: 4 means changed and 2 means unchanged. Example: a new
        // onClick instance with changed 0 gives dirty 4.
        int dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        // Masking with 3 keeps bit 0 and the unchanged bit of slot 0. dirty 2 (same callback)
        // yields 2, so the body may be skipped; dirty 4 yields 0 and forces it to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.localDensity);
            // The state is created only when the slot is still empty, so it is allocated once and
            // then survives recompositions.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerCompanion.EMPTY) {
                // Starts at 0 dp; the label lambda receives this state together with the density,
                // so any size it records persists between recompositions.
                remembered = SnapshotStates.mutableStateOf(new DpValue(0.0F));
                composer.updateRememberedValue(remembered);
            }
            State sizeState = (State) remembered;
            // dirty & 0xe forwards onClick's slot unchanged as the first slot of the button call,
            // so the button can skip work when the callback is the same.
            Buttons.textButton(onClick,
                    androidx.compose.ui.platform.TestTagKt.testTag(
                    PaddingModifiers.paddingWithDefaults(ModifierCompanion.INSTANCE, 8.0F, 0.0F, 0.0F, 0.0F, 14),
                    "ChecklistEditScreenTestTags.AllPartitionsButton"), false, null, null, null,
                    ComposableLambdas.rememberComposableLambda(1116990379, new DensityStateLambda(density, sizeState, (byte) 3), composer),
                    composer, dirty & 0xe | 0x30000030, 508);
        } else {
            // Reached when nothing changed; the previously emitted button is left as it is.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the original onClick and changed so that a lone
            // recomposition re-enters this method with identical inputs.
            scope.block = new AllPartitionsRestartLambda(onClick, changed, (byte) 0);
        }
    }

    /**
     * Emits a full-width column holding a rounded Signature button, a 4 dp gap and an outlined
     * Cancel button in the accent colours.
     */
    public static final void signatureAndCancelButtons(Callback onSignature, Callback onCancel, Composer composer, int changed) {
        composer.startRestartGroup(-586968513);
        // onSignature takes slot 0 (values 2/4) and onCancel takes slot 1 (16/32). Example: both
        // unchanged gives 2 | 16 = 18.
        int dirty = (composer.changedInstance(onSignature) ? 4 : 2) | changed | (composer.changedInstance(onCancel) ? 32 : 16);
        // 0x13 keeps bit 0 and the unchanged bits of both slots. 18 & 0x13 = 18 lets the body
        // skip; a changed onCancel gives 34 & 0x13 = 2, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // 16 dp start, 8 dp top and 16 dp end padding; the trailing 8 is the defaults mask
            // that leaves the bottom edge at its default.
            Modifier padded = PaddingModifiers.paddingWithDefaults(companion, 16.0F, 8.0F, 16.0F, 0.0F, 8);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            // The compound key hash identifies this position in the composition and is stored on
            // the layout node below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, padded);
            // The node steps run in a fixed order: start the node, create or reuse it, then set
            // measure policy, locals, key hash and modifier.
            composer.startReusableNode();
            // A new node is created only while new content is being inserted; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            Updaters.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(NodeSetters.setKeyHash, composer, keyHashValue);
            // Runs only after the key hash has been set, so the node sees the current hash value.
            Updaters.applyKeyHash(composer);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            // dirty & 0xe forwards onSignature's slot as the first slot of the button's own dirty
            // word.
            Buttons.button(onSignature,
                    androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.b.d(companion, 1.0F),
                    "ChecklistEditScreenTestTags.SignatureButton"), false, RoundedShapes.rounded(8.0F), null, null, null, null,
                    ChecklistButtonLabels.signatureLabel, composer, dirty & 0xe | 0x30000030, 500);
            Spacers.verticalSpace(4.0F, null, composer, 6);
            Modifier cancelModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.b.d(companion, 1.0F),
                    "ChecklistEditScreenTestTags.CancelButton");
            RoundedShape shape = RoundedShapes.rounded(8.0F);
            ContentPadding defaultPadding = ButtonStyles.contentPadding;
            // dirty >> 3 & 0xe moves onCancel's slot from bits 4-6 down to bits 1-3, which is the
            // button's first-parameter slot. Example: 32 >> 3 = 4 means changed.
            Buttons.button(onCancel, cancelModifier, false, shape, ButtonStyles.colors(AppColors.accent, 0L, 0L, 0L, composer, 14), null,
                    FieldWidgets.stroke(1.0F, AppColors.outline), null, ChecklistButtonLabels.cancelLabel, composer,
                    dirty >> 3 & 0xe | 0x30000030, 420);
            // Closes the column node opened by startReusableNode above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionButtonsRestartLambda(onSignature, onCancel, changed);
        }
    }

    /**
     * Emits a column with a Save-and-exit button and a Complete-check button; both are disabled
     * while busy is true.
     */
    public static final void saveAndCompleteButtons(boolean busy, Callback onSaveAndExit, Callback onCompleteCheck, Composer composer, int changed) {
        composer.startRestartGroup(-36866588);
        // busy, onSaveAndExit and onCompleteCheck take slots 0, 1 and 2, with changed values 4, 32
        // and 256.
        int dirty = changed | (composer.changedBoolean(busy) ? 4 : 2) | (composer.changedInstance(onSaveAndExit) ? 32 : 16)
                | (composer.changedInstance(onCompleteCheck) ? 256 : 128);
        // 0x93 covers bit 0 and the unchanged bits of three slots. Only 2 | 16 | 128 = 146
        // (nothing changed) permits skipping.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier padded = PaddingModifiers.paddingWithDefaults(companion, 16.0F, 8.0F, 16.0F, 0.0F, 8);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            Updaters.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(NodeSetters.setKeyHash, composer, keyHashValue);
            Updaters.applyKeyHash(composer);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            Modifier saveModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.b.d(companion, 1.0F),
                    "ChecklistEditScreenTestTags.SaveAndExitButton");
            RoundedShape shape = RoundedShapes.rounded(8.0F);
            ContentPadding defaultPadding = ButtonStyles.contentPadding;
            ButtonColorSet colors = ButtonStyles.colors(AppColors.accent, 0L, 0L, 0L, composer, 14);
            ComposableLambda saveLabel = ChecklistButtonLabels.saveAndExitLabel;
            // The same enabled flag drives both buttons, so neither action can fire while an
            // operation is in progress.
            boolean enabled = !busy;
            // dirty >> 3 & 0xe moves onSaveAndExit's slot into the button's first slot.
            Buttons.button(onSaveAndExit, saveModifier, enabled, shape, colors, null, null, null, saveLabel, composer,
                    dirty >> 3 & 0xe | 0x30000030, 480);
            Spacers.verticalSpace(4.0F, null, composer, 6);
            // This button has no accent colours, so it uses the default button style, unlike the
            // save button above it.
            Buttons.button(onCompleteCheck,
                    androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.b.d(companion, 1.0F),
                    "ChecklistEditScreenTestTags.CompleteCheckButton"), enabled, RoundedShapes.rounded(8.0F), null, null, null, null,
                    ChecklistButtonLabels.completeCheckLabel, composer, dirty >> 6 & 0xe | 0x30000030, 496);
            // Ends the column node; every startReusableNode in this file is closed by end(true).
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FooterButtonsRestartLambda(busy, onSaveAndExit, onCompleteCheck, changed, (byte) 0);
        }
    }

    /**
     * Entry composable of the edit screen: it resolves a view model, wires its callbacks into
     * content, dialogs, sheets and effects, and navigates from view-model events.
     */
    public static final void checklistEditScreen(NavigationController navigateBack, BackStackEntry backTo, ComposeInvokable onNavigateHome,
            ChecklistEditViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(306625383);
        int dirty;
        // When the caller has already encoded navigateBack's slot bits in changed, they are reused
        // and no instance comparison is made.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(navigateBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // backTo's slot (0x30 of changed) is computed only if the caller left it empty.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(backTo) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 of changed decides how onNavigateHome is compared: by changed() when the
            // bit is clear, by changedInstance() when it is set.
            dirty |= ((changed & 0x200) == 0 ? composer.changed(onNavigateHome) : composer.changedInstance(onNavigateHome)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The view model's slot is always forced to the unchanged value 0x400, so it never
            // forces this body to run by itself.
            dirty |= 0x400;
        }
        ChecklistEditViewModel resolvedViewModel;
        // 0x493 checks bit 0 and the unchanged bits of four slots. 1170 = 2 | 16 | 128 | 1024
        // means nothing changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Parameter defaults are resolved inside a defaults group, so they can be skipped as a
            // unit on recomposition.
            composer.startDefaults();
            int dirtyAfterDefaults;
            // If bit 0 of changed is set and the defaults are still valid, the view model passed
            // by the caller is used as it is.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the view model's slot (bits 10-12), since its value now comes from
                // defaults rather than the caller.
                dirtyAfterDefaults = dirty & ~0x1c00;
                resolvedViewModel = viewModel;
            } else {
                // The view model is looked up from the nearest view-model store owner provided
                // through composition locals.
                ViewModelOwner owner = LocalViewModelOwners.current(composer);
                if (owner == null) {
                    // Without an owner there is nothing to scope the view model to, so this
                    // reports an illegal-state error and leaves the method.
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The factory and creation extras are taken from the owner's defaults, so the same
                // owner returns the same ChecklistEditViewModel instance across recompositions.
                ViewModelFactory factory = ViewModelFactories.create(ViewModelOwnerSupport.defaultFactory(owner), composer);
                CreationExtras extras = ViewModelOwnerSupport.defaultExtras(owner);
                resolvedViewModel = (ChecklistEditViewModel) ViewModels.get(KotlinClasses.of(ChecklistEditViewModel.class), owner, factory,
                        extras, composer);
                dirtyAfterDefaults = dirty & ~0x1c00;
            }
            composer.endDefaults();
            // The state is collected with lifecycle awareness; every read of state.getValue()
            // below sees the latest CheckListEditViewState.
            State state = StateCollector.collectWithLifecycle(resolvedViewModel.getState(), composer, 8, 3);
            // Both photo lists come from the back-stack entry's saved-state handle, so results
            // written by other destinations under these two keys reach this screen.
            SavedStateFlow cameraPhotosFlow = backTo.savedStateHandle().getStateFlow("CAMERA_PHOTOS");
            // The flow's current value is passed as the initial value, so the first composition
            // already sees any pending result.
            State cameraPhotos = SavedStateCollectors.collect(cameraPhotosFlow, cameraPhotosFlow.flow.getValue(), composer, 0, 0);
            SavedStateFlow viewerPhotosFlow = backTo.savedStateHandle().getStateFlow("IMAGE_VIEWER_PHOTOS");
            State viewerPhotos = SavedStateCollectors.collect(viewerPhotosFlow, viewerPhotosFlow.flow.getValue(), composer, 0, 0);
            // A pager controller remembered with initial page 0 and 3 pages; it is shared by the
            // content and its scroll effects.
            PagerController controller = PagerControllers.remember(0, 3, composer);
            ConnectionHandle connectionHandle = (ConnectionHandle) composer.consume(CompositionLocals.localConnectionHandle);
            ChecklistEditAction backAction = ChecklistEditAction.NAVIGATE_BACK;
            // Each remembered callback below follows the same rule: it is rebuilt only when the
            // resolved view model changes or the slot is still empty.
            boolean backInvalid = composer.changed(resolvedViewModel);
            Object backRemembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // Compose matches remembered values by call position, so all these remember blocks
            // must run in the same order on every pass; making one conditional would shift every
            // later slot.
            if (backInvalid || backRemembered == empty) {
                // Binds the NAVIGATE_BACK action to the view model; the same callback serves both
                // the toolbar back button and the system back handler.
                backRemembered = new ActionLambda(resolvedViewModel, backAction, (byte) 1);
                composer.updateRememberedValue(backRemembered);
            }
            Callback onBack = (Callback) backRemembered;
            ChecklistEditAction primaryAction = ChecklistEditAction.PRIMARY_ACTION;
            boolean primaryInvalid = composer.changed(resolvedViewModel);
            Object primaryRemembered = composer.rememberedValue();
            if (primaryInvalid || primaryRemembered == empty) {
                primaryRemembered = new ActionLambda(resolvedViewModel, primaryAction, (byte) 1);
                composer.updateRememberedValue(primaryRemembered);
            }
            Callback onPrimary = (Callback) primaryRemembered;
            ChecklistEditAction dismissSheetAction = ChecklistEditAction.DISMISS_SHEET;
            boolean dismissSheetInvalid = composer.changed(resolvedViewModel);
            Object dismissSheetRemembered = composer.rememberedValue();
            if (dismissSheetInvalid || dismissSheetRemembered == empty) {
                dismissSheetRemembered = new ActionLambda(resolvedViewModel, dismissSheetAction, (byte) 1);
                composer.updateRememberedValue(dismissSheetRemembered);
            }
            Callback onDismissSheet = (Callback) dismissSheetRemembered;
            ChecklistEditAction confirmSheetAction = ChecklistEditAction.CONFIRM_SHEET;
            boolean confirmSheetInvalid = composer.changed(resolvedViewModel);
            Object confirmSheetRemembered = composer.rememberedValue();
            if (confirmSheetInvalid || confirmSheetRemembered == empty) {
                confirmSheetRemembered = new ActionLambda(resolvedViewModel, confirmSheetAction, (byte) 1);
                composer.updateRememberedValue(confirmSheetRemembered);
            }
            Callback onConfirmSheet = (Callback) confirmSheetRemembered;
            // Callbacks differ only by the action constant or tag byte they carry; the lambda
            // classes pick the view-model call from that value.
            boolean infoSheetInvalid = composer.changed(resolvedViewModel);
            Object infoSheetRemembered = composer.rememberedValue();
            if (infoSheetInvalid || infoSheetRemembered == empty) {
                // A suspending callback, passed to the info bottom sheet when that sheet is shown.
                infoSheetRemembered = new ViewModelSuspendLambda(resolvedViewModel, (byte) 3);
                composer.updateRememberedValue(infoSheetRemembered);
            }
            SuspendLambdas onInfoSheetAction = (SuspendLambdas) infoSheetRemembered;
            boolean fieldChangeInvalid = composer.changed(resolvedViewModel);
            Object fieldChangeRemembered = composer.rememberedValue();
            if (fieldChangeInvalid || fieldChangeRemembered == empty) {
                // A one-argument callback used by the content for field value changes.
                fieldChangeRemembered = new ViewModelTransformLambda(resolvedViewModel, (byte) 2);
                composer.updateRememberedValue(fieldChangeRemembered);
            }
            Transform onFieldChange = (Transform) fieldChangeRemembered;
            boolean fieldSuspendInvalid = composer.changed(resolvedViewModel);
            Object fieldSuspendRemembered = composer.rememberedValue();
            if (fieldSuspendInvalid || fieldSuspendRemembered == empty) {
                fieldSuspendRemembered = new ViewModelSuspendLambda(resolvedViewModel, (byte) 4);
                composer.updateRememberedValue(fieldSuspendRemembered);
            }
            SuspendLambdas onFieldSuspendAction = (SuspendLambdas) fieldSuspendRemembered;
            boolean fieldActionInvalid = composer.changed(resolvedViewModel);
            Object fieldActionRemembered = composer.rememberedValue();
            if (fieldActionInvalid || fieldActionRemembered == empty) {
                fieldActionRemembered = new ViewModelTransformLambda(resolvedViewModel, (byte) 3);
                composer.updateRememberedValue(fieldActionRemembered);
            }
            Transform onFieldAction = (Transform) fieldActionRemembered;
            boolean attachmentInvalid = composer.changed(resolvedViewModel);
            Object attachmentRemembered = composer.rememberedValue();
            if (attachmentInvalid || attachmentRemembered == empty) {
                attachmentRemembered = new ViewModelTransformLambda(resolvedViewModel, (byte) 4);
                composer.updateRememberedValue(attachmentRemembered);
            }
            Transform onAttachmentClick = (Transform) attachmentRemembered;
            boolean photoActionInvalid = composer.changed(resolvedViewModel);
            Object photoActionRemembered = composer.rememberedValue();
            if (photoActionInvalid || photoActionRemembered == empty) {
                photoActionRemembered = new ViewModelSuspendLambda(resolvedViewModel, (byte) 5);
                composer.updateRememberedValue(photoActionRemembered);
            }
            SuspendLambdas onPhotoAction = (SuspendLambdas) photoActionRemembered;
            ChecklistEditAction scrollHandledAction = ChecklistEditAction.SCROLL_HANDLED;
            boolean scrollHandledInvalid = composer.changed(resolvedViewModel);
            Object scrollHandledRemembered = composer.rememberedValue();
            if (scrollHandledInvalid || scrollHandledRemembered == empty) {
                scrollHandledRemembered = new ActionLambda(resolvedViewModel, scrollHandledAction, (byte) 1);
                composer.updateRememberedValue(scrollHandledRemembered);
            }
            Callback onScrollHandled = (Callback) scrollHandledRemembered;
            boolean correctiveInvalid = composer.changed(resolvedViewModel);
            Object correctiveRemembered = composer.rememberedValue();
            if (correctiveInvalid || correctiveRemembered == empty) {
                correctiveRemembered = new ViewModelTransformLambda(resolvedViewModel, (byte) 5);
                composer.updateRememberedValue(correctiveRemembered);
            }
            Transform onCorrectiveAction = (Transform) correctiveRemembered;
            boolean addPhotoErrorInvalid = composer.changed(resolvedViewModel);
            Object addPhotoErrorRemembered = composer.rememberedValue();
            if (addPhotoErrorInvalid || addPhotoErrorRemembered == empty) {
                // An invokable callback; it is wrapped again below and passed to the add-photo
                // sheet.
                addPhotoErrorRemembered = new ViewModelInvokableLambda(resolvedViewModel, (byte) 2);
                composer.updateRememberedValue(addPhotoErrorRemembered);
            }
            ComposeInvokable onAddPhotoError = (ComposeInvokable) addPhotoErrorRemembered;
            boolean retakeInvalid = composer.changed(resolvedViewModel);
            Object retakeRemembered = composer.rememberedValue();
            if (retakeInvalid || retakeRemembered == empty) {
                retakeRemembered = new ViewModelSuspendLambda(resolvedViewModel, (byte) 6);
                composer.updateRememberedValue(retakeRemembered);
            }
            SuspendLambdas onRetakePhoto = (SuspendLambdas) retakeRemembered;
            boolean takeInvalid = composer.changed(resolvedViewModel);
            Object takeRemembered = composer.rememberedValue();
            if (takeInvalid || takeRemembered == empty) {
                takeRemembered = new ViewModelSuspendLambda(resolvedViewModel, (byte) 0);
                composer.updateRememberedValue(takeRemembered);
            }
            SuspendLambdas onTakePhoto = (SuspendLambdas) takeRemembered;
            boolean retakenInvalid = composer.changed(resolvedViewModel);
            Object retakenRemembered = composer.rememberedValue();
            if (retakenInvalid || retakenRemembered == empty) {
                retakenRemembered = new ViewModelInvokableLambda(resolvedViewModel, (byte) 0);
                composer.updateRememberedValue(retakenRemembered);
            }
            ComposeInvokable onPhotoRetaken = (ComposeInvokable) retakenRemembered;
            boolean takeNowInvalid = composer.changed(resolvedViewModel);
            Object takeNowRemembered = composer.rememberedValue();
            if (takeNowInvalid || takeNowRemembered == empty) {
                takeNowRemembered = new ViewModelInvokableLambda(resolvedViewModel, (byte) 1);
                composer.updateRememberedValue(takeNowRemembered);
            }
            ComposeInvokable onPhotoTakeNow = (ComposeInvokable) takeNowRemembered;
            ChecklistEditAction itemAction = ChecklistEditAction.ITEM_ACTION;
            boolean itemInvalid = composer.changed(resolvedViewModel);
            Object itemRemembered = composer.rememberedValue();
            if (itemInvalid || itemRemembered == empty) {
                itemRemembered = new ActionLambda(resolvedViewModel, itemAction, (byte) 1);
                composer.updateRememberedValue(itemRemembered);
            }
            Callback onItemAction = (Callback) itemRemembered;
            boolean overlayInvalid = composer.changed(resolvedViewModel);
            Object overlayRemembered = composer.rememberedValue();
            if (overlayInvalid || overlayRemembered == empty) {
                overlayRemembered = new ViewModelTransformLambda(resolvedViewModel, (byte) 0);
                composer.updateRememberedValue(overlayRemembered);
            }
            Transform onOverlayAction = (Transform) overlayRemembered;
            boolean extraInvalid = composer.changed(resolvedViewModel);
            Object extraRemembered = composer.rememberedValue();
            if (extraInvalid || extraRemembered == empty) {
                // Unlike the enum actions above, this callback binds a singleton action object.
                extraRemembered = new ActionLambda(resolvedViewModel, ContentExtraAction.INSTANCE, (byte) 1);
                composer.updateRememberedValue(extraRemembered);
            }
            Callback onExtraAction = (Callback) extraRemembered;
            ChecklistEditAction dismissOverlayAction = ChecklistEditAction.DISMISS_OVERLAY;
            boolean dismissOverlayInvalid = composer.changed(resolvedViewModel);
            Object dismissOverlayRemembered = composer.rememberedValue();
            if (dismissOverlayInvalid || dismissOverlayRemembered == empty) {
                dismissOverlayRemembered = new ActionLambda(resolvedViewModel, dismissOverlayAction, (byte) 1);
                composer.updateRememberedValue(dismissOverlayRemembered);
            }
            Callback onDismissOverlay = (Callback) dismissOverlayRemembered;
            boolean viewerActionInvalid = composer.changed(resolvedViewModel);
            Object viewerActionRemembered = composer.rememberedValue();
            if (viewerActionInvalid || viewerActionRemembered == empty) {
                viewerActionRemembered = new ViewModelTransformLambda(resolvedViewModel, (byte) 1);
                composer.updateRememberedValue(viewerActionRemembered);
            }
            Transform onPhotoViewerAction = (Transform) viewerActionRemembered;
            boolean viewerSecondaryInvalid = composer.changed(resolvedViewModel);
            Object viewerSecondaryRemembered = composer.rememberedValue();
            if (viewerSecondaryInvalid || viewerSecondaryRemembered == empty) {
                // Binds the photo viewer's secondary button to a singleton action object rather
                // than a ChecklistEditAction constant.
                viewerSecondaryRemembered = new ActionLambda(resolvedViewModel, PhotoViewerAction.INSTANCE, (byte) 1);
                composer.updateRememberedValue(viewerSecondaryRemembered);
            }
            Callback onPhotoViewerSecondary = (Callback) viewerSecondaryRemembered;
            ChecklistEditAction viewerPrimaryAction = ChecklistEditAction.PHOTO_VIEWER_PRIMARY;
            boolean viewerPrimaryInvalid = composer.changed(resolvedViewModel);
            Object viewerPrimaryRemembered = composer.rememberedValue();
            if (viewerPrimaryInvalid || viewerPrimaryRemembered == empty) {
                viewerPrimaryRemembered = new ActionLambda(resolvedViewModel, viewerPrimaryAction, (byte) 1);
                composer.updateRememberedValue(viewerPrimaryRemembered);
            }
            Callback onPhotoViewerPrimary = (Callback) viewerPrimaryRemembered;
            ChecklistEditAction addPhotoPrimaryAction = ChecklistEditAction.ADD_PHOTO_PRIMARY;
            boolean addPhotoPrimaryInvalid = composer.changed(resolvedViewModel);
            Object addPhotoPrimaryRemembered = composer.rememberedValue();
            if (addPhotoPrimaryInvalid || addPhotoPrimaryRemembered == empty) {
                addPhotoPrimaryRemembered = new ActionLambda(resolvedViewModel, addPhotoPrimaryAction, (byte) 1);
                composer.updateRememberedValue(addPhotoPrimaryRemembered);
            }
            Callback onAddPhotoPrimary = (Callback) addPhotoPrimaryRemembered;
            boolean addPhotoSecondaryInvalid = composer.changed(resolvedViewModel);
            Object addPhotoSecondaryRemembered = composer.rememberedValue();
            if (addPhotoSecondaryInvalid || addPhotoSecondaryRemembered == empty) {
                addPhotoSecondaryRemembered = new ActionLambda(resolvedViewModel, AddPhotoAction.INSTANCE, (byte) 1);
                composer.updateRememberedValue(addPhotoSecondaryRemembered);
            }
            Callback onAddPhotoSecondary = (Callback) addPhotoSecondaryRemembered;
            boolean footerInvalid = composer.changed(resolvedViewModel);
            Object footerRemembered = composer.rememberedValue();
            if (footerInvalid || footerRemembered == empty) {
                // The two footer callbacks are suspending and go to the content, which passes them
                // on to its scaffold content lambda.
                footerRemembered = new ViewModelSuspendLambda(resolvedViewModel, (byte) 1);
                composer.updateRememberedValue(footerRemembered);
            }
            SuspendLambdas onFooterAction = (SuspendLambdas) footerRemembered;
            boolean footerSecondaryInvalid = composer.changed(resolvedViewModel);
            Object footerSecondaryRemembered = composer.rememberedValue();
            if (footerSecondaryInvalid || footerSecondaryRemembered == empty) {
                footerSecondaryRemembered = new ViewModelSuspendLambda(resolvedViewModel, (byte) 2);
                composer.updateRememberedValue(footerSecondaryRemembered);
            }
            SuspendLambdas onFooterSecondaryAction = (SuspendLambdas) footerSecondaryRemembered;
            // Sends the system back press to the same NAVIGATE_BACK callback that the toolbar
            // uses, so both paths act the same way.
            BackHandlers.backHandler(false, onBack, composer, 0, 1);
            CheckListEditViewState currentState = (CheckListEditViewState) state.getValue();
            // changedInstance is used here, so the reference is rebuilt only when a different
            // view-model instance arrives.
            boolean errorRefInvalid = composer.changedInstance(resolvedViewModel);
            Object errorRefRemembered = composer.rememberedValue();
            if (errorRefInvalid || errorRefRemembered == empty) {
                // A bound reference to the view model's onError(Throwable) method, later passed to
                // the content as a Transform.
                errorRefRemembered = new BoundMethodRef(1, resolvedViewModel, ChecklistEditViewModel.class, "onError",
                        "onError(Ljava/lang/Throwable;)V", 0, (byte) 2);
                composer.updateRememberedValue(errorRefRemembered);
            }
            MethodRef onErrorRef = (MethodRef) errorRefRemembered;
            // The adapters from here to the content call are keyed on the callback they wrap, not
            // on the view model, so they follow any rebuild of the inner callback.
            boolean retakeValueInvalid = composer.changed(onRetakePhoto);
            Object retakeValueRemembered = composer.rememberedValue();
            if (retakeValueInvalid || retakeValueRemembered == empty) {
                // Wraps the suspending retake callback as a Transform for the content's parameter
                // type; the tag byte tells apart the two wrapping kinds.
                retakeValueRemembered = new SuspendCallbackLambda(onRetakePhoto, (byte) 0);
                composer.updateRememberedValue(retakeValueRemembered);
            }
            Transform onRetakePhotoValue = (Transform) retakeValueRemembered;
            boolean retakenSuspendInvalid = composer.changed(onPhotoRetaken);
            Object retakenSuspendRemembered = composer.rememberedValue();
            if (retakenSuspendInvalid || retakenSuspendRemembered == empty) {
                // Converts the invokable into a suspending lambda so it fits the content's
                // SuspendLambdas parameter.
                retakenSuspendRemembered = new InvokableSuspendLambda(onPhotoRetaken, (byte) 0);
                composer.updateRememberedValue(retakenSuspendRemembered);
            }
            SuspendLambdas onPhotoRetakenSuspend = (SuspendLambdas) retakenSuspendRemembered;
            boolean takeValueInvalid = composer.changed(onTakePhoto);
            Object takeValueRemembered = composer.rememberedValue();
            if (takeValueInvalid || takeValueRemembered == empty) {
                takeValueRemembered = new SuspendCallbackLambda(onTakePhoto, (byte) 1);
                composer.updateRememberedValue(takeValueRemembered);
            }
            Transform onTakePhotoValue = (Transform) takeValueRemembered;
            boolean takeNowSuspendInvalid = composer.changed(onPhotoTakeNow);
            Object takeNowSuspendRemembered = composer.rememberedValue();
            if (takeNowSuspendInvalid || takeNowSuspendRemembered == empty) {
                takeNowSuspendRemembered = new InvokableSuspendLambda(onPhotoTakeNow, (byte) 1);
                composer.updateRememberedValue(takeNowSuspendRemembered);
            }
            SuspendLambdas onPhotoTakeNowSuspend = (SuspendLambdas) takeNowSuspendRemembered;
            boolean addErrorSuspendInvalid = composer.changed(onAddPhotoError);
            Object addErrorSuspendRemembered = composer.rememberedValue();
            if (addErrorSuspendInvalid || addErrorSuspendRemembered == empty) {
                addErrorSuspendRemembered = new InvokableSuspendLambda(onAddPhotoError, (byte) 2);
                composer.updateRememberedValue(addErrorSuspendRemembered);
            }
            // The state value read at this point is the snapshot that the whole content tree
            // renders from in this pass.
            checklistEditContent(currentState, controller, connectionHandle, onBack, onPrimary, onFieldChange, onFieldSuspendAction,
                    onFieldAction, onAttachmentClick, onPhotoAction, onCorrectiveAction, onItemAction, onScrollHandled,
                    onRetakePhotoValue, onPhotoRetakenSuspend, onTakePhotoValue, onPhotoTakeNowSuspend,
                    (SuspendLambdas) addErrorSuspendRemembered, (Transform) onErrorRef, onExtraAction, onFooterAction,
                    onFooterSecondaryAction, composer, 8);
            // Dialogs are composed after the content, so they draw above it, and they receive
            // their own read of the state.
            ChecklistDialogs.dialogs((CheckListEditViewState) state.getValue(), onDismissOverlay, onOverlayAction, composer, 8);
            FailureWrapper failure = ((CheckListEditViewState) state.getValue()).error;
            // An error in the state shows an error dialog; the two replace groups with different
            // keys keep the error and no-error layouts apart in the slot table.
            if (failure != null) {
                composer.startReplaceGroup(-711984669);
                Throwable throwable = failure.throwable;
                // onNavigateHome counts as changed when its slot equals 256, or when bit 0x200 is
                // set and a new instance arrived; otherwise the remembered dismiss lambda is kept.
                int homeInvalid = (dirtyAfterDefaults & 0x380) != 256
                        && ((dirtyAfterDefaults & 0x200) == 0 || !composer.changedInstance(onNavigateHome)) ? 0 : 1;
                Object dismissRemembered = composer.rememberedValue();
                if (homeInvalid != 0 || dismissRemembered == empty) {
                    // Dismissing the error dialog calls onNavigateHome through this lambda.
                    dismissRemembered = new ErrorDismissLambda(onNavigateHome, null, (byte) 1);
                    composer.updateRememberedValue(dismissRemembered);
                }
                ErrorDialogs.errorDialog(throwable, null, (ComposeInvokable) dismissRemembered, composer, 0);
                composer.end(false);
            } else {
                // An empty group keeps the slot structure the same whether or not an error is
                // shown.
                composer.startReplaceGroup(-711838597);
                composer.end(false);
            }
            BottomSheetType bottomSheet = ((CheckListEditViewState) state.getValue()).bottomSheet;
            // With no sheet requested, an empty group keeps the slots aligned.
            if (bottomSheet == null) {
                composer.startReplaceGroup(-711701237);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-711701236);
                // The ordinal picks the sheet: 0 is the info sheet, 1 the photo viewer, 2 the
                // add-photo sheet and 3 the confirm sheet.
                int ordinal = bottomSheet.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                // Any other ordinal throws, so adding a BottomSheetType value
                                // requires a new branch here.
                                throw ComposeErrors.unexpectedBranch(-1837115087, composer, false);
                            }
                            composer.startReplaceGroup(-1116003418);
                            // The confirm sheet shows the primary and secondary texts from state;
                            // confirm and dismiss go to their view-model actions.
                            ConfirmSheets.confirmSheet(((CheckListEditViewState) state.getValue()).confirmSheetPrimary,
                                    ((CheckListEditViewState) state.getValue()).confirmSheetSecondary, onConfirmSheet, onDismissSheet,
                                    composer, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1114698690);
                            // The add-photo sheet gets the allowed photo list, whether more photos
                            // may be added, and the current photo error.
                            PhotosData photos = ((CheckListEditViewState) state.getValue()).allowedPhotos.photos;
                            boolean additionAllowed = ((CheckListEditViewState) state.getValue()).allowedPhotos.additionAllowed;
                            Throwable photoError = ((CheckListEditViewState) state.getValue()).photoError;
                            // These wrappers also capture the state holder, so they are rebuilt
                            // when either the wrapped callback or the state holder changes.
                            boolean retakenInvalidNow = composer.changed(onPhotoRetaken) | composer.changed(state);
                            Object retakenRemembered2 = composer.rememberedValue();
                            if (retakenInvalidNow || retakenRemembered2 == empty) {
                                retakenRemembered2 = new StateTransformLambda(onPhotoRetaken, state, (byte) 0);
                                composer.updateRememberedValue(retakenRemembered2);
                            }
                            Transform transformOnPhotoRetake = (Transform) retakenRemembered2;
                            boolean retakeInvalidNow = composer.changed(onRetakePhoto) | composer.changed(state);
                            Object retakeRemembered2 = composer.rememberedValue();
                            if (retakeInvalidNow || retakeRemembered2 == empty) {
                                retakeRemembered2 = new StateCallbackLambda(onRetakePhoto, state, (byte) 0);
                                composer.updateRememberedValue(retakeRemembered2);
                            }
                            Callback retakeWithState = (Callback) retakeRemembered2;
                            boolean modalErrorInvalid = composer.changedInstance(resolvedViewModel);
                            Object modalErrorRemembered = composer.rememberedValue();
                            if (modalErrorInvalid || modalErrorRemembered == empty) {
                                // A second bound method reference, this one to
                                // onAddPhotoModalError, for errors raised inside the modal.
                                modalErrorRemembered = new BoundMethodRef(1, resolvedViewModel, ChecklistEditViewModel.class,
                                        "onAddPhotoModalError", "onAddPhotoModalError(Ljava/lang/Throwable;)V", 0, (byte) 3);
                                composer.updateRememberedValue(modalErrorRemembered);
                            }
                            Transform onModalError = (Transform) (MethodRef) modalErrorRemembered;
                            boolean addErrorInvalidNow = composer.changed(onAddPhotoError) | composer.changed(state);
                            Object addErrorRemembered2 = composer.rememberedValue();
                            if (addErrorInvalidNow || addErrorRemembered2 == empty) {
                                addErrorRemembered2 = new StateTransformLambda(onAddPhotoError, state, (byte) 1);
                                composer.updateRememberedValue(addErrorRemembered2);
                            }
                            Transform transformOnAddPhotoError = (Transform) addErrorRemembered2;
                            boolean takeInvalidNow = composer.changed(onTakePhoto) | composer.changed(state);
                            Object takeRemembered2 = composer.rememberedValue();
                            if (takeInvalidNow || takeRemembered2 == empty) {
                                takeRemembered2 = new StateCallbackLambda(onTakePhoto, state, (byte) 1);
                                composer.updateRememberedValue(takeRemembered2);
                            }
                            Callback takeWithState = (Callback) takeRemembered2;
                            boolean takeNowInvalidNow = composer.changed(onPhotoTakeNow) | composer.changed(state);
                            Object takeNowRemembered2 = composer.rememberedValue();
                            if (takeNowInvalidNow || takeNowRemembered2 == empty) {
                                takeNowRemembered2 = new StateTransformLambda(onPhotoTakeNow, state, (byte) 2);
                                composer.updateRememberedValue(takeNowRemembered2);
                            }
                            // Every photo action of the sheet goes through a state-aware wrapper;
                            // dismissing goes to the shared dismiss-sheet action.
                            AddPhotoSheets.addPhotoSheet(photos, additionAllowed, photoError, onAddPhotoPrimary, onAddPhotoSecondary,
                                    onDismissSheet, transformOnPhotoRetake, retakeWithState, onModalError, transformOnAddPhotoError,
                                    takeWithState, (Transform) takeNowRemembered2, composer, 8, 0, 0);
                            composer.end(false);
                        }
                    } else {
                        ReadableState readableState = state;
                        composer.startReplaceGroup(-1115233564);
                        // Reads the photo viewer's content and options through two separate state
                        // reads, both from the same state holder.
                        PhotoViewerSheets.photoViewerSheet(((CheckListEditViewState) readableState.getValue()).photoViewerSheet.content,
                                ((CheckListEditViewState) readableState.getValue()).photoViewerSheet.options, onPhotoViewerAction,
                                onPhotoViewerPrimary, onPhotoViewerSecondary, onDismissSheet, composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.startReplaceGroup(-1115547718);
                    // The info sheet shows the checklist from state and uses the suspending
                    // info-sheet callback.
                    ChecklistInfoSheets.infoSheet(((CheckListEditViewState) state.getValue()).checklist, onInfoSheetAction, onDismissSheet,
                            composer, 0);
                    composer.end(false);
                }
                // Closes the outer replace group opened for the non-null sheet.
                composer.end(false);
            }
            boolean lifecycleInvalid = composer.changedInstance(resolvedViewModel);
            Object lifecycleRemembered = composer.rememberedValue();
            if (lifecycleInvalid || lifecycleRemembered == empty) {
                // A lifecycle observer lambda bound to the view model; it is remembered per
                // view-model instance.
                lifecycleRemembered = new ViewModelEventLambda(resolvedViewModel, (byte) 17);
                composer.updateRememberedValue(lifecycleRemembered);
            }
            LifecycleEffects.lifecycleEffect(null, (Transform) lifecycleRemembered, composer, 6);
            // The camera result's current value is the effect key, so a new result list restarts
            // the effect.
            PhotoResult cameraResult = (PhotoResult) cameraPhotos.getValue();
            // The effect object is rebuilt when the collected camera state, the view model or the
            // back-stack entry changes, because it captures all three.
            boolean cameraInvalid = composer.changed(cameraPhotos) | composer.changedInstance(resolvedViewModel) | composer.changedInstance(backTo);
            Object cameraEffect = composer.rememberedValue();
            if (cameraInvalid || cameraEffect == empty) {
                // Tag 0 marks the camera source; the viewer effect below is the same class with
                // tag 1.
                cameraEffect = new PhotoResultEffect(resolvedViewModel, backTo, cameraPhotos, null, (byte) 0);
                composer.updateRememberedValue(cameraEffect);
            }
            Effects.launchedEffect((SuspendLambdas) cameraEffect, composer, cameraResult);
            PhotoResult viewerResult = (PhotoResult) viewerPhotos.getValue();
            boolean viewerInvalid = composer.changed(viewerPhotos) | composer.changedInstance(resolvedViewModel) | composer.changedInstance(backTo);
            Object viewerEffect = composer.rememberedValue();
            if (viewerInvalid || viewerEffect == empty) {
                // The viewer effect follows the same rules as the camera one, with its own slots
                // and its own key.
                PhotoResultEffect effect = new PhotoResultEffect(resolvedViewModel, backTo, viewerPhotos, null, (byte) 1);
                composer.updateRememberedValue(effect);
                viewerEffect = effect;
            }
            Effects.launchedEffect((SuspendLambdas) viewerEffect, composer, viewerResult);
            // Events are collected as plain state, so each new event value reaches this
            // composition.
            State events = StateCollector.collectAsState(resolvedViewModel.getEvents(), composer);
            Object event = events.getValue();
            // A new EventEffect is built on each pass, but the effect is keyed on the current
            // event, so it launches again only when the event changes; it can navigate through
            // navigateBack and use the connection handle.
            Effects.launchedEffect(new EventEffect(events, resolvedViewModel, null, connectionHandle, navigateBack), composer, event);
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, the restart lambda stores the caller's view model
            // unchanged.
            resolvedViewModel = viewModel;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores resolvedViewModel, so a lone recomposition does not look
            // the view model up again.
            scope.block = new ScreenRestartLambda(navigateBack, backTo, onNavigateHome, resolvedViewModel, changed, (byte) 2);
        }
    }

    /**
     * Lays out the screen body: it keeps per-field requesters, runs three scroll effects, picks
     * the toolbar status actions, and hands all callbacks to the screen scaffold.
     */
    public static final void checklistEditContent(CheckListEditViewState state, PagerController controller, ConnectionHandle snackbarHostState,
            Callback onBack, Callback onPrimary, Transform onFieldChange, SuspendLambdas onFieldSuspendAction, Transform onFieldAction,
            Transform onAttachmentClick, SuspendLambdas onPhotoAction, Transform onCorrectiveAction, Callback onItemAction,
            Callback onScrollHandled, Transform onRetakePhoto, SuspendLambdas onPhotoRetaken, Transform onTakePhoto,
            SuspendLambdas onPhotoTakeNow, SuspendLambdas onAddPhotoError, Transform onError, Callback onExtraAction,
            SuspendLambdas onFooterAction, SuspendLambdas onFooterSecondaryAction, Composer composer, int changed) {
        composer.startRestartGroup(-1675066788);
        // Twenty-two callbacks exceed the ten 3-bit slots one int can hold, so change flags are
        // spread over three words: dirty, dirtyCallbacks and dirtyFooter.
        int dirtyBase = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(controller) ? 32 : 16)
                | (composer.changed(snackbarHostState) ? 256 : 128) | (composer.changedInstance(onBack) ? 2048 : 1024)
                | (composer.changedInstance(onPrimary) ? 16384 : 8192);
        int dirtyWithFieldChange = dirtyBase | (composer.changedInstance(onFieldChange) ? 131072 : 65536);
        int dirtyWithFieldSuspend = dirtyWithFieldChange | (composer.changedInstance(onFieldSuspendAction) ? 1048576 : 524288);
        int dirtyWithFieldAction = dirtyWithFieldSuspend | (composer.changedInstance(onFieldAction) ? 8388608 : 4194304);
        int dirtyWithAttachment = dirtyWithFieldAction | (composer.changedInstance(onAttachmentClick) ? 67108864 : 33554432);
        // dirty holds slots 0-9: state, controller, snackbar host, onBack, onPrimary, the three
        // field callbacks, onAttachmentClick and onPhotoAction.
        int dirty = dirtyWithAttachment | (composer.changedInstance(onPhotoAction) ? 536870912 : 268435456);
        // dirtyCallbacks holds the next ten callbacks, starting again at slot 0 with
        // onCorrectiveAction; onScrollHandled is slot 2.
        int dirtyCallbacks = (composer.changedInstance(onCorrectiveAction) ? 4 : 2) | (composer.changedInstance(onItemAction) ? 32 : 16)
                | (composer.changedInstance(onScrollHandled) ? 256 : 128) | (composer.changedInstance(onRetakePhoto) ? 2048 : 1024)
                | (composer.changedInstance(onPhotoRetaken) ? 16384 : 8192) | (composer.changedInstance(onTakePhoto) ? 131072 : 65536)
                | (composer.changedInstance(onPhotoTakeNow) ? 1048576 : 524288)
                | (composer.changedInstance(onAddPhotoError) ? 8388608 : 4194304)
                | (composer.changedInstance(onError) ? 67108864 : 33554432)
                | (composer.changedInstance(onExtraAction) ? 536870912 : 268435456);
        int dirtyFooter = (composer.changedInstance(onFooterAction) ? 4 : 2) | (composer.changedInstance(onFooterSecondaryAction) ? 32 : 16);
        boolean alwaysTrue = true;
        // 0x12492492 = 306783378 is the unchanged bit of all ten slots. The body runs if bit 0 is
        // set or any slot in the three words reports a change.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x12492493) != 306783378
                || (dirtyFooter & 0x13) != 18)) {
            Checklist checklist = state.checklist;
            // Both lists are wrapped into remembered list states; their identity drives the
            // invalidation checks below.
            ListState sectionsState = ListStates.remember(state.sections, composer, 0);
            ListState fieldsState = ListStates.remember(state.fields, composer, 0);
            boolean fieldsChanged = composer.changed(fieldsState);
            Object requestersRemembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // The requester map is rebuilt only when the fields list state changes, so focus
            // requesters stay stable while the fields stay the same.
            if (fieldsChanged || requestersRemembered == empty) {
                int capacity = MapCapacities.mapCapacity(CollectionSizes.sizeOrDefault(fieldsState, 10));
                // The capacity is at least 16. Example: if mapCapacity returns 9 the map starts at
                // 16; if it returns 30 it starts at 30.
                int initialCapacity = capacity >= 16 ? capacity : 16;
                LinkedHashMap requesters = new LinkedHashMap<>(initialCapacity);
                requestersRemembered = requesters;
                // Keys are field ids; if two fields share an id, the later put replaces the
                // earlier one and both share one requester.
                for (ChecklistField item : (List<ChecklistField>) fieldsState.items) {
                    requesters.put(item.details().id(), new FieldRequester());
                }
                composer.updateRememberedValue(requestersRemembered);
            }
            Map requesterMap = (Map) requestersRemembered;
            Boolean scrollTrigger = state.scrollTrigger;
            // stateBits == 4 means the caller already reported state as changed; otherwise
            // changedInstance checks it against the last value.
            int stateBits = dirty & 0xe;
            int stateInvalid = stateBits != 4 && !composer.changedInstance(state) ? 0 : 1;
            int connectionBits = dirty & 0x380;
            int controllerBits = dirty & 0x70;
            int scrollHandledBits = dirtyCallbacks & 0x380;
            // The scroll effect is rebuilt when state, the snackbar host (slot 2 == 256), the
            // controller (slot 1 == 32) or onScrollHandled (callbacks slot 2 == 256) changed,
            // since it captures all four.
            int scrollInvalid = stateInvalid | (connectionBits != 256 ? 0 : 1) | (controllerBits == 32 ? 1 : 0) | (scrollHandledBits == 256 ? 1 : 0);
            Object scrollEffect = composer.rememberedValue();
            if (scrollInvalid != 0 || scrollEffect == empty) {
                scrollEffect = new ScrollEffect(state, snackbarHostState, controller, onScrollHandled, null, (byte) 4);
                composer.updateRememberedValue(scrollEffect);
            }
            // Keyed on scrollTrigger, so it launches again each time that Boolean value changes.
            Effects.launchedEffect((SuspendLambdas) scrollEffect, composer, scrollTrigger);
            Boolean sectionTrigger = state.sectionScrollTrigger;
            // The section effect also depends on sectionsState; it uses | rather than || so
            // composer.changed(sectionsState) is always called and keeps its slot position.
            boolean sectionInvalid = (stateBits == 4 || composer.changedInstance(state)) | connectionBits == 256 | composer.changed(sectionsState)
                    | controllerBits == 32 | scrollHandledBits == 256;
            Object sectionEffect = composer.rememberedValue();
            if (sectionInvalid || sectionEffect == empty) {
                ListState sectionsStateCopy;
                sectionEffect = new SectionScrollEffect(state, snackbarHostState, sectionsStateCopy = sectionsState, controller, onScrollHandled, null);
                // The copy dance leaves sectionsState as it was; the same list state is passed to
                // the target effect below.
                sectionsState = sectionsStateCopy;
                composer.updateRememberedValue(sectionEffect);
            }
            Effects.launchedEffect((SuspendLambdas) sectionEffect, composer, sectionTrigger);
            String scrollTarget = state.scrollTargetId;
            // The target effect does not capture the snackbar host, so that slot is left out of
            // its invalidation.
            boolean targetInvalid = (stateBits == 4 || composer.changedInstance(state)) | composer.changed(sectionsState) | controllerBits == 32
                    | (scrollHandledBits != 256 ? false : alwaysTrue);
            Object targetEffect = composer.rememberedValue();
            if (targetInvalid || targetEffect == empty) {
                TargetScrollEffect effect = new TargetScrollEffect(state, sectionsState, controller, onScrollHandled, null);
                composer.updateRememberedValue(effect);
                targetEffect = effect;
            }
            // Keyed on scrollTargetId, so each new target id starts a fresh scroll to that item.
            Effects.launchedEffect((SuspendLambdas) targetEffect, composer, scrollTarget);
            String title = checklist.title;
            // 16 dp bottom padding; the mask 7 leaves start, top and end at their defaults.
            Modifier bottomPadded = PaddingModifiers.paddingWithDefaults(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, 16.0F, 7);
            boolean loading = state.loading;
            ComposableLambda actions;
            // During INIT sync no status actions are passed to the toolbar; any other status shows
            // the status lambda.
            if (state.syncStatus == SyncStatus.INIT) {
                composer.startReplaceGroup(1314117505);
                composer.end(false);
                actions = null;
            } else {
                composer.startReplaceGroup(1314130278);
                // Tag 8 makes StatusLambda draw the toolbar status for this state; statusIcon
                // below registers the same class with tag 9 as its restart block.
                actions = ComposableLambdas.rememberComposableLambda(334022000, new StatusLambda(state, (byte) 8), composer);
                composer.end(false);
            }
            // dirty & 0x1c00 forwards onBack's slot, which sits in slot 3 in both this method and
            // the scaffold call.
            Scaffolds.screenScaffold(null, title, 0L, onBack, actions, loading, "ChecklistEditScreenTestTags.Root", null, null, bottomPadded, false,
                    null, null,
                    ComposableLambdas.rememberComposableLambda(1171282922,
                    new ChecklistContentLambda(state, onPrimary, onExtraAction, onBack, onItemAction, controller, sectionsState, onFieldChange,
                    checklist, onFieldSuspendAction, requesterMap, onCorrectiveAction, onFieldAction, onAttachmentClick, onPhotoAction,
                    onRetakePhoto, onPhotoRetaken, onTakePhoto, onPhotoTakeNow, onAddPhotoError, onError, onFooterAction,
                    onFooterSecondaryAction), composer), composer, dirty & 0x1c00 | 0x30180000, 24576, 15749);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // All twenty-two callbacks plus changed are stored, so a lone recomposition rebuilds
            // the content with identical inputs.
            scope.block = new ContentRestartLambda(state, controller, snackbarHostState, onBack, onPrimary, onFieldChange, onFieldSuspendAction,
                    onFieldAction, onAttachmentClick, onPhotoAction, onCorrectiveAction, onItemAction, onScrollHandled, onRetakePhoto,
                    onPhotoRetaken, onTakePhoto, onPhotoTakeNow, onAddPhotoError, onError, onExtraAction, onFooterAction,
                    onFooterSecondaryAction, changed);
        }
    }

    /**
     * Renders one checklist field: a type-specific widget with an optional score badge, then an
     * icon row for attachments, notes and photos, any attachments, and a divider.
     */
    public static final void checklistItem(ChecklistField field, List selectedPhotos, boolean highlighted, ValidationState validationState,
            List attachments, FieldRequester requester, Transform onValueChange, Transform onAttachmentsToggle, Transform onAttachmentClick,
            SuspendLambdas onNoteClick, Transform onPhotoSelect, SuspendLambdas onPhotoRemove, Transform onPhotoOpen,
            SuspendLambdas onPhotoReorder, SuspendLambdas onPhotoAdd, Transform onPhotoCapture, SuspendLambdas onFieldEdit,
            SuspendLambdas onPhotosClick, Composer composer, int changed) {
        // Cached once because the column and the action row both set the same measure-policy
        // setter.
        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
        composer.startRestartGroup(1117614479);
        // Slots in dirty: field 0, selectedPhotos 1, highlighted 2, validationState 3, attachments
        // 4, requester 5, onValueChange 6, onAttachmentsToggle 7, onAttachmentClick 8, onNoteClick
        // 9.
        int dirtyFieldPhotos = changed | (composer.changedInstance(field) ? 4 : 2) | (composer.changed(selectedPhotos) ? 32 : 16);
        int dirtyHighlighted = dirtyFieldPhotos | (composer.changedBoolean(highlighted) ? 256 : 128);
        int dirtyValidation = dirtyHighlighted | (composer.changedInstance(validationState) ? 2048 : 1024);
        int dirtyAttachments = dirtyValidation | (composer.changed(attachments) ? 16384 : 8192);
        int dirtyRequester = dirtyAttachments | (composer.changed(requester) ? 131072 : 65536);
        int dirtyValueChange = dirtyRequester | (composer.changedInstance(onValueChange) ? 1048576 : 524288);
        int dirty = dirtyValueChange | (composer.changedInstance(onAttachmentsToggle) ? 8388608 : 4194304)
                | (composer.changedInstance(onAttachmentClick) ? 67108864 : 33554432)
                | (composer.changedInstance(onNoteClick) ? 536870912 : 268435456);
        // Slots in dirtyCallbacks: onPhotoSelect 0, onPhotoRemove 1, onPhotoOpen 2, onPhotoReorder
        // 3, onPhotoAdd 4, onPhotoCapture 5, onFieldEdit 6, onPhotosClick 7.
        int dirtyCallbacks = (composer.changedInstance(onPhotoSelect) ? 4 : 2) | (composer.changedInstance(onPhotoRemove) ? 32 : 16)
                | (composer.changedInstance(onPhotoOpen) ? 256 : 128) | (composer.changedInstance(onPhotoReorder) ? 2048 : 1024)
                | (composer.changedInstance(onPhotoAdd) ? 16384 : 8192) | (composer.changedInstance(onPhotoCapture) ? 131072 : 65536)
                | (composer.changedInstance(onFieldEdit) ? 1048576 : 524288)
                | (composer.changedInstance(onPhotosClick) ? 8388608 : 4194304);
        // 0x492492 = 4793490 is the unchanged bit of the eight callback slots; any changed slot in
        // either word makes the body run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x492493) != 4793490)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // 8 dp on start, top and end; the mask 8 leaves the bottom edge at its default.
            Modifier padded = PaddingModifiers.paddingWithDefaults(companion, 8.0F, 8.0F, 8.0F, 0.0F, 8);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            // The same node factory is reused for the optional action row later in this method.
            NodeFactory nodeFactory = LayoutNode.W0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            Updaters.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updaters.set(NodeSetters.setKeyHash, composer, keyHashValue);
            Updaters.applyKeyHash(composer);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            // A null field cannot be dispatched by type, so it throws with this group's key.
            if (field == null) {
                throw ComposeErrors.unexpectedBranch(820044053, composer, false);
            }
            boolean isYesNo = field instanceof YesNoField;
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // Each type branch opens a replace group with its own key, so switching a field's type
            // never reuses another type's slots.
            if (isYesNo) {
                composer.startReplaceGroup(-348563557);
                Spacers.verticalSpace(12.0F, null, composer, 6);
                YesNoField yesNoField = (YesNoField) field;
                int shifted = dirty >> 12;
                // dirty >> 12 moves requester (bits 16-18) to bits 4-6 and onValueChange (bits
                // 19-21) to bits 7-9, matching the yes/no widget's slots 1 and 2.
                YesNoFieldViews.yesNoField(yesNoField, requester, onValueChange, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380);
                ScoreRules scoring;
                YesNoRules yesNoRules;
                // Scoring rules are optional at each level: a null validation state or null
                // scoring yields no yes/no rules and no badge.
                if (validationState != null && (scoring = validationState.scoring) != null) {
                    yesNoRules = scoring.yesNoRules;
                } else {
                    yesNoRules = null;
                }
                // A badge is shown only if yes/no rules exist and the field's definition is marked
                // scored.
                if (yesNoRules != null && yesNoField.definition.scored) {
                    composer.startReplaceGroup(-348256719);
                    // areEqual treats a null answer as neither yes nor no, so it falls to the
                    // unanswered rule.
                    boolean answeredYes = Equality.areEqual(yesNoField.answer, Boolean.TRUE);
                    boolean answeredNo = Equality.areEqual(yesNoField.answer, Boolean.FALSE);
                    ScoreRules rules;
                    String score;
                    // Example: answer FALSE with whenNo.score "3" gives score "3"; a null answer
                    // uses whenUnanswered.
                    if (answeredYes) {
                        rules = validationState.scoring;
                        score = rules.yesNoRules.whenYes.score;
                    } else if (answeredNo) {
                        rules = validationState.scoring;
                        score = rules.yesNoRules.whenNo.score;
                    } else {
                        rules = validationState.scoring;
                        score = rules.yesNoRules.whenUnanswered.score;
                    }
                    boolean flagged;
                    // The flag follows the same three-way choice as the score, from the same rule
                    // object.
                    if (answeredYes) {
                        flagged = rules.yesNoRules.whenYes.flagged;
                    } else {
                        YesNoRules answerRules = rules.yesNoRules;
                        flagged = answeredNo ? answerRules.whenNo.flagged : answerRules.whenUnanswered.flagged;
                    }
                    Spacers.verticalSpace(4.0F, null, composer, 6);
                    // A null or non-numeric score string passes null to the badge instead of
                    // throwing.
                    ScoreBadges.scoreBadge(score != null ? Numbers.toIntOrNull(score) : null, flagged, composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-347353379);
                    composer.end(false);
                }
                Spacers.verticalSpace(12.0F, null, composer, 6);
                composer.end(false);
            } else if (field instanceof InputField) {
                composer.startReplaceGroup(-347241810);
                InputField inputField = (InputField) field;
                int fieldBits = dirty & 0xe;
                // The edit lambda is rebuilt when onFieldEdit's slot (dirtyCallbacks & 0x380000)
                // equals 1048576, its changed value, or when the field itself changed.
                int editInvalid = ((dirtyCallbacks & 0x380000) == 1048576 ? 1 : 0) | (fieldBits != 4 && !composer.changedInstance(field) ? 0 : 1);
                Object editRemembered = composer.rememberedValue();
                if (editInvalid != 0 || editRemembered == empty) {
                    // Tag 2 marks the input-field variant; the picker, text and list branches use
                    // tags 3, 0 and 1 with the same callback and field.
                    editRemembered = new FieldCallbackLambda(onFieldEdit, field, (byte) 2);
                    composer.updateRememberedValue(editRemembered);
                }
                InputFieldViews.inputField(inputField, null, requester, highlighted, true, onValueChange, (Transform) editRemembered, composer,
                        0x6030 | fieldBits | dirty >> 9 & 0x380 | dirty << 3 & 0x1c00 | dirty >> 3 & 0x70000, 0);
                composer.end(false);
            } else if (field instanceof PickerField) {
                composer.startReplaceGroup(820096949);
                PickerField pickerField = (PickerField) field;
                int fieldBits = dirty & 0xe;
                int editInvalid = ((dirtyCallbacks & 0x380000) == 1048576 ? 1 : 0) | (fieldBits != 4 && !composer.changedInstance(field) ? 0 : 1);
                Object editRemembered = composer.rememberedValue();
                if (editInvalid != 0 || editRemembered == empty) {
                    editRemembered = new FieldCallbackLambda(onFieldEdit, field, (byte) 3);
                    composer.updateRememberedValue(editRemembered);
                }
                // Same edit wiring as the input field, but the picker takes its arguments in a
                // different order, so the bit shifts differ.
                PickerFieldViews.pickerField(pickerField, null, true, requester, highlighted, onValueChange, (Transform) editRemembered, composer,
                        0x1b0 | fieldBits | dirty >> 6 & 0x1c00 | dirty << 6 & 0xe000 | dirty >> 3 & 0x70000, 0);
                composer.end(false);
            } else if (field instanceof TextEntryField) {
                composer.startReplaceGroup(-346330906);
                Spacers.verticalSpace(12.0F, null, composer, 6);
                TextEntryField textField = (TextEntryField) field;
                // Zero padding on both axes; the mask 3 means both arguments use their defaults.
                ContentPadding noPadding = PaddingModifiers.paddingValuesWithDefaults(0.0F, 0.0F, 3);
                int fieldBits = dirty & 0xe;
                int editInvalid = ((dirtyCallbacks & 0x380000) == 1048576 ? 1 : 0) | (fieldBits != 4 && !composer.changedInstance(field) ? 0 : 1);
                Object editRemembered = composer.rememberedValue();
                if (editInvalid != 0 || editRemembered == empty) {
                    editRemembered = new FieldCallbackLambda(onFieldEdit, field, (byte) 0);
                    composer.updateRememberedValue(editRemembered);
                }
                // dirty >> 12 & 0x70 puts requester in slot 1 and dirty >> 9 & 0x1c00 puts
                // onValueChange in slot 3.
                TextEntryFieldViews.textEntryField(textField, requester, noPadding, onValueChange, (Transform) editRemembered, composer,
                        0x180 | fieldBits | dirty >> 12 & 0x70 | dirty >> 9 & 0x1c00, 0);
                ScoreRules scoring;
                TextRules textRules;
                if (validationState != null && (scoring = validationState.scoring) != null) {
                    textRules = scoring.textRules;
                } else {
                    textRules = null;
                }
                // As with yes/no, a badge appears only when text rules exist and the field is
                // scored.
                if (textRules != null && textField.definition.scored) {
                    composer.startReplaceGroup(-345836673);
                    String text = textField.text;
                    ScoreRule rule;
                    String score;
                    // Null or blank text counts as empty. Example: "  " uses whenEmpty, "ok" uses
                    // whenFilled.
                    if (text != null && !TextChecks.isBlank(text)) {
                        rule = validationState.scoring.textRules.whenFilled;
                        score = rule.score;
                    } else {
                        rule = validationState.scoring.textRules.whenEmpty;
                        score = rule.score;
                    }
                    // The flag comes from the same rule as the score, so the two always agree.
                    boolean flagged = rule.flagged;
                    Spacers.verticalSpace(4.0F, null, composer, 6);
                    ScoreBadges.scoreBadge(score != null ? Numbers.toIntOrNull(score) : null, flagged, composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-345192803);
                    composer.end(false);
                }
                Spacers.verticalSpace(12.0F, null, composer, 6);
                composer.end(false);
            } else if (field instanceof OptionsField) {
                composer.startReplaceGroup(-345038826);
                Spacers.verticalSpace(12.0F, null, composer, 6);
                OptionsField optionsField = (OptionsField) field;
                // Options use the shared options widget with zero content padding; value changes
                // go straight to onValueChange.
                FieldWidgets.optionsField(optionsField, null, requester, PaddingModifiers.paddingValuesWithDefaults(0.0F, 0.0F, 3), onValueChange,
                        composer, dirty >> 6 & 0xe000 | (0xc38 | dirty & 0xe | dirty >> 9 & 0x380), 0);
                ScoreRules scoring;
                OptionRules optionRules;
                if (validationState != null && (scoring = validationState.scoring) != null) {
                    optionRules = scoring.optionRules;
                } else {
                    optionRules = null;
                }
                // Option badges need option rules and a scored definition, like the other scored
                // types.
                if (optionRules != null && optionsField.definition.scored) {
                    composer.startReplaceGroup(-344559008);
                    List selectedOptions = optionsField.selectedOptions;
                    Map rulesByOption = validationState.scoring.optionRules.byOption;
                    // The matched-rule list is recomputed only when the selection list or the rule
                    // map changes.
                    boolean rulesInvalid = composer.changed(selectedOptions) | composer.changed(rulesByOption);
                    Object matchedRemembered = composer.rememberedValue();
                    if (rulesInvalid || matchedRemembered == empty) {
                        ArrayList matched = new ArrayList<>();
                        matchedRemembered = matched;
                        Iterator iterator = selectedOptions.iterator();
                        while (iterator.hasNext()) {
                            // Looks up a rule by each selected option's id; ids without a rule are
                            // skipped, and a duplicated selection adds its rule twice.
                            OptionRule optionRule = (OptionRule) rulesByOption.get(((SelectedOption) iterator.next()).id);
                            if (optionRule != null) {
                                matched.add(optionRule);
                            }
                        }
                        composer.updateRememberedValue(matchedRemembered);
                    }
                    List matchedRules = (List) matchedRemembered;
                    // The total is cached on the matched list, so it is recomputed only when that
                    // list changes.
                    boolean matchedChanged = composer.changed(matchedRules);
                    Object totalRemembered = composer.rememberedValue();
                    if (matchedChanged || totalRemembered == empty) {
                        ArrayList scoredRules = new ArrayList<>();
                        Iterator iterator = matchedRules.iterator();
                        while (iterator.hasNext()) {
                            Object next;
                            Object candidate = next = iterator.next();
                            // Rules whose score is null are left out of the sum and add nothing.
                            if (((OptionRule) next).score != null) {
                                scoredRules.add(candidate);
                            }
                        }
                        int total = 0;
                        for (OptionRule optionRule : (ArrayList<OptionRule>) scoredRules) {
                            String score = optionRule.score;
                            // Each non-null score must be an integer string, since
                            // Integer.parseInt throws NumberFormatException for anything else.
                            // Example: scores "2" and "5" give 7.
                            total += Integer.parseInt(score);
                        }
                        totalRemembered = total;
                        composer.updateRememberedValue(totalRemembered);
                    }
                    int totalScore = ((Number) totalRemembered).intValue();
                    Integer badgeScore;
                    // With no selection the badge shows the whenNone score, parsed leniently to
                    // null if it is not a number; otherwise it shows the total, which may be 0.
                    if (selectedOptions.isEmpty()) {
                        String score = validationState.scoring.optionRules.whenNone.score;
                        badgeScore = score != null ? Numbers.toIntOrNull(score) : null;
                    } else {
                        badgeScore = totalScore;
                    }
                    boolean flagged;
                    // Flag rule: with no selection use whenNone.flagged; otherwise true if any
                    // matched rule is flagged, else false.
                    flagCheck: {
                        if (selectedOptions.isEmpty()) {
                            flagged = validationState.scoring.optionRules.whenNone.flagged;
                        } else {
                            scan: {
                                // An empty matched list skips the scan and gives false.
                                if (matchedRules == null || !matchedRules.isEmpty()) {
                                    Iterator iterator = matchedRules.iterator();
                                    // Stops at the first flagged rule. Example: rules [unflagged,
                                    // flagged] give true after two steps.
                                    do {
                                        if (!iterator.hasNext()) {
                                            break scan;
                                        }
                                    } while (!((OptionRule) iterator.next()).flagged);
                                    flagged = true;
                                    break flagCheck;
                                }
                            }
                            flagged = false;
                        }
                    }
                    Spacers.verticalSpace(4.0F, null, composer, 6);
                    ScoreBadges.scoreBadge(badgeScore, flagged, composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-343331811);
                    composer.end(false);
                }
                Spacers.verticalSpace(12.0F, null, composer, 6);
                composer.end(false);
            } else if (field instanceof PhotoField) {
                composer.startReplaceGroup(-343212554);
                PhotoField photoField = (PhotoField) field;
                // The group lookup is redone when selectedPhotos' slot shows a change (== 32) or
                // the field's definition id changes.
                boolean groupInvalid = (dirty & 0x70) == 32 | composer.changed(photoField.definition.id);
                Object groupRemembered = composer.rememberedValue();
                if (groupInvalid || groupRemembered == empty) {
                    // Takes the first PhotoGroup whose fieldId equals this field's definition id;
                    // if none matches, the group is null.
                    Iterator iterator = selectedPhotos.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Equality.areEqual(((PhotoGroup) candidate).fieldId, photoField.definition.id));
                    groupRemembered = (PhotoGroup) candidate;
                    composer.updateRememberedValue(groupRemembered);
                }
                PhotoGroup group = (PhotoGroup) groupRemembered;
                // Both shifted copies of dirtyCallbacks reposition the six photo callbacks into
                // the slots of the photo widget's parameter list.
                int callbacksShiftedRight = dirtyCallbacks >> 3;
                int callbacksShiftedLeft = dirtyCallbacks << 15;
                PhotoFieldViews.photoField(group, photoField, requester, onPhotoAdd, onPhotoCapture, onPhotoSelect, onPhotoRemove, onPhotoOpen,
                        onPhotoReorder, composer,
                        8 | dirty << 3 & 0x70 | dirty >> 9 & 0x380 | callbacksShiftedRight & 0x1c00 | callbacksShiftedRight & 0xe000
                        | callbacksShiftedLeft & 0x70000 | callbacksShiftedLeft & 0x380000 | callbacksShiftedLeft & 0x1c00000
                        | callbacksShiftedLeft & 0xe000000, 0);
                composer.end(false);
            } else if (field instanceof ListField) {
                composer.startReplaceGroup(820235561);
                ListField listField = (ListField) field;
                int fieldBits = dirty & 0xe;
                int editInvalid = ((dirtyCallbacks & 0x380000) == 1048576 ? 1 : 0) | (fieldBits != 4 && !composer.changedInstance(field) ? 0 : 1);
                Object editRemembered = composer.rememberedValue();
                if (editInvalid != 0 || editRemembered == empty) {
                    editRemembered = new FieldCallbackLambda(onFieldEdit, field, (byte) 1);
                    composer.updateRememberedValue(editRemembered);
                }
                Transform onEdit = (Transform) editRemembered;
                int shifted = dirty >> 9;
                // shifted & 0x380 and shifted & 0x1c00 move requester and onValueChange into slots
                // 2 and 3 of the list widget.
                ListFieldViews.listField(listField, null, requester, onValueChange, onEdit, composer,
                        shifted & 0x1c00 | (0x38 | fieldBits | shifted & 0x380), 0);
                composer.end(false);
            } else if (field instanceof InfoField) {
                composer.startReplaceGroup(820247168);
                // Info fields take only the field; they have no value or edit callbacks.
                InfoFieldViews.infoField((InfoField) field, composer, 8 | dirty & 0xe);
                composer.end(false);
            } else {
                // GroupField is the last supported type; UnsupportedField and any other subtype
                // throw.
                if (!(field instanceof GroupField)) {
                    if (field instanceof UnsupportedField) {
                        composer.startReplaceGroup(-341482723);
                        // The group is closed before the throw.
                        composer.end(false);
                        throw new NotImplementedYet(0);
                    }
                    throw ComposeErrors.unexpectedBranch(820044053, composer, false);
                }
                composer.startReplaceGroup(-342053247);
                Spacers.verticalSpace(12.0F, null, composer, 6);
                GroupField groupField = (GroupField) field;
                // A scored group renders through a dedicated view without value callbacks; an
                // unscored group renders its children with the requester and onValueChange.
                if (groupField.definition.scored) {
                    composer.startReplaceGroup(-341978103);
                    GroupFieldViews.scoredGroupField(groupField, composer, 8 | dirty & 0xe);
                    Spacers.verticalSpace(12.0F, null, composer, 6);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-341850910);
                    int shifted = dirty >> 6;
                    // The column scope instance is passed as the receiver the group content needs
                    // to lay itself out in this column.
                    GroupFieldContents.groupField(ColumnScopes.INSTANCE, groupField, null, requester, onValueChange, composer,
                            0x1c6 | dirty << 3 & 0x70 | shifted & 0x1c00 | shifted & 0xe000, 0);
                    Spacers.verticalSpace(12.0F, null, composer, 6);
                    composer.end(false);
                }
                composer.end(false);
            }
            boolean locked = field.details().isLocked();
            boolean unlocked = !locked;
            // A locked field with no validation state, or with a blank note and no photos, hides
            // the whole icon row; an unlocked field always shows it.
            if (locked && (validationState == null || !!TextChecks.isBlank(validationState.note) && !!validationState.photos.isEmpty())) {
                composer.startReplaceGroup(-339545347);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-341125231);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifiers.materialize(composer, companion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setMeasurePolicy, composer, rowPolicy);
                Updaters.set(NodeSetters.setLocalMap, composer, rowLocalMap);
                Integer rowKeyHashValue = rowKeyHash;
                Updaters.set(NodeSetters.setKeyHash, composer, rowKeyHashValue);
                Updaters.applyKeyHash(composer);
                Updaters.set(NodeSetters.setModifier, composer, rowMaterialized);
                // The attachments toggle is offered only on unlocked fields; it is highlighted
                // when the field has attachments.
                if (!locked) {
                    composer.startReplaceGroup(1895712345);
                    boolean hasAttachments = !attachments.isEmpty();
                    // Rebuilt when onAttachmentsToggle's slot (dirty & 0x1c00000) reports changed
                    // (8388608) or the field changed.
                    int toggleInvalid = ((dirty & 0x1c00000) == 8388608 ? 1 : 0) | ((dirty & 0xe) != 4 && !composer.changedInstance(field) ? 0 : 1);
                    Object toggleRemembered = composer.rememberedValue();
                    if (toggleInvalid != 0 || toggleRemembered == empty) {
                        toggleRemembered = new FieldActionLambda(onAttachmentsToggle, field, (byte) 0);
                        composer.updateRememberedValue(toggleRemembered);
                    }
                    IconButtons.actionIcon(2131230832, hasAttachments, null, (Callback) toggleRemembered, composer, 0, 4);
                    Spacers.horizontalSpace(4.0F, null, composer, 6, 2);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1896209182);
                    composer.end(false);
                }
                // The note icon shows when the field is unlocked or a non-blank note exists, so
                // locked fields can still open existing notes.
                if (locked && (validationState == null || !!TextChecks.isBlank(validationState.note))) {
                    composer.startReplaceGroup(1896698238);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1896307111);
                    boolean hasNote = validationState != null && !TextChecks.isBlank(validationState.note);
                    // onNoteClick is slot 9 (0x70000000, changed value 536870912); unlocked is
                    // part of the key because the lambda captures it.
                    boolean noteInvalid = (dirty & 0x70000000) == 536870912 | ((dirty & 0xe) == 4 || composer.changedInstance(field))
                            | composer.changedBoolean(unlocked);
                    Object noteRemembered = composer.rememberedValue();
                    if (noteInvalid || noteRemembered == empty) {
                        // Passes unlocked so the click handler knows whether the field may be
                        // edited.
                        noteRemembered = new FieldToggleLambda(onNoteClick, field, unlocked, (byte) 0);
                        composer.updateRememberedValue(noteRemembered);
                    }
                    IconButtons.actionIcon(2131230846, hasNote, null, (Callback) noteRemembered, composer, 0, 4);
                    Spacers.horizontalSpace(4.0F, null, composer, 6, 2);
                    composer.end(false);
                }
                // The photos icon shows when the field is unlocked or validation photos exist.
                if (locked && (validationState == null || !!validationState.photos.isEmpty())) {
                    composer.startReplaceGroup(1897166462);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1896803204);
                    boolean hasPhotos = validationState != null && !validationState.photos.isEmpty();
                    // onPhotosClick is callbacks slot 7 (0x1c00000, changed value 8388608);
                    // unlocked is part of the key, as for the note lambda.
                    boolean photosInvalid = (dirtyCallbacks & 0x1c00000) == 8388608 | ((dirty & 0xe) == 4 || composer.changedInstance(field))
                            | composer.changedBoolean(unlocked);
                    Object photosRemembered = composer.rememberedValue();
                    if (photosInvalid || photosRemembered == empty) {
                        photosRemembered = new FieldToggleLambda(onPhotosClick, field, unlocked, (byte) 1);
                        composer.updateRememberedValue(photosRemembered);
                    }
                    IconButtons.actionIcon(2131230875, hasPhotos, null, (Callback) photosRemembered, composer, 0, 4);
                    composer.end(false);
                }
                // Closes the row node; the 8 dp spacer after it is inside the same replace group,
                // so it appears only with the row.
                composer.end(true);
                Spacers.verticalSpace(8.0F, null, composer, 6);
                composer.end(false);
            }
            if (!attachments.isEmpty()) {
                composer.startReplaceGroup(-339493453);
                // dirty >> 12 & 0xe moves attachments (slot 4) to slot 0 and dirty >> 21 & 0x70
                // moves onAttachmentClick (slot 8) to slot 1.
                AttachmentRows.attachmentRow(attachments, onAttachmentClick, null, composer, dirty >> 12 & 0xe | dirty >> 21 & 0x70);
                Spacers.verticalSpace(8.0F, null, composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-339299331);
                composer.end(false);
            }
            float thickness;
            Modifier dividerModifier;
            // A highlighted field draws a 4 dp full-width divider; otherwise a 1 dp divider inset
            // 16 dp on both sides.
            if (highlighted) {
                thickness = 4.0F;
                dividerModifier = companion;
            } else {
                dividerModifier = PaddingModifiers.symmetricPaddingWithDefaults(companion, 16.0F, 0.0F, 2);
                thickness = 1.0F;
            }
            Dividers.horizontalDivider(dividerModifier, thickness, AppColors.accent, composer, 0, 0);
            // Closes the field's outer column node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores every argument and changed so that a lone recomposition of this field
            // rebuilds it unchanged.
            scope.block = new ItemRestartLambda(field, selectedPhotos, highlighted, validationState, attachments, requester, onValueChange,
                    onAttachmentsToggle, onAttachmentClick, onNoteClick, onPhotoSelect, onPhotoRemove, onPhotoOpen, onPhotoReorder, onPhotoAdd,
                    onPhotoCapture, onFieldEdit, onPhotosClick, changed);
        }
    }

    /**
     * Draws a clickable rounded header showing the section name with formatted counts, and an
     * arrow rotated while the section is expanded.
     */
    public static final void sectionHeader(Section section, int index, Callback onClick, Composer composer, int changed) {
        composer.startRestartGroup(2138385514);
        // section, index and onClick take slots 0-2; changedInt compares the index by value.
        int dirty = changed | (composer.changedInstance(section) ? 4 : 2) | (composer.changedInt(index) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        // 146 means all three slots are unchanged, the only case that lets the header skip.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            long backgroundColor = AppColors.surface;
            ShapeSpec rectangle = BasicShapes.RECTANGLE;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The background is drawn, then clipped to an 8 dp rounded shape, then made clickable
            // with onClick; the 15 mask leaves the other click options at their defaults.
            Modifier boxModifier = androidx.compose.foundation.b.c(
                    Clips.clip(Backgrounds.background(companion, backgroundColor, rectangle), RoundedShapes.rounded(8.0F)), false, null, null,
                    onClick, 15);
            BoxPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifiers.materialize(composer, boxModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNode.W0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            Updaters.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            Updaters.set(setKeyHash, composer, keyHashValue);
            Updaters.applyKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(setModifier, composer, boxMaterialized);
            // Full width with 8 dp start and 16 dp top, end and bottom padding inside the box.
            Modifier rowModifier = PaddingModifiers.padding(androidx.compose.foundation.layout.b.d(companion, 1.0F), 8.0F, 16.0F, 16.0F, 16.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocalMap, composer, rowLocalMap);
            // The key hash, modifier and weight are set through helpers here instead of the
            // separate calls used for the outer box.
            KeyHashes.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            LayoutWeight weight = ComposeInline.setModifierWithWeight(composer, rowMaterialized, setModifier, 1.0F, true);
            // The label joins section.name with a formatted resource string built from the index
            // and the number of fields in the section.
            Texts.text(ComposeInline.concat(section.name,
                    StringResources.formattedString(2131755233, new Object[]{index, section.fields.size()}, composer)), weight, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleSpec(0L, TextUnits.sp(18), FontWeights.medium, null, 0L, 0, 0L, null, 16777209), composer, 0, 12582912, 131068);
            Spacers.horizontalSpace(16.0F, null, composer, 6, 2);
            // The arrow icon turns 180 degrees while the section is expanded and sits at 0
            // otherwise.
            Modifier rotated = Rotations.rotate(companion, section.expanded ? 180.0F : 0.0F);
            IconViews.icon(Painters.painterResource(2131230852, 6, composer), null, rotated, AppColors.onSurface, composer, 48, 0);
            // The first end closes the row node and the second closes the box node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Tag 1 marks this as the header restart variant of the shared lambda class.
            scope.block = new SectionRestartLambda(section, index, onClick, changed, (byte) 1);
        }
    }

    /**
     * Draws a rounded box holding a vertical divider, a caption over label, and an optional round
     * expand arrow; defaults sets background bit 2, expanded bit 8 and onClick bit 0x10.
     */
    public static final void labeledActionRow(String label, long backgroundColor, Modifier modifier, boolean expanded, Callback onClick,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1116338099);
        // label's slot uses changed() because it is compared as a String value.
        int dirtyLabel = changed | (composer.changed(label) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            int colorBits;
            // When the background colour falls back to its default, its slot is marked unchanged
            // (16), whatever value was passed.
            if ((defaults & 2) == 0 && composer.changedLong(backgroundColor)) {
                colorBits = 32;
            } else {
                colorBits = 16;
            }
            dirtyLabel |= colorBits;
        }
        int expandedDefault = defaults & 8;
        int dirtyExpanded;
        // A defaulted expanded or onClick marks the slot with both bits set (0xc00, 0x6000), so
        // neither is compared.
        if (expandedDefault != 0) {
            dirtyExpanded = dirtyLabel | 0xc00;
        } else {
            dirtyExpanded = dirtyLabel | (composer.changedBoolean(expanded) ? 2048 : 1024);
        }
        int clickDefault = defaults & 0x10;
        int dirty;
        Callback action;
        if (clickDefault != 0) {
            dirty = dirtyExpanded | 0x6000;
            action = onClick;
        } else {
            action = onClick;
            dirty = dirtyExpanded | (composer.changedInstance(onClick) ? 16384 : 8192);
        }
        // 9362 = 0x2492 is the unchanged bit of slots 0-4; modifier's slot is never set, so it
        // counts as unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            // When defaults stay valid the caller's values are kept, and only the background slot
            // is cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                // Defaults: background surface colour, expanded false, no click action. With no
                // action the row is neither clickable nor shows an arrow.
                if ((defaults & 2) != 0) {
                    backgroundColor = AppColors.surface;
                    dirty &= ~0x70;
                }
                if (expandedDefault != 0) {
                    expanded = false;
                }
                if (clickDefault != 0) {
                    action = null;
                }
            }
            composer.endDefaults();
            ShapeSpec rectangle = BasicShapes.RECTANGLE;
            Modifier clickModifier = ModifierCompanion.INSTANCE;
            Modifier background = Clips.clip(Backgrounds.background(clickModifier, backgroundColor, rectangle), RoundedShapes.rounded(8.0F));
            Modifier companion;
            // Only a non-null action makes the box clickable; companion keeps the plain modifier
            // for the child sizes below.
            if (action != null) {
                Modifier clickable = androidx.compose.foundation.b.c(clickModifier, false, null, null, action, 15);
                companion = clickModifier;
                clickModifier = clickable;
            } else {
                companion = clickModifier;
            }
            // The click modifier is applied after the clipped background, so touches follow the
            // rounded shape.
            Modifier boxModifier = background.then(clickModifier);
            BoxPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifiers.materialize(composer, boxModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNode.W0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            Updaters.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            Updaters.set(setKeyHash, composer, keyHashValue);
            Updaters.applyKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(setModifier, composer, boxMaterialized);
            // The caller's modifier applies to the inner row, stretched to full width, not to the
            // outer box.
            Modifier rowModifier = androidx.compose.foundation.layout.b.d(modifier, 1.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocalMap, composer, rowLocalMap);
            KeyHashes.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, rowMaterialized);
            // A 40 dp tall divider drawn in the icon colour marks the start of the row.
            Modifier dividerModifier = androidx.compose.foundation.layout.b.e(companion, 40.0F);
            long iconColor = AppColors.onSurface;
            Dividers.verticalDivider(dividerModifier, 0.0F, iconColor, composer, 6);
            Spacers.horizontalSpace(6.0F, null, composer, 6, 2);
            // A weight of 1 with fill true lets the text column take all width left by the divider
            // and the arrow.
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.center, Alignments.start, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifiers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            Updaters.set(setLocalMap, composer, columnLocalMap);
            KeyHashes.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, columnMaterialized);
            String caption = StringResources.string(2131755234, composer);
            long captionSize = TextUnits.sp(16);
            FontWeight captionWeight = FontWeights.regular;
            long captionColor = AppColors.secondaryText;
            // The caption uses a fixed resource string in the secondary text colour; only the
            // label below varies.
            Texts.text(caption, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleSpec(captionColor, captionSize, captionWeight, null, 0L, 0, 0L, null, 16777208), composer, 0, 0, 131070);
            Spacers.verticalSpace(4.0F, null, composer, 6);
            TextStyleSpec valueStyle;
            valueStyle = new TextStyleSpec(0L, TextUnits.sp(18), FontWeights.semiBold, null, 0L, 0, 0L, null, 16777209);
            // dirty & 0xe forwards label's slot to the text call, so an unchanged label lets the
            // text skip work.
            Texts.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer, dirty & 0xe, 12582912, 131070);
            composer.end(true);
            Spacers.horizontalSpace(16.0F, null, composer, 6, 2);
            // The arrow appears only when the row has an action; the two groups keep the slots
            // aligned with and without it.
            if (action != null) {
                composer.startReplaceGroup(198167299);
                Modifier sized = androidx.compose.foundation.layout.b.m(companion, 28.0F);
                RoundedShape circle = RoundedShapes.CIRCLE;
                // A 28 dp circle with a 1 dp border in the icon colour frames the arrow.
                Modifier bordered = BorderModifiers.border(Clips.clip(sized, circle), 1.0F, iconColor, circle);
                BoxPolicy iconBoxPolicy = BoxPolicies.boxPolicy(Alignments.center, false);
                int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap iconLocalMap = composer.currentCompositionLocalMap();
                Modifier iconMaterialized = ComposedModifiers.materialize(composer, bordered);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setMeasurePolicy, composer, iconBoxPolicy);
                Updaters.set(setLocalMap, composer, iconLocalMap);
                KeyHashes.setKeyHash(iconKeyHash, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, iconMaterialized);
                // The 16 dp arrow is rotated 180 degrees when expanded.
                Modifier rotated = Rotations.rotate(androidx.compose.foundation.layout.b.m(companion, 16.0F), expanded ? 180.0F : 0.0F);
                IconViews.icon(Painters.painterResource(2131230853, 6, composer), null, rotated, iconColor, composer, 48, 0);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(198834233);
                composer.end(false);
            }
            // The first end closes the row node and the second closes the box node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores the resolved action and the defaults mask, so a restart applies the same
            // defaults again.
            scope.block = new RowRestartLambda(label, backgroundColor, modifier, expanded, action, changed, defaults);
        }
    }

    /**
     * Shows a status chip with an icon and a label for the sync status; ordinal 0 shows nothing.
     */
    public static final void statusIcon(SyncStatus status, Composer composer, int changed) {
        composer.startRestartGroup(1009664300);
        // The status is compared by ordinal, so any two values with the same ordinal count as
        // unchanged.
        int dirty = (composer.changedInt(status.ordinal()) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Ordinal 0 has no icon, 1 and 2 each map to their own icon resource, and other
            // ordinals end in noWhenBranch and leave the method.
            int ordinal = status.ordinal();
            Integer labelRes = null;
            Integer iconRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Branches.noWhenBranch();
                        return;
                    }
                    iconRes = 2131230847;
                } else {
                    iconRes = 2131230883;
                }
            } else {
                iconRes = null;
            }
            // Labels follow the same mapping: none for 0, a separate string resource for 1 and for
            // 2.
            int labelOrdinal = status.ordinal();
            if (labelOrdinal != 0) {
                if (labelOrdinal != 1) {
                    if (labelOrdinal != 2) {
                        Branches.noWhenBranch();
                        return;
                    }
                    labelRes = 2131755242;
                } else {
                    labelRes = 2131755243;
                }
            }
            // A chip is drawn only when both an icon and a label exist, so ordinal 0 leaves an
            // empty group.
            if (iconRes != null && labelRes != null) {
                composer.startReplaceGroup(1253696434);
                // 12 dp end padding; the -0.5F value is passed to the chip together with the icon
                // and the resolved label.
                StatusChips.statusChip(PaddingModifiers.paddingWithDefaults(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 12.0F, 0.0F, 11), -0.5F,
                        iconRes, StringResources.string(labelRes, composer), composer, 6, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1253915542);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Tag 9 marks this as statusIcon's restart variant; checklistEditContent creates the
            // same class with tag 8 for the toolbar.
            scope.block = new StatusLambda(status, changed, (byte) 9);
        }
    }

    /**
     * Turns a resource id into a readable name for display or logging, falling back to the decimal
     * id.
     */
    public static String resourceNameOf(AppInitializer appInitializer, int id) {
        // Android resource ids carry a package byte in their top 8 bits, so a value that fits in
        // 24 bits cannot be a resource. Example: 5 returns "5".
        if (id <= 0x00FFFFFF) {
            return String.valueOf(id);
        } else {
            try {
                // Looks the id up through the initializer's context resources.
                return appInitializer.context.getResources().getResourceName(id);
            } catch (Resources.NotFoundException unused) {
                // An id that looks like a resource but is not defined also comes back as its
                // decimal text instead of throwing.
                return String.valueOf(id);
            }
        }
    }

    public static Holder createHolder(HolderSource source) {
        // Creates a holder from the source with a fixed HolderLambda, tag 3.
        return Holders.create(source, new HolderLambda((byte) 3));
    }

    // True for ASCII bytes and UTF-8 lead bytes, false for continuation bytes (0x80..0xBF).
    public static boolean isNotContinuationByte(byte value) {
        // Java bytes are signed, so 0x80..0xBF are -128..-65. Example: 0xBF is -65 and returns
        // false; 0xC0 is -64 and returns true; 0x41 is 65 and returns true.
        return value > (byte)-65;
    }
}
