/*
 * Continuation for owner.fetchAndCacheAvatar. w stores the resumed result, sets the sign bit of
 * resultState, and calls that method again with itself.
 */
package unnamed;

public final class ResumingContinuation extends rc1 {

	public String tag;
	public final AuthRepositoryImpl owner;
	public Object result;
	public int resultState;

	public ResumingContinuation(AuthRepositoryImpl owner, rc1 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object w(Object obj) {
		this.result = obj;
		this.resultState |= Integer.MIN_VALUE;
		return this.owner.fetchAndCacheAvatar(null, this);
	}
}
