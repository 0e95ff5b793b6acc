/*
 * Content block for an option list dialog. When the composer invokes it, it draws a rounded
 * surface and nests OptionListContent inside it. The title, open flag, selection and value states,
 * options, allowCustom flag and both callbacks are passed through unchanged. The constructor only
 * stores these values, and invoke reads them on every composition that is not skipped.
 */
package unnamed;

import java.util.List;

public final class OptionListFieldVariantsDialogContent implements SuspendFunction2 {
    public final float dialogPadding;
    public final String title;
    public final boolean isOpen;
    public final MutableState2 selectedState;
    public final List options;
    public final boolean allowCustom;
    public final MutableState2 valueState;
    public final Callback onSelect;
    public final Callback onDismiss;

    public OptionListFieldVariantsDialogContent(float dialogPadding, String title, boolean isOpen, MutableState2 selectedState, List options, boolean allowCustom, MutableState2 valueState, Callback onSelect, Callback onDismiss) {
        this.dialogPadding = dialogPadding;
        this.title = title;
        this.isOpen = isOpen;
        this.selectedState = selectedState;
        this.options = options;
        this.allowCustom = allowCustom;
        this.valueState = valueState;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = (Integer) obj2;
        // The low two bits of changed decide the work: the body runs unless (changed & 3) == 2,
        // the unchanged pattern, in which case the composer skips to the end of its group.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            CornerShape shape = Shapes.roundedCorner(14.0F);
            // The surface gets a 14-radius rounded shape and dialog colours derived from
            // ColorPalette.surfaceColor. Its modifier carries the root test tag, 0.9 and
            // dialogPadding. Its content is a ComposableLambdas block wrapping OptionListContent.
            SurfaceComposables.surface(androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.d(androidx.compose.ui.platform.a.a(ModifierCompanion.INSTANCE,
                    "OptionListFieldVariantsDialogTestTags.Root"), 0.9F), 0.0F, dialogPadding, 1), shape, DialogColors.colors(ColorPalette.surfaceColor, composer, 24576),
                    null, ComposableLambdas.composableLambda(272568336, new OptionListContent(title, isOpen, selectedState, options, allowCustom, valueState, onSelect, onDismiss), composer), composer, 196608, 24);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
