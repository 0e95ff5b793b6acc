/*
 * Three-argument content that renders Resources2.getString(state) as label-weight text; the id
 * byte chooses between two style variants.
 */
package unnamed;

public final class ProgressLabelLambda implements ComposeInvokable {

    public final byte id;
    public final int state;

    public ProgressLabelLambda(int i, byte id) {
        this.id = id;
        this.state = i;
    }

    /**
     * The second argument must be a Composer and the third an Integer flag word; obj.getClass()
     * throws NullPointerException for a null first argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b1 = id;
        UnitResult a = UnitResult.INSTANCE;
        boolean z = false;
        int i = state;
        switch (b1) {
            case 0: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                obj.getClass();
                // 0x11 selects bits 0 and 4, so the second argument is false only when bit 4 is
                // set and bit 0 clear: flags 16 give false, while 17 or 0 give true.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                    // Variant 0 passes no modifier and text size packInt(17), with flag words 0
                    // and 131070.
                    BitmapCache.text(Resources2.getString(i, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            new TextStyleSpec(0L, LanguageDropdownComposables.packInt(17), FontWeights.LABEL_WEIGHT, null, 0L, 0, 0L, null, 16777209), composer, 0, 12582912,
                            131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return a;
            }
            default: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                obj.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                    // Every other id adds padding with arguments 0, 4, 1, uses packInt(16), and
                    // passes 48 and 131068 as the matching flag words.
                    FieldSchema modifier = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 0.0F, 4.0F, 1);
                    BitmapCache.text(Resources2.getString(i, composer), modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            new TextStyleSpec(0L, LanguageDropdownComposables.packInt(16), FontWeights.LABEL_WEIGHT, null, 0L, 0, 0L, null, 16777209), composer, 48, 12582912,
                            131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return a;
            }
        }
    }
}
