/*
 * Packages the arguments of one composable call so it can run later as a two-argument content
 * lambda. Each constructor fixes mode to a value from 0 to 5 and spreads its six arguments over
 * the slot fields first to sixth, plus the changed flags. invoke reads the same slots back, casts
 * them to the types that constructor took, and calls the matching renderer with the Composer it
 * receives. Slot order differs between constructors, so a constructor and its case in invoke must
 * be edited together.
 */
package unnamed;

// Invokes one of several composables with the arguments captured for the selected mode
public final class ComposeContentWrapper2 implements TwoArgContent {


    /**
     * Each constructor sets this once: 0 auth screen root, 1 stored error-title composable, 2
     * loadable content, 3 sources sheet, 4 toggle setting row, 5 time-of-day picker. invoke sends
     * every value it does not list, 5 included, to the picker.
     */
    public final byte mode;
    /**
     * These are generic argument slots whose meaning depends on mode. For example, fourth holds
     * AuthActions in mode 0, contentScale in mode 2 and dpTokensOnColor in mode 5.
     */
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object fourth;

    public final Object sixth;
    public final Object third;
    /**
     * This holds the caller's changed flags. invoke combines them with 1 and
     * ComposeFlags.updateChangedFlags and passes the result as the renderer's last argument.
     */
    public final int changed;

    /**
     * Mode 0 stores state in first, scopedContent in second, onShowSnackbar in third, authActions
     * in fourth, showSpinner in fifth and goBack in sixth.
     */
    public ComposeContentWrapper2(AuthUiState state, Transform scopedContent,
                          Callback showSpinner, AuthActions authActions,
                          Callback goBack, Transform onShowSnackbar, int changed) {
        this.mode = 0;
        this.first = state;
        this.second = scopedContent;
        this.fifth = showSpinner;
        this.fourth = authActions;
        this.sixth = goBack;
        this.third = onShowSnackbar;
        this.changed = changed;
    }

    /**
     * Mode 2 stores overlayBlendMode in first, onSuccess in second, target in third, contentScale
     * in fourth, onError in fifth and placeholder in sixth.
     */
    public ComposeContentWrapper2(ContentPadding overlayBlendMode, HqType contentScale,
                                 Transform onSuccess, Callback onError, Transform target,
                                 Callback placeholder, int changed) {
        this.mode = 2;
        this.first = overlayBlendMode;
        this.fourth = contentScale;
        this.second = onSuccess;
        this.fifth = onError;
        this.sixth = placeholder;
        this.third = target;
        this.changed = changed;
    }

    /**
     * Mode 1 keeps errorTitle as the composable to call later. exitTransition goes into fourth and
     * enterTransition into sixth, and case 1 reads sixth before fourth so the two reach errorTitle
     * in argument order.
     */
    public ComposeContentWrapper2(ComposableFunction errorTitle, String errorHeading, Boolean showRetryButton, ContentLambda onRetry, Object enterTransition, Object exitTransition, int changed) {
        this.mode = 1;
        this.first = errorTitle;
        this.second = errorHeading;
        this.third = showRetryButton;
        this.fifth = onRetry;
        this.sixth = enterTransition;
        this.fourth = exitTransition;
        this.changed = changed;
    }

    /**
     * Mode 3 is the only constructor whose slots follow its argument order, first through sixth.
     */
    public ComposeContentWrapper2(ComposableFunction composable, ComposableFunction composableFunction, ComposableFunction traceMethod, ComposableFunction followUpAction, Callback onDismissListener, Callback onSafetyToolClick, int changed) {
        this.mode = 3;
        this.first = composable;
        this.second = composableFunction;
        this.third = traceMethod;
        this.fourth = followUpAction;
        this.fifth = onDismissListener;
        this.sixth = onSafetyToolClick;
        this.changed = changed;
    }

    /**
     * Mode 4 stores viewOnClickCallback in first, lifecycle in second, viewHaptics in third,
     * titleEditableState in fourth, onToggleSettingScreenTreatment in fifth and
     * finishActivityCallback in sixth.
     */
    public ComposeContentWrapper2(Modifier2 viewOnClickCallback, HapticsHandler viewHaptics, ToggleHandler onToggleSettingScreenTreatment, FinishHandler finishActivityCallback, MutableState titleEditableState, Transform lifecycle, int changed) {
        this.mode = 4;
        this.first = viewOnClickCallback;
        this.third = viewHaptics;
        this.fifth = onToggleSettingScreenTreatment;
        this.sixth = finishActivityCallback;
        this.fourth = titleEditableState;
        this.second = lifecycle;
        this.changed = changed;
    }

