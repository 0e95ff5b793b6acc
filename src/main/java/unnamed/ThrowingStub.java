/*
 * A shared handler whose accept always throws and never returns normally. Its static block
 * registers a descriptor with one more nested level than ThrowingConsumer2's.
 */
package unnamed;

public final class ThrowingStub implements BiConsumerHandler {
   public static final ThrowingStub INSTANCE = new ThrowingStub();

   @Override
   public void accept(Object param1, Object param2) {
      // The exception comes from RuntimeHelper.create applied to the first argument, and the
      // second argument is ignored.
      throw RuntimeHelper.create(param1);
   }

   static {
      // The descriptor is built inside out from DescriptorBuilder(1). The annotate calls alternate
      // with ordinals 2, 3 and 4, and the outermost annotate is registered. The order of the calls
      // sets the order of the nesting.
      Registry.register(
         Registry.annotate(
            FieldAnnotated.class,
            Registry.withOrdinal(
               Registry.annotate(
                  FieldAnnotated.class,
                  Registry.withOrdinal(
                     Registry.annotate(
                        FieldAnnotated.class,
                        Registry.withOrdinal(
                           Registry.annotate(FieldAnnotated.class, new DescriptorBuilder(1)),
                           2
                        )
                     ),
                     3
                  )
               ),
               4
            )
         )
      );
   }
}
