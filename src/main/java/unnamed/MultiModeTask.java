/*
 * One Transform with three unrelated bodies, chosen by the mode that each constructor sets; the
 * generic fields payload, context, dependency and argument are cast to different types in each
 * mode. Mode 0 draws the content, then draws an image shifted by the scope's x and y offset. Mode
 * 1 writes one box of four floats per character for part of a text range inside a single
 * paragraph, advancing shared holders so that successive paragraphs append to the same array and
 * stack vertically. Mode 2 reads one page of a user's notifications, newest first, older than a
 * cursor, into NotificationEntity objects. Any throwable raised in apply is rethrown without being
 * wrapped.
 */
package unnamed;

import android.text.Layout;

import java.io.Serializable;
import java.time.Instant;
import java.util.ArrayList;

public final class MultiModeTask implements Transform {
    // Selects which of the three bodies of apply runs.
    public final byte mode;
    /**
     * Holds the draw position in mode 0, the packed text range in mode 1 and the cursor time in
     * mode 2.
     */
    public final long argument;
    public final Object payload;
    public final Serializable context;
    public final Object dependency;

    /**
     * Mode 0: payload is the scope that supplies the offset, context holds the image and
     * dependency is the layout cache.
     */
    public MultiModeTask(Scope receiver, RequestState boundsResult, long pos, LayoutCache layoutCache) {
        this.mode = (byte) 0;
        super();
        this.payload = receiver;
        this.context = boundsResult;
        this.argument = pos;
        this.dependency = layoutCache;
    }

    /**
     * Mode 1: the array, the start-index holder and the vertical-offset holder are shared between
     * calls, so each paragraph continues where the previous one stopped.
     */
    public MultiModeTask(long mask, float[] array, IntHolder arrayStart, FloatHolder lineStart) {
        this.mode = (byte) 1;
        super();
        this.argument = mask;
        this.payload = array;
        this.context = arrayStart;
        this.dependency = lineStart;
    }

