/*
 * Tracks arrival times of frames whose format is -1 and logs a Bitmap-inefficiency warning when
 * five such frames arrive within five seconds, throttled to at most one warning per five seconds.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;

public final class StreamingFormatChecker {
    public static final LogTag logger = new LogTag("StreamingFormatChecker", "", (byte) 2);
    /**
     * Holds at most five elapsed-realtime readings, oldest first; frames with other formats never
     * add to it.
     */
    public final LinkedList timestamps = new LinkedList<>();
    /**
     * -1 means no warning has been issued yet, so the first qualifying burst always warns.
     */
    public long lastWarningTime = -1L;

    public final void checkFrame(CameraFrame frame) {
        if (frame.format == -1) {
            long now = SystemClock.elapsedRealtime();

            Long ts = now;
            timestamps.add(ts);

            if (timestamps.size() > 5) {
                timestamps.removeFirst();
            }

            // Example: frames at 10000, 11000, 12000, 13000 and 14000 ms give a diff of 4000 and a
            // warning at 14000; a sixth frame at 15000 drops 10000 and the diff is again 4000, but
            // only 1000 ms have passed since the warning, so nothing is logged.
            if (timestamps.size() == 5) {
                Long first = (Long) timestamps.peekFirst();
                NullChecks.checkNotNull(first);
                long diff = now - first.longValue();

                // Five frames within five seconds; warn at most once per five seconds.
                if (diff < 5000L) {
                    long last = lastWarningTime;
                    boolean shouldWarn;

                    if (last == -1L) {
                        shouldWarn = true;
                    } else {
                        shouldWarn = (now - last) >= 5000L;
                    }

                    if (shouldWarn) {
                        lastWarningTime = now;

                        LogTag tag = logger;
                        // Level 5 is Log.WARN; the message goes out only when this tag is loggable
                        // at warn.
                        if (Log.isLoggable(tag.name, 5)) {
                            String msg = tag.format(
                                    "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."
                            );
                            io.sentry.android.core.SentryLogcatAdapter.w("StreamingFormatChecker", msg);
                        }
                    }
                }
            }
        }
    }
}
