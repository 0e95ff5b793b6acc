/*
 * Builds the logbook edit screen and its pieces as Compose composables, plus three small byte and
 * parsing helpers. editScreen resolves a view model, collects its UI state and three navigation
 * results from the back-stack entry's saved state, and remembers one stable callback per
 * view-model action. It passes the state and callbacks to editContent, then shows the error
 * dialog, confirmation dialogs and a modal chosen from the same state, and forwards view-model
 * events to the navigator. Each composable computes per-parameter change bits, skips its body when
 * nothing changed, and stores a restarter holding its arguments so the runtime can call it again.
 * joinBuffers, writeHex and throwUnexpectedChar do not use the composer.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members; no instance of this abstract class is created here.
 */
public abstract class LogbookEditScreens {
    /**
     * Emits, in order, a send button, an optional send-and-repeat button and a cancel button, each
     * carrying its own test tag.
     */
    public static final void actionButtons(boolean sending, boolean loading, LogbookSaveMode saveMode, boolean allowRepeat,
            boolean isEdit, ActionCallback2 onSend, ActionCallback onCancel, UiComposer composer, int changed) {
        // Opens a restartable group. It is matched by endRestartGroup at the end in both the run
        // and skip branches, because the scope returned there is what later calls this function
        // again.
        composer.startRestartGroup(-1793349100);
        // Builds one three-bit slot per parameter on top of the caller's bits. The lower code of
        // each pair (2, 16, 128, ...) marks an unchanged argument and the higher code (4, 32, 256,
        // ...) a changed one. saveMode is compared by ordinal, with -1 for null. For example
        // onSend sits in bits 16 to 18 and gives 131072 when changed, 65536 when not.
        int dirty = changed | (composer.changedBoolean(sending) ? 4 : 2) | (composer.changedBoolean(loading) ? 32 : 16)
                | (composer.changedInt(saveMode == null ? -1 : saveMode.ordinal()) ? 256 : 128)
                | (composer.changedBoolean(allowRepeat) ? 2048 : 1024) | (composer.changedBoolean(isEdit) ? 16384 : 8192)
                | (composer.changedInstance(onSend) ? 131072 : 65536)
                | (composer.changedInstance(onCancel) ? 1048576 : 524288);
        // The mask 0x92493 picks bit 0 plus the bit that the unchanged code sets in each of the
        // seven slots. 599186 is that mask without bit 0, the pattern in which every argument is
        // reported unchanged and no run is forced. Any other result runs the body; otherwise the
        // group is skipped.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Only a mapped mode value of 1 selects the first label resource. Every other mode,
            // and a null saveMode mapped to -1, selects the second.
            String sendLabel = (saveMode == null ? -1 : LogbookSwitchMaps.$SwitchMap$unnamed$TypeData[saveMode.ordinal()]) == 1
                    ? ClassRegistry.stringResourceGroup(composer, -1126587987, 2131755590, composer, false)
                    : ClassRegistry.stringResourceGroup(composer, -1126585617, 2131755585, composer, false);
            ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
            FieldSchema sendModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(baseModifier, 1.0F),
                    "LogbookEditScreenTestTags.SendButton");
            // Sending and loading each disable the button on their own. The repeat button below
            // uses the same rule.
            boolean sendEnabled = !sending && !loading;
            Style sendShape = StyleFactory.rounded(8.0F);
            // Isolates onSend's slot, which equals 131072 only when onSend was reported changed.
            // In that case the remembered click wrapper is rebuilt, so it never keeps calling a
            // replaced callback.
            int onSendBits = dirty & 0x70000;
            int onSendChanged = onSendBits == 131072 ? 1 : 0;
            // rememberedValue reads the next stored slot in call order, so the remember steps in
            // this method must keep their order. ComposerCompat.EMPTY marks a slot being filled
            // for the first time.
            Object sendClick = composer.rememberedValue();
            ComposerSentinel empty = ComposerCompat.EMPTY;
            if (onSendChanged != 0 || sendClick == empty) {
                // Send and repeat both wrap the same onSend in a CallbackLambda, with tag 24 here
                // and 25 for repeat, so both buttons reach one handler through two distinct
                // wrappers.
                sendClick = new CallbackLambda(onSend, (byte) 24);
                composer.updateRememberedValue(sendClick);
            }
            ComponentHelpers.button((ActionCallback) sendClick, sendModifier, sendEnabled, sendShape, null, null, null, null,
                    ComposableLambdas.rememberLambda(1824830500, new LabelContent(sendLabel, (byte) 5), composer), composer,
                    805306416, 496);
            // The repeat button is left out only for an edit that does not allow repeating
            if (!allowRepeat && isEdit) {
                // Each branch opens a replace group with its own key, so the remembered repeat
                // wrapper is kept apart from the empty branch when allowRepeat or isEdit flips.
                composer.startReplaceGroup(-563109138);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-563876016);
                int modeIndex;
                if (saveMode == null) {
                    modeIndex = -1;
                } else {
                    modeIndex = LogbookSwitchMaps.$SwitchMap$unnamed$TypeData[saveMode.ordinal()];
                }
                int changedFlag = 1;
                String repeatLabel;
                // Repeat label by mapped mode: 1 picks one string, while 2 and a null saveMode
                // (-1) share another. Any other mapped value throws through unexpectedBranch, so a
                // new entry in the switch map needs a case here.
                if (modeIndex != -1) {
                    if (modeIndex == 1) {
                        repeatLabel = ClassRegistry.stringResourceGroup(composer, -1126562342, 2131755589, composer, false);
                    } else {
                        if (modeIndex != 2) {
                            throw ClassRegistry.unexpectedBranch(-1126567478, composer, false);
                        }
                        repeatLabel = ClassRegistry.stringResourceGroup(composer, -1126565707, 2131755584, composer, false);
                    }
                } else {
                    repeatLabel = ClassRegistry.stringResourceGroup(composer, -1126565707, 2131755584, composer, false);
                }
                FieldSchema repeatModifier = androidx.compose.ui.platform.a.a(Paddings.padding(
                        androidx.compose.foundation.layout.b.d(baseModifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13),
                        "LogbookEditScreenTestTags.SendAndRepeatButton");
                boolean repeatEnabled = !sending && !loading;
                Style repeatShape = StyleFactory.rounded(8.0F);
                // Same onSend-changed test as for the send wrapper, so the repeat wrapper is
                // rebuilt under exactly the same condition.
                int repeatChanged = onSendBits != 131072 ? 0 : changedFlag;
                Object repeatClick = composer.rememberedValue();
                if (repeatChanged != 0 || repeatClick == empty) {
                    repeatClick = new CallbackLambda(onSend, (byte) 25);
                    composer.updateRememberedValue(repeatClick);
                }
                ComponentHelpers.button((ActionCallback) repeatClick, repeatModifier, repeatEnabled, repeatShape, null, null, null,
                        null, ComposableLambdas.rememberLambda(-993785111, new LabelContent(repeatLabel, (byte) 6), composer),
                        composer, 805306416, 496);
                composer.endGroup(false);
            }
            // The cancel button is emitted whatever the mode and flags, after the optional repeat
            // button. It uses an outline stroke and surface colours instead of the default style.
            FieldSchema cancelModifier = androidx.compose.ui.platform.a.a(Paddings.padding(
                    androidx.compose.foundation.layout.b.d(baseModifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13),
                    "LogbookEditScreenTestTags.CancelButton");
            Style cancelShape = StyleFactory.rounded(8.0F);
            PaddingSpec contentPadding = ButtonStyles.CONTENT_PADDING;
            // dirty >> 18 & 0xe moves onCancel's slot from bits 19 to 21 down to bits 1 to 3, the
            // first slot of the button call, so the button learns whether its click argument
            // changed. The constant ORed in supplies the remaining bits.
            ComponentHelpers.button(onCancel, cancelModifier, false, cancelShape,
                    ButtonStyles.colors(Palette.SURFACE, 0L, 0L, 0L, composer, 14), null,
                    Borders.stroke(1.0F, BrandColors.OUTLINE), null, ButtonContents.CANCEL_LABEL, composer,
                    dirty >> 18 & 0xe | 0x30180030, 420);
        } else {
            // Nothing changed and no run was forced, so the composer keeps the buttons it emitted
            // before.
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, the restarter stores the arguments as received, plus
        // the incoming changed bits, so the runtime can call actionButtons again on its own.
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ActionButtonsRestarter(sending, loading, saveMode, allowRepeat, isEdit, onSend, onCancel,
                    changed);
        }
    }

    /**
     * Screen entry point that wires the view model, navigation results, dialogs, modals and events
     * around editContent.
     */
    public static final void editScreen(LogbookEditScreen navigator, LogbookViewModel3 viewModel, BackStackEntry entry,
            ComposeFunction3 onClose, UiComposer composer, int changed) {
        // Throws a NullPointerException at once if onClose is null, before any group is opened.
        onClose.getClass();
        composer.startRestartGroup(1279435051);
        int dirty;
        // A parameter is compared here only when the caller left its slot at zero. A nonzero slot
        // already carries the caller's verdict.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(navigator) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // viewModel is never compared. Its slot gets the unchanged code 0x10, since a default may
        // replace the argument below.
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(entry) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // When the caller sets bit 0x1000, onClose is compared by identity; otherwise the
            // composer's equality-based changed is used.
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(onClose) : composer.changedInstance(onClose)) ? 2048 : 1024;
        }
        BaseViewModel currentViewModel;
        // Mask 0x493 covers bit 0 and the unchanged bit of the four slots. 1170 (0x492) means all
        // four are unchanged and no run is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // startDefaults and endDefaults bracket the default-argument step, so that step can be
            // skipped when the composer reports valid defaults.
            composer.startDefaults();
            LogbookViewModel3 resolvedViewModel;
            int dirtyWithDefaults;
            // Bit 0 of changed together with valid defaults means the caller's viewModel is used
            // as is; otherwise one is looked up from the current store owner. Both paths clear
            // viewModel's slot (0x70) from the working bits, because no comparison result is kept
            // for it.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyWithDefaults = dirty & ~0x70;
                resolvedViewModel = viewModel;
            } else {
                // Default view model from the current store owner
                StoreOwner owner = ViewModelOwners.current(composer);
                // Without a store owner no view model can be resolved, so illegalState is called
                // with a message and the method returns.
                if (owner == null) {
                    CoroutineErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactoryProvider.provide(OwnerDefaults.scopeOf(owner), composer);
                ViewModelExtras extras = OwnerDefaults.extras(owner);
                // The view model is resolved by class through the owner, with the factory and
                // extras derived from that same owner.
                resolvedViewModel = (LogbookViewModel3) ViewModelResolver.resolve(ViewModelClassRef.of(LogbookViewModel3.class),
                        owner, factory, extras, composer);
                dirtyWithDefaults = dirty & ~0x70;
            }
            composer.endDefaults();
            // Each navigation result comes from the entry's saved state under a fixed key. The
            // flow's current value is the initial value, so the first composition already sees any
            // pending result.
            SavedStateFlow cameraPhotosFlow = entry.savedState().stateFlow("CAMERA_PHOTOS");
            MutableState2 cameraPhotos = FlowStates.collect(cameraPhotosFlow, cameraPhotosFlow.flow.getValue(), composer, 0, 0);
            SavedStateFlow viewerPhotosFlow = entry.savedState().stateFlow("IMAGE_VIEWER_PHOTOS");
            MutableState2 viewerPhotos = FlowStates.collect(viewerPhotosFlow, viewerPhotosFlow.flow.getValue(), composer, 0, 0);
            SavedStateFlow signatureFlow = entry.savedState().stateFlow("SIGNATURE_IMAGE");
            MutableState2 signatureImage = FlowStates.collect(signatureFlow, signatureFlow.flow.getValue(), composer, 0, 0);
            // uiState is the single state holder that the content, error dialog, confirmation
            // dialogs and modal below all read from.
            MutableState2 uiState = StateCollector.collectWithLifecycle(resolvedViewModel.uiState(), composer, 8, 3);
            // Every callback below follows one pattern: it is remembered and rebuilt only when
            // resolvedViewModel changes, so children get the same instance across recompositions.
            // The slots are matched by call order, so removing or reordering one remember step
            // shifts every later slot.
            boolean dialogChoiceChanged = composer.changed(resolvedViewModel);
            Object dialogChoiceValue = composer.rememberedValue();
            ComposerSentinel empty = ComposerCompat.EMPTY;
            if (dialogChoiceChanged || dialogChoiceValue == empty) {
                dialogChoiceValue = new ScreenCallbackA(resolvedViewModel, (byte) 2);
                composer.updateRememberedValue(dialogChoiceValue);
            }
            ActionCallback2 onDialogChoice = (ActionCallback2) dialogChoiceValue;
            boolean dialogDismissChanged = composer.changed(resolvedViewModel);
            Object dialogDismissValue = composer.rememberedValue();
            if (dialogDismissChanged || dialogDismissValue == empty) {
                dialogDismissValue = new ScreenCallbackA(resolvedViewModel, (byte) 3);
                composer.updateRememberedValue(dialogDismissValue);
            }
            ActionCallback2 onDialogDismiss = (ActionCallback2) dialogDismissValue;
            // Fixed actions are bound with IntentBinding, which pairs the view model with a
            // LogbookEditAction value. Primary and secondary confirmation, back, add photo, viewer
            // action, dismiss viewer and signature all use this form.
            LogbookEditAction primaryAction = LogbookEditAction.CONFIRM_PRIMARY;
            boolean confirmPrimaryChanged = composer.changed(resolvedViewModel);
            Object confirmPrimaryValue = composer.rememberedValue();
            if (confirmPrimaryChanged || confirmPrimaryValue == empty) {
                confirmPrimaryValue = new IntentBinding(resolvedViewModel, primaryAction, (byte) 1);
                composer.updateRememberedValue(confirmPrimaryValue);
            }
            ActionCallback onConfirmPrimary = (ActionCallback) confirmPrimaryValue;
            LogbookEditAction secondaryAction = LogbookEditAction.CONFIRM_SECONDARY;
            boolean confirmSecondaryChanged = composer.changed(resolvedViewModel);
            Object confirmSecondaryValue = composer.rememberedValue();
            if (confirmSecondaryChanged || confirmSecondaryValue == empty) {
                confirmSecondaryValue = new IntentBinding(resolvedViewModel, secondaryAction, (byte) 1);
                composer.updateRememberedValue(confirmSecondaryValue);
            }
            ActionCallback onConfirmSecondary = (ActionCallback) confirmSecondaryValue;
            LogbookEditAction backAction = LogbookEditAction.BACK;
            boolean backChanged = composer.changed(resolvedViewModel);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new IntentBinding(resolvedViewModel, backAction, (byte) 1);
                composer.updateRememberedValue(backValue);
            }
            ActionCallback onBack = (ActionCallback) backValue;
            LogbookEditAction addPhotoAction = LogbookEditAction.ADD_PHOTO;
            boolean addPhotoChanged = composer.changed(resolvedViewModel);
            Object addPhotoValue = composer.rememberedValue();
            if (addPhotoChanged || addPhotoValue == empty) {
                addPhotoValue = new IntentBinding(resolvedViewModel, addPhotoAction, (byte) 1);
                composer.updateRememberedValue(addPhotoValue);
            }
            ActionCallback onAddPhoto = (ActionCallback) addPhotoValue;
            boolean photoCapturedChanged = composer.changed(resolvedViewModel);
            Object photoCapturedValue = composer.rememberedValue();
            if (photoCapturedChanged || photoCapturedValue == empty) {
                photoCapturedValue = new ScreenFunctionB(resolvedViewModel, (byte) 0);
                composer.updateRememberedValue(photoCapturedValue);
            }
            ComposeFunction3 onPhotoCaptured = (ComposeFunction3) photoCapturedValue;
            boolean photoSelectedChanged = composer.changed(resolvedViewModel);
            Object photoSelectedValue = composer.rememberedValue();
            if (photoSelectedChanged || photoSelectedValue == empty) {
                photoSelectedValue = new ScreenFunctionA(resolvedViewModel, (byte) 3);
                composer.updateRememberedValue(photoSelectedValue);
            }
            SuspendFunction2 onPhotoSelected = (SuspendFunction2) photoSelectedValue;
            boolean photoRemovedChanged = composer.changed(resolvedViewModel);
            Object photoRemovedValue = composer.rememberedValue();
            if (photoRemovedChanged || photoRemovedValue == empty) {
                photoRemovedValue = new ScreenFunctionA(resolvedViewModel, (byte) 4);
                composer.updateRememberedValue(photoRemovedValue);
            }
            SuspendFunction2 onPhotoRemoved = (SuspendFunction2) photoRemovedValue;
            boolean photosPickedChanged = composer.changed(resolvedViewModel);
            Object photosPickedValue = composer.rememberedValue();
            if (photosPickedChanged || photosPickedValue == empty) {
                photosPickedValue = new ScreenFunctionB(resolvedViewModel, (byte) 1);
                composer.updateRememberedValue(photosPickedValue);
            }
            ComposeFunction3 onPhotosPicked = (ComposeFunction3) photosPickedValue;
            boolean photoEditedChanged = composer.changed(resolvedViewModel);
            Object photoEditedValue = composer.rememberedValue();
            if (photoEditedChanged || photoEditedValue == empty) {
                photoEditedValue = new ScreenFunctionB(resolvedViewModel, (byte) 2);
                composer.updateRememberedValue(photoEditedValue);
            }
            ComposeFunction3 onPhotoEdited = (ComposeFunction3) photoEditedValue;
            boolean repeatChangeChanged = composer.changed(resolvedViewModel);
            Object repeatChangeValue = composer.rememberedValue();
            if (repeatChangeChanged || repeatChangeValue == empty) {
                repeatChangeValue = new ScreenCallbackA(resolvedViewModel, (byte) 4);
                composer.updateRememberedValue(repeatChangeValue);
            }
            ActionCallback2 onRepeatChange = (ActionCallback2) repeatChangeValue;
            boolean fieldChangedChanged = composer.changed(resolvedViewModel);
            Object fieldChangedValue = composer.rememberedValue();
            if (fieldChangedChanged || fieldChangedValue == empty) {
                fieldChangedValue = new ScreenFunctionA(resolvedViewModel, (byte) 5);
                composer.updateRememberedValue(fieldChangedValue);
            }
            SuspendFunction2 onFieldChanged = (SuspendFunction2) fieldChangedValue;
            boolean viewerPageChanged = composer.changed(resolvedViewModel);
            Object viewerPageValue = composer.rememberedValue();
            if (viewerPageChanged || viewerPageValue == empty) {
                viewerPageValue = new ScreenCallbackA(resolvedViewModel, (byte) 0);
                composer.updateRememberedValue(viewerPageValue);
            }
            ActionCallback2 onViewerPageChange = (ActionCallback2) viewerPageValue;
            LogbookEditAction viewerAction = LogbookEditAction.VIEWER_ACTION;
            boolean viewerActionChanged = composer.changed(resolvedViewModel);
            Object viewerActionValue = composer.rememberedValue();
            if (viewerActionChanged || viewerActionValue == empty) {
                viewerActionValue = new IntentBinding(resolvedViewModel, viewerAction, (byte) 1);
                composer.updateRememberedValue(viewerActionValue);
            }
            ActionCallback onViewerAction = (ActionCallback) viewerActionValue;
            LogbookEditAction dismissViewerAction = LogbookEditAction.DISMISS_VIEWER;
            boolean viewerDismissChanged = composer.changed(resolvedViewModel);
            Object viewerDismissValue = composer.rememberedValue();
            if (viewerDismissChanged || viewerDismissValue == empty) {
                viewerDismissValue = new IntentBinding(resolvedViewModel, dismissViewerAction, (byte) 1);
                composer.updateRememberedValue(viewerDismissValue);
            }
            ActionCallback onViewerDismiss = (ActionCallback) viewerDismissValue;
            boolean fieldClearedChanged = composer.changed(resolvedViewModel);
            Object fieldClearedValue = composer.rememberedValue();
            if (fieldClearedChanged || fieldClearedValue == empty) {
                fieldClearedValue = new ScreenFunctionA(resolvedViewModel, (byte) 0);
                composer.updateRememberedValue(fieldClearedValue);
            }
            SuspendFunction2 onFieldCleared = (SuspendFunction2) fieldClearedValue;
            boolean fieldCommittedChanged = composer.changed(resolvedViewModel);
            Object fieldCommittedValue = composer.rememberedValue();
            if (fieldCommittedChanged || fieldCommittedValue == empty) {
                fieldCommittedValue = new ScreenFunctionA(resolvedViewModel, (byte) 1);
                composer.updateRememberedValue(fieldCommittedValue);
            }
            SuspendFunction2 onFieldCommitted = (SuspendFunction2) fieldCommittedValue;
            boolean openCameraChanged = composer.changed(resolvedViewModel);
            Object openCameraValue = composer.rememberedValue();
            if (openCameraChanged || openCameraValue == empty) {
                // Object-style actions (OpenCameraAction, EmptyState, DismissModalAction) use the
                // same binding with their singleton instance.
                openCameraValue = new IntentBinding(resolvedViewModel, OpenCameraAction.INSTANCE, (byte) 1);
                composer.updateRememberedValue(openCameraValue);
            }
            ActionCallback onOpenCamera = (ActionCallback) openCameraValue;
            boolean emptyStateChanged = composer.changed(resolvedViewModel);
            Object emptyStateValue = composer.rememberedValue();
            if (emptyStateChanged || emptyStateValue == empty) {
                emptyStateValue = new IntentBinding(resolvedViewModel, EmptyState.INSTANCE, (byte) 1);
                composer.updateRememberedValue(emptyStateValue);
            }
            ActionCallback onEmptyState = (ActionCallback) emptyStateValue;
            boolean dismissModalChanged = composer.changed(resolvedViewModel);
            Object dismissModalValue = composer.rememberedValue();
            if (dismissModalChanged || dismissModalValue == empty) {
                dismissModalValue = new IntentBinding(resolvedViewModel, DismissModalAction.INSTANCE, (byte) 1);
                composer.updateRememberedValue(dismissModalValue);
            }
            ActionCallback onDismissModal = (ActionCallback) dismissModalValue;
            boolean fieldFocusedChanged = composer.changed(resolvedViewModel);
            Object fieldFocusedValue = composer.rememberedValue();
            if (fieldFocusedChanged || fieldFocusedValue == empty) {
                fieldFocusedValue = new ScreenFunctionA(resolvedViewModel, (byte) 2);
                composer.updateRememberedValue(fieldFocusedValue);
            }
            SuspendFunction2 onFieldFocused = (SuspendFunction2) fieldFocusedValue;
            LogbookEditAction signatureAction = LogbookEditAction.SIGNATURE;
            boolean signatureChanged = composer.changed(resolvedViewModel);
            Object signatureValue = composer.rememberedValue();
            if (signatureChanged || signatureValue == empty) {
                signatureValue = new IntentBinding(resolvedViewModel, signatureAction, (byte) 1);
                composer.updateRememberedValue(signatureValue);
            }
            ActionCallback onSignature = (ActionCallback) signatureValue;
            boolean valueChangeChanged = composer.changed(resolvedViewModel);
            Object valueChangeValue = composer.rememberedValue();
            if (valueChangeChanged || valueChangeValue == empty) {
                valueChangeValue = new ScreenCallbackA(resolvedViewModel, (byte) 1);
                composer.updateRememberedValue(valueChangeValue);
            }
            ActionCallback2 onValueChange = (ActionCallback2) valueChangeValue;
            NavResult cameraResult = (NavResult) cameraPhotos.getValue();
            // The camera-result effect is rebuilt when the collected state, the view model or the
            // entry changes. It is launched with the current result as its key, so a new result
            // value starts it again.
            boolean cameraEffectChanged = composer.changed(cameraPhotos) | composer.changedInstance(resolvedViewModel)
                    | composer.changedInstance(entry);
            Object cameraEffect = composer.rememberedValue();
            if (cameraEffectChanged || cameraEffect == empty) {
                cameraEffect = new StateCollectorLambda(resolvedViewModel, entry, cameraPhotos, null, (byte) 0);
                composer.updateRememberedValue(cameraEffect);
            }
            Effects.launched((SuspendFunction2) cameraEffect, composer, cameraResult);
            // Viewer photos and the signature image repeat the camera pattern, each with its own
            // state and its own tag (1 and 2).
            NavResult viewerResult = (NavResult) viewerPhotos.getValue();
            boolean viewerEffectChanged = composer.changed(viewerPhotos) | composer.changedInstance(resolvedViewModel)
                    | composer.changedInstance(entry);
            Object viewerEffect = composer.rememberedValue();
            if (viewerEffectChanged || viewerEffect == empty) {
                StateCollectorLambda collector = new StateCollectorLambda(resolvedViewModel, entry, viewerPhotos, null, (byte) 1);
                composer.updateRememberedValue(collector);
                viewerEffect = collector;
            }
            Effects.launched((SuspendFunction2) viewerEffect, composer, viewerResult);
            NavResult signatureResult = (NavResult) signatureImage.getValue();
            boolean signatureEffectChanged = composer.changed(signatureImage) | composer.changedInstance(resolvedViewModel)
                    | composer.changedInstance(entry);
            Object signatureEffect = composer.rememberedValue();
            if (signatureEffectChanged || signatureEffect == empty) {
                StateCollectorLambda collector = new StateCollectorLambda(resolvedViewModel, entry, signatureImage, null, (byte) 2);
                composer.updateRememberedValue(collector);
                signatureEffect = collector;
            }
            Effects.launched((SuspendFunction2) signatureEffect, composer, signatureResult);
            // The content reads the current UiState. onError is a bound reference to
            // LogbookViewModel3.onError, kept stable while the view model instance stays the same.
            UiState contentState = (UiState) uiState.getValue();
            boolean errorRefChanged = composer.changedInstance(resolvedViewModel);
            Object onErrorValue = composer.rememberedValue();
            if (errorRefChanged || onErrorValue == empty) {
                BoundMethodReference reference = new BoundMethodReference(1, resolvedViewModel, LogbookViewModel3.class,
                        "onError", "onError(Ljava/lang/Throwable;)V", 0, (byte) 8);
                composer.updateRememberedValue(reference);
                onErrorValue = reference;
            }
            // editContent gets only the callbacks its content uses. The secondary confirmation,
            // dialog dismissal, viewer and modal callbacks are consumed further down in this
            // method.
            editContent(contentState, onValueChange, onAddPhoto, onPhotoCaptured, onBack, onDialogChoice,
                    (ActionCallback2) (FunctionRef) onErrorValue, onConfirmPrimary, onPhotoSelected, onPhotosPicked,
                    onPhotoRemoved, onPhotoEdited, onRepeatChange, onFieldChanged, onSignature, onFieldFocused,
                    onFieldCleared, onFieldCommitted, composer, 8);
            // The error dialog shows while the state carries an error. Each branch opens a replace
            // group with its own key, so the dialog's remembered slots stay apart from the empty
            // branch.
            ErrorEvent error = ((UiState) uiState.getValue()).error;
            if (error != null) {
                composer.startReplaceGroup(2116131487);
                Throwable cause = error.cause;
                // Reads onClose's slot from dirtyWithDefaults (bits 10 to 12, mask 0x1c00), where
                // 2048 means changed; when the caller set 0x1000, an identity check decides
                // instead. A change rebuilds the dismiss wrapper around the new onClose.
                int closeChanged = (dirtyWithDefaults & 0x1c00) != 2048
                        && ((dirtyWithDefaults & 0x1000) == 0 || !composer.changedInstance(onClose)) ? 0 : 1;
                Object dismissErrorValue = composer.rememberedValue();
                if (closeChanged != 0 || dismissErrorValue == empty) {
                    dismissErrorValue = new ErrorHandlerLambda(onClose, null, (byte) 5);
                    composer.updateRememberedValue(dismissErrorValue);
                }
                ErrorDialogs.show(cause, null, (ComposeFunction3) dismissErrorValue, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2116277559);
                composer.endGroup(false);
            }
            // The confirmation dialogs read the whole state and get the primary, secondary and
            // dismiss callbacks. Back presses go to the same onBack binding the content uses.
            UiState dialogState = (UiState) uiState.getValue();
            currentViewModel = resolvedViewModel;
            ComponentHelpers.confirmationDialogs(dialogState, onConfirmPrimary, onConfirmSecondary, onDialogDismiss, composer, 8);
            BackHandling.handle(false, onBack, composer, 0, 1);
            // A modal shows only when state.modal is set. Ordinal 0 opens the image viewer with
            // the viewer's images and position, ordinal 1 the add-photo modal, and any other
            // ordinal throws through unexpectedBranch.
            TypeData modal = ((UiState) uiState.getValue()).modal;
            if (modal == null) {
                composer.startReplaceGroup(2116623580);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2116623581);
                int ordinal = modal.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw ClassRegistry.unexpectedBranch(495485312, composer, false);
                    }
                    composer.startReplaceGroup(-1819305880);
                    PhotoSelection selection = ((UiState) uiState.getValue()).photoPicker.selection;
                    boolean pickerLoading = ((UiState) uiState.getValue()).photoPicker.loading;
                    Throwable photoError = ((UiState) uiState.getValue()).photoError;
                    // The sheet callbacks wrap the screen-level callbacks together with the
                    // uiState holder, and are rebuilt when either one changes.
                    boolean pickedChanged = composer.changed(onPhotosPicked) | composer.changed(uiState);
                    Object pickedValue = composer.rememberedValue();
                    if (pickedChanged || pickedValue == empty) {
                        pickedValue = new SheetCallbackA(onPhotosPicked, uiState, (byte) 3);
                        composer.updateRememberedValue(pickedValue);
                    }
                    ActionCallback2 onPicked = (ActionCallback2) pickedValue;
                    boolean selectedChanged = composer.changed(onPhotoSelected) | composer.changed(uiState);
                    Object selectedValue = composer.rememberedValue();
                    if (selectedChanged || selectedValue == empty) {
                        selectedValue = new SheetFunctionA(onPhotoSelected, uiState, (byte) 2);
                        composer.updateRememberedValue(selectedValue);
                    }
                    ActionCallback onSelected = (ActionCallback) selectedValue;
                    // The modal's error handler is a reference to onAddPhotoModalError.
                    // errorTarget carries the view model out of both branches, so currentViewModel
                    // stays the resolved instance.
                    boolean modalErrorRefChanged = composer.changedInstance(currentViewModel);
                    Object modalErrorValue = composer.rememberedValue();
                    BaseViewModel errorTarget;
                    if (!modalErrorRefChanged && modalErrorValue != empty) {
                        errorTarget = currentViewModel;
                    } else {
                        BoundMethodReference reference = new BoundMethodReference(1, errorTarget = currentViewModel,
                                LogbookViewModel3.class, "onAddPhotoModalError",
                                "onAddPhotoModalError(Ljava/lang/Throwable;)V", 0, (byte) 9);
                        composer.updateRememberedValue(reference);
                        modalErrorValue = reference;
                    }
                    ActionCallback2 onModalError = (ActionCallback2) (FunctionRef) modalErrorValue;
                    boolean capturedChanged = composer.changed(onPhotoCaptured) | composer.changed(uiState);
                    Object capturedValue = composer.rememberedValue();
                    if (capturedChanged || capturedValue == empty) {
                        capturedValue = new SheetCallbackA(onPhotoCaptured, uiState, (byte) 4);
                        composer.updateRememberedValue(capturedValue);
                    }
                    ActionCallback2 onCaptured = (ActionCallback2) capturedValue;
                    boolean removedChanged = composer.changed(onPhotoRemoved) | composer.changed(uiState);
                    Object removedValue = composer.rememberedValue();
                    if (removedChanged || removedValue == empty) {
                        removedValue = new SheetFunctionA(onPhotoRemoved, uiState, (byte) 3);
                        composer.updateRememberedValue(removedValue);
                    }
                    ActionCallback onRemoved = (ActionCallback) removedValue;
                    boolean editedChanged = composer.changed(onPhotoEdited) | composer.changed(uiState);
                    Object editedValue = composer.rememberedValue();
                    if (editedChanged || editedValue == empty) {
                        editedValue = new SheetCallbackA(onPhotoEdited, uiState, (byte) 5);
                        composer.updateRememberedValue(editedValue);
                    }
                    ActionCallback2 onEdited = (ActionCallback2) editedValue;
                    currentViewModel = errorTarget;
                    // The add-photo modal gets the picker selection, its loading flag and the
                    // photo error from the state, along with the camera, empty-state and dismiss
                    // bindings remembered earlier.
                    AddPhotoModal.show(selection, pickerLoading, photoError, onOpenCamera, onEmptyState, onDismissModal,
                            onPicked, onSelected, onModalError, onCaptured, onRemoved, onEdited, composer, 8, 0, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1819830648);
                    ImageViewerModal.show(((UiState) uiState.getValue()).viewer.images,
                            ((UiState) uiState.getValue()).viewer.position, onViewerPageChange, onViewerDismiss,
                            onViewerAction, onDismissModal, composer, 0);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            // The reset lambda is passed to ScreenEffects.observe and is rebuilt only when the
            // resolved view model instance changes.
            boolean resetChanged = composer.changedInstance(currentViewModel);
            Object resetValue = composer.rememberedValue();
            if (resetChanged || resetValue == empty) {
                resetValue = new ResetLambda(currentViewModel, (byte) 20);
                composer.updateRememberedValue(resetValue);
            }
            ScreenEffects.observe(null, (ActionCallback2) resetValue, composer, 6);
            // View-model events are collected into state and launched with the latest event as
            // key. Each new event starts EventCollectorLambda again, and that lambda holds the
            // navigator.
            MutableState2 events = StateCollector.collect(currentViewModel.events(), composer);
            Object event = events.getValue();
            Effects.launched(new EventCollectorLambda(events, currentViewModel, null, navigator, (byte) 15), composer, event);
        } else {
            composer.skipToGroupEnd();
            // On skip the caller's viewModel is kept, so the restarter below captures it as
            // received.
            currentViewModel = viewModel;
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter is built with currentViewModel, which is the resolved instance when
            // the body ran, so a restart reuses it instead of repeating the default lookup. The
            // incoming changed bits are passed as they came in.
            scope.updateScope = new ScreenRestarter(navigator, currentViewModel, entry, onClose, changed, (byte) 8);
        }
    }

    /**
     * Lays out the edit form from the UI state and a full set of callbacks. Its only derived value
     * is the field states.
     */
    public static final void editContent(UiState state, ActionCallback2 onValueChange, ActionCallback onAddPhoto,
            ComposeFunction3 onPhotoCaptured, ActionCallback onBack, ActionCallback2 onDialogChoice, ActionCallback2 onError,
            ActionCallback onConfirmPrimary, SuspendFunction2 onPhotoSelected, ComposeFunction3 onPhotosPicked,
            SuspendFunction2 onPhotoRemoved, ComposeFunction3 onPhotoEdited, ActionCallback2 onRepeatChange,
            SuspendFunction2 onFieldChanged, ActionCallback onSignature, SuspendFunction2 onFieldFocused,
            SuspendFunction2 onFieldCleared, SuspendFunction2 onFieldCommitted, UiComposer composer, int changed) {
        // Every parameter is null-checked up front, so a missing argument fails with a
        // NullPointerException before the restart group opens.
        state.getClass();
        onValueChange.getClass();
        onAddPhoto.getClass();
        onPhotoCaptured.getClass();
        onBack.getClass();
        onDialogChoice.getClass();
        onError.getClass();
        onConfirmPrimary.getClass();
        onPhotoSelected.getClass();
        onPhotosPicked.getClass();
        onPhotoRemoved.getClass();
        onPhotoEdited.getClass();
        onRepeatChange.getClass();
        onFieldChanged.getClass();
        onSignature.getClass();
        onFieldFocused.getClass();
        onFieldCleared.getClass();
        onFieldCommitted.getClass();
        composer.startRestartGroup(807272760);
        // Eighteen parameters need more than one int. The first ten slots, with the caller's bits,
        // build up through dirtyStart, dirtyChoice and dirtyError into dirtyLow. The last eight
        // start a fresh int, dirtyHigh, at the 2 and 4 codes, and the caller's changed bits do not
        // apply to them.
        int dirtyStart = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onValueChange) ? 32 : 16)
                | (composer.changedInstance(onAddPhoto) ? 256 : 128) | (composer.changedInstance(onPhotoCaptured) ? 2048 : 1024)
                | (composer.changedInstance(onBack) ? 16384 : 8192);
        int dirtyChoice = dirtyStart | (composer.changedInstance(onDialogChoice) ? 131072 : 65536);
        int dirtyError = dirtyChoice | (composer.changedInstance(onError) ? 1048576 : 524288);
        int dirtyLow = dirtyError | (composer.changedInstance(onConfirmPrimary) ? 8388608 : 4194304)
                | (composer.changedInstance(onPhotoSelected) ? 67108864 : 33554432)
                | (composer.changedInstance(onPhotosPicked) ? 536870912 : 268435456);
        int dirtyHigh = (composer.changedInstance(onPhotoRemoved) ? 4 : 2) | (composer.changedInstance(onPhotoEdited) ? 32 : 16)
                | (composer.changedInstance(onRepeatChange) ? 256 : 128) | (composer.changedInstance(onFieldChanged) ? 2048 : 1024)
                | (composer.changedInstance(onSignature) ? 16384 : 8192) | (composer.changedInstance(onFieldFocused) ? 131072 : 65536)
                | (composer.changedInstance(onFieldCleared) ? 1048576 : 524288)
                | (composer.changedInstance(onFieldCommitted) ? 8388608 : 4194304);
        // The body runs if either int differs from its all-unchanged pattern. 306783378 is
        // 0x12492492 for ten slots, and 4793490 is 0x492492 for eight.
        if (composer.shouldExecute(dirtyLow & 1, (dirtyLow & 0x12492493) != 306783378 || (dirtyHigh & 0x492493) != 4793490)) {
            // Field states are built from state.form.fields and handed to the scaffold content
            // along with the state.
            FieldListState fieldStates = FieldStateFactory.rememberFieldStates(state.form.fields, composer, 0);
            // The scaffold takes the header from state, the root test tag and 16-unit padding on
            // three sides. Its content lambda captures state, fieldStates and all seventeen
            // callbacks.
            ScreenScaffold.show(null, null, 0L, null, null, state.header, "LogbookEditScreenTestTags.Root", null, null,
                    Paddings.padding(ModifierCompanion.INSTANCE, 16.0F, 16.0F, 16.0F, 0.0F, 8), false, null,
                    Alignments.CONTENT_ALIGNMENT,
                    ComposableLambdas.rememberLambda(1816237930,
                    new TwoArgContent(state, onAddPhoto, onConfirmPrimary, fieldStates, onValueChange, onPhotoCaptured, onError,
                            onFieldCleared, onFieldCommitted, onPhotoSelected, onPhotosPicked, onPhotoRemoved, onPhotoEdited,
                            onSignature, onFieldFocused, onRepeatChange, onFieldChanged, onDialogChoice, onBack),
                    composer), composer, 1572864, 27648, 7583);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps every argument and the incoming changed bits. dirtyHigh is not
            // kept, so a restart computes it again.
            scope.updateScope = new ContentRestarter(state, onValueChange, onAddPhoto, onPhotoCaptured, onBack, onDialogChoice,
                    onError, onConfirmPrimary, onPhotoSelected, onPhotosPicked, onPhotoRemoved, onPhotoEdited, onRepeatChange,
                    onFieldChanged, onSignature, onFieldFocused, onFieldCleared, onFieldCommitted, changed);
        }
    }

    /**
     * Shows the form fields in a weighted lazy column and gives each field a focus requester. It
     * scrolls toward a requested field and rebuilds the item builder whenever an input it captures
     * changes.
     */
    public static final void fieldsList(ModifierScope scope, List fieldDefinitions, List fieldValues,
            FieldListState fieldStates, FieldOptions options, Map valuesByKey, String focusKey, boolean scrollRequested,
            ActionCallback2 onValueChange, SuspendFunction2 onFieldChanged, ActionCallback2 onToggle, SuspendFunction2 onSelect,
            SuspendFunction2 onMultiSelect, ActionCallback2 onAddPhoto, SuspendFunction2 onRemovePhoto,
            ActionCallback2 onOpenPhoto, ComposeFunction3 onPhotoEvent, ActionCallback onScrolled, SuspendFunction2 onFocus,
            ActionCallback2 onSignature, SuspendFunction2 onClear, UiComposer composer, int changed) {
        composer.startRestartGroup(1045861058);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // For the list, map and options parameters a second caller bit (0x40, 0x200, 0x8000,
            // 0x40000) selects identity comparison instead of equality.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(fieldDefinitions) : composer.changedInstance(fieldDefinitions))
                    ? 32 : 16;
        }
        // The flagNNN locals hold the unchanged codes for reuse in dirtyCallbacks, whose slots sit
        // at the same bit positions as in dirty.
        int flag128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(fieldValues) : composer.changedInstance(fieldValues)) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(fieldStates) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= ((changed & 0x8000) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 16384 : 8192;
        }
        int flag65536 = 65536;
        if ((0x30000 & changed) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? composer.changed(valuesByKey) : composer.changedInstance(valuesByKey))
                    ? 131072 : 65536;
        }
        int flag524288 = 524288;
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(focusKey) ? 1048576 : 524288;
        }
        int flag4194304 = 4194304;
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedBoolean(scrollRequested) ? 8388608 : 4194304;
        }
        int flag33554432 = 33554432;
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 67108864 : 33554432;
        }
        int flag268435456 = 268435456;
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onFieldChanged) ? 536870912 : 268435456;
        }
        // The next ten callbacks fill a second int that starts again at the 2 and 4 codes and
        // ignores the caller's bits. onClear gets a third int of its own.
        int dirtyCallbacks = (composer.changedInstance(onToggle) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16)
                | (composer.changedInstance(onMultiSelect) ? 256 : flag128)
                | (composer.changedInstance(onAddPhoto) ? 2048 : flag1024)
                | (composer.changedInstance(onRemovePhoto) ? 16384 : flag8192)
                | (composer.changedInstance(onOpenPhoto) ? 131072 : flag65536)
                | (composer.changedInstance(onPhotoEvent) ? 1048576 : flag524288)
                | (composer.changedInstance(onScrolled) ? 8388608 : flag4194304)
                | (composer.changedInstance(onFocus) ? 67108864 : flag33554432)
                | (composer.changedInstance(onSignature) ? 536870912 : flag268435456);
        int dirtyLast;
        if (composer.changedInstance(onClear)) {
            dirtyLast = 4;
        } else {
            dirtyLast = 2;
        }
        boolean always = true;
        // The body runs when any of the three ints is off its all-unchanged pattern, or when a run
        // is forced. For dirtyLast, 4 & 3 is 0, so a changed onClear alone is enough.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x12492493) != 306783378
                || (dirtyLast & 3) != 2)) {
            // The focus handle is read from the composition and passed to both the scroll effect
            // and the list content.
            FocusHandle focus = (FocusHandle) composer.consume(CompositionLocals.LOCAL_FOCUS);
            int statesBits = dirty & 0x1c00;
            int statesChanged = statesBits == 2048 ? 1 : 0;
            Object requestersValue = composer.rememberedValue();
            ComposerSentinel empty = ComposerCompat.EMPTY;
            // One requester per field, rebuilt when the field states change
            if (statesChanged != 0 || requestersValue == empty) {
                // Example: three fields yield a list of three new FieldRequester objects. The list
                // is kept until fieldStates is reported changed, so its size matches
                // fieldStates.fields as of that moment.
                int size = fieldStates.fields.size();
                ArrayList created = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    created.add(new FieldRequester());
                }
                composer.updateRememberedValue(created);
                requestersValue = created;
            }
            List requesters = (List) requestersValue;
            ListScrollState listState = ListStates.remember(0, 3, composer);
            // scrollRequested is also the launch key, so flipping it starts the scroll effect
            // again. The effect is rebuilt when scrollRequested, focusKey, the focus handle,
            // fieldStates, the list state or onScrolled is reported changed.
            Boolean scrollKey = scrollRequested;
            boolean scrollChanged = (dirty & 0x1c00000) == 8388608 | (dirty & 0x380000) == 1048576
                    | composer.changedInstance(focus) | statesBits == 2048 | composer.changed(listState)
                    | (dirtyCallbacks & 0x1c00000) == 8388608;
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new ScrollToFieldEffect(scrollRequested, focusKey, focus, fieldStates, listState, onScrolled, null);
                composer.updateRememberedValue(scrollEffect);
            }
            Effects.launched((SuspendFunction2) scrollEffect, composer, scrollKey);
            // target is a mutable state created once with null and never re-keyed. The same state
            // object is held by the effect below, which is launched with target's current value as
            // key, and by the list content, so a new value starts that effect again.
            Object targetValue = composer.rememberedValue();
            if (targetValue == empty) {
                targetValue = States.mutable(null);
                composer.updateRememberedValue(targetValue);
            }
            MutableState2 target = (MutableState2) targetValue;
            Object targetKey = target.getValue();
            boolean targetChanged = statesBits == 2048 | composer.changed(listState);
            Object targetEffect = composer.rememberedValue();
            if (targetChanged || targetEffect == empty) {
                ScreenContentLambda effect = new ScreenContentLambda(target, fieldStates, listState, null, (byte) 7);
                composer.updateRememberedValue(effect);
                targetEffect = effect;
            }
            Effects.launched((SuspendFunction2) targetEffect, composer, targetKey);
            // The list is weighted within the scope, fills the width, adds 8 units of spacing and
            // carries the FieldsListView test tag.
            FieldSchema listModifier = androidx.compose.ui.platform.a.a(ModifierScope.weight(scope,
                    Paddings.padding(androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 8.0F,
                            0.0F, 0.0F, 13)),
                    "LogbookEditScreenTestTags.FieldsListView");
            PaddingSpec contentPadding = Paddings.paddingValues(0.0F, 8.0F, 0.0F, 0.0F, 13);
            // Each term tests one captured input, and the masks locate that parameter's slot:
            // (dirty & 0x70) == 32 means fieldDefinitions changed, and (dirtyCallbacks & 0xe) == 4
            // means onToggle changed. Where a caller bit selects identity, changedInstance
            // decides. The non-short-circuit | makes every comparison run on each pass, so
            // composer calls keep the same order.
            boolean contentChanged = statesBits == 2048
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(fieldDefinitions))
                    | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changedInstance(fieldValues))
                    | composer.changedInstance(requesters)
                    | (dirty & 0xe000000) == 67108864 | composer.changedInstance(focus) | (dirtyCallbacks & 0xe000000) == 67108864
                    | (dirty & 0x70000000) == 536870912 | (dirtyCallbacks & 0xe) == 4 | (dirtyCallbacks & 0x1c00) == 2048
                    | (dirtyCallbacks & 0xe000) == 16384 | (dirtyCallbacks & 0x70000) == 131072
                    | (dirtyCallbacks & 0x380000) == 1048576
                    | (dirty & 0xe) == 4 | (dirtyCallbacks & 0x70000000) == 536870912 | (dirtyLast & 0xe) == 4
                    | ((dirty & 0x70000) == 131072 || (dirty & 0x40000) != 0 && composer.changedInstance(valuesByKey))
                    | (dirtyCallbacks & 0x70) == 32
                    | (dirtyCallbacks & 0x380) == 256
                    | ((dirty & 0xe000) != 16384 && ((dirty & 0x8000) == 0 || !composer.changedInstance(options)) ? false
                            : always);
            Object contentValue = composer.rememberedValue();
            if (contentChanged || contentValue == empty) {
                FieldsListContent content = new FieldsListContent(fieldStates, fieldDefinitions, fieldValues, requesters,
                        onValueChange, focus, onFocus, onFieldChanged, onToggle, onAddPhoto, onRemovePhoto, onOpenPhoto,
                        onPhotoEvent, scope, onSignature, onClear, valuesByKey, target, onSelect, onMultiSelect, options);
                composer.updateRememberedValue(content);
                contentValue = content;
            }
            // The remembered item builder goes to a lazy column together with the weighted
            // modifier, the shared list state and the content padding.
            LazyLists.column(listModifier, listState, contentPadding, null, null, null, false, null,
                    (ActionCallback2) contentValue, composer, 384, 504);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new FieldsListRestarter(scope, fieldDefinitions, fieldValues, fieldStates, options,
                    valuesByKey, focusKey, scrollRequested, onValueChange, onFieldChanged, onToggle, onSelect, onMultiSelect,
                    onAddPhoto, onRemovePhoto, onOpenPhoto, onPhotoEvent, onScrolled, onFocus, onSignature, onClear, changed);
        }
    }

    /**
     * Shows a full-size column with a text resource above an outlined, full-width button that
     * calls onAction.
     */
    public static final void noticeWithButton(ActionCallback onAction, UiComposer composer, int changed) {
        onAction.getClass();
        composer.startRestartGroup(-473246051);
        // onAction is the only parameter, so the decision rests on its slot and bit 0. (dirty & 3)
        // != 2 runs the body when a run is forced or the unchanged code is missing.
        int dirty = changed | (composer.changedInstance(onAction) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
            MeasurePolicyRef policy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composer, 0);
            // The compound key hash and the current locals are captured before the node is
            // emitted, so they can be written onto it.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            FieldSchema columnModifier = ModifierMaterializer.materialize(composer, fillMaxSize);
            UiNodeFactory.COMPANION.getClass();
            // Emit the column layout node
            composer.startReusableNode();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused and the setters below update it.
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            // The setters run after the node is created or reused and before the children. The
            // text and button are emitted inside this node, and endGroup(true) closes it.
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, columnModifier);
            ScopedTexts.resourceText(ModifierScope.INSTANCE, 2131755598, null, null, composer, 6, 6);
            FieldSchema buttonModifier = Paddings.paddingSymmetric(androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE,
                    1.0F), 0.0F, 8.0F, 1);
            Style shape = StyleFactory.rounded(8.0F);
            PaddingSpec contentPadding = ButtonStyles.CONTENT_PADDING;
            // dirty & 0xe passes onAction's slot through unchanged, because it is the first
            // parameter in both calls.
            ComponentHelpers.button(onAction, buttonModifier, false, shape,
                    ButtonStyles.colors(Palette.SURFACE, 0L, 0L, 0L, composer, 14), null,
                    Borders.stroke(1.0F, BrandColors.OUTLINE), null, ButtonContents.ACTION_LABEL, composer,
                    dirty & 0xe | 0x30180030, 420);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new NoticeRestarter(onAction, changed, (byte) 4);
        }
    }

    /**
     * The argument order differs from the wrapped button: changed and onClick come first, modifier
     * and enabled last.
     */
    public static final void smallButton(int changed, ActionCallback onClick, UiComposer composer, FieldSchema modifier,
            boolean enabled) {
        onClick.getClass();
        composer.startRestartGroup(1711636459);
        // The slots follow modifier, enabled, onClick instead of declaration order: modifier in
        // bits 1 to 3, enabled in 4 to 6, onClick in 7 to 9.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changedBoolean(enabled) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 covers bit 0 and the three slots; 146 (0x92) means all three are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            PaddingSpec padding = new PaddingSpec(8.0F, 4.0F, 8.0F, 4.0F);
            Style shape = StyleFactory.rounded(8.0F);
            // Remaps the slots to the button's order. dirty >> 6 & 0xe moves onClick down to the
            // first slot, shifted & 0x70 moves modifier to the second, and shifted & 0x380 moves
            // enabled to the third. Example: a changed onClick gives 256, which becomes 4; a
            // changed modifier gives 4, which becomes 32.
            int shifted = dirty << 3;
            ComponentHelpers.button(onClick, modifier, enabled, shape, null, null, null, padding, ButtonContents.COMPACT_LABEL,
                    composer, dirty >> 6 & 0xe | 0x30c00000 | shifted & 0x70 | shifted & 0x380, 368);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SmallButtonRestarter(modifier, enabled, onClick, changed, (byte) 0);
        }
    }

    /**
     * Builds exactly targetSize bytes by removing buffers from the head of the queue in order. A
     * first buffer longer than targetSize makes remaining negative, so the loop is skipped and a
     * truncated copy is returned. If the queue runs out before remaining reaches zero,
     * ArrayDeque.remove throws NoSuchElementException.
     */
    public static byte[] joinBuffers(ArrayDeque buffers, int targetSize) {
        // If no buffers available, return empty array
        if (buffers.isEmpty()) {
            return new byte[0];
        }

        // Get first buffer from queue
        byte[] result = (byte[]) buffers.remove();

        // If first buffer exactly matches target size, return it directly
        if (result.length == targetSize) {
            // Returned as is and not copied, so the caller gets the array that was in the queue.
            return result;
        }

        // Calculate remaining bytes needed to fill output
        int remaining = targetSize - result.length;

        // Create output array with exact target size
        byte[] output = Arrays.copyOf(result, targetSize);

        // Keep copying buffers until we have enough bytes
        while (remaining > 0) {
            // Get next buffer
            byte[] buffer = (byte[]) buffers.remove();

            // Calculate how many bytes we can copy from this buffer
            int bufferOffset = targetSize - remaining;  // Where to start copying in output
            // Example: buffers of 3 and 4 bytes with targetSize 5. The output starts as the 3
            // bytes padded to 5, so remaining is 2. The second buffer is copied at offset 3 for
            // min(2, 4) = 2 bytes, remaining becomes 0, and that buffer's last 2 bytes are not
            // returned to the queue.
            int bytesToCopy = Math.min(remaining, buffer.length);

            // Copy bytes from buffer to output
            System.arraycopy(buffer, 0, output, bufferOffset, bytesToCopy);

            // Update remaining bytes needed
            remaining -= bytesToCopy;
        }

        // A zero-length buffer copies nothing and leaves remaining unchanged, so the loop simply
        // takes the next one.
        return output;
    }

    // Writes two hex characters per byte of value, from byte index "from" down to "to"
    public static final void writeHex(long value, byte[] out, int offset, int from, int to) {
        // Byte indices count from the most significant end. from is the first byte written and to
        // is one past the last, so shift runs from 7 - from down to 8 - to as a position from the
        // least significant end. Example: from 6 and to 8 give shift 1 then 0, writing four
        // characters. When to <= from, nothing is written.
        int shift = 7 - from;
        int last = 8 - to;
        if (last <= shift) {
            while (true) {
                // shift << 3 turns the byte position into a bit count, so the masked result is
                // that single byte.
                int octet = (int) (value >> (shift << 3) & 0xffL);
                // Each table entry packs both output characters into one int: bits 8 to 15 hold
                // the first character and bits 0 to 7 the second.
                int hex = HexDigits.TABLE[octet];
                int next = offset + 1;
                out[offset] = (byte) (hex >> 8);
                // out must have room for 2 * (to - from) bytes from the starting offset. Only the
                // array's own bounds check applies.
                offset += 2;
                out[next] = (byte) hex;
                if (shift == last) {
                    return;
                }
                shift--;
            }
        }
    }

    /**
     * Never returns normally: it throws IllegalArgumentException naming the expected text, the
     * index and the character found there. index must be a valid position in input; otherwise
     * charAt throws StringIndexOutOfBoundsException first.
     */
    public static final void throwUnexpectedChar(String input, int index, String expected) {
        throw new IllegalArgumentException("Expected " + expected + " at index " + index + ", but was '" + input.charAt(index) + '\'');
    }
}
