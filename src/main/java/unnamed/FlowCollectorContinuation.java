/*
 * Holds the saved state of a suspended call on FlowCollectorOwner: invokeSuspend stores the
 * resumed value, sets the sign bit of labelBits and re-enters owner.process with null for its
 * first two arguments.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class FlowCollectorContinuation extends ContinuationBase {
    public Iterator iterator;
    public Object value;
    public Serializable serializableKey;
    public int labelBits;
    public final FlowCollectorOwner owner;

    public FlowCollectorContinuation(FlowCollectorOwner owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
