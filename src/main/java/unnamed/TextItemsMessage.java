/*
 * Message type holding a name and a list of TextItem entries. It starts from the shared empty item
 * list and registers itself with CallableBase as its default instance when the class loads.
 */
package unnamed;

import java.util.List;

public final class TextItemsMessage extends CallableBase {
    private static final TextItemsMessage defaultInstance;
    private int bitField;
    private String name;
    private ProtoList items;

    public TextItemsMessage() {
        this.name = "";
        this.items = ObjectArrayList.EMPTY_LIST;
    }

    public final String getName() {
        return this.name;
    }

    public final List getItems() {
        return this.items;
    }

    // Answers the message runtime's requests by operation code.
    @Override
    public final Object dynamicMethod(int op) {
        // Codes are shifted down by one: 3 gives the layout, 4 a new message, 5 a builder, 6 the
        // shared default and 7 the parser. Any other code returns null.
        switch (op - 1) {
            case 2:
                return new MessageLayout(defaultInstance, "", new Object[]{"", "", "", TextItem.class});
            case 3:
                return new TextItemsMessage();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return CallableBase.parserFor(TextItemsMessage.class);
            default:
                return null;
        }
    }

    static {
        TextItemsMessage textItemsMessage = new TextItemsMessage();
        defaultInstance = textItemsMessage;
        CallableBase.registerDefaultInstance(TextItemsMessage.class, textItemsMessage);
    }
}
