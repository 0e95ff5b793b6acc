/*
 * Holds the suspended state of CameraPipeline.execute: two saved locals, the resume result and a
 * label. invokeSuspend stores the result and sets the label's sign bit, which lets the re-entered
 * execute tell a resumption from a fresh call. It then calls execute with this continuation and
 * null for the other arguments.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Transform L$0;

    public Object result;

    public String L$1;

    public int label;

    public final CameraPipeline owner;

    public ResumeContinuation(final CameraPipeline $owner, final ContinuationBase completion) {
        super(completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
