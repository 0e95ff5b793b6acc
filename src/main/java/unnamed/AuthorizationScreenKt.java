/*
 * Builds the authorization screen in Compose. authorizationScreen resolves the auth view model
 * from the back stack entry unless one is passed in. It then collects the view model's UI state,
 * caches handlers bound to that view model, renders authorizationContent, shows an error dialog
 * when logout failed, and launches a collector for the view model's one-off effects with the
 * context, the navigation controller and a cached intent. authorizationContent places the actions
 * in a padded, vertically scrolling scaffold. formFieldContent is a separate vertical lazy layout
 * whose measure policy, semantics, scrolling and dragging are all driven by one form state object.
 * Each of the three functions records per-parameter change bits and registers a restart lambda, so
 * the composer can run it again with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class AuthorizationScreenKt {

    public static final int DefaultFlags = 0;

    /**
     * When bit 0 of i is set and the composer's defaults are still valid, the passed viewModel is
     * reused; otherwise a view model is resolved from backStackEntry and the viewModel argument is
     * ignored.
     */
    public static final void authorizationScreen(BackStackEntry backStackEntry, NavigationController navigationController, AuthViewModel viewModel, Composer composer, int i) {
        // Fails at once on a null backStackEntry, which both the change check and the view model
        // lookup need.
        backStackEntry.getClass();
        composer.startRestartGroup(-73233575);
        // Each parameter gets a slot worth 4 if changed, else 2, or 32, else 16; the view model
        // slot is always 128. With i = 0 and nothing changed, i2 = 2|16|128 = 146, and 146 & 147 =
        // 146, so the second argument is false and the body may be skipped. A changed
        // backStackEntry gives 148 and makes it true.
        int i2 = i | (composer.changedInstance(backStackEntry) ? 4 : 2) | (composer.changedInstance(navigationController) ? 32 : 16) | 128;
        AuthViewModel authViewModel;
        // In the skip branch the passed viewModel is kept so that the restart lambda still
        // receives it.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            composer.startDefaults();
            AuthViewModel authViewModel2;
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                authViewModel2 = viewModel;
            } else {
                // The factory and creation extras both come from the back stack entry, so the
                // resolved view model is looked up in that entry's scope.
                ViewModelFactory factory = ViewModelFactoryProvider.obtain(DebugFlags2.factorySourceOf(backStackEntry), composer);
                CreationExtras extras = DebugFlags2.extrasOf(backStackEntry);
                authViewModel2 = (AuthViewModel) ViewModelResolver.resolve(ViewModelClassRef.of(AuthViewModel.class), backStackEntry, factory, extras, composer);
            }
            composer.endDefaults();
            // Later reads of uiState.getValue() subscribe this function to the flow, so each new
            // state recomposes it.
            StateFlowHolder uiState = StateCollector.collectAsState(authViewModel2.uiState(), composer, 8, 3);
            Context context = (Context) composer.consume(AndroidCompositionLocals.LOCAL_CONTEXT);
            // Each handler below is cached in the composer's slot table and rebuilt only on first
            // composition (the EMPTY marker) or when the view model instance changes. The
            // remembered values are read back by position, so these blocks must keep their order.
            boolean changed = composer.changed(authViewModel2);
            Object remembered = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
            if (changed || remembered == emptyMarker) {
                remembered = new EventHandlerWrapper(authViewModel2, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            Transform transform = (Transform) remembered;
            // callback is bound to DIALOG_DISMISS and goes to the error dialog; callback2 is bound
            // to FORM_ACTION and goes to the content.
            TextInputType dialogDismiss = TextInputType.DIALOG_DISMISS;
            boolean changed2 = composer.changed(authViewModel2);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == emptyMarker) {
                remembered2 = new TextFieldValueHolder(authViewModel2, dialogDismiss, (byte) 1);
                composer.updateRememberedValue(remembered2);
            }
            Callback callback = (Callback) remembered2;
            TextInputType formAction = TextInputType.FORM_ACTION;
            boolean changed3 = composer.changed(authViewModel2);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == emptyMarker) {
                remembered3 = new TextFieldValueHolder(authViewModel2, formAction, (byte) 1);
                composer.updateRememberedValue(remembered3);
            }
            Callback callback2 = (Callback) remembered3;
            boolean changed4 = composer.changed(authViewModel2);
            Object remembered4 = composer.rememberedValue();
            if (changed4 || remembered4 == emptyMarker) {
                remembered4 = new EventHandlerWrapper(authViewModel2, (byte) 3);
                composer.updateRememberedValue(remembered4);
            }
            Transform transform2 = (Transform) remembered4;
            // Link to the demo registration page, created once per composition.
            Object remembered5 = composer.rememberedValue();
            if (remembered5 == emptyMarker) {
                remembered5 = new Intent("android.intent.action.VIEW", Uri.parse("https://admin.app.example/auth/register-demo"));
                composer.updateRememberedValue(remembered5);
            }
            Intent intent = (Intent) remembered5;
            ((AuthUiState) uiState.getValue()).getClass();
            // Only profileAction comes from the state. Flag 0 leaves every change slot unknown, so
            // authorizationContent asks the composer about each argument itself.
            authorizationContent(((AuthUiState) uiState.getValue()).profileAction, transform, callback2, transform2, composer, 0);
            // The two replace groups with distinct keys keep the slot table aligned when
            // logoutError flips, even though the false branch emits nothing.
            if (((AuthUiState) uiState.getValue()).logoutError) {
                composer.startReplaceGroup(143225010);
                // Dismissal goes through the DIALOG_DISMISS callback. The two strings are the test
                // tags for the dialog root and its button.
                Dialogs.errorDialog(null, Resources2.stringResource(2131755116, composer), null, callback, null, "AuthorizationScreenTestTags.LogoutErrorDialogRoot", "AuthorizationScreenTestTags.LogoutErrorDialogButton", composer, 1769472, 21);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(143523881);
                composer.endReplaceGroup(false);
            }
            // Effects.launched is keyed on the current effect value, so the collector is launched
            // again whenever that value changes.
            MutableState effects = StateCollector.collectAsMutableState(authViewModel2.effects(), composer);
            Object value = effects.getValue();
            authViewModel = authViewModel2;
            Effects.launched(new AuthEffectCollector(effects, authViewModel, null, context, intent, navigationController, (byte) 0), composer, value);
        } else {
            composer.skipToGroupEnd();
            authViewModel = viewModel;
        }
        // When the composer returns a scope, the lambda calls this function again with the same
        // arguments and the original i.
        ScopeUpdater r = composer.endRestartGroup();
        if (r != null) {
            r.updateBlock = new RestartScopeLambda(backStackEntry, navigationController, authViewModel, i, (byte) 4);
        }
    }

    /**
     * profileActions may be null; the three handlers must not be.
     */
    public static final void authorizationContent(final ProfileActions profileActions, final Transform transform, final Callback callback, final Transform transform2, Composer composer, int i) {
        transform.getClass();
        callback.getClass();
        transform2.getClass();
        composer.startRestartGroup(-12239886);
        // profileActions is compared by ordinal, with null counted as -1. With i = 0 and nothing
        // changed, i2 = 2|16|128|1024|8192 = 9362 and 9362 & 9363 = 9362, so the body may be
        // skipped; any changed argument replaces its slot with 4, 32, 256, 2048 or 16384 and
        // forces a run.
        int i2 = i | (composer.changedBoolean(false) ? 4 : 2) | (composer.changedInt(profileActions == null ? -1 : profileActions.ordinal()) ? 32 : 16) | (composer.changedInstance(transform) ? 256 : 128) | (composer.changedInstance(callback) ? 2048 : 1024) | (composer.changedInstance(transform2) ? 16384 : 8192);
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            // The scaffold body is a remembered lambda under a fixed key that captures the actions
            // and handlers. The modifier pads by 16 and scrolls vertically using a remembered
            // scroll state.
            Scaffolds.scaffold(null, null, 0L, null, null, false, "AuthorizationScreenTestTags.Root", null, null, ScrollModifiers.verticalScroll(PaddingModifiers.padding(androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0f), 16.0f).then(androidx.compose.foundation.layout.b.c), ScrollModifiers.rememberScrollState(composer)), false, null, null, ComposableLambdas.rememberLambda(-284754012, new ContentLambda(profileActions, callback, transform2, transform), composer), composer, 1572864, 24576, 15807);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater r = composer.endRestartGroup();
        if (r != null) {
            // The restart lambda keeps the original i, so a rerun starts from the same caller
            // bits.
            r.updateBlock = new UpdateScopeLambda(profileActions, transform, callback, transform2, i, (byte) 2);
        }
    }

    /**
     * i holds three-bit change slots for modifier through spacing, plus two slots that compare the
     * constants false and true; i2 holds arranger and transform.
     */
    public static final void formFieldContent(final Modifier2 modifier, final formState formState, final fieldStyle fieldStyle, final Density density, final lookup lookup, final boolean enabled, final EdgeOverscrollEffect edgeOverscrollEffect, final spacing spacing, final Arranger arranger, final Transform transform, Composer composer, final int i, final int i2) {
        composer.startRestartGroup(708740370);
        // Bits of i and i2 record which parameters changed since the last composition.
        int i3;
        // A slot is only checked when the caller left it at zero. A caller that already knows the
        // answer passes 2 or 4 scaled to that slot; for modifier (mask 6) the value is 4 if
        // changed and 2 if not.
        if ((i & 6) == 0) {
            i3 = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changed(formState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // Bit 512 in i chooses between changed and changedInstance for fieldStyle.
            i3 |= ((i & 512) == 0 ? composer.changed(fieldStyle) : composer.changedInstance(fieldStyle)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.changed(density) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            // These two slots compare the fixed values false and true, not parameters.
            i3 |= composer.changedBoolean(false) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i3 |= composer.changedBoolean(true) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i3 |= composer.changed(lookup) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i3 |= composer.changedBoolean(enabled) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i3 |= composer.changed(edgeOverscrollEffect) ? 67108864 : 33554432;
        }
        int i4 = (805306368 & i) == 0 ? i3 | (composer.changed(spacing) ? 536870912 : 268435456) : i3;
        int i5 = ((i2 & 6) == 0 ? i2 | (composer.changed(arranger) ? 4 : 2) : i2) | (composer.changedInstance(transform) ? 32 : 16);
        // 306783379 picks bit 0 and the low bit of ten slots; 306783378 is the value when all ten
        // say unchanged. Any changed slot, or an i5 other than 18 under mask 19 (arranger and
        // transform unchanged), keeps the body running.
        if (composer.shouldExecute(i4 & 1, (306783379 & i4) != 306783378 || (i5 & 19) != 18)) {
            composer.startDefaults();
            // There are no defaults to compute here, so this only skips the defaults group when
            // bit 0 is set and defaults are valid.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // i6 moves formState's slot down, and i7 keeps it at bits 1 to 3. i8 adds transform's
            // slot from i5, but only its low part is tested below.
            int i6 = i4 >> 3;
            int i7 = i6 & 14;
            int i8 = i7 | i5 & 112;
            // Wrapping transform in an updated-value state lets the cached derived states read the
            // newest transform without being rebuilt when it changes.
            MutableState latestTransform = StateFlowFactory.rememberUpdated(transform, composer);
            // x ^ 6 > 4 holds only when formState's bits are 0 (unknown) or have bit 3 set; only
            // then is the composer asked. Bits reading 4 (changed) count as a change without
            // asking. For example, 2 gives 4 ^ ... 2 ^ 6 = 4, which is not above 4, so no check is
            // made and the cache is kept.
            int i9 = (i8 & 14 ^ 6) > 4 && composer.changed(formState) || (i8 & 6) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
            if (i9 != 0 || remembered == emptyMarker) {
                // Two chained derived states are built: the first reads the latest transform, and
                // the second combines it with formState. Both use structural equality, so equal
                // results do not notify readers. The chain is exposed as a property reference to
                // the holder's value.
                EqualityPolicy policy = EqualityPolicy.STRUCTURAL;
                StateReaderLambda reader = new StateReaderLambda(latestTransform, (byte) 23);
                SnapshotMarker snapshotMarker = SnapshotMarkers.CURRENT;
                DerivedState derivedContent = new DerivedState(reader, policy);
                ItemProviderLambda providerLambda = new ItemProviderLambda(derivedContent, formState, (byte) 19);
                DerivedState derivedProvider = new DerivedState(providerLambda, policy);
                remembered = new StatePropertyReference(derivedProvider, StateFlowHolder.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            ItemProviderProperty itemProvider = (ItemProviderProperty) remembered;
            // formState's slot is combined with the false-constant slot moved from bits 13 to 15
            // down to 4 to 6. The semantic state is rebuilt when either one reports a change.
            int i10 = i7 | i4 >> 9 & 112;
            int i11 = ((i10 & 14 ^ 6) > 4 && composer.changed(formState) || (i10 & 6) == 4 ? 1 : 0)
                    | ((i10 & 112 ^ 48) > 32 && composer.changedBoolean(false) || (i10 & 48) == 32 ? 1 : 0);
            Object remembered2 = composer.rememberedValue();
            if (i11 != 0 || remembered2 == emptyMarker) {
                remembered2 = new ListSemanticState(formState);
                composer.updateRememberedValue(remembered2);
            }
            ListSemanticState semanticState = (ListSemanticState) remembered2;
            Object remembered3 = composer.rememberedValue();
            // The scope has no key, so it is created once and then handed to the measure policy.
            if (remembered3 == emptyMarker) {
                remembered3 = Effects.rememberScope(composer);
                composer.updateRememberedValue(remembered3);
            }
            ComposeScope scope = (ComposeScope) remembered3;
            InteractionService service = (InteractionService) composer.consume(UiCompositionLocals.INTERACTION_SERVICE);
            // In inspection mode the animation spec is null; otherwise it is the default scroll
            // animation.
            ScrollAnimationSpec animationSpec = !((Boolean) composer.consume(UiCompositionLocals.INSPECTION_MODE)).booleanValue() ? DefaultScrollAnimation.SPEC : null;
            int i12 = i4 & 112;
            // i13 repacks the slots so that each check below reads at a fixed position: formState
            // through the true constant from bits 4 to 18 of i4, arranger from i5 into bits 19 to
            // 21, and spacing from bits 28 to 30 of i4 down to 22 to 24.
            int i13 = i4 & 0x7fff0 | i5 << 18 & 0x380000 | i4 >> 6 & 0x1c00000;
            // The measure policy is rebuilt if any of these slots, or the interaction service,
            // reports a change. lookup, enabled and the overscroll effect are not part of the key.
            boolean changed = ((i13 & 0x70 ^ 0x30) > 32 && composer.changed(formState) || (i13 & 0x30) == 32)
                    | ((i13 & 0x380 ^ 0x180) > 256 && composer.changed(fieldStyle) || (i13 & 0x180) == 256)
                    | ((i13 & 0x1c00 ^ 0xc00) > 2048 && composer.changed(density) || (i13 & 0xc00) == 2048)
                    | ((0xe000 & i13 ^ 0x6000) > 16384 && composer.changedBoolean(false) || (i13 & 0x6000) == 16384)
                    | ((0x70000 & i13 ^ 0x30000) > 131072 && composer.changedBoolean(true) || (i13 & 0x30000) == 131072)
                    | ((i13 & 0x380000 ^ 0x180000) > 1048576 && composer.changed(arranger) || (i13 & 0x180000) == 1048576)
                    | ((i13 & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(spacing) || (i13 & 0xc00000) == 8388608) | composer.changed(service);
            Object remembered4 = composer.rememberedValue();
            if (changed || remembered4 == emptyMarker) {
                remembered4 = new FormMeasurePolicy(formState, density, itemProvider, fieldStyle, spacing, arranger, scope, service, animationSpec);
                composer.updateRememberedValue(remembered4);
            }
            LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) remembered4;
            // The scroll callback is rebuilt only when formState's caller bits read exactly 32, or
            // on first composition.
            int i14 = i12 == 32 ? 1 : 0;
            Object remembered5 = composer.rememberedValue();
            if (i14 != 0 || remembered5 == emptyMarker) {
                remembered5 = new DispatchCallable(formState, (byte) 8);
                composer.updateRememberedValue(remembered5);
            }
            // i4 >> 12 & 126 passes on the two constant slots as the change flags for that call.
            ScrollBehaviorModifier scrollBehavior = ScrollBehavior.remember(true, (Callback) remembered5, composer, i4 >> 12 & 126);
            Orientation orientation = Orientation.Vertical;
            Modifier2 dragModifier;
            // Dragging is added only when enabled. The distinct replace-group keys keep the slot
            // table aligned when enabled toggles.
            if (enabled) {
                composer.startReplaceGroup(27471107);
                int i15 = (i7 ^ 6) > 4 && composer.changed(formState) || (i6 & 6) == 4 ? 1 : 0;
                Object remembered6 = composer.rememberedValue();
                if (i15 != 0 || remembered6 == emptyMarker) {
                    remembered6 = new FormDraggable(formState);
                    composer.updateRememberedValue(remembered6);
                }
                dragModifier = DragModifiers.draggable((FormDraggable) remembered6, formState.interactionSource, orientation);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(27767312);
                composer.endReplaceGroup(false);
                dragModifier = ModifierCompanion.INSTANCE;
            }
            // The modifier chain starts with the caller's modifier, followed by the form state's
            // remeasure and await modifiers, lazy semantics, drag, beyond-bounds and finally
            // scrolling, which uses the same enabled flag, overscroll effect and fling source. The
            // prefetch state and the measure policy go to the lazy layout itself.
            LazyLayouts.layout(itemProvider,
                    ScrollableModifiers.scrollable(BoundsModifiers.withBeyondBounds(ResultChecker.lazySemantics(modifier.then(formState.remeasureModifier).then(formState.awaitModifier), itemProvider, semanticState, orientation, enabled).then(dragModifier), formState.beyondBounds), formState, orientation, edgeOverscrollEffect, enabled, lookup, formState.flingSource, scrollBehavior),
                    formState.prefetchState, measurePolicy, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater r = composer.endRestartGroup();
        if (r != null) {
            // The lambda captures every argument together with i and i2, so a rerun sees the same
            // change bits.
            r.updateBlock = new FormRestartLambda(modifier, formState, fieldStyle, density, lookup, enabled, edgeOverscrollEffect, spacing, arranger, transform, i, i2);
        }
    }
}
