/*
 * A shared handler whose accept always throws and never returns normally. Its static block
 * registers a field descriptor when the class loads.
 */
package unnamed;

public final class ThrowingConsumer2 implements BiConsumerHandler {
   public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

   @Override
   public void accept(Object param1, Object param2) {
      // The exception comes from RuntimeHelper.create applied to the first argument, and the
      // second argument is ignored.
      throw RuntimeHelper.create(param1);
   }

   static {
      // The descriptor starts from DescriptorBuilder(1). Each annotate call adds a FieldAnnotated
      // entry, and the ordinals 2 and 3 are applied outward before registration.
      Registry.register(
         Registry.annotate(
            FieldAnnotated.class,
            Registry.withOrdinal(
               Registry.annotate(
                  FieldAnnotated.class, Registry.withOrdinal(Registry.annotate(FieldAnnotated.class, new DescriptorBuilder(1)), 2)
               ),
               3
            )
         )
      );
   }
}
