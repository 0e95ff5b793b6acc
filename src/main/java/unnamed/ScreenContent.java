/*
 * Draws one of three sections of a card screen as a composable lambda, chosen by mode. The lambda
 * takes a scope, a Composer and change flags. Mode 0 draws a scrollable column with a title row, a
 * close button and one row for each available action. Mode 1 draws a padded column with a title
 * row, a count text, an optional remedial note and a bottom button. Any other mode draws a flow
 * row, the card's name, an optional badge, a link or description, and detail text. Each branch
 * first asks the composer whether to run. Click callbacks are cached in the composition and are
 * rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;

public final class ScreenContent implements TriFunction {
    /**
     * mode is fixed at construction. The values 0 and 1 each have their own layout, and every
     * other value falls to the default branch.
     */
    public final byte mode;

    public final CardDetails cardDetails;

    public final Transform transform;

    public ScreenContent(CardDetails cardDetails, Transform transform, byte mode) {
        this.mode = mode;
        this.cardDetails = cardDetails;
        this.transform = transform;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object scopeObj, Object composerObj, Object flagsObj) {
        // mode selects which section of the screen this lambda draws
        byte mode = this.mode;
        // These shared values are read once before the switch: the start and top arrangements, the
        // node factory, the Unit result, and the EMPTY sentinel that marks a remembered slot with
        // no value yet.
        HorizontalArrangement start = ArrangementDefaults.start;
        LayoutNodeFactory nodeFactory = LayoutNode.W0;
        VerticalArrangement top = ArrangementDefaults.top;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = ComposerSentinels.EMPTY;
        Transform transform = this.transform;
        CardDetails cardDetails = this.cardDetails;
        switch (mode) {
            case 0:
                ModifierScope scope = (ModifierScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int flags = ((Integer) flagsObj).intValue();
                // getClass() throws NullPointerException if the scope is null. The scope is not
                // used in any other way.
                scope.getClass();
                // The low bit of flags and whether flags & 17 differs from 16 decide if the body
                // runs. Example: flags 16 gives false for the second argument, while 17 or 0 gives
                // true. When shouldExecute returns false, the group is skipped through
                // skipToGroupEnd.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    ScrollPosition scrollPosition = ScrollModifiers.rememberScrollState(composer);
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    FieldSchema scrolled = ScrollModifiers.verticalScroll(modifier, scrollPosition);
                    FieldSchema padded = PaddingModifiers.padding(scrolled, 16.0f, 0.0f, 16.0f, 18.0f, 2);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, FieldStateFormatter.startAlignment, composer, 0);
                    // The hash, the locals and the materialized modifier are all captured before
                    // startReusableNode. They are written to the node afterwards by the
                    // NodeUpdater.set calls.
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap columnLocals = composer.currentLocals();
                    FieldSchema columnModifier = ModifierMaterializer.materialize(composer, padded);
                    UiNodeSupport.COMPANION.getClass();
                    // Opens the column node, which the final end(true) closes. A new node is
                    // created while the composer is inserting; otherwise the existing node is
                    // reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = CameraCompatHelper.CAMERA_FLAG_21;
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = CameraCompatHelper.CAMERA_FLAG_20;
                    NodeUpdater.set(setLocals, composer, columnLocals);
                    NodeSetter setHash = CameraCompatHelper.CAMERA_FLAG_22;
                    NodeUpdater.set(setHash, composer, Integer.valueOf(columnHash));
                    NodeUpdater.syncCompositeKey(composer);
                    NodeSetter setModifier = CameraCompatHelper.CAMERA_FLAG_19;
                    NodeUpdater.set(setModifier, composer, columnModifier);
                    FieldSchema rowFill = androidx.compose.foundation.layout.b.d(modifier, 1.0f);
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(start, FieldStateFormatter.centerAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap rowLocals = composer.currentLocals();
                    FieldSchema rowModifier = ModifierMaterializer.materialize(composer, rowFill);
                    // Opens a second node for the title row, nested in the column. The end(true)
                    // after the close button closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.set(setLocals, composer, rowLocals);
                    // The row writes its hash through StringUtil.renderSlot with the hash setter,
                    // instead of the direct NodeUpdater.set used for the column.
                    StringUtil.renderSlot(rowHash, composer, setHash, composer);
                    WeightedModifier weighted = RuntimeHelper.withRowWeight(composer, rowModifier, setModifier, 1.0f, true);
                    TextLabel.render(Resources2.string(R.string.corrective_screen_title, composer), weighted, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.titleText, LanguageDropdownComposables.packInt(18), FontWeights.titleWeight, null, 0L, 0, 0L, null, 16777208), composer, 0, 0, 131068);
                    // The close callback is rebuilt only when transform changed or the slot still
                    // holds EMPTY on the first composition. Later recompositions reuse the same
                    // instance.
                    boolean transformChanged = composer.changed(transform);
                    Object closeAction = composer.rememberedValue();
                    if (transformChanged || closeAction == empty) {
                        closeAction = new TransformAction(transform, (byte) 18);
                        composer.updateRememberedValue(closeAction);
                    }
                    IconButtons.iconButton((Callback) closeAction, null, false, null, null, ScreenIcons.headerIconContent, composer, 1572864, 62);
                    composer.end(true);
                    // The action rows are wrapped in a replace group with a fixed key, and
                    // end(false) closes it. The end(true) that follows then closes the column, so
                    // starts and ends stay balanced.
                    composer.startReplaceGroup(-1941414686);
                    // getAvailableActions(cardDetails) is cast to a list of ActionOption. An empty
                    // list leaves the group empty.
                    for (ActionOption option : (ArrayList<ActionOption>) CorrectiveActionScreens.getAvailableActions(cardDetails)) {
                        ImageFrame icon = option.icon;
                        String label = Resources2.string(option.labelRes, composer);
                        // Only the DELETE option is drawn as destructive.
                        boolean destructive = option == ActionOption.DELETE;
                        // The | operator, rather than ||, makes both changed calls run on every
                        // pass, which keeps the composer's comparison slots in step. The callback
                        // is rebuilt when transform or the option's ordinal differs from the last
                        // pass.
                        boolean optionChanged = composer.changed(transform) | composer.changedInt(option.ordinal());
                        Object optionAction = composer.rememberedValue();
                        if (optionChanged || optionAction == empty) {
                            optionAction = new OptionClickAction(transform, option, (byte) 28);
                            composer.updateRememberedValue(optionAction);
                        }
                        CorrectiveActionScreens.optionRow(icon, label, destructive, (Callback) optionAction, composer, 0, 0);
                    }
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                // Each branch returns Unit, whether it drew or skipped.
                return unit;
            case 1:
                ModifierScope scope2 = (ModifierScope) scopeObj;
                Composer composer2 = (Composer) composerObj;
                int flags2 = ((Integer) flagsObj).intValue();
                scope2.getClass();
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 17) != 16)) {
                    ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
                    FieldSchema padded2 = PaddingModifiers.padding(modifier2, 16.0f, 0.0f, 16.0f, 18.0f, 2);
                    ColumnMeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(top, FieldStateFormatter.startAlignment, composer2, 0);
                    int columnHash2 = Long.hashCode(composer2.compoundKeyHash);
                    LocalValueMap columnLocals2 = composer2.currentLocals();
                    FieldSchema columnModifier2 = ModifierMaterializer.materialize(composer2, padded2);
                    UiNodeSupport.COMPANION.getClass();
                    // Same column-then-row structure as mode 0, but without the vertical scroll.
                    // The end(true) after the icon button closes the row, and the final end(true)
                    // closes the column.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy2 = CameraCompatHelper.CAMERA_FLAG_21;
                    NodeUpdater.set(setMeasurePolicy2, composer2, columnPolicy2);
                    NodeSetter setLocals2 = CameraCompatHelper.CAMERA_FLAG_20;
                    NodeUpdater.set(setLocals2, composer2, columnLocals2);
                    NodeSetter setHash2 = CameraCompatHelper.CAMERA_FLAG_22;
                    NodeUpdater.set(setHash2, composer2, Integer.valueOf(columnHash2));
                    NodeUpdater.syncCompositeKey(composer2);
                    NodeSetter setModifier2 = CameraCompatHelper.CAMERA_FLAG_19;
                    NodeUpdater.set(setModifier2, composer2, columnModifier2);
                    FieldSchema rowFill2 = androidx.compose.foundation.layout.b.d(modifier2, 1.0f);
                    RowMeasurePolicy rowPolicy2 = RowLayout.measurePolicy(start, FieldStateFormatter.centerAlignment, composer2, 48);
                    int rowHash2 = Long.hashCode(composer2.compoundKeyHash);
                    LocalValueMap rowLocals2 = composer2.currentLocals();
                    FieldSchema rowModifier2 = ModifierMaterializer.materialize(composer2, rowFill2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy2, composer2, rowPolicy2);
                    NodeUpdater.set(setLocals2, composer2, rowLocals2);
                    StringUtil.renderSlot(rowHash2, composer2, setHash2, composer2);
                    WeightedModifier weighted2 = RuntimeHelper.withRowWeight(composer2, rowModifier2, setModifier2, 1.0f, true);
                    // titleColor is reused for the count text below, so both texts share the title
                    // color.
                    long titleColor = ColorPalette.titleText;
                    TextLabel.render(Resources2.string(R.string.corrective_training_required, composer2), weighted2, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(titleColor, LanguageDropdownComposables.packInt(18), FontWeights.titleWeight, null, 0L, 0, 0L, null, 16777208), composer2, 0, 0, 131068);
                    // The badge button gets a modifier with an iconBackground fill and the FULL
                    // rounded shape. Unlike mode 0, it passes this modifier with the mask 60
                    // instead of null with 62.
                    FieldSchema iconBox = BackgroundModifier.background(NotificationsScreenKt.applyShape(androidx.compose.foundation.layout.b.m(modifier2, 42.0f), RoundedShapes.FULL), ColorPalette.iconBackground, BasicShapes.RECTANGLE);
                    boolean transformChanged2 = composer2.changed(transform);
                    Object closeAction2 = composer2.rememberedValue();
                    if (transformChanged2 || closeAction2 == empty) {
                        // Each TransformAction gets its own byte tag: 18 for mode 0's close
                        // button, 24 here and 27 for the bottom button.
                        closeAction2 = new TransformAction(transform, (byte) 24);
                        composer2.updateRememberedValue(closeAction2);
                    }
                    IconButtons.iconButton((Callback) closeAction2, iconBox, false, null, null, ScreenIcons.badgeIconContent, composer2, 1572864, 60);
                    composer2.end(true);
                    Spacers.vertical(12.0f, null, composer2, 6);
                    // The count text is formatted with the card's name as its only argument.
                    Object[] countArgs = {cardDetails.name};
                    int pendingCount = cardDetails.pendingCount;
                    TextLabel.render(Resources2.formattedString(R.string.corrective_completed_count, countArgs, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(titleColor, LanguageDropdownComposables.packInt(12), null, null, 0L, 0, LanguageDropdownComposables.packInt(19), null, 16646140), composer2, 0, 0, 131070);
                    // Each branch opens and ends its own replace group with a distinct key, which
                    // keeps the group structure balanced. Example: a pendingCount of 3 adds a 12.0
                    // spacer and the remedial text formatted with 3. A count of 0 or less emits an
                    // empty group.
                    if (pendingCount > 0) {
                        composer2.startReplaceGroup(23071884);
                        Spacers.vertical(12.0f, null, composer2, 6);
                        CorrectiveActionScreens.styledText(48, 4, composer2, Resources2.formattedString(R.string.corrective_completed_remedial, new Object[]{Integer.valueOf(pendingCount)}, composer2), true, false);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(23310212);
                        composer2.end(false);
                    }
                    Spacers.vertical(16.0f, null, composer2, 6);
                    FieldSchema buttonModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.d(modifier2, 1.0f), 46.0f, 0.0f, 2);
                    Style buttonShape = RoundedShapes.rounded(12.0f);
                    Density contentPadding = ButtonDefaultsHolder.contentPadding;
                    ButtonColorSet buttonColors = ButtonDefaultsHolder.colors(ColorPalette.buttonContainer, ColorPalette.buttonContent, 0L, 0L, composer2, 12);
                    boolean transformChanged3 = composer2.changed(transform);
                    Object buttonAction = composer2.rememberedValue();
                    // This is the third remembered callback in this branch, and its slot comes
                    // after the badge callback's slot. Changing the order of these remembered
                    // reads would pair the callbacks with the wrong slots.
                    if (transformChanged3 || buttonAction == empty) {
                        buttonAction = new TransformAction(transform, (byte) 27);
                        composer2.updateRememberedValue(buttonAction);
                    }
                    ComponentHelpers.ProgressIndicator((Callback) buttonAction, buttonModifier, false, buttonShape, buttonColors, null, null, null, ScreenIcons.buttonLabelContent, composer2, 805306416, 484);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                ModifierScope scope3 = (ModifierScope) scopeObj;
                Composer composer3 = (Composer) composerObj;
                int flags3 = ((Integer) flagsObj).intValue();
                scope3.getClass();
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 17) != 16)) {
                    // flowRow gets two separate SpacedArrangement objects with 6.0 spacing. Its
                    // content is a lambda remembered under key -906320611 that receives
                    // cardDetails through ComposeDispatcher.
                    FlowLayouts.flowRow(null, new SpacedArrangement(6.0f, true, new CoroutineErrors((byte) 1)), new SpacedArrangement(6.0f, true, new CoroutineErrors((byte) 1)), FieldStateFormatter.centerAlignment, 0, 0, ComposableLambdas.rememberLambda(-906320611, new ComposeDispatcher(cardDetails, (byte) 7), composer3), composer3, 1576368, 49);
                    Spacers.vertical(14.0f, null, composer3, 6);
                    String name = cardDetails.name;
                    String description = cardDetails.description;
                    int detailCount = cardDetails.detailCount;
                    String detail = cardDetails.detail;
                    // name, description, detailCount and detail are read before any text is drawn.
                    // detail is reassigned below when a count is shown.
                    TextLabel.render(name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.headingText, LanguageDropdownComposables.packInt(22), FontWeights.headingWeight, null, 0L, 0, LanguageDropdownComposables.packInt(28), null, 16646136), composer3, 0, 0, 131070);
                    // The badge appears only when flagged, with a 10.0 spacer above it. The other
                    // branch still opens and ends an empty group.
                    if (cardDetails.flagged) {
                        composer3.startReplaceGroup(-193264050);
                        Spacers.vertical(10.0f, null, composer3, 6);
                        CorrectiveActionScreens.tagLabel(Resources2.string(R.string.corrective_reop_badge, composer3), ColorPalette.badgeText, ColorPalette.badgeBackground, composer3, 0);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-193021878);
                        composer3.end(false);
                    }
                    Spacers.vertical(14.0f, null, composer3, 6);
                    String linkTarget = cardDetails.linkTarget;
                    String linkLabel = cardDetails.linkLabel;
                    // A link needs both a target and a label. Otherwise a non-blank description is
                    // shown, and otherwise nothing is. Example: a set target with a null label
                    // falls through to the description check.
                    if (linkTarget != null && linkLabel != null) {
                        composer3.startReplaceGroup(-192747714);
                        // The link callback is rebuilt when transform or linkTarget changes. The
                        // label only feeds the text, so it is not checked.
                        boolean linkChanged = composer3.changed(transform) | composer3.changed(linkTarget);
                        Object linkAction = composer3.rememberedValue();
                        if (linkChanged || linkAction == empty) {
                            linkAction = new LinkClickAction(transform, linkTarget, (byte) 2);
                            composer3.updateRememberedValue(linkAction);
                        }
                        FieldSchema clickable = androidx.compose.foundation.b.c(ModifierCompanion.INSTANCE, false, null, null, (Callback) linkAction, 15);
                        TextLabel.render(Resources2.formattedString(R.string.loop_btn_view_hved, new Object[]{linkLabel}, composer3), clickable, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.linkText, LanguageDropdownComposables.packInt(12), null, null, 0L, 0, LanguageDropdownComposables.packInt(18), null, 16646140), composer3, 0, 0, 131068);
                        composer3.end(false);
                    } else if (!StringContains.isBlank(description)) {
                        composer3.startReplaceGroup(-192344156);
                        TextLabel.render(description, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.secondaryText, LanguageDropdownComposables.packInt(12), null, null, 0L, 0, LanguageDropdownComposables.packInt(18), null, 16646140), composer3, 0, 0, 131070);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-192215382);
                        composer3.end(false);
                    }
                    if (!StringContains.isBlank(detail)) {
                        composer3.startReplaceGroup(-192158993);
                        // When detailCount is above 0, the text becomes
                        // R.string.corrective_sig_info_recyclable formatted with detail and the
                        // count; for example, "A" with 2 passes ("A", 2). A count of 0 or less
                        // keeps detail unchanged.
                        if (detailCount > 0) {
                            composer3.startReplaceGroup(-192096962);
                            detail = Resources2.formattedString(R.string.corrective_sig_info_recyclable, new Object[]{detail, Integer.valueOf(detailCount)}, composer3);
                            composer3.end(false);
                        } else {
                            composer3.startReplaceGroup(270902692);
                            composer3.end(false);
                        }
                        TextLabel.render(detail, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.infoText, LanguageDropdownComposables.packInt(12), null, null, 0L, 0, LanguageDropdownComposables.packInt(18), null, 16646140), composer3, 0, 0, 131070);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-191825526);
                        composer3.end(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
