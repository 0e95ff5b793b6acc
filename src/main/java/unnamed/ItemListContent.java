/*
 * Renders one row of a field list for a list item. The row index picks a field, and the field's id
 * selects its status, badge and optional metadata. The field's runtime type chooses which row
 * renderer is called. Callbacks passed to renderers are wrapped with the field and remembered in
 * the composer, so they keep their identity until the callback or the field changes. When metadata
 * exists for the field, a horizontal row with up to two toggle sections follows the field row.
 * Change flags let the row be skipped when nothing relevant changed.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ItemListContent implements CameraRepository {

    /**
     * Indexed directly by the row index. Each element must be a FieldValue2 subtype that the type
     * dispatch below handles.
     */
    public final List fields;

    /**
     * FieldStatus entries; the first one whose fieldId equals the row field's id is passed to
     * photo rows.
     */
    public final List statuses;

    /**
     * FieldBadge entries, matched the same way and passed to signature rows.
     */
    public final List badges;

    /**
     * Only its last index is read, to decide whether the current row is the final one.
     */
    public final EntryList entries;

    /**
     * Read at the row index plus one for every row except the last, so it needs at least that many
     * entries.
     */
    public final List separators;

    /**
     * Passed to every renderer except photo, formula and read-only timer rows.
     */
    public final Transform onMetadata;

    /**
     * Shared by double, integer, list, datetime and editable timer rows.
     */
    public final ConnectionHandle connection;

    /**
     * Bound to the field for double rows.
     */
    public final TwoArgContent onFieldAction;

    /**
     * This callback and the next four photo callbacks go unchanged to the photo renderer.
     */
    public final TwoArgContent onPhotoEvent;

    public final Transform onPhotoChange;

    public final Transform onPhotoResult;

    public final TwoArgContent onPhotoRequest;

    public final Transform onPhotoUpdate;

    /**
     * Wrapped without the field for photo rows and with the field for signature rows.
     */
    public final ComposeInvokable onSelection;

    /**
     * Column scope used only by editable timer rows.
     */
    public final ModifierScope columnScope;

    /**
     * This callback and the dismiss callback are bound to the field for signature rows.
     */
    public final Transform onSignClick;

    public final TwoArgContent onSignDismiss;

    /**
     * Keyed by field id; a present entry adds the metadata row under the field.
     */
    public final Map itemMetas;

    /**
     * Captured once into the signature row's scroll action.
     */
    public final StateHolder listState;

    /**
     * This callback and the share callback are bound to the field for the metadata toggles.
     */
    public final TwoArgContent onFavoriteChanged;

    public final TwoArgContent onShareClicked;

    public ItemListContent(List fields, List statuses, List badges, EntryList entries, List separators, Transform onMetadata, ConnectionHandle connection, TwoArgContent onFieldAction, TwoArgContent onPhotoEvent, Transform onPhotoChange, Transform onPhotoResult, TwoArgContent onPhotoRequest, Transform onPhotoUpdate, ComposeInvokable onSelection, ModifierScope columnScope, Transform onSignClick, TwoArgContent onSignDismiss, Map itemMetas, StateHolder listState, TwoArgContent onFavoriteChanged, TwoArgContent onShareClicked) {
        this.fields = fields;
        this.statuses = statuses;
        this.badges = badges;
        this.entries = entries;
        this.separators = separators;
        this.onMetadata = onMetadata;
        this.connection = connection;
        this.onFieldAction = onFieldAction;
        this.onPhotoEvent = onPhotoEvent;
        this.onPhotoChange = onPhotoChange;
        this.onPhotoResult = onPhotoResult;
        this.onPhotoRequest = onPhotoRequest;
        this.onPhotoUpdate = onPhotoUpdate;
        this.onSelection = onSelection;
        this.columnScope = columnScope;
        this.onSignClick = onSignClick;
        this.onSignDismiss = onSignDismiss;
        this.itemMetas = itemMetas;
        this.listState = listState;
        this.onFavoriteChanged = onFavoriteChanged;
        this.onShareClicked = onShareClicked;
    }

    // Renders one field row, followed by its optional action buttons.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments arrive untyped, in this order: item scope, row index, composer and the
        // caller's change flags.
        Object foundStatus;
        Object foundBadge;
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the caller left the scope bits (mask 6) unset, this records 4 if the composer sees
        // a new scope and 2 if not. Mask 48 does the same for the index, using 32 and 16.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changedInt(intValue) ? 32 : 16;
        }
        // The second argument is false only when the bits under mask 147 equal exactly 146. That
        // requires bit 1 clear, bit 128 set, and the unchanged marks 2 and 16 for both scope and
        // index. When shouldExecute reports false, the row is skipped.
        if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            FieldValue2 field = (FieldValue2) this.fields.get(intValue);
            // Each field type below also opens its own group, so the remembered values of one row
            // type are never read back by another.
            composer.startGroup(246836291);
            String fieldId = field.getDefinition().getId();
            List allStatus = this.statuses;
            // The non-short-circuit | makes both values get compared and recorded on every pass.
            boolean statusChanged = composer.changed(allStatus) | composer.changed(fieldId);
            Object cachedStatus = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            // Runs a linear search for the first status with the field's id, or null if there is
            // none. For example, statuses for ids x and y with field id y give the second. The
            // search reruns only on first composition or when the list or the id changes.
            if (statusChanged || cachedStatus == empty) {
                Iterator it = allStatus.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Equality.areEqual(((FieldStatus) next).fieldId, field.getDefinition().getId())) {
                            foundStatus = next;
                            break;
                        }
                    } else {
                        foundStatus = null;
                        break;
                    }
                }
                cachedStatus = (FieldStatus) foundStatus;
                composer.updateRememberedValue(cachedStatus);
            }
            FieldStatus status = (FieldStatus) cachedStatus;
            // The badge lookup mirrors the status lookup and takes the next remembered slot, so
            // the two lookups must stay in this order.
            String badgeKey = field.getDefinition().getId();
            List allBadge = this.badges;
            boolean badgeChanged = composer.changed(allBadge) | composer.changed(badgeKey);
            Object cachedBadge = composer.rememberedValue();
            if (badgeChanged || cachedBadge == empty) {
                Iterator it2 = allBadge.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (Equality.areEqual(((FieldBadge) next2).fieldId, field.getDefinition().getId())) {
                            foundBadge = next2;
                            break;
                        }
                    } else {
                        foundBadge = null;
                        break;
                    }
                }
                cachedBadge = (FieldBadge) foundBadge;
                composer.updateRememberedValue(cachedBadge);
            }
            FieldBadge badge = (FieldBadge) cachedBadge;
            // Example: entries of size 5 give a last index of 4, so row 4 gets no separator while
            // row 2 reads separators[3].
            boolean isLast = CollectionSizes.lastIndex(this.entries) == intValue;
            Separator separator = !isLast ? (Separator) this.separators.get(intValue + 1) : null;
            if (field instanceof BooleanFormField) {
                composer.startGroup(-961857411);
                SettingsContent.ProfileDetails((BooleanFormField) field, separator, this.onMetadata, composer, 0);
                composer.endGroup(false);
            } else {
                Transform onMetadata = this.onMetadata;
                ConnectionHandle connection = this.connection;
                if (field instanceof DoubleFieldValue) {
                    composer.startGroup(-961850177);
                    TwoArgContent onFieldAction = this.onFieldAction;
                    // The bound action is rebuilt when the callback or the field instance changes;
                    // otherwise the remembered one is reused.
                    boolean actionChanged = composer.changed(onFieldAction) | composer.changedInstance(field);
                    Object fieldAction = composer.rememberedValue();
                    if (actionChanged || fieldAction == empty) {
                        fieldAction = new BoundAction(onFieldAction, field, (byte) 10);
                        composer.updateRememberedValue(fieldAction);
                    }
                    DoubleFieldRow.Content((DoubleFieldValue) field, connection, separator, isLast, false, onMetadata, (Transform) fieldAction, composer, 0, 16);
                    composer.endGroup(false);
                } else if (field instanceof IntFieldValue) {
                    composer.startGroup(-961837955);
                    IntFieldRow.Content((IntFieldValue) field, connection, false, separator, isLast, onMetadata, null, composer, 0, 68);
                    composer.endGroup(false);
                } else if (field instanceof TextFormField) {
                    composer.startGroup(-961827974);
                    TextFieldRow.Content((TextFormField) field, separator, null, onMetadata, null, composer, 0, 20);
                    composer.endGroup(false);
                } else if (field instanceof ListFieldValue) {
                    composer.startGroup(-961821013);
                    ListFieldRow.Content((ListFieldValue) field, connection, separator, null, onMetadata, composer, 8, 8);
                    composer.endGroup(false);
                } else if (field instanceof PhotoFieldValue) {
                    composer.startGroup(248618604);
                    ComposeInvokable onPhotoSelectionChanged = this.onSelection;
                    // This wrapper does not capture the field, so only a new selection callback
                    // rebuilds it.
                    boolean selectionChanged = composer.changed(onPhotoSelectionChanged);
                    Object photoSelection = composer.rememberedValue();
                    if (selectionChanged || photoSelection == empty) {
                        photoSelection = new SelectionAction(onPhotoSelectionChanged, (byte) 1);
                        composer.updateRememberedValue(photoSelection);
                    }
                    PhotoField.PhotoFieldContent(status, (PhotoFieldValue) field, separator, this.onPhotoEvent, this.onPhotoChange, this.onPhotoResult, this.onPhotoRequest, this.onPhotoUpdate, (TwoArgContent) photoSelection, composer, 8, 0);
                    composer.endGroup(false);
                } else if (field instanceof DatetimeFieldValue) {
                    composer.startGroup(-961788945);
                    DatetimeFieldRow.Content((DatetimeFieldValue) field, connection, separator, onMetadata, null, composer, 8, 16);
                    composer.endGroup(false);
                } else if (field instanceof FormulaFieldValue) {
                    composer.startGroup(-961780434);
                    FormulaFieldRow.Content((FormulaFieldValue) field, composer, 8);
                    composer.endGroup(false);
                } else if (field instanceof TimerField) {
                    composer.startGroup(249667241);
                    TimerField timerField = (TimerField) field;
                    // Read-only timers get a plain row. Editable timers get a 12 unit spacer
                    // before the editor row, each inside its own nested group.
                    if (timerField.options.readOnly) {
                        composer.startGroup(249709277);
                        ReadOnlyTimerRow.Content(timerField, composer, 8);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(249803145);
                        Spacers.vertical(12.0f, null, composer, 6);
                        TimerFieldRow.Content(this.columnScope, timerField, connection, null, onMetadata, composer, 64, 4);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    // Signature is the last known type; any other type ends in the exception built
                    // by Registry.unexpectedBranch.
                    if (!(field instanceof SignatureFieldValue)) {
                        throw Registry.unexpectedBranch(-961855438, composer, false);
                    }
                    composer.startGroup(250213306);
                    Transform onSignClick = this.onSignClick;
                    // The three signature callbacks each take their own remembered slot, in click,
                    // dismiss, selection order. Each is rebuilt when its callback or the field
                    // changes.
                    boolean signClickChanged = composer.changed(onSignClick) | composer.changedInstance(field);
                    Object signClick = composer.rememberedValue();
                    if (signClickChanged || signClick == empty) {
                        signClick = new FieldAction(onSignClick, field, (byte) 6);
                        composer.updateRememberedValue(signClick);
                    }
                    TwoArgContent onDismiss = this.onSignDismiss;
                    boolean dismissChanged = composer.changed(onDismiss) | composer.changedInstance(field);
                    Object signDismiss = composer.rememberedValue();
                    if (dismissChanged || signDismiss == empty) {
                        signDismiss = new ItemAction(onDismiss, field, (byte) 0);
                        composer.updateRememberedValue(signDismiss);
                    }
                    ComposeInvokable onSelection = this.onSelection;
                    boolean selectionChanged = composer.changed(onSelection) | composer.changedInstance(field);
                    Object signSelection = composer.rememberedValue();
                    if (selectionChanged || signSelection == empty) {
                        signSelection = new FieldAction(onSelection, field, (byte) 7);
                        composer.updateRememberedValue(signSelection);
                    }
                    Object scrollAction = composer.rememberedValue();
                    // Built only when the slot is empty, so the action keeps the listState seen
                    // when this group was first composed.
                    if (scrollAction == empty) {
                        scrollAction = new StateAction(this.listState, (byte) 6);
                        composer.updateRememberedValue(scrollAction);
                    }
                    SignatureForm.SignatureSection(badge, (SignatureFieldValue) field, separator, onMetadata, (Callback) signClick, (Callback) signDismiss, (Callback) signSelection, (Transform) scrollAction, composer, 12582920);
                    composer.endGroup(false);
                }
            }
            String metaKey = field.getDefinition().getId();
            // A null lookup, whether the key is absent or mapped to null, skips the metadata row.
            ItemMeta itemMeta = (ItemMeta) this.itemMetas.get(metaKey);
            if (itemMeta != null) {
                composer.startGroup(251476959);
                VerticalAlign centerVertically = Alignments.centerVertically;
                RowPolicy rowPolicy = RowLayouts.policy(Arrangements.start, centerVertically, composer, 48);
                // The key hash, the locals and the modifier are captured before the node starts
                // and are then written into it.
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                Modifier2 modifier = ModifierMaterializer.materialize(composer, ModifierCompanion.EMPTY);
                UiNodeFactory.COMPANION.getClass();
                composer.startNode();
                // A new layout node is created only during insertion; on recomposition the
                // existing node is reused and its properties are set again.
                if (composer.inserting) {
                    composer.createNode(LayoutNode.W0);
                } else {
                    composer.useNode();
                }
                ComposeNodes.set(CameraCompatHelper.CAMERA_FLAG_21, composer, rowPolicy);
                ComposeNodes.set(CameraCompatHelper.CAMERA_FLAG_20, composer, locals);
                Integer num = hashCode;
                ComposeNodes.set(CameraCompatHelper.CAMERA_FLAG_22, composer, num);
                ComposeNodes.finishKey(composer);
                ComposeNodes.set(CameraCompatHelper.CAMERA_FLAG_19, composer, modifier);
                String str = itemMeta.text;
                // The favorite toggle appears only for non-null, non-blank text. The else branch
                // keeps an empty group so the slot layout matches in both cases.
                if (str != null && !StringContains.isBlank(str)) {
                    composer.startGroup(-897871415);
                    TwoArgContent onFavoriteChanged = this.onFavoriteChanged;
                    boolean favoriteChanged = composer.changed(onFavoriteChanged) | composer.changedInstance(field);
                    Object favoriteAction = composer.rememberedValue();
                    if (favoriteChanged || favoriteAction == empty) {
                        favoriteAction = new ItemAction(onFavoriteChanged, field, (byte) 1);
                        composer.updateRememberedValue(favoriteAction);
                    }
                    ComposeHelpers.ToggleSection(2131230846, true, null, (Callback) favoriteAction, composer, 48, 4);
                    Spacers.horizontal(4.0f, null, composer, 6, 2);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-897495664);
                    composer.endGroup(false);
                }
                // The share toggle appears only when the metadata has items.
                if (itemMeta.items.isEmpty()) {
                    composer.startGroup(-897035376);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-897417854);
                    TwoArgContent onShareClicked = this.onShareClicked;
                    boolean shareChanged = composer.changed(onShareClicked) | composer.changedInstance(field);
                    Object shareAction = composer.rememberedValue();
                    if (shareChanged || shareAction == empty) {
                        shareAction = new ItemAction(onShareClicked, field, (byte) 2);
                        composer.updateRememberedValue(shareAction);
                    }
                    ComposeHelpers.ToggleSection(2131230875, true, null, (Callback) shareAction, composer, 48, 4);
                    Spacers.horizontal(4.0f, null, composer, 6, 2);
                    composer.endGroup(false);
                }
                // Closes the row node opened by startNode.
                composer.endGroup(true);
                Spacers.vertical(8.0f, null, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startGroup(252507151);
                composer.endGroup(false);
            }
            // Closes the group opened for the field.
            composer.endGroup(false);
        } else {
            // Skipped rows keep their previous output.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
