/*
 * Cursor over a byte buffer that reads single unsigned bytes and folds runs of 6-bit digits,
 * looked up in Base64Table.DECODE, into one int.
 */
package unnamed;

public final class Base64Reader {

    public byte[] buffer;

    public int position;

    public final int readByte() {
        int position = this.position;
        byte[] tempBuffer = this.buffer;
        if (position < tempBuffer.length) {
            this.position = position + 1;
            return tempBuffer[position] & 0xFF;
        }
        // Past the end, the error is reported, position stays put and 0 is returned.
        Errors.report("out of bounds");
        return 0;
    }

    public final int readBase64Value() {
        int value = 0;
        while (position < buffer.length) {
            // Only the low 7 bits index the table, so DECODE needs at least 128 entries.
            int index = readByte() & 0x7F;
            int base64Value = Base64Table.DECODE[index];
            if (base64Value < 0) {
                // Steps back so the non-digit byte stays unread for the next caller.
                position--;
                break;
            }
            // Digits 1 then 2 give (1 << 6) + 2 = 66; a sixth digit shifts the first digit's high
            // bits out of the int.
            value = (value << 6) + base64Value;
        }
        return value;
    }
}
