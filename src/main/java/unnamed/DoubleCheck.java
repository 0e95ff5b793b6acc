/*
 * Wraps a delegate provider and caches its result. The first get stores the delegate's value and
 * drops the delegate, and later calls return the stored value. provider returns DoubleCheck and
 * h12 instances as they are.
 */
package unnamed;

public final class DoubleCheck implements cj5 {

	public static final Object UNSET = new Object();
	public volatile cj5 initializer;
	public volatile Object value;

	public static cj5 provider(cj5 delegate) {
		if (delegate instanceof DoubleCheck || delegate instanceof h12) {
			return delegate;
		}
		DoubleCheck doubleCheck = new DoubleCheck();
		doubleCheck.value = UNSET;
		doubleCheck.initializer = delegate;
		return doubleCheck;
	}

	@Override
	public final Object get() {
		Object result = this.value;
		if (result == UNSET) {
			cj5 initializer = this.initializer;
			if (initializer == null) {
				return this.value;
			}

			result = initializer.get();
			this.value = result;
			this.initializer = null;
		}

		return result;
	}
}
