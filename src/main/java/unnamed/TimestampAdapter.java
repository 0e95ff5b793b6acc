/*
 * Converts between Timestamp and Date by delegating JSON reading and writing to a wrapped Date
 * adapter.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapter extends TypeAdapter {

    public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();

    public final TypeAdapter dateAdapter;

    public TimestampAdapter(TypeAdapter typeAdapter) {
        this.dateAdapter = typeAdapter;
    }

    @Override // unnamed.TypeAdapter
    public final Object read(JsonInput input) {
        Date date = (Date) this.dateAdapter.read(input);
        if (date != null) {
            // Only the read Date's millisecond time carries over. A null Date stays null.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonOutput output, Object obj) {
        // The value must be a Timestamp, and it is handed to the Date adapter as a Date.
        this.dateAdapter.write(output, (Timestamp) obj);
    }
}
