/*
 * Renders one of five composable screen bodies, chosen by a mode byte, from three captured objects
 * plus the scope, density, composer and flags passed to content. Mode 0 draws an
 * authorization-screen column with an optional language dropdown and two contact buttons, mode 1 a
 * card's review content and status-specific actions, mode 2 a send-entries navigation destination,
 * and mode 3 a set-password form. Any other mode shows a web view when a non-blank URL exists.
 * Every branch returns Unit, and each pairs its composer group starts with matching ends so the
 * group structure stays balanced across recompositions.
 */
package unnamed;

import android.content.res.Configuration;
import android.net.Uri;

import androidx.compose.ui.node.LayoutNode;

public final class ContentRenderer implements FourArgContent {
    /**
     * The three captured objects are untyped so one class can serve every mode; content casts them
     * to what its branch expects, so a mismatched constructor call fails with ClassCastException
     * only when content runs.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    /**
     * Values 0 to 3 pick their own cases; every other byte value falls through to the web-view
     * branch.
     */
    public final byte mode;

    /**
     * Builds a mode-0 renderer: profileActions feeds the dropdown, transform handles dropdown
     * selection and transform2 backs both contact buttons.
     */
    public ContentRenderer(ProfileActions profileActions, Callback callback, Transform transform, Transform transform2) {
        this.mode = (byte) 0;
        this.firstArg = profileActions;
        this.secondArg = transform;
        this.thirdArg = transform2;
    }

    @Override // unnamed.FourArgContent
    public final Object content(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.mode;
        LayoutNodeConstructor layoutNodeConstructor = LayoutNode.W0;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // EMPTY is what rememberedValue returns for a slot that holds nothing yet; each remember
        // block below compares against it to create its value on first composition.
        EmptyValue empty = ComposerCompanion.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ProfileActions profileActions = (ProfileActions) this.firstArg;
                Transform onSelect = (Transform) this.secondArg;
                Transform onContact = (Transform) this.thirdArg;
                ScopeBase scope = (ScopeBase) obj;
                ContentDensity density = (ContentDensity) obj2;
                Composer composer = (Composer) obj3;
                int flags = (Integer) obj4;
                // getClass on scope and density throws NullPointerException for a null argument
                // before anything is emitted.
                scope.getClass();
                density.getClass();
                // When the caller set neither bit of 6, the scope's change state is recorded here:
                // 4 if the composer reports it changed, 2 if not.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                // Example: flags 0 with an unchanged scope becomes 2, and 2 & 0x83 is 2, not 130,
                // so the second argument is true; it is false only when bits 0x80 and 0x2 are set
                // and bit 0x1 is clear, i.e. the masked value is 130.
                if (composer.shouldExecute(flags & 1, (flags & 0x83) != 130)) {
                    // The present and absent dropdown cases use different replace-group keys, so
                    // their slot contents are kept apart when profileActions switches between null
                    // and non-null.
                    if (profileActions == null) {
                        composer.startReplaceGroup(-546326861);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-546326860);
                        LanguageDropdownComposables.LanguageDropdown(scope.align(modifierCompanion, Alignments.END), false, profileActions, onSelect, composer, 0, 2);
                        composer.endReplaceGroup(false);
                    }
                    // The column takes its base modifier from the scope and centres its children
                    // both vertically and horizontally.
                    Modifier fillModifier = ScopeBase.modifierFor(scope, modifierCompanion);
                    HorizontalAlignment centerAlignment = Alignments.CENTER_HORIZONTALLY;
                    MeasurePolicy measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.CENTER, centerAlignment, composer, 54);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier resolvedModifier = ComposedModifiers.resolve(composer, fillModifier);
                    UiNodeFactory.COMPANION.getClass();
                    // Node emission follows a fixed order: start a reusable node, create it while
                    // inserting or reuse the existing one otherwise, set measure policy,
                    // composition locals and key hash, commit, then set the modifier; mode 1
                    // repeats the same sequence.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    Updater.set(NodeSetters.SET_COMPOSITION_LOCALS, composer, localMap);

                    // The key hash is boxed because the node setter takes an object.
                    Integer num = compositeKeyHash;

