/*
 * Composes one of five screen bodies from a single callable object. Each constructor fixes a
 * variant byte and fills four shared Object fields, and invoke casts those fields back to the
 * types that variant stored. invoke receives a scope, a second value, the Composer and an Integer
 * change-flag word. Each branch first decides from the flags whether it may skip, then emits its
 * content through paired Compose groups, remembered values and explicit node creation. The
 * branches are an entries list with an optional action bar, one image page with a pointer handler,
 * a profile column, a signature screen, and a settings column.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Called as a four-argument function through invoke; the variant alone decides which argument
 * types are expected.
 */
public final class ComposeScreenLambda implements CameraRepository {

    /**
     * Set only by the constructors: 0, 1, 2 and 3 select their own case labels and 4 falls into
     * the default branch of invoke.
     */
    public final byte variant;
    /**
     * The primary action in every variant: it goes to the action bar, the image tap handler, the
     * logout button, the cancel and clear actions, or the settings actions.
     */
    public final Callback callback;
    /**
     * The four Object fields change meaning per variant; each branch casts them to what its own
     * constructor stored, so reading one under another variant's cast would throw
     * ClassCastException.
     */
    public final Object state;
    public final Object handler;
    public final Object listener;
    public final Object secondaryCallback;

    /**
     * Builds variant 0: state is the list view state, handler and listener are handed to
     * EntriesList, and the two callbacks go to the action bar.
     */
    public ComposeScreenLambda(EntriesCommonListViewState value, ComposeInvokable lambda, Transform transform, Callback modifier2, Callback modifier) {
        this.variant = (byte) 0;
        this.state = value;
        this.handler = lambda;
        this.listener = transform;
        this.callback = modifier2;
        this.secondaryCallback = modifier;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2, Object obj3) {
        // Values shared by several branches: the base modifier, the factory used when a node must
        // be created, the column arrangement, the sentinel meaning nothing is remembered yet, and
        // the unit returned from every path.
        BaseModifier root = BaseModifier.INSTANCE;
        NodeFactory nodeFactory = LayoutNode.W0;
        VerticalArrangement arrangement = Alignments.COLUMN_ARRANGEMENT;
        EmptyValue empty = Compositions.EMPTY;
        unit result = unit.INSTANCE;
        // The variant chosen by the constructor decides which screen content is composed.
        switch (this.variant) {
            case 0: {
                ModifierScope scope = (ModifierScope) obj0;
                ContentDensity noTextScale = (ContentDensity) obj1;
                Composer c = (Composer) obj2;
                int flags = (Integer) obj3;
                // The getClass calls make a null scope or second argument fail at once with
                // NullPointerException.
                scope.getClass();
                noTextScale.getClass();
                // Bits 1–2 of flags describe scope; when both are zero the composer is asked,
                // recording 4 if scope changed and 2 if not, so flags 0 with an unchanged scope
                // becomes 2.
                if ((flags & 6) == 0) {
                    flags |= c.changed(scope) ? 4 : 2;
                }
                // The second argument is false only when the bits under mask 0x83 equal 130; for
                // flags 0x82 it is false, the composer may skip, and skipToGroupEnd keeps the
                // earlier output.
                if (!c.shouldExecute(flags & 1, (flags & 0x83) != 130)) {
                    c.skipToGroupEnd();
                    return result;
                }
                final EntriesCommonListViewState entriesCommonListViewState = (EntriesCommonListViewState) this.state;
                List sections = entriesCommonListViewState.sections;
                // flags & 14 forwards only bits 1–3, the scope's change information, to
                // EntriesList.
                EntriesCommonListScreenKt.EntriesList(scope, entriesCommonListViewState.hasSingleSection, sections, (ComposeInvokable) this.handler, (Transform) this.listener, c, flags & 14);
                // Each branch opens its own replace group with a distinct key, and the empty else
                // group keeps the group structure aligned when isEntriesEmpty flips between
                // compositions.
                if (!entriesCommonListViewState.isEntriesEmpty) {
                    c.startReplaceGroup(-1422285839);
                    EntriesCommonListScreenKt.entriesActionBar(entriesCommonListViewState.isLoading, this.callback, (Callback) this.secondaryCallback, c, 0);
                    c.endGroup(false);
                } else {
                    c.startReplaceGroup(-1422075380);
                    c.endGroup(false);
                }
                return result;
            }
            case 1: {
                final ImageEntry imageEntry = (ImageEntry) this.state;
                final ImageViewerCallbacks imageViewerCallbacks = (ImageViewerCallbacks) this.handler;
                final MutableState mutableState = (MutableState) this.listener;
                final MutableState mutableState2 = (MutableState) this.secondaryCallback;
                final BoxScope boxScope = (BoxScope) obj0;
                int page = (Integer) obj1;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boxScope.getClass();
                // In this branch bits 4–5 describe page; when both are zero, changed is asked and
                // the result is recorded as 32 for changed or 16 for unchanged.
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(page) ? 32 : 16;
                }
                // With mask 0x91 the second argument is false only when the masked bits equal 144,
                // that is bits 4 and 7 set and bit 0 clear.
                if (!composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.c,
                            "ImageViewerScreenTestTags.MainImage");
                    Callback onTap = this.callback;
                    // The gesture handler is rebuilt only when onTap changes or nothing is
                    // remembered yet; otherwise the handler from an earlier composition is reused.
                    boolean callbackChanged = composer.changed(onTap);
                    Object rememberedValue = composer.rememberedValue();
                    if (callbackChanged || rememberedValue == empty) {
                        rememberedValue = new ImageGestureHandler(imageViewerCallbacks, mutableState, mutableState2, onTap);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier imageModifier = PointerInputModifiers.onPointerInput(modifier, result, (PointerInputEventHandler) rememberedValue);
                    // The request takes the Android Context from the composition local, and both
                    // the URI and the cache key come from the same image; page must be a valid
                    // index into imageEntry.images or get throws IndexOutOfBoundsException.
                    ImageRequestBuilder builder = new ImageRequestBuilder((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT));
                    builder.data = ((ImageItem) imageEntry.images.get(page)).uri;
                    ContentScale scale = ContentScale.DEFAULT;
                    builder.sizeSpec = new ColorFilterHolder(scale);
                    builder.cacheKey = ((ImageItem) imageEntry.images.get(page)).key;
                    ImageComposables.asyncImage(builder.build(), imageModifier, ImageScales.DEFAULT, composer, 1572912);
                }
                return result;
            }
            case 2: {
                final UserProfile userProfile = (UserProfile) this.state;
                final ProfileActions profileActions = (ProfileActions) this.handler;
                final Callback callback5 = (Callback) this.secondaryCallback;
                final Transform transform = (Transform) this.listener;
                ModifierScope scope = (ModifierScope) obj0;
                ContentDensity density = (ContentDensity) obj1;
                Composer c2 = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                density.getClass();
                if ((flags & 6) == 0) {
                    flags |= c2.changed(scope) ? 4 : 2;
                }
                if (!c2.shouldExecute(flags & 1, (flags & 0x83) != 130)) {
                    c2.skipToGroupEnd();
                    return result;
                }
                SpacerComposables.verticalSpacer(40.0f, null, c2, 6);
                // A null userProfile skips header, title, items and description, but still emits
                // an empty replace group in their place.
                if (userProfile != null) {
                    c2.startReplaceGroup(344385485);
                    final List list3 = userProfile.items;
                    c2.startReplaceGroup(-127437005);
                    String displayText = userProfile.displayText;
                    // A blank displayText falls back to a string resource, read inside the group
                    // opened just before.
                    if (StringContains.isBlank(displayText)) {
                        displayText = Registry.stringResource(c2, -481651700, 2131755801, c2, false);
                    }
                    c2.endGroup(false);
                    // The label list is rebuilt only when list3 changes; it maps each ProfileItem
                    // to its label in order, so duplicate labels are all kept.
                    final boolean changed7 = c2.changed(list3);
                    Object rememberedValue3 = c2.rememberedValue();
                    if (changed7 || rememberedValue3 == empty) {
                        final ArrayList list2 = new ArrayList<>(CollectionSizes.sizeOrDefault(list3, 10));
                        final Iterator iterator = list3.iterator();
                        while (iterator.hasNext()) {
                            list2.add(((ProfileItem) iterator.next()).label);
                        }
                        c2.updateRememberedValue(list2);
                        rememberedValue3 = list2;
                    }
                    final List list4 = (List) rememberedValue3;
                    ProfileScreenKt.ProfileHeader(userProfile, c2, 8);
                    SpacerComposables.verticalSpacer(12.0f, null, c2, 6);
                    ProfileScreenKt.ProfileTitle(userProfile.title, c2, 0);
                    // An empty item list emits neither the 16-unit spacer nor ProfileItems.
                    if (list3.isEmpty()) {
                        c2.startReplaceGroup(345135840);
                        c2.endGroup(false);
                    }
                    else {
                        c2.startReplaceGroup(345034935);
                        SpacerComposables.verticalSpacer(16.0f, null, c2, 6);
                        ProfileScreenKt.ProfileItems(list4, c2, 0);
                        c2.endGroup(false);
                    }
                    SpacerComposables.verticalSpacer(8.0f, null, c2, 6);
                    ProfileScreenKt.ProfileDescription(displayText, c2, 0);
                    SpacerComposables.verticalSpacer(16.0f, null, c2, 6);
                    c2.endGroup(false);
                }
                else {
                    c2.startReplaceGroup(345264800);
                    c2.endGroup(false);
                }
                // The language dropdown is composed only when profileActions is non-null, and
                // receives it together with the listener transform.
                if (profileActions == null) {
                    c2.startReplaceGroup(345305936);
                    c2.endGroup(false);
                }
                else {
                    c2.startReplaceGroup(345305937);
                    LanguageDropdownComposables.LanguageDropdown(PaddingModifiers.paddingSymmetric(root, 16.0f, 8.0f), true, profileActions, transform, c2, 54, 0);
                    c2.endGroup(false);
                }
                Modifier logoutModifier = androidx.compose.ui.platform.a.a(PaddingModifiers.paddingSymmetric(scope.align(androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.d(root,
                        1.0F), 0.0F, 40.0F, 1), FieldStateFormatter.HORIZONTAL_CENTER), 16.0F, 8.0F), "ProfileScreenTestTags.LogoutButton");
                RoundedShape shape = RoundedShapes.rounded(8.0F);
                ButtonPadding defaultStyle = ButtonStyles.defaultStyle;
                ButtonColorSet colors = ButtonStyles.colors(ColorPalette.BUTTON_CONTAINER, 0L, 0L, 0L, c2, 14);
                StrokeSpec border = Borders.stroke(1.0F, ColorPalette.BUTTON_BORDER);
                // Logout uses the primary callback, while the icon button tagged ReportBugButton
                // further down uses secondaryCallback.
                Buttons.button(this.callback, logoutModifier, false, shape, colors, null, border, null, ProfileComposables.logoutButtonContent, c2, 805306368, 420);
                // This spacer takes a weighted share of the scope's space, so the icon button,
                // version label and spacers after it come below that share.
                Spacers.spacer(c2, ModifierScope.weighted(scope, root));
                ActionButton.iconButton(androidx.compose.ui.platform.a.a(PaddingModifiers.padding(root, 16.0f),
                        "ProfileScreenTestTags.ReportBugButton"), 2131755799, 2131230886, false, callback5, c2, 6, 8);
                SpacerComposables.verticalSpacer(8.0f, null, c2, 6);
                ProfileScreenKt.AppVersionLabel(0, c2);
                SpacerComposables.verticalSpacer(16.0f, null, c2, 6);
                return result;
            }
            case 3: {
                final MutableState viewState = (MutableState) this.state;
                final PairCallback pairCallback = (PairCallback) this.handler;
                final SignatureState signatureState = (SignatureState) this.listener;
                final Callback secondary = (Callback) this.secondaryCallback;
                final ModifierScope modifierScope = (ModifierScope) obj0;
                final ContentDensity contentDensity = (ContentDensity) obj1;
                final Composer composer2 = (Composer) obj2;
                final int flags = (Integer) obj3;
                modifierScope.getClass();
                contentDensity.getClass();
                // Scope changes are not checked in this branch; the mask is 0x81, so the second
                // argument is false only when bit 7 is set and bit 0 is clear, for example flags
                // 0x80.
                if (!composer2.shouldExecute(flags & 1, (flags & 0x81) != 128)) {
                    composer2.skipToGroupEnd();
                    return result;
                }
                final ScreenDensity screenDensity = (ScreenDensity) composer2.consume(CompositionLocals.LOCAL_DENSITY);
                // Both sizes are converted to pixels with the current density, so at density 2.0
                // they become 8 and 4, and both go to the canvas lambda.
                final float largePx = screenDensity.toPx(4.0f);
                final float smallPx = screenDensity.toPx(2.0f);
                // Remembered without keys, so this state is made on the first composition only and
                // is then shared by the save lambda and the canvas lambda across recompositions.
                Object rememberedValue4 = composer2.rememberedValue();
                if (rememberedValue4 == empty) {
                    rememberedValue4 = MutableStateFactory.mutableStateOf(new PackedSize(4294967297L));
                    composer2.updateRememberedValue(rememberedValue4);
                }
                final MutableState mutableState3 = (MutableState) rememberedValue4;
                String label;
                // isCompleted picks the heading text here; the same flag later hides the cancel
                // and save row and picks the bottom button text.
                if (((SignatureViewState) viewState.getValue()).isCompleted) {
                    label = Registry.stringResource(composer2, 356391129, 2131755829, composer2, false);
                }
                else {
                    label = Registry.stringResource(composer2, 356465529, 2131755828, composer2, false);
                }
                FillElement fillElement = androidx.compose.foundation.layout.b.c;
                long background = ColorPalette.BACKGROUND;
                ShapeSpec rectangle = ShapeConstants.RECTANGLE;
                Modifier modifier = BackgroundModifiers.background(fillElement, background, rectangle);
                // Outer column node: after it is created or reused, its measure policy, local map,
                // key hash and materialized modifier are set in that order, and it stays open
                // until the last endGroup(true) of this branch.
                ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, FieldStateFormatter.HORIZONTAL_START, composer2, 0);
                final int hashCode5 = Long.hashCode(composer2.compositeKeyHash);
                LocalValuesMap localMap = composer2.getCurrentCompositionLocalMap();
                final Modifier materialize11 = ModifierMaterializer.materialize(composer2, modifier);
                Preconditions.NODE_COMPANION.getClass();
                composer2.prepareNode();
                // inserting is true when this part is composed for the first time, so the node is
                // created then and reused on later passes.
                if (composer2.inserting) {
                    composer2.createNode(nodeFactory);
                }
                else {
                    composer2.useNode();
                }
                NodeSetter setPolicy = CameraCompatHelper.CAMERA_FLAG_21;
                Updater.set(setPolicy, composer2, columnPolicy);
                NodeSetter setLocals = CameraCompatHelper.CAMERA_FLAG_20;
                Updater.set(setLocals, composer2, localMap);
                Integer keyHash = hashCode5;
                NodeSetter setKeyHash = CameraCompatHelper.CAMERA_FLAG_22;
                Updater.set(setKeyHash, composer2, keyHash);
                Updater.updateCompositeKey(composer2);
                NodeSetter setModifier = CameraCompatHelper.CAMERA_FLAG_19;
                Updater.set(setModifier, composer2, materialize11);
                SpacerComposables.verticalSpacer(12.0f, null, composer2, 6);
                Modifier fillWidth = androidx.compose.foundation.layout.b.d(root, 1.0F);
                TextStyleConfig style = new TextStyleConfig(0L, LanguageDropdownComposables.sp(16), FontWeights.HEADING, null, 0L, 0, 0L, null, 16777209);
                TextLabel.text(label, fillWidth, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer2, 48,
                        12582912, 130044);
                // When completed, an empty replace group stands in for the button row.
                if (((SignatureViewState) viewState.getValue()).isCompleted) {
                    composer2.startReplaceGroup(718106760);
                    composer2.endGroup(false);
                }
                else {
                    composer2.startReplaceGroup(717238016);
                    // The row node is opened and closed inside this replace group: endGroup(true)
                    // closes the row, then endGroup(false) closes the group.
                    Modifier rowModifier = PaddingModifiers.paddingSymmetricDefault(androidx.compose.foundation.layout.b.d(root, 1.0F), 8.0F, 0.0F, 2);
                    final RowMeasure rowMeasure = RowColumnMeasures.rowMeasurePolicy(Alignments.ROW_ARRANGEMENT, FieldStateFormatter.VERTICAL_CENTER, composer2, 6);
                    final int hashCode6 = Long.hashCode(composer2.compositeKeyHash);
                    final LocalValuesMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    final Modifier materialize12 = ModifierMaterializer.materialize(composer2, rowModifier);
                    composer2.prepareNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    }
                    else {
                        composer2.useNode();
                    }
                    Updater.set(setPolicy, composer2, rowMeasure);
                    Updater.set(setLocals, composer2, currentCompositionLocalMap3);
                    // updateKeyHash takes the key hash and its setter in one call, in place of the
                    // set and updateCompositeKey pair used for the outer column.
                    Strings.updateKeyHash(hashCode6, composer2, setKeyHash, composer2);
                    Updater.set(setModifier, composer2, materialize12);
                    ActionButton.textButton(androidx.compose.ui.platform.a.a(root, "SignatureScreenTestTags.CancelButton"),
                            2131755129, null, false, this.callback, composer2, 6, 12);
                    final Modifier tagForE2e = androidx.compose.ui.platform.a.a(root, "SignatureScreenTestTags.SaveButton");
                    // The save action is rebuilt only when pairCallback changes; it captures the
                    // signature state and the remembered state with it.
                    final boolean changed3 = composer2.changed(pairCallback);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed3 || rememberedValue5 == empty) {
                        rememberedValue5 = new SharedLambda(pairCallback, signatureState, mutableState3, (byte) 22);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    ActionButton.textButton(tagForE2e, 2131755227, null, false, (Callback) rememberedValue5, composer2, 6, 12);
                    composer2.endGroup(true);
                    composer2.endGroup(false);
                }
                // The surface is kept square by an aspect ratio of 1 and draws through
                // SignatureCanvasLambda, which receives both pixel sizes, viewState, the
                // remembered state and signatureState.
                SurfaceComposables.surface(BackgroundModifiers.background(fillElement, ColorPalette.CARD, rectangle).then(new AspectRatioModifier(1.0f, true)), null, 0L, 0L, 1.0f, 0.0f,
                        ComposableLambdas.composableLambda(-1630743627, new SignatureCanvasLambda(largePx, smallPx, viewState, mutableState3, signatureState), composer2), composer2, 12607488, 110);
                int n7;
                // n7 is the text resource of the bottom button, chosen by the same isCompleted
                // flag.
                if (((SignatureViewState) viewState.getValue()).isCompleted) {
                    n7 = 2131755121;
                }
                else {
                    n7 = 2131755262;
                }
                Dividers.divider(null, 0.5f, ColorPalette.ON_CARD, composer2, 48, 1);
                Modifier bottomBar = PaddingModifiers.paddingSymmetricDefault(BackgroundModifiers.background(androidx.compose.foundation.layout.b.d(root, 1.0F), background, rectangle), 0.0F, 4.0F, 1);
                // The bottom bar box node opens here; the first of the two closing endGroup(true)
                // calls ends it, and the second ends the outer column.
                final BoxPolicy boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(FieldStateFormatter.TOP_START, false);
                final int hashCode7 = Long.hashCode(composer2.compositeKeyHash);
                final LocalValuesMap currentCompositionLocalMap4 = composer2.getCurrentCompositionLocalMap();
                final Modifier materialize13 = ModifierMaterializer.materialize(composer2, bottomBar);
                composer2.prepareNode();
                if (composer2.inserting) {
                    composer2.createNode(nodeFactory);
                }
                else {
                    composer2.useNode();
                }
                Updater.set(setPolicy, composer2, boxPolicy);
                Updater.set(setLocals, composer2, currentCompositionLocalMap4);
                Strings.updateKeyHash(hashCode7, composer2, setKeyHash, composer2);
                Updater.set(setModifier, composer2, materialize13);
                final Modifier tagForE2e2 = androidx.compose.ui.platform.a.a(PaddingModifiers.paddingSymmetricDefault(androidx.compose.foundation.layout.b.d(root,
                        1.0F), 16.0F, 0.0F, 2), "SignatureScreenTestTags.ClearOrBackButton");
                // The clear action is rebuilt when viewState, callback or secondary changes; |
                // rather than || makes changed run for all three on every pass, so the composer
                // records each comparison every time.
                final boolean changedAny = composer2.changed(viewState) | composer2.changed(this.callback) | composer2.changed(secondary);
                Object clearCallback = composer2.rememberedValue();
                if (changedAny || clearCallback == empty) {
                    clearCallback = new ClearLambda(this.callback, signatureState, secondary, viewState, (byte) 9);
                    composer2.updateRememberedValue(clearCallback);
                }
                ActionButton.textButton(tagForE2e2, n7, null, false, (Callback) clearCallback, composer2, 6, 12);
                composer2.endGroup(true);
                composer2.endGroup(true);
                return result;
            }
            default: {
                final SettingsState settingsState = (SettingsState) this.state;
                final Callback secondary = (Callback) this.secondaryCallback;
                final Transform transform = (Transform) this.listener;
                final ConnectionHandle connectionHandle = (ConnectionHandle) this.handler;
                final ModifierScope scope = (ModifierScope) obj0;
                final ContentDensity contentDensity2 = (ContentDensity) obj1;
                final Composer composer3 = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                contentDensity2.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer3.changed(scope) ? 4 : 2;
                }
                if (!composer3.shouldExecute(flags & 1, (flags & 0x83) != 130)) {
                    composer3.skipToGroupEnd();
                    return result;
                }
                // While loading, a weighted spacer holds the place of the scrolling column, and
                // the actions below are still composed with isLoading passed in.
                if (settingsState.isLoading) {
                    composer3.startReplaceGroup(1158628188);
                    Spacers.spacer(composer3, ModifierScope.weighted(scope, androidx.compose.foundation.layout.b.c));
                    composer3.endGroup(false);
                } else {
                    composer3.startReplaceGroup(1158822496);
                    // The settings column is weighted within the scope and scrolls vertically with
                    // a scroll state remembered by the composer.
                    final Modifier scrollModifier = ScrollModifiers.verticalScroll(ModifierScope.weighted(scope, androidx.compose.foundation.layout.b.c), ScrollModifiers.rememberScrollState(composer3));
                    final ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, FieldStateFormatter.HORIZONTAL_START, composer3, 0);
                    final int hashCode9 = Long.hashCode(composer3.compositeKeyHash);
                    final LocalValuesMap currentCompositionLocalMap5 = composer3.getCurrentCompositionLocalMap();
                    final Modifier materialize14 = ModifierMaterializer.materialize(composer3, scrollModifier);
                    Preconditions.NODE_COMPANION.getClass();
                    composer3.prepareNode();
                    if (composer3.inserting) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(CameraCompatHelper.CAMERA_FLAG_21, composer3, columnPolicy);
                    Updater.set(CameraCompatHelper.CAMERA_FLAG_20, composer3, currentCompositionLocalMap5);
                    Integer keyHash = hashCode9;
                    Updater.set(CameraCompatHelper.CAMERA_FLAG_22, composer3, keyHash);
                    Updater.updateCompositeKey(composer3);
                    Updater.set(CameraCompatHelper.CAMERA_FLAG_19, composer3, materialize14);
                    // The header is composed only when it is non-null; otherwise an empty group
                    // keeps the structure stable.
                    if (settingsState.header == null) {
                        composer3.startReplaceGroup(1757466513);
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceGroup(1757466514);
                        SettingsHeaderKt.SettingsHeader(settingsState.header, settingsState.headerOptions, transform, connectionHandle, composer3, 24584);
                        composer3.endGroup(false);
                    }
                    PasswordAndTimerScreensKt.SettingsSections(settingsState.sections, composer3, 8);
                    // endGroup(true) closes the column node and endGroup(false) closes the replace
                    // group of the non-loading branch.
                    composer3.endGroup(true);
                    composer3.endGroup(false);
                }
                SpacerComposables.verticalSpacer(12.0f, null, composer3, 6);
                // The actions are composed whether or not settings are loading, and they receive
                // both callbacks.
                PasswordAndTimerScreensKt.SettingsActions(settingsState.isLoading, settingsState.actionsEnabled, this.callback, secondary, composer3, 0);
                SpacerComposables.verticalSpacer(8.0f, null, composer3, 6);
                return result;
            }
        }
    }

    /**
     * Builds variant 1: callback is the tap action, state the image entry, handler the viewer
     * callbacks, and the two MutableState values go to the gesture handler.
     */
    public ComposeScreenLambda(Callback callback, ImageEntry imageEntry, ImageViewerCallbacks callbacks, MutableState listener, MutableState secondaryCallback) {
        this.variant = (byte) 1;
        this.callback = callback;
        this.state = imageEntry;
        this.handler = callbacks;
        this.listener = listener;
        this.secondaryCallback = secondaryCallback;
    }

    /**
     * Builds variant 3: callback serves cancel and clear, pairCallback feeds the save action, and
     * the SignatureState is shared by save, clear and the canvas.
     */
    public ComposeScreenLambda(MutableState viewState, Callback callback, PairCallback pairCallback, SignatureState listener, Callback secondaryCallback) {
        this.variant = (byte) 3;
        this.state = viewState;
        this.callback = callback;
        this.handler = pairCallback;
        this.listener = listener;
        this.secondaryCallback = secondaryCallback;
    }

    /**
     * Builds variant 2; userProfile and profileActions may each be null, since invoke checks both
     * before use.
     */
    public ComposeScreenLambda(UserProfile userProfile, ProfileActions profileActions, Callback callback, Callback secondaryCallback, Transform listener) {
        this.variant = (byte) 2;
        this.state = userProfile;
        this.handler = profileActions;
        this.callback = callback;
        this.secondaryCallback = secondaryCallback;
        this.listener = listener;
    }

    /**
     * Builds variant 4, which no case label names, so invoke composes it in the default branch.
     */
    public ComposeScreenLambda(SettingsState settingsState, Callback callback, Callback secondaryCallback, Transform listener, ConnectionHandle connectionHandle) {
        this.variant = (byte) 4;
        this.state = settingsState;
        this.callback = callback;
        this.secondaryCallback = secondaryCallback;
        this.listener = listener;
        this.handler = connectionHandle;
    }
}
