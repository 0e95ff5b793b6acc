/*
 * Formats values into a ValueSink in one of two ways, chosen by the kind byte fixed at
 * construction. With kind 0, the elements of an iterator are written under the formatter's name: a
 * single element as itself, and several as one bracketed string. With kind 1, a MapWrapper is
 * flattened so that each key is written once per element of its value set. Every other pairing of
 * kind and method defers to BaseFormatter.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ContainerFormatter extends BaseFormatter {

    public final byte kind;

    public ContainerFormatter(String name, Class type, boolean isRawType, boolean isNullable, byte kind) {
        super(name, type, isRawType, isNullable);
        this.kind = kind;
    }

    @Override
    public final void formatIterator(Iterator iterator, ValueSink builder) {
        switch (this.kind) {
            case 0:
                // An empty iterator writes nothing; for the elements 1, 2 and 3, the text written
                // is "[1,2,3]".
                if (iterator.hasNext()) {
                    Object prevElement = iterator.next();
                    if (!iterator.hasNext()) {
                        builder.append((Object) prevElement, this.name);
                    } else {
                        StringBuilder sb = new StringBuilder("[");
                        sb.append(prevElement);
                        do {
                            sb.append(',').append(iterator.next());
                        } while (iterator.hasNext());
                        builder.append((Object) sb.append(']').toString(), this.name);
                    }
                }
                break;
            default:
                super.formatIterator(iterator, builder);
                break;
        }
    }

    @Override
    public final void formatObject(Object obj, ValueSink builder) {
        switch (this.kind) {
            case 1:
                MapWrapper mapWrapper = (MapWrapper) obj;
                // A null wrapper writes nothing and does not reach the base formatter.
                if (mapWrapper != null) {
                    SlotRange slotRange = mapWrapper.delegate.entries;
                    // getClass() is a null check, so a missing entry range throws
                    // NullPointerException.
                    slotRange.getClass();
                    int i = 0;
                    // Walks the slots between the start and end of the entry range, reading each
                    // slot as a map entry whose value is a set.
                    while ((i < (slotRange.end() - slotRange.start()) ? 1 : 0) != 0) {
                        if (i < slotRange.end() - slotRange.start()) {
                            Object obj2 = slotRange.table.slots[slotRange.start() + i];
                            i++;
                            Map.Entry entry = (Map.Entry) obj2;
                            // A key with an empty set is still written once, with a null value.
                            if (!((Set) entry.getValue()).isEmpty()) {
                                Iterator it = ((Set) entry.getValue()).iterator();
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    String str = (String) entry.getKey();
                                    if (next == null) {
                                        builder.append((Object) null, str);
                                    } else {
                                        builder.append((Object) next, str);
                                    }
                                }
                            } else {
                                builder.append((Object) null, (String) entry.getKey());
                            }
                        } else {
                            ThrowHelper.throwAssertion();
                            return;
                        }
                    }
                    return;
                }
                break;
            default:
                super.formatObject(obj, builder);
                break;
        }
    }
}
