/*
 * Every encode or accept call throws the exception that RuntimeHelper.unsupported builds for the
 * value. Loading the class also registers a BindingTarget binding made from BindingFactory(1) with
 * id 2.
 */
package unnamed;

public final class UnsupportedValueEncoder implements BiConsumerHandler {
   public static final UnsupportedValueEncoder INSTANCE = new UnsupportedValueEncoder();

   static {
      Class<BindingTarget> targetClass = BindingTarget.class;
      Registry.register(Registry.bind(BindingTarget.class, Registry.withId(Registry.bind(targetClass, new BindingFactory(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object context) {
      encode(value, context);
   }

   public final void encode(Object value, Object context) {
      throw RuntimeHelper.unsupported(value);
   }
}
