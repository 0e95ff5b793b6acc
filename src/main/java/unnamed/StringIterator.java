/*
 * Iterator over the string in a StringHolder that wraps each result in a new StringHolder, either
 * a position or the character at it.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    // 0 yields the indices of the text, any other value yields its characters.
    public final byte kind;
    public final StringHolder holder;
    /**
     * Next position to hand out; it starts at 0 and grows by one on each successful next().
     */
    public int index;

    public StringIterator(StringHolder holder, byte b) {
        this.kind = b;
        this.holder = holder;
        this.index = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        byte b = this.kind;
        String str = this.holder.value;
        switch (b) {
            case 0:
                return this.index < str.length();
            default:
                return this.index < str.length();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        byte b = this.kind;
        String str = this.holder.value;
        switch (b) {
            case 0:
                // Kind 0 on "ab" yields "0" then "1"; the default branch yields "a" then "b".
                int i = this.index;
                if (i < str.length()) {
                    this.index = i + 1;
                    return new StringHolder(String.valueOf(i));
                }
                // At the end the index stays put and throwNoSuchElement is called.
                ThrowHelper.throwNoSuchElement();
                return null;
            default:
                int i2 = this.index;
                if (i2 < str.length()) {
                    this.index = i2 + 1;
                    return new StringHolder(String.valueOf(str.charAt(i2)));
                }
                ThrowHelper.throwNoSuchElement();
                return null;
        }
    }
}
