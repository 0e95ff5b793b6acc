/*
 * Each invoke switches on the variant and emits UI through the Composer passed as p2, with p3 as
 * its changed flags; p1 is not used. Variants 0 and 1 build a padded TextField bound to the String
 * in valueState, with a remembered SearchFieldCallback that pushes edits back. The default branch
 * reads a Boolean from valueState and shows one of two string resources in the current content
 * color. Every branch skips its body when the Composer reports nothing to do, and every branch
 * returns Unit.
 */
package unnamed;

/**
 * Content of the list-field variant dialogs: a search field (variants 0 and 1)
 * or a text whose resource depends on a boolean state (other variants).
 */
public final class SearchFieldContent implements ComposeInvokable {

    /**
     * Selects the branch in invoke: 0 and 1 give the two search fields, and every other value,
     * including 2, gives the text.
     */
    public final byte variant;
    /**
     * Holds a String for variants 0 and 1 and a Boolean for the others; only variant 0 tolerates a
     * null holder.
     */
    public final ValueHolder valueState;

    public SearchFieldContent(ValueHolder valueState, byte variant) {
        this.variant = variant;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte variant = this.variant;
        EmptyMarker empty = ComposerSentinels.EMPTY;
        Modifier baseModifier = ModifierCompanion.INSTANCE;
        // String resource shown by the default branch when the Boolean state is false.
        int falseLabelRes = 2131755120;
        Unit unit = Unit.INSTANCE;
        ValueHolder valueState = this.valueState;

        switch (variant) {
            case 0: {
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                // The body runs unless changed masked with 0x11 equals exactly 16. For example,
                // changed 16 skips, while 17 or 0 runs.
                if (c.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier modifier = androidx.compose.ui.platform.a.a(
                            Paddings.padding(androidx.compose.foundation.layout.b.d(baseModifier, 1.0F), 16.0F, 0.0F, 2),
                            "OptionListFieldVariantsDialogTestTags.SearchField");

                    String value = valueState != null ? (String) valueState.getValue() : null;
                    // A null holder and a null value both become an empty string, so TextField
                    // always gets a non-null value.
                    if (value == null) value = "";

                    // Colors and style are rebuilt on every run; only the callback below is
                    // remembered.
                    FieldColors colors = EmptyMarker.buttonColors(0L, 0L, 0L, ColorPalette.ACCENT, c, 2147479551);

                    TextStyleConfig style = new TextStyleConfig(
                            ColorPalette.TEXT,
                            LanguageDropdownComposables.packInt(16),
                            null, null,
                            0L, 0, 0L, null, 16777212
                    );

                    TextFieldOptions textFieldOptions = new TextFieldOptions(1, 0, 123);

                    // The cached callback is reused across recompositions. It is replaced only
                    // when valueState changed or the slot still holds the EMPTY sentinel, so the
                    // callback always writes to the current holder.
                    boolean stateChanged = c.changed(valueState);
                    Object lambda = c.rememberedValue();
                    if (stateChanged || lambda == empty) {
                        lambda = new SearchFieldCallback(valueState, (byte) 0);
                        c.updateRemembered(lambda);
                    }

                    // Gets the option-list label and placeholder slots; everything else matches
                    // the variant 1 call.
                    TextFieldComposables.TextField(
                            value,
                            (Transform) lambda,
                            modifier,
                            false,
                            false,
                            style,
                            SearchFieldSlots.OPTION_LIST_LABEL,
                            SearchFieldSlots.OPTION_LIST_PLACEHOLDER,
                            null, null, null,
                            false,
                            null,
                            textFieldOptions,
                            null,
                            true,
                            0, 0,
                            null, null,
                            colors,
                            c, 113246592, 12779520, 4030040
                    );

                    // Only variant 0 adds this Spacer after the field.
                    SpacerComposables.Spacer(c, androidx.compose.foundation.layout.b.e(baseModifier, 20.0F));
                } else {
                    // Nothing is emitted; the Composer jumps to the end of this group and keeps
                    // what it emitted before.
                    c.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                if (c.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier modifier = androidx.compose.ui.platform.a.a(
                            Paddings.padding(androidx.compose.foundation.layout.b.d(baseModifier, 1.0F), 16.0F, 0.0F, 2),
                            "LogbookListFieldVariantsDialogTestTags.SearchField");

                    // There is no null check here, so this variant needs a non-null valueState.
                    String value = (String) valueState.getValue();

                    FieldColors colors = EmptyMarker.buttonColors(0L, 0L, 0L, ColorPalette.ACCENT, c, 2147479551);

                    TextStyleConfig style = new TextStyleConfig(
                            ColorPalette.TEXT,
                            LanguageDropdownComposables.packInt(16),
                            null, null,
                            0L, 0, 0L, null, 16777212
                    );

                    TextFieldOptions textFieldOptions = new TextFieldOptions(1, 0, 123);

                    boolean stateChanged = c.changed(valueState);
                    Object lambda = c.rememberedValue();
                    if (stateChanged || lambda == empty) {
                        // Built with variant 1 so the callback matches this branch; it is
                        // remembered under the same rule as in variant 0.
                        lambda = new SearchFieldCallback(valueState, (byte) 1);
                        c.updateRemembered(lambda);
                    }

                    // Gets the logbook label and placeholder slots, and no Spacer follows, unlike
                    // variant 0.
                    TextFieldComposables.TextField(
                            value,
                            (Transform) lambda,
                            modifier,
                            false,
                            false,
                            style,
                            SearchFieldSlots.LOGBOOK_LIST_LABEL,
                            SearchFieldSlots.LOGBOOK_LIST_PLACEHOLDER,
                            null, null, null,
                            false,
                            null,
                            textFieldOptions,
                            null,
                            true,
                            0, 0,
                            null, null,
                            colors,
                            c, 113246592, 12779520, 4030040
                    );
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            // Variant 2 and any unknown variant share this branch.
            case 2:
            default: {
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                if (c.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The text color comes from the LocalContentColor composition local, so the
                    // label follows the surrounding content color.
                    ContentColorHolder contentColor = (ContentColorHolder)
                            c.consume(ContentColorLocals.LocalContentColor);

                    // Unlike the search-field style, this style carries a TimedAnimation of 500.
                    TextStyleConfig style = new TextStyleConfig(
                            contentColor.color,
                            LanguageDropdownComposables.packInt(16),
                            new TimedAnimation(500),
                            null,
                            0L, 0, 0L, null,
                            16777208
                    );

                    // true selects resource 2131755115 and false selects falseLabelRes. Unboxing
                    // means valueState must hold a non-null Boolean in this branch.
                    int resId = ((Boolean) valueState.getValue()).booleanValue() ? 2131755115 : falseLabelRes;
                    String text = StringResources.stringResource(resId, c);

                    TextLabel.Text(
                            text,
                            null,
                            0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0,
                            0, null, style,
                            c, 0, 0,
                            131070
                    );
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
