/*
 * Composable body that sets up a text field. It builds a modifier chain from the stored modifier,
 * optional icon semantics and a selected-state description, then picks a cursor color from
 * ButtonColors by selection. It remembers a decoration lambda over the stored fields and hands
 * everything to TextFields.basicTextField. The constructor only captures arguments; all the work
 * happens in invoke, which the composer calls with itself and a changed-flags int.
 */
package unnamed;

import androidx.compose.foundation.layout.b;

public final class LabeledButton implements TwoArgContent {
   
 public final ComposableFunction icon;
   
 public final KeyboardHandlers contentPadding;
   
 public final InteractionHandle contentStyle;
   
 public final ComposableFunction leadingIcon;
   
 public final boolean singleLine;
   
 public final boolean selected;
   
 public final ComposableFunction trailingIcon;
   
 public final TextFieldValue shape;
   
 public final TextStyleConfig elevation;
   
 public final KeyboardSettings border;
   
 public final ButtonColors colors;
   
 public final RequestConverter interactionSource;
   
 public final Transform onClick;
   
 public final int maxLines;
   
 public final boolean expanded;
   
 public final Modifier2 modifier;
   
 public final InteractionSource ripple;   public final boolean enabled;

    public LabeledButton(Modifier2 modifier, ComposableFunction icon, boolean selected, ButtonColors colors, TextFieldValue shape, Transform onClick, boolean enabled, TextStyleConfig elevation, KeyboardSettings border, KeyboardHandlers contentPadding, boolean expanded, int maxLines, int singleLine, RequestConverter interactionSource, InteractionHandle contentStyle, ComposableFunction leadingIcon, ComposableFunction trailingIcon, InteractionSource ripple) {
        this.modifier           = modifier;
        this.icon               = icon;
        this.selected           = selected;
        this.colors             = colors;
        this.shape              = shape;
        this.onClick            = onClick;
        this.enabled            = enabled;
        this.elevation          = elevation;
        this.border             = border;
        this.contentPadding     = contentPadding;
        this.expanded           = expanded;
        this.maxLines           = maxLines;
        // The int argument becomes a boolean here, with any non-zero value such as 2 meaning true.
        // It is turned back into 1 or 0 when passed to basicTextField.
        this.singleLine         = singleLine != 0;
        this.interactionSource  = interactionSource;
        this.contentStyle       = contentStyle;
        this.leadingIcon        = leadingIcon;
        this.trailingIcon       = trailingIcon;
        this.ripple             = ripple;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // shouldExecute gets bit 0 of the flags and whether the low two bits differ from 2. When
        // it declines, skipToGroupEnd keeps the composer's slot table aligned with the previous
        // composition.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ComposableFunction icon = this.icon;
            Modifier2 iconModifier = ModifierCompanion.INSTANCE;
            // Both branches open and close a group under distinct keys, so the slot layout stays
            // consistent whether or not an icon is present.
            if (icon != null) {
                composer.startGroup(-1901539802);
                Object object = composer.rememberedValue();
                // The SemanticsAction is created only while this slot still holds the empty
                // sentinel, and is reused on later recompositions.
                if (object == ComposerSentinels.EMPTY) {
                    object = new SemanticsAction((byte) 16);
                    composer.updateRememberedValue(object);
                }
                iconModifier = PaddingModifiers.paddingWithMask(SemanticsModifiers.semantics(iconModifier, true, (Transform) object), 0.0f, TopInsets.height(composer), 0.0f, 0.0f, 13);
                composer.end(false);
            } else {
                composer.startGroup(-1901156115);
                composer.end(false);
            }
            Modifier2 combined = this.modifier.then(iconModifier);
            int labelRes = 2131755503;
            String description = StringResources.getString(labelRes, composer);
            // When selected, a semantics action labelled with the resource string is layered on
            // top of the combined modifier.
            Modifier2 modifier2 = this.selected ? SemanticsModifiers.semantics(combined, false, new LabeledAction(description, (byte) 27)) : combined;
            Modifier2 sized = b.a(modifier2, 280.0f, 56.0f);
            ButtonColors buttonColors2 = this.colors;
            // The cursor color follows selection: selectedColor when selected, otherwise
            // defaultColor.
            long cursorColor = this.selected ? buttonColors2.selectedColor : buttonColors2.defaultColor;
            SolidBrush cursorBrush = new SolidBrush(cursorColor);
            // The decoration lambda is remembered under a fixed key and captures the fields it
            // needs from this composition.
            ComposableFunction decoration = ComposableLambda.remember(674541106, new DecorationContent(this.shape, this.enabled, this.expanded, this.interactionSource, this.contentStyle, this.selected, this.icon, this.leadingIcon, this.trailingIcon, this.colors, this.ripple), composer);
            TextFields.basicTextField(this.shape, this.onClick, sized, this.enabled, false, this.elevation, this.border, this.contentPadding, this.expanded, this.maxLines, this.singleLine ? 1 : 0, this.interactionSource, null, this.contentStyle, cursorBrush, decoration, composer, 0, 196608, 4096);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
