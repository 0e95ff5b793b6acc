/*
 * Holds the suspended state of QueryParams.handle: three saved locals, the resume result and a
 * label. invokeSuspend stores the result and sets the label's sign bit, which lets the re-entered
 * handle tell a resumption from a fresh call. It then calls handle with this continuation and null
 * for the other arguments.
 */
package unnamed;

public final class ResumeWithExceptionContinuation extends ContinuationBase {
    public CapturedState L$0;

    public Throwable L$1;

    public Object result;

    public CapturedScope L$2;

    public int label;

    public final QueryParams owner;

    public ResumeWithExceptionContinuation(final QueryParams $owner, final ContinuationBase completion) {
        super(completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, null, this);
    }
}
