/*
 * Runs one of two background jobs chosen by the kind byte, reading its inputs from five untyped
 * slots plus a flag. Kind 0 builds text layout caches for a string inside a nested mutable
 * snapshot, then commits that snapshot, all within a trace section. Any other kind re-measures a
 * layout node and passes the result to a presenter looked up in a scope. The caller must fill the
 * slots with the types that run casts them to, or it fails with ClassCastException.
 */
package unnamed;

import android.os.Trace;

import java.util.Objects;

public final class BackgroundMeasureTask implements Runnable {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final boolean flag;

   public BackgroundMeasureTask(Object first, Object second, Object third, Object fourth, Object fifth, boolean flag, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.flag = flag;
   }

   @Override
   public final void run() {
      // The fields are copied to locals before the branch, and each branch casts only the slots it
      // uses.
      byte kind = this.kind;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      boolean flag = this.flag;
      if (kind == 0) {
         TextStyleConfig style = (TextStyleConfig)first;
         TextLayoutInput input = (TextLayoutInput)second;
         String text = (String)third;
         TextEnvironment environment = (TextEnvironment)fourth;
         TextResultHandler resultHandler = (TextResultHandler)fifth;
         // The trace section is closed in the outer finally, so it ends even when measurement or
         // the commit throws.
         Trace.beginSection("BackgroundTextMeasurement");

         try {
            Snapshot current = Snapshots.current();
            // Only a mutable snapshot can create a nested mutable one, so a read-only or
            // non-mutable current snapshot ends in IllegalStateException.
            MutableSnapshot parent = current instanceof MutableSnapshot ? (MutableSnapshot)current : null;
            MutableSnapshot snapshot;
            if (parent == null || (snapshot = parent.takeMutable(null, null)) == null) {
               throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }

            try {
               // Entering makes the nested snapshot current on this thread, so state reads and
               // writes during layout go to it. The previous snapshot is restored in finally even
               // if layout throws.
               Snapshot previous = snapshot.enter();

               try {
                  TextStyleConfig merged = TextStyleResolver.merge(style, input);
                  EmptyLists empty = EmptyLists.EMPTY;
                  TextAnnotatedStringNode node = new TextAnnotatedStringNode(text, merged, empty, empty, resultHandler, environment, flag);
                  node.layout.reset();
                  node.buildCaches();
               } finally {
                  Snapshot.restoreCurrent(previous);
               }
            } catch (Throwable error) {
               snapshot.dispose();
               throw error;
            }

            // The snapshot is applied to its parent only after layout succeeded, and is disposed
            // afterwards either way.
            snapshot.prepareCommit().apply();
            snapshot.dispose();
         } finally {
            Trace.endSection();
         }
      } else {
         LayoutHolder holder = (LayoutHolder)first;
         Measurer measurer = (Measurer)second;
         Node node = (Node)third;
         ScopeLookup scope = (LayoutScope)fourth;
         Constraints constraints = (Constraints)fifth;
         // The holder may point at a different node by the time this runs. In that case the task
         // does nothing.
         if (node == holder.getNode()) {
            holder.result = measurer.measure(node, true);
            Presenter presenter = (Presenter)scope.get(LayoutScope.KEY);
            // A presenter must be registered under LayoutScope.KEY, or this throws
            // NullPointerException before the holder is updated.
            Objects.requireNonNull(presenter);
            presenter.apply(holder.result, constraints, flag);
            holder.update();
         }
      }
   }
}
