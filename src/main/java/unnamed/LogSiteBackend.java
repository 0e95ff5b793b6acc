/*
 * Routes log records to LoggerImpl at Level.ALL under a class-based key. The class name comes from
 * metadata, then the backend's fallback name, then the log site's source name.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogSiteBackend extends AbstractLogBackend {
    public final Set skipKeys = LoggerImpl.SKIP_KEYS;
    public final LogFormatter logFormatter = LoggerImpl.LOG_FORMATTER;

    public LogSiteBackend(String str) {
        super(str);
    }

    @Override // unnamed.AbstractLogBackend
    public final void log(LogData logData) {
        String s = (String) logData.metadata().get(MetadataKeys.CLASS_NAME);
        if (s == null) {
            s = (String) this.fallbackName;
        }
        if (s == null) {
            // Without a metadata or fallback name, the log site is required; if it is missing, a
            // warning is emitted and the record is dropped.
            LogSite logSite = logData.logSite;
            if (logSite == null) {
                CoroutineErrors.warn("cannot request log site information prior to postProcess()");
                return;
            }
            s = logSite.getSourceName();
            // cut the name at the first '$' after the last '.'
            int indexOf = s.indexOf(36, s.lastIndexOf(46));
            if (indexOf >= 0) {
                s = s.substring(0, indexOf);
            }
        }
        Level level = Level.ALL;

        LoggerImpl.log(logData, ClassKeys.of(s), level, this.skipKeys, this.logFormatter);
    }
}
