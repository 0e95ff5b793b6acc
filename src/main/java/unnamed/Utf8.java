/*
 * Chooses a UTF-8 processor once when the class loads, and measures how many bytes a string takes
 * in UTF-8 without encoding it.
 */
package unnamed;

public abstract class Utf8 {
    /**
     * Variant 1 is used only when both PlatformSupport flags are set and RuntimeCheck.detected
     * returns false; otherwise variant 0 is used.
     */
    public static final Utf8Processor encodingMode = (PlatformSupport.primaryAvailable && PlatformSupport.secondaryAvailable && !RuntimeCheck.detected()) ? new Utf8Processor((byte) 1) : new Utf8Processor((byte) 0);

    // Counts the UTF-8 bytes of the string; unpaired surrogates are rejected
    public static int utf8Length(String string) {
        int utf16Length = string.length();
        int utf8Length = utf16Length;
        int i = 0;
        // The ASCII prefix adds nothing, since utf8Length already counts one byte per char.
        while (i < utf16Length && string.charAt(i) < 128) {
            i++;
        }
        while (true) {
            if (i >= utf16Length) {
                break;
            }
            char ch = string.charAt(i);
            if (ch < 2048) {
                // (127 - ch) >>> 31 is 1 for ch from 128 to 2047, so é (233) counts as two bytes.
                utf8Length += (127 - ch) >>> 31;
                i++;
            } else {
                int utf16Length2 = string.length();
                while (i < utf16Length2) {
                    char ch2 = string.charAt(i);
                    if (ch2 < 2048) {
                        utf8Length += (127 - ch2) >>> 31;
                        i++;
                    } else {
                        // Chars from 2048 up count three bytes; a valid surrogate pair adds 2 here
                        // and skips both chars, which gives four bytes.
                        utf8Length += 2;
                        if ('\ud800' <= ch2 && ch2 <= '\udfff') {
                            // A code point below 65536 at a surrogate means no valid pair starts
                            // at this position.
                            if (Character.codePointAt(string, i) < 65536) {
                                throw new UnpairedSurrogateException(i, utf16Length2);
                            }
                            i++;
                        }
                        i++;
                    }
                }
            }
        }
        // A sum above Integer.MAX_VALUE wraps below the UTF-16 length; adding 2^32 in the message
        // recovers the true count.
        if (utf8Length < utf16Length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }
}
