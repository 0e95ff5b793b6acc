/*
 * Immutable text-field value of styled text, a long selection and an optional composition range,
 * both coerced against the text length on construction. The static copy helpers take a mask whose
 * bits choose which fields come from the source value, and SAVER is built once from a SaverWriter
 * and SaverReader.
 */
package unnamed;

public final class TextEditValue {
    public static final StateSaver SAVER;
    public final SelectionRange composition;
    public final long selection;
    public final StyledText text;

    public TextEditValue(StyledText styledText, long selection, SelectionRange selectionRange) {
        this.text = styledText;
        // Both ranges go through TextRangeUtils.coerce with this text's length, so every
        // constructor path, copies included, stores coerced ranges.
        this.selection = TextRangeUtils.coerce(styledText.text.length(), selection);
        this.composition = selectionRange != null ? new SelectionRange(TextRangeUtils.coerce(styledText.text.length(), selectionRange.packed)) : null;
    }

    public TextEditValue(int mask, long selection, String str) {
        // Mask bit 1 replaces str with empty text and bit 2 replaces selection with
        // SelectionRange.ZERO; composition is always null.
        this(new StyledText((mask & 1) != 0 ? "" : str), (mask & 2) != 0 ? SelectionRange.ZERO : selection, null);
    }

    /**
     * Bit 1 keeps the source text, bit 2 its selection, bit 4 its composition; without bit 4 the
     * composition is dropped, e.g. mask 3 copies text and selection but leaves composition null.
     */
    public static TextEditValue copy$default(TextEditValue textEditValue, StyledText styledText, long selection, int mask) {
        if ((mask & 1) != 0) {
            styledText = textEditValue.text;
        }
        if ((mask & 2) != 0) {
            selection = textEditValue.selection;
        }
        SelectionRange selectionRange = (mask & 4) != 0 ? textEditValue.composition : null;
        // Throws NullPointerException for a null source even when no mask bit read it.
        textEditValue.getClass();
        return new TextEditValue(styledText, selection, selectionRange);
    }

    public static TextEditValue copyText$default(TextEditValue textEditValue, String str, long selection, int mask) {
        // Unlike copy$default, the composition is always carried over; only bit 2 decides whether
        // the selection comes from the source.
        if ((mask & 2) != 0) {
            selection = textEditValue.selection;
        }
        return new TextEditValue(new StyledText(str), selection, textEditValue.composition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextEditValue)) {
            return false;
        }
        TextEditValue textEditValue = (TextEditValue) obj;
        return SelectionRange.equalsPacked(this.selection, textEditValue.selection) && Equality.areEqual(this.composition, textEditValue.composition) && Equality.areEqual(this.text, textEditValue.text);
    }

    @Override
    public final int hashCode() {
        // Equal values hash alike because the hash uses exactly the three fields equals compares,
        // with a null composition adding 0.
        int hash = RuntimeHelper.combineHash(this.text.hashCode() * 31, 31, this.selection);
        SelectionRange selectionRange = this.composition;
        return hash + (selectionRange != null ? Long.hashCode(selectionRange.packed) : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.text + "', selection=" + SelectionRange.toStringPacked(this.selection) + ", composition=" + this.composition + ')';
    }

    static {
        SaverWriter saverWriter = new SaverWriter((byte) 23);
        SaverReader saverReader = new SaverReader((byte) 2);
        SAVER = new StateSaver(saverWriter, saverReader, (byte) 14);
    }
}
