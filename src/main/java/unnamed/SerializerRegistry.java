/*
 * Singleton whose class initialization registers one nested SchemaEntry schema and whose
 * BiConsumerHandler method always throws the error built by RuntimeHelper.error from its first
 * argument.
 */
package unnamed;

public final class SerializerRegistry implements BiConsumerHandler {
    public static final SerializerRegistry INSTANCE = new SerializerRegistry();

    static {
        Class<SchemaEntry> entryClass = SchemaEntry.class;
        Class<SchemaEntry> entryClass2 = SchemaEntry.class;
        // Built inside out: EntryFactory(1) is typed as SchemaEntry, indexed 2, typed, indexed 3,
        // typed again, then registered once.
        SchemaBuilder.register(SchemaBuilder.withType(SchemaEntry.class,
                SchemaBuilder.withIndex(SchemaBuilder.withType(entryClass2,
                        SchemaBuilder.withIndex(SchemaBuilder.withType(entryClass, new EntryFactory(1)), 2)), 3)));
    }

    @Override
    public final void throwUnsupported(Object obj, Object obj2) {
        throw RuntimeHelper.error(obj);
    }
}
