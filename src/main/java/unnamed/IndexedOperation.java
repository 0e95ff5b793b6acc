/*
 * An operation with four preset variants that edits a node tree through an applier and updates
 * slots of a value store, with kind choosing the behaviour. Kind 0 builds a node from a callback,
 * records it in an anchor's slot and inserts it top-down before descending into it. Kind 1 first
 * moves the applier up one level, matching that descent, then inserts the node stored at an anchor
 * bottom-up. Kinds 2 and 3 write a value into a slot, in the anchor's group or in the store's
 * current group, and hand the displaced value to the trackers.
 */
package unnamed;

public final class IndexedOperation extends Operation {
   public static final IndexedOperation READ_FIRST_ARG;
   public static final IndexedOperation READ_SECOND_ARG;
   public static final IndexedOperation WRITE_FIRST_ARG;
   public static final IndexedOperation WRITE_SECOND_ARG;
   /**
    * 0 and 1 are the insertion kinds, 2 writes into an anchored group slot, and any other value
    * writes into the current group.
    */
   public final byte kind;

   static {
      // Each preset declares one int argument and either two object arguments (kinds 0 and 2,
      // which read a callback or value plus an anchor) or one (kinds 1 and 3); execute reads
      // exactly those indexes.
      READ_FIRST_ARG = new IndexedOperation(1, 2, (byte) 0);
      READ_SECOND_ARG = new IndexedOperation(1, 1, (byte) 1);
      WRITE_FIRST_ARG = new IndexedOperation(1, 2, (byte) 2);
      WRITE_SECOND_ARG = new IndexedOperation(1, 1, (byte) 3);
   }

   public IndexedOperation(int ints, int objects, byte kind) {
      super(ints, objects);
      this.kind = kind;
   }

   @Override
   public final void execute(OperationArgs args, OperationResult applier, ValueStore store, Trackers trackers, ExecutionContext context) {
      switch (this.kind) {
         case 0: {
            // The node is stored at the anchor's slot before insertion, so kind 1 can later fetch
            // the same node through that anchor.
            Object node = ((Callback) args.getObject(0)).call();
            NodeRef anchor = (NodeRef) args.getObject(1);
            int index = args.getInt(0);
            // getClass forces a NullPointerException for a null anchor before the store is
            // touched.
            anchor.getClass();
            store.setNode(store.anchorIndex(anchor), node);
            applier.insertTopDown(index, node);
            // After insertTopDown the applier descends into the new node, so later operations
            // address its children.
            applier.down(node);
            return;
         }
         case 1: {
            NodeRef anchor = (NodeRef) args.getObject(0);
            int index = args.getInt(0);
            // Moving up first means the node is inserted into its parent at the given index.
            applier.up();
            anchor.getClass();
            applier.insertBottomUp(index, store.node(store.anchorIndex(anchor)));
            return;
         }
         case 2: {
            Object value = args.getObject(0);
            NodeRef anchor = (NodeRef) args.getObject(1);
            int index = args.getInt(0);
            // An incoming Reference is moved from the tracker to the set before the write; other
            // values are stored without tracker bookkeeping.
            if (value instanceof Reference) {
               Reference reference = (Reference) value;
               ((ReferenceTracker) trackers.tracker).remove(reference);
               ((ReferenceSet) trackers.set).add(reference);
            }

            // store.set returns the replaced value; a displaced Reference goes to trackers.track,
            // a displaced ScopeUpdater is released, and any other previous value is dropped.
            Object previous = store.set(store.anchorIndex(anchor), index, value);
            if (previous instanceof Reference) {
               trackers.track((Reference) previous);
            } else if (previous instanceof ScopeUpdater) {
               ((ScopeUpdater) previous).release();
            }
            return;
         }
         default: {
            Object value = args.getObject(0);
            int index = args.getInt(0);
            if (value instanceof Reference) {
               Reference reference = (Reference) value;
               ((ReferenceTracker) trackers.tracker).remove(reference);
               ((ReferenceSet) trackers.set).add(reference);
            }

            // Same bookkeeping as kind 2, but the slot lies in store.currentGroup instead of an
            // anchor's group, which is why this kind needs only one object argument.
            Object previous = store.set(store.currentGroup, index, value);
            if (previous instanceof Reference) {
               trackers.track((Reference) previous);
            } else if (previous instanceof ScopeUpdater) {
               ((ScopeUpdater) previous).release();
            }
            return;
         }
      }
   }

   /**
    * Returns the anchor each insertion kind reads: object 1 for kind 0 and object 0 for kind 1;
    * kinds 2 and 3 defer to the base class.
    */
   @Override
   public final NodeRef resolveNode(OperationArgs args) {
      byte kind = this.kind;
      NodeRef node;
      if (kind != 0) {
         if (kind != 1) {
            node = super.resolveNode(args);
         } else {
            node = (NodeRef) args.getObject(0);
         }
      } else {
         node = (NodeRef) args.getObject(1);
      }

      return node;
   }
}
