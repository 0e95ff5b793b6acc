/*
 * Draws the body of one of two screens as composable content that receives a modifier scope,
 * padding, a Composer and change flags: kind 0 is the authentication screen that asks for a phone
 * or email, and kind 1 is the library list. The constructors keep their callbacks and helpers in
 * shared fields whose names fit only the first screen, so kind 1 keeps its pager controller in
 * onSubmit and its entry list in backIcon. invoke picks the screen by kind and skips drawing when
 * the composer allows it. Otherwise it emits the screen's elements in a fixed order, with a
 * replace group around each conditional branch.
 */
package unnamed;

public final class ScreenContentLambda2 implements CameraRepository {
    /**
     * A value of 0 selects the authentication layout in invoke, and any other value selects the
     * library layout.
     */
    public final byte kind;
    public final Object state;
    public final Object backIcon;
    public final Transform onTextChange;
    public final Callback onContinueClick;
    public final Object onSubmit;
    public final Transform onPhoneChange;

    /**
     * For kind 0, onSubmit and onContinueClick together drive the continue button and backIcon is
     * the back button's action. onTextChange goes to the language dropdown and onPhoneChange to
     * the email or phone field.
     */
    public ScreenContentLambda2(AuthUiState state, Callback onContinueClick, Callback onSubmit, AuthActions backIcon, Transform onTextChange, Transform onPhoneChange) {
        this.kind = 0;
        this.state = state;
        this.onContinueClick = onContinueClick;
        this.onSubmit = onSubmit;
        this.backIcon = backIcon;
        this.onTextChange = onTextChange;
        this.onPhoneChange = onPhoneChange;
    }

