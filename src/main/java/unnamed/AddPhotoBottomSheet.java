/*
 * Draws a Compose bottom sheet for attaching photos. The sheet has a title row, a photo grid, save
 * and cancel buttons and an optional error banner. One class fills two roles, picked by variant.
 * Variant 0 runs in a column scope and sets up a constraints box whose content is a copy of this
 * object with variant 1; variant 1 reads that box's constraints and emits the sheet body. Every
 * field passes unchanged from the outer copy to the inner one, and button and grid actions are
 * wrapped in lambdas remembered in composer slots, rebuilt only when the values they capture
 * change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import java.util.Iterator;

/**
 * Serves as the content lambda at both levels of the sheet; invoke reads its three Object
 * arguments differently depending on variant.
 */
public final class AddPhotoBottomSheet implements ComposeInvokable {
  // 0: sheet container, 1: sheet content
  public final byte variant;
  /**
   * When non-null, a banner is drawn at the bottom centre of the constraints box, its message
   * derived from this throwable.
   */
  public final Throwable error;
  /**
   * Holds a Boolean; its current value goes to the grid, and the same holder is captured by the
   * confirm and toggle lambdas.
   */
  public final MutableValue toggleState;
  public final PhotoForm form;
  /**
   * When true, the delete and save buttons are left out and the grid receives the flag; cancel is
   * shown either way.
   */
  public final boolean readOnly;
  public final ParamCallback onPhotoClick;
  public final ParamCallback onPhotoSelect;
  public final Callback onAddPhoto;
  public final ParamCallback onPhotoRemove;
  public final Callback onSelectionConfirm;
  public final ParamCallback onPhotoPreview;
  public final TaskScope scope;
  public final SheetState sheetState;
  public final Callback onSave;
  public final Callback onCancel;
  public final Callback onDelete;

  /**
   * All arguments are stored as given; variant 0 copies every one of them unchanged into the inner
   * instance, swapping only the variant.
   */
  public AddPhotoBottomSheet(
      Throwable error,
      MutableValue toggleState,
      PhotoForm form,
      boolean readOnly,
      ParamCallback onPhotoClick,
      ParamCallback onPhotoSelect,
      Callback onAddPhoto,
      ParamCallback onPhotoRemove,
      Callback onSelectionConfirm,
      ParamCallback onPhotoPreview,
      TaskScope scope,
      SheetState sheetState,
      Callback onSave,
      Callback onCancel,
      Callback onDelete,
      byte variant) {
    this.variant = variant;
    this.error = error;
    this.toggleState = toggleState;
    this.form = form;
    this.readOnly = readOnly;
    this.onPhotoClick = onPhotoClick;
    this.onPhotoSelect = onPhotoSelect;
    this.onAddPhoto = onAddPhoto;
    this.onPhotoRemove = onPhotoRemove;
    this.onSelectionConfirm = onSelectionConfirm;
    this.onPhotoPreview = onPhotoPreview;
    this.scope = scope;
    this.sheetState = sheetState;
    this.onSave = onSave;
    this.onCancel = onCancel;
    this.onDelete = onDelete;
  }

