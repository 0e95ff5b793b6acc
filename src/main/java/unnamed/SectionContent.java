/*
 * Composable adapter that works out change bits for its arguments, then either renders a
 * SectionRow with the companion modifier or skips the group.
 */
package unnamed;

public final class SectionContent implements SevenArgContent {
    @Override
    public final Object invoke(String label, Boolean enabled, LeadingIcon leading, Object contentArg, Object onClickArg, UiComposer composer, Integer changed) {
        boolean enabledValue = enabled;
        ComposeInvokable contentFn = (ComposeInvokable) contentArg;
        Callback clickFn = (Callback) onClickArg;
        int flags = changed;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Each argument gets a changed/unchanged bit pair unless the caller already supplied it
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifierCompanion) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            // Argument slots sit three bits apart. The bit pairs are 16/32 for label, 128/256 for
            // enabled, 1024/2048 for leading, 8192/16384 for content and 65536/131072 for click;
            // the lower value of each pair means unchanged.
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(enabledValue) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(leading) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(contentFn) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            dirty |= composer.changedInstance(clickFn) ? 131072 : 65536;
        }
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Remaps the slots to render's parameter order: dirty>>3 & 0x3fe moves label, enabled
            // and leading down one slot, dirty<<9 & 0x1c00 moves the modifier from bits 1-3 to
            // bits 10-12, and the content and click bits stay where they are.
            SectionRow.render(label, enabledValue, leading, modifierCompanion, contentFn, clickFn, composer, dirty & 0x70000 | (dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
