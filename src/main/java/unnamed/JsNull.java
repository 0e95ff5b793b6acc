/*
 * JavaScript-style null value: it converts to number 0, boolean false and the text "null", has the
 * NULL_VALUE prototype and rejects every function call. Any two JsNull instances are equal and
 * share hash 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsNull implements JsValue {
    @Override
    public final JsValue getPrototype() {
        return JsValue.NULL_VALUE;
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(0.0d);
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final String toText() {
        return "null";
    }

    @Override
    public final JsValue callFunction(String name, QueryParams params, ArrayList args) {
        throw new IllegalStateException("null has no function ".concat(name));
    }

    /**
     * Returns null rather than an empty iterator, so callers must check before iterating.
     */
    @Override
    public final Iterator keyIterator() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof JsNull);
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
