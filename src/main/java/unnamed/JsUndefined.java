/*
 * JavaScript-style undefined value: it converts to number NaN, boolean false and the text
 * "undefined", has UNDEFINED_VALUE as its prototype and throws an IllegalStateException naming the
 * function for any call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsUndefined implements JsValue {
    @Override
    public final JsValue getPrototype() {
        return JsValue.UNDEFINED_VALUE;
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final String toText() {
        return "undefined";
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final JsValue callFunction(String name, QueryParams params, ArrayList args) {
        throw new IllegalStateException("Undefined has no function ".concat(name));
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
        return obj == this || (obj instanceof JsUndefined);
    }

    /**
     * The constant 0 keeps hashing consistent with equals, which treats every JsUndefined as
     * equal.
     */
    @Override
    public final int hashCode() {
        return 0;
    }
}
