/*
 * Renders small text composables for one fixed string, with kind choosing the layout: dialog
 * titles, row labels in several sizes and colours, a badge, a label helper and a popup. Each case
 * casts the three arguments to its scope, its composer and its change flags, checks that the scope
 * is not null, and draws only when the composer asks; otherwise it skips the group. Unit is
 * returned in every case.
 */
package unnamed;

public final class ComposeLambdaRenderer implements ComposeInvokable {
    /**
     * kind selects the switch case in invoke. Values 0 to 8 have their own cases, and any other
     * value reaches the popup branch.
     */
    public final byte kind;
    /**
     * text is the only content; each case renders it, either directly or through a nested lambda.
     */
    public final String text;

    public ComposeLambdaRenderer(String str, byte b) {
        this.kind = b;
        this.text = str;
    }

    // Each kind renders a different text composable for the stored text.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // i is the unchanged value 2, used for the popup scope's slot in the default case.
        int i = 2;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        String str = this.text;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (this.kind) {
            case 0: {
                ColumnContentScope columnScope = (ColumnContentScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                columnScope.getClass();
                // (intValue & 17) != 16 is false only when the scope slot reads unchanged and bit
                // 0 is clear. For example, 16 skips, while 0 or 17 runs.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16 ? true : z)) {
                    // The title is padded by 16 and given a test tag, then drawn at 24sp with
                    // weight 400 in the title colour.
                    Modifier2 titleModifier = androidx.compose.ui.platform.a.a(PaddingModifiers.padding(modifier, 16.0f), "OptionListFieldVariantsDialogTestTags.TitleText");
                    TextStyleConfig style = new TextStyleConfig(ColorPalette.TITLE, LanguageDropdownComposables.sp(24), new FontWeight2(400), null, 0L, 0, 0L, null, 16777208);
                    TextLabel.text(this.text, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131068);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                RowContentScope rowScope = (RowContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                rowScope.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16 ? true : z)) {
                    // A primary-colour label at 17sp with no modifier.
                    TextStyleConfig style = new TextStyleConfig(ColorPalette.PRIMARY, LanguageDropdownComposables.sp(17), null, null, 0L, 0, 0L, null, 16777212);
                    TextLabel.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                ColumnContentScope columnScope2 = (ColumnContentScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16 ? true : z)) {
                    // Same layout as case 0, with a different test tag.
                    Modifier2 titleModifier = androidx.compose.ui.platform.a.a(PaddingModifiers.padding(modifier, 16.0f), "LogbookListFieldVariantsDialogTestTags.TitleText");
                    TextStyleConfig style = new TextStyleConfig(ColorPalette.TITLE, LanguageDropdownComposables.sp(24), new FontWeight2(400), null, 0L, 0, 0L, null, 16777208);
                    TextLabel.text(this.text, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer3, 48, 0, 131068);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                ContentDensity contentDensity = (ContentDensity) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                contentDensity.getClass();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16 ? true : z)) {
                    // The badge's content is a nested renderer of kind 4 for the same text, so the
                    // badge label gets kind 4's padding and 12sp semi-bold style.
                    Badges.badge(ShapeFactory.rounded(2, 0.0f), ColorPalette.SECONDARY, ColorPalette.BODY, ComposableLambdas.rememberLambda(1004951847, new ComposeLambdaRenderer(str, (byte) 4), composer4), composer4, 3078);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                RowContentScope rowScope2 = (RowContentScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                rowScope2.getClass();
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16 ? true : z)) {
                    // The label is padded by 2 on both axes and drawn at 12sp semi-bold.
                    Modifier2 paddedModifier = PaddingModifiers.paddingSymmetric(modifier, 2.0f, 2.0f);
                    TextStyleConfig style = new TextStyleConfig(0L, LanguageDropdownComposables.sp(12), FontWeight2.SEMI_BOLD, null, 0L, 0, 0L, null, 16777209);
                    TextLabel.text(this.text, paddedModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer5, 48, 12582912, 131068);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            }
            case 5: {
                RowContentScope rowScope3 = (RowContentScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                rowScope3.getClass();
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16 ? true : z)) {
                    // Cases 5 and 6 render the same way: 16sp in the body colour with no modifier.
                    TextStyleConfig style = new TextStyleConfig(ColorPalette.BODY, LanguageDropdownComposables.sp(16), null, null, 0L, 0, 0L, null, 16777212);
                    TextLabel.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer6, 0, 0, 131070);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            }
            case 6: {
                RowContentScope rowScope4 = (RowContentScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                rowScope4.getClass();
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16 ? true : z)) {
                    TextStyleConfig style = new TextStyleConfig(ColorPalette.BODY, LanguageDropdownComposables.sp(16), null, null, 0L, 0, 0L, null, 16777212);
                    TextLabel.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer7, 0, 0, 131070);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            }
            case 7: {
                RowContentScope rowScope5 = (RowContentScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                rowScope5.getClass();
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16 ? true : z)) {
                    long size = LanguageDropdownComposables.sp(14);
                    FontWeight2 weight = FontWeight2.SEMI_BOLD;
                    // The colour is read from the LOCAL content colour at composition time, so the
                    // label follows the enclosing component's colour.
                    long color = ((ColorValue) composer8.consume(ContentColors.LOCAL)).value;
                    TextStyleConfig style = new TextStyleConfig(color, size, weight, null, 0L, 0, 0L, null, 16777208);
                    TextLabel.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer8, 0, 0, 131070);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            }
            case 8: {
                RowContentScope rowScope6 = (RowContentScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                rowScope6.getClass();
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // Delegates to ComposeUiHelpers.label with the flag false.
                    ComposeUiHelpers.label(str, false, composer9, 48);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            }
            default: {
                PopupScope popupScope = (PopupScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                popupScope.getClass();
                // When the caller left the scope slot at zero, it is filled here with 4 if the
                // scope changed and otherwise with i (2). Bit 8 chooses between changed and
                // changedInstance.
                if ((intValue10 & 6) == 0) {
                    intValue10 |= ((intValue10 & 8) == 0 ? composer10.changed(popupScope) : composer10.changedInstance(popupScope)) ? 4 : i;
                }
                // Mask 19 covers bit 0 and the scope slot, so 18 is the only masked value that
                // skips.
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 19) != 18 ? true : z)) {
                    RoundedShape shape = RoundedShapes.corner(4.0f);
                    long caretSize = DpSizes.pack(8.0f, 5.0f);
                    CaretProperties caret = new CaretProperties(caretSize);
                    long j = ColorPalette.BODY;
                    // The popup has a rounded corner of 4 and an 8 by 5 caret, and its content is
                    // a text lambda for the same string. intValue10 & 14 forwards the scope's
                    // change slot.
                    Popups.popup(popupScope, null, caret, 0.0f, shape, ColorPalette.TITLE, j, 4.0f, ComposableLambdas.rememberLambda(-1740635323, new TextLambda(str, (byte) 21), composer10), composer10, intValue10 & 14 | 0x36000000, 69);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            }
        }
        return unit;
    }
}
