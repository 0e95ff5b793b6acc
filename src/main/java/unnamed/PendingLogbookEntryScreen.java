/*
 * Composable body for a pending logbook entry, called with a layout scope, a density, a composer
 * and changed bits. It shows the form title, then a scrollable column with one field editor for
 * each filtered entry, chosen by the entry's runtime type. An optional icon row follows when the
 * form has a comment or attachments, then share and delete buttons as uiState allows, and a cancel
 * button. Callbacks are kept in the composer's remembered slots, so each is built once; those
 * capturing onEntryAction or an icon action are rebuilt when that value changes. Every
 * startReplaceGroup and startReusableNode is matched by an end call on each path.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Iterator;

public final class PendingLogbookEntryScreen implements CameraRepository {
    public final LogbookEntryDraft theme;
    public final ScreenState2 uiState;
    /**
     * Passed unchanged as the first argument of the share, delete and cancel button composables.
     */
    public final Callback shareButton;
    public final Callback deleteButton;
    public final Callback cancelButton;
    public final EntryList entries;
    /**
     * Forwarded to PhotoFieldContent for every photo field.
     */
    public final TwoArgContent itemOverlay;
    /**
     * Captured, together with the field, in the entry-click lambda of each signature field.
     */
    public final Transform onEntryAction;
    /**
     * Captured by the click lambdas of the comment icon and the attachment icon.
     */
    public final Callback firstIconAction;
    public final Callback secondIconAction;

    public PendingLogbookEntryScreen(LogbookEntryDraft theme, ScreenState2 uiState, Callback shareButton, Callback deleteButton, Callback cancelButton, EntryList entries, TwoArgContent itemOverlay, Transform onEntryAction, Callback firstIconAction, Callback secondIconAction) {
        this.theme = theme;
        this.uiState = uiState;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
        this.entries = entries;
        this.itemOverlay = itemOverlay;
        this.onEntryAction = onEntryAction;
        this.firstIconAction = firstIconAction;
        this.secondIconAction = secondIconAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object densityArg, Object composerArg, Object changedArg) {
        // The four node setters are applied in the same order to each node this method emits:
        // measure policy, composition locals, composite key hash, then the materialized modifier.
        NodeSetter flag19 = CameraCompatHelper.CAMERA_FLAG_19;
        NodeSetter flag22 = CameraCompatHelper.CAMERA_FLAG_22;
        NodeSetter flag20 = CameraCompatHelper.CAMERA_FLAG_20;
        NodeSetter flag21 = CameraCompatHelper.CAMERA_FLAG_21;
        ModifierScope scope = (ModifierScope) scopeArg;
        ContentDensity density = (ContentDensity) densityArg;
        UiComposer composer = (UiComposer) composerArg;
        int intValue = (Integer) changedArg;
        HorizontalAlign tagStyle = FieldStateFormatter.ITEM_ALIGNMENT;
        // getClass serves as a null check: a null scope or density throws NullPointerException
        // here.
        scope.getClass();
        density.getClass();
        // Bits 1 and 2 carry the scope's change state. When the caller left both clear, the
        // composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when bit 0 is clear and bits 1 and 7 are both set, which makes
        // the masked value equal 130; in every other case all content below recomposes.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x83) != 130)) {
            // Title from theme.title in the title color, packed size 24 and title weight; the
            // other arguments are passed as null, zero or false.
            TextLabel.show(theme.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.TITLE_TEXT, LanguageDropdownComposables.packInt(24), FontWeights.TITLE, null, 0L, 0, 0L, null, 16777208), composer, 0, 0, 131070);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // A spacer 16 high separates the title from the field column.
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifierCompanion, 16f));
            // The field column fills the width, takes a weighted share of the scope and scrolls
            // vertically with a scroll state obtained from rememberScrollState.
            Modifier2 modifier = ScrollModifiers.verticalScroll(ModifierScope.weighted(scope, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f)), ScrollModifiers.rememberScrollState(composer));
            ColumnPolicy policy = ColumnLayouts.measurePolicy(Arrangements.VERTICAL, FieldStateFormatter.COLUMN_ALIGNMENT, composer, 0);
            // The composite key hash is taken before the node starts and is written into it
            // through flag22.
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalValues slots = composer.currentCompositionLocalMap();
            Modifier2 appliedModifier = ModifierMaterializer.materialize(composer, modifier);
            UiNodeDefaults.COMPANION.getClass();
            // Opens the column node. When the composer is inserting, a new LayoutNode is created;
            // otherwise the existing node is reused. The matching end(true) comes after the icon
            // row.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory layoutNodeFactory = LayoutNode.Constructor;
            if (inserting) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(flag21, composer, policy);
            NodeUpdater.set(flag20, composer, slots);
            StringUtil.renderSlot(hashCode, composer, flag22, composer);
            NodeUpdater.set(flag19, composer, appliedModifier);
            // Replace group around the whole field loop, closed right after it.
            composer.startReplaceGroup(-2070969274);
            FieldFilter predicate = new FieldFilter((byte) 24);
            // Only entries accepted by FieldFilter(24) are rendered, in the iteration order of the
            // filtered collection.
            Iterator iterator = CollectionUtils.filter(this.entries, predicate).iterator();
            EmptyMarker empty;
            ScreenState2 uiState;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // uiState and empty are read on every pass and match is reset to null, so a photo
                // or signature lookup never sees a match left over from an earlier field.
                uiState = this.uiState;
                empty = ComposerSentinels.EMPTY;
                Object match = null;
                if (!hasNext) {
                    break;
                }
                FieldValue2 fieldValue = (FieldValue2) iterator.next();
                // A null entry aborts composition with the same noBranchMatched error as an
                // unrecognized field type.
                if (fieldValue == null) {
                    throw Registry.noBranchMatched(1048457072, composer, false);
                }
                if (fieldValue instanceof BooleanFormField) {
                    // Each field type opens a replace group with its own key, so when an entry's
                    // type changes its slot content is replaced rather than reused.
                    composer.startReplaceGroup(1048455660);
                    BooleanFormField booleanField = (BooleanFormField) fieldValue;
                    // This remembered-callback pattern recurs throughout: the slot is empty only
                    // on first composition, so a FieldCallback is created then and the same
                    // instance is reused afterwards, because nothing here replaces it.
                    Object callback = composer.rememberedValue();
                    if (callback == empty) {
                        callback = new FieldCallback((byte) 3);
                        composer.updateRememberedValue(callback);
                    }
                    SettingsContent.ProfileDetails(booleanField, null, (Transform) callback, composer, 432);
                    composer.end(false);
                } else if (fieldValue instanceof DoubleFieldValue) {
                    composer.startReplaceGroup(-1857367417);
                    DoubleFieldValue doubleField = (DoubleFieldValue) fieldValue;
                    Object callback = composer.rememberedValue();
                    if (callback == empty) {
                        callback = new FieldCallback((byte) 4);
                        composer.updateRememberedValue(callback);
                    }
                    DoubleFieldContent.render(doubleField, null, null, false, false, (Transform) callback, null, composer, 197040, 88);
                    composer.end(false);
                } else if (fieldValue instanceof IntFieldValue) {
                    composer.startReplaceGroup(-1857075738);
                    IntFieldValue intField = (IntFieldValue) fieldValue;
                    Object callback = composer.rememberedValue();
                    if (callback == empty) {
                        callback = new FieldCallback((byte) 5);
                        composer.updateRememberedValue(callback);
                    }
                    IntFieldContent.render(intField, null, false, null, false, (Transform) callback, null, composer, 199728, 84);
                    composer.end(false);
                } else if (fieldValue instanceof TextFormField) {
                    composer.startReplaceGroup(1048482281);
                    TextFormField textField = (TextFormField) fieldValue;
                    Object callback = composer.rememberedValue();
                    if (callback == empty) {
                        callback = new FieldCallback((byte) 6);
                        composer.updateRememberedValue(callback);
                    }
                    TextFieldContent.render(textField, null, null, (Transform) callback, null, composer, 3120, 20);
                    composer.end(false);
                } else if (fieldValue instanceof ListFieldValue) {
                    composer.startReplaceGroup(-1856547095);
                    ListFieldValue listField = (ListFieldValue) fieldValue;
                    Object callback = composer.rememberedValue();
                    if (callback == empty) {
                        callback = new FieldCallback((byte) 7);
                        composer.updateRememberedValue(callback);
                    }
                    ListFieldContent.render(listField, null, null, null, (Transform) callback, composer, 25016, 8);
                    composer.end(false);
                } else {
                    if (fieldValue instanceof PhotoFieldValue) {
                        composer.startReplaceGroup(-1856244535);
                        // Finds the first photo whose id equals the field definition's id. If none
                        // matches, match stays null and PhotoFieldContent receives null.
                        Iterator iterator1 = uiState.photos.iterator();
                        while (iterator1.hasNext()) {
                            Object element;
                            Object elementCopy = element = iterator1.next();
                            if (Equality.areEqual(((PhotoAttachment) element).id, ((PhotoFieldValue) fieldValue).definition.id)) {
                                match = elementCopy;
                                break;
                            }
                        }
                        PhotoAttachment matchedPhoto = (PhotoAttachment) match;
                        PhotoFieldValue photoField = (PhotoFieldValue) fieldValue;
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            // The photo field remembers three callbacks, the item content lambda
                            // and two field callbacks, each created only on first composition.
                            callback = new ContentLambda((byte) 15);
                            composer.updateRememberedValue(callback);
                        }
                        TwoArgContent itemContent = (TwoArgContent) callback;
                        Object callback2 = composer.rememberedValue();
                        if (callback2 == empty) {
                            callback2 = new FieldCallback((byte) 8);
                            composer.updateRememberedValue(callback2);
                        }
                        Transform onSelect = (Transform) callback2;
                        Object callback3 = composer.rememberedValue();
                        if (callback3 == empty) {
                            callback3 = new FieldCallback((byte) 9);
                            composer.updateRememberedValue(callback3);
                        }
                        Transform onDismiss = (Transform) callback3;
                        // The screen's own itemOverlay is forwarded here unchanged.
                        PhotoField.PhotoFieldContent(matchedPhoto, photoField, null, itemContent, onSelect, null, this.itemOverlay, onDismiss, null, composer, 113274248, 32);
                        composer.end(false);
                        // Without continue, control would fall into the type checks below, match
                        // none of them and reach the noBranchMatched throw.
                        continue;
                    }
                    if (fieldValue instanceof DatetimeFieldValue) {
                        composer.startReplaceGroup(1048524061);
                        DatetimeFieldValue datetimeField = (DatetimeFieldValue) fieldValue;
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            callback = new FieldCallback((byte) 10);
                            composer.updateRememberedValue(callback);
                        }
                        DatetimeFieldContent.render(datetimeField, null, null, (Transform) callback, null, composer, 3512, 16);
                        composer.end(false);
                    } else if (fieldValue instanceof FormulaFieldValue) {
                        composer.startReplaceGroup(1048533379);
                        FormulaFieldContent.render((FormulaFieldValue) fieldValue, composer, 8);
                        composer.end(false);
                    } else {
                        // The timer and signature checks are inverted: a value that is neither
                        // throws, a signature ends with continue, and a timer drops through to the
                        // code after this block.
                        if (!(fieldValue instanceof TimerField)) {
                            if (!(fieldValue instanceof SignatureFieldValue)) {
                                throw Registry.noBranchMatched(1048457072, composer, false);
                            }
                            composer.startReplaceGroup(-1854617624);
                            // Same first-match lookup as for photos, over uiState.signatures; null
                            // when no id matches.
                            Iterator iterator1 = uiState.signatures.iterator();
                            while (iterator1.hasNext()) {
                                Object element;
                                Object elementCopy = element = iterator1.next();
                                if (Equality.areEqual(((SignatureAttachment) element).id, ((SignatureFieldValue) fieldValue).definition.id)) {
                                    match = elementCopy;
                                    break;
                                }
                            }
                            SignatureAttachment matchedSignature = (SignatureAttachment) match;
                            SignatureFieldValue signatureField = (SignatureFieldValue) fieldValue;
                            Object callback = composer.rememberedValue();
                            if (callback == empty) {
                                callback = new FieldCallback((byte) 1);
                                composer.updateRememberedValue(callback);
                            }
                            Transform onChange = (Transform) callback;
                            Object callback2 = composer.rememberedValue();
                            if (callback2 == empty) {
                                callback2 = new SerializerArgs((byte) 4);
                                composer.updateRememberedValue(callback2);
                            }
                            Callback onAction = (Callback) callback2;
                            Transform onEntryActionValue = this.onEntryAction;
                            // The single | makes both change checks run every time. The
                            // entry-click lambda is rebuilt when either onEntryAction or this
                            // field instance differs from the last composition.
                            boolean changed = composer.changed(onEntryActionValue) | composer.changedInstance(fieldValue);
                            Object callback3 = composer.rememberedValue();
                            if (changed || callback3 == empty) {
                                callback3 = new EntryActionLambda(onEntryActionValue, fieldValue, (byte) 1);
                                composer.updateRememberedValue(callback3);
                            }
                            Callback onEntryClick = (Callback) callback3;
                            Object callback4 = composer.rememberedValue();
                            if (callback4 == empty) {
                                callback4 = new SerializerArgs((byte) 5);
                                composer.updateRememberedValue(callback4);
                            }
                            Callback onDismissAction = (Callback) callback4;
                            Object callback5 = composer.rememberedValue();
                            if (callback5 == empty) {
                                callback5 = new FieldCallback((byte) 2);
                                composer.updateRememberedValue(callback5);
                            }
                            SignatureForm.SignatureSection(matchedSignature, signatureField, null, onChange, onAction, onEntryClick, onDismissAction, (Transform) callback5, composer, 14183816);
                            composer.end(false);
                            continue;
                        }
                        composer.startReplaceGroup(-1855055964);
                        // A gap 12 high is placed above each timer field, inside its group.
                        Gaps.vertical(12f, null, composer, 6);
                        TimerField timerField = (TimerField) fieldValue;
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            callback = new FieldCallback((byte) 0);
                            composer.updateRememberedValue(callback);
                        }
                        Transform onChange = (Transform) callback;
                        // The timer gets ModifierScope.DEFAULT as its modifier.
                        TimerFieldContent.render(ModifierScope.DEFAULT, timerField, null, null, onChange, composer, 28102, 0);
                        composer.end(false);
                    }
                }
            }
            composer.end(false);
            // uiState was assigned from the field before the loop exited, so this reads
            // this.uiState.
            FormContent form = uiState.entry.form;
            // Comment and attachments come from the form, not from the filtered entries, so the
            // field filter does not affect the icon row.
            String title = form.comment;
            // Icon row is shown when there is a comment or at least one attachment
            if (title != null && !StringContains.isBlank(title) || !form.attachments.isEmpty()) {
                // The icon row is a separate node, built with the same setter order, and closed by
                // end(true) before an 8 high gap.
                composer.startReplaceGroup(228541827);
                VerticalAlign alignment = FieldStateFormatter.ROW_ALIGNMENT;
                RowPolicy rowLayout = RowLayouts.measurePolicy(Arrangements.HORIZONTAL, alignment, composer, 48);
                int hashCode1 = Long.hashCode(composer.compositeKeyHash);
                LocalValues rootSlots = composer.currentCompositionLocalMap();
                Modifier2 headerModifier = ModifierMaterializer.materialize(composer, modifierCompanion);
                UiNodeDefaults.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layoutNodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(flag21, composer, rowLayout);
                NodeUpdater.set(flag20, composer, rootSlots);
                StringUtil.renderSlot(hashCode1, composer, flag22, composer);
                NodeUpdater.set(flag19, composer, headerModifier);
                // The comment is checked again for the first icon, so a blank comment with
                // attachments shows only the second icon.
                String titleText = form.comment;
                if (titleText != null && !StringContains.isBlank(titleText)) {
                    // When an icon is hidden, a replace group with a different, empty key stands
                    // in its place, so each branch keeps its own group structure.
                    composer.startReplaceGroup(1891131398);
                    Callback firstIcon = this.firstIconAction;
                    boolean changed = composer.changed(firstIcon);
                    Object callback = composer.rememberedValue();
                    // Rebuilt when firstIconAction changes, so the lambda always captures the
                    // current action.
                    if (changed || callback == empty) {
                        callback = new IconClickLambda(firstIcon, (byte) 17);
                        composer.updateRememberedValue(callback);
                    }
                    ComposeHelpers.ToggleSection(2131230846, true, null, (Callback) callback, composer, 48, 4);
                    // A gap 4 wide follows each icon that is shown.
                    Gaps.horizontal(4f, null, composer, 6, 2);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1891484085);
                    composer.end(false);
                }
                if (!form.attachments.isEmpty()) {
                    composer.startReplaceGroup(1891593887);
                    Callback secondIcon = this.secondIconAction;
                    boolean changed = composer.changed(secondIcon);
                    Object callback = composer.rememberedValue();
                    if (changed || callback == empty) {
                        // Same rebuild-on-change rule as the first icon, keyed on
                        // secondIconAction.
                        callback = new IconClickLambda(secondIcon, (byte) 18);
                        composer.updateRememberedValue(callback);
                    }
                    ComposeHelpers.ToggleSection(2131230875, true, null, (Callback) callback, composer, 48, 4);
                    Gaps.horizontal(4f, null, composer, 6, 2);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1891953301);
                    composer.end(false);
                }
                composer.end(true);
                Gaps.vertical(8f, null, composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(229572980);
                composer.end(false);
            }
            // Closes the column node opened before the field loop.
            composer.end(true);
            // Share and delete appear only when uiState allows them. Each is preceded by a spacer
            // 4 high, aligned within the scope, given a test tag and given 8 rounded corners.
            if (uiState.canShare) {
                composer.startReplaceGroup(421381097);
                Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifierCompanion, 4f));
                Modifier2 shareModifier = RuntimeHelper.alignedTestTag(scope, modifierCompanion, tagStyle, 1.0f, "PendingLogbookEntryScreenTestTags.SharePhotoButton");
                Style style = CornerShapes.rounded(8f);
                ComponentHelpers.ProgressIndicator(this.shareButton, shareModifier, false, style, null, null, null, null, ButtonContents.SHARE, composer, 805306368, 500);
                composer.end(false);
            } else {
                composer.startReplaceGroup(422089354);
                composer.end(false);
            }
            if (uiState.canDelete) {
                composer.startReplaceGroup(422152811);
                Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifierCompanion, 4f));
                Modifier2 deleteModifier = RuntimeHelper.alignedTestTag(scope, modifierCompanion, tagStyle, 1.0f, "PendingLogbookEntryScreenTestTags.DeleteButton");
                Style style = CornerShapes.rounded(8f);
                ComponentHelpers.ProgressIndicator(this.deleteButton, deleteModifier, false, style, null, null, null, null, ButtonContents.DELETE, composer, 805306368, 500);
                composer.end(false);
            } else {
                composer.startReplaceGroup(422859146);
                composer.end(false);
            }
            // The cancel button is always shown at full width, built with StyledContainer rather
            // than the ProgressIndicator used for share and delete.
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifierCompanion, 4f));
            Modifier2 cancelModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), "PendingLogbookEntryScreenTestTags.CancelButton");
            Style style = CornerShapes.rounded(8f);
            ComponentHelpers.StyledContainer(this.cancelButton, cancelModifier, false, style, null, null, null, ButtonContents.CANCEL, composer, 805306416, 500);
        } else {
            // The change bits report nothing new, so the composer skips the rest of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
