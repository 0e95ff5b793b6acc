/*
 * Supplies no-op logging by default, with a fixed minimum level and sink.
 */
package unnamed;

import java.util.logging.Level;

public abstract class AbstractLogger {
   public void log(String message, Level level, boolean enabled) {
   }

   public vt7 getMinLevel() {
      return vt7.c;
   }

   public ce9 getLogSink() {
      return is7.a;
   }
}
