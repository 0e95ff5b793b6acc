/*
 * Wraps an upstream Flow as a ContextFlowOperator whose copies keep the same upstream, with one
 * constructor that fills in defaults from a mask.
 */
package unnamed;

public final class BufferedContextFlow extends ContextFlowOperator {
    public BufferedContextFlow(Flow flow, JobHolder jobHolder, int i, BufferOverflow bufferOverflow, int i2) {
        // Bits of i2 choose defaults: 4 gives capacity -3, 8 gives SUSPEND, 2 gives EmptyContext;
        // e.g. i2 = 14 takes all three, while i2 = 0 keeps i, bufferOverflow and jobHolder, which
        // must then be an ExecutionContext to pass the cast.
        super((i2 & 4) != 0 ? -3 : i, (i2 & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow,
                (ExecutionContext) ((i2 & 2) != 0 ? EmptyContext.INSTANCE : jobHolder), flow);
    }

    @Override
    public final ContextFlow create(ExecutionContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new BufferedContextFlow(capacity, onBufferOverflow, context, this.flow);
    }

    @Override
    public final Flow dropChannelOperators() {
        return this.flow;
    }

    public BufferedContextFlow(int i, BufferOverflow bufferOverflow, ExecutionContext context, Flow flow) {
        super(i, bufferOverflow, context, flow);
    }
}
