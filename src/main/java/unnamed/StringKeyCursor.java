/*
 * Presents each property key of an object descriptor as two elements in turn: an even index for
 * the key and an odd index for its value. nextElementIndex counts from 0 up to twice the key count
 * minus one and then returns -1. elementName halves the index to find the key, and keyToken uses
 * the current index to choose between the key itself and a lookup in mapping.
 */
package unnamed;

import java.util.List;

public final class StringKeyCursor extends BaseCursor {

    public final List keys;
    public final int maxIndex;
    public int index;

    public StringKeyCursor (JsonFormat json, ObjectDescriptor objectDescriptor, ElementDescriptor elementDescriptor) {
        super(json, objectDescriptor, elementDescriptor, null, 24);

        elementDescriptor.getClass();
        this.keys = ListHelpers.toList((Iterable) objectDescriptor.properties.keySet());
        // With 3 keys this is 6, so indices 0 to 5 are produced.
        this.maxIndex = this.keys.size() << 1;
        // Starting at -1 makes the first call to nextElementIndex return 0.
        this.index = -1;
    }

    @Override
    public final String elementName(ElementDescriptor elementDescriptor, int index) {
        elementDescriptor.getClass();
        // Index 5 maps to keys.get(2), the value half of the third key.
        return (String) this.keys.get(index / 2);
    }

    @Override
    public final int nextElementIndex(ElementDescriptor elementDescriptor) {
        elementDescriptor.getClass();
        int i = this.index;
        if (i < this.maxIndex - 1) {
            this.index = i + 1;
            return this.index;
        }
        return -1;
    }

    @Override
    public final Token keyToken (String key) {
        key.getClass();
        if (this.index % 2 == 0) {
            return TokenFactory.of(key);
        }
        return (Token) MapCapacity.lookup(key, this.mapping);
    }

    @Override
    public final void reset(ElementDescriptor elementDescriptor) {
        // Holds no state to clear; it only checks the descriptor for null.
        elementDescriptor.getClass();
    }
}
