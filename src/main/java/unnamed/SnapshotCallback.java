/*
 * Completes session setup when its snapshot arrives. It stores the query params, builds the
 * metadata loader, marks the session as loaded, and posts the callbacks that were waiting.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SnapshotCallback extends FutureCallback {
   public final SessionHolder holder;

   public SnapshotCallback(SessionHolder holder) {
      this.holder = holder;
   }

   /**
    * A failure is forwarded to the session's load-failure handler, and no loader is built.
    */
   @Override
   public final void onError(Throwable error) {
      ((CompatSession)this.holder.session).onLoadFailed(error);
   }

   @Override
   public final void onSnapshot(QueryParams params) {
      SessionHolder holder = this.holder;
      holder.queryParams = params;
      CompatSession owner;
      // The loader is created before the load state becomes 1, so code that sees state 1 finds a
      // loader already present. The helper is picked by SDK level, with a separate one for API 34
      // and above.
      holder.loader = new MetadataLoader(
         (QueryParams)holder.queryParams,
         (owner = (CompatSession)holder.session).config,
         owner.checker,
         Build.VERSION.SDK_INT >= 34 ? Api34Helper.create() : LegacyHelper.create()
      );
      CompatSession session = (CompatSession)holder.session;
      ArrayList list = new ArrayList<>();
      ((ReadWriteLock)session.lock).writeLock().lock();

      // The state change and the drain of pending callbacks happen together under the write lock.
      // No holder of that lock can then see state 1 while entries are still pending.
      try {
         session.loadState = 1;
         list.addAll(session.pending);
         session.pending.clear();
      } finally {
         ((ReadWriteLock)session.lock).writeLock().unlock();
      }

      // The drained callbacks are posted to the session's handler after the lock is released, so
      // they never run while it is held.
      session.handler.post(new InitCallbackTask(list, session.loadState, null));
   }
}