  @Override
  public final java.lang.Object invoke(
      java.lang.Object arg0, java.lang.Object arg1, java.lang.Object arg2) {
    Unit unit = Unit.INSTANCE;
    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
    // Variant 0 receives a column scope, and any other variant receives a constraints scope; in
    // both branches arg1 is the composer and arg2 the changed flags.
    switch (this.variant) {
      case 0:
        {
          ColumnScope columnScope = (ColumnScope) arg0;
          Composer composer = (Composer) arg1;
          int iIntValue = (Integer) arg2;
          // getClass() throws a NullPointerException on a null scope, so it acts as a non-null
          // check.
          columnScope.getClass();
          // When shouldExecute reports no work to redo, skipToGroupEnd keeps the previous output
          // instead of rebuilding it.
          if (composer.shouldExecute(iIntValue & 1, (iIntValue & 0x11) != 16)) {
            // The box content is a new copy of this object with variant 1, remembered through the
            // composer under a fixed key so the inner lambda is reused across recompositions.
            Updater.boxWithConstraints(
                androidx.compose.foundation.layout.b.d(modifier, 1.0F),
                null,
                ComposableLambdas.rememberComposableLambda(
                    -791900571,
                    new AddPhotoBottomSheet(
                        this.error,
                        this.toggleState,
                        this.form,
                        this.readOnly,
                        this.onPhotoClick,
                        this.onPhotoSelect,
                        this.onAddPhoto,
                        this.onPhotoRemove,
                        this.onSelectionConfirm,
                        this.onPhotoPreview,
                        this.scope,
                        this.sheetState,
                        this.onSave,
                        this.onCancel,
                        this.onDelete,
                        (byte) 1),
                    composer),
                composer,
                3078,
                6);
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
      default:
        {
          ConstraintsScope constraintsScope = (ConstraintsScope) arg0;
          Composer composer2 = (Composer) arg1;
          int iIntValue2 = (Integer) arg2;
          constraintsScope.getClass();
          // Only when the caller left these flag bits clear does it compare the scope itself,
          // adding 4 if it changed and 2 if not, before the skip check reads the flags.
          if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer2.changed(constraintsScope) ? 4 : 2;
          }
          if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 0x13) != 18)) {
            // Three quarters of the box's maximum height, e.g. 800 becomes 600; it is passed with
            // the padded modifier, and the result is made vertically scrollable with a remembered
            // scroll state.
            float maxSheetHeight = constraintsScope.maxHeight() * 0.75F;
            Modifier scrollModifier =
                Scrolling.verticalScroll(
                    androidx.compose.foundation.layout.b.g(
                        PaddingModifiers.paddingSymmetric(modifier, 16.0F, 0.0F, 2),
                        0.0F,
                        maxSheetHeight,
                        1),
                    Scrolling.rememberScrollState(composer2));
            // Children stack from the top and align to the start edge.
            ColumnMeasurePolicy columnPolicy =
                ColumnPolicies.columnMeasurePolicy(
                    Arrangements.TOP, Alignments.START, composer2, 0);
            int iHashCode = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap =
                composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize = Materializers.materialize(composer2, scrollModifier);
            ComposeUiNode.Companion.getClass();
            // Each node follows one order: start a reusable node, create it while the composer is
            // inserting or reuse the existing one otherwise, then set measure policy, composition
            // locals, key hash and modifier. This column node is closed by the
            // endReplaceableGroup(true) after the cancel button.
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeFactory nodeFactory = LayoutNode.W0;
            if (inserting) {
              composer2.createNode(nodeFactory);
            } else {
              composer2.useNode();
            }
            ValueSlot setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            Updater.set(setMeasurePolicy, composer2, columnPolicy);
            ValueSlot setLocals = NodeSetters.SetResolvedCompositionLocals;
            Updater.set(setLocals, composer2, currentCompositionLocalMap);
            Integer boxedKeyHash = iHashCode;
            ValueSlot setKeyHash = NodeSetters.SetCompositeKeyHash;
            Updater.set(setKeyHash, composer2, boxedKeyHash);
            Updater.commitKeyHash(composer2);
            ValueSlot setModifier = NodeSetters.SetModifier;
            Updater.set(setModifier, composer2, modifierMaterialize);
            Modifier titleRowModifier =
                androidx.compose.foundation.layout.b.h(
                    PaddingModifiers.paddingEach(
                        androidx.compose.foundation.layout.b.d(modifier, 1.0F),
                        0.0F,
                        20.0F,
                        0.0F,
                        0.0F,
                        13),
                    30.0F);
            VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy =
                RowPolicies.rowMeasurePolicy(Arrangements.START, verticalAlignment, composer2, 48);
            int iHashCode2 = Long.hashCode(composer2.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap2 =
                composer2.currentCompositionLocalMap();
            Modifier modifierMaterialize2 = Materializers.materialize(composer2, titleRowModifier);
            // The title row node opens the same way and is closed by the endReplaceableGroup(true)
            // after the delete-button groups.
            composer2.startReusableNode();
            if (composer2.inserting) {
              composer2.createNode(nodeFactory);
            } else {
              composer2.useNode();
            }
            Updater.set(setMeasurePolicy, composer2, rowPolicy);
            Updater.set(setLocals, composer2, currentCompositionLocalMap2);
            Strings.applyKeyHash(iHashCode2, composer2, setKeyHash, composer2);
            Modifier titleModifier =
                androidx.compose.ui.platform.TestTagKt.testTag(
                    RowHelpers.setModifierWithWeight(
                        composer2, modifierMaterialize2, setModifier, 1.0F, true),
                    "AddPhotoBottomSheetTestTags.TitleText");
            // Title text from a string resource, in primary text colour at 20sp bold.
            TextLabel.text(
                Resources2.stringResource(2131755131, composer2),
                titleModifier,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                2,
                false,
                2,
                0,
                null,
                new TextStyleConfig(
                    ColorPalette.TEXT_PRIMARY,
                    TextUnits.sp(20),
                    FontWeightValue.BOLD,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    16777208),
                composer2,
                0,
                24960,
                110588);
            // The delete button shows only when photos exist and the sheet is editable; e.g. two
            // photos with readOnly false show it, while an empty list hides it.
            PhotoForm photoForm = this.form;
            boolean noPhotos = photoForm.attachedPhotos.isEmpty();
            boolean isReadOnly = this.readOnly;
            if (!noPhotos && !isReadOnly) {
              // Each branch opens a group with its own key, and the else branch's empty group
              // keeps the structure balanced, so flipping the condition replaces the group rather
              // than reusing its slots.
              composer2.startReplaceableGroup(-576248473);
              Modifier deleteModifier =
                  androidx.compose.ui.platform.TestTagKt.testTag(
                      modifier, "AddPhotoBottomSheetTestTags.DeleteButton");
              IconButtons.iconButton(
                  this.onDelete,
                  deleteModifier,
                  false,
                  null,
                  null,
                  IconContents.DELETE,
                  composer2,
                  1572912,
                  60);
              composer2.endReplaceableGroup(false);
            } else {
              composer2.startReplaceableGroup(-575799965);
              composer2.endReplaceableGroup(false);
            }
            composer2.endReplaceableGroup(true);
            Spacers.verticalSpace(20.0F, null, composer2, 6);
            // Label for the grid's add button; it goes to photoGrid together with test-tagged
            // modifiers for the button and the grid.
            String addLabel = Resources2.stringResource(2131755222, composer2);
            Modifier addButtonModifier =
                androidx.compose.ui.platform.TestTagKt.testTag(
                    modifier, "AddPhotoBottomSheetTestTags.AddPhotoButton");
            Modifier gridModifier =
                androidx.compose.ui.platform.TestTagKt.testTag(
                    modifier, "AddPhotoBottomSheetTestTags.PhotoGrid");
            MutableValue state = this.toggleState;
            boolean toggled = (Boolean) state.getValue();
            Callback confirm = this.onSelectionConfirm;
            // The confirm action is rebuilt when confirm, the form instance or select changed, or
            // when the slot is still empty; otherwise the stored lambda is reused. The
            // remembered-value reads here and below consume slots in sequence, so these blocks
            // must keep the same order on every composition.
            boolean confirmChanged = composer2.changed(confirm) | composer2.changedInstance(photoForm);
            ParamCallback select = this.onPhotoSelect;
            boolean selectChanged = confirmChanged | composer2.changed(select);
            Object remembered = composer2.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            Object confirmAction;
            if (!selectChanged && remembered != empty) {
              confirmAction = remembered;
            } else {
              confirmAction = new PhotoActionLambda(confirm, photoForm, state, select, (byte) 0);
              composer2.updateRememberedValue(confirmAction);
            }
            Callback confirmCallback = (Callback) confirmAction;
            // The toggle action is keyed on nothing: it is built once when the slot is empty and
            // reused on later compositions.
            Object toggleAction = composer2.rememberedValue();
            if (toggleAction == empty) {
              toggleAction = new StateLambda(state, (byte) 3);
              composer2.updateRememberedValue(toggleAction);
            }
            Callback toggleCallback = (Callback) toggleAction;
            // The grid gets the remembered confirm and toggle lambdas instead of
            // onSelectionConfirm directly; the other callbacks pass straight through.
            PhotoGridComposables.photoGrid(
                photoForm,
                addLabel,
                null,
                isReadOnly,
                addButtonModifier,
                gridModifier,
                toggled,
                this.onPhotoClick,
                select,
                this.onAddPhoto,
                this.onPhotoRemove,
                confirmCallback,
                toggleCallback,
                this.onPhotoPreview,
                composer2,
                14352392,
                24576,
                12);
            Spacers.verticalSpace(20.0F, null, composer2, 6);
            TaskScope taskScope = this.scope;
            SheetState state2 = this.sheetState;
            // Save appears only in editable mode; as with delete, its group keys differ per
            // branch.
            if (!isReadOnly) {
              composer2.startReplaceableGroup(926106926);
              // Finds the first photo whose loading flag is true; if the iterator runs out,
              // loadingPhoto is null, so an empty list also counts as nothing loading.
              Iterator iterator = photoForm.attachedPhotos.iterator();
              Object loadingPhoto;
              do {
                if (!iterator.hasNext()) {
                  loadingPhoto = null;
                  break;
                }
                loadingPhoto = iterator.next();
              } while (!((AttachedPhoto) loadingPhoto).loading);
              // Saving is only possible once no photo is still loading.
              boolean saveEnabled = loadingPhoto == null;
              Modifier saveModifier =
                  androidx.compose.ui.platform.TestTagKt.testTag(
                      androidx.compose.foundation.layout.b.d(modifier, 1.0F),
                      "AddPhotoBottomSheetTestTags.SaveButton");
              PaddingValues padding = PaddingModifiers.paddingValues(0.0F, 0.0F, 3);
              // The save lambda is rebuilt when the scope instance, the sheet state or onSave
              // changed, or when the slot is empty; it captures all three with variant 3.
              boolean scopeChanged = composer2.changedInstance(taskScope) | composer2.changed(state2);
              Callback save = this.onSave;
              boolean saveChanged = scopeChanged | composer2.changed(save);
              Object saveAction = composer2.rememberedValue();
              if (saveChanged || saveAction == empty) {
                saveAction = new ScopedActionLambda(taskScope, state2, save, (byte) 3);
                composer2.updateRememberedValue(saveAction);
              }
              Buttons.primaryButton(
                  saveModifier,
                  2131755227,
                  padding,
                  saveEnabled,
                  null,
                  (Callback) saveAction,
                  composer2,
                  390,
                  16);
              Spacers.verticalSpace(4.0F, null, composer2, 6);
              composer2.endReplaceableGroup(false);
            } else {
              composer2.startReplaceableGroup(926961255);
              composer2.endReplaceableGroup(false);
            }
            Modifier cancelModifier =
                androidx.compose.ui.platform.TestTagKt.testTag(
                    androidx.compose.foundation.layout.b.d(modifier, 1.0F),
                    "AddPhotoBottomSheetTestTags.CancelButton");
            // These checks repeat for cancel because each comparison reads its own stored slot and
            // the save branch may not have run. Cancel uses variant 4 and is also shown in
            // read-only mode.
            boolean scopeChanged = composer2.changedInstance(taskScope) | composer2.changed(state2);
            Callback cancel = this.onCancel;
            boolean cancelChanged = scopeChanged | composer2.changed(cancel);
            Object cancelAction = composer2.rememberedValue();
            if (cancelChanged || cancelAction == empty) {
              cancelAction = new ScopedActionLambda(taskScope, state2, cancel, (byte) 4);
              composer2.updateRememberedValue(cancelAction);
            }
            Buttons.secondaryButton(
                cancelModifier, 2131755129, null, false, (Callback) cancelAction, composer2, 6, 12);
            Spacers.verticalSpace(16.0F, null, composer2, 6);
            // Closes the column node opened at the start of the body.
            composer2.endReplaceableGroup(true);
            Throwable throwable = this.error;
            // The banner is placed in the constraints scope after the column has closed, aligned
            // bottom centre. Its message comes from the throwable and the Android Context read
            // from composition locals.
            if (throwable != null) {
              composer2.startReplaceableGroup(750073050);
              ErrorBanner.show(
                  constraintsScope.align(
                      PaddingModifiers.paddingSymmetric(modifier, 16.0F, 0.0F, 2),
                      Alignments.BOTTOM_CENTER),
                  Resources2.stringResource(2131755815, composer2),
                  ErrorMessages.fromThrowable(
                      (Context) composer2.consume(AndroidLocals.CONTEXT), throwable),
                  ColorPalette.ERROR,
                  null,
                  0L,
                  composer2,
                  0,
                  48);
              composer2.endReplaceableGroup(false);
            } else {
              composer2.startReplaceableGroup(750444957);
              composer2.endReplaceableGroup(false);
            }
          } else {
            composer2.skipToGroupEnd();
          }
          return unit;
        }
    }
  }
}
