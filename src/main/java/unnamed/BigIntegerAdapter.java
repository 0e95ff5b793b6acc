/*
 * A JSON type adapter that reads a BigInteger from a string token and writes it back as a number.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonInput in) {
        // A token peeked as 9 is consumed with consumeNull and yields null instead of a number.
        if (in.peekToken() == 9) {
            in.consumeNull();
            return null;
        }
        String value = in.nextString();

        try {
            return new BigInteger(value);
        } catch (NumberFormatException exc) {
            // Text that is not a valid integer, such as "12a", becomes a parse error that names
            // the value and the reader's path.
            throw new JsonParseError(RuntimeHelper.concatBuilder("Failed parsing '", value, "' as BigInteger; at path ")
                    .append(in.describePath(true)).toString(), exc);
        }
    }

    @Override
    public final void write(JsonOutput out, Object value) {
        out.writeNumber((BigInteger) value);
    }
}
