/*
 * Mutable record of a key, source, filter, sort and selection, with an isChanged flag that starts
 * true and is set true again by update whenever the stored inputs differ.
 */
package unnamed;

public final class SelectionState {
   public nk3 key;
   public ex1 source;
   public ip2 filter;
   public wu6 sort;
   public Object selection;
   public final q35 isChanged;
   public long version;

   public SelectionState(nk3 key, ex1 source, ip2 filter, wu6 sort, Object selection) {
      super();
      this.key = key;
      this.source = source;
      this.filter = filter;
      this.sort = sort;
      this.selection = selection;
      this.isChanged = kx8.b(true);
      this.version = 0L;
   }

   // Applies the arguments selected by the mask and marks the state changed when anything differs.
   public static void update(SelectionState state, nk3 key, ex1 source, wu6 sort, int mask) {
      // Mask bits 1, 2 and 8 keep the stored key, source and sort instead of the arguments; filter
      // is never taken from an argument.
      if ((mask & 1) != 0) {
         key = state.key;
      }

      if ((mask & 2) != 0) {
         source = state.source;
      }

      ip2 filter = state.filter;
      if ((mask & 8) != 0) {
         sort = state.sort;
      }

      Object selection = state.selection;
      nk3 currentKey = state.key;
      q35 changed = state.isChanged;
      // Key is compared by identity and the rest by ae3.b or equals. A null sort argument with
      // mask bit 8 clear throws here.
      if (key == currentKey && ae3.b(source, state.source) && ae3.b(filter, state.filter) && sort.equals(state.sort)) {
         if (!ae3.b(selection, state.selection)) {
            state.selection = selection;
            changed.setValue(true);
         }
      } else {
         state.key = key;
         state.source = source;
         state.filter = filter;
         state.sort = sort;
         changed.setValue(true);
      }
   }
}
