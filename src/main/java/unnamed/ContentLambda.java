/*
 * Composable content body whose invoke draws one of five layouts, chosen by the kind byte set at
 * construction, and reads its five untyped fields as that layout's inputs. Kind 0 draws three
 * tagged buttons separated by dividers, kinds 1 and 2 draw corrective-action form fields, kind 3
 * draws a centred footer with one or two buttons, and any other kind draws a camera view with a
 * scan area, a flash button and a cancel button. Every branch follows the same pattern: check the
 * changed flags, then either emit UI through the composer or skip to the group end, and return the
 * unit value.
 */
package unnamed;

import android.graphics.RectF;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;
import java.util.Map;

public final class ContentLambda implements ComposeInvokable {
    /**
     * Chooses the invoke branch: 0 to 3 each have a case, and every other value, including the 4
     * set by the scanner constructor, runs the default branch.
     */
    public final byte kind;
    /**
     * The five slots are untyped and mean different things per kind; invoke casts them per branch,
     * so a mismatched value only fails with ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 3 setup: the scope goes to first, the page state to second, the primary callback to
     * third, the confirm callback to fourth and the pager controller to fifth, matching the casts
     * in case 3.
     */
    public ContentLambda(Callback callback, PageState pageState, Callback callback2, CoroutineScope coroutineScope, PagerController pagerController) {
        this.kind = (byte) 3;
        this.third = callback;
        this.second = pageState;
        this.fourth = callback2;
        this.first = coroutineScope;
        this.fifth = pagerController;
    }

    /**
     * This is the only constructor that can set kinds 0, 1 and 2; the fifth argument, typed
     * FunctionBase, is stored in fifth and cast by those branches to Callback, EventHandler or
     * Transform respectively.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, FunctionBase placeholder, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = placeholder;
    }

    /**
     * Kind 4 setup, which runs the default branch: the state goes to first, the scan result
     * transform to second, the flash toggle to third, cancel to fourth and the bitmap capture
     * transform to fifth.
     */
    public ContentLambda(QrScanState state, Transform onScanResult, Transform onCaptureBitmap, Callback onFlashToggle, Callback onCancel) {
        this.kind = (byte) 4;
        this.first = state;
        this.second = onScanResult;
        this.fifth = onCaptureBitmap;
        this.third = onFlashToggle;
        this.fourth = onCancel;
    }

