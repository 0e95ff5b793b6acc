/*
 * Creates a default value, reads a value from an input stream, and writes a value to an output
 * stream, which may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {
    public Object newInstance();

    public Object readFrom(InputStream inputStream);

    public void writeTo(Object obj, OutputStream outputStream) throws IOException;

}
