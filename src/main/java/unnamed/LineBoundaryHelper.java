/*
 * Finds line ranges in the base class text. following returns the run from the first non-newline
 * at or after an offset up to the next line end, and preceding returns the run ending at the
 * nearest non-newline before an offset. Both return null for empty text or when only newlines
 * remain. isLineStart is true at index i when character i-1 is not a newline and i is either the
 * text length or a newline position.
 */
package unnamed;

public final class LineBoundaryHelper extends SegmentIteratorBase {
    public static LineBoundaryHelper instance;

    @Override
    public final int[] following(int offset) {
        int len = this.getText().length();
        if(len <= 0 || offset >= len) {
            return null;
        }

        // Negative offsets are clamped to 0.
        int ofs = offset >= 0 ? offset : 0;
        while(ofs < len) {
            if(this.getText().charAt(ofs) != '\n') {
                break;
            }

            if(this.getText().charAt(ofs) == '\n') {
                ++ofs;
                continue;
            }

            if(ofs != 0 && this.getText().charAt(ofs - 1) != '\n') {
                ++ofs;
                continue;
            }

            ++ofs;
        }

        if(ofs >= len) {
            return null;
        }

        int end;
        // For "ab\ncd" and offset 2, ofs skips the newline to 3 and end stops at 5, which gives
        // the range of "cd".
        for(end = ofs + 1; end < len && !this.isLineStart(end); ++end) {
        }

        return getRange(ofs, end);
    }

    @Override
    public final int[] preceding(int offset) {
        int len = this.getText().length();
        if(len > 0) {
            if(offset <= 0) {
                return null;
            }

            int end;
            // Offsets past the text are clamped to its length, and trailing newlines are skipped
            // backward.
            for(end = offset <= len ? offset : len; end > 0; --end) {
                if(this.getText().charAt(end - 1) != '\n') {
                    break;
                }

                if(this.isLineStart(end)) {
                    break;
                }
            }

            if(end <= 0) {
                return null;
            }

            int start;
            // The loop walks back to just after the previous newline or to 0. For "ab\ncd" and
            // offset 3, end becomes 2 and start becomes 0.
            for(start = end - 1; start > 0 && (this.getText().charAt(start) == '\n' || start != 0 && this.getText().charAt(start - 1) != '\n'); --start) {
            }

            return getRange(start, end);
        }

        return null;
    }

    public final boolean isLineStart(int index) {
        return index > 0 && this.getText().charAt(index - 1) != '\n' && (index == this.getText().length() || this.getText().charAt(index) == '\n');
    }

    public LineBoundaryHelper(byte arg) {
        super(arg);
    }
}
