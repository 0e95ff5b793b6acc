/*
 * Associates a thrown error with the trace that was active when it was first reported. Both maps
 * are weakly keyed, so an entry disappears once its throwable is garbage collected. recordError
 * first notes, under the reportedThrowables lock, whether the throwable or any cause was reported
 * before; only a first report goes further. It then either reuses a trace key already cached for
 * the throwable or a cause, or snapshots the current span chain into a ScopedKey under the
 * traceCache lock. The two locks are taken one after the other and never nested.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

public abstract class ErrorTraceRecorder {
    /**
     * Maps a throwable to the ScopedKey holding its span names, span extras and trace id.
     */
    public static final WeakHashMap traceCache = new WeakHashMap<>();
    /**
     * Maps every throwable passed to recordError to a Boolean telling whether it or one of its
     * causes had already been recorded.
     */
    public static final WeakHashMap reportedThrowables = new WeakHashMap<>();

    public static void recordError(Throwable throwable0) {
        WeakHashMap weakHashMap0 = ErrorTraceRecorder.reportedThrowables;
        Throwable throwable1;
        synchronized(weakHashMap0) {
            // Remember whether this throwable or one of its causes was seen before
            throwable1 = throwable0;
            while(throwable1 != null && !weakHashMap0.containsKey(throwable1)) {
                throwable1 = throwable1.getCause();
            }
            // Stored as true on a repeat call with the same throwable, because the walk finds the
            // throwable itself first.
            weakHashMap0.put(throwable0, throwable1 != null);
        }
        // Only a throwable whose whole cause chain is new reaches the trace lookup.
        if(throwable1 == null) {
            WeakHashMap weakHashMap1 = ErrorTraceRecorder.traceCache;
            TraceMarker marker;
            lookup: {
                inherited: {
                    synchronized(weakHashMap1) {
                        // Reuse the trace already recorded for a cause
                        for(Throwable throwable2 = throwable0; throwable2 != null; throwable2 = throwable2.getCause()) {
                            // A cached key is shared with the new throwable, so a wrapper and its
                            // cause point to the same trace.
                            if(weakHashMap1.containsKey(throwable2)) {
                                weakHashMap1.put(throwable0, (ScopedKey)weakHashMap1.get(throwable2));
                                break inherited;
                            }
                        }
                        marker = null;
                        break lookup;
                    }
                }
                // The marker only signals that a cached key was reused, which skips building a new
                // snapshot below.
                marker = new TraceMarker((byte) 18);
            }
            if(marker == null) {
                TraceSpan ff90 = TraceContexts.current().activeSpan;
                // With no active span nothing is cached for this throwable.
                if(ff90 != null) {
                    ArrayList arrayList0 = new ArrayList();
                    // Parent links are followed from the active span up to the root, so the list
                    // is innermost first.
                    for(; ff90 != null; ff90 = ff90.parent) {
                        arrayList0.add(ff90);
                    }
                    // The trace id comes from the innermost span, the one that was active.
                    UUID uUID0 = ((TraceSpan)arrayList0.get(0)).traceId;
                    int size = arrayList0.size();
                    // Both arrays are sized to the span count up front, so the growth checks in
                    // the loop normally leave them as they are; with 3 spans, indices 0 to 2 are
                    // filled.
                    Preconditions.checkNonNegative(size, "expectedSize");
                    Preconditions.checkNonNegative(size, "initialCapacity");
                    Object[] arr_object = new Object[size];
                    int size1 = arrayList0.size();
                    Preconditions.checkNonNegative(size1, "expectedSize");
                    Preconditions.checkNonNegative(size1, "initialCapacity");
                    Object[] arr_object1 = new Object[size1];
                    int v = 0;
                    int v1 = 0;
                    // Walk the spans from the root down, collecting names and extras
                    for(TraceSpan span : (List<TraceSpan>)ListOrder.reversed(arrayList0)) {
                        String s = span.name;
                        int namesCapacity = CapacityMath.grownCapacity(arr_object1.length, v1 + 1);
                        if(namesCapacity > arr_object1.length) {
                            arr_object1 = Arrays.copyOf(arr_object1, namesCapacity);
                        }
                        int v2 = v1 + 1;
                        arr_object1[v1] = s;
                        SpanExtras og90 = span.extras();
                        // The extras are dereferenced here, so a null value fails before anything
                        // is stored.
                        og90.getClass();
                        int extrasCapacity = CapacityMath.grownCapacity(arr_object.length, v + 1);
                        if(extrasCapacity > arr_object.length) {
                            arr_object = Arrays.copyOf(arr_object, extrasCapacity);
                        }
                        int v3 = v + 1;
                        arr_object[v] = og90;
                        v = v3;
                        v1 = v2;
                    }
                    WeakHashMap weakHashMap3 = ErrorTraceRecorder.traceCache;
                    synchronized(weakHashMap3) {
                        // Only the first v1 slots are wrapped, so spare capacity from any growth
                        // is excluded.
                        ArraySequence dp52 = ImmutableSequence.fromArray(v1, arr_object1);
                        if(dp52 == null) {
                            throw new NullPointerException("Null spansNames");
                        }
                        ArraySequence dp53 = ImmutableSequence.fromArray(v, arr_object);
                        if(dp53 == null) {
                            throw new NullPointerException("Null extras");
                        }
                        // Names and extras stay index-aligned, root first, alongside the trace id.
                        weakHashMap3.put(throwable0, new ScopedKey(dp52, dp53, uUID0));
                    }
                    return;
                }
            }
        }
    }
}
