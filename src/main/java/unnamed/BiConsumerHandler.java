/*
 * Stateless PairHandler whose handle always throws the exception that SharedUtils.newException
 * builds from the value. Its static initializer registers BindingTarget bindings with Registry
 * when the class loads.
 */
package unnamed;

public final class BiConsumerHandler implements PairHandler {
   public static final BiConsumerHandler INSTANCE = new BiConsumerHandler();

   public BiConsumerHandler() {
      super();
   }

   @Override
   public void handle(Object value, Object context) {
      throw SharedUtils.newException(value);
   }

   static {
      // Four register calls for BindingTarget are nested around BindingFactory(1), and withOrder
      // wraps the results with 2, 3 and then 4 before install receives the outermost result.
      Registry.install(
         Registry.register(
            BindingTarget.class,
            Registry.withOrder(
               Registry.register(
                  BindingTarget.class,
                  Registry.withOrder(
                     Registry.register(
                        BindingTarget.class,
                        Registry.withOrder(
                           Registry.register(BindingTarget.class, new BindingFactory(1)), 2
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
