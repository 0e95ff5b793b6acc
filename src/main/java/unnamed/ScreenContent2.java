/*
 * Three-argument content that emits one layout node with a column measure policy and a semantics
 * modifier, then composes TimerPanel.content and an InsetSpacer inside it. Remembered objects are
 * rebuilt only when their keys change: the TitleAction on the looked-up string, the
 * NavigationCallbacks on five of the captured fields. The node is opened with startNode and closed
 * by end(true), so the child emissions in between belong to it.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class ScreenContent2 implements ComposeInvokable {

    public final long startTime;
    public final MutableState currentTimeState;
    public final CoroutineScope callbacks;
    public final PagerController config;
    public final Theme theme;
    public final NavigatorHolder navigator$delegate;
    public final ResourcesHolder resources$delegate;
    public final ColorsHolder colors$delegate;
    public final UiStateHolder uiState$delegate;

    public ScreenContent2(long startTime, MutableState currentTimeState, CoroutineScope callbacks, PagerController config, Theme theme, NavigatorHolder navigator$delegate, ResourcesHolder resources$delegate, ColorsHolder colors$delegate, UiStateHolder uiState$delegate) {
        this.startTime = startTime;
        this.currentTimeState = currentTimeState;
        this.callbacks = callbacks;
        this.config = config;
        this.theme = theme;
        this.navigator$delegate = navigator$delegate;
        this.resources$delegate = resources$delegate;
        this.colors$delegate = colors$delegate;
        this.uiState$delegate = uiState$delegate;
    }

    /**
     * The second argument must be the Composer and the third a Number.
     */
    @Override
    public final Object invoke(Object modifier, Object navigator, Object resources) {
        Composer composer = (Composer) navigator;
        ((Number) resources).intValue();
        String callback = Strings.get(2131755685, composer);
        boolean $composer$iv = composer.changedValue(callback);
        Object value$iv = composer.rememberedValue();
        SentinelValue empty = ComposerSentinels.EMPTY;
        // The TitleAction wrapping the looked-up string is created on first composition and again
        // whenever changedValue reports a different string.
        if ($composer$iv || value$iv == empty) {
            value$iv = new TitleAction(callback, (byte) 6);
            composer.updateRememberedValue(value$iv);
        }
        ActionCallback2 semantics = (ActionCallback2) value$iv;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        FieldSchema modifier2 = ModifierHelper.withSemantics(companion, false, semantics);
        // Column policy from the default vertical arrangement and horizontal alignment; it, the
        // current locals, the key hash and the materialized modifier are written into the node
        // below.
        MeasurePolicy policy = FieldStateFormatter.columnPolicy(Arrangement.DEFAULT_VERTICAL, Alignment.DEFAULT_HORIZONTAL, composer, 0);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocals $composer$iv31 = composer.currentLocals();
        FieldSchema modifier4 = Modifiers.materialize(composer, modifier2);
        UiNode.COMPANION.getClass();
        composer.startNode();
        // While inserting, a fresh node is created with LayoutNode.W0; on recomposition the
        // existing node is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.W0);
        } else {
            composer.useNode();
        }
        // Each Updater.set pushes one value into the node through its CameraCompatHelper setter
        // key: the measure policy, the locals, then, below, the modifier.
        Updater.set(CameraCompatHelper.CAMERA_FLAG_19, composer, policy);
        Updater.set(CameraCompatHelper.CAMERA_FLAG_20, composer, $composer$iv31);
        NodeSetter hashSetter = CameraCompatHelper.CAMERA_FLAG_22;
        // Store the composite key hash only when it is new or has changed.
        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
            RuntimeHelper.updateCompositeKey(hashCode, composer, hashCode, hashSetter);
        }
        Updater.set(CameraCompatHelper.CAMERA_FLAG_21, composer, modifier4);
        PanelDefaults defaults = TimerPanel.DEFAULTS;
        // Width is 336 minus Dimens.SIDE_INSET before padding, so an inset of 16 leaves 320.
        FieldSchema modifier3 = PaddingModifiers.padding(androidx.compose.foundation.layout.b.h(companion, 336.0F - Dimens.SIDE_INSET), 12.0F, 0.0F, 2);
        boolean composer$iv7 = composer.changedValue(this.currentTimeState);
        boolean $changed$iv$iv2 = composer$iv7 | composer.changedInstance(this.callbacks);
        $changed$iv$iv2 = $changed$iv$iv2 | composer.changedValue(this.config);
        $changed$iv$iv2 = $changed$iv$iv2 | composer.changedInstance(this.theme);
        $changed$iv$iv2 = $changed$iv$iv2 | composer.changedValue(this.navigator$delegate);
        Object value$iv33 = composer.rememberedValue();
        // Rebuilt when currentTimeState, callbacks, config, theme or navigator$delegate changes;
        // resources, colors and uiState are not keys and go straight to TimerPanel.content.
        if ($changed$iv$iv2 || value$iv33 == empty) {
            value$iv33 = new NavigationCallbacks(this.callbacks, this.currentTimeState, this.config, this.theme, this.navigator$delegate);
            composer.updateRememberedValue(value$iv33);
        }
        long startTime2 = this.startTime;
        TimerPanel.content(modifier3, startTime2, (ActionCallback2) value$iv33, this.resources$delegate, this.colors$delegate, this.theme, this.uiState$delegate, composer, 6);
        InsetSpacer.show(null, 0.0F, this.uiState$delegate.insets, composer, 0, 3);
        // Closes the node opened by startNode, after both children so they attach to it.
        composer.end(true);
        return UnitResult.INSTANCE;
    }
}
