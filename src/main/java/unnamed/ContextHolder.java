/*
 * Holds an Android Context together with a volatile started flag that is visible across threads.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
   public final Context context;
   public volatile boolean started;

   public ContextHolder(Context context) {
      this.context = context;
   }
}
