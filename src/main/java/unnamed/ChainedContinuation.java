/*
 * Holds the saved locals and resume point of a suspended MapLoader.load call. On resume it stores
 * the incoming result, sets the sign bit of label and calls owner.load again with itself as the
 * continuation.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ChainedContinuation extends ContinuationBase {
    public MapLoader receiver;
    public LinkedHashMap map;
    public String key;
    public CoroutineState state;
    public Object result;
    public int label;
    public final MapLoader owner;

    public ChainedContinuation(MapLoader mapLoader, ContinuationRef continuation) {
        super(continuation);
        this.owner = mapLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
