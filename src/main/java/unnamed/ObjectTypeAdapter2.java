/*
 * Reads a JSON value into a Wrapper. When peek returns 9 it consumes the value with nextNull and
 * returns null instead. Writing casts back to Wrapper.
 */
package unnamed;

public class ObjectTypeAdapter2 extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        return new Wrapper(jsonReader.nextValue());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        jsonWriter.writeValue((Wrapper) obj);
    }
}
