/*
 * Composable content for a timer completion bottom sheet. Depending on the completion flag, it
 * resolves two strings from resources. It then emits a container tagged for tests, whose inner
 * content receives those strings together with the flags, the subtitle and three callbacks. The
 * work is skipped when the change flags allow it.
 */
package unnamed;

import androidx.compose.ui.platform.TestTagKt;

public final class TimerCompletionBottomSheet implements ComposeInvokable {
    public final boolean isCompleted;
    public final boolean showCloseButton;
    public final boolean isDismissible;
    public final String subtitle;
    public final Callback onConfirm;
    public final Callback onDismiss;
    public final Callback onCancel;

    public TimerCompletionBottomSheet(boolean isCompleted, boolean showCloseButton, boolean isDismissible, String subtitle, Callback onConfirm, Callback onDismiss, Callback onCancel) {
        this.isCompleted = isCompleted;
        this.showCloseButton = showCloseButton;
        this.isDismissible = isDismissible;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        String string;
        ModifierScope bottomSheetScope = (ModifierScope) scope;
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // Forces a null check on the scope, which is otherwise unused.
        bottomSheetScope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            if (this.isCompleted) {
                composer.startGroup(-1112971614);
                String text = Resources2.getString(2131755874, composer);
                // Drops the last two characters of the resource text.
                int length = text.length() - 2;
                // Lengths below two clamp to zero. For example, a one-character text gives -1,
                // clamped to 0, and take returns nothing.
                string = StringContains.take(length < 0 ? 0 : length, text);
                composer.endGroup(false);
            } else {
                // Each branch reads its string inside its own group, so switching the flag does
                // not reuse the other branch's slots.
                string = Registry.groupedString(composer, -1112891417, 2131755857, composer, false);
            }
            String str = string;
            // The group key changes with the flag for the same reason.
            String title = Registry.groupedString(composer, this.isCompleted ? -1112781150 : -1112700581, this.isCompleted ? 2131755875 : 2131755858, composer, false);
            ComposeNodes.Container(TestTagKt.testTag(androidx.compose.foundation.layout.b.d(ModifierCompanion.EMPTY, 1.0f), "TimerCompletionBottomSheetTestTags.Root"), null, ComposableLambdas.create(-1770897537, new TimerSheetContent(this.showCloseButton, str, this.isDismissible, title, this.isCompleted, this.subtitle, this.onConfirm, this.onDismiss, this.onCancel), composer), composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
