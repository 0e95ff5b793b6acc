/*
 * Compose screens for password entry and timer postponement, with the helper composables they
 * draw. AuthPasswordScreen and TimerPostponeScreen resolve a view model, collect its state, and
 * remember callbacks bound to that view model. They then pass the state and callbacks down to
 * PasswordScreenContent and TimerPostponeContent, which each build a screen scaffold. The error or
 * status in the state decides which alert dialog or launched effect runs. The functions share one
 * pattern: open a restart group, skip the body when the checked change flags all read unchanged,
 * and attach a block holding the arguments to any restart scope returned.
 */
package unnamed;

import java.time.Instant;

public abstract class PasswordAndTimerScreensKt {

    /**
     * Composes the password step of authentication. It resolves the view model unless the caller's
     * value is kept, builds remembered callbacks and renders PasswordScreenContent. It then either
     * shows a generic error dialog or launches an error effect, shows a recovery dialog when
     * flagged, and finally launches the effect keyed on showHint2.
     */
    public static final void AuthPasswordScreen(BackStackEntry backStackEntry, ComposeFunction3 authScreen, AuthActions actions, ComposeLambda2 authCodeWatcher, AuthViewModel authViewModel, UiComposer composer, int i4) {
        composer.startRestartGroup(61331206);
        // Each parameter gets a 3-bit slot on top of the caller's flags: 4 shifted into the slot
        // marks it changed, 2 shifted marks it unchanged. The constant 0x2000 fills the fifth
        // slot, authViewModel, as unchanged, so only the first four parameters are compared here.
        int dirty = i4 | (composer.changedInstance(backStackEntry) ? 4 : 2) | (composer.changed(authScreen) ? 32 : 16)
                | (composer.changedInstance(actions) ? 256 : 128) | (composer.changedInstance(authCodeWatcher) ? 2048 : 1024)
                | 0x2000;
        AuthViewModel resultViewModel;
        // The body runs unless the masked flags equal 9362, which is 2+16+128+1024+8192, meaning
        // every slot reads unchanged and bit 0 is clear. On the skip path, authViewModel is
        // carried to the restart block as is.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            int dirtyNoDefaults;
            AuthViewModel viewModel;
            // When bit 0 of the caller's flags is set and defaults are still valid, the caller's
            // authViewModel is reused. Otherwise one is resolved from the back stack entry's
            // factory and extras. Both paths clear bits 0xe000, the fifth slot, from the flags
            // used below.
            if ((i4 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyNoDefaults = dirty & ~0xe000;
                viewModel = authViewModel;
            } else {
                // Resolve the view model from the back stack entry when no instance is supplied.
                ViewModelCreator factory = ViewModelFactoryProvider.viewModelFactory(DebugFlags2.defaultFactory(backStackEntry), composer);
                ViewModelExtras extras = DebugFlags2.defaultExtras(backStackEntry);
                viewModel = (AuthViewModel) ViewModelResolver.resolve(ViewModelClassRef.kotlinClass(AuthViewModel.class), backStackEntry, factory, extras, composer);
                dirtyNoDefaults = dirty & ~0xe000;
            }
            composer.endDefaults();
            // uiState tracks viewModel.getState() under lifecycle control, and every later
            // uiState.getValue() reads the current AuthUiState rather than a copy taken here.
            MutableState2 uiState = StateCollector.collectAsStateWithLifecycle(viewModel.getState(), composer, 8, 3);
            TextInputType passwordType = TextInputType.PASSWORD;
            boolean changed = composer.changed(viewModel);
            Object value = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // A remembered value is rebuilt only when its key changes or the slot is still empty
            // on first composition. Here a new viewModel yields a new password handler; otherwise
            // the stored one is reused.
            if (changed || value == empty) {
                value = new TextFieldValueHolder(viewModel, passwordType, (byte) 1);
                composer.updateRememberedValue(value);
            }
            Callback onPasswordChange = (Callback) value;
            TextInputType codeType = TextInputType.CODE;
            boolean changed2 = composer.changed(viewModel);
            Object value2 = composer.rememberedValue();
            if (changed2 || value2 == empty) {
                value2 = new TextFieldValueHolder(viewModel, codeType, (byte) 1);
                composer.updateRememberedValue(value2);
            }
            Callback onCodeChange = (Callback) value2;
            // onBack also depends on actions: (dirtyNoDefaults & 0x380) == 256 holds when the
            // third slot carries 4 << 6, the changed mark. Then the callback is rebuilt even if
            // the view model stayed the same.
            boolean changed3 = composer.changedInstance(viewModel) | (dirtyNoDefaults & 0x380) == 256;
            Object value3 = composer.rememberedValue();
            if (changed3 || value3 == empty) {
                value3 = new ViewModelCallback(viewModel, actions, (byte) 9);
                composer.updateRememberedValue(value3);
            }
            Callback onBack = (Callback) value3;
            // System back presses go to the same onBack instance that PasswordScreenContent
            // receives, so both routes reach one ViewModelCallback.
            BackHandlerEffect.backHandler(false, onBack, composer, 0, 1);
            AuthUiState state = (AuthUiState) uiState.getValue();
            boolean changed4 = composer.changedInstance(viewModel);
            Object value4 = composer.rememberedValue();
            AuthViewModel viewModel2;
            // viewModel2 is assigned on both paths, so the code after this block can use it
            // regardless of whether the function reference was reused or rebuilt.
            if (!changed4 && value4 != empty) {
                viewModel2 = viewModel;
            } else {
                value4 = new PasswordFunctionReference(1, viewModel2 = viewModel, AuthViewModel.class, "onPasswordUpdate", "onPasswordUpdate(Ljava/lang/String;)V", 0,
                        (byte) 1);
                composer.updateRememberedValue(value4);
            }
            // The remembered reference to onPasswordUpdate is cast through ReferencedFunction to
            // Transform, the type PasswordScreenContent expects for password updates.
            PasswordScreenContent(state, (Transform) (ReferencedFunction) value4, onBack, onPasswordChange, onCodeChange, composer, 8);
            // The current error is mapped to display text. A null error gives an empty string, and
            // IoWrapperException and NetworkError each get a fixed resource. ValidationError,
            // DateParseError and ServerError use a formatted resource when extra detail exists,
            // and any other type gets a generic resource. The explicit replace groups use distinct
            // keys, so the slot table stays aligned when the error type changes between
            // compositions.
            Throwable error = ((AuthUiState) uiState.getValue()).error;
            String errorMessage;
            if (error == null) {
                // A null error still opens and closes an empty group, keeping this branch's group
                // structure parallel to the others.
                composer.startReplaceGroup(1759274712);
                composer.endReplaceGroup(false);
                errorMessage = "";
            } else {
                if (error instanceof IoWrapperException) {
                    errorMessage = Registry.groupedString(composer, -1190218863, 2131755510, composer, false);
                } else if (!(error instanceof NetworkError)) {
                    if (error instanceof ValidationError) {
                        composer.startReplaceGroup(1758084531);
                        Throwable validationError = ((AuthUiState) uiState.getValue()).error;
                        String message = ((ValidationError) validationError).getMessage();
                        // A non-empty message is inserted as the single format argument. A null or
                        // empty message falls back to a plain resource. For example, a message of
                        // length 8 takes the formatted path, and a message of length 0 takes the
                        // plain one.
                        if (message != null && message.length() != 0) {
                            composer.startReplaceGroup(-1190207705);
                            Object[] formatArgs = new Object[1];
                            Throwable currentError = ((AuthUiState) uiState.getValue()).error;
                            formatArgs[0] = ((ValidationError) currentError).getMessage();
                            errorMessage = Resources2.formattedStringResource(2131755103, formatArgs, composer);
                            composer.endReplaceGroup(false);
                        } else {
                            errorMessage = Registry.groupedString(composer, -1190210011, 2131755107, composer, false);
                        }
                        composer.endReplaceGroup(false);
                    } else if (error instanceof DateParseError) {
                        composer.startReplaceGroup(1758480711);
                        Throwable dateError = ((AuthUiState) uiState.getValue()).error;
                        // DateUtils.formatDate can return null. Only a non-null result is inserted
                        // into the formatted resource; otherwise a separate plain resource is
                        // used.
                        String date = DateUtils.formatDate(((DateParseError) dateError).date, composer);
                        if (date != null) {
                            composer.startReplaceGroup(1758620490);
                            errorMessage = Resources2.formattedStringResource(2131755112, new Object[]{date}, composer);
                            composer.endReplaceGroup(false);
                        } else {
                            errorMessage = Registry.groupedString(composer, 1758738910, 2131755111, composer, false);
                        }
                        composer.endReplaceGroup(false);
                    } else if (error instanceof ServerError) {
                        composer.startReplaceGroup(1758892577);
                        Throwable serverError = ((AuthUiState) uiState.getValue()).error;
                        // ServerError follows the same date rule as DateParseError, with its own
                        // pair of resources.
                        String date2 = DateUtils.formatDate(((ServerError) serverError).date, composer);
                        if (date2 != null) {
                            composer.startReplaceGroup(1759036169);
                            errorMessage = Resources2.formattedStringResource(2131755110, new Object[]{date2}, composer);
                            composer.endReplaceGroup(false);
                        } else {
                            errorMessage = Registry.groupedString(composer, 1759155581, 2131755109, composer, false);
                        }
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(1759297282);
                        Throwable otherError = ((AuthUiState) uiState.getValue()).error;
                        errorMessage = Resources2.stringResource(2131755509, composer);
                        composer.endReplaceGroup(false);
                    }
                } else {
                    errorMessage = Registry.groupedString(composer, -1190216604, 2131755104, composer, false);
                }
            }
            // Errors of type NetworkError, ValidationError, DateParseError or ServerError show the
            // generic alert dialog in the else branch. Anything else, including null and
            // IoWrapperException, goes to a launched effect instead. For example, a NetworkError
            // fails the first test and shows the dialog with the message mapped above, while a
            // null error reaches the effect with an empty message.
            if (!(((AuthUiState) uiState.getValue()).error instanceof NetworkError) && !(((AuthUiState) uiState.getValue()).error instanceof ValidationError)
                    && !(((AuthUiState) uiState.getValue()).error instanceof DateParseError) && !(((AuthUiState) uiState.getValue()).error instanceof ServerError)) {
                composer.startReplaceGroup(1759972524);
                Throwable currentError = ((AuthUiState) uiState.getValue()).error;
                // The effect block is rebuilt when uiState, the authScreen slot ((dirtyNoDefaults
                // & 0x70) == 32), the mapped message or the view model changes. resultViewModel is
                // assigned on both paths before the recovery dialog reads it.
                boolean changed5 = composer.changed(uiState) | (dirtyNoDefaults & 0x70) == 32 | composer.changed(errorMessage) | composer.changedInstance(viewModel2);
                Object value5 = composer.rememberedValue();
                if (!changed5 && value5 != empty) {
                    resultViewModel = viewModel2;
                } else {
                    AuthErrorEffect errorEffect = new AuthErrorEffect(authScreen, errorMessage, resultViewModel = viewModel2, uiState, null, (byte) 3);
                    composer.updateRememberedValue(errorEffect);
                    value5 = errorEffect;
                }
                // currentError is handed to launchedEffect together with the block.
                // AuthErrorEffect itself holds authScreen, the message, the view model and
                // uiState.
                EffectRunner.launchedEffect((SuspendFunction2) value5, composer, currentError);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1759606476);
                String genericErrorDialogTitle = Resources2.stringResource(2131755102, composer);
                boolean changed5 = composer.changedInstance(viewModel2);
                Object value5 = composer.rememberedValue();
                if (!changed5 && value5 != empty) {
                    resultViewModel = viewModel2;
                } else {
                    // Dismissing the generic dialog calls the view model's onErrorShown through a
                    // function reference remembered on the view model. resultViewModel is set here
                    // as in the other branch.
                    value5 = new ActionFunctionReference(0, resultViewModel = viewModel2, AuthViewModel.class, "onErrorShown", "onErrorShown()V", 0, (byte) 2);
                    composer.updateRememberedValue(value5);
                }
                AlertDialogs.alertDialog(genericErrorDialogTitle, errorMessage, null, (Callback) (ReferencedFunction) value5, null, "AuthPasswordScreenTestTags.GenericErrorDialogRoot",
                        "AuthPasswordScreenTestTags.GenericErrorDialogButton", composer, 1769472, 20);
                composer.endReplaceGroup(false);
            }
            // The recovery success dialog appears only while showRecoveryDialog2 is true, and its
            // dismissal calls onRecoverySuccessShown. The else branch opens an empty group to keep
            // both branches matched.
            if (((AuthUiState) uiState.getValue()).showRecoveryDialog2) {
                composer.startReplaceGroup(1760225949);
                String recoverySuccessDialogTitle = Resources2.stringResource(2131755119, composer);
                String recoverySuccessDialogMessage = Resources2.stringResource(2131755118, composer);
                boolean changed6 = composer.changedInstance(resultViewModel);
                Object value6 = composer.rememberedValue();
                if (changed6 || value6 == empty) {
                    value6 = new ActionFunctionReference(0, resultViewModel, AuthViewModel.class, "onRecoverySuccessShown", "onRecoverySuccessShown()V", 0, (byte) 3);
                    composer.updateRememberedValue(value6);
                }
                AlertDialogs.alertDialog(recoverySuccessDialogTitle, recoverySuccessDialogMessage, null, (Callback) (ReferencedFunction) value6, null, "AuthPasswordScreenTestTags.RecoverySuccessDialogRoot",
                        "AuthPasswordScreenTestTags.RecoverySuccessDialogButton", composer, 1769472, 20);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1760624764);
                composer.endReplaceGroup(false);
            }
            Boolean bool = ((AuthUiState) uiState.getValue()).showHint2;
            // AuthCodeEffect is rebuilt when uiState, the view model or the authCodeWatcher slot
            // changes; (dirtyNoDefaults & 0x1c00) == 2048 is the fourth slot's changed mark.
            // showHint2 is a Boolean object and may be null when it is passed to launchedEffect.
            boolean changed7 = composer.changed(uiState) | composer.changedInstance(resultViewModel) | (dirtyNoDefaults & 0x1c00) == 2048;
            Object value7 = composer.rememberedValue();
            if (changed7 || value7 == empty) {
                value7 = new AuthCodeEffect(resultViewModel, authCodeWatcher, uiState, null);
                composer.updateRememberedValue(value7);
            }
            EffectRunner.launchedEffect((SuspendFunction2) value7, composer, bool);
        } else {
            composer.skipToGroupEnd();
            resultViewModel = authViewModel;
        }
        // endRestartGroup may return null, and the block is attached only when a scope comes back.
        // The block stores the arguments, with the resolved view model in place of authViewModel,
        // and the caller's original flags i4.
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updater = new RecomposeBlock(backStackEntry, authScreen, actions, authCodeWatcher, resultViewModel, i4, (byte) 2);
        }
    }

    /**
     * Stateless body of the password screen. It keeps a focus controller and two visibility flags
     * across recompositions, then hands them with the state and callbacks to PasswordScreenBody
     * inside a screen scaffold.
     */
    public static final void PasswordScreenContent(AuthUiState state, Transform onPasswordUpdate, Callback onBack, Callback onPasswordChange, Callback onCodeChange, UiComposer composer, int i4) {
        composer.startRestartGroup(-1773470594);
        // All five parameters are compared and no slot is fixed. After masking, 2+16+128+1024+8192
        // = 9362 means nothing changed, and the body is skipped.
        int dirty = i4 | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onPasswordUpdate) ? 32 : 16)
                | (composer.changedInstance(onBack) ? 256 : 128) | (composer.changedInstance(onPasswordChange) ? 2048 : 1024)
                | (composer.changedInstance(onCodeChange) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object value = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // These remembers have no keys, so the controller and both flags are created only on
            // first composition and keep their values through later state changes. Both flags
            // start as FALSE.
            if (value == empty) {
                value = new FocusController();
                composer.updateRememberedValue(value);
            }
            FocusController focusController = (FocusController) value;
            Object value2 = composer.rememberedValue();
            if (value2 == empty) {
                value2 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(value2);
            }
            MutableState2 passwordVisible = (MutableState2) value2;
            Object value3 = composer.rememberedValue();
            if (value3 == empty) {
                value3 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(value3);
            }
            MutableState2 codeVisible = (MutableState2) value3;
            // state.isLoading drives the scaffold's loading display. The content modifier adds 16
            // horizontal padding and system bar insets, and the content is centred vertically and
            // horizontally.
            boolean isLoading = state.isLoading;
            ContentAlignment horizontalAlignment = AlignmentDefaults.horizontalCenter;
            ObservableRef.screenScaffold(null, null, 0L, null, null, isLoading, "AuthPasswordScreenTestTags.Root", null, null,
                    InsetsPadding.withInsets(PaddingModifiers.paddingSymmetric(androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0F), 16.0F, 0.0F, 2)
                    .then(androidx.compose.foundation.layout.b.c), InsetsPadding.systemBarInsets(composer)), false, AlignmentDefaults.verticalCenter, horizontalAlignment,
                    ComposableLambdas.composableLambda(373389360, new PasswordScreenBody(focusController, state, passwordVisible, onPasswordUpdate, onPasswordChange, codeVisible, onCodeChange, onBack), composer),
                    composer, 1572864, 28032, 3487);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updater = new RecomposeBlock(state, onPasswordUpdate, onBack, onPasswordChange, onCodeChange, i4, (byte) 1);
        }
    }

    /**
     * Draws a postpone button and a cancel button that each forward to their own callback. The
     * cancel button has 4 top padding, outlined colours on ColorPalette.surfaceColor and a 1-wide
     * border in ColorPalette.borderColor.
     */
    public static final void PostponeButtons(boolean postponeInProgress, boolean postponeBlocked, Callback onPostpone, Callback onCancel, UiComposer composer, int i4) {
        composer.startRestartGroup(-336346999);
        int dirty = i4 | (composer.changedBoolean(postponeInProgress) ? 4 : 2) | (composer.changedBoolean(postponeBlocked) ? 32 : 16)
                | (composer.changedInstance(onPostpone) ? 256 : 128) | (composer.changedInstance(onCancel) ? 2048 : 1024);
        boolean disabled = false;
        // Mask 0x493 covers bit 0 and four slots. The value 2+16+128+1024 = 1170 means all four
        // parameters are unchanged, so the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The postpone button is enabled only while neither flag is set.
            ComponentHelpers.ProgressIndicator(onPostpone,
                    androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(companion, 1.0F),
                    "TimerPostponeScreenTestTags.PostponeButton"), !postponeInProgress && !postponeBlocked ? true : disabled, Shapes.roundedCorner(8.0F), null, null, null,
                    null, PostponeButtonStyles.postponeContent, composer, dirty >> 6 & 0xe | 0x30000030, 496);
            UiModifier cancelModifier = androidx.compose.ui.platform.a.a(PaddingModifiers.paddingOf(androidx.compose.foundation.layout.b.d(companion, 1.0F), 0.0F,
                    4.0F, 0.0F, 0.0F, 13), "TimerPostponeScreenTestTags.CancelButton");
            CornerShape cancelShape = Shapes.roundedCorner(8.0F);
            ContentPadding contentPadding = ButtonColorsDefaults.contentPadding;
            // onCancel's slot is forwarded the same way: dirty >> 9 & 0xe moves bits 10–12 down to
            // slot 0.
            ComponentHelpers.ProgressIndicator(onCancel, cancelModifier, false, cancelShape, ButtonColorsDefaults.outlinedButtonColors(ColorPalette.surfaceColor, 0L, 0L, 0L, composer, 14), null,
                    BorderUtils.border(1.0F, ColorPalette.borderColor), null, PostponeButtonStyles.cancelContent, composer,
                    dirty >> 9 & 0xe | 0x30000030, 420);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updater = new PostponeButtonsRecompose(postponeInProgress, postponeBlocked, onPostpone, onCancel, i4, (byte) 1);
        }
    }

    /**
     * Builds a FieldChooserState from options and onValueChange. It passes that state to
     * FieldChooser.fieldChooser along with the resolved padding, colours, enabled flag and
     * overscroll effect.
     */
    public static final void FieldChooserRow(OptionsProvider options, UiModifier modifier, FieldTextState textState, ContentPadding contentPadding, TrailingContent trailing, ValueChangeListener onValueChange,
            FieldColorsHolder colors, boolean enabled, EdgeOverscrollEffect overscrollEffect, Transform onFocusLost, UiComposer composer, int i4) {
        composer.startRestartGroup(-2072102870);
        // Only options, modifier and textState are compared here, and the constant sets fixed
        // marks for the other slots in this word. onFocusLost's mark is kept separately in dirty1.
        int dirty = i4 | (composer.changed(options) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changed(textState) ? 256 : 128) | 0x16406c00;
        int dirty1;
        if (composer.changedInstance(onFocusLost)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        ContentPadding resultPadding;
        EdgeOverscrollEffect resultOverscroll;
        FieldColorsHolder resultColors;
        // The body runs when the masked word differs from 0x12492492, the unchanged mark in every
        // slot, or when onFocusLost is flagged changed.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 3) != 2)) {
            composer.startDefaults();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            int dirtyNoDefaults;
            // Keeping the caller's values reuses the given padding, colours and overscroll. The
            // default branch uses zero padding, wraps FieldTheme colours once per distinct
            // FieldColors, remembers an overscroll effect, and sets enabled to true regardless of
            // the argument. Both branches apply the same mask 0x8e3fffff to the flags.
            if ((i4 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resultPadding = contentPadding;
                resultOverscroll = overscrollEffect;
                dirtyNoDefaults = dirty & 0x8e3fffff;
                resultColors = colors;
            } else {
                resultPadding = new ContentPadding(0.0F, 0.0F, 0.0F, 0.0F);
                FieldColors fieldColors = FieldTheme.colors(composer);
                boolean changed = composer.changed(fieldColors);
                Object value = composer.rememberedValue();
                if (changed || value == empty) {
                    value = new FieldColorsHolder(fieldColors);
                    composer.updateRememberedValue(value);
                }
                resultColors = (FieldColorsHolder) value;
                resultOverscroll = OverscrollDefaults.rememberOverscroll(composer);
                dirtyNoDefaults = dirty & 0x8e3fffff;
                enabled = true;
            }
            composer.endDefaults();
            int optionsDirty = dirtyNoDefaults & 0xe | 0x30;
            // The options check follows the slot mark. Slot 4 gives 4^6 = 2, not above 4, but 4&6
            // = 4, so the state is rebuilt. Slot 2 gives 2^6 = 4 and 2&6 = 2, so it is kept. Slot
            // 0 gives 0^6 = 6 > 4, so composer.changed(options) decides.
            int optionsChanged = (optionsDirty & 0xe ^ 6) > 4 && composer.changed(options) || (optionsDirty & 6) == 4 ? 1 : 0;
            Object value = composer.rememberedValue();
            // This state is keyed only on options, so a new onValueChange arriving without new
            // options keeps the earlier FieldChooserState and the listener it captured.
            if (optionsChanged != 0 || value == empty) {
                value = new FieldChooserState(new ComposeLambda2(options, onValueChange));
                composer.updateRememberedValue(value);
            }
            FieldChooserState optionsState = (FieldChooserState) value;
            // shifted moves modifier's slot to slot 0 (& 0xe) and textState's slot to slot 1 (&
            // 0x70), matching fieldChooser's first two parameters. In the second word,
            // onFocusLost's mark moves from dirty1's slot 0 to slot 1.
            int shifted = dirtyNoDefaults >> 3;
            FieldChooser.fieldChooser(modifier, textState, optionsState, resultPadding, resultColors, enabled, resultOverscroll, trailing, onValueChange, onFocusLost, composer,
                    shifted & 0xe | 0x30000 | shifted & 0x70 | 0x30c06c00, 6 | dirty1 << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
            resultPadding = contentPadding;
            resultColors = colors;
            resultOverscroll = overscrollEffect;
        }
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The block records the resolved padding, colours and overscroll, the enabled value as
            // it now stands, and the caller's flags i4.
            updateScope.updater = new FieldChooserRowRecompose(options, modifier, textState, resultPadding, trailing, onValueChange, resultColors, enabled, resultOverscroll, onFocusLost, i4);
        }
    }

    /**
     * Wraps the timer postpone body in a screen scaffold that shows loading from state.isLoading,
     * with padding values 16, 16, 16 and 0. ComposeScreenLambda receives state, onFormat,
     * onPotency, hint and the local item style.
     */
    public static final void TimerPostponeContent(TimerPostponeState state, Transform hint, Callback onAddMinutes, Callback onFormat, Callback onPotency, UiComposer composer, int i4) {
        composer.startRestartGroup(298517068);
        // onAddMinutes has no bits set here, and mask 0x2413 leaves out its slot. So
        // 2+16+1024+8192 = 9234 means the four compared parameters are unchanged.
        int dirty = i4 | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(hint) ? 32 : 16)
                | (composer.changedInstance(onFormat) ? 2048 : 1024) | (composer.changedInstance(onPotency) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2413) != 9234)) {
            // The item style is read from the composition local at this level and then captured by
            // the content lambda.
            ItemStyle itemStyle = (ItemStyle) composer.consume(LocalCompositions.localItemStyle);
            ObservableRef.screenScaffold(null, null, 0L, null, null, state.isLoading, "TimerPostponeScreenTestTags.Root", null, null,
                    PaddingModifiers.paddingOf(ModifierCompanion.INSTANCE, 16.0F, 16.0F, 16.0F, 0.0F, 8), false, null, null,
                    ComposableLambdas.composableLambda(-693562790, new ComposeScreenLambda(state, onFormat, onPotency, hint, itemStyle), composer), composer, 1572864, 24576, 15775);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope recomposeBlock = composer.endRestartGroup();
        if (recomposeBlock != null) {
            recomposeBlock.updater = new RecomposeBlock(state, hint, onAddMinutes, onFormat, onPotency, i4, (byte) 9);
        }
    }

    /**
     * Shows a 16 sp header in headerWeight, then three info rows separated by spacers. The rows
     * hold the formatted start instant, the formatted end instant, and a row built from endDate's
     * ISO-8601 string through formatDateText.
     */
    public static final void RecoveryDatesInfo(RecoveryDates recoveryDates, UiComposer composer, int i4) {
        composer.startRestartGroup(-167229219);
        int dirty = i4 | (composer.changedInstance(recoveryDates) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String title = Resources2.stringResource(2131755639, composer);
            FontFamilies headerWeight = FontFamilies.headerWeight;
            long fontSize = UnitMeasure.sp(16);
            TextLabel.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(0L, fontSize, headerWeight, null, 0L, 0, 0L, null, 16777209), composer, 0, 0, 131070);
            // The spacing is 12 after the header and 8 between the rows.
            SpacerComposables.verticalSpacer(12.0F, null, composer, 6);
            Instant startDate = recoveryDates.startDate;
            Instant endDate = recoveryDates.endDate;
            InfoRows.infoRow(DateUtils.formatInstant(true, startDate, false), Resources2.stringResource(2131755641, composer), composer, 0);
            SpacerComposables.verticalSpacer(8.0F, null, composer, 6);
            InfoRows.infoRow(DateUtils.formatInstant(true, endDate, false), Resources2.stringResource(2131755642, composer), composer, 0);
            SpacerComposables.verticalSpacer(8.0F, null, composer, 6);
            // A null endDate passes null to formatDateText instead of calling toString on it.
            InfoRows.infoRow(DateUtils.formatDateText(endDate != null ? endDate.toString() : null, composer), Resources2.stringResource(2131755640, composer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new RecoveryDatesInfoRecompose(recoveryDates, i4, (byte) 17);
        }
    }

    /**
     * Resolves TimerPostponeViewModel from the local store owner and remembers tab and state
     * callbacks bound to it. It shows a dialog for the current status, renders
     * TimerPostponeContent, and forwards view model events to a launched effect along with
     * timerId.
     */
    public static final void TimerPostponeScreen(EventHolder timerId, TimerPostponeViewModel viewModel, ComposeFunction3 onBack, UiComposer composer, int i4) {
        composer.startRestartGroup(2037663196);
        // 0x10 fills the second slot, viewModel, as unchanged. Under mask 0x13, the value 2+16 =
        // 18 therefore means timerId is unchanged.
        int dirty = i4 | (composer.changedInstance(timerId) ? 4 : 2) | 0x10;
        TimerPostponeViewModel resultViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startDefaults();
            TimerPostponeViewModel timerPostponeViewModel;
            if ((i4 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                timerPostponeViewModel = viewModel;
            } else {
                StoreOwner owner = ViewModelStoreLocals.current(composer);
                // Without a store owner the view model cannot be resolved, so the error is
                // reported and the function returns at once.
                if (owner == null) {
                    CoroutineLogger.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelCreator factory = ViewModelFactoryProvider.viewModelFactory(DebugFlags2.defaultFactory(owner), composer);
                ViewModelExtras extras = DebugFlags2.defaultExtras(owner);
                timerPostponeViewModel = (TimerPostponeViewModel) ViewModelResolver.resolve(ViewModelClassRef.kotlinClass(TimerPostponeViewModel.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            LifecycleState uiState = StateCollector.collectAsStateWithLifecycle(timerPostponeViewModel.getState(), composer, 8, 3);
            // The three holders differ only in the PostponeTab they carry, and the two StateSetter
            // instances differ only in their byte argument. All five are rebuilt only when the
            // view model changes.
            PostponeTab firstTab = PostponeTab.FIRST;
            boolean changed = composer.changed(timerPostponeViewModel);
            Object value = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (changed || value == empty) {
                value = new TextFieldValueHolder(timerPostponeViewModel, firstTab, (byte) 1);
                composer.updateRememberedValue(value);
            }
            Callback onAddMinutes = (Callback) value;
            PostponeTab secondTab = PostponeTab.SECOND;
            boolean changed2 = composer.changed(timerPostponeViewModel);
            Object value2 = composer.rememberedValue();
            if (changed2 || value2 == empty) {
                value2 = new TextFieldValueHolder(timerPostponeViewModel, secondTab, (byte) 1);
                composer.updateRememberedValue(value2);
            }
            Callback onFormat = (Callback) value2;
            boolean changed3 = composer.changed(timerPostponeViewModel);
            Object value3 = composer.rememberedValue();
            if (changed3 || value3 == empty) {
                value3 = new StateSetter(timerPostponeViewModel, (byte) 0);
                composer.updateRememberedValue(value3);
            }
            Transform onHint = (Transform) value3;
            PostponeTab thirdTab = PostponeTab.THIRD;
            boolean changed4 = composer.changed(timerPostponeViewModel);
            Object value4 = composer.rememberedValue();
            if (changed4 || value4 == empty) {
                value4 = new TextFieldValueHolder(timerPostponeViewModel, thirdTab, (byte) 1);
                composer.updateRememberedValue(value4);
            }
            Callback level = (Callback) value4;
            boolean changed5 = composer.changed(timerPostponeViewModel);
            Object value5 = composer.rememberedValue();
            if (changed5 || value5 == empty) {
                value5 = new StateSetter(timerPostponeViewModel, (byte) 1);
                composer.updateRememberedValue(value5);
            }
            Transform onStateChange = (Transform) value5;
            // System back runs the holder built for PostponeTab.SECOND, the same instance later
            // passed as onPotency.
            BackHandlerEffect.backHandler(false, onFormat, composer, 0, 1);
            TimerStatus status = ((TimerPostponeState) uiState.getValue()).status;
            // A null status draws no dialog and only opens an empty group. Otherwise the ordinal
            // picks one of five alert dialogs, and any other ordinal throws the value returned by
            // groupedNoWhenBranch. Each dismissal goes through an ErrorCallback wrapping onHint
            // with its own byte. For example, ordinal 2 fails the first two tests and shows the
            // dialog whose callback carries byte 10.
            if (status != null) {
                composer.startReplaceGroup(-1042488822);
                int ordinal = status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw Registry.groupedNoWhenBranch(-310723336, composer, false);
                                }
                                composer.startReplaceGroup(-1041100487);
                                String str = Resources2.stringResource(2131755637, composer);
                                String select = Resources2.stringResource(2131755853, composer);
                                boolean changed8 = composer.changed(onHint);
                                Object value14 = composer.rememberedValue();
                                if (changed8 || value14 == empty) {
                                    value14 = new ErrorCallback(onHint, (byte) 12);
                                    composer.updateRememberedValue(value14);
                                }
                                AlertDialogs.alertDialog(str, select, null, (Callback) value14, null, null, null, composer, 0, 116);
                                composer.endReplaceGroup(false);
                            } else {
                                composer.startReplaceGroup(-1041452027);
                                String playlist = Resources2.stringResource(2131755815, composer);
                                boolean changed9 = composer.changed(onHint);
                                Object value16 = composer.rememberedValue();
                                if (changed9 || value16 == empty) {
                                    value16 = new ErrorCallback(onHint, (byte) 11);
                                    composer.updateRememberedValue(value16);
                                }
                                // This branch passes a literal string as the message instead of a
                                // resource, and 48 rather than 0 as its flags.
                                AlertDialogs.alertDialog(playlist, "\u0412 \u0434\u0430\u043d\u043d\u043e\u043c \u0436\u0443\u0440\u043d\u0430\u043b\u0435 \u0438\u043b\u0438 \u0447\u0435\u043a\u043b\u0438\u0441\u0442\u0435 \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u043f\u043e\u043b\u0435 \u0442\u0438\u043f\u0430 \"\u0422\u0430\u0439\u043c\u0435\u0440\"",
                                        null, (Callback) value16, null, null, null, composer, 48, 116);
                                composer.endReplaceGroup(false);
                            }
                        } else {
                            composer.startReplaceGroup(-1041800560);
                            String file2 = Resources2.stringResource(2131755815, composer);
                            String playlist2 = Resources2.stringResource(2131755567, composer);
                            boolean changed10 = composer.changed(onHint);
                            Object value18 = composer.rememberedValue();
                            if (changed10 || value18 == empty) {
                                value18 = new ErrorCallback(onHint, (byte) 10);
                                composer.updateRememberedValue(value18);
                            }
                            AlertDialogs.alertDialog(file2, playlist2, null, (Callback) value18, null, null, null, composer, 0, 116);
                            composer.endReplaceGroup(false);
                        }
                    } else {
                        composer.startReplaceGroup(-1042116450);
                        String str2 = Resources2.stringResource(2131755815, composer);
                        String str3 = Resources2.stringResource(2131755510, composer);
                        boolean changed11 = composer.changed(onHint);
                        Object value20 = composer.rememberedValue();
                        if (changed11 || value20 == empty) {
                            value20 = new ErrorCallback(onHint, (byte) 9);
                            composer.updateRememberedValue(value20);
                        }
                        AlertDialogs.alertDialog(str2, str3, null, (Callback) value20, null, null, null, composer, 0, 116);
                        composer.endReplaceGroup(false);
                    }
                } else {
                    composer.startReplaceGroup(-1042459093);
                    String str4 = Resources2.stringResource(2131755566, composer);
                    String message = Resources2.stringResource(2131755567, composer);
                    boolean changed12 = composer.changed(onHint);
                    Object value22 = composer.rememberedValue();
                    if (changed12 || value22 == empty) {
                        value22 = new ErrorCallback(onHint, (byte) 8);
                        composer.updateRememberedValue(value22);
                    }
                    AlertDialogs.alertDialog(str4, message, null, (Callback) value22, null, null, null, composer, 0, 116);
                    composer.endReplaceGroup(false);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1040795354);
                composer.endReplaceGroup(false);
            }
            // Arguments take new roles here: onStateChange becomes hint, the THIRD-tab holder
            // becomes onAddMinutes, the FIRST-tab holder becomes onFormat and the SECOND-tab
            // holder becomes onPotency.
            TimerPostponeContent((TimerPostponeState) uiState.getValue(), onStateChange, level, onAddMinutes, onFormat, composer, 8);
            // Events are collected with plain collectAsState, not the lifecycle-aware form used
            // for the state. The current event value is passed to launchedEffect along with an
            // ErrorEffect holding the events state, the view model and timerId.
            MutableState2 events = StateCollector.collectAsState(timerPostponeViewModel.getEvents(), composer);
            Object event = events.getValue();
            EffectRunner.launchedEffect(new ErrorEffect(events, resultViewModel = timerPostponeViewModel, null, timerId, (byte) 1), composer, event);
        } else {
            composer.skipToGroupEnd();
            resultViewModel = viewModel;
        }
        RestartScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The block stores timerId, the resolved view model and onBack with the caller's flags
            // i4. It is attached only when endRestartGroup returns a scope.
            updateScope.updater = new TimerPostponeScreenRecompose(timerId, resultViewModel, onBack, i4, (byte) 5);
        }
    }

}
