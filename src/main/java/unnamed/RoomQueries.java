package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class RoomQueries {

    public static final ReadMode DEFAULT_MODE = ReadMode.Primary;

    public static final Object lookupValue(DatabaseHolder holder, LookupKey key) {
        Object value = holder.primary.entries.get(key);
        // A stored null counts as missing, so a key mapped to null falls through to the fallbacks.
        if (value == null) {
            Object fallback = holder.secondary.defaults.entries.get(key);
            return fallback == null ? key.defaultValue : fallback;
        }
        return value;
    }

    public static final Object lookupValueOrDefault(LookupHandle handle, LookupKey key) {
        Object value = handle.store.entries.get(key);
        return value == null ? key.defaultValue : value;
    }

    public static final List readForeignKeys(RoomCursor cursor) {
        int idIndex = CursorUtils.columnIndex(cursor, "id");
        int seqIndex = CursorUtils.columnIndex(cursor, "seq");
        int fromIndex = CursorUtils.columnIndex(cursor, "from");
        int toIndex = CursorUtils.columnIndex(cursor, "to");
        BuildableList builder = CollectionSizes.newListBuilder();
        while (cursor.moveToNext()) {
            // Each row becomes a ForeignKeyInfo, with id and seq narrowed from long to int; the
            // list is sorted only after all rows are read.
            builder.add(new ForeignKeyInfo((int) cursor.getLong(idIndex), (int) cursor.getLong(seqIndex), cursor.getText(fromIndex), cursor.getText(toIndex)));
        }
        return ListOps.sorted(CollectionSizes.build(builder));
    }

    public static final IndexInfo readIndex(DbConnection connection, String name, boolean unique) {
        RoomCursor cursor = connection.query("PRAGMA index_xinfo(`" + name + "`)");
        IndexInfo info;
        try {
            int seqnoIndex = CursorUtils.columnIndex(cursor, "seqno");
            int cidIndex = CursorUtils.columnIndex(cursor, "cid");
            int nameIndex = CursorUtils.columnIndex(cursor, "name");
            int descIndex = CursorUtils.columnIndex(cursor, "desc");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                info = null;
            } else {
                LinkedHashMap columnsBySeq = new LinkedHashMap<>();
                LinkedHashMap ordersBySeq = new LinkedHashMap<>();
                while (cursor.moveToNext()) {
                    // SQLite reports cid -1 for the rowid and -2 for expressions, so only rows for
                    // named table columns are kept.
                    if ((int) cursor.getLong(cidIndex) >= 0) {
                        int seqno = (int) cursor.getLong(seqnoIndex);
                        String columnName = cursor.getText(nameIndex);
                        // Any desc value above 0 means descending; a row with seqno 1, name b and
                        // desc 1 stores b and DESC, both under key 1.
                        String order = cursor.getLong(descIndex) > 0L ? "DESC" : "ASC";
                        columnsBySeq.put(seqno, columnName);
                        ordersBySeq.put(seqno, order);
                    }
                }
                // Both maps are keyed by seqno, and their entries are sorted with EntryComparator
                // before the values are pulled out into separate lists.
                Iterable sortedColumns = ListOps.sortedWith((Iterable) columnsBySeq.entrySet(), new EntryComparator((byte) 28));
                ArrayList columnList = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedColumns, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columnList.add((String) entry.getValue());
                }
                List columns = ListOps.toList(columnList);
                Iterable sortedOrders = ListOps.sortedWith((Iterable) ordersBySeq.entrySet(), new EntryComparator((byte) 29));
                ArrayList orderList = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orderList.add((String) entry.getValue());
                }
                List orders = ListOps.toList(orderList);
                info = new IndexInfo(name, unique, columns, orders);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(cursor, e);
            }
        }
        CloseUtils.closeFinally(cursor, null);
        return info;
    }
}
