/*
 * Derives values from a FilterSource's items, re-read on each get call, with $id choosing which: a
 * boolean for id 0, a filtered item list for id 1, and an any-item-true boolean for any other id.
 * An item whose state equals StateNone.INSTANCE counts as unset throughout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StateFilter extends ArityLambda implements Callback {
    public final byte $id;
    public final FilterSource source;

    public StateFilter(FilterSource filterSource, byte b) {
        super(0);
        this.$id = b;
        this.source = filterSource;
    }

    @Override // unnamed.Callback
    public final Object get() {
        byte id = this.$id;
        boolean result = true;
        StateNone none = StateNone.INSTANCE;
        FilterSource filterSource = this.source;
        switch (id) {
            // True for an empty list or when every state is unset; once a set state is found, the
            // result is true only if results is empty. Example: one set item and two results gives
            // false.
            case 0: {
                List list2 = filterSource.items;
                if (!list2.isEmpty()) {
                    Iterator it = list2.iterator();
                    StateValue requestState;
                    do {
                        if (!it.hasNext()) {
                            return result;
                        }
                        requestState = ((StateItem) it.next()).getState();
                    } while (requestState.equals(none));
                    if (!((List) filterSource.results.getValue()).isEmpty()) {
                        result = false;
                    }
                }
                return result;
            }
            // A new list of the items whose state is set, in source order; the source list is left
            // as is.
            case 1: {
                Iterable items = filterSource.items;
                ArrayList arrayList = new ArrayList<>();
                for (Object obj2 : items) {
                    Object obj3 = obj2;
                    StateItem stateItem = (StateItem) obj3;
                    if (!Equality.areEqual(stateItem.getState(), none)) {
                        arrayList.add(obj3);
                    }
                }
                return arrayList;
            }
            // True as soon as one item holds a StateBoolean of true; unset items count as false,
            // an empty list gives false, and any other state kind is treated as unreachable.
            default: {
                List list3 = filterSource.items;
                if (!list3.isEmpty()) {
                    Iterator it2 = list3.iterator();
                    boolean active;
                    do {
                        if (!it2.hasNext()) {
                            return false;
                        }
                        StateValue requestState = ((StateItem) it2.next()).getState();
                        if (requestState.equals(none)) {
                            active = false;
                        } else {
                            if (!(requestState instanceof StateBoolean)) {
                                Logger2.unreachable();
                                return null;
                            }
                            active = ((StateBoolean) requestState).value;
                        }
                    } while (!active);
                    return result;
                }
                result = false;
                return result;
            }
        }
    }
}
