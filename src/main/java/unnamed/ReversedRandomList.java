/*
 * Tags a ReversedList with the RandomAccess marker interface.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class ReversedRandomList extends ReversedList implements RandomAccess {
    public ReversedRandomList(List list) {
        super(list);
    }
}