    /**
     * For kind 1, onTextChange and onContinueClick go to the search view and onPhoneChange goes to
     * the list. onSubmit and backIcon hold the pager controller and the entry list.
     */
    public ScreenContentLambda2(LibraryUiState state, Transform onTextChange, Callback onContinueClick, PagerController onSubmit, EntryList backIcon, Transform onPhoneChange) {
        this.kind = 1;
        this.state = state;
        this.onTextChange = onTextChange;
        this.onContinueClick = onContinueClick;
        this.onSubmit = onSubmit;
        this.backIcon = backIcon;
        this.onPhoneChange = onPhoneChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = kind;
        // Added to the change flags when the composer reports that the modifier changed; 2 is
        // added when it did not.
        int intValue = 4;
        Unit unit = Unit.INSTANCE;
        Object pagerController = onSubmit;
        Object obj5 = state;
        Object entryList = backIcon;
        ModifierScope modifier = (ModifierScope) obj;
        ContentDensity padding = (ContentDensity) obj2;
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        if (i != 0) {
            LibraryUiState libraryState = (LibraryUiState) obj5;
            PagerController pagerState = (PagerController) pagerController;
            EntryList entries = (EntryList) entryList;
            int intValue2 = changed;
            // The modifier's flag bits are filled in only when the caller left them zero. The
            // result decides, through shouldExecute, whether this pass draws or skips to the group
            // end.
            if ((intValue2 & 6) == 0) {
                intValue2 |= !composer.changed(modifier) ? 2 : intValue;
            }
            if (composer.shouldExecute(intValue2 & 1, (intValue2 & 0x83) != 130)) {
                ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
                SpaceKt.VerticalSpace(20.0F, null, composer, 6);
                ScreenTitleKt.ScreenTitle(null, 2131755536, composer, 0, 1);
                boolean noItems = libraryState.noItems;
                boolean loading = libraryState.loading;
                // When noItems is set and loading is not, the first empty view is shown on its
                // own, without the search box. While loading, the search-and-list path is taken
                // even if noItems is set.
                if (noItems && !loading) {
                    // Each branch opens a replace group with its own key and then closes it, so
                    // the composer keeps the branches' slots apart when the state switches between
                    // them.
                    composer.startReplaceGroup(646189799);
                    EmptyStateView.Content(modifier, 2131755534, null, androidx.compose.ui.platform.a.a(modifier2, "LibraryScreenTestTags.EmptyView"), composer, intValue2 & 0xe | 0xc00, 2);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(646396879);
                    SpaceKt.VerticalSpace(16.0F, null, composer, 6);
                    SearchViewKt.SearchView(androidx.compose.ui.platform.a.a(modifier2, "LibraryScreenTestTags.SearchView"), libraryState.searchQuery, onTextChange, onContinueClick, composer, 6, 0);
                    // The no-results view appears only once loading is done. If noResults is true
                    // while loading, the list is still drawn.
                    if (!loading && libraryState.noResults) {
                        composer.startReplaceGroup(646829577);
                        EmptyStateView.Content(modifier, 2131755517, null, androidx.compose.ui.platform.a.a(modifier2, "LibraryScreenTestTags.EmptyView"), composer, intValue2 & 0xe | 0xc00, 2);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(647048003);
                        SpaceKt.VerticalSpace(16.0F, null, composer, 6);
                        LibraryListKt.LibraryList(pagerState, entries, onPhoneChange, composer, 0);
                        composer.endReplaceGroup(false);
                    }
                    // Closes the outer group opened for the search branch, after the inner branch
                    // has closed its own group.
                    composer.endReplaceGroup(false);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        } else {
            AuthUiState authState = (AuthUiState) obj5;
            Callback submit = (Callback) pagerController;
            AuthActions backAction = (AuthActions) entryList;
            int flags = changed;
            if ((flags & 6) == 0) {
                flags |= !composer.changed(modifier) ? 2 : intValue;
            }
            if (composer.shouldExecute(flags & 1, (flags & 0x83) != 130)) {
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                ProfileActions language = authState.language;
                String input = authState.input;
                AuthInputType inputType = authState.inputType;
                // The null branch still opens and closes an empty group, so the group structure
                // stays the same whether or not a language is present.
                if (language == null) {
                    composer.startReplaceGroup(-736597018);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-736597017);
                    LanguageDropdownComposables.LanguageDropdown(modifier.align(modifierCompanion, FieldStateFormatter.dropdownAlignment), false, language, onTextChange, composer, 0, 2);
                    composer.endReplaceGroup(false);
                }
                SpacerKt.Spacer(composer, androidx.compose.foundation.layout.b.h(modifierCompanion, 50.0F));
                Modifier logoModifier = androidx.compose.ui.platform.a.a(modifierCompanion, "AuthPhoneOrEmailScreenTestTags.LogoImage");
                ImageKt.Image(PainterResources.painterResource(2131230891, 0, composer), logoModifier, null, null, 0.0F, composer, 440, 120);
                EmptyMarker empty = ComposerSentinels.EMPTY;
                if (inputType == null) {
                    composer.startReplaceGroup(-735635925);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-735635924);
                    // Ordinal 1 draws the email field and ordinal 0 the masked phone field. Any
                    // other ordinal throws from Registry.invalidBranch.
                    int ordinal = inputType.ordinal();
                    switch (ordinal) {
                        case 1: {
                            composer.startReplaceGroup(-466754249);
                            Modifier emailModifier = androidx.compose.ui.platform.a.a(PaddingModifiers.padding(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F), 0.0F, 48.0F, 0.0F, 36.0F), "AuthPhoneOrEmailScreenTestTags.EditTextEmailForm");
                            boolean hasError = authState.hasError;
                            TextStyleConfig textStyleConfig = new TextStyleConfig(ColorPalette.textPrimary, LanguageDropdownComposables.sp(16), null, null, 0L, 0, 0L, null, 16777212);
                            ComposableFunction label = ComposableLambdas.rememberLambda(-875346705, new AuthFieldContent(authState, (byte) 1), composer);
                            // The email field also uses onPhoneChange as its change callback.
                            Transform emailChange = onPhoneChange;
                            TextFieldKt.TextField(input, emailChange, emailModifier, false, false, textStyleConfig, ComposeInvokable.emailLabel, null, null, null, label, hasError, null, null, null, true, 0, 0, null, null, null, composer, 12583296, 12583296, 8245080);
                            composer.endReplaceGroup(false);
                            break;
                        }
                        case 0: {
                            composer.startReplaceGroup(-468283882);
                            Modifier phoneModifier = androidx.compose.ui.platform.a.a(PaddingModifiers.padding(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F), 0.0F, 48.0F, 0.0F, 36.0F), "AuthPhoneOrEmailScreenTestTags.EditTextPhoneForm");
                            // The "+7" prefix is drawn by the field's prefix slot, so the text
                            // value is taken through stripPrefix with that prefix, and input is
                            // passed as the third argument.
                            String phoneNumber = StringContains.stripPrefix(input, "+7", input);
                            boolean hasError = authState.hasError;
                            TextStyleConfig textStyleConfig = new TextStyleConfig(ColorPalette.textPrimary, LanguageDropdownComposables.sp(16), null, null, 0L, 0, 0L, null, 16777212);
                            ComposableFunction prefix = ComposableLambdas.rememberLambda(-1960959655, new TextLambda("+7", (byte) 3), composer);
                            Transform phoneChange = onPhoneChange;
                            // The input handler is remembered across recompositions. It is rebuilt
                            // only when phoneChange or the prefix changes, or on the first pass
                            // when the slot still holds EMPTY.
                            boolean changedInstance3 = composer.changed(phoneChange) | composer.changed("+7");
                            Object remembered = composer.rememberedValue();
                            if (changedInstance3 || remembered == empty) {
                                remembered = new PrefixedInputHandler(phoneChange, "+7", (byte) 0);
                                composer.updateRememberedValue(remembered);
                            }
                            // "(000) 000 00-00" is passed as the field's mask, and the remembered
                            // handler receives the edits.
                            MaskedTextFieldKt.MaskedTextField(phoneModifier, prefix, phoneNumber, textStyleConfig, hasError, "(000) 000 00-00", (Transform) remembered, ComposableLambdas.rememberLambda(862299232, new AuthFieldContent(authState, (byte) 0), composer), composer, 102236214);
                            composer.endReplaceGroup(false);
                            break;
                        }
                        default:
                            throw Registry.invalidBranch(-292201968, composer, false);
                    }
                    composer.endReplaceGroup(false);
                }
                Style style = ShapeFactory.rounded(8.0F);
                HorizontalAlignment alignment = FieldStateFormatter.buttonAlignment;
                Modifier continueModifier = RuntimeHelper.alignedItem(modifier, modifierCompanion, alignment, 1.0F, "AuthPhoneOrEmailScreenTestTags.ContinueButton");
                // The continue callback is remembered the same way. It is rebuilt when the state
                // instance, onContinueClick or submit changes, so it always closes over the
                // current state.
                boolean changedInstance = composer.changedInstance(authState);
                Callback continueClick = onContinueClick;
                boolean changedInstance2 = changedInstance | composer.changed(continueClick) | composer.changed(submit);
                Object l = composer.rememberedValue();
                if (changedInstance2 || l == empty) {
                    l = new ActionCallback(authState, continueClick, submit, (byte) 1);
                    composer.updateRememberedValue(l);
                }
                ComponentHelpers.ProgressIndicator((Callback) l, continueModifier, false, style, null, null, null, null, ComposeInvokable.continueText, composer, 805306368, 500);
                SpacerKt.Spacer(composer, androidx.compose.foundation.layout.b.h(modifierCompanion, 4.0F));
                Style backStyle = ShapeFactory.rounded(8.0F);
                Density contentPadding = ButtonStyles.contentPadding;
                long backgroundColor = AppColors.surface;
                // Both background arguments receive the surface color.
                ButtonColors colors = ButtonStyles.colors(backgroundColor, backgroundColor, 0L, 0L, composer, 12);
                // The back button uses the same button helper, with the AuthActions object as its
                // click action and its own test tag.
                ComponentHelpers.ProgressIndicator(backAction, RuntimeHelper.alignedItem(modifier, modifierCompanion, alignment, 1.0F, "AuthPhoneOrEmailScreenTestTags.BackButton"), false, backStyle, colors, null, null, null, ComposeInvokable.backText, composer, 805306368, 484);
            } else {
                // Reached when the flags allow skipping, in which case nothing is emitted on this
                // pass.
                composer.skipToGroupEnd();
            }
            return unit;
        }
    }
}
