/*
 * An option that holds a double in a volatile field, so a value set on one thread is visible to
 * readers on other threads. parse converts text with Double.parseDouble, and set requires a
 * Double.
 */
package unnamed;

public final class DoubleOption extends Option {
	public volatile double value;

	@Override
	public final Object cast(Object raw) {
		return (Double) raw;
	}

	@Override
	public final Object get() {
		return value;
	}

	@Override
	public final Object parse(String text) {
		return Double.parseDouble(text);
	}

	@Override
	public final void set(Object newValue) {
		// A non-Double argument throws ClassCastException, and null throws NullPointerException on
		// unboxing.
		value = (Double) newValue;
	}

	public DoubleOption(String name, Converter converter) {
		super(name, converter);
	}
}
