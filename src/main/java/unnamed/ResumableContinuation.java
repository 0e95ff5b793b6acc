/*
 * Resumes a suspended emit: w stores the result, sets the sign bit of flags and re-enters
 * owner.emit(null, this).
 */
package unnamed;

public final class ResumableContinuation extends rc1 {
	public int flags;
	public Object result;
	public final CollectLambda owner;

	public ResumableContinuation(CollectLambda owner, pc1 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object w(Object result) {
		this.result = result;
		this.flags |= 0x80000000;
		return this.owner.emit(null, this);
	}
}
