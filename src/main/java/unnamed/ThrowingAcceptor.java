/*
 * Shared instance whose a method throws whatever sd1.j returns for the given exception; the second
 * argument is ignored.
 */
package unnamed;

public final class ThrowingAcceptor implements xt4 {

	public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

	static {
		fl6.x(fl6.q(mx7.class, new pt7(1)));
	}

	@Override
	public final void a(Object exception, Object whatever) {
		throw sd1.j(exception);
	}
}
