/*
 * Checks whether a throwable already carries a validation failure and, if it does not, asks a
 * callback for a validation result and passes any exception that results to eq8.a together with
 * the original throwable. The suppressed list is read with getSuppressed directly, or through a
 * reflected method when the SDK level is below 19. Two static c61 constants are built once when
 * the class loads.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class LazyValues {
    public static final c61 FIRST_VALUE;
    public static final c61 SECOND_VALUE;

    public abstract Scope getScope();

    /**
     * Returns true only when the callback yields a non-fatal result with at least one error.
     * Anything thrown along the way is rethrown unchanged through sneakyThrow.
     */
    public static final boolean attachValidationErrors(Throwable th, pt2 callback) {
        try {
            Integer sdkVersion = ze3.a;
            Throwable failure = null;
            List suppressed;
            // before API 19 the suppressed exceptions are read through reflection
            if (sdkVersion != null && sdkVersion.intValue() < 19) {
                Method getSuppressed = m95.b;
                if (getSuppressed != null) {
                    Object result = getSuppressed.invoke(th, (Object[]) null);
                    if (result != null) {
                        suppressed = Arrays.asList((Throwable[]) result);
                    } else {
                        // If the reflected call returns null, z72.e is used as the suppressed
                        // list, so the scan below finds nothing.
                        suppressed = z72.e;
                    }
                } else {
                    suppressed = z72.e;
                }
            } else {
                Throwable[] suppressedArray = th.getSuppressed();
                suppressed = Arrays.asList(suppressedArray);
            }

            int size = suppressed.size();
            boolean attached = false;
            // An earlier call may already have attached a ValidationException. Finding one stops
            // the work before the callback runs, so the same throwable is not given a second one.
            for (int i = 0; i < size; i++) {
                if ((Throwable) suppressed.get(i) instanceof ValidationException) {
                    return false;
                }
            }

            try {
                ValidationResult result = (ValidationResult) callback.a();
                if (result != null) {
                    List errors = result.errors;
                    // A fatal result only walks its errors and leaves attached false. Example:
                    // fatal with two errors returns false and creates no exception.
                    if (result.fatal) {
                        int errorCount = errors.size();
                        for (int i = 0; i < errorCount; i++) {
                            ((ValidationError) errors.get(i)).getClass();
                        }
                    } else if (!errors.isEmpty()) {
                        attached = true;
                    }
                }
                if (attached) {
                    failure = new ValidationException(Objects.requireNonNull(result));
                }
            } catch (Throwable e) {
                // A failure inside the callback is not thrown. It is handed to eq8.a in place of a
                // ValidationException.
                failure = e;
            }

            if (failure != null) {
                eq8.a(th, failure);
            }
            // This stays false when the callback failed, even though eq8.a still received that
            // failure.
            return attached;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the given throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ContentLambdas firstContent = new ContentLambdas((byte) 13);
        FIRST_VALUE = new c61(1867265799, false, firstContent);
        ContentLambdas secondContent = new ContentLambdas((byte) 14);
        SECOND_VALUE = new c61(-408332294, false, secondContent);
    }
}
