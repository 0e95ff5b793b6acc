/*
 * Holds one shared BiConsumerHandler whose accept rejects every call, and a static block that
 * builds a ProtoField descriptor when the class loads.
 */
package unnamed;

/**
 * A {@link BiConsumerHandler} that always throws.
 */
public final class UnsupportedWriter implements BiConsumerHandler {
    public static final UnsupportedWriter INSTANCE = new UnsupportedWriter();

    static {
        DescriptorBuilders.finish(DescriptorBuilders.annotate(ProtoField.class, DescriptorBuilders.withIndex(DescriptorBuilders.annotate(ProtoField.class, DescriptorBuilders.withIndex(DescriptorBuilders.annotate(ProtoField.class, new IndexValue(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // Builds the exception from the first argument only; the second is ignored.
        throw RuntimeHelper.unexpectedValue(first);
    }
}
