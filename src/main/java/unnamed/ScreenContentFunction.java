/*
 * Holds several unrelated composable bodies and one gesture handler behind a single four-argument
 * invoke, and switchId chooses which one runs. The four captured fields carry each body's
 * dependencies and are cast per case. The invoke arguments carry the call-site values. For cases 0
 * and 3 and the default they are a RenderScope, the current BackStackEntry, the Composer and an
 * Integer of flags. For cases 1, 4 and 5 they are a ModifierScope, a ContentDensity, the Composer
 * and the changed flags, and for case 2 they are two packed offsets, a zoom factor and a float.
 * The navigation cases remember a parent back stack entry, the form cases compute dirty flags and
 * may skip, and case 2 writes the clamped scale and offset back into shared MutableState.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ScreenContentFunction implements CameraRepository {

    // Selects which screen body this instance renders.
    public final byte switchId;
    /**
     * These dependencies are captured at construction, and their types depend on switchId. Each
     * case casts them again on every invoke, so a value of the wrong type fails with
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the four dependencies in the order given. Any switchId outside 0 to 5 selects the
     * default branch of invoke.
     */
    public ScreenContentFunction(Object first, Object second, Object third, Object fourth, byte switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes switchId to 1 and puts each argument where case 1 reads it. The ComposeInvokable goes
     * in first, the header string in second, the EntryList in third and the icon button's callback
     * in fourth.
     */
    public ScreenContentFunction(String string, EntryList entryList, ComposeInvokable composeInvokable, Callback callback) {
        this.switchId = 1;
        this.second = string;
        this.third = entryList;
        this.first = composeInvokable;
        this.fourth = callback;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        // Every case unpacks the captured fields and the four arguments into its own types. arg2
        // is the Composer in every case except 2, where all four arguments are gesture values.
        switch (this.switchId) {
            case 0: {
                ComposeInvokable composeInvokable = (ComposeInvokable) this.first;
                AuthActions authActions = (AuthActions) this.second;
                ComposeLambda2 composeLambda2 = (ComposeLambda2) this.third;
                NavigationController navigationController = (NavigationController) this.fourth;
                RenderScope contentScope = (RenderScope) arg0;
                BackStackEntry backStackEntry = (BackStackEntry) arg1;
                Composer composer = (Composer) arg2;
                RuntimeHelper.checkArguments((Integer) arg3, contentScope, backStackEntry);
                // The parent entry of the authorization graph is looked up again only on first
                // composition, when the slot still holds EMPTY, or when a different back stack
                // entry arrives. Otherwise the remembered parent is reused across recompositions.
                boolean entryChanged = composer.changed(backStackEntry);
                Object parentEntry = composer.rememberedValue();
                if (entryChanged || parentEntry == Composer.Companion.EMPTY) {
                    parentEntry = navigationController.getBackStackEntry("authorization_graph");
                    composer.updateRememberedValue(parentEntry);
                }
                PasswordAndTimerScreensKt.AuthPasswordScreen((BackStackEntry) parentEntry, composeInvokable, authActions, composeLambda2, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                String string = (String) this.second;
                EntryList entryList = (EntryList) this.third;
                ComposeInvokable composeInvokable = (ComposeInvokable) this.first;
                Callback callback = (Callback) this.fourth;
                ModifierScope modifierScope = (ModifierScope) arg0;
                ContentDensity contentDensity = (ContentDensity) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                modifierScope.getClass();
                contentDensity.getClass();
                // If the caller left the scope's two flag bits (mask 6) unset, they are filled in
                // with 4 when modifierScope changed and 2 when it did not. For example, flags 0
                // with an unchanged scope become 2.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(modifierScope) ? 4 : 2;
                }
                // The second argument is false only when bits 0x80 and 0x02 are set and bit 0x01
                // is clear. Flags 0x82 give 0x82 & 0x83 = 130, so it is false. When shouldExecute
                // declines, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x83) != 130)) {
                    SpacerComposables.spacer(16.0F, null, composer, 6);
                    LazyKt.header(0, composer, null, string);
                    Modifier listModifier = androidx.compose.ui.platform.a.a(
                            ModifierScope.weighted(modifierScope, androidx.compose.foundation.layout.b.c),
                            "EntriesSectionListScreenTestTags.ListView");
                    // The single | makes both changed checks run on every pass, which keeps the
                    // composer's slot sequence the same each time. The DrawQueue content is
                    // rebuilt only on first composition or when entryList or composeInvokable
                    // changes.
                    boolean inputsChanged = composer.changed(entryList) | composer.changed(composeInvokable);
                    Object content = composer.rememberedValue();
                    if (inputsChanged || content == Composer.Companion.EMPTY) {
                        content = new DrawQueue(entryList, composeInvokable, (byte) 25);
                        composer.updateRememberedValue(content);
                    }
                    AuthScreens.StyledButton(listModifier, null, null, null, null, null, false, null, (Transform) content, composer, 0, 510);
                    SpacerComposables.spacer(16.0F, null, composer, 6);
                    IconButtons.iconButton(androidx.compose.ui.platform.a.a(
                            PaddingModifiers.paddingWithDefaults(EmptyModifier.INSTANCE, 16.0F, 0.0F, 16.0F, 16.0F, 2),
                            "EntriesSectionListScreenTestTags.BackButton"), 2131755121, null, false, callback, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PointerModifierNode pointerModifierNode = (PointerModifierNode) this.first;
                ImageViewerCallbacks imageViewerCallbacks = (ImageViewerCallbacks) this.second;
                MutableState mutableState = (MutableState) this.third;
                MutableState mutableState2 = (MutableState) this.fourth;
                PackedOffset panValue = (PackedOffset) arg0;
                PackedOffset scrollOffset = (PackedOffset) arg1;
                // zoom multiplies the stored scale. Scale 2 with zoom 1.5 gives 3, and scale 2
                // with zoom 4 gives 8, which the clamp cuts to 6. Scale 2 with zoom 0.4 gives 0.8,
                // which is raised to 1.
                float zoom = (Float) arg2;
                ((Float) arg3).getClass();
                // Clamp the zoom and keep the offset inside the scaled bounds.
                float scale = ValueHelpers.clamp(imageViewerCallbacks.getScale() * zoom, 1.0F, 6.0F);
                // The flag in mutableState is written only when the clamped scale differs from the
                // stored one, and it is true exactly when the new scale is back at 1. A gesture
                // that stays pinned at a clamp limit leaves the flag untouched.
                if (scale != imageViewerCallbacks.getScale()) {
                    mutableState.setValue(scale == 1.0F);
                }
                imageViewerCallbacks.setScale(scale);
                long offset;
                // The scale is read back after setScale, so this branch and the bounds below use
                // the value just stored.
                if (imageViewerCallbacks.getScale() > 1.0F) {
                    long pan = scrollOffset.packed;
                    // Only scrollOffset feeds the pan. Its delta goes through PackedOffset.scale
                    // with the current scale before it is added to the stored offset.
                    long scaledPan = PackedOffset.scale(imageViewerCallbacks.getScale(), pan);
                    // size packs the node's width as an int in the high 32 bits and its height in
                    // the low 32 bits.
                    float width = (int) (((MeasuredPointerNode) pointerModifierNode).size >> 32);
                    // Zooming widens the content by (scale - 1) * width, half on each side, so the
                    // x offset may range over plus or minus that half. For width 400 at scale 3,
                    // maxX is 400.
                    float maxX = (imageViewerCallbacks.getScale() - 1.0F) * width / 2.0F;
                    float height = (int) (((MeasuredPointerNode) pointerModifierNode).size & 0xffffffffL);
                    float maxY = (imageViewerCallbacks.getScale() - 1.0F) * height / 2.0F;
                    // The stored offset in mutableState2 keeps x's float bits in the high half and
                    // y's in the low half, which matches the packing below.
                    float currentX = Float.intBitsToFloat((int) (((PackedOffset) mutableState2.getValue()).packed >> 32));
                    float x = ValueHelpers.clamp(Float.intBitsToFloat((int) (scaledPan >> 32)) + currentX, -maxX, maxX);
                    float currentY = Float.intBitsToFloat((int) (((PackedOffset) mutableState2.getValue()).packed & 0xffffffffL));
                    float y = ValueHelpers.clamp(Float.intBitsToFloat((int) (scaledPan & 0xffffffffL)) + currentY, -maxY, maxY);
                    // Masking y's bits with 0xffffffffL stops a negative y from sign-extending
                    // over x's high half when the two halves are OR-ed together.
                    offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                } else {
                    // At scale 1 the bounds collapse to zero, so the offset is reset to zero
                    // rather than clamped.
                    offset = 0L;
                }
                mutableState2.setValue(new PackedOffset(offset));
                return Unit.INSTANCE;
            }
            case 3: {
                ComposeInvokable composeInvokable = (ComposeInvokable) this.first;
                PasswordContent passwordContent = (PasswordContent) this.second;
                AuthActions authActions = (AuthActions) this.third;
                NavigationController navigationController = (NavigationController) this.fourth;
                RenderScope renderScope = (RenderScope) arg0;
                BackStackEntry backStackEntry = (BackStackEntry) arg1;
                Composer composer = (Composer) arg2;
                RuntimeHelper.checkArguments((Integer) arg3, renderScope, backStackEntry);
                // Uses the same parent-entry caching as case 0, but looks up the "password-parent"
                // route and passes the result to SetPasswordScreen.
                boolean entryChanged = composer.changed(backStackEntry);
                Object parentEntry = composer.rememberedValue();
                if (entryChanged || parentEntry == Composer.Companion.EMPTY) {
                    parentEntry = navigationController.getBackStackEntry("password-parent");
                    composer.updateRememberedValue(parentEntry);
                }
                SetPasswordRoutes.SetPasswordScreen((BackStackEntry) parentEntry, composeInvokable, passwordContent, authActions, null, composer, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                PasswordFieldState passwordFieldState = (PasswordFieldState) this.first;
                Transform transform = (Transform) this.second;
                Callback callback = (Callback) this.third;
                Callback callback2 = (Callback) this.fourth;
                ModifierScope modifierScope = (ModifierScope) arg0;
                ContentDensity contentDensity = (ContentDensity) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                modifierScope.getClass();
                contentDensity.getClass();
                // Applies the same dirty-flag fill-in as case 1, written as one expression into a
                // separate variable.
                int dirty = (changedFlags & 6) == 0 ? changedFlags | (composer.changed(modifierScope) ? 4 : 2) : changedFlags;
                if (composer.shouldExecute(dirty & 1, (dirty & 0x83) != 130)) {
                    SpacerHelpers.space(composer, androidx.compose.foundation.layout.b.h(EmptyModifier.INSTANCE, 100.0F));
                    Modifier titleModifier = androidx.compose.ui.platform.a.a(EmptyModifier.INSTANCE, "PasswordConfirmScreenTestTags.TitleText");
                    TextLabel.text(Resources2.stringResource(2131755783, composer), titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            new TextStyleConfig(ColorPalette.TITLE_TEXT, FontSizes.sp(24), new FontWeightValue(700), null, 0L, 0, 0L, null, 16777208), composer, 48, 0,
                            131068);
                    // Remembered without keys, so a single TimeoutAction lives as long as this
                    // group stays composed. The form modifier and the effect below share that
                    // instance.
                    Object actionValue = composer.rememberedValue();
                    if (actionValue == Composer.Companion.EMPTY) {
                        actionValue = new TimeoutAction();
                        composer.updateRememberedValue(actionValue);
                    }
                    TimeoutAction timeoutAction = (TimeoutAction) actionValue;
                    // The password visibility state starts false and is remembered once. The
                    // toggle lambda and the toggle button's content both capture this same
                    // MutableState.
                    Object visibleValue = composer.rememberedValue();
                    if (visibleValue == Composer.Companion.EMPTY) {
                        visibleValue = StateFlowFactory.create(Boolean.FALSE);
                        composer.updateRememberedValue(visibleValue);
                    }
                    MutableState passwordVisible = (MutableState) visibleValue;
                    Modifier formModifier = androidx.compose.ui.platform.a.a(
                            ValueHelpers.attachAction(PaddingModifiers.padding(EmptyModifier.INSTANCE, 0.0F, 40.0F, 0.0F, 0.0F), timeoutAction),
                            "PasswordConfirmScreenTestTags.PasswordForm");
                    String value = passwordFieldState.value;
                    boolean isError = passwordFieldState.isError;
                    boolean visible = (Boolean) passwordVisible.getValue();
                    // The value-change lambda is rebuilt only when transform changes, so the field
                    // keeps the same listener instance otherwise.
                    boolean transformChanged = composer.changed(transform);
                    Object onValueChange = composer.rememberedValue();
                    if (transformChanged || onValueChange == Composer.Companion.EMPTY) {
                        onValueChange = new ValueChangeLambda(transform, (byte) 1);
                        composer.updateRememberedValue(onValueChange);
                    }
                    // The field shows passwordFieldState's current value and error flag. callback
                    // is passed here and also drives the continue button below.
                    TextFieldComposables.passwordField(formModifier, value, 0, isError, false, (TwoArgContent) onValueChange, visible, callback, composer, 0, 20);
                    // Each branch opens a replace group with its own key, the empty one included.
                    // The composer therefore sees distinct groups when isError flips, and the
                    // error text is swapped in or out without slot mismatches.
                    if (passwordFieldState.isError) {
                        composer.startReplaceGroup(-835903212);
                        Modifier errorModifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, 0.0F, 16.0F, 0.0F, 0.0F);
                        TextLabel.text(Resources2.stringResource(2131755784, composer), errorModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                new TextStyleConfig(((ThemeConfig) composer.consume(LocalThemeConfig.LOCAL)).errorColor, FontSizes.sp(14), null, null, 0L, 0, 0L, null, 16777212),
                                composer, 48, 0, 131068);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-835635744);
                        composer.endReplaceGroup(false);
                    }
                    // The effect lambda is created once and run with the constant key
                    // Unit.INSTANCE, so its key never changes between passes.
                    Object actionEffect = composer.rememberedValue();
                    if (actionEffect == Composer.Companion.EMPTY) {
                        actionEffect = new TimeoutLambda(timeoutAction, null, (byte) 1);
                        composer.updateRememberedValue(actionEffect);
                    }
                    EffectRunner.run((TwoArgContent) actionEffect, composer, Unit.INSTANCE);
                    SpacerHelpers.space(composer, androidx.compose.foundation.layout.b.h(EmptyModifier.INSTANCE, 36.0F));
                    // canContinue is passed only to the continue button. The toggle and back
                    // buttons get false in that same argument position.
                    boolean canContinue = passwordFieldState.canContinue;
                    Style continueShape = RoundedShapes.rounded(8.0F);
                    ContentWeight alignment = FieldStateFormatter.BUTTON_ALIGNMENT;
                    ComponentHelpers.ProgressIndicator(callback,
                            RuntimeHelper.alignedWithTag(modifierScope, EmptyModifier.INSTANCE, alignment, 1.0F, "PasswordConfirmScreenTestTags.ContinueButton"),
                            canContinue, continueShape, null, null, null, null, ButtonContents.CONTINUE_CONTENT, composer, 805306368, 496);
                    SpacerHelpers.space(composer, androidx.compose.foundation.layout.b.h(EmptyModifier.INSTANCE, 6.0F));
                    Style toggleShape = RoundedShapes.rounded(8.0F);
                    Object defaults = ButtonDefaults.DEFAULTS;
                    long buttonColor = ColorTokens.SECONDARY_BUTTON;
                    // Both colour arguments receive the same secondary button colour. The back
                    // button later builds its own identical colour set.
                    ButtonColors toggleColors = ButtonDefaults.colors(buttonColor, buttonColor, 0L, 0L, composer, 12);
                    Modifier toggleModifier = RuntimeHelper.alignedWithTag(modifierScope, EmptyModifier.INSTANCE, alignment, 1.0F,
                            "PasswordConfirmScreenTestTags.ShowHidePasswordButton");
                    Object onToggle = composer.rememberedValue();
                    if (onToggle == Composer.Companion.EMPTY) {
                        // Created once, this lambda captures passwordVisible. The button's content
                        // lambda is built from the same state.
                        onToggle = new VisibilityToggleLambda(passwordVisible, (byte) 28);
                        composer.updateRememberedValue(onToggle);
                    }
                    ComponentHelpers.ProgressIndicator((Callback) onToggle, toggleModifier, false, toggleShape, toggleColors, null, null, null,
                            ComposeLambdas.composableLambda(-1438546181, new SearchFieldContent(passwordVisible, (byte) 2), composer), composer, 805306374, 484);
                    SpacerHelpers.space(composer, androidx.compose.foundation.layout.b.h(EmptyModifier.INSTANCE, 6.0F));
                    Style backShape = RoundedShapes.rounded(8.0F);
                    ButtonColors backColors = ButtonDefaults.colors(buttonColor, buttonColor, 0L, 0L, composer, 12);
                    // callback2, not callback, backs this button, which keeps it apart from the
                    // continue button and the password field.
                    ComponentHelpers.ProgressIndicator(callback2,
                            RuntimeHelper.alignedWithTag(modifierScope, EmptyModifier.INSTANCE, alignment, 1.0F, "PasswordConfirmScreenTestTags.BackButton"),
                            false, backShape, backColors, null, null, null, ButtonContents.BACK_CONTENT, composer, 805306368, 484);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                List list = (List) this.first;
                ErrorTracker errorTracker = (ErrorTracker) this.second;
                Callback callback2 = (Callback) this.third;
                AuthActions authActions = (AuthActions) this.fourth;
                ModifierScope modifierScope = (ModifierScope) arg0;
                ContentDensity contentDensity = (ContentDensity) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                modifierScope.getClass();
                contentDensity.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(modifierScope) ? 4 : 2;
                }
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x83) != 130)) {
                    TextLabel.text(Resources2.stringResource(2131755626, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            new TextStyleConfig(ColorPalette.TITLE_TEXT, FontSizes.sp(24), FontWeightValue.HEADING, null, 0L, 0, 0L, null, 16777208), composer, 0, 0,
                            131070);
                    SpacerHelpers.space(composer, androidx.compose.foundation.layout.b.e(EmptyModifier.INSTANCE, 16.0F));
                    // A non-empty list gets the list view and an empty one gets the empty-state
                    // composable. Each branch sits in its own keyed replace group, so switching
                    // between them replaces the content.
                    if (!list.isEmpty()) {
                        composer.startReplaceGroup(-1414960479);
                        Modifier listModifier = androidx.compose.ui.platform.a.a(ModifierScope.weighted(modifierScope, EmptyModifier.INSTANCE),
                                "PendingLogbookEntryListScreenTestTags.ListView");
                        // The list is checked with changedInstance and errorTracker with changed,
                        // and the single | runs both checks every pass. The DispatchLambda is
                        // rebuilt when either input differs.
                        boolean inputsChanged = composer.changedInstance(list) | composer.changed(errorTracker);
                        Object content = composer.rememberedValue();
                        if (inputsChanged || content == Composer.Companion.EMPTY) {
                            content = new DispatchLambda(list, errorTracker, (byte) 3);
                            composer.updateRememberedValue(content);
                        }
                        AuthScreens.StyledButton(listModifier, null, null, null, null, null, false, null, (Transform) content, composer, 0, 510);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-1414332388);
                        // changedFlags & 0xe forwards bits 0x2, 0x4 and 0x8, which include the
                        // modifierScope bits computed above, because modifierScope is passed
                        // first.
                        EmptyListComposables.emptyState(modifierScope, 2131755613, null, null, composer, changedFlags & 0xe, 6);
                        composer.endReplaceGroup(false);
                    }
                    Modifier sendAllModifier = RuntimeHelper.alignedWithTag(modifierScope, EmptyModifier.INSTANCE, FieldStateFormatter.BUTTON_ALIGNMENT, 1.0F,
                            "PendingLogbookEntryListScreenTestTags.SendAllButton");
                    // Sending is possible when at least one entry is not in critical error.
                    boolean canSendAll = false;
                    // For statuses [CRITICAL_ERROR, another], the loop stops at the second entry
                    // with canSendAll true. An empty list, or one holding only critical errors,
                    // leaves it false.
                    if (!list.isEmpty()) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if (((PendingEntry) iterator.next()).status != EntryErrorType.CRITICAL_ERROR) {
                                canSendAll = true;
                                break;
                            }
                        }
                    }
                    ComponentHelpers.ProgressIndicator(callback2, sendAllModifier, canSendAll, RoundedShapes.rounded(8.0F), null, null, null, null,
                            PendingButtonContents.SEND_ALL, composer, 805306368, 496);
                    SpacerHelpers.space(composer, androidx.compose.foundation.layout.b.e(EmptyModifier.INSTANCE, 4.0F));
                    // authActions backs the cancel button, while the send-all button above uses
                    // callback2.
                    ComponentHelpers.SecondaryButton(authActions,
                            androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(EmptyModifier.INSTANCE, 1.0F),
                                    "PendingLogbookEntryListScreenTestTags.CancelButton"), false, RoundedShapes.rounded(8.0F), null, null,
                            null, PendingButtonContents.CANCEL, composer, 805306416, 500);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any switchId other than 0 to 5. It uses the same parent-entry caching as
            // case 3, but registers a back handler first and renders SetPasswordScreens.Content.
            default: {
                ComposeInvokable composeInvokable = (ComposeInvokable) this.first;
                PasswordContent passwordContent = (PasswordContent) this.second;
                AuthActions authActions = (AuthActions) this.third;
                NavigationController navigationController = (NavigationController) this.fourth;
                RenderScope renderScope = (RenderScope) arg0;
                BackStackEntry backStackEntry = (BackStackEntry) arg1;
                Composer composer = (Composer) arg2;
                RuntimeHelper.checkArguments((Integer) arg3, renderScope, backStackEntry);
                // The back callback is remembered without keys, so the handler keeps one
                // CallbackLambda instance for as long as this destination stays composed.
                Object onBack = composer.rememberedValue();
                if (onBack == Composer.Companion.EMPTY) {
                    onBack = new CallbackLambda((byte) 27);
                    composer.updateRememberedValue(onBack);
                }
                // Registering the handler before the parent lookup fixes the order of the remember
                // slots. That order must stay the same on every pass for each slot to read back
                // its own value.
                DialogComposables.handleBack(false, (Callback) onBack, composer, 48, 1);
                boolean entryChanged = composer.changed(backStackEntry);
                Object parentEntry = composer.rememberedValue();
                if (entryChanged || parentEntry == Composer.Companion.EMPTY) {
                    parentEntry = navigationController.getBackStackEntry("password-parent");
                    composer.updateRememberedValue(parentEntry);
                }
                SetPasswordScreens.Content((BackStackEntry) parentEntry, composeInvokable, passwordContent, authActions, null, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