                    Updater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, num);
                    Updater.commit(composer);
                    Updater.set(NodeSetters.SET_MODIFIER, composer, resolvedModifier);

                    Modifier modifier2 = androidx.compose.ui.platform.a.a(modifierCompanion, "AuthorizationScreenTestTags.LogoImage");
                    ImageHelper.render(ImageResources.painterResource(2131230891, 0, composer), modifier2, null, null, 0.0f, composer, 440, 120);
                    SpacerHelper.Spacer(40.0f, null, composer, 6);
                    Modifier modifier3 = androidx.compose.ui.platform.a.a(modifierCompanion, "AuthorizationScreenTestTags.AboutPhoneText");
                    String text = StringResources.stringResource(2131755099, composer);
                    long aboutColor = ColorPalette.SECONDARY_TEXT;
                    // Both about texts share the secondary text colour, a size packed from 14 and
                    // a MaxLinesConfig of 3.
                    TextStyleConfig style = new TextStyleConfig(aboutColor, LanguageDropdownComposables.packInt(14), null, null, 0L, 0, 0L, null, 16777212);
                    TextLabel.render(text, modifier3, 0L, 0L, null, null, 0L, new MaxLinesConfig(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 130044);
                    SpacerHelper.Spacer(12.0f, null, composer, 6);
                    Modifier modifier4 = androidx.compose.ui.platform.a.a(modifierCompanion, "AuthorizationScreenTestTags.AboutEmailText");
                    String text2 = StringResources.stringResource(2131755097, composer);
                    TextStyleConfig style2 = new TextStyleConfig(aboutColor, LanguageDropdownComposables.packInt(14), null, null, 0L, 0, 0L, null, 16777212);
                    TextLabel.render(text2, modifier4, 0L, 0L, null, null, 0L, new MaxLinesConfig(3), 0L, 0, false, 0, 0, null, style2, composer, 48, 0, 130044);
                    SpacerHelper.Spacer(40.0f, null, composer, 6);
                    RoundedShape roundedCornerShape = CornerShapes.rounded(8.0f);
                    Modifier modifier5 = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(new HorizontalAlignModifier(centerAlignment), 1.0f), "AuthorizationScreenTestTags.PhoneButton");
                    // Each button's callback is rebuilt only when onContact changed or its slot is
                    // still empty; ActionDispatcher mode 0 backs the phone button and mode 1 the
                    // email button, both over the same onContact. The rememberedValue calls read
                    // successive slots, so they must keep this order.
                    boolean changed = composer.changed(onContact);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ActionDispatcher(onContact, (byte) 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ButtonComposables.button((Callback) rememberedValue, modifier5, false, roundedCornerShape, null, null, null, null, AuthorizationButtonContents.PHONE, composer, 805306368, 500);
                    SpacerHelper.Spacer(4.0f, null, composer, 6);
                    RoundedShape roundedCornerShape2 = CornerShapes.rounded(8.0f);
                    Modifier modifier6 = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(new HorizontalAlignModifier(centerAlignment), 1.0f), "AuthorizationScreenTestTags.EmailButton");
                    boolean changed2 = composer.changed(onContact);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ActionDispatcher(onContact, (byte) 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ButtonComposables.button((Callback) rememberedValue2, modifier6, false, roundedCornerShape2, null, null, null, null, AuthorizationButtonContents.EMAIL, composer, 805306368, 500);
                    // This closes the column opened at startReusableNode; the empty group after it
                    // emits nothing.
                    composer.endReplaceGroup(true);
                    composer.startReplaceGroup(-542929570);
                    composer.endReplaceGroup(false);
                } else {
                    // When shouldExecute returns false, the body is skipped and the composer moves
                    // to the end of this group.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                CardDetails cardDetails = (CardDetails) this.firstArg;
                Transform transform3 = (Transform) this.secondArg;
                CardViewState cardViewState = (CardViewState) this.thirdArg;
                ScopeBase scope2 = (ScopeBase) obj;
                ContentDensity density2 = (ContentDensity) obj2;
                Composer composer2 = (Composer) obj3;
                int flags2 = (Integer) obj4;
                scope2.getClass();
                density2.getClass();
                if ((flags2 & 6) == 0) {
                    flags2 |= composer2.changed(scope2) ? 4 : 2;
                }
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 0x83) != 130)) {
                    // Three outcomes: details present draw the full card, details absent but
                    // content present draw emptyState, and both absent emit only an empty group.
                    if (cardDetails != null) {
                        composer2.startReplaceGroup(2050145051);
                        // The column fills the scope through modifierFor, then gets vertical
                        // scrolling with a remembered scroll state, and only then a 16 padding on
                        // every side.
                        Modifier padding = ComposeHelpers.padding(ScrollModifiers.verticalScroll(ScopeBase.modifierFor(scope2, androidx.compose.foundation.layout.b.c), ScrollModifiers.rememberScrollState(composer2)), 16.0f);
                        MeasurePolicy measurePolicy2 = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer2, 0);
                        int hashCode = Long.hashCode(composer2.compoundKeyHash);
                        CompositionLocalMap localMap2 = composer2.currentCompositionLocalMap();
                        Modifier resolvedModifier2 = ComposedModifiers.resolve(composer2, padding);
                        UiNodeFactory.COMPANION.getClass();
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(layoutNodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Updater.set(NodeSetters.SET_MEASURE_POLICY, composer2, measurePolicy2);
                        Updater.set(NodeSetters.SET_COMPOSITION_LOCALS, composer2, localMap2);

                        Integer num2 = hashCode;

                        Updater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer2, num2);
                        Updater.commit(composer2);
                        Updater.set(NodeSetters.SET_MODIFIER, composer2, resolvedModifier2);
                        // Review content, the choice list and the status section are stacked
                        // inside the column with 14 spacers between them, and all three receive
                        // the same transform3.
                        CorrectiveActionScreens.reviewContent(cardDetails, transform3, composer2, 8);
                        SpacerHelper.Spacer(14.0f, null, composer2, 6);
                        CorrectiveActionScreens.choiceList(cardViewState.status, cardDetails.summary, transform3, composer2, 0);
                        SpacerHelper.Spacer(14.0f, null, composer2, 6);
                        // Each status ordinal opens its own replace group; an ordinal above 2
                        // throws through missingBranch, so any new status value needs its own case
                        // here.
                        switch (cardViewState.status.ordinal()) {
                            case 0:
                                composer2.startReplaceGroup(-1423354477);
                                CorrectiveActionScreens.actionsContent(cardViewState, cardDetails, transform3, composer2, 72);
                                composer2.endReplaceGroup(false);
                                break;
                            case 1:
                                composer2.startReplaceGroup(-1423351022);
                                CorrectiveActionScreens.actionsColumn(cardViewState, cardDetails, transform3, composer2, 72);
                                composer2.endReplaceGroup(false);
                                break;
                            case 2:
                                composer2.startReplaceGroup(-1423347597);
                                CorrectiveActionScreens.contentPreview(cardViewState, composer2, 8);
                                composer2.endReplaceGroup(false);
                                break;
                            default:
                                throw ComposeErrors.missingBranch(-1423356317, composer2, false);
                        }
                        composer2.endReplaceGroup(true);
                        // CorrectiveActionContent runs after the column is closed, directly in the
                        // scope; it gets the scope bits of flags2 with 64 added, e.g. flags2 = 4
                        // passes (4 & 14) | 64 = 68.
                        CorrectiveActionScreens.CorrectiveActionContent(scope2, cardDetails, transform3, composer2, (flags2 & 14) | 64);
                        composer2.endReplaceGroup(false);
                    } else if (cardViewState.content != null) {
                        composer2.startReplaceGroup(-210929458);
                        boolean changed3 = composer2.changed(transform3);
                        Object rememberedValue3 = composer2.rememberedValue();
                        // The ActionBinding (mode 2) over transform3 is rebuilt only when
                        // transform3 changes, so emptyState keeps the same callback instance
                        // across recompositions otherwise.
                        if (changed3 || rememberedValue3 == empty) {
                            rememberedValue3 = new ActionBinding(transform3, (byte) 2);
                            composer2.updateRememberedValue(rememberedValue3);
                        }
                        CorrectiveActionScreens.emptyState((Callback) rememberedValue3, composer2, 0);
                        composer2.endReplaceGroup(false);
                    } else {
                        composer2.startReplaceGroup(2051206274);
                        composer2.endReplaceGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                ComposeInvokable composeInvokable = (ComposeInvokable) this.firstArg;
                SendingState sendingState = (SendingState) this.secondArg;
                ClickHandler sendingCallback = (ClickHandler) this.thirdArg;
                NavHostScope navHost = (NavHostScope) obj;
                BackStackEntry backStackEntry = (BackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                // Mode 2 skips the flag and skip checks: it hands the flags, nav host and
                // back-stack entry to bindEntry, then always draws the send screen.
                RuntimeHelper.bindEntry((Integer) obj4, navHost, backStackEntry);
                LogbookEntrySendingScreens.SendEntriesScreen(composeInvokable, sendingState, sendingCallback, null, composer3, 0);
                return unit;
            case 3:
                PasswordFormState passwordFormState = (PasswordFormState) this.firstArg;
                Transform onPasswordChange = (Transform) this.secondArg;
                ClickHandler onContinue = (ClickHandler) this.thirdArg;
                ScopeBase scope3 = (ScopeBase) obj;
                ContentDensity density3 = (ContentDensity) obj2;
                Composer composer4 = (Composer) obj3;
                int flags3 = (Integer) obj4;
                scope3.getClass();
                density3.getClass();
                // Same scope change-bit setup and skip test as in modes 0 and 1.
                if ((flags3 & 6) == 0) {
                    flags3 |= composer4.changed(scope3) ? 4 : 2;
                }
                if (composer4.shouldExecute(flags3 & 1, (flags3 & 0x83) != 130)) {
                    RowHelpers.spacer(composer4, androidx.compose.foundation.layout.b.h(modifierCompanion, 100.0f));
                    Modifier modifier7 = androidx.compose.ui.platform.a.a(modifierCompanion, "SetPasswordScreenTestTags.TitleText");
                    String text3 = StringResources.stringResource(2131755792, composer4);
                    long primary = ColorPalette.PRIMARY_TEXT;
                    long pack = LanguageDropdownComposables.packInt(24);
                    // The title uses weight 700 at a size packed from 24; the info text below uses
                    // weight 400 at 14.
                    FontWeight titleWeight = new FontWeight(700);
                    TextStyleConfig style3 = new TextStyleConfig(primary, pack, titleWeight, null, 0L, 0, 0L, null, 16777208);
                    TextLabel.render(text3, modifier7, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style3, composer4, 48, 0, 131068);
                    RowHelpers.spacer(composer4, androidx.compose.foundation.layout.b.h(modifierCompanion, 10.0f));
                    Modifier modifier8 = androidx.compose.ui.platform.a.a(modifierCompanion, "SetPasswordScreenTestTags.InfoText");
                    String text4 = StringResources.stringResource(2131755791, composer4);
                    long bodyColor = ColorPalette.BODY_TEXT;
                    long pack2 = LanguageDropdownComposables.packInt(14);
                    FontWeight bodyWeight = new FontWeight(400);
                    TextStyleConfig style4 = new TextStyleConfig(bodyColor, pack2, bodyWeight, null, 0L, 3, 0L, null, 16744440);
                    TextLabel.render(text4, modifier8, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style4, composer4, 48, 0, 131068);
                    // The focus target and the visibility state are remembered without keys, so
                    // each is created once for this group and reused on later passes; visibility
                    // starts as false.
                    Object focusValue = composer4.rememberedValue();
                    if (focusValue == empty) {
                        focusValue = new FocusTarget();
                        composer4.updateRememberedValue(focusValue);
                    }
                    FocusTarget focusTarget = (FocusTarget) focusValue;
                    Object visibilityValue = composer4.rememberedValue();
                    if (visibilityValue == empty) {
                        visibilityValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                        composer4.updateRememberedValue(visibilityValue);
                    }
                    MutableState mutableState = (MutableState) visibilityValue;
                    Modifier modifier9 = androidx.compose.ui.platform.a.a(FocusModifiers.withFocusTarget(ComposeHelpers.paddingEdges(modifierCompanion, 0.0f, 40.0f, 0.0f, 36.0f), focusTarget), "SetPasswordScreenTestTags.PasswordForm");
                    String password = passwordFormState.password;
                    // The password-change wrapper is rebuilt only when onPasswordChange changes.
                    boolean changed4 = composer4.changed(onPasswordChange);
                    Object passwordChange = composer4.rememberedValue();
                    if (changed4 || passwordChange == empty) {
                        passwordChange = new PasswordChange(onPasswordChange, (byte) 2);
                        composer4.updateRememberedValue(passwordChange);
                    }
                    // The field gets the current visibility value and onContinue, so it redraws
                    // with the password shown or hidden as the state changes.
                    PasswordFieldComposables.passwordField(modifier9, password, 0, false, false, (TwoArgContent) passwordChange, (Boolean) mutableState.getValue(), onContinue, composer4, 0, 28);
                    // The effect lambda holds the focus target and is launched with Unit as its
                    // key, a value that never changes between passes.
                    Object focusEffect = composer4.rememberedValue();
                    if (focusEffect == empty) {
                        focusEffect = new KeyboardAction(focusTarget, null, (byte) 2);
                        composer4.updateRememberedValue(focusEffect);
                    }
                    EffectRunner.launch((TwoArgContent) focusEffect, composer4, unit);
                    // The continue button is enabled only while the form state reports isValid.
                    boolean z = passwordFormState.isValid;
                    RoundedShape style5 = CornerShapes.rounded(8.0f);
                    HorizontalAlignment centerAlignment2 = Alignments.CENTER_HORIZONTALLY;
                    ButtonComposables.button(onContinue, RuntimeHelper.alignedWithTag(scope3, modifierCompanion, centerAlignment2, 1.0f, "SetPasswordScreenTestTags.ContinueButton"), z, style5, null, null, null, null, SetPasswordButtonContents.CONTINUE, composer4, 805306368, 496);
                    RowHelpers.spacer(composer4, androidx.compose.foundation.layout.b.h(modifierCompanion, 6.0f));
                    RoundedShape roundedCornerShape3 = CornerShapes.rounded(8.0f);
                    ContentPadding contentPadding = ButtonColorDefaults.CONTENT_PADDING;
                    long buttonColor = BaseColors.BUTTON_COLOR;
                    ButtonColorSet buttonColors = ButtonColorDefaults.colors(buttonColor, buttonColor, 0L, 0L, composer4, 12);
                    Modifier toggleModifier = RuntimeHelper.alignedWithTag(scope3, modifierCompanion, centerAlignment2, 1.0f, "SetPasswordScreenTestTags.ShowHidePasswordButton");
                    // The toggle callback is created once over the visibility state, and the icon
                    // lambda below receives the same state, so button and icon read one shared
                    // value.
                    Object toggle = composer4.rememberedValue();
                    if (toggle == empty) {
                        toggle = new PasswordToggle(mutableState, (byte) 1);
                        composer4.updateRememberedValue(toggle);
                    }
                    ButtonComposables.button((Callback) toggle, toggleModifier, false, roundedCornerShape3, buttonColors, null, null, null, ComposeLambdas.composableLambda(-434390337, new PasswordToggleIcon(mutableState, (byte) 3), composer4), composer4, 805306374, 484);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            default:
                WebViewState webViewState = (WebViewState) this.firstArg;
                Configuration configuration = (Configuration) this.secondArg;
                WebViewParams webViewParams = (WebViewParams) this.thirdArg;
                ScopeBase scope4 = (ScopeBase) obj;
                ContentDensity density4 = (ContentDensity) obj2;
                Composer composer5 = (Composer) obj3;
                int flags4 = (Integer) obj4;
                scope4.getClass();
                density4.getClass();
                // The web branch computes no scope bits and tests only bits 0x81: flags4 = 128
                // makes the second argument false, and any value without bit 0x80 makes it true.
                if (composer5.shouldExecute(flags4 & 1, (flags4 & 0x81) != 128)) {
                    Uri uri = webViewState.url;
                    String urlString;
                    // A null URI, a null string or a blank string all count as no URL; e.g. a URL
                    // rendering as "  " leads to urlString null and an empty group.
                    if (uri == null || (urlString = uri.toString()) == null || StringUtils.isBlank(urlString)) {
                        urlString = null;
                    }
                    if (urlString == null) {
                        composer5.startReplaceGroup(-375358758);
                        composer5.endReplaceGroup(false);
                    } else {
                        composer5.startReplaceGroup(-375358757);
                        SlotReader slotReader = composer5.slotTable;
                        int index = slotReader.index;
                        // The movable group's key comes from ComposerKeys.getKey, given the slot
                        // at the reader's index (or null at or past end), the configuration and
                        // the URL. When that returns null, a new CombinedKey of URL and
                        // configuration is used instead, so the web view's slots follow this key.
                        Object groupKey = ComposerKeys.getKey(index < slotReader.end ? slotReader.get(slotReader.data, index) : null, configuration, urlString);
                        composer5.startMovableGroup(613072802, groupKey == null ? new CombinedKey(urlString, configuration) : groupKey);
                        if (webViewState.webViewVisible) {
                            composer5.startReplaceGroup(1825452594);
                            // url is re-read here; it is non-null because the blank check above
                            // passed.
                            String urlString2 = webViewState.url.toString();
                            urlString2.getClass();
                            // The two replaceable groups opened here are closed in order by the
                            // endReplaceGroup after the remember block and the one after the
                            // holder's state is set.
                            composer5.startReplaceableGroup(1238013775);
                            composer5.startReplaceableGroup(-492369756);
                            Object rememberedValue4 = composer5.rememberedValue();
                            if (rememberedValue4 == empty) {
                                // The holder is built once; each later pass stores a fresh
                                // UrlState for the current URL into its content, so a changed URL
                                // reaches the existing holder.
                                rememberedValue4 = new WebViewHolder(new UrlState(urlString2));
                                composer5.updateRememberedValue(rememberedValue4);
                            }
                            composer5.endReplaceGroup(false);
                            WebViewHolder rememberWebViewState = (WebViewHolder) rememberedValue4;
                            UrlState state = new UrlState(urlString2);
                            rememberWebViewState.getClass();
                            rememberWebViewState.content.setValue(state);
                            composer5.endReplaceGroup(false);
                            Object rememberedValue5 = composer5.rememberedValue();
                            if (rememberedValue5 == empty) {
                                // This state starts as null and is shared by the WebLoader and the
                                // WebStateHolder, so both see the same value.
                                rememberedValue5 = SnapshotStates.mutableStateOf(null);
                                composer5.updateRememberedValue(rememberedValue5);
                            }
                            MutableState mutableState2 = (MutableState) rememberedValue5;
                            WebViewConfig webViewConfig = new WebViewConfig((byte) 0);
                            Object rememberedValue6 = composer5.rememberedValue();
                            if (rememberedValue6 == empty) {
                                rememberedValue6 = new WebLoader(mutableState2, (byte) 0);
                                composer5.updateRememberedValue(rememberedValue6);
                            }
                            ComposeDispatcher dispatcher = StateFactory.rememberHandle(webViewConfig, (Transform) rememberedValue6, composer5, 48);
                            Modifier modifier10 = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.c, "WebViewScreenTestTags.WebView");
                            WebStateHolder webStateHolder = new WebStateHolder(dispatcher, mutableState2);
                            // The configuration lambda is rebuilt when a different configuration
                            // instance arrives, not only when its contents differ.
                            boolean h = composer5.changedInstance(configuration);
                            Object rememberedValue7 = composer5.rememberedValue();
                            if (h || rememberedValue7 == empty) {
                                rememberedValue7 = new ConfigurationLambda(configuration, (byte) 10);
                                composer5.updateRememberedValue(rememberedValue7);
                            }
                            Transform transform6 = (Transform) rememberedValue7;
                            int defaultMode = WebViewParams.DEFAULT_MODE;
                            int defaultFlags = WebStateHolder.DEFAULT_FLAGS;
                            WebViewComposables.webView(rememberWebViewState, modifier10, false, null, transform6, null, webViewParams, webStateHolder, composer5, 18874416);
                            // Closes the visible-web-view group; the two ends after the if-else
                            // close the movable group and then the outer non-null URL group.
                            composer5.endReplaceGroup(false);
                        } else {
                            composer5.startReplaceGroup(1827986751);
                            composer5.endReplaceGroup(false);
                        }
                        composer5.endReplaceGroup(false);
                        composer5.endReplaceGroup(false);
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * General constructor used for modes 1 to 3 and the web-view branch, storing the three objects
     * in the order content expects.
     */
    public ContentRenderer(Object obj, Object obj2, Object obj3, byte b) {
        this.mode = b;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }
}
