/*
 * Failure callback that, only on Android API 26 and 27, passes an error to the uncaught-exception
 * pre-handler. It finds that handler through a reflective lookup on Thread, whose result is
 * cached, and does nothing on other API levels.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionDelegate extends AbstractExceptionHandler implements FailureCallback {
    /**
     * Holds this until the lookup has run, then the found Method or null. It is volatile so other
     * threads see the cached outcome.
     */
    private volatile Object preHandler;

    public UncaughtExceptionDelegate() {
        super(Converters.HANDLER_KEY);
        this.preHandler = this;
    }

    @Override
    public void onError(wd1 context, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        if (26 <= sdkInt && sdkInt < 28) {
            Object cached = this.preHandler;
            Method method;
            if (cached != this) {
                method = (Method) cached;
            } else {
                method = null;
                try {
                    Method found = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is accepted. Any lookup failure leaves null,
                    // which is cached, so the reflection runs at most once per instance apart from
                    // races.
                    if (Modifier.isPublic(found.getModifiers()) && Modifier.isStatic(found.getModifiers())) {
                        method = found;
                    }
                } catch (Throwable ignored) {
                }
                this.preHandler = method;
            }

            Object result = null;
            if (method != null) {
                // The method is static, so it is invoked with a null receiver. A result that is
                // not an UncaughtExceptionHandler is ignored.
                result = method.invoke(null);
            }

            Thread.UncaughtExceptionHandler handler = null;
            if (result instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) result;
            }

            if (handler != null) {
                // The thread passed with the error is the one calling onError.
                handler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
