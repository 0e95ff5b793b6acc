/*
 * A singleton BiConsumerHandler whose accept always throws, building the exception from the first
 * argument and ignoring the second. Loading the class also registers an annotated FieldTag entry
 * with Registry.
 */
package unnamed;

public final class ThrowingErrorHandler implements BiConsumerHandler {
   public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

   static {
      Class<FieldTag> tagClass = FieldTag.class;
      // FieldTag is annotated with FieldTagValue(1), given index 2, annotated again, and the
      // result registered.
      Registry.register(Registry.annotate(FieldTag.class, Registry.withIndex(Registry.annotate(tagClass, new FieldTagValue(1)), 2)));
   }

   @Override
   public final void accept(Object first, Object second) {
      // accept never returns normally.
      throw RuntimeHelper.failure(first);
   }
}
