/*
 * Renders one list row for the item at a given index. It picks the entry and builds a card with
 * remembered header and footer callbacks. It then adds spacing below, or an add button for a
 * trailing logbook entry of an incomplete list. Inputs arrive as a scope, an index, a composer and
 * a bitmask of change flags, and the body is skipped when the composer reports that nothing
 * relevant changed.
 */
package unnamed;

import java.util.List;

public final class ItemsComposable implements CameraRepository {

	public final List items;
	public final Transform header;
	public final Transform footer;
	public final List itemList;
	public final ListState style;
	public final boolean enabled;
	public final Callback separator;
	public final String label;
	public final int count;
	public final Transform trailing;
	public final Transform leading;

	public ItemsComposable(List items, Transform header, Transform footer, List itemList, ListState style, boolean enabled, Callback separator, String label, int count, Transform trailing, Transform leading) {
		this.items = items;
		this.header = header;
		this.footer = footer;
		this.itemList = itemList;
		this.style = style;
		this.enabled = enabled;
		this.separator = separator;
		this.label = label;
		this.count = count;
		this.trailing = trailing;
		this.leading = leading;
	}

	@Override
	public final Object compose(Object o, Object o2, Object o3, Object o4) {
		ItemScope scope = (ItemScope) o;
		int intValue = ((Number) o2).intValue();
		UiComposer composerVar = (UiComposer) o3;
		int i = ((Number) o4).intValue();
		// Bits 6 describe the scope and bits 48 the index; when the caller left them unset they
		// are filled from the composer, so an unchanged index with i = 0 adds 16 to i2.
		int i2 = (i & 6) == 0 ? (composerVar.changed(scope) ? 4 : 2) | i : i;
		if ((i & 48) == 0) {
			i2 = (!composerVar.changedInt(intValue) ? 16 : 32) | i2;
		}
		// The body is skipped only when i2 & 147 equals exactly 146, for instance 2 for an
		// unchanged scope plus 16 for an unchanged index plus 128, with bit 1 clear.
		if (composerVar.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
			Entry entry = (Entry) items.get(intValue);
			composerVar.startGroup(89651207);
			boolean z = true;
			List list = entry.flags();
			EntryFlag firstFlag;
			Boolean bool = null;
			// The card's flag is the value of the first entry flag, or null when there is no flag
			// list or the list is empty.
			if (list != null && (firstFlag = (EntryFlag) ListExtensions.firstOrNull(list)) != null) {
				bool = firstFlag.value;
			}
			String name = entry.name();
			Stage.Companion.getClass();
			// z becomes false for a logbook entry or for an entry whose name equals the signature
			// key.
			if (Equality.areEqual(name, Converters.toKey(Stage.SIGNATURE, true)) || (entry instanceof LogbookEntry)) {
				z = false;
			}
			boolean z2 = z;
			boolean h = composerVar.changed(header) | composerVar.changedInstance(entry);
			Transform h2 = header;
			Object remembered = composerVar.rememberedValue();
			EmptyMarker empty = ComposerSentinels.EMPTY;
			// Each callback is rebuilt only on first composition or when header (or footer) or the
			// entry changed, so the card otherwise gets the same instances.
			if (h || remembered == empty) {
				remembered = new EntryAction(h2, entry, (byte) 3);
				composerVar.updateRememberedValue(remembered);
			}
			Callback callback = (Callback) remembered;
			boolean f = composerVar.changed(footer) | composerVar.changedInstance(entry);
			Transform h3 = footer;
			Object remembered2 = composerVar.rememberedValue();
			if (f || remembered2 == empty) {
				remembered2 = new EntryAction(h3, entry, (byte) 4);
				composerVar.updateRememberedValue(remembered2);
			}
			Callback callback2 = (Callback) remembered2;
			Transform h4 = header;
			String str = label;
			boolean f2 = enabled;
			final Transform h5 = leading;
			final Transform trailing2 = trailing;
			final int i3 = count;

			EntryCard.render(12.0F, bool, callback, z2, callback2, LambdaFactory.create(-1268691193, new EntryCardContent(entry, f2, str, i3, trailing2, h5, h4), composerVar), composerVar, 196614, 0);
			boolean z3 = entry instanceof LogbookEntry;
			List itemListVar = itemList;
			// Example: an itemList of 5 with totalCount 8 and a logbook entry at index 4 takes the
			// else branch and shows the add button; with totalCount 5 the row gets a 16 spacer
			// instead.
			if (!z3 || intValue != itemListVar.size() - 1 || itemListVar.size() == style.totalCount()) {
				composerVar.startGroup(92852328);
				composerVar.endGroup(false);
				if (intValue == itemListVar.size() - 1) {
					composerVar.startGroup(92910267);
					Spacers.vertical(16.0F, null, composerVar, 6);
					composerVar.endGroup(false);
				}
				else {
					composerVar.startGroup(92992603);
					Spacers.vertical(12.0F, null, composerVar, 6);
					composerVar.endGroup(false);
				}
			} else {
				composerVar.startGroup(92347803);
				Spacers.vertical(12.0F, null, composerVar, 6);
				AddButton.render(Padding.horizontal(ModifierRoot.INSTANCE, 16.0F, 0.0F, 2), 2131755656, null, !enabled, separator, composerVar, 6, 4);
				Spacers.vertical(12.0F, null, composerVar, 6);
				composerVar.endGroup(false);
			}
			composerVar.endGroup(false);
		} else {
			composerVar.skipToGroupEnd();
		}

		return UnitValue.INSTANCE;
	}
}
