/*
 * Composes a label and an item count inside a column: an optional 16 spacer, then the string
 * resource whose id is startPos, shown with the size of amount's item list.
 */
package unnamed;

public final class ItemCountLabel implements ComposeInvokable {
    public final int showSpacer;
    public final int startPos;
    public final ItemList amount;

    public ItemCountLabel(int i, int i2, ItemList itemList) {
        this.showSpacer = i;
        this.startPos = i2;
        this.amount = itemList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnContentScope columnScope = (ColumnContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            // Only a showSpacer of 0 adds the spacer. Any other value opens an empty replace group
            // with its own key, so the slot table stays aligned.
            if (this.showSpacer == 0) {
                composer.startReplaceGroup(110078564);
                Spacers.spacer(16.0f, null, composer, 6);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(110145834);
                composer.endReplaceGroup(false);
            }
            String label = Resources2.stringResource(this.startPos, composer);
            // The count is read each time the lambda runs, so an empty list shows 0.
            ItemCountText.show(this.amount.items.size(), 0, composer, label);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
