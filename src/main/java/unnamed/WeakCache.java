/*
 * Shared synchronized map with weak keys; an entry can disappear once its key is otherwise
 * unreachable.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakCache {
    public static final Map synchronizedCache = Collections.synchronizedMap(new WeakHashMap());
}
