/*
 * Failure task that passes at most one Throwable to its FailureHandler, guarded by an atomic
 * compare-and-swap on a volatile int reached through UnsafeAccess.
 */
package unnamed;

public final class SingleInvokeHandler extends JobBackedTask
{
    public static final long INVOKED_OFFSET;
    public final FailureHandler handler;
    private volatile int _invoked$volatile;

    public SingleInvokeHandler(final FailureHandler failureHandler) {
        this.handler = failureHandler;
    }

    @Override
    public final boolean supportsCancellation() {
        return true;
    }

    @Override
    public final void onFailure(final Throwable t) {
        // Only the first call reaches the handler
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, SingleInvokeHandler.INVOKED_OFFSET, 0, 1)) {
            this.handler.handle(t);
        }
    }

    static {
        try {
            // The offset is looked up by the field's exact name, so renaming _invoked$volatile
            // makes class initialisation fail.
            INVOKED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(SingleInvokeHandler.class.getDeclaredField("_invoked$volatile"));
        }
        catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
