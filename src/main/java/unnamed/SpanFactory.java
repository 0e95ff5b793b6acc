/*
 * Builds the next session record from the previous one. Each record gets a fresh id, keeps the
 * first id of the chain, gets an index one higher than before, and takes its timestamp from the
 * clock.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class SpanFactory {
   public final Clock clock;
   public final IdProvider idProvider;

   public SpanFactory(Clock clock, IdProvider idProvider) {
      clock.getClass();
      idProvider.getClass();
      this.clock = clock;
      this.idProvider = idProvider;
   }

   public final SessionDetails createSpan(SessionDetails previous) {
      this.idProvider.getClass();
      UUID uuid = UUID.randomUUID();
      uuid.getClass();
      String raw = uuid.toString();
      raw.getClass();
      // A random UUID string has 36 characters. Removing its four dashes leaves a 32-character id.
      String id = Strings.replace(raw, "-", "").toLowerCase(Locale.ROOT);
      id.getClass();
      String firstId;
      // The first record in a chain, or a previous record without a first id, uses its own new id
      // as the first id.
      if (previous != null) {
         firstId = previous.firstSessionId;
         if (firstId == null) {
            firstId = id;
         }
      } else {
         firstId = id;
      }

      int index;
      // The index starts at 0 and increases by one per record, so a previous index of 2 gives 3.
      if (previous != null) {
         index = previous.sessionIndex + 1;
      } else {
         index = 0;
      }

      this.clock.getClass();
      long timestamp = Clock.now().timestamp;
      return new SessionDetails(index, timestamp, id, firstId);
   }
}