    @Override // ComposeInvokable
    public final Object invoke(Object modifierScope, Object composer, Object changedInt) {
        byte kind = this.kind;
        VerticalArrangement top = Arrangements.TOP;
        NodeFactory nodeFactory = LayoutNode.W0;
        UnitValue unit = UnitValue.INSTANCE;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Sentinel that rememberedValue returns for a slot never written; each remember block
        // below compares against it, so the first composition always builds its value.
        EmptyMarker empty = ComposerSentinels.EMPTY;
        Object fourth = this.fourth;
        Object third = this.third;
        Object fifth = this.fifth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) first;
                    SheetState sheetState = (SheetState) second;
                    Callback onDismiss = (Callback) third;
                    Callback onGallery = (Callback) fourth;
                    Callback onFiles = (Callback) fifth;
                    ModifierScope scope = (ModifierScope) modifierScope;
                    Composer composer2 = (Composer) composer;
                    int changed = (Integer) changedInt;
                    // Calling getClass dereferences scope, so a null scope throws
                    // NullPointerException before anything is emitted.
                    scope.getClass();
                    // When the low two bits carry no verdict for scope, the composer is asked and
                    // 4 (changed) or 2 (unchanged) is merged in. Example: changed 16 with an
                    // unchanged scope becomes 18.
                    if ((changed & 6) == 0) {
                        changed |= composer2.changed(scope) ? 4 : 2;
                    }
                    // Example: flags 18 give 18 & 0x13 == 18, so the second argument is false;
                    // with 20 it is true. When shouldExecute returns false, the whole body is
                    // skipped with skipToGroupEnd.
                    if (composer2.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Modifier2 dividerModifier = androidx.compose.foundation.layout.b.d(modifier, 1.0F);
                        long dividerColor = ColorPalette.DIVIDER;
                        // Each of the three buttons is preceded by a divider built with the same
                        // arguments.
                        Dividers.horizontal(dividerModifier, 1.0F, dividerColor, composer2, 54, 0);
                        ContentPadding contentPadding = WithContext.CONTENT_PADDING;
                        long unspecified = ColorValue.UNSPECIFIED;
                        ButtonColors galleryColors = WithContext.colors(unspecified, unspecified, 0L, 0L, composer2, 12);
                        HorizontalAlignment centerHorizontally = FieldStateFormatter.CENTER_HORIZONTALLY;
                        Modifier2 galleryModifier = Helpers.alignedTestTag(scope, modifier, centerHorizontally, 1.0F, "AIExpertAttachSourceSheetTestTags.GalleryButton");
                        // Plain | rather than || makes every changed call run on every
                        // composition, so the composer's comparisons keep their order. The gallery
                        // action is rebuilt when the scope, sheet state, dismiss callback or
                        // gallery callback changes.
                        boolean galleryChanged = composer2.changedInstance(coroutineScope) | composer2.changed(sheetState) | composer2.changed(onDismiss) | composer2.changed(onGallery);
                        Object galleryAction = composer2.rememberedValue();
                        // A fresh SheetActionLambda is stored only when an input changed or the
                        // slot is still empty; otherwise the remembered instance is passed on, so
                        // the button keeps the same action object across recompositions.
                        if (galleryChanged || galleryAction == empty) {
                            SheetActionLambda action = new SheetActionLambda(onGallery, coroutineScope, sheetState, onDismiss, (byte) 0);
                            composer2.updateRememberedValue(action);
                            galleryAction = action;
                        }
                        // ProgressIndicator receives the remembered action as its first argument,
                        // together with the tagged modifier, the colours and the gallery content;
                        // the same call shape repeats for the files and cancel buttons.
                        ComponentHelpers.ProgressIndicator((Callback) galleryAction, galleryModifier, false, null, galleryColors, null, null, null, AIExpertAttachSourceSheetKt.GALLERY_CONTENT, composer2, 805306368, 492);
                        Dividers.horizontal(androidx.compose.foundation.layout.b.d(modifier, 1.0F), 1.0F, dividerColor, composer2, 54, 0);
                        ButtonColors filesColors = WithContext.colors(unspecified, unspecified, 0L, 0L, composer2, 12);
                        Modifier2 filesModifier = Helpers.alignedTestTag(scope, modifier, centerHorizontally, 1.0F, "AIExpertAttachSourceSheetTestTags.FilesButton");
                        // The keys match the gallery action, except that onFiles replaces
                        // onGallery; the byte 1 distinguishes this SheetActionLambda from the
                        // gallery one.
                        boolean filesChanged = composer2.changedInstance(coroutineScope) | composer2.changed(sheetState) | composer2.changed(onDismiss) | composer2.changed(onFiles);
                        Object filesAction = composer2.rememberedValue();
                        if (filesChanged || filesAction == empty) {
                            SheetActionLambda action = new SheetActionLambda(onFiles, coroutineScope, sheetState, onDismiss, (byte) 1);
                            composer2.updateRememberedValue(action);
                            filesAction = action;
                        }
                        ComponentHelpers.ProgressIndicator((Callback) filesAction, filesModifier, false, null, filesColors, null, null, null, AIExpertAttachSourceSheetKt.FILES_CONTENT, composer2, 805306368, 492);
                        Dividers.horizontal(androidx.compose.foundation.layout.b.d(modifier, 1.0F), 1.0F, dividerColor, composer2, 54, 0);
                        ButtonColors cancelColors = WithContext.colors(unspecified, unspecified, 0L, 0L, composer2, 12);
                        Modifier2 cancelModifier = Helpers.alignedTestTag(scope, modifier, centerHorizontally, 1.0F, "AIExpertAttachSourceSheetTestTags.CancelButton");
                        // The cancel action depends only on the scope, sheet state and onDismiss,
                        // so changes to the gallery or files callbacks do not rebuild it.
                        boolean cancelChanged = composer2.changedInstance(coroutineScope) | composer2.changed(sheetState) | composer2.changed(onDismiss);
                        Object cancelAction = composer2.rememberedValue();
                        if (cancelChanged || cancelAction == empty) {
                            cancelAction = new SheetDismissLambda(coroutineScope, sheetState, onDismiss, (byte) 0);
                            composer2.updateRememberedValue(cancelAction);
                        }
                        ComponentHelpers.ProgressIndicator((Callback) cancelAction, cancelModifier, false, null, cancelColors, null, null, null, AIExpertAttachSourceSheetKt.CANCEL_CONTENT, composer2, 805306368, 492);
                        // The spacer is emitted last, after the cancel button.
                        Spacers.spacer(composer2, androidx.compose.foundation.layout.b.h(modifier, 48.0F));
                    } else {
                        // skipToGroupEnd leaves the previously emitted group in place instead of
                        // re-running the body.
                        composer2.skipToGroupEnd();
                    }
                    // Returns the unit value whether the body ran or was skipped.
                    return unit;
                }
            case 1:
                {
                    // The caller's map is filled in during composition: a missing field gets a new
                    // Interactor that stays in the map, so later compositions and the caller see
                    // the same instance for each field.
                    Map fieldRequesters = (Map) first;
                    CorrectiveActionInput input = (CorrectiveActionInput) second;
                    CorrectiveActionViewState viewState = (CorrectiveActionViewState) third;
                    Map errors = (Map) fourth;
                    EventHandler onEvent = (EventHandler) fifth;
                    ModifierScope scope = (ModifierScope) modifierScope;
                    Composer composer2 = (Composer) composer;
                    int changed = (Integer) changedInt;
                    scope.getClass();
                    // Unlike kind 0, this branch does not ask whether scope changed; it only
                    // compares the masked flags with 16. For example, changed 16 gives 16 & 0x11
                    // == 16 and a false second argument.
                    if (composer2.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        CorrectiveActionField nameField = CorrectiveActionField.CORRECTIVE_ACTION_NAME;
                        Object nameRequester = fieldRequesters.get(nameField);
                        if (nameRequester == null) {
                            nameRequester = new Interactor();
                            fieldRequesters.put(nameField, nameRequester);
                        }
                        Modifier2 nameModifier = InteractorModifiers.attach(modifier, (Interactor) nameRequester);
                        HorizontalAlignment start = FieldStateFormatter.START;
                        ColumnPolicy namePolicy = Columns.measurePolicy(top, start, composer2, 0);
                        int nameKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap nameLocals = composer2.currentLocals();
                        Modifier2 nameMaterialized = Modifiers.materialize(composer2, nameModifier);
                        ComposeUiNode.COMPANION.getClass();
                        // Each field sits in its own column node, opened here and closed by the
                        // end(true) after the field, so the node's setup and the field itself stay
                        // between those two calls.
                        composer2.startReusableNode();
                        // On first composition the composer is inserting and creates a new node;
                        // on recomposition the existing node is reused through useNode.
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        // The four node setters are fetched once and reused for the text column
                        // later in this branch.
                        NodeUpdater setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        Updaters.set(setMeasurePolicy, composer2, namePolicy);
                        NodeUpdater setLocals = NodeSetters.SET_LOCALS;
                        Updaters.set(setLocals, composer2, nameLocals);
                        // The long compound key hash is folded to an int with Long.hashCode before
                        // it is boxed and set; for example, 0x100000002 folds to 3.
                        Integer nameKey = nameKeyHash;
                        NodeUpdater setCompositeKey = NodeSetters.SET_COMPOSITE_KEY;
                        Updaters.set(setCompositeKey, composer2, nameKey);
                        Updaters.applyCompositeKey(composer2);
                        NodeUpdater setModifier = NodeSetters.SET_MODIFIER;
                        Updaters.set(setModifier, composer2, nameMaterialized);
                        String nameLabel = Resources2.stringResource(2131755229, composer2);
                        String name = input.name;
                        // The error flag needs both a blank name, as judged by
                        // StringContains.isBlank, and viewState.showErrors; with showErrors false,
                        // even an empty name shows no error flag.
                        boolean nameError = StringContains.isBlank(name) && viewState.showErrors;
                        // The message is looked up from errors by field, independently of the
                        // blank check, and is passed along even when nameError is false.
                        ErrorMessage nameErrorMessage = (ErrorMessage) MapCapacity.lookup(nameField, errors);
                        // readOnly disables editing of both fields in this branch.
                        boolean nameEditable = !viewState.readOnly;
                        Integer namePlaceholder = 2131755496;
                        // maxLength 50 is passed to renderTextField; the text area below gets no
                        // such argument.
                        Integer maxLength = 50;
                        boolean nameHandlerChanged = composer2.changed(onEvent);
                        Object onNameChange = composer2.rememberedValue();
                        if (nameHandlerChanged || onNameChange == empty) {
                            // Each field gets its own FieldChangeLambda over the shared onEvent,
                            // told apart only by its byte code (13 here, 14 for text), and it is
                            // rebuilt only when onEvent changes.
                            onNameChange = new FieldChangeLambda(onEvent, (byte) 13);
                            composer2.updateRememberedValue(onNameChange);
                        }
                        TextFieldComposables.renderTextField(null, null, nameLabel, namePlaceholder, name, maxLength, false, nameError, nameEditable, nameErrorMessage, (Transform) onNameChange, composer2, 1769472, 0, 3);
                        // Closing here matters: without it, the gap and the text field would be
                        // emitted as children of the name column.
                        composer2.end(true);
                        // A vertical gap of 20 separates the two field columns.
                        Gaps.vertical(20.0F, null, composer2, 6);
                        CorrectiveActionField textField = CorrectiveActionField.CORRECTIVE_ACTION_TEXT;
                        Object textRequester = fieldRequesters.get(textField);
                        if (textRequester == null) {
                            textRequester = new Interactor();
                            fieldRequesters.put(textField, textRequester);
                        }
                        Modifier2 textModifier = InteractorModifiers.attach(modifier, (Interactor) textRequester);
                        ColumnPolicy textPolicy = Columns.measurePolicy(top, start, composer2, 0);
                        int textKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap textLocals = composer2.currentLocals();
                        Modifier2 textMaterialized = Modifiers.materialize(composer2, textModifier);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        Updaters.set(setMeasurePolicy, composer2, textPolicy);
                        Updaters.set(setLocals, composer2, textLocals);
                        // The composite key is set through a helper here, which takes the same key
                        // setter and composer, instead of the explicit set-then-apply pair used
                        // for the name column.
                        ComposeHelpers.setCompositeKeyHash(textKeyHash, composer2, setCompositeKey, composer2);
                        Updaters.set(setModifier, composer2, textMaterialized);
                        String text = input.text;
                        // Same rule as the name: blank text counts as an error only while
                        // showErrors is set.
                        boolean textError = StringContains.isBlank(text) && viewState.showErrors;
                        ErrorMessage textErrorMessage = (ErrorMessage) MapCapacity.lookup(textField, errors);
                        boolean textEditable = !viewState.readOnly;
                        Integer textLabel = 2131755228;
                        boolean textHandlerChanged = composer2.changed(onEvent);
                        Object onTextChange = composer2.rememberedValue();
                        if (textHandlerChanged || onTextChange == empty) {
                            onTextChange = new FieldChangeLambda(onEvent, (byte) 14);
                            composer2.updateRememberedValue(onTextChange);
                        }
                        FieldCodec.textArea(0.0F, null, null, 0L, textLabel, text, 2131755495, textErrorMessage, textError, textEditable, (Transform) onTextChange, false, composer2,
                                12582912, 24576, 8223);
                        // Closes the text column node.
                        composer2.end(true);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Map fieldRequesters = (Map) first;
                    CorrectiveActionInput input = (CorrectiveActionInput) second;
                    CorrectiveActionViewState viewState = (CorrectiveActionViewState) third;
                    EventHandler onEvent = (EventHandler) fourth;
                    Transform onDueDateChange = (Transform) fifth;
                    ModifierScope scope = (ModifierScope) modifierScope;
                    Composer composer2 = (Composer) composer;
                    int changed = (Integer) changedInt;
                    // One placeholder resource id is shared by both multi-selects in this branch.
                    Integer selectPlaceholder = 2131755216;
                    scope.getClass();
                    if (composer2.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        CorrectiveActionField responsibleField = CorrectiveActionField.RESPONSIBLE_EMPLOYEES;
                        // Requesters for the responsible, due date and notify fields are created
                        // lazily in the caller's map, as in kind 1.
                        Object responsibleRequester = fieldRequesters.get(responsibleField);
                        if (responsibleRequester == null) {
                            responsibleRequester = new Interactor();
                            fieldRequesters.put(responsibleField, responsibleRequester);
                        }
                        Modifier2 responsibleModifier = InteractorModifiers.attach(modifier, (Interactor) responsibleRequester);
                        HorizontalAlignment start = FieldStateFormatter.START;
                        ColumnPolicy responsiblePolicy = Columns.measurePolicy(top, start, composer2, 0);
                        int responsibleKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap responsibleLocals = composer2.currentLocals();
                        Modifier2 responsibleMaterialized = Modifiers.materialize(composer2, responsibleModifier);
                        ComposeUiNode.COMPANION.getClass();
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        Updaters.set(setMeasurePolicy, composer2, responsiblePolicy);
                        NodeUpdater setLocals = NodeSetters.SET_LOCALS;
                        Updaters.set(setLocals, composer2, responsibleLocals);
                        Integer responsibleKey = responsibleKeyHash;
                        NodeUpdater setCompositeKey = NodeSetters.SET_COMPOSITE_KEY;
                        Updaters.set(setCompositeKey, composer2, responsibleKey);
                        Updaters.applyCompositeKey(composer2);
                        NodeUpdater setModifier = NodeSetters.SET_MODIFIER;
                        Updaters.set(setModifier, composer2, responsibleMaterialized);
                        String responsibleLabel = Resources2.stringResource(2131755226, composer2);
                        List responsibleOptions = viewState.responsibleOptions;
                        boolean readOnly = viewState.readOnly;
                        boolean showErrors = viewState.showErrors;
                        List responsible = input.responsibleEmployees;
                        NotifySettings settings = input.settings;
                        // Responsible employees are flagged when the list is empty and errors are
                        // shown; unlike the notify field, this does not depend on a required
                        // setting.
                        boolean responsibleError = responsible.isEmpty() && showErrors;
                        boolean editable = !readOnly;
                        boolean responsibleHandlerChanged = composer2.changed(onEvent);
                        Object onResponsibleChange = composer2.rememberedValue();
                        if (responsibleHandlerChanged || onResponsibleChange == empty) {
                            onResponsibleChange = new FieldChangeLambda(onEvent, (byte) 10);
                            composer2.updateRememberedValue(onResponsibleChange);
                        }
                        // The responsible multi-select takes its options and editability from
                        // viewState and a handler with byte code 10.
                        Selectors.multiSelect(null, responsibleLabel, null, null, null, selectPlaceholder, false, responsibleOptions, false, false, editable, responsibleError, (Transform) onResponsibleChange, composer2, 0, 48,
                                861);
                        composer2.end(true);
                        Gaps.vertical(20.0F, null, composer2, 6);
                        // The derived due-date error state is rebuilt only when dueDate or
                        // showErrors changes; the StateLambda captures the input and viewState
                        // objects that are current at that rebuild.
                        boolean dueDateChanged = composer2.changed(input.dueDate) | composer2.changed(showErrors);
                        Object dueDateState = composer2.rememberedValue();
                        if (dueDateChanged || dueDateState == empty) {
                            dueDateState = States.derived(new StateLambda(input, viewState, (byte) 1));
                            composer2.updateRememberedValue(dueDateState);
                        }
                        StateFlowHolder dueDateError = (StateFlowHolder) dueDateState;
                        CorrectiveActionField dueDateField = CorrectiveActionField.DUE_DATE;
                        Object dueDateRequester = fieldRequesters.get(dueDateField);
                        if (dueDateRequester == null) {
                            dueDateRequester = new Interactor();
                            fieldRequesters.put(dueDateField, dueDateRequester);
                        }
                        Modifier2 dueDateModifier = InteractorModifiers.attach(modifier, (Interactor) dueDateRequester);
                        ColumnPolicy dueDatePolicy = Columns.measurePolicy(top, start, composer2, 0);
                        int dueDateKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap dueDateLocals = composer2.currentLocals();
                        Modifier2 dueDateMaterialized = Modifiers.materialize(composer2, dueDateModifier);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        Updaters.set(setMeasurePolicy, composer2, dueDatePolicy);
                        Updaters.set(setLocals, composer2, dueDateLocals);
                        ComposeHelpers.setCompositeKeyHash(dueDateKeyHash, composer2, setCompositeKey, composer2);
                        Updaters.set(setModifier, composer2, dueDateMaterialized);
                        // The date picker receives the due date, the derived error read through
                        // getValue and cast to JsValue, the editability flag, and the caller's
                        // onDueDateChange directly, so that handler is not remembered here.
                        DatePickerContent.DatePicker(null, Resources2.stringResource(2131755215, composer2), null, input.dueDate, null, false, (JsValue) dueDateError.getValue(), false, false,
                                editable, null, onDueDateChange, composer2, 817889280, 0, 11371);
                        composer2.end(true);
                        Gaps.vertical(20.0F, null, composer2, 6);
                        String notifyLabel = Resources2.stringResource(2131755220, composer2);
                        CorrectiveActionField notifyField = CorrectiveActionField.NOTIFY_EMPLOYEES;
                        Object notifyRequester = fieldRequesters.get(notifyField);
                        if (notifyRequester == null) {
                            notifyRequester = new Interactor();
                            fieldRequesters.put(notifyField, notifyRequester);
                        }
                        Modifier2 notifyModifier = InteractorModifiers.attach(modifier, (Interactor) notifyRequester);
                        ColumnPolicy notifyPolicy = Columns.measurePolicy(top, start, composer2, 0);
                        int notifyKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap notifyLocals = composer2.currentLocals();
                        Modifier2 notifyMaterialized = Modifiers.materialize(composer2, notifyModifier);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        Updaters.set(setMeasurePolicy, composer2, notifyPolicy);
                        Updaters.set(setLocals, composer2, notifyLocals);
                        ComposeHelpers.setCompositeKeyHash(notifyKeyHash, composer2, setCompositeKey, composer2);
                        Updaters.set(setModifier, composer2, notifyMaterialized);
                        // Required notify field is marked with an asterisk
                        String notifyTitle = settings.required ? Helpers.concat(notifyLabel, "*") : notifyLabel;
                        List notifyOptions = viewState.notifyOptions;
                        // The notify error requires all three conditions: the field is required,
                        // no employee is selected and errors are shown. For example, required
                        // false never flags, even when the list is empty.
                        boolean notifyError = settings.required && input.notifyEmployees.isEmpty() && showErrors;
                        boolean notifyHandlerChanged = composer2.changed(onEvent);
                        Object onNotifyChange = composer2.rememberedValue();
                        if (notifyHandlerChanged || onNotifyChange == empty) {
                            onNotifyChange = new FieldChangeLambda(onEvent, (byte) 12);
                            composer2.updateRememberedValue(onNotifyChange);
                        }
                        Selectors.multiSelect(null, notifyTitle, null, null, null, selectPlaceholder, false, notifyOptions, false, false, editable, notifyError, (Transform) onNotifyChange, composer2, 0, 48,
                                861);
                        composer2.end(true);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Callback callback = (Callback) third;
                    PageState pageState = (PageState) second;
                    Callback callback2 = (Callback) fourth;
                    CoroutineScope coroutineScope = (CoroutineScope) first;
                    PagerController pagerController = (PagerController) fifth;
                    // This branch reads a SheetScope and, like kinds 1 and 2, does not check
                    // whether the scope changed before shouldExecute.
                    SheetScope scope = (SheetScope) modifierScope;
                    Composer composer2 = (Composer) composer;
                    int changed = (Integer) changedInt;
                    scope.getClass();
                    // Example: changed 17 gives 17 & 0x11 == 17, which is not 16, so the second
                    // argument is true.
                    if (composer2.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Modifier2 boxModifier = androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(modifier, 1.0F),
                                100.0F);
                        // The outer box centres its child column using FieldStateFormatter.CENTER.
                        BoxPolicy boxPolicy = Boxes.measurePolicy(FieldStateFormatter.CENTER, false);
                        int boxKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap boxLocals = composer2.currentLocals();
                        Modifier2 boxMaterialized = Modifiers.materialize(composer2, boxModifier);
                        ComposeUiNode.COMPANION.getClass();
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        Updaters.set(setMeasurePolicy, composer2, boxPolicy);
                        NodeUpdater setLocals = NodeSetters.SET_LOCALS;
                        Updaters.set(setLocals, composer2, boxLocals);
                        Integer boxKey = boxKeyHash;
                        NodeUpdater setCompositeKey = NodeSetters.SET_COMPOSITE_KEY;
                        Updaters.set(setCompositeKey, composer2, boxKey);
                        Updaters.applyCompositeKey(composer2);
                        NodeUpdater setModifier = NodeSetters.SET_MODIFIER;
                        Updaters.set(setModifier, composer2, boxMaterialized);
                        HorizontalAlignment centerHorizontally = FieldStateFormatter.CENTER_HORIZONTALLY;
                        // The inner column stacks the buttons, centred both vertically and
                        // horizontally.
                        ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.CENTER, centerHorizontally, composer2, 54);
                        int columnKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap columnLocals = composer2.currentLocals();
                        Modifier2 columnMaterialized = Modifiers.materialize(composer2, modifier);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        Updaters.set(setMeasurePolicy, composer2, columnPolicy);
                        Updaters.set(setLocals, composer2, columnLocals);
                        ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer2, setCompositeKey, composer2);
                        Updaters.set(setModifier, composer2, columnMaterialized);
                        // The primary button, with the callback from third, is always emitted.
                        ComponentHelpers.ProgressIndicator(callback, null, false, null, null, null, null, null, PagerSheetSingletons.PRIMARY_CONTENT, composer2, 805306368, 510);
                        // The second button is only shown for this content type
                        if (((PageSnapshot) pageState.value).content instanceof ContentState.Available) {
                            // The two branches open replace groups with different keys, so
                            // switching between Available and other content replaces the group
                            // instead of reusing its slots; the empty else group keeps both paths
                            // opening and closing one group.
                            composer2.startReplaceGroup(-330165331);
                            Gaps.vertical(8.0F, null, composer2, 6);
                            // The confirm action is rebuilt when callback2, the scope or the pager
                            // controller changes.
                            boolean confirmChanged = composer2.changed(callback2) | composer2.changedInstance(coroutineScope) | composer2.changed(pagerController);
                            Object confirmAction = composer2.rememberedValue();
                            if (confirmChanged || confirmAction == empty) {
                                confirmAction = new ConfirmLambda(callback2, coroutineScope, pagerController);
                                composer2.updateRememberedValue(confirmAction);
                            }
                            // The secondary button sits between a gap of 8 above and a gap of 16
                            // below.
                            ComponentHelpers.ProgressIndicator((Callback) confirmAction, null, false, null, null, null, null, null, PagerSheetSingletons.SECONDARY_CONTENT, composer2, 805306368, 510);
                            Gaps.vertical(16.0F, null, composer2, 6);
                            composer2.end(false);
                        } else {
                            composer2.startReplaceGroup(-329597380);
                            composer2.end(false);
                        }
                        // The first end closes the column node and the second closes the outer
                        // box, matching the two startReusableNode calls in reverse order.
                        composer2.end(true);
                        composer2.end(true);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    QrScanState state = (QrScanState) first;
                    Transform onScanResult = (Transform) second;
                    Transform onCaptureBitmap = (Transform) fifth;
                    Callback onFlashToggle = (Callback) third;
                    Callback onCancel = (Callback) fourth;
                    // The scope is a BoxConstraintsScope whose max width and height size both the
                    // scan area and the camera view.
                    BoxConstraintsScope constraints = (BoxConstraintsScope) modifierScope;
                    Composer composer2 = (Composer) composer;
                    int changed = (Integer) changedInt;
                    constraints.getClass();
                    // Same scope-change check as in kind 0.
                    if ((changed & 6) == 0) {
                        changed |= composer2.changed(constraints) ? 4 : 2;
                    }
                    if (composer2.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Scan area is at most 300 wide and centered horizontally
                        float areaWidth = constraints.getMaxWidth();
                        // Clamps to 300 when the width is 300 or more, or NaN, since 300 > NaN is
                        // false.
                        if (!(300.0F > areaWidth)) {
                            areaWidth = 300.0F;
                        }
                        // Example: a max width of 360 gives width 300, start 30 and end 330; a max
                        // width of 280 keeps width 280, with start 0 and end 280.
                        float areaStart = (constraints.getMaxWidth() - areaWidth) / 2.0F;
                        float areaBottom;
                        float areaEnd;
                        // areaBottom is 40 less than the max height, so 640 gives 600; areaBottom
                        // and areaEnd are assigned inside the call so they can be reused for
                        // scanRect.
                        ScanArea scanArea = new ScanArea(areaStart, areaBottom = constraints.getMaxHeight() - 40.0F, areaEnd = areaWidth + areaStart);
                        // The scan-area colour is remembered per status ordinal and recomputed
                        // only when the ordinal changes.
                        boolean statusChanged = composer2.changed(state.status.ordinal());
                        Object rememberedColor = composer2.rememberedValue();
                        if (statusChanged || rememberedColor == empty) {
                            int ordinal = state.status.ordinal();
                            long areaColor;
                            // Ordinal 0 gives BASE, 1 gives ALTERNATE and 2 gives HIGHLIGHT.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        // Any other ordinal calls Logger2.unreachable and returns
                                        // null instead of the unit value.
                                        Logger2.unreachable();
                                        return null;
                                    }
                                    areaColor = ColorPalette.HIGHLIGHT;
                                } else {
                                    areaColor = ColorPalette.ALTERNATE;
                                }
                            } else {
                                areaColor = ColorPalette.BASE;
                            }
                            // The colour long is wrapped in ColorValue so it can be stored as a
                            // remembered object and unwrapped below.
                            ColorValue color = new ColorValue(areaColor);
                            composer2.updateRememberedValue(color);
                            rememberedColor = color;
                        }
                        long scanAreaColor = ((ColorValue) rememberedColor).value;
                        LocalKey densityKey = CompositionLocals.DENSITY;
                        // Density from the composition locals converts the max height and max
                        // width to pixels for the camera view.
                        Density density = (Density) composer2.consume(densityKey);
                        float heightPx = density.toPx(constraints.getMaxHeight());
                        float widthPx = density.toPx(constraints.getMaxWidth());
                        Modifier2 cameraModifier = androidx.compose.ui.platform.a.a(modifier, "ScannerScreenTestTags.CameraView");
                        boolean active = state.active;
                        // Both pixel sizes packed into one long
                        long packedSize = (long) Float.floatToRawIntBits(heightPx) << 32 | Float.floatToRawIntBits(widthPx) & 0xffffffffL;
                        Density density2 = (Density) composer2.consume(densityKey);
                        // scanRect passes the 40 offset, areaStart, areaBottom and areaEnd, each
                        // converted with toPx, as RectF's four constructor arguments.
                        RectF scanRect = new RectF(density2.toPx(40.0F), density2.toPx(areaStart), density2.toPx(areaBottom), density2.toPx(areaEnd));
                        // The camera view gets the test-tagged modifier, the active and torch
                        // flags from state, the packed size, scanRect and both result transforms.
                        LoadingIndicators.showAnimatedProgress(cameraModifier, active, state.torchEnabled, packedSize, scanRect, onScanResult, onCaptureBitmap, composer2, 6);
                        // The scan area is drawn with the remembered status colour.
                        LoadingIndicators.drawSliderTrack(scanArea, scanAreaColor, androidx.compose.ui.platform.a.a(modifier, "ScannerScreenTestTags.ScanArea"), composer2, 384);
                        // The flash icon follows torchEnabled, so it switches when the state
                        // changes and this branch recomposes.
                        IconGraphic flashIcon = state.torchEnabled ? TorchOnIcon.get() : TorchOffIcon.get();
                        IconButtons.iconButton(androidx.compose.ui.platform.a.a(Clips.clip(Paddings.padding(Insets.apply(modifier, Insets.TOP_INSETS), 0.0F, 40.0F, 0.0F, 0.0F,
                                13), RoundShapes.CIRCLE), "ScannerScreenTestTags.FlashButton"),
                                androidx.compose.foundation.layout.b.m(modifier, 40.0F), 72.0F, false, flashIcon, ColorPalette.BASE, null, onFlashToggle, composer2,
                                432, 72);
                        // The cancel button is aligned to the box's bottom centre, offset by the
                        // bottom insets and padding, with onCancel as its handler.
                        LabelButtons.labelButton(androidx.compose.ui.platform.a.a(Paddings.padding(Insets.apply(constraints.align(modifier, FieldStateFormatter.BOTTOM_CENTER), Insets.BOTTOM_INSETS), 0.0F, 0.0F, 0.0F,
                                40.0F, 7), "ScannerScreenTestTags.CancelButton"), 2131755129, null, false, null, onCancel,
                                composer2, 0, 28);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
