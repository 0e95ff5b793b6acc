/*
 * Renders one of three Compose screen bodies from a single callable class: a password entry form,
 * a checklist sections list with create and cancel buttons, or a search screen with results. Each
 * constructor stores its arguments into the shared generic fields and sets kind. invoke switches
 * on kind, casts the fields back to the types that constructor received, and emits UI through the
 * composer. The role of each field therefore differs per kind, and the casts in invoke must match
 * the constructor that set kind. Every branch returns the unit value.
 */
package unnamed;

public final class ScreenContentLambda implements CameraRepository {
   // Selects which screen body this instance renders.
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Transform callback;
   public final Callback onContinue;
   public final Object fourth;
   public final Callback onCancel;
   public final Object fifth;

   /**
    * Kind 0: first is the focus controller, second the password UI state, third the PIN-visibility
    * state, fourth the recovery-dialog state and fifth the back callback; callback receives
    * password edits, onContinue submits, and onCancel runs when recovery is confirmed.
    */
   public ScreenContentLambda(final FocusController first, final AuthPasswordUiState second, final MutableState third, final Transform callback, final Callback onContinue, final MutableState fourth, final Callback onCancel, final Callback fifth) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.callback = callback;
      this.onContinue = onContinue;
      this.fourth = fourth;
      this.onCancel = onCancel;
      this.fifth = fifth;
   }

   /**
    * Kind 1: first is the list scroll state; second, third and fourth are the section, task and
    * branch handlers for the sections list; fifth supplies canCreate; onContinue drives the create
    * button and onCancel the cancel button.
    */
   public ScreenContentLambda(final ListScrollState first, final Transform callback, final Transform second, final Transform third, final Transform fourth, final CheckState fifth, final Callback onContinue, final Callback onCancel) {
      this.kind = 1;
      this.first = first;
      this.callback = callback;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.onContinue = onContinue;
      this.onCancel = onCancel;
   }

   /**
    * Kind 2: first is the search state, second the list interaction, third the scroll state, and
    * fourth and fifth the item transform and callback; callback and onContinue go to the search
    * field, and onCancel goes to the result list.
    */
   public ScreenContentLambda(final SearchScreenState first, final Transform callback, final Callback onContinue, final ListInteraction second, final ListScrollState third, final Transform fourth, final Callback onCancel, final Callback fifth) {
      this.kind = 2;
      this.first = first;
      this.callback = callback;
      this.onContinue = onContinue;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.onCancel = onCancel;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke(final Object scopeArg, final Object densityArg, final Object composerArg, final Object flagsArg) {
      byte kind = this.kind;
      // rememberedValue returns this sentinel when nothing is cached yet, and each cached handler
      // below is created when it sees it.
      SlotMarker empty = ComposerSlots.EMPTY;
      UnitValue unit = UnitValue.INSTANCE;
      boolean active = true;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
      case 0: {
         FocusController focus = (FocusController) first;
         AuthPasswordUiState state = (AuthPasswordUiState) second;
         MutableState pinVisible = (MutableState) third;
         MutableState recoveryDialogShown = (MutableState) fourth;
         Callback onBack = (Callback) fifth;
         ModifierScope scope = (ModifierScope) scopeArg;
         Composer composer = (Composer) composerArg;
         int flags = (Integer) flagsArg;
         // Bits 1-2 (mask 6) describe the scope; if both are clear, bit 4 is set when the composer
         // reports the scope changed and bit 2 otherwise, so flags 0 with an unchanged scope
         // becomes 2.
         int dirty = (flags & 6) == 0 ? flags | (composer.changed(scope) ? 4 : 2) : flags;
         // The second argument is false only when dirty & 0x83 equals 130, and shouldExecute
         // combines it with bit 0; for example, dirty 2 gives 2 & 0x83 = 2, so the argument is
         // true.
         if (composer.shouldExecute(dirty & 1, (dirty & 0x83) != 130)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.b.h(modifier, 90.0F));
            UiModifier titleModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(modifier, 1.0F),
                  "AuthPasswordScreenTestTags.EnterPinText");
            String title = ResourceStrings.string(2131755101, composer);
            TextStyleSpec titleStyle = new TextStyleSpec(ColorPalette.TITLE_TEXT, TextUnits.sp(24), new FontWeightValue(700), null, 0L, 0, 0L, null, 16777208);
            TextViews.text(title, titleModifier, 0L, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0,
                  130044);
            UiModifier formModifier = androidx.compose.ui.platform.a.a(Utils.focusTarget(Paddings.padding(modifier, 0.0F, 48.0F, 0.0F, 0.0F, 13), focus),
                  "AuthPasswordScreenTestTags.PasswordForm");
            String password = state.password;
            boolean loading = state.loading;
            // This one flag makes loading disable the field and the show/hide, forgot and back
            // buttons.
            boolean enabled = !loading;
            boolean showError = state.showError;
            boolean visible = (Boolean) pinVisible.getValue();
            Transform onPasswordChange = this.callback;
            // The wrapper is rebuilt when onPasswordChange differs from the last pass or nothing
            // is cached; otherwise the field gets the same object across passes.
            boolean callbackChanged = composer.changed(onPasswordChange);
            Object changeHandler = composer.rememberedValue();
            if (callbackChanged || changeHandler == empty) {
               changeHandler = new PasswordChangeLambda(onPasswordChange, (byte) 0);
               composer.updateRememberedValue(changeHandler);
            }
            TwoArgContent onValueChange = (TwoArgContent) changeHandler;
            // onContinue serves as both the field's submit action and the continue button's click.
            Callback onSubmit = this.onContinue;
            PasswordForms.passwordField(formModifier, password, 0, showError, enabled, onValueChange, visible, onSubmit, composer, 0, 4);
            // Every conditional path opens a replace group with its own key and closes it, so the
            // group structure is balanced whichever path runs.
            if (state.showError) {
               composer.startReplaceGroup(-321724607);
               UiModifier errorModifier = Paddings.padding(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
               Number attemptsLeft = state.attemptsLeft;
               String errorText;
               // With no attempt count, no plural text is built, and the fallback string read
               // through Registry.replaceGroupString is shown instead.
               if (attemptsLeft == null) {
                  composer.startReplaceGroup(-321625005);
                  composer.end(false);
                  errorText = null;
               } else {
                  composer.startReplaceGroup(-321625004);
                  Object[] formatArgs = new Object[1];
                  // The count is both the plural selector and the only format argument, so 3 picks
                  // the form for 3 and fills in 3.
                  int count = attemptsLeft.intValue();
                  formatArgs[0] = count;
                  errorText = ResourceStrings.plural(2131623937, count, formatArgs, composer);
                  composer.end(false);
               }
               if (errorText == null) {
                  errorText = Registry.replaceGroupString(composer, -1950033563, 2131755108, composer, false);
               } else {
                  composer.startReplaceGroup(-1950038275);
                  composer.end(false);
               }
               // The error text uses errorColor from the colors read through LOCAL_COLORS, at 14
               // sp.
               TextViews.text(errorText, errorModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                     new TextStyleSpec(((AppColors) composer.consume(ColorLocals.LOCAL_COLORS)).errorColor, TextUnits.sp(14), null, null, 0L, 0, 0L, null, 16777212),
                     composer, 48, 0, 131068);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-321329326);
               composer.end(false);
            }
            // The focus effect is cached once with the focus controller and launched with unit as
            // its key.
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
               focusEffect = new FocusRequestLambda(focus, null, (byte) 0);
               composer.updateRememberedValue(focusEffect);
            }
            Effects.launched((TwoArgContent) focusEffect, composer, unit);
            Spacers.spacer(composer, androidx.compose.foundation.layout.b.h(modifier, 36.0F));
            HorizontalAlignment center = Alignments.CENTER_HORIZONTALLY;
            // Continue needs canContinue to be true and loading to be false.
            Buttons.primary(RuntimeHelper.alignWithTag(scope, modifier, center, 1.0F, "AuthPasswordScreenTestTags.ContinueButton"), 2131755809, null,
                  state.canContinue && !loading, null, onSubmit, composer, 0, 20);
            Spacers.spacer(composer, androidx.compose.foundation.layout.b.h(modifier, 4.0F));
            UiModifier toggleModifier = RuntimeHelper.alignWithTag(scope, modifier, center, 1.0F, "AuthPasswordScreenTestTags.ShowHidePinButton");
            // The label depends on the current PIN-visibility value.
            int toggleLabel = ((Boolean) pinVisible.getValue()).booleanValue() ? 2131755115 : 2131755120;
            Object toggleHandler = composer.rememberedValue();
            if (toggleHandler == empty) {
               // This handler is cached with no dependency check, so later passes reuse the
               // handler built over the pinVisible seen first.
               toggleHandler = new StateLambda(pinVisible, (byte) 5);
               composer.updateRememberedValue(toggleHandler);
            }
            Buttons.text(toggleModifier, toggleLabel, null, enabled, (Callback) toggleHandler, composer, 24576, 4);
            Spacers.spacer(composer, androidx.compose.foundation.layout.b.h(modifier, 4.0F));
            UiModifier forgotModifier = RuntimeHelper.alignWithTag(scope, modifier, center, 1.0F, "AuthPasswordScreenTestTags.ForgotPinButton");
            Object forgotHandler = composer.rememberedValue();
            if (forgotHandler == empty) {
               forgotHandler = new StateLambda(recoveryDialogShown, (byte) 6);
               composer.updateRememberedValue(forgotHandler);
            }
            Buttons.text(forgotModifier, 2131755113, null, enabled, (Callback) forgotHandler, composer, 24576, 4);
            // The confirm dialog is emitted only while the recovery-dialog state is true, and the
            // forgot button's handler is built over that same state.
            if ((Boolean) recoveryDialogShown.getValue()) {
               composer.startReplaceGroup(-319800561);
               String dialogTitle = ResourceStrings.string(2131755119, composer);
               String dialogText = ResourceStrings.string(2131755117, composer);
               String confirmLabel = ResourceStrings.string(2131755884, composer);
               String dismissLabel = ResourceStrings.string(2131755758, composer);
               Callback onRecover = this.onCancel;
               boolean recoverChanged = composer.changed(onRecover);
               Object confirmHandler = composer.rememberedValue();
               // This handler is rebuilt when onCancel changes, since it captures both the dialog
               // state and that callback.
               if (recoverChanged || confirmHandler == empty) {
                  confirmHandler = new StateCallbackLambda(recoveryDialogShown, onRecover, (byte) 8);
                  composer.updateRememberedValue(confirmHandler);
               }
               Callback onConfirm = (Callback) confirmHandler;
               Object dismissHandler = composer.rememberedValue();
               if (dismissHandler == empty) {
                  // The dismiss handler captures only the dialog state, so it is cached once.
                  dismissHandler = new StateLambda(recoveryDialogShown, (byte) 7);
                  composer.updateRememberedValue(dismissHandler);
               }
               Dialogs.confirm(dialogTitle, dialogText, confirmLabel, dismissLabel, onConfirm, (Callback) dismissHandler, "AuthPasswordScreenTestTags.ConfirmRecoveryDialogRoot",
                     "AuthPasswordScreenTestTags.ConfirmRecoveryDialogConfirmButton",
                     "AuthPasswordScreenTestTags.ConfirmRecoveryDialogDismissButton", composer, 115015680, 0);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-318967374);
               composer.end(false);
            }
            Spacers.spacer(composer, androidx.compose.foundation.layout.b.h(modifier, 4.0F));
            // Back calls the fifth field and, like the other text buttons, is disabled while
            // loading.
            Buttons.text(RuntimeHelper.alignWithTag(scope, modifier, center, 1.0F, "AuthPasswordScreenTestTags.BackButton"), 2131755121, null, enabled, onBack,
                  composer, 0, 4);
         } else {
            // Nothing is emitted; the composer skips past this group.
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 1: {
         ListScrollState listState = (ListScrollState) first;
         Transform sectionHandler = (Transform) second;
         Transform taskHandler = (Transform) third;
         Transform branchHandler = (Transform) fourth;
         CheckState checkState = (CheckState) fifth;
         ModifierScope scope = (ModifierScope) scopeArg;
         Composer composer = (Composer) composerArg;
         int flags = (Integer) flagsArg;
         // This uses the same scope-bit defaulting as kind 0.
         if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
         }
         // active is always true, so this matches the != 130 test used by the other kinds.
         if (composer.shouldExecute(flags & 1, (flags & 0x83) == 130 ? false : active)) {
            VerticalSpacers.space(16.0F, null, composer, 6);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier listModifier = androidx.compose.ui.platform.a.a(modifier,
                  "ChecklistTasksBranchingScreenTestTags.SectionsList");
            // The three handlers below capture nothing from this instance, so each is created once
            // and reused on later passes.
            Object keyHandler = composer.rememberedValue();
            if (keyHandler == empty) {
               keyHandler = new TransformLambda((byte) 13);
               composer.updateRememberedValue(keyHandler);
            }
            Transform keyTransform = (Transform) keyHandler;
            Object typeHandler = composer.rememberedValue();
            if (typeHandler == empty) {
               typeHandler = new TransformLambda((byte) 14);
               composer.updateRememberedValue(typeHandler);
            }
            Transform typeTransform = (Transform) typeHandler;
            Object itemHandler = composer.rememberedValue();
            if (itemHandler == empty) {
               itemHandler = new CallbackLambda((byte) 25);
               composer.updateRememberedValue(itemHandler);
            }
            Callback itemCallback = (Callback) itemHandler;
            // Only the scope bits of flags (mask 0xe) are forwarded, merged with fixed bits;
            // this.callback and the second, third and fourth fields reach the list together with
            // the cached handlers.
            SectionLists.sectionsList(scope, listModifier, false, listState, null, 0, null, null, this.callback, sectionHandler, taskHandler, keyTransform, typeTransform,
                  itemCallback, branchHandler, composer, flags & 0xe | 0x301b0, 3504, 104);
            VerticalSpacers.space(8.0F, null, composer, 6);
            // Create is enabled by checkState.canCreate alone.
            Buttons.primary(androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(modifier, 1.0F),
                  "ChecklistTasksBranchingScreenTestTags.CreateCheckButton"), 2131755246, null, checkState.canCreate,
                  null, this.onContinue, composer, 6, 20);
            VerticalSpacers.space(4.0F, null, composer, 6);
            Buttons.secondary(androidx.compose.ui.platform.a.a(Paddings.paddingSymmetric(modifier, 16.0F, 0.0F, 2),
                  "ChecklistTasksBranchingScreenTestTags.CancelButton"), 2131755129, null, false, this.onCancel, composer,
                  6, 12);
            VerticalSpacers.space(8.0F, null, composer, 6);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Handles kind 2; the constructors set only 0, 1 or 2, so no other value reaches here.
      default: {
         SearchScreenState state = (SearchScreenState) first;
         ListInteraction interaction = (ListInteraction) second;
         ListScrollState listState = (ListScrollState) third;
         Transform itemTransform = (Transform) fourth;
         Callback itemCallback = (Callback) fifth;
         ModifierScope scope = (ModifierScope) scopeArg;
         Composer composer = (Composer) composerArg;
         int flags = (Integer) flagsArg;
         // The scope bits and the execute test follow kind 0.
         if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
         }
         if (composer.shouldExecute(flags & 1, (flags & 0x83) != 130)) {
            VerticalSpacers.space(20.0F, null, composer, 6);
            Headers.header(null, 2131755652, composer, 0, 1);
            boolean noItems = state.noItems;
            String query = state.query;
            boolean loading = state.loading;
            // The empty message replaces the search field only when there are no items, the query
            // is blank and nothing is loading; while loading, the field and list show even with no
            // items.
            if (noItems && StringChecks.isBlank(query) && !loading) {
               composer.startReplaceGroup(1408973575);
               EmptyMessages.message(scope, 2131755651, null, null, composer, flags & 0xe, 6);
               composer.end(false);
            } else {
               composer.startReplaceGroup(1409089267);
               VerticalSpacers.space(16.0F, null, composer, 6);
               SearchFields.searchField(null, query, this.callback, this.onContinue, composer, 0, 1);
               // The no-match message appears only after loading ends; during loading, the list is
               // shown with whatever results the state holds.
               if (!loading && state.noMatches) {
                  composer.startReplaceGroup(1409413620);
                  EmptyMessages.message(scope, 2131755649, null, null, composer, flags & 0xe, 6);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1409532815);
                  VerticalSpacers.space(16.0F, null, composer, 6);
                  // The list receives the results and selection from the state, plus the second,
                  // third and fourth fields, onCancel and the fifth field.
                  CoroutineSync.itemList(state.results, state.selection, interaction, listState, itemTransform, this.onCancel, itemCallback, composer, 64);
                  composer.end(false);
               }
               // Closes the outer group opened for the search path, after its inner group.
               composer.end(false);
            }
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      }
   }
}
