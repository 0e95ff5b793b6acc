/*
 * An immutable record of an event with its id and transport context, compared and hashed by all
 * three fields.
 */
package unnamed;

public final class PersistedEvent {
   public final long id;
   public final EventTransportContext transportContext;
   public final EventPayload event;

   public PersistedEvent(long id, EventTransportContext transportContext, EventPayload event) {
      this.id = id;
      this.transportContext = transportContext;
      this.event = event;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other == this) {
         equal = true;
      } else if (other instanceof PersistedEvent) {
         PersistedEvent persisted = (PersistedEvent) other;
         // The id is compared by value, and context and event with equals. A null context or event
         // in this object would throw.
         if (this.id == persisted.id && this.transportContext.equals(persisted.transportContext) && this.event.equals(persisted.event)) {
            equal = true;
         } else {
            equal = false;
         }
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      long id = this.id;
      // The long id is folded to an int by xoring its high and low halves. The context and event
      // hashes are then mixed in with the 1000003 multiplier, so equal records hash equally.
      return (((int) (id >>> 32 ^ id) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
   }

   @Override
   public final String toString() {
      return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
   }
}
