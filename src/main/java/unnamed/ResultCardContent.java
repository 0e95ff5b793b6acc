/*
 * Composes the body of a card action sheet as a scrolling column: a header row with a title chosen
 * by sheet type and a close icon button, an optional info banner, a form section specific to the
 * sheet type, an optional autosave status and an optional full-width submit button. Every user
 * change goes through the single onChange transform, wrapped in remembered callbacks whose byte
 * tags tell the controls apart. Each startReplaceGroup is closed by a matching end, and empty
 * branches still open and close their own group, so the composer sees a consistent group structure
 * on every recomposition.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ResultCardContent implements ComposeFunction3 {
	/**
	 * Form state for the sheet: its type, entered values, selections and submit status.
	 */
	public final CardSheetForm type;
	/**
	 * Card data used for messages, the shown deadline, counts and the set of allowed actions.
	 */
	public final CardDetails model;
	/**
	 * Checked per FieldType to flag a control as in error, and passed on to the shared sections.
	 */
	public final Set visibleFields;
	public final boolean editable;
	public final Transform onChange;
	/**
	 * Source options for the positions list in sheet types 6 and 7.
	 */
	public final List options;
	/**
	 * Passed to TextFormat.formatDate together with the card deadline.
	 */
	public final int cascade;

	public ResultCardContent(CardSheetForm state, CardDetails model, Set visibleFields, boolean editable, Transform onChange, List options, int timeZone) {
		this.type = state;
		this.model = model;
		this.visibleFields = visibleFields;
		this.editable = editable;
		this.onChange = onChange;
		this.options = options;
		this.cascade = timeZone;
	}

	@Override
	public final Object invoke(Object o, Object o2, Object o3) {
		Composer composer = (Composer)o2;
		int num = (Integer)o3;
		// n is false only when bit 0x10 is set and bit 0x01 is clear; for example 16 gives false,
		// while 17 or 0 give true.
		boolean n = (num & 0x11) != 16;
		if(composer.shouldExecute(num & 1, n)) {
			ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
			// Insets padding, a vertical scroll with remembered state and fixed outer padding are
			// chained in this order around the column.
			Modifier modifier15 = PaddingModifiers.padding(ScrollModifiers.verticalScroll(InsetsModifiers.padInsets(androidx.compose.foundation.layout.b.d(modifierBase, 1.0F), InsetsModifiers.DEFAULT_INSETS), ScrollModifiers.rememberScrollState(composer)), 16.0F, 0.0F, 16.0F, 24.0F, 2);
			ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, FieldStateFormatter.START, composer, 0);
			int i3 = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap m9 = composer.currentCompositionLocalMap();
			Modifier modifier16 = ComposedModifiers.materialize(composer, modifier15);
			// A new layout node is created while inserting; otherwise the existing node is reused,
			// and the setters below then update it.
			composer.startReusableNode();
			boolean inserting = composer.inserting;
			NodeFactory nodeFactory = LayoutNode.W0;
			if(inserting) {
				composer.createNode(nodeFactory);
			}
			else {
				composer.useNode();
			}
			TaggedFunction setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
			NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
			TaggedFunction setLocalMap = ComposeNodeSetters.SET_LOCAL_MAP;
			NodeUpdater.set(setLocalMap, composer, m9);
			Integer keyHash = i3;
			TaggedFunction setKeyHash = ComposeNodeSetters.SET_KEY_HASH;
			NodeUpdater.set(setKeyHash, composer, keyHash);
			// The key hash must be committed before the modifier is set, matching the order the
			// node setters expect.
			NodeUpdater.commitKeyHash(composer);
			TaggedFunction setModifier = ComposeNodeSetters.SET_MODIFIER;
			NodeUpdater.set(setModifier, composer, modifier16);
			// Header row: title and close button
			Modifier bVar36 = androidx.compose.foundation.layout.b.d(modifierBase, 1.0F);
			VerticalAlignment centerVertically = FieldStateFormatter.CENTER_VERTICALLY;
			// The row centers its children vertically; the header text and the close button share
			// it.
			RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
			int i3_3 = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap m10 = composer.currentCompositionLocalMap();
			Modifier modifier17_3 = ComposedModifiers.materialize(composer, bVar36);
			composer.startReusableNode();
			if(composer.inserting) {
				composer.createNode(nodeFactory);
			}
			else {
				composer.useNode();
			}
			NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
			NodeUpdater.set(setLocalMap, composer, m10);
			ComposeHelpers.updateKeyHash(i3_3, composer, setKeyHash, composer);
			// The weighted modifier returned here is the one given to the title text.
			WeightModifier rl3_2 = RuntimeHelper.applyModifierWithWeight(composer, modifier17_3, setModifier, 1.0F, true);
			CardSheetForm form = this.type;
			CardSheetType sheetType = form.sheetType;
			boolean cancelSelected = form.cancelSelected;
			int titleGroup;
			int titleRes;
			// Each of the nine sheet types picks its own group key and title string; any other
			// ordinal throws.
			switch (sheetType.ordinal()) {
				case 0:
					titleGroup = 1899742276;
					titleRes = 2131755375;
					break;
				case 1:
					titleGroup = 1899745667;
					titleRes = 2131755376;
					break;
				case 2:
					titleGroup = 1899748738;
					titleRes = 2131755384;
					break;
				case 3:
					titleGroup = 1899751803;
					titleRes = 2131755288;
					break;
				case 4:
					titleGroup = 1899754796;
					titleRes = 2131755131;
					break;
				case 5:
					titleGroup = 1899757213;
					titleRes = 2131755351;
					break;
				case 6:
					titleGroup = 1899760164;
					titleRes = 2131755383;
					break;
				case 7:
					titleGroup = 1899763332;
					titleRes = 2131755377;
					break;
				case 8:
					titleGroup = 1899766427;
					titleRes = 2131755347;
					break;
				default:
					throw ClassRegistry.unexpectedState(1899739180, composer, false);
			}
			String string8 = ClassRegistry.groupString(composer, titleGroup, titleRes, composer, false);
			TextStyleConfig textStyleConfig7 = new TextStyleConfig(ColorPalette.TITLE_COLOR, StringUtils.toSp(18), FontWeight.TITLE, null, 0L, 0, 0L, null, 16777208);
			BasicTexts.text(string8, rl3_2, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyleConfig7, composer, 0, 0, 131068);
			// The close button sits in a 42-unit box clipped to a circle with a background color.
			Modifier modifier14 = BackgroundModifiers.background(ClipModifiers.clip(androidx.compose.foundation.layout.b.m(modifierBase, 42.0F), ShapeFactory.CIRCLE), ColorPalette.ICON_BACKGROUND, RectangleShapes.RECTANGLE);
			boolean editable = this.editable;
			// The close button is disabled whenever the form reports the action as blocked for the
			// current editable value.
			boolean closeEnabled = !form.isActionBlocked(editable);
			Transform onChange70 = this.onChange;
			boolean changed = composer.changed(onChange70);
			Object closeCallback = composer.rememberedValue();
			EmptyMarker empty = ComposeUnavailableException.EMPTY;
			// The callback is rebuilt only when onChange changed or nothing is remembered yet, so
			// recompositions reuse the same instance.
			if (changed || closeCallback == empty) {
				closeCallback = new FormCallback(onChange70, (byte) 7);
				composer.updateRememberedValue(closeCallback);
			}
			IconButtons.iconButton((Callback)closeCallback, modifier14, closeEnabled, null, null, IconButtonContent.INSTANCE, composer, 1572864, 56);
			// Closes the header row node.
			composer.end(true);
			Spacers.spacer(12.0F, null, composer, 6);
			composer.startReplaceGroup(1628210610);
			int ordinal = sheetType.ordinal();
			CardDetails cardDetails15 = this.model;
			String string3;
			messageBlock: {
				// Only types 0 and 1 get a message; any other type closes both the inner group and
				// the outer message group here, because the break skips the closing end further
				// down.
				if (ordinal != 0) {
					if (ordinal != 1) {
						composer.startReplaceGroup(-1337720315);
						composer.end(false);
						composer.end(false);
						string3 = null;
						break messageBlock;
					}
					string3 = ClassRegistry.groupString(composer, 1342318390, 2131755382, composer, false);
				}
				else {
					composer.startReplaceGroup(1342304919);
					// The formatted raw text is used when it is not blank and a fallback string is
					// used when it is; the chosen text then fills the format resource.
					if (cardDetails15.requirements.showValue) {
						composer.startReplaceGroup(-1338184261);
						composer.startReplaceGroup(1342311426);
						String formatted = TextFormat.format(cardDetails15.rawText);
						String string10 = StringContains.isBlank(formatted) ? Resources2.string(2131755309, composer) : formatted;
						composer.end(false);
						string3 = Resources2.formatString(2131755380, new Object[]{string10}, composer);
						composer.end(false);
					}
					else {
						string3 = ClassRegistry.groupString(composer, 1342314932, 2131755381, composer, false);
					}
					composer.end(false);
				}
				// The note is appended after ". ", so a message "A" with note "B" becomes "A. B";
				// the CORRECT_RESULT type never gets it.
				if (cardDetails15.requirements.showNote && sheetType != CardSheetType.CORRECT_RESULT) {
					composer.startReplaceGroup(-1337610389);
					string3 = string3 + ". " + Resources2.string(2131755378, composer);
					composer.end(false);
				}
				else {
					composer.startReplaceGroup(1342327926);
					composer.end(false);
				}
				// Closes the outer message group opened before the type check.
				composer.end(false);
			}
			// The banner and its spacer appear only when a message was built.
			if (string3 == null) {
				composer.startReplaceGroup(1011658910);
				composer.end(false);
			}
			else {
				composer.startReplaceGroup(1011658911);
				CorrectiveActionScreens.infoBanner(0, 6, composer, string3, false, false);
				Spacers.spacer(12.0F, null, composer, 6);
				composer.end(false);
			}
			Set fields = this.visibleFields;
			switch (sheetType.ordinal()) {
				case 0: {
					composer.startReplaceGroup(725376125);
					// Type 0 shows the details section alone.
					RecurrenceComposables.detailsSection(cardDetails15, form, fields, editable, onChange70, composer, 72);
					composer.end(false);
					break;
				}
				case 1:
					composer.startReplaceGroup(1011928890);
					RecurrenceComposables.detailsSection(cardDetails15, form, fields, editable, onChange70, composer, 72);
					// Type 1 shows the details section followed by the form section.
					RecurrenceComposables.formSection(form, fields, editable, onChange70, 0, composer, 8, 16);
					composer.end(false);
					break;
				case 2: {
					composer.startReplaceGroup(1012241804);
					// Type 2 passes a label resource to the form section and ends with an 11 sp
					// hint text.
					RecurrenceComposables.formSection(form, fields, editable, onChange70, 2131755333, composer, 8, 0);
					RecurrenceComposables.extraSection(form, fields, editable, onChange70, false, composer, 8, 16);
					String text17 = Resources2.string(2131755332, composer);
					long screenWidth172 = StringUtils.toSp(11);
					long color18 = ColorPalette.HINT_COLOR;
					BasicTexts.text(text17, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
							new TextStyleConfig(color18, screenWidth172, null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
					composer.end(false);
					break;
				}
				case 3: {
					composer.startReplaceGroup(1012997925);
					String text24 = form.text;
					FieldType textField = FieldType.TEXT;
					// The text field is flagged in error when TEXT is among the fields, and the
					// same check adds the error line below it.
					boolean hasTextError = fields.contains(textField);
					// The field receives the negation of editable, as do all controls in the
					// branches below.
					boolean fieldEnabled = !editable;
					boolean changed36 = composer.changed(onChange70);
					Object textCallback = composer.rememberedValue();
					if (changed36 || textCallback == empty) {
						textCallback = new FieldChangeCallback(onChange70, (byte) 8);
						composer.updateRememberedValue(textCallback);
					}
					RecurrenceComposables.textField(2131755322, text24, hasTextError, fieldEnabled, (Transform)textCallback, 2131755321, null, composer, 0, 64);
					if (fields.contains(textField)) {
						composer.startReplaceGroup(1013521918);
						RecurrenceComposables.fieldError(Resources2.string(2131755323, composer), composer, 0);
						composer.end(false);
					}
					else {
						composer.startReplaceGroup(1013641082);
						composer.end(false);
					}
					RecurrenceComposables.extraSection(form, fields, editable, onChange70, false, composer, 8, 16);
					composer.end(false);
					break;
				}
				case 4: {
					composer.startReplaceGroup(725439061);
					// Type 4 shows the status section.
					RecurrenceComposables.statusSection(form, editable, onChange70, composer, 8);
					composer.end(false);
					break;
				}
				case 5: {
					composer.startReplaceGroup(1013906907);
					Instant instant4 = cardDetails15.deadline;
					// The card's own deadline is shown as formatted text only when one is set.
					if (instant4 == null) {
						composer.startReplaceGroup(1013912114);
						composer.end(false);
					}
					else {
						composer.startReplaceGroup(1013912115);
						BasicTexts.text(Resources2.formatString(2131755312, new Object[]{TextFormat.formatDate(instant4, this.cascade)}, composer), null, 0L, 0L, null, null, 0L,
								null, 0L, 0, false, 0, 0, null,
								new TextStyleConfig(ColorPalette.DATE_TEXT_COLOR, StringUtils.toSp(12), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
						Spacers.spacer(12.0F, null, composer, 6);
						composer.end(false);
					}
					String text30 = Resources2.string(2131755324, composer);
					Instant value5 = form.deadline;
					// No error when DEADLINE is not flagged; when it is, a missing form deadline
					// gives EmptyRequiredField, and any set value gives DateIsEarlierThanCurrent.
					DateError dateError31 = !fields.contains(FieldType.DEADLINE) ? null
							: form.deadline == null ? DateError.EmptyRequiredField : DateError.DateIsEarlierThanCurrent;
					boolean fieldEnabled = !editable;
					boolean changed33 = composer.changed(onChange70);
					Object dateCallback = composer.rememberedValue();
					if (changed33 || dateCallback == empty) {
						dateCallback = new FieldChangeCallback(onChange70, (byte) 9);
						composer.updateRememberedValue(dateCallback);
					}
					DatePickerContent.datePicker(null, text30, null, value5, null, false, dateError31, false, false, fieldEnabled, null, (Transform)dateCallback, composer, 817889280, 0, 11371);
					Spacers.spacer(16.0F, null, composer, 6);
					RecurrenceComposables.formSection(form, fields, editable, onChange70, 0, composer, 8, 16);
					composer.end(false);
					break;
				}
				case 6:
				case 7: {
					composer.startReplaceGroup(1015435951);
					RecurrenceComposables.sectionTitle(Resources2.string(2131755327, composer), composer, 0);
					String string23 = Resources2.string(2131755344, composer);
					Iterable list = this.options;
					// The list capacity is taken from the option count, or 10 when it is not
					// known.
					ArrayList list17 = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
					for (ListOptionData option : (Iterable<ListOptionData>) list) {
						// Each option is copied with its selected flag set to whether the form's
						// positionIds contain that option's id.
						list17.add(ListOptionData.copy(option, null, form.positionIds.contains(option.id), 7));
					}
					boolean hasPositionsError = fields.contains(FieldType.POSITIONS);
					boolean fieldEnabled = !editable;
					Integer placeholderRes = 2131755216;
					boolean changed16_2 = composer.changed(onChange70);
					Object positionsCallback = composer.rememberedValue();
					if (changed16_2 || positionsCallback == empty) {
						positionsCallback = new FieldChangeCallback(onChange70, (byte) 10);
						composer.updateRememberedValue(positionsCallback);
					}
					OptionLists.optionList(null, null, null, string23, null, placeholderRes, false, list17, false, false, fieldEnabled, hasPositionsError, (Transform)positionsCallback,
							composer, 48, 48, 853);
					Spacers.spacer(16.0F, null, composer, 6);
					RecurrenceComposables.formSection(form, fields, editable, onChange70, 0, composer, 8, 16);
					composer.end(false);
					break;
				}
				case 8: {
					composer.startReplaceGroup(1016537784);
					// The keep or cancel choice appears only when the card has active items; with
					// zero or fewer it is skipped and only the form section follows.
					if (cardDetails15.activeCount > 0) {
						composer.startReplaceGroup(1016586082);
						String warning = Resources2.string(2131755379, composer);
						ListOptionData[] choices = new ListOptionData[2];
						CorrectiveActionScreens.infoBanner(48, 4, composer, warning, true, false);
						Spacers.spacer(12.0F, null, composer, 6);
						RecurrenceComposables.sectionTitle(Resources2.string(2131755299, composer), composer, 0);
						String choiceTitle = Resources2.string(2131755299, composer);
						// The two choices are mutually exclusive, both derived from
						// cancelSelected.
						choices[0] = new ListOptionData(4, "keep", Resources2.string(2131755298, composer), !cancelSelected);
						choices[1] = new ListOptionData(4, "cancel", Resources2.string(2131755297, composer), cancelSelected);
						List dynamicParameters = CollectionSizes.listOf(choices);
						boolean fieldEnabled = !editable;
						boolean changed16 = composer.changed(onChange70);
						Object choiceCallback = composer.rememberedValue();
						if (changed16 || choiceCallback == empty) {
							choiceCallback = new FieldChangeCallback(onChange70, (byte) 11);
							composer.updateRememberedValue(choiceCallback);
						}
						OptionLists.optionList(null, null, null, choiceTitle, null, null, false, dynamicParameters, false, false, fieldEnabled, false, (Transform)choiceCallback, composer,
								807075888, 432, 277);
						Spacers.spacer(16.0F, null, composer, 6);
						composer.end(false);
					}
					else {
						composer.startReplaceGroup(1018485018);
						composer.end(false);
					}
					RecurrenceComposables.formSection(form, fields, editable, onChange70, 0, composer, 8, 16);
					composer.end(false);
					break;
				}
				default:
					throw ClassRegistry.unexpectedState(725380966, composer, false);
			}
			int i8 = sheetType.ordinal();
			boolean showButton;
			// Type 0 shows the button only when COMPLETE is an allowed action, type 4 only after a
			// failed submit while editable is false, and every other type always shows it.
			if (i8 != 0) {
				showButton = i8 != 4 || form.isSubmitFailed && !editable;
			}
			else {
				showButton = cardDetails15.allowedActions.contains(CardAction.COMPLETE);
			}
			CardSheetType complete = CardSheetType.COMPLETE;
			// A COMPLETE sheet with at least one blocking item keeps its button shown but
			// disabled.
			boolean z = sheetType == complete && cardDetails15.blockingCount > 0;
			boolean saveResult;
			// Autosave status appears only on a COMPLETE sheet whose card allows SAVE_RESULT.
			if (sheetType == complete) {
				saveResult = cardDetails15.allowedActions.contains(CardAction.SAVE_RESULT);
			}
			else {
				saveResult = false;
			}
			if (saveResult) {
				composer.startReplaceGroup(1019434610);
				Spacers.spacer(16.0F, null, composer, 6);
				RecurrenceComposables.autosaveStatus(form.autosaveState, composer, 0);
				composer.end(false);
			}
			else {
				composer.startReplaceGroup(1019534554);
				composer.end(false);
			}
			if (showButton) {
				composer.startReplaceGroup(1019604986);
				// The gap above the button is 8 after the autosave status and 20 otherwise.
				Spacers.spacer(saveResult ? 8.0F : 20.0F, null, composer, 0);
				Modifier modifier4 = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.d(modifierBase, 1.0F), 46.0F, 0.0F, 2);
				RoundedShape buttonShape = ShapeFactory.rounded(12.0F);
				ButtonColors buttonColor;
				// CANCEL uses dedicated cancel colors; every other type takes primary colors from
				// the local color scheme.
				if (sheetType == CardSheetType.CANCEL) {
					composer.startReplaceGroup(1020117509);
					buttonColor = ButtonColorDefaults.colors(ColorPalette.CANCEL_CONTAINER, ColorPalette.CANCEL_CONTENT, 0L, 0L, composer, 12);
					composer.end(false);
				}
				else {
					composer.startReplaceGroup(1020269037);
					buttonColor = ButtonColorDefaults.primaryColors((ColorScheme)composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME));
					composer.end(false);
				}
				ContentPadding padding = new ContentPadding(15.0F, 13.0F, 15.0F, 13.0F);
				// For example, editable false with no blocking gives an enabled button, and
				// editable true always disables it.
				boolean buttonEnabled = !editable && !z;
				boolean changed18 = composer.changed(onChange70);
				Object buttonCallback = composer.rememberedValue();
				if (changed18 || buttonCallback == empty) {
					// Tag 8 sets the submit callback apart from the close callback's tag 7, though
					// both wrap the same onChange.
					buttonCallback = new FormCallback(onChange70, (byte) 8);
					composer.updateRememberedValue(buttonCallback);
				}
				// The label lambda is remembered under a fixed key and built from the form and
				// card details.
				ProgressIndicatorHelpers.button((Callback)buttonCallback, modifier4, buttonEnabled, buttonShape, buttonColor, null, null, padding, ComposableLambdas.remember(1650925386, new ButtonLabelContent(form, cardDetails15, (byte) 5), composer), composer,
						817889328, 352);
				composer.end(false);
			}
			else {
				composer.startReplaceGroup(1020896570);
				composer.end(false);
			}
			// Closes the column node opened at the top.
			composer.end(true);
		}
		else {
			// Nothing is emitted when the composer reports no execution is needed; the previous
			// output is kept.
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
