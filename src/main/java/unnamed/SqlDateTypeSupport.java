/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded, and stores the answer in
 * sqlDatesAvailable. The three adapter factories are set only when the check succeeds and are null
 * otherwise, so readers must check the flag first.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlDateTypeSupport {
    public static final DateAdapterFactory dateAdapter;
    public static final TimestampAdapterFactory timestampAdapter;
    public static final boolean sqlDatesAvailable;
    public static final TimeAdapterFactory timeAdapter;

    static {
        boolean available;
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        sqlDatesAvailable = available;
        if (available) {
            new SqlTypeFactory(Date.class, (byte) 0);
            new SqlTypeFactory(Timestamp.class, (byte) 1);
            dateAdapter = df6.b;
            timestampAdapter = TimestampTypeAdapter.FACTORY;
            timeAdapter = TimestampAdapter.FACTORY;
        } else {
            dateAdapter = null;
            timestampAdapter = null;
            timeAdapter = null;
        }
    }
}
