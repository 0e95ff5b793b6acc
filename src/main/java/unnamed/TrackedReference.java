/*
 * Weak reference to a tracked object that keeps the Throwable captured at its creation and links
 * to further references through next.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class TrackedReference extends WeakReference {
   public final Throwable origin;
   public TrackedReference next;
   public final long threadId;
   public final int identityHash;

   /**
    * Thread id and identity hash are taken now, because the referent may be cleared later and
    * these values would then be unavailable.
    */
   public TrackedReference(TrackedObject referent, Throwable origin, TrackedReference next, ReferenceQueue queue) {
      super(referent, queue);
      this.origin = origin;
      this.next = next;
      this.threadId = Thread.currentThread().getId();
      this.identityHash = System.identityHashCode(referent);
   }

}
