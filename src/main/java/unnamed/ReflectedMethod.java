/*
 * Pairs a byte code with a reflected Method, which is made accessible as soon as the wrapper is
 * constructed. Equality and hashing use only the code and the method name. Two overloads with the
 * same name and code are therefore equal.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethod {
    public final byte code;
    public final Method method;

    public ReflectedMethod(int code, Method method) {
        // The int is narrowed to a byte, so 300 is stored as 44 and 200 as -56.
        this.code = (byte) code;
        this.method = method;
        // setAccessible runs in the constructor, so each wrapper's method can be invoked
        // reflectively whatever its access modifier.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReflectedMethod) {
                final ReflectedMethod methodWrapper = (ReflectedMethod) obj;
                if (this.code == methodWrapper.code &&
                        this.method.getName().equals(methodWrapper.method.getName())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int code = this.code;
        final int hashCode = this.method.getName().hashCode();
        return code * 31 + hashCode;
    }
}
