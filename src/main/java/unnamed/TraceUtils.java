/*
 * Opens and closes nested platform trace sections for trace events, and also holds a composable
 * content constant and a helper that unwraps failure wrappers. beginSection and endSection must be
 * paired for the same event on the same thread.
 */
package unnamed;

import android.os.Trace;

import java.util.concurrent.atomic.AtomicReference;

public abstract class TraceUtils {
    public static final ComposableFunction CONTENT;

    static {
        ComposeBlockDispatcher dispatcher = new ComposeBlockDispatcher((byte) 15);
        CONTENT = new ComposableFunction(-1249581659, false, dispatcher);
    }

    public static final Object unwrapFailure(Object obj) {
        // A wrapper becomes a failure built from its exception; any other value is returned
        // unchanged.
        return obj instanceof ResultWrapper ? ResultHolder.createFailure(((ResultWrapper) obj).exception) : obj;
    }

    public static void beginSection(TraceEvent traceEvent) {
        // On the event's own thread, a parent's chain is opened first; otherwise the event's name
        // opens a new section. Each level adds its label, so a child of a root opens three
        // sections: root name, root label, child label.
        if (!isOtherThread(traceEvent) && traceEvent.parent != null) {
            beginSection(traceEvent.parent);
            beginLabel(traceEvent);
            return;
        }
        Trace.beginSection(traceEvent.name);
        beginLabel(traceEvent);
    }

    public static void endSection(TraceEvent traceEvent) {
        // Mirrors beginSection: one end for each nested label and two at the root, so the child
        // above closes three sections.
        if (!isOtherThread(traceEvent) && traceEvent.parent != null) {
            Trace.endSection();
            endSection(traceEvent.parent);
        } else {
            Trace.endSection();
            Trace.endSection();
        }
    }

    public static boolean isOtherThread(TraceEvent traceEvent) {
        return traceEvent.thread != Thread.currentThread();
    }

    public static void beginLabel(TraceEvent traceEvent) {
        String str = traceEvent.label;
        AtomicReference atomicReference = TraceState.CURRENT;
        // Trace section names are limited to 127 characters.
        Trace.beginSection(str.length() > 127 ? str.substring(0, 127) : str);
    }
}
