/*
 * Holds a map of entries as a ResultState, rejecting null through getClass and keeping the given
 * map instance itself.
 */
package unnamed;

import java.util.Map;

public final class MapWrapper implements ResultState {
   public final Map entries;

   public MapWrapper(Map entries) {
      entries.getClass();
      this.entries = entries;
   }
}
