/*
 * Builds a form's signature field with a compose-style UiComposer. SignatureSection lays out a
 * column with the title, an optional description, a wish-to-sign checkbox, last- and first-name
 * inputs, the signature image area and error texts. NameField renders one labelled outlined text
 * field. Both open a restart group, compute dirty bits from which arguments changed, skip their
 * body when nothing changed, and register a restarter that re-runs the call with the same
 * arguments. The static tokens map signature roles to shared color and shape tokens.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

public abstract class SignatureForm {
   public static final ColorToken SignatureWishToSignLabel;
   public static final ColorToken SignatureEditLabel;
   public static final ColorToken SignatureAddLabel;
   public static final ColorToken SignatureWishToSignText;
   public static final ColorToken NoSignatureIcon;
   public static final ShapeToken SignatureThumbnailShape;
   public static final ColorToken SignatureThumbnailTagText;
   public static final float SignatureThumbnailBorderWidth;
   public static final ColorToken SignatureThumbnailTagContainer;
   public static final ColorToken SignatureThumbnailTagTextColor;
   public static final ColorToken SignatureThumbnailPlaceholderText;
   public static final ShapeToken SignatureThumbnailEditShape;
   public static final ColorToken SignatureThumbnailContainer;
   public static final ColorToken SignatureEditIcon;
   public static final ColorToken SignatureThumbnailBorder;
   public static final ColorToken SignatureEditIconTint;

   static {
      SignatureWishToSignLabel = ColorToken.SurfaceContainerHighest;
      SignatureEditLabel = ColorToken.OnPrimary;
      SignatureAddLabel = ColorToken.Primary;
      SignatureWishToSignText = ColorToken.OnSurface;
      NoSignatureIcon = ColorToken.SurfaceContainerHigh;
      SignatureThumbnailShape = ShapeToken.CornerSmall;
      SignatureThumbnailTagText = ColorToken.Outline;
      SignatureThumbnailBorderWidth = 1.0F;
      SignatureThumbnailTagContainer = ColorToken.TertiaryContainer;
      SignatureThumbnailTagTextColor = ColorToken.OnTertiaryContainer;
      SignatureThumbnailPlaceholderText = ColorToken.OnSurfaceVariant;
      SignatureThumbnailEditShape = SignatureThumbnailShape;
      SignatureThumbnailContainer = ColorToken.PrimaryContainer;
      SignatureEditIcon = ColorToken.OnPrimaryContainer;
      SignatureThumbnailBorder = SignatureWishToSignLabel;
      SignatureEditIconTint = SignatureWishToSignText;
   }

   /**
    * Argument changes live in 3-bit slots, one per parameter in order, with slot i at bits 3i+1 to
    * 3i+3; within a slot, 4 means changed and 2 means unchanged. A restart passes the caller's
    * original changed value back in.
    */
   public static final void SignatureSection(SignatureImageState checkBoxTitleText, SignatureFieldValue phoneNumberConfig1, TimeoutAction startTokenRequestTimeout, Transform submitPhoneToIdp, Callback submitVerificationCode, Callback submitPasswordInput, Callback handleExistingAccount, Transform resumeFragment, UiComposer composer, int changed) {
      // Values are read before the group opens; errors may later be replaced for editable fields.
      List errors = phoneNumberConfig1.errors;
      SignatureData signature = phoneNumberConfig1.signature;
      String firstName = signature.firstName;
      String lastName = signature.lastName;
      Boolean wishToSign = signature.wishToSign;
      String imageKey = signature.imageKey;
      SignatureFieldConfig field = phoneNumberConfig1.config;
      boolean editable = field.editable;
      boolean readOnly = field.readOnly;
      composer.startRestartGroup(324203336);
      // Collects which arguments changed since the previous composition.
      int dirty = (composer.changedInstance(checkBoxTitleText) ? 4 : 2) | changed | (composer.changed(phoneNumberConfig1) ? 32 : 16);
      // These slots are asked of the composer only when the caller left them zero in changed, so a
      // state the caller already knows passes through as given. The first two slots and
      // submitPasswordInput's slot are always queried.
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(startTokenRequestTimeout) ? 256 : 128;
      }

      if ((changed & 0xC00) == 0) {
         dirty |= composer.changedInstance(submitPhoneToIdp) ? 2048 : 1024;
      }

      int dirty2 = ((changed & 0x6000) == 0 ? dirty | (composer.changedInstance(submitVerificationCode) ? 16384 : 8192) : dirty) | (composer.changedInstance(submitPasswordInput) ? 131072 : 65536);
      if ((changed & 0x180000) == 0) {
         dirty2 |= composer.changedInstance(handleExistingAccount) ? 1048576 : 524288;
      }

      // 0x492493 keeps bit 0 plus bits 1, 4, 7, 10, 13, 16, 19 and 22, and 0x492492 is that
      // pattern without bit 0. So the body is treated as skippable only when every one of those
      // eight slots reports unchanged. The slot at bit 22 (resumeFragment) comes only from
      // changed.
      if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x492493) != 4793490)) {
         BlankModifier base = BlankModifier.INSTANCE;
         // The modifier and the top/start measure policy must exist before the node is emitted,
         // because the node setters below apply them.
         UiModifier columnModifier = PaddingModifiers.padding(androidx.compose.foundation.layout.b.d(base, 1.0F), 0.0F, 12.0F);
         ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValues locals = composer.currentLocals();
         UiModifier materialized = ComposeFunctions.materialize(composer, columnModifier);
         // The composer creates a new layout node while inserting and otherwise reuses the
         // existing one; then measure policy, locals, key hash and modifier are set on it.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory nodeFactory = LayoutNode.W0;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
         NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
         NodeSetter setLocals = NodeSetters.setLocals;
         NodeUpdater.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = NodeSetters.setKeyHash;
         NodeUpdater.set(setKeyHash, composer, keyHashValue);
         NodeUpdater.commitKeyHash(composer);
         NodeSetter setModifier = NodeSetters.setModifier;
         NodeUpdater.set(setModifier, composer, materialized);
         long headingColor = ColorPalette.headingColor;
         TextLabel.show(field.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(headingColor, LanguageDropdownComposables.packInt(16), new FontWeightValue(600), null, 0L, 0, 0L, null, 16777208), composer, 0, 0, 131070);
         // The description shows only when it is non-blank. Both branches open and close a replace
         // group with distinct keys, so group structure stays aligned whichever branch runs.
         if (!StringContains.isBlank(field.description)) {
            composer.startReplaceGroup(146050719);
            TextLabel.show(field.description, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.contentColor, LanguageDropdownComposables.packInt(14), null, new FontStyleValue(1), 0L, 0, 0L, null, 16777204), composer, 0, 0, 131070);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(146313072);
            composer.endGroup(false);
         }

         // With no stored image on a read-only field, only an info message is shown; the checkbox,
         // name fields and image area are all left out.
         if (imageKey == null && readOnly) {
            composer.startReplaceGroup(146559026);
            Spacing.vertical(20.0F, null, composer, 6);
            InfoMessage.show(2131755605, 0, composer);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(146944294);
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The checkbox appears only when wishToSign is non-null.
            if (wishToSign != null) {
               composer.startReplaceGroup(146776770);
               Spacing.vertical(20.0F, null, composer, 6);
               boolean wishToSignValue = wishToSign;
               boolean checkboxEnabled = !readOnly;
               String checkboxLabel = Resources2.string(2131755827, composer);
               UiModifier checkboxModifier = androidx.compose.ui.platform.a.a(base, "SignatureFieldTestTags.WishToSignCheckbox");
               // The remembered handler is rebuilt when submitPhoneToIdp's slot reads changed
               // (2048 within 0x1C00), phoneNumberConfig1's slot reads changed (32 within 0x70),
               // or nothing is remembered yet. Otherwise the earlier instance is reused, so
               // CheckboxRow sees a stable callback.
               boolean checkboxInvalid = (dirty2 & 0x1C00) == 2048 | (dirty2 & 0x70) == 32;
               Object onCheckedChange = composer.rememberedValue();
               if (checkboxInvalid || onCheckedChange == empty) {
                  onCheckedChange = new SignatureFieldCallbacks(submitPhoneToIdp, phoneNumberConfig1, resumeFragment, (byte)26);
                  composer.updateRememberedValue(onCheckedChange);
               }

               CheckboxRow.show(wishToSignValue, checkboxEnabled, checkboxLabel, checkboxModifier, (Transform)onCheckedChange, composer, 3072, 0);
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(147774288);
               composer.endGroup(false);
            }

            // The name fields and image area show when wishToSign is null or true; only an
            // explicit FALSE hides them.
            if (!Equality.areEqual(wishToSign, Boolean.FALSE)) {
               composer.startReplaceGroup(148054900);
               Spacing.vertical(20.0F, null, composer, 6);
               // For an editable field that already has errors, the list is replaced by
               // currentErrors(); read-only fields keep the stored list.
               if (!errors.isEmpty() && !readOnly) {
                  errors = phoneNumberConfig1.currentErrors();
               }

               // True if either of two specific error ids is in the list. It drives the error
               // state of blank name fields and of the add-signature button.
               boolean hasRequiredError = errors.contains(2131755552) || errors.contains(2131755553);
               String lastNameText = lastName == null ? "" : lastName;
               String lastNameLabel = Resources2.string(2131755825, composer);
               String lastNameHint = Resources2.string(2131755824, composer);
               boolean lastNameRequired = field.required;
               // Example: with one of those ids present and lastName "  ", isBlank makes
               // lastNameError true, while a non-blank name stays unflagged.
               boolean lastNameError = hasRequiredError && (lastName == null || StringContains.isBlank(lastName));
               // The field is read-only when the whole field is read-only or its config is not
               // editable.
               boolean lastNameReadOnly = readOnly || !editable;
               UiModifier lastNameModifier = androidx.compose.ui.platform.a.a(base, "SignatureFieldTestTags.LastNameField");
               int fieldChangeBits = dirty2 & 0x1C00;
               Iterable errorIds = errors;
               int valueBits = dirty2 & 0x70;
               // These are the same two dirty checks as the checkbox handler; both name handlers
               // share them.
               boolean lastNameInvalid = fieldChangeBits == 2048 | valueBits == 32;
               Object onLastNameChange = composer.rememberedValue();
               if (lastNameInvalid || onLastNameChange == empty) {
                  // The byte tag 0 builds the last-name handler; the first-name handler uses tag 1
                  // with the same captured values.
                  onLastNameChange = new NumberInputHandler(submitPhoneToIdp, phoneNumberConfig1, (byte)0);
                  composer.updateRememberedValue(onLastNameChange);
               }

               NameField(lastNameText, lastNameLabel, lastNameHint, lastNameRequired, lastNameError, lastNameReadOnly, lastNameModifier, (Transform)onLastNameChange, composer, 1572864);
               Spacing.vertical(20.0F, null, composer, 6);
               String firstNameText = firstName == null ? "" : firstName;
               String firstNameLabel = Resources2.string(2131755823, composer);
               String firstNameHint = Resources2.string(2131755822, composer);
               boolean firstNameRequired = field.required;
               boolean firstNameError = hasRequiredError && (firstName == null || StringContains.isBlank(firstName));
               boolean firstNameReadOnly = readOnly || !editable;
               UiModifier firstNameModifier = androidx.compose.ui.platform.a.a(base, "SignatureFieldTestTags.FirstNameField");
               boolean firstNameInvalid = fieldChangeBits == 2048 | valueBits == 32;
               Object onFirstNameChange = composer.rememberedValue();
               if (firstNameInvalid || onFirstNameChange == empty) {
                  onFirstNameChange = new NumberInputHandler(submitPhoneToIdp, phoneNumberConfig1, (byte)1);
                  composer.updateRememberedValue(onFirstNameChange);
               }

               NameField(firstNameText, firstNameLabel, firstNameHint, firstNameRequired, firstNameError, firstNameReadOnly, firstNameModifier, (Transform)onFirstNameChange, composer, 1572864);
               Spacing.vertical(20.0F, null, composer, 6);
               // The signature heading gets an asterisk when the field is required and editable,
               // and uses contentColor instead of headingColor when read-only.
               TextLabel.show(labelWithAsterisk(Resources2.string(2131755826, composer), field.required, readOnly), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(readOnly ? ColorPalette.contentColor : headingColor, LanguageDropdownComposables.packInt(16), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
               Spacing.vertical(8.0F, null, composer, 6);
               LoadStatus loadStatus;
               // The image area shows one of three views, and loading wins: a non-null state with
               // loading set shows the spinner even if imageKey exists.
               if (checkBoxTitleText != null && (loadStatus = checkBoxTitleText.loadStatus) != null && loadStatus.loading) {
                  // Signature image is still loading: show a progress indicator in a box.
                  composer.startReplaceGroup(151571819);
                  UiModifier boxModifier = androidx.compose.foundation.layout.b.m(base, 84.0F);
                  BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
                  int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalValues boxLocals = composer.currentLocals();
                  UiModifier boxMaterialized = ComposeFunctions.materialize(composer, boxModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                  NodeUpdater.set(setLocals, composer, boxLocals);
                  ComposeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
                  NodeUpdater.set(setModifier, composer, boxMaterialized);
                  ProgressIndicator.circular(androidx.compose.foundation.layout.b.i(base, 30.0F), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
                  // endGroup(true) closes the box node and endGroup(false) closes the replace
                  // group, matching the two groups opened for this branch.
                  composer.endGroup(true);
                  composer.endGroup(false);
               } else if (imageKey != null && imageKey.length() != 0 && checkBoxTitleText != null) {
                  byte[] imageBytes = checkBoxTitleText.imageBytes;
                  // Bytes that are present but empty show a card built from a remembered lambda
                  // around handleExistingAccount. Null bytes still go to the image request.
                  if (imageBytes != null && imageBytes.length == 0) {
                     composer.startReplaceGroup(152855808);
                     UiModifier cardModifier = androidx.compose.foundation.layout.b.m(base, 84.0F);
                     CardColorsValue cardColors = CardStyles.colors(62);
                     Cards.card(cardModifier, CornerShapes.rounded(8.0F), null, cardColors, ComposableLambdas.remember(2064023571, new CallbackLambda(handleExistingAccount, (byte)4), composer), composer, 196614, 20);
                     composer.endGroup(false);
                  } else {
                     composer.startReplaceGroup(153804315);
                     UiModifier thumbnailModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.q(base, 120.0F), 84.0F), "SignatureFieldTestTags.SignatureThumbnail");
                     UiModifier clickModifier;
                     // The thumbnail is clickable only when submitPasswordInput is non-null. The
                     // empty replace group keeps the group structure identical in both cases.
                     if (submitPasswordInput != null) {
                        composer.startReplaceGroup(1667540105);
                        clickModifier = ClickModifiers.onClick(submitPasswordInput, composer);
                        composer.endGroup(false);
                     } else {
                        composer.startReplaceGroup(1667543994);
                        composer.endGroup(false);
                        clickModifier = base;
                     }

                     UiModifier imageModifier = thumbnailModifier.then(clickModifier);
                     // The request is built with the Android Context read from composition locals.
                     // imageKey is set as the request's memoryKey, alongside the raw bytes.
                     ImageRequestBuilder request = new ImageRequestBuilder((Context)composer.consume(AndroidLocals.localContext));
                     request.data = imageBytes;
                     request.memoryKey = imageKey;
                     AsyncImages.show(request.build(), imageModifier, ContentScales.crop, composer, 1572912);
                     composer.endGroup(false);
                  }
               } else {
                  composer.startReplaceGroup(152198019);
                  // The button is in error state only when hasRequiredError is true and imageKey
                  // is null or blank, and its click callback is dropped for read-only fields.
                  // dirty2 & 0x380 forwards startTokenRequestTimeout's slot.
                  AddSignatureButton.show(androidx.compose.ui.platform.a.a(base, "SignatureFieldTestTags.AddSignatureButton"), hasRequiredError && (imageKey == null || StringContains.isBlank(imageKey)), startTokenRequestTimeout, !readOnly ? submitVerificationCode : null, composer, dirty2 & 0x380 | 6);
                  composer.endGroup(false);
               }

               // Each error id, after any currentErrors replacement, is shown in list order as a
               // resolved string below 8 units of spacing. Elements must be Numbers or the loop
               // throws ClassCastException.
               for (Number number : (Iterable<Number>)errorIds) {
                  int errorTextRes = number.intValue();
                  Spacing.vertical(8.0F, null, composer, 6);
                  ErrorText.show(0, composer, null, Resources2.string(errorTextRes, composer));
               }

               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(154939504);
               composer.endGroup(false);
            }

            composer.endGroup(false);
         }

         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup returns a scope only when this call can be restarted. Its block re-invokes
      // SignatureSection with the same arguments and the caller's changed, not dirty2.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SignatureSectionRestarter(checkBoxTitleText, phoneNumberConfig1, startTokenRequestTimeout, submitPhoneToIdp, submitVerificationCode, submitPasswordInput, handleExistingAccount, resumeFragment, changed);
      }

   }

   /**
    * Every parameter except modifier is compared in its own slot; modifier's slot comes only from
    * the caller's changed value.
    */
   public static final void NameField(String value, String label, String hint, boolean required, boolean isError, boolean readOnly, UiModifier modifier, Transform onValueChange, UiComposer composer, int changed) {
      composer.startRestartGroup(705639623);
      int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changed(label) ? 32 : 16) | (composer.changed(hint) ? 256 : 128) | (composer.changed(required) ? 2048 : 1024) | (composer.changed(isError) ? 16384 : 8192) | (composer.changed(readOnly) ? 131072 : 65536) | (composer.changedInstance(onValueChange) ? 8388608 : 4194304);
      // The skip test is the same as in SignatureSection: all eight unchanged flags set and bit 0
      // clear.
      if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
         TextLabel.show(labelWithAsterisk(label, required, readOnly), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(readOnly ? ColorPalette.contentColor : ColorPalette.headingColor, LanguageDropdownComposables.packInt(16), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
         Spacing.vertical(8.0F, null, composer, 6);
         UiModifier fieldModifier = androidx.compose.foundation.layout.b.d(modifier, 1.0F);
         boolean enabled = !readOnly;
         TextStyleConfig fieldStyle = new TextStyleConfig(ColorPalette.contentColor, LanguageDropdownComposables.packInt(16), null, null, 0L, 0, 0L, null, 16777212);
         RoundedShape shape = CornerShapes.rounded(8.0F);
         KeyboardConfig keyboard = new KeyboardConfig(1, 0, 123);
         // Slot 7 reading changed (0x800000 within 0x1C00000) means onValueChange differs, so the
         // ValueChangeLambda wrapper is rebuilt; otherwise the remembered wrapper is kept.
         boolean callbackChanged = (0x1C00000 & dirty) == 8388608;
         Object onChange = composer.rememberedValue();
         if (callbackChanged || onChange == ComposerConstants.EMPTY) {
            onChange = new ValueChangeLambda(onValueChange, (byte)17);
            composer.updateRememberedValue(onChange);
         }

         // A read-only field is passed as disabled. dirty & 0xE forwards value's slot, and dirty
         // >> 3 & 0x1C00 moves isError's slot (bits 13 to 15) into bits 10 to 12 of the text
         // field's second change mask.
         ComposeFunctions.outlinedTextField(value, (Transform)onChange, fieldModifier, enabled, false, fieldStyle, ComposableLambdas.remember(-202202578, new TextLambda(hint, (byte)19), composer), null, null, null, null, isError, null, keyboard, null, false, 0, 0, null, shape, null, composer, dirty & 0xE | 0xC00000, dirty >> 3 & 0x1C00 | 0x30000, 6250320);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restarter replays the call with the original changed value.
         scope.block = new NameFieldRestarter(value, label, hint, required, isError, readOnly, modifier, onValueChange, changed);
      }

   }

   // Appends an asterisk to the label of a required field that can still be edited.
   public static final String labelWithAsterisk(String text, boolean isRequired, boolean isReadOnly) {
      // Example: ("Name", true, false) gives "Name*"; if either flag rules it out, the result is
      // "Name" unchanged.
      return text + String.valueOf(isRequired && !isReadOnly ? (Object)Character.valueOf('*') : "");
   }
}