    /**
     * Mode 2: id is bound as the user id, keyTime as the cursor time, and type as the id bound
     * that breaks ties between rows with the same time.
     */
    public MultiModeTask(String id, long keyTime, String type, NotificationDao notificationDao) {
        this.mode = (byte) 2;
        super();
        this.payload = id;
        this.argument = keyTime;
        this.context = type;
        this.dependency = notificationDao;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    DrawContext drawBorder = (DrawContext) obj;
                    // The content is drawn first, so the image lands on top of it.
                    drawBorder.drawContent();
                    float offsetX = ((Scope) this.payload).x;
                    float offsetY = ((Scope) this.payload).y;
                    CanvasDrawScope drawScope = drawBorder.drawScope;
                    ((CanvasTransform) drawScope.drawContext.transform).translate(offsetX, offsetY);
                    // The finally block undoes the translation even if drawing throws, so later
                    // drawing on the same transform is not shifted.
                    try {
                        TextPainter.drawImage(drawBorder, (ImageData) ((RequestState) this.context).value, this.argument, 0L, 0.0f, (LayoutCache) this.dependency, 0, 890);
                        return UnitValue.INSTANCE;
                    } finally {
                        ((CanvasTransform) drawScope.drawContext.transform).translate(-offsetX, -offsetY);
                    }
                case 1:
                    float[] array = (float[]) this.payload;
                    IntHolder arrayStart = (IntHolder) this.context;
                    FloatHolder lineOffset = (FloatHolder) this.dependency;
                    TextRequest textRequest = (TextRequest) obj;
                    TextLayoutHolder paragraph = textRequest.paragraph;
                    int paragraphStart = textRequest.startIndex;
                    int paragraphEnd = textRequest.endIndex;
                    long mask = this.argument;
                    // The global range is clamped to this paragraph: the start becomes the larger
                    // of the two starts and the end the smaller of the two ends, and both are then
                    // converted with toLocalIndex. For example, a range of 10..30 in a paragraph
                    // spanning 20..50 is clamped to 20..30 before conversion.
                    long range = TextRangeUtils.pack(textRequest.toLocalIndex(paragraphStart > TextRanges.start(mask) ? textRequest.startIndex : TextRanges.start(mask)), textRequest.toLocalIndex(paragraphEnd >= TextRanges.end(mask) ? TextRanges.end(mask) : paragraphEnd));
                    int arrayIndex = arrayStart.value;
                    TextLayoutSpec layoutSpec = paragraph.layoutSpec;
                    int startOffset = TextRanges.start(range);
                    int endOffset = TextRanges.end(range);
                    Layout layout = layoutSpec.layout;
                    int length = layout.getText().length();
                    // Each broken precondition is passed to ArgumentChecks.fail: the offsets must
                    // lie inside the layout text, the end must be past the start, and the array
                    // must have room from the current index.
                    if (startOffset < 0) {
                        ArgumentChecks.fail("startOffset must be > 0");
                    }
                    if (startOffset >= length) {
                        ArgumentChecks.fail("startOffset must be less than text length");
                    }
                    if (endOffset <= startOffset) {
                        ArgumentChecks.fail("endOffset must be greater than startOffset");
                    }
                    if (endOffset > length) {
                        ArgumentChecks.fail("endOffset must be smaller or equal to text length");
                    }
                    // Each character takes four floats: for example, offsets 3..8 need 20 slots.
                    int requiredSize = (endOffset - startOffset) * 4;
                    if (array.length - arrayIndex < requiredSize) {
                        ArgumentChecks.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
                    }
                    int firstLine = layoutSpec.getLineForOffset(startOffset);
                    // The end offset is exclusive, so the last line is the one that holds the
                    // character at endOffset - 1.
                    int lastLine = layoutSpec.getLineForOffset(endOffset - 1);
                    LineOffsetCache lineOffsetCache = new LineOffsetCache(layoutSpec);
                    if (firstLine <= lastLine) {
                        int line = firstLine;
                        while (true) {
                            int lineStart = layout.getLineStart(line);
                            int lineEnd = layoutSpec.getLineEnd(line);
                            // Each line covers only the part of the range that falls inside it, so
                            // every character gets exactly one box.
                            int from = Math.max(startOffset, lineStart);
                            int to = Math.min(endOffset, lineEnd);
                            float top = layoutSpec.getLineTop(line);
                            float bottom = layoutSpec.getLineBottom(line);
                            // A paragraph direction of 1 is Android's left-to-right value.
                            boolean ltr = layout.getParagraphDirection(line) == 1;
                            for (int offset = from; offset < to; offset++) {
                                boolean isRtlCharAt = layout.isRtlCharAt(offset);
                                float left;
                                float right;
                                // For a character that runs the same way as its paragraph, the
                                // final argument is true. For a left-to-right character the left
                                // edge comes from offset and the right edge from offset + 1; for a
                                // right-to-left character those edges are reversed.
                                if (ltr) {
                                    if (!isRtlCharAt) {
                                        left = lineOffsetCache.horizontalPosition(offset, false, false, true);
                                        right = lineOffsetCache.horizontalPosition(offset + 1, true, true, true);
                                    } else if (isRtlCharAt) {
                                        right = lineOffsetCache.horizontalPosition(offset, false, false, false);
                                        left = lineOffsetCache.horizontalPosition(offset + 1, true, true, false);
                                    } else {
                                        left = lineOffsetCache.horizontalPosition(offset, false, false, false);
                                        right = lineOffsetCache.horizontalPosition(offset + 1, true, true, false);
                                    }
                                } else if (isRtlCharAt) {
                                    right = lineOffsetCache.horizontalPosition(offset, false, false, true);
                                    left = lineOffsetCache.horizontalPosition(offset + 1, true, true, true);
                                } else {
                                    left = lineOffsetCache.horizontalPosition(offset, false, false, false);
                                    right = lineOffsetCache.horizontalPosition(offset + 1, true, true, false);
                                }
                                // Every box is written as left, top, right, bottom, and the line's
                                // top and bottom are shared by all characters on that line.
                                array[arrayIndex] = left;
                                array[arrayIndex + 1] = top;
                                array[arrayIndex + 2] = right;
                                array[arrayIndex + 3] = bottom;
                                arrayIndex += 4;
                            }
                            if (line == lastLine) {
                                break;
                            }
                            line++;
                        }
                    }
                    // Shift the top and bottom of every written box by the paragraph's vertical offset.
                    int end = arrayStart.value + (TextRanges.length(range) * 4);
                    // The loop walks the range length times 4 floats starting at the original
                    // array index. For example, with a vertical offset of 120, a box top of 5
                    // becomes 125.
                    for (int index = arrayStart.value; index < end; index += 4) {
                        int topIndex = index + 1;
                        float topValue = array[topIndex];
                        float offsetValue = lineOffset.value;
                        array[topIndex] = topValue + offsetValue;
                        int bottomIndex = index + 3;
                        array[bottomIndex] = array[bottomIndex] + offsetValue;
                    }
                    // The shared index moves past the boxes just written, and the vertical offset
                    // grows by this paragraph's height, so the next paragraph's boxes start lower
                    // down.
                    arrayStart.value = end;
                    lineOffset.value += paragraph.height;
                    return UnitValue.INSTANCE;
                default:
                    DbConnection connection = (DbConnection) obj;
                    NotificationDao notificationDao = (NotificationDao) this.dependency;
                    connection.getClass();
                    // Keyset pagination: the query keeps rows created strictly before the cursor
                    // time, or at that exact time with an id below the cursor id, in descending
                    // time and id order.
                    SqlStatement statement = connection.prepare("\n        SELECT * FROM notifications\n        WHERE user_id = ?\n          AND (\n             created_at < ?\n             OR (created_at = ? AND id < ?)\n          )\n        ORDER BY created_at DESC, id DESC\n        LIMIT ?\n    ");
                    try {
                        statement.bindText(1, (String) this.payload);
                        long createdBefore = this.argument;
                        statement.bindLong(2, createdBefore);
                        // The cursor time is bound to both placeholder 2 and placeholder 3,
                        // because the query uses it in the strict comparison and in the tie
                        // comparison.
                        statement.bindLong(3, createdBefore);
                        statement.bindText(4, (String) this.context);
                        // Each call returns at most 20 rows.
                        statement.bindLong(5, 20L);
                        // Column indexes are looked up by name once, before stepping through the
                        // rows.
                        int firstColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "id");
                        int typeColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "type");
                        int userIdColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "user_id");
                        int titleColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "title");
                        int textColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "text");
                        int isCriticalColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "is_critical");
                        int createdAtColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "created_at");
                        int isReadColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "is_read");
                        int logbookIdColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "logbook_id");
                        int checkIdColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "check_id");
                        int correctiveActionIdColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "corrective_action_id");
                        int employeeTypeColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "employee_type");
                        int entryIdColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "entry_id");
                        int stageIdColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "stage_id");
                        int timerTaskIdColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "timer_task_id");
                        int timerFieldIdColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "timer_field_id");
                        int stageIsCompletedColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "stage_is_completed");
                        int dataColumn = EntriesCommonListScreenKt.getColumnIndexOrThrow(statement, "data");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            String first = statement.getText(firstColumn);
                            String type = statement.getText(typeColumn);
                            String userId = statement.getText(userIdColumn);
                            String title = statement.getText(titleColumn);
                            String text = statement.getText(textColumn);
                            // Integer flags are turned into booleans: any non-zero value means
                            // true.
                            boolean isCritical = ((int) statement.getLong(isCriticalColumn)) != 0;
                            Number createdAt = statement.isNull(createdAtColumn) ? null : statement.getLong(createdAtColumn);
                            NotificationConverters converters = notificationDao.converters;
                            // created_at holds epoch milliseconds, and a NULL value stops the read
                            // with an IllegalStateException because the entity requires a time.
                            Instant createdInstant = createdAt != null ? Instant.ofEpochMilli(createdAt.longValue()) : null;
                            if (createdInstant == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            boolean isRead = ((int) statement.getLong(isReadColumn)) != 0;
                            // Nullable text columns become null instead of being read.
                            String logbookId = !statement.isNull(logbookIdColumn) ? statement.getText(logbookIdColumn) : null;
                            String checkId = !statement.isNull(checkIdColumn) ? statement.getText(checkIdColumn) : null;
                            String correctiveActionId = !statement.isNull(correctiveActionIdColumn) ? statement.getText(correctiveActionIdColumn) : null;
                            String employeeType = !statement.isNull(employeeTypeColumn) ? statement.getText(employeeTypeColumn) : null;
                            String entryId = !statement.isNull(entryIdColumn) ? statement.getText(entryIdColumn) : null;
                            String stageId = !statement.isNull(stageIdColumn) ? statement.getText(stageIdColumn) : null;
                            String timerTaskId = !statement.isNull(timerTaskIdColumn) ? statement.getText(timerTaskIdColumn) : null;
                            String timerFieldId = !statement.isNull(timerFieldIdColumn) ? statement.getText(timerFieldIdColumn) : null;
                            Number stageCompleted = statement.isNull(stageIsCompletedColumn) ? null : Integer.valueOf((int) statement.getLong(stageIsCompletedColumn));
                            // stage_is_completed has three states: NULL stays null, 0 becomes
                            // false, and any other value becomes true.
                            Boolean stageIsCompleted = stageCompleted != null ? Boolean.valueOf(stageCompleted.intValue() != 0) : null;
                            String data = !statement.isNull(dataColumn) ? statement.getText(dataColumn) : null;
                            arrayList.add(new NotificationEntity(first, type, userId, title, text, isCritical, createdInstant, isRead, logbookId, checkId, correctiveActionId, employeeType, entryId, stageId, timerTaskId, timerFieldId, stageIsCompleted, data));
                        }
                        return arrayList;
                    } finally {
                        // The statement is closed even when mapping a row throws.
                        statement.close();
                    }
            }
        } catch (Throwable thrown) {
            // Failures from every mode, including checked ones, leave apply unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is,
        // without any conversion.
        throw (T) thrown;
    }
}
