/*
 * Holds a companion object and a lazy holder whose value comes from an InstanceSupplier; the
 * holder is created with the PUBLICATION thread-safety mode.
 */
package unnamed;

public abstract class LazyValues2 {
   public static final LazyValuesCompanion Companion = new LazyValuesCompanion();
   public static final LazyHolder lazyInstance$delegate;

   static {
      InstanceSupplier supplier = new InstanceSupplier((byte)6);
      lazyInstance$delegate = LazyFactory.create(ThreadSafetyMode.PUBLICATION, supplier);
   }
}
