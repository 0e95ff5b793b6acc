/*
 * Protobuf-lite message class whose shared default instance is registered in a static block. The
 * method s answers requests by index.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessageLite {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();

    private int zzb;

    private long zzg;

    private ProtobufList zzd = ProtobufArrayList.EMPTY_LIST;

    /**
     * Field initialisers run in order, so zze and zzf start as the same shared empty list instance
     * as zzd.
     */
    private ProtobufList zze = zzd;

    private ProtobufList zzf = zze;

    static {
        GeneratedMessageLite.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    // dispatch on the requested method index
    @Override
    public final Object s(int i2) {
        // Example: i2 = 4 maps to case 3 and returns a fresh instance; i2 = 7 yields the default's
        // m(...) result; i2 of 1 or 2, or values above 7, return null.
        switch (i2 - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", StatusEntry.class, ""});
            case 3:
                return new StatusMessage();
            case 4:
                return new MessageBuilder(StatusMessage.DEFAULT_INSTANCE);
            case 5:
                return StatusMessage.DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageLite.m(StatusMessage.class);
            default:
                return null;
        }
    }
}
