/*
 * Merges two EntryLists into one read-only map from EntryKey to value and replays it to a visitor.
 * The constructor runs collectInto on both lists into one LinkedHashMap, so keys keep their
 * first-seen order. A repeated key gathers every value into a list, while a single key keeps the
 * last value written, so the second list wins. visit, size and keys all read that frozen map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

// GroupedItems - represents grouped items
public final class GroupedItems extends EntryGroup {
    		/**
    		 * For a repeated key the value is an unmodifiable list of values; for any other key it
    		 * is the single value. The map itself is unmodifiable.
    		 */
    		public final Map groups;

	public GroupedItems(EntryList semanticState1, EntryList semanticState2) {
		LinkedHashMap map = new LinkedHashMap();
		collectInto(map, semanticState1);
		collectInto(map, semanticState2);
		Iterator iterator = map.entrySet().iterator();

		// The lists are wrapped only after both sources are merged, because collectInto must still
		// be able to append to them.
		while(iterator.hasNext()) {
			Entry entry = (Entry)iterator.next();
			if(((EntryKey)entry.getKey()).repeated) {
				entry.setValue(Collections.unmodifiableList((List)entry.getValue()));
			}
		}

		this.groups = Collections.unmodifiableMap(map);
	}

	/**
	 * Each value passes through key.valueType.cast, so a value of the wrong type throws
	 * ClassCastException. Example: a repeated key seen twice in the first list and once in the
	 * second ends with a three-element list in that order. A single key present in both lists
	 * holds the second list's value but stays at the position where it first appeared.
	 */
	public static void collectInto(LinkedHashMap map, EntryList entries) {
		for(int index = 0; index < entries.size(); ++index) {
			EntryKey key = entries.keyAt(index);
			Object existing = map.get(key);
			Class valueType = key.valueType;
			if(key.repeated) {
				List list = (List)existing;
				if(list == null) {
					list = new ArrayList();
					map.put(key, list);
				}

				list.add(valueType.cast(entries.valueAt(index)));
			} else {
				map.put(key, valueType.cast(entries.valueAt(index)));
			}
		}
	}

	@Override
	public final void visit(EntryVisitor visitor, VisitTarget node) {
		Iterator iterator = this.groups.entrySet().iterator();

		while(true) {
			while(iterator.hasNext()) {
				Entry entry = (Entry)iterator.next();
				EntryKey key = (EntryKey)entry.getKey();
				Object value = entry.getValue();
				if(key.repeated) {
					visitor.visitRepeated(key,  ((List)value).iterator(), node);
				} else {
					visitor.visitSingle(key, value, node);
				}
			}

			return;
		}
	}

	@Override
	public final int size() {
		return this.groups.size();
	}

	@Override
	public final Set keys() {
		return this.groups.keySet();
	}
}
