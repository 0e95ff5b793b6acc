/*
 * Handles an integer trigger cause by deciding whether a heap dump was produced, logging the
 * outcome at debug level, and writing a JSON summary to the session's profiling-manager-info file.
 * A forced instance always reports a dump. Otherwise only cause 7 leads to a search of
 * rootDir/profiling for files passing HeapDumpFilter that match LastModifiedPredicate built from
 * the session's start-time file. A failed write is logged and the summary dropped, so accept does
 * not pass IOException on.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.Consumer;

public final class HeapDumpTriggerConsumer implements Consumer {
    public final HeapDumpSettings settings;
    public final boolean forced;
    public final File rootDir;
    public final String sessionId;
    public final boolean heapDumpEnabled;

    public HeapDumpTriggerConsumer(HeapDumpSettings settings, boolean forced, File rootDir,
                                   String sessionId, boolean heapDumpEnabled) {
        this.settings = settings;
        this.forced = forced;
        this.rootDir = rootDir;
        this.sessionId = sessionId;
        this.heapDumpEnabled = heapDumpEnabled;
    }

    @Override
    public final void accept(Object arg) {
        // Anything but an Integer throws ClassCastException; a null cause is only unboxed on the
        // unforced path.
        Integer cause = (Integer) arg;
        FileStore fs = this.settings.holder.store;
        boolean heapDumped = false;

        if (this.forced) {
            heapDumped = true;
        } else {
            int c = cause.intValue();
            // Any cause other than 7 reports no dump without touching the file system.
            if (c != 7) {
                heapDumped = false;
            } else {
                File marker = fs.getFile(this.sessionId, "start-time");
                // lastModified returns 0 when the marker file is missing, and that 0 is what the
                // predicate receives.
                long markerModified = marker.lastModified();

                File profilingDir = new File(this.rootDir, "profiling");
                boolean found = false;

                // A missing profiling path, or one that is not a directory, leaves found false and
                // only logs.
                if (!profilingDir.exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Directory profiling/ doesn't exit", null);
                    }
                } else if (!profilingDir.isDirectory()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Directory profiling/ doesn't exit", null);
                    }
                } else {
                    File[] dumps = profilingDir.listFiles(new HeapDumpFilter((byte) 5));
                    // listFiles returns null on an I/O error, so null and an empty array are both
                    // treated as no dumps.
                    if (dumps == null || dumps.length == 0) {
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", "No heap dumps present", null);
                        }
                    } else {
                        found = Arrays.stream(dumps).anyMatch(new LastModifiedPredicate(markerModified));
                    }
                }
                heapDumped = found;
            }
        }

        StringBuilder sb = new StringBuilder("Trigger present; ");
        sb.append(cause);
        sb.append(", heap dump collection enabled? ");
        sb.append(this.heapDumpEnabled ? "yes" : "no");
        sb.append(", heap dump generated? ");
        sb.append(heapDumped ? "yes" : "no");
        String message = sb.toString();

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

        TriggerInfoBuilder builder = new TriggerInfoBuilder();
        builder.trigger = cause;

        // flags gains bits 0x01, 0x02 and 0x04 in turn, so all three are set before build.
        byte flags = builder.flags;
        builder.heapDumpEnabled = this.heapDumpEnabled;
        flags |= 0x01;
        builder.flags = flags;

        builder.heapDumpGenerated = heapDumped;
        builder.flags |= 0x02;

        builder.flags |= 0x04;
        TriggerData data = builder.build();
        TriggerPayload payload = new TriggerPayload(data);

        try {
            Profiler.INSTANCE.getClass();
            String json = JsonCodec.mapper.encode(payload);

            File f = fs.getFile(this.sessionId, "profiling-manager-info");
            Profiler.write(f, json);
        } catch (IOException e) {
            io.sentry.android.core.SentryLogcatAdapter.e("FirebaseCrashlytics",
                    "Could not persist Profiling Manager info " + this.sessionId, e);
        }
    }
}
