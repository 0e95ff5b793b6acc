/*
 * Declares the query side of a session, with no behaviour of its own. Most methods build a
 * CaptureFuture from varying inputs: sets, maps with a builder or options, a list, a count, or
 * three lists, optionally with a LockBehavior, a Session and a time value. Beside them it offers
 * close, readValue taking a SessionContinuation, and sliceList over an ArrayList with three ints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public interface SessionQueries {
    void close();

    CaptureFuture buildAll();

    CaptureFuture buildDistinct(LinkedHashSet set, boolean flag);

    CaptureFuture buildMapped(Map map, CaptureRequestBuilder captureRequestBuilder);

    CaptureFuture buildMappedAlt(Map map, CaptureRequestBuilder captureRequestBuilder);

    CaptureFuture buildFiltered(CaptureOptions captureOptions, Map map);

    CaptureFuture buildEmpty();

    CaptureFuture buildFromList(List list);

    CaptureFuture buildLimited(int count);

    CaptureFuture buildJoin(List first, List second, List third);

    Object readValue(SessionContinuation continuation);

    CaptureFuture buildSelect(List first, List second, List third, LockBehavior lockBehavior, Session session, long time);

    List sliceList(ArrayList items, int first, int second, int third);
}
