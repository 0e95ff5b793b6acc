/*
 * Attaches a session request to the owner's metadata loader at the slot after a stored index when
 * called. It returns null. The owner's holder must be a MetadataLoader, or the cast fails.
 */
package unnamed;

public final class SessionCallable implements CallableTask {
   public final int index;
   public final SessionOwner owner;
   public final SessionRequest request;

   public SessionCallable(SessionOwner owner, SessionRequest request, int index) {
      this.owner = owner;
      this.request = request;
      this.index = index;
   }

   @Override
   public final Object call() {
      MetadataLoader loader = (MetadataLoader)this.owner.holder;
      // The request goes to the next position, so an index of 0 attaches at 1.
      int next = this.index + 1;
      loader.attach(this.request, next, false);
      return null;
   }
}
