/*
 * Transform that registers a block of list items in a builder scope. It counts the items, wraps a
 * SizedCollectionContent built from its fields in a ComposableFunction, appends one interval of
 * that length with no key, and returns Unit.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class SizedCollectionAction implements Transform {
    public final ItemCollection items;
    public final ActionScope scope;
    public final int startIndex;
    public final int pageSize;
    public final Transform next;
    public final ActionHandler handler;
    public final ActionDispatcher dispatcher;

    public SizedCollectionAction(ItemCollection items, ActionScope scope, int startIndex, int pageSize, Transform next, ActionHandler handler, ActionDispatcher dispatcher) {
        this.items = items;
        this.scope = scope;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
        this.next = next;
        this.handler = handler;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object o) {
        BuilderScope builderScope = (BuilderScope) o;
        ItemCollection items = this.items;
        items.getClass();
        int size;
        // Collections report their size directly; other item sources are counted by stepping their
        // iterator until hasMore is false.
        if ((Object) items instanceof Collection) {
            size = ((Collection) (Object) items).size();
        } else {
            Iterator it = items.iterator();
            size = 0;
            while (((IteratorState) it).hasMore) {
                ((IteratorAdvance) it).next();
                size++;
                // Once the count passes Integer.MAX_VALUE it wraps negative and the overflow
                // helper is called; throw null ends the path if that helper returns.
                if (size < 0) {
                    CollectionSizes.throwCountOverflow();
                    throw null;
                }
            }
        }
        SizedCollectionContent content = new SizedCollectionContent(items, scope, startIndex, pageSize, next, handler, dispatcher);
        ComposableFunction contentWrapper = new ComposableFunction(674613074, true, content);
        // The interval's length is the item count, and its single slot carries the wrapped content
        // for every position.
        builderScope.intervals.append(size, new ComposableItemSlot(BuilderScope.NO_KEY, contentWrapper));
        return UnitValue.INSTANCE;
    }
}
