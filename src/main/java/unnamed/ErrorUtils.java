/*
 * Static helpers that compare and hash android.os.Bundle contents by value, and that map a
 * Throwable to an ErrorSeverity. bundlesEqual and bundleHashCode handle the same value shapes.
 * Nested bundles are handled recursively and each primitive array type goes through
 * java.util.Arrays. Object[] has its own branch, and anything else uses equals or hashCode.
 * severityOf does not depend on the bundle helpers and tests only the exception's runtime class.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLException;

public abstract class ErrorUtils {
    /**
     * Having no elements, this array has no slots to change, so one shared instance serves every
     * reader.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * Returns true when every key's values match, recursing into nested bundles. Two nulls return
     * true at the reference test. A single null argument throws NullPointerException at the size
     * call.
     */
    public static final boolean bundlesEqual(Bundle actualBundle, Bundle expectedBundle) {
        if (actualBundle == expectedBundle) {
            return true;
        } else if (actualBundle.size() != expectedBundle.size()) {
            return false;
        } else {
            Bundle bundle = actualBundle;
            Iterator iterator = bundle.keySet().iterator();

            while (true) {
                while (true) {
                    String key;
                    Object actualValue;
                    Object expectedValue;
                    // Skips keys whose two values are the same reference, including null on both
                    // sides; Bundle.get also returns null for a key missing from expectedBundle.
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }

                        key = (String) iterator.next();
                        actualValue = bundle.get(key);
                        expectedValue = expectedBundle.get(key);
                    } while (actualValue == expectedValue);

                    // When ae3.b returns true the pair is accepted and the walk moves on;
                    // otherwise the checks below decide.
                    if (ae3.b(actualValue, expectedValue)) {
                        continue;
                    }

                    // Past the reference test, one null side means a mismatch, such as null in one
                    // bundle and a String in the other.
                    if (actualValue == null || expectedValue == null) {
                        return false;
                    }

                    if (actualValue instanceof Bundle && expectedValue instanceof Bundle) {
                        if (!bundlesEqual((Bundle) actualValue, (Bundle) expectedValue)) {
                            return false;
                        }
                    } else if (actualValue instanceof Object[] && expectedValue instanceof Object[]) {
                        // Object[] pairs are passed to ks.i, whose result decides this key.
                        if (!ks.i((Object[]) actualValue, (Object[]) expectedValue)) {
                            return false;
                        }
                    } else if (actualValue instanceof byte[] && expectedValue instanceof byte[]) {
                        if (!Arrays.equals((byte[]) actualValue, (byte[]) expectedValue)) {
                            return false;
                        }
                    } else if (actualValue instanceof short[] && expectedValue instanceof short[]) {
                        if (!Arrays.equals((short[]) actualValue, (short[]) expectedValue)) {
                            return false;
                        }
                    } else if (actualValue instanceof int[] && expectedValue instanceof int[]) {
                        if (!Arrays.equals((int[]) actualValue, (int[]) expectedValue)) {
                            return false;
                        }
                    } else if (actualValue instanceof long[] && expectedValue instanceof long[]) {
                        if (!Arrays.equals((long[]) actualValue, (long[]) expectedValue)) {
                            return false;
                        }
                    } else if (actualValue instanceof float[] && expectedValue instanceof float[]) {
                        if (!Arrays.equals((float[]) actualValue, (float[]) expectedValue)) {
                            return false;
                        }
                    } else if (actualValue instanceof double[] && expectedValue instanceof double[]) {
                        if (!Arrays.equals((double[]) actualValue, (double[]) expectedValue)) {
                            return false;
                        }
                    } else if (actualValue instanceof char[] && expectedValue instanceof char[]) {
                        if (!Arrays.equals((char[]) actualValue, (char[]) expectedValue)) {
                            return false;
                        }
                    } else if (actualValue instanceof boolean[] && expectedValue instanceof boolean[]) {
                        if (!Arrays.equals((boolean[]) actualValue, (boolean[]) expectedValue)) {
                            return false;
                        }
                    } else if (!actualValue.equals(expectedValue)) {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Hashes values only, not key names, folding result = result * 31 + hash in keySet order from
     * a start of 1. Example: one null value gives 31 * 1 + 0 = 31, and one empty int[] gives 31 +
     * 1 = 32.
     */
    public static final int bundleHashCode(Bundle bundle) {
        int result = 1;

        Object value;
        int hashCode;
        for (Iterator iterator = bundle.keySet().iterator(); iterator.hasNext(); result = hashCode + result * 31) {
            String key = (String) iterator.next();
            value = bundle.get(key);
            if (value instanceof Bundle) {
                hashCode = bundleHashCode((Bundle) value);
            } else if (value instanceof Object[]) {
                // deepHashCode descends into arrays nested in the Object[] instead of using their
                // identity hashes.
                hashCode = Arrays.deepHashCode((Object[]) value);
            } else if (value instanceof byte[]) {
                hashCode = Arrays.hashCode((byte[]) value);
            } else if (value instanceof short[]) {
                hashCode = Arrays.hashCode((short[]) value);
            } else if (value instanceof int[]) {
                hashCode = Arrays.hashCode((int[]) value);
            } else if (value instanceof long[]) {
                hashCode = Arrays.hashCode((long[]) value);
            } else if (value instanceof float[]) {
                hashCode = Arrays.hashCode((float[]) value);
            } else if (value instanceof double[]) {
                hashCode = Arrays.hashCode((double[]) value);
            } else if (value instanceof char[]) {
                hashCode = Arrays.hashCode((char[]) value);
            } else if (value instanceof boolean[]) {
                hashCode = Arrays.hashCode((boolean[]) value);
            } else if (value != null) {
                hashCode = value.hashCode();
            } else {
                hashCode = 0;
            }
        }

        return result;
    }

    /**
     * Checks run in a fixed order and match subclasses through instanceof, so the first group wins
     * over LogoutException and the WARNING group. A null argument fails every test and yields
     * CRITICAL.
     */
    public static final ErrorSeverity severityOf(Throwable exception) {
        if (!(exception instanceof IoWrapperException) && !(exception instanceof CancellationException) && !(exception instanceof SSLException)
                && !(exception instanceof BenignException) && !(exception instanceof SilentFailureException)) {
            if (exception instanceof LogoutException) {
                return ErrorSeverity.LOGOUT;
            } else if (!(exception instanceof RecoverableException) && !(exception instanceof NonFatalException) && !(exception instanceof MinorException)
                    && !(exception instanceof SoftFailureException) && !(exception instanceof TolerableException) && !(exception instanceof AdvisoryException)
                    && !(exception instanceof WrappedException2) && !(exception instanceof TransientException) && !(exception instanceof WrappedException5)) {
                // Any type outside all the lists, such as a plain RuntimeException, ends here.
                return ErrorSeverity.CRITICAL;
            } else {
                return ErrorSeverity.WARNING;
            }
        } else {
            return ErrorSeverity.NONCRITICAL;
        }
    }
}
