/*
 * Compose screens for sending pending logbook entries. SendEntriesScreen resolves the
 * ResultChannel view model from the current store owner and collects its UI state. From that state
 * it renders PendingEntriesList, shows SendingDialog whenever the state carries sending info, and
 * runs a remembered effect keyed on the error message. Click callbacks are remembered bound method
 * references into the view model, rebuilt only when the view model instance changes. Each
 * composable computes dirty bits from its arguments, skips its body when nothing changed, and
 * registers an updater so the scope can restart with the same arguments. The last three helpers
 * look up, remove and add elements of a keyed execution context.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

public abstract class LogbookEntrySendingScreens {
    /**
     * Both lambda wrappers are created once, when the class loads, with the fixed keys -1773146567
     * and 807605031, and every caller shares them.
     */
    public static final ComposableFunction emptyStateLambda;
    public static final ComposableFunction errorStateLambda;

    static {
        ComposeLambda emptyState = new ComposeLambda((byte) 6);
        emptyStateLambda = new ComposableFunction(-1773146567, false, emptyState);
        StyleSeed style = new StyleSeed((byte) 8);
        errorStateLambda = new ComposableFunction(807605031, false, style);
    }

    /**
     * The view model comes from the caller's channel on a skipped or defaults-skipped pass;
     * otherwise it is resolved from LocalStoreOwner. The resolved instance is what the updater
     * captures for later restarts.
     */
    public static final void SendEntriesScreen(ComposeInvokable content, ScreenState state, AuthActions actions, ResultChannel channel, Composer composer, int changed) {
        content.getClass();
        composer.startRestartGroup(1693450285);
        // Each parameter has its own bit slot: content is 4 when changed and 2 when not, state 32
        // or 16, actions 256 or 128. The channel slot is always marked with 0x400 because that
        // argument is filled in as a default.
        int dirty = changed | (composer.changed(content) ? 4 : 2) | (composer.changedInstance(state) ? 32 : 16) | (composer.changedInstance(actions) ? 256 : 128) | 0x400;
        boolean flag = true;
        ResultChannel viewModel;
        // The body runs if bit 0 is set or if any masked slot differs from 1170 (2 + 16 + 128 +
        // 1024), the pattern in which every argument reports unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            int dirtyDefaults;
            // When the caller's changed has bit 0 set and the composer is not skipping, the
            // defaults block is skipped and the channel that was passed in is reused instead of
            // being resolved again.
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                // Clearing 0x1c00 drops the channel slot, so the later shifts and masks only carry
                // the content, state and actions bits.
                dirtyDefaults = dirty & ~0x1c00;
                viewModel = channel;
            } else {
                StoreOwner owner = LocalStoreOwner.current(composer);
                // Without a store owner the error is reported and the method returns at once, with
                // no further groups handled.
                if (owner == null) {
                    CoroutineErrors.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactoryProvider.provide(DebugFlags2.factoryOf(owner), composer);
                CreationExtras extras = DebugFlags2.extrasOf(owner);
                viewModel = (ResultChannel) ViewModelResolver.resolve(ViewModelClassRef.of(ResultChannel.class), owner, factory, extras, composer);
                dirtyDefaults = dirty & ~0x1c00;
            }
            composer.endDefaults();
            // Later branches read through uiState.getValue() each time rather than keeping one
            // snapshot, so they see the holder's current value.
            StateFlowHolder uiState = StateCollector.collectAsState(viewModel.flow, composer, 0, 7);
            List items = ((UiState) uiState.getValue()).items;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object sendClick = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerSentinels.Empty;
            // The remembered send callback is built on the first composition (the slot holds the
            // Empty sentinel) and rebuilt whenever a different view model instance arrives.
            if (viewModelChanged || sendClick == emptyMarker) {
                sendClick = new BoundMethodReference(0, viewModel, ResultChannel.class, "onSendEntriesClick", "onSendEntriesClick()V", 0, (byte) 11);
                composer.updateRememberedValue(sendClick);
            }
            Callback onSendEntries = (Callback) (ShowHintErrorRef) sendClick;
            // Shifting by 3 moves each slot to where the child expects it. Example: state changed,
            // 32 << 3 = 256, is PendingEntriesList's state-changed bit, and actions 256 << 3 =
            // 2048 is its actions-changed bit.
            int listDirty = dirtyDefaults << 3;
            // Only the actions slot (0xc00) and bit 0x1000 survive for SendingDialog; its info and
            // callback slots stay 0, so the dialog compares those arguments itself.
            int dialogDirty = listDirty & 0x1c00;
            // Masking with 0x1f80 zeroes the items and callback slots, so PendingEntriesList
            // checks those two arguments on its own.
            PendingEntriesList(items, onSendEntries, state, actions, composer, listDirty & 0x1f80);
            SendingInfo sending = ((UiState) uiState.getValue()).sending;
            if (sending == null) {
                // The two branches open different replace-group keys (892173937 and 892173938), so
                // the slots for the dialog are kept apart from the empty branch.
                composer.startReplaceGroup(892173937);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(892173938);
                boolean cancelChanged = composer.changedInstance(viewModel);
                Object cancelClick = composer.rememberedValue();
                // The cancel and close callbacks follow the same rule as the send callback: they
                // are rebuilt only on the first composition or when the view model instance
                // changes.
                if (cancelChanged || cancelClick == emptyMarker) {
                    cancelClick = new BoundMethodReference(0, viewModel, ResultChannel.class, "onCancelEntriesSending", "onCancelEntriesSending()V", 0, (byte) 12);
                    composer.updateRememberedValue(cancelClick);
                }
                Callback onCancel = (Callback) (ShowHintErrorRef) cancelClick;
                boolean closeChanged = composer.changedInstance(viewModel);
                Object closeClick = composer.rememberedValue();
                if (closeChanged || closeClick == emptyMarker) {
                    BoundMethodReference closeReference = new BoundMethodReference(0, viewModel, ResultChannel.class, "onCloseSendingDialogAfterFinish",
                            "onCloseSendingDialogAfterFinish()V", 0, (byte) 13);
                    composer.updateRememberedValue(closeReference);
                    closeClick = closeReference;
                }
                SendingDialog(sending, onCancel, (Callback) (ShowHintErrorRef) closeClick, actions, composer, dialogDirty);
                composer.endGroup(false);
            }
            String errorMessage;
            // The message is "" when the state has no error; otherwise it is a fixed string
            // resource, so the wording does not depend on which Throwable occurred.
            if (((UiState) uiState.getValue()).error == null) {
                composer.startReplaceGroup(892517137);
                composer.endGroup(false);
                errorMessage = "";
            } else {
                composer.startReplaceGroup(892539645);
                Throwable error = ((UiState) uiState.getValue()).error;
                errorMessage = Resources2.stringResource(2131755509, composer);
                composer.endGroup(false);
            }
            Throwable error = ((UiState) uiState.getValue()).error;
            // The effect block is rebuilt when the state holder changes, when the content slot
            // reports changed ((dirtyDefaults & 0xe) == 4), when the message text changes, or when
            // the view model instance changes.
            boolean effectChanged = composer.changed(uiState) | ((dirtyDefaults & 0xe) != 4 ? false : flag) | composer.changed(errorMessage) | composer.changedInstance(viewModel);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == emptyMarker) {
                // The block captures the content, the message, the view model and the state
                // holder, and it is handed to EffectRunner.runEffect together with the current
                // error.
                TokenSyncLambda effectBlock = new TokenSyncLambda(content, errorMessage, viewModel, uiState, null, (byte) 0);
                composer.updateRememberedValue(effectBlock);
                effect = effectBlock;
            }
            EffectRunner.runEffect((TwoArgContent) effect, composer, error);
        } else {
            // On a skipped pass the caller's channel is kept, so the restart updater below still
            // has a view model to pass back.
            composer.skipToGroupEnd();
            viewModel = channel;
        }
        ScopeUpdater scope = composer.endRestartGroup();
        // A null scope means there is nothing to restart; otherwise the updater keeps the original
        // changed flags so a restart replays the same arguments.
        if (scope != null) {
            scope.updater = new UpdateScopeLambda(content, state, actions, viewModel, changed, (byte) 13);
        }
    }

    public static final void PendingEntriesList(List items, Callback callback, ScreenState state, AuthActions actions, Composer composer, int changed) {
        callback.getClass();
        composer.startRestartGroup(-325848466);
        int dirty;
        // Each slot keeps the caller's bits when they are already set; only a zero slot compares
        // its argument. For items, bit 8 chooses changedInstance over changed. Example: with
        // changed = 0, a changed list gives 4 and an unchanged one gives 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(callback) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(state) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(actions) ? 2048 : 1024;
        }
        // The same 0x493 mask as the parent applies, and 1170 again means that all four argument
        // slots report unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Scaffold receives the root test tag string, a 16 dp padding modifier and a content
            // lambda keyed -1640845828 that captures items, state, callback and actions.
            ScaffoldHost.Scaffold(null, null, 0L, null, null, false, "PendingLogbookEntryListScreenTestTags.Root", null, null,
                    PaddingModifiers.all(ModifierCompanion.Default, 16.0F), false, null, null, ComposableLambdas.composableLambda(-1640845828, new ScreenContentFunction(items, state, callback, actions, (byte) 5), composer),
                    composer, 806879232, 24576, 15807);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new ScreenUpdater(items, callback, state, actions, changed, (byte) 11);
        }
    }

    public static final void SendingDialog(SendingInfo info, Callback onCancel, Callback onClose, AuthActions actions, Composer composer, int changed) {
        // Calling getClass throws a NullPointerException right away if a required argument is
        // null.
        info.getClass();
        onCancel.getClass();
        onClose.getClass();
        composer.startRestartGroup(-659950180);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(info) : composer.changedInstance(info)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCancel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClose) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(actions) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            int index = info.index;
            boolean over;
            // over is true only when index is strictly greater than limit.
            if (index > info.limit) {
                over = true;
            } else {
                over = false;
            }
            // Example: with index 5, offset 1 and total 10, row = 5 - 1 - 1 = 3 and remaining = 10
            // - 3 = 7.
            int row = index - 1 - info.offset;
            int remaining = info.total - row;
            Modifier2 tag = androidx.compose.ui.platform.a.a(ModifierCompanion.Default, "PendingLogbookEntryListScreenTestTags.SendDialogRoot");
            long background = ColorPalette.dialogSurface;
            Object dismissRequest = composer.rememberedValue();
            // The dismiss callback has no keys, so it is created on the first composition only and
            // reused after that.
            if (dismissRequest == ComposerSentinels.Empty) {
                dismissRequest = new SerializerArgs((byte) 3);
                composer.updateRememberedValue(dismissRequest);
            }
            // The dialog body receives over, remaining and both callbacks plus actions; the second
            // lambda receives over, row and info. The background comes from
            // ColorPalette.dialogSurface.
            AlertDialogs.AlertDialog((Callback) dismissRequest, ComposableLambdas.composableLambda(-1011431452, new DialogContent(over, remaining, onClose, actions, onCancel), composer), tag, null, null,
                    ComposableLambdas.composableLambda(1444256361, new ProgressContent(over, row, info), composer), null, background, 0L, 0L, 0L, null, composer, 1573302, 384, 11960);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new ScreenUpdater(info, onCancel, onClose, actions, changed, (byte) 10);
        }
    }

    public static final void SendingProgressSummary(int sentCount, int pendingCount, Composer composer, int changed) {
        composer.startRestartGroup(921556729);
        int dirty = changed | (composer.changed(sentCount) ? 4 : 2) | (composer.changed(pendingCount) ? 32 : 16);
        // The mask 0x13 covers bit 0 and both argument slots; 18 (2 + 16) means both counts are
        // unchanged, and only then is the body skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion base = ModifierCompanion.Default;
            Modifier2 fill = androidx.compose.foundation.layout.b.d(base, 1.0F);
            Alignment topStart = FieldStateFormatter.topStart;
            MeasurePolicy policy = BoxLayouts.box(Alignments.Default, topStart, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalScope();
            Modifier2 materialized = ModifierUtils.materialize(composer, fill);
            ComposeUi.Constructor.getClass();
            composer.startNode();
            // On the first composition a new layout node is created; on later passes the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            // The node's setters run before NodeUpdater.init and the modifier is set after it, so
            // this order should stay as it is.
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_21, composer, policy);
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_20, composer, localMap);
            Integer integer = hashCode;
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_22, composer, integer);
            NodeUpdater.init(composer);
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_19, composer, materialized);
            String title = Resources2.stringResource(2131755620, composer);
            long textColor;
            TextStyleConfig titleStyle;
            // The title's text color is stored in textColor and reused for both body lines, so all
            // three lines share one color and text size 13.
            titleStyle = new TextStyleConfig(textColor = ColorPalette.primaryText, LanguageDropdownComposables.packInt(13), null, null, 0L, 0, 0L, null, 16777212);
            TextLabel.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131070);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.b.e(base, 4.0F));
            long bodyColor;
            // sentCount is passed as the format argument of the first body string, and
            // pendingCount as the argument of the second.
            TextLabel.text(Resources2.stringResource(2131755622, new Object[]{sentCount}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(bodyColor = textColor, LanguageDropdownComposables.packInt(13), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.b.e(base, 4.0F));
            TextLabel.text(Resources2.stringResource(2131755621, new Object[]{pendingCount}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(bodyColor, LanguageDropdownComposables.packInt(13), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
            // endGroup(true) closes the node group opened by startNode, so every branch that opens
            // the node has to reach it.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new SendingProgressUpdater(sentCount, pendingCount, changed, (byte) 0);
        }
    }

    public static final void SendingResultSummary(int sentCount, int failedCount, int totalCount, Composer composer, int changed) {
        composer.startRestartGroup(1792957686);
        int dirty = changed | (composer.changed(sentCount) ? 4 : 2) | (composer.changed(failedCount) ? 32 : 16) | (composer.changed(totalCount) ? 256 : 128);
        // The mask 0x93 covers bit 0 and three argument slots; 146 (2 + 16 + 128) means all three
        // counts are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion base = ModifierCompanion.Default;
            Modifier2 fill = androidx.compose.foundation.layout.b.d(base, 1.0F);
            Alignment topStart = FieldStateFormatter.topStart;
            MeasurePolicy policy = BoxLayouts.box(Alignments.Default, topStart, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalScope();
            Modifier2 materialized = ModifierUtils.materialize(composer, fill);
            ComposeUi.Constructor.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_21, composer, policy);
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_20, composer, localMap);
            Integer integer = hashCode;
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_22, composer, integer);
            NodeUpdater.init(composer);
            NodeUpdater.set(CameraCompatHelper.CAMERA_FLAG_19, composer, materialized);
            long textColor;
            TextLabel.text(Resources2.stringResource(2131755623, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(textColor = ColorPalette.primaryText, LanguageDropdownComposables.packInt(13), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.b.e(base, 8.0F));
            // A progress bar separates the title from the counts, with 8 dp spacers on either side
            // and 4 dp between the two count lines.
            ProgressIndicators.LinearProgress(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.b.e(base, 8.0F));
            long bodyColor;
            // sentCount and failedCount fill the first formatted line, and totalCount fills the
            // next one.
            TextLabel.text(Resources2.stringResource(2131755618, new Object[]{sentCount, failedCount}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, new TextStyleConfig(bodyColor = textColor, LanguageDropdownComposables.packInt(13), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.b.e(base, 4.0F));
            TextLabel.text(Resources2.stringResource(2131755619, new Object[]{totalCount}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(bodyColor, LanguageDropdownComposables.packInt(13), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new SendingResultUpdater(sentCount, failedCount, totalCount, changed);
        }
    }

    public static ContextElement getElementIfKey(ContextElement element, ContextKey key) {
        key.getClass();
        // Returns the element only when its own key equals the requested key, and null for any
        // other key.
        if (Equality.equal(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    public static ExecutionContext minusKey(ContextElement element, ContextKey key) {
        key.getClass();
        // Removing the element's own key leaves the empty context; removing any other key returns
        // the element unchanged.
        return Equality.equal(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    public static ExecutionContext plus(ContextElement element, ExecutionContext context) {
        context.getClass();
        // Adding an element to the empty context yields the element itself; any other context is
        // folded with the element as the starting value.
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (ExecutionContext) context.fold(new ComposeLambda((byte) 23), element);
    }
}
