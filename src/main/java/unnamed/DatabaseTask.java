/*
 * Packs many small database and writer operations into one Transform, picking by opcode which one
 * runs with the single string arg. Query cases cast input to DbConnection, prepare SQL, bind arg
 * as parameter 1, read rows into lists, single values or objects, and close the statement in
 * finally. Writer cases cast input to SqlWriter and call SqlOps helpers or put values under column
 * keys. Case 14 writes into a Store and case 25 combines two strings. The input's type must match
 * the opcode, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class DatabaseTask implements Transform {
    // Selects which of the operations below this instance performs.
    public final byte opcode;
    /**
     * The string every operation uses: bound as the SQL parameter, written through SqlOps, put
     * under a column key, or combined with the input in case 25.
     */
    public final String arg;

    /**
     * Fixes opcode 14, so execute stores host into the Store it receives.
     */
    public DatabaseTask(DatabaseHelper databaseHelper, String host) {
        this.opcode = 14;
        this.arg = host;
    }

    @Override
    public final Object execute(Object input) {
        DbConnection ctx;
        SqlWriter sw;
        String host = this.arg;
        // Byte values outside 0 to 28, negative ones included, fall through to the default writer
        // branch.
        switch (this.opcode) {
            case 0:
                sw = (SqlWriter) input;
                SqlOps.writeHeader(sw, 1);
                SqlOps.writeText(sw, host);
                return UnitValue.INSTANCE;
            case 1:
                SqlOps.writeName((SqlWriter) input, host);
                return UnitValue.INSTANCE;
            case 2:
                ctx = (DbConnection) input;
                // A null input throws NullPointerException here, before prepare is reached.
                ctx.getClass();
                SqlStatement stmt = ctx.prepare("\n              SELECT * FROM checklist_templates\n            WHERE user_id = ?\n            ");
                try {
                    stmt.bindString(1, host);
                    // Column indexes are looked up by name once before stepping, so a missing
                    // column fails before any row is read.
                    int idCol = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt, "id");
                    int userIdCol = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt, "user_id");
                    int titleCol = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt, "title");
                    ArrayList<ChecklistTemplate> results = new ArrayList<>();
                    // Each step advances one row; a query with no matches returns an empty list,
                    // not null.
                    while (stmt.step()) {
                        String id = stmt.getString(idCol);
                        String userId = stmt.getString(userIdCol);
                        String title = stmt.getString(titleCol);
                        results.add(new ChecklistTemplate(id, userId, title));
                    }
                    return results;
                } finally {
                    // Closing in finally releases the statement whether the loop completes, a
                    // getter throws, or the finished list is returned.
                    stmt.close();
                }
            case 3:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement del = ctx.prepare("\n            DELETE FROM checklist_templates\n            WHERE user_id = ?\n            ");
                try {
                    del.bindString(1, host);
                    // A single step runs the delete; no affected-row count is reported.
                    del.step();
                    return UnitValue.INSTANCE;
                } finally {
                    del.close();
                }
            case 4:
                sw = (SqlWriter) input;
                StringValue pk = new StringValue(host);
                CameraCommand[] columns = SqlOps.COLUMNS;
                // Wraps arg as a one-element collection under PRIMARY, then writes code 0.
                sw.put(ColumnKeys.PRIMARY, CollectionSizes.singleton(pk));
                SqlOps.writeCode(sw, 0);
                return UnitValue.INSTANCE;
            case 5:
                sw = (SqlWriter) input;
                StringValue pk2 = new StringValue(host);
                CameraCommand[] columns2 = SqlOps.COLUMNS;
                sw.put(ColumnKeys.PRIMARY, CollectionSizes.singleton(pk2));
                SqlOps.writeCode(sw, 0);
                return UnitValue.INSTANCE;
            case 6:
                SqlOps.writeText((SqlWriter) input, host);
                return UnitValue.INSTANCE;
            case 7:
                sw = (SqlWriter) input;
                SqlOps.writeHeader(sw, 0);
                SqlOps.writeName(sw, host);
                return UnitValue.INSTANCE;
            case 8:
                SqlOps.writeText((SqlWriter) input, host);
                return UnitValue.INSTANCE;
            case 9:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt2 = ctx.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                try {
                    stmt2.bindString(1, host);
                    ArrayList<String> results2 = new ArrayList<>();
                    // Collects the first column of every row; no rows gives an empty list.
                    while (stmt2.step()) {
                        results2.add(stmt2.getString(0));
                    }
                    return results2;
                } finally {
                    stmt2.close();
                }
            case 10:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt3 = ctx.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                try {
                    stmt3.bindString(1, host);
                    // COUNT(*)>0 yields 1 or 0, so two matching rows give 1 and true; a missing
                    // row also gives false.
                    return stmt3.step() && (int) stmt3.getLong(0) != 0;
                } finally {
                    stmt3.close();
                }
            case 11:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt4 = ctx.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                try {
                    stmt4.bindString(1, host);
                    // COUNT(*)=0 yields 1 when no dependency of this work spec points at a
                    // prerequisite whose state differs from 2, so a spec with no dependencies also
                    // returns true.
                    return stmt4.step() && (int) stmt4.getLong(0) != 0;
                } finally {
                    stmt4.close();
                }
            case 12:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt5 = ctx.prepare("\n              SELECT * FROM employees\n            WHERE user_id = ?\n            ");
                try {
                    stmt5.bindString(1, host);
                    int idCol3 = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt5, "id");
                    int userIdCol3 = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt5, "user_id");
                    int roleCol = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt5, "role");
                    ArrayList<Employee> results3 = new ArrayList<>();
                    while (stmt5.step()) {
                        String id3 = stmt5.getString(idCol3);
                        String userId3 = stmt5.getString(userIdCol3);
                        String role = stmt5.getString(roleCol);
                        results3.add(new Employee(id3, userId3, role));
                    }
                    return results3;
                } finally {
                    stmt5.close();
                }
            case 13:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt6 = ctx.prepare("\n            DELETE FROM employees\n            WHERE user_id = ?\n            ");
                try {
                    stmt6.bindString(1, host);
                    stmt6.step();
                    return UnitValue.INSTANCE;
                } finally {
                    stmt6.close();
                }
            case 14:
                Store store = (Store) input;
                // Puts host under DatabaseHelper.KEY before update runs; this case returns null
                // rather than UnitValue.
                store.put(DatabaseHelper.KEY, host);
                DatabaseHelper.update(store, host);
                return null;
            case 15:
                sw = (SqlWriter) input;
                SqlOps.writeName(sw, host);
                SqlOps.writeCode(sw, 5);
                return UnitValue.INSTANCE;
            case 16:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt7 = ctx.prepare("\n            SELECT * FROM logbook_image\n            WHERE mobile_id = ?\n            ");
                try {
                    stmt7.bindString(1, host);
                    int midCol = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt7, "mobile_id");
                    int bidCol = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt7, "backend_id");
                    int lbCol = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt7, "logbook_entry_blank_id");
                    int bytesCol = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt7, "image_jpeg_bytes");
                    // Only the first matching row is read; with no row the result is null.
                    if (!stmt7.step()) {
                        return null;
                    }
                    String midValue = stmt7.getString(midCol);
                    // backend_id is the one column checked for NULL, so only that field of the
                    // result may be null.
                    String bidValue = stmt7.isNull(bidCol) ? null : stmt7.getString(bidCol);
                    String lbValue = stmt7.getString(lbCol);
                    return new LogbookImage(midValue, bidValue, lbValue, stmt7.getBlob(bytesCol));
                } finally {
                    stmt7.close();
                }
            case 17:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt8 = ctx.prepare("\n            SELECT * FROM logbook_image\n            WHERE logbook_entry_blank_id = ?\n            ");
                try {
                    stmt8.bindString(1, host);
                    int midCol2 = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt8, "mobile_id");
                    int bidCol2 = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt8, "backend_id");
                    int lbCol2 = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt8, "logbook_entry_blank_id");
                    int bytesCol2 = EntriesCommonListScreenKt.getColumnIndexOrThrow(stmt8, "image_jpeg_bytes");
                    ArrayList<LogbookImage> images = new ArrayList<>();
                    while (stmt8.step()) {
                        String midValue2 = stmt8.getString(midCol2);
                        String bidValue2 = stmt8.isNull(bidCol2) ? null : stmt8.getString(bidCol2);
                        String lbValue2 = stmt8.getString(lbCol2);
                        images.add(new LogbookImage(midValue2, bidValue2, lbValue2, stmt8.getBlob(bytesCol2)));
                    }
                    return images;
                } finally {
                    stmt8.close();
                }
            case 18:
                sw = (SqlWriter) input;
                SqlOps.writeText(sw, host);
                ColumnKey column = ColumnKeys.TERTIARY;
                CameraCommand command = SqlOps.COLUMNS[11];
                Float valFloat = 0.0f;
                column.getClass();
                // After writing arg as text, a fixed 0.0f is stored under TERTIARY.
                sw.put(column, valFloat);
                return UnitValue.INSTANCE;
            case 19:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt9 = ctx.prepare("SELECT created_at FROM notifications WHERE id = ? LIMIT 1");
                try {
                    stmt9.bindString(1, host);
                    // Null when no row matches or created_at is NULL; otherwise the value boxed as
                    // Long.
                    return stmt9.step() && !stmt9.isNull(0) ? Long.valueOf(stmt9.getLong(0)) : null;
                } finally {
                    stmt9.close();
                }
            case 20:
                ctx = (DbConnection) input;
                ctx.getClass();
                // Only rows with is_read still 0 are updated, so a second run for the same user
                // changes nothing.
                SqlStatement stmt10 = ctx.prepare("\n            UPDATE notifications\n            SET is_read = 1\n            WHERE user_id = ?\n              AND is_read = 0\n            ");
                try {
                    stmt10.bindString(1, host);
                    stmt10.step();
                    return UnitValue.INSTANCE;
                } finally {
                    stmt10.close();
                }
            case 21:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt11 = ctx.prepare("\n            SELECT COUNT(*) FROM notifications \n            WHERE is_read=0\n            AND user_id = ?\n        ");
                try {
                    stmt11.bindString(1, host);
                    // The count is narrowed to int; zero when step finds no row.
                    return stmt11.step() ? (int) stmt11.getLong(0) : 0;
                } finally {
                    stmt11.close();
                }
            case 22:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt12 = ctx.prepare("\n            UPDATE notifications\n            SET stage_is_completed = 1\n            WHERE id IN (?)\n            ");
                try {
                    // IN (?) with one bound value matches only an id equal to the whole arg
                    // string.
                    stmt12.bindString(1, host);
                    stmt12.step();
                    return UnitValue.INSTANCE;
                } finally {
                    stmt12.close();
                }
            case 23:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement stmt13 = ctx.prepare("SELECT long_value FROM Preference where `key`=?");
                try {
                    stmt13.bindString(1, host);
                    // Null when no Preference row has this key or its long_value is NULL.
                    return stmt13.step() && !stmt13.isNull(0) ? Long.valueOf(stmt13.getLong(0)) : null;
                } finally {
                    stmt13.close();
                }
            case 24:
                SqlOps.writeName((SqlWriter) input, host);
                return UnitValue.INSTANCE;
            case 25:
                String prefix = (String) input;
                prefix.getClass();
                // When the helper reports prefix blank, the longer of prefix and arg is returned,
                // prefix winning ties; otherwise arg comes first, so arg "ab" with non-blank
                // prefix "x" gives "abx".
                if (StringContains.isEmptyOrBlank(prefix)) {
                    return prefix.length() >= host.length() ? prefix : host;
                }
                return host.concat(prefix);
            case 26:
                ctx = (DbConnection) input;
                ctx.getClass();
                SqlStatement delSql = ctx.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                try {
                    delSql.bindString(1, host);
                    delSql.step();
                    return UnitValue.INSTANCE;
                } finally {
                    delSql.close();
                }
            case 27:
                sw = (SqlWriter) input;
                CameraCommand[] colA = SqlOps.COLUMNS;
                // Puts arg directly under SECONDARY, unwrapped, unlike the PRIMARY cases that wrap
                // it in a StringValue collection.
                sw.put(ColumnKeys.SECONDARY, host);
                return UnitValue.INSTANCE;
            case 28:
                sw = (SqlWriter) input;
                // The reset is written before the name.
                SqlOps.writeReset(sw);
                SqlOps.writeName(sw, host);
                return UnitValue.INSTANCE;
            default:
                sw = (SqlWriter) input;
                // Writes code 3 before the name, the reverse of case 15, which writes the name and
                // then code 5.
                SqlOps.writeCode(sw, 3);
                SqlOps.writeName(sw, host);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Accepts any opcode byte; values with no case run the default writer branch.
     */
    public DatabaseTask(String arg, byte opcode) {
        this.opcode = opcode;
        this.arg = arg;
    }
}
