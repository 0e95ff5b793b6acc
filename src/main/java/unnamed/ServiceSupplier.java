/*
 * A callback whose get returns one of three services held by a CameraControl. Variant 0 returns
 * the primary, 1 the secondary and any other value the tertiary, each read through that field's
 * get at call time.
 */
package unnamed;

public final class ServiceSupplier implements Callback {
    public final byte variant;
    public final CameraControl control;

    public ServiceSupplier(CameraControl control, byte variant) {
        this.variant = variant;
        this.control = control;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return (PrimaryService) this.control.primary.get();
            case 1:
                return (SecondaryService) this.control.secondary.get();
            default:
                return (TertiaryService) this.control.tertiary.get();
        }
    }
}
