package unnamed;

/** A bag of shared constants for schemas. */
public abstract class SchemaConstants {
    public static final MapEntrySpec SCHEMA =
            new MapEntrySpec(
                    ProtoFieldType.STRING, ProtoFieldType.MESSAGE, ValueMessage.defaultInstance());
}