    /**
     * Mode 5 stores modifier, viewState and viewActions in first to third, dpTokensOnColor in
     * fourth, navigateToPreviousSetting in fifth and dpTokens in sixth.
     */
    public ComposeContentWrapper2(Modifier2 modifier, TimeOfDay viewState, TimePickerActions viewActions, NavigationHandler navigateToPreviousSetting,
                          Style dpTokens, Style dpTokensOnColor, int changed) {
        this.mode = 5;
        this.first = modifier;
        this.second = viewState;
        this.third = viewActions;
        this.fifth = navigateToPreviousSetting;
        this.sixth = dpTokens;
        this.fourth = dpTokensOnColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object variable, Object second) {

        switch(mode) {
            case 0:
                Composer outerPadding = (Composer)variable;
                ((Integer)second).getClass();
                int paddingModifier = ComposeFlags.updateChangedFlags((int)changed | 1);
                // The slots are passed as first, second, fifth, fourth, sixth, third, which
                // restores the mode 0 constructor's argument order.
                AuthScreens.AuthScreenRoot((AuthUiState)this.first, (Transform)this.second, (Callback)this.fifth, (AuthActions)this.fourth, (Callback)this.sixth, (Transform)this.third, outerPadding, paddingModifier);
                return UnitValue.INSTANCE;

            case 1:
                ComposableFunction errorTitle = (ComposableFunction)this.first;
                String errorHeading = (String)this.second;
                Boolean showRetryButton = (Boolean)this.third;
                ContentLambda onRetry = (ContentLambda)this.fifth;
                Composer enterTransition = (Composer)variable;
                ((Integer)second).getClass();
                int exitTransition = ComposeFlags.updateChangedFlags((int)this.changed) | 1;
                // The captured heading, retry flag, retry callback, enter and exit values are
                // passed in that order, followed by the Composer and the computed flags.
                errorTitle.compose(errorHeading, showRetryButton, onRetry, this.sixth, this.fourth, enterTransition, exitTransition);
                return UnitValue.INSTANCE;

            case 2:
                ContentPadding overlayBlendMode = (ContentPadding)this.first;
                HqType contentScale = (HqType)this.fourth;
                Transform onSuccess = (Transform)this.second;
                Callback onError = (Callback)this.fifth;
                Transform target = (Transform) this.third;
                Callback placeholder = (Callback)this.sixth;
                Composer content = (Composer)variable;
                ((Integer)second).getClass();
                int onLoading = ComposeFlags.updateChangedFlags((int)this.changed | 1);
                // Reading first, fourth, second, fifth, third, sixth rebuilds the mode 2
                // constructor's argument order.
                LoadableContent.show(overlayBlendMode, contentScale, onSuccess, onError, target, placeholder, content, onLoading);
                return UnitValue.INSTANCE;

            case 3:
                ComposableFunction topContent = (ComposableFunction)this.first;
                ComposableFunction sourcesTitle = (ComposableFunction)this.second;
                ComposableFunction sourcesContent = (ComposableFunction)this.third;
                ComposableFunction bottomContent = (ComposableFunction)this.fourth;
                Callback onDismissListener = (Callback)this.fifth;
                Callback onSafetyToolClick = (Callback)this.sixth;
                Composer painter = (Composer)variable;
                ((Integer)second).getClass();
                int modifier = ComposeFlags.updateChangedFlags((int)this.changed | 1);
                // The slots go out in plain order, matching the mode 3 constructor.
                SourcesSheet.show(topContent, sourcesTitle, sourcesContent, bottomContent, onDismissListener, onSafetyToolClick, painter, modifier);
                return UnitValue.INSTANCE;

            case 4:
                Modifier2 onToggle = (Modifier2)this.first;
                HapticsHandler subtitle = (HapticsHandler)this.third;
                ToggleHandler finishActivityCallback = (ToggleHandler)this.fifth;
                FinishHandler menuExpandedState = (FinishHandler)this.sixth;
                MutableState onLifecycleChange = (MutableState)this.fourth;
                Transform lifecycle = (Transform) this.second;
                Composer onMenuClick = (Composer)variable;
                ((Integer)second).getClass();
                int onMenuClick2 = ComposeFlags.updateChangedFlags((int)this.changed | 1);

                // Reading first, third, fifth, sixth, fourth, second rebuilds the mode 4
                // constructor's argument order.
                ToggleSettingRow.render(onToggle, subtitle, finishActivityCallback, menuExpandedState, onLifecycleChange, lifecycle, onMenuClick, onMenuClick2);
                return UnitValue.INSTANCE;

            // This branch is reached for mode 5 and for any value outside 0 to 4.
            default:
                Modifier2 toggleState = (Modifier2)this.first;
                TimeOfDay variantIndentationDp = (TimeOfDay)this.second;
                TimePickerActions mask = (TimePickerActions)this.third;
                NavigationHandler onToggleShape = (NavigationHandler)this.fifth;
                Style vectorDrawablePainter = (Style)this.sixth;
                Style ClosedUseCase = (Style)this.fourth;
                Composer optionElements = (Composer)variable;
                ((Integer)second).getClass();
                int previewCredentialDetail = ComposeFlags.updateChangedFlags((int)this.changed | 1);

                // Reading first, second, third, fifth, sixth, fourth rebuilds the mode 5
                // constructor's argument order.
                TimeOfDayPicker.render(toggleState, variantIndentationDp, mask, onToggleShape, vectorDrawablePainter, ClosedUseCase, optionElements, previewCredentialDetail);
                return UnitValue.INSTANCE;
        }
    }
}
