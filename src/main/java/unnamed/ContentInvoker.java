/*
 * Captures a composer padding, a content block, several transforms and callbacks, and changed
 * flags, so that a later two-argument call can run ComposeHelper.render again with exactly those
 * values. invoke takes the Composer from its first argument. It only unboxes the integer second
 * argument and does not use its value.
 */
package unnamed;

public final class ContentInvoker implements TwoArgContent {
    public final ContentPadding composer;
    public final ContentBlock content;
    public final Transform updater;
    public final Transform saver;
    public final Transform slot1;
    public final Transform slot2;
    public final Callback slot3;
    public final Callback slot4;
    public final Transform slot5;
    public final int changedFlags;

    public ContentInvoker(
        ContentPadding composer,
        ContentBlock content,
        Transform updater,
        Transform saver,
        Transform slot1,
        Transform slot2,
        Callback slot3,
        Callback slot4,
        Transform slot5,
        int changedFlags
    ) {
        this.composer = composer;
        this.content = content;
        this.updater = updater;
        this.saver = saver;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        Composer inRange = (Composer)var1;
        ((Integer)var2).intValue();
        // Sets the lowest bit on the stored flags before WireType adjusts them, so the render
        // receives the saved flags plus that bit; for example, stored flags of 6 become 7 before
        // the update.
        final int updateChangedFlags = WireType.updateChangedFlags(this.changedFlags | 0x1);
        ComposeHelper.render(
            this.composer,
            this.content,
            this.updater,
            this.saver,
            this.slot1,
            this.slot2,
            this.slot3,
            this.slot4,
            this.slot5,
            inRange,
            updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
