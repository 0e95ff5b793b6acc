/*
 * A protobuf-style message whose only field is a repeated item list. A shared default instance is
 * registered in the static initializer. parseFromBytes parses against that default instance, and
 * dynamicMethod answers the runtime's requests for schema info, new instances, builders, the
 * default instance or a parser.
 */
package unnamed;

import java.util.List;

public final class ItemListProto extends CallableBase {
    private static final ItemListProto DEFAULT_INSTANCE = new ItemListProto();
    /**
     * New messages start with the shared empty list instead of allocating one.
     */
    private ProtoList items = ProtoArrayList.EMPTY_LIST;

    static {
        // The default instance is registered when the class loads, before any parse call can look
        // it up.
        CallableBase.registerDefaultInstance(ItemListProto.class, DEFAULT_INSTANCE);
    }

    public static ItemListProto parseFromBytes(byte[] data, ExtensionLookup extensionRegistry) throws ParseError {
        return (ItemListProto) CallableBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch subtracts 1 from the request code: for example, method 4 maps to case 3 and
        // returns a new empty message. Codes without a case return null.
        switch (method - 1) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ItemListProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return CallableBase.parserFor(ItemListProto.class);
            default:
                return null;
        }
    }

    public final List getItemsList() {
        // Returns the stored list itself without copying it.
        return this.items;
    }
}
