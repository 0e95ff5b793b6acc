/*
 * Runs one of two maintenance jobs on an EventDatabase inside a write transaction, chosen by mode.
 * Mode 0 passes every row of log_event_dropped to a RowMapper that shares the counts map and
 * builder, and returns a DroppedEventsResult. Other modes count events older than the retention
 * window per transport, record them as dropped, delete them and return how many were deleted.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class StoreMaintenanceTask implements CallableTask {
    public final byte mode;
    public final EventDatabase store;

    public StoreMaintenanceTask(EventDatabase store, byte mode) {
        this.mode = mode;
        this.store = store;
    }

    @Override
    public final Object execute() {
        byte mode = this.mode;
        EventDatabase store = this.store;
        switch (mode) {
            case 0:
                // Calling getClass throws NullPointerException for a null store before any
                // database is opened.
                store.getClass();
                int defaultCount = DroppedEventsResult.defaultCount;
                ValueHolder builder = new ValueHolder((byte)6, false);
                builder.first = null;
                builder.items = new ArrayList<>();
                builder.second = null;
                builder.label = "";
                HashMap counts = new HashMap<>();
                SQLiteDatabase database = store.getWritableDatabase();
                database.beginTransaction();

                DroppedEventsResult droppedEvents;
                try {
                    droppedEvents = (DroppedEventsResult) EventDatabase.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new RowMapper(store, counts, builder, (byte)11));
                    // The transaction is marked successful only after mapping finishes; if mapping
                    // throws, endTransaction ends it unmarked and it rolls back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return droppedEvents;
            default:
                // For example, with now at 1,000,000 ms and maxAgeMs at 600,000, the cutoff is
                // 400,000, so only events stamped below 400,000 are counted and deleted.
                long cutoff = store.clock.now() - store.retentionPolicy.maxAgeMs;
                SQLiteDatabase db = store.getWritableDatabase();
                db.beginTransaction();

                int deleted;
                try {
                    // One argument array feeds both the count query and the delete, so both use
                    // the same cutoff within one transaction.
                    String[] args = {String.valueOf(cutoff)};
                    Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);

                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            // Each transport group produces one recordDropped call carrying that
                            // group's count.
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }

                    // The delete returns the number of rows removed, which becomes this task's
                    // result.
                    deleted = db.delete("events", "timestamp_ms < ?", args);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return Integer.valueOf(deleted);
        }
    }
}
