/*
 * Detaches a completion node from the CancellableJob it belongs to. notifyCompletion reads the
 * job's state. If the state is this node alone, it swaps it back to the empty state by
 * compare-and-swap. If the state holds a node list, it unlinks the node through volatile reads and
 * a compare-and-swap on the node's next field. Subclasses supply handle(Throwable), and getList
 * and isActive describe a standalone, always-active node.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * List node bound to a job; disposing it unlinks it from the job's state.
 */
public abstract class JobBackedTask extends LinkedNode implements CallHandle, PendingState {
    public CancellableJob job;

    /**
     * Throws the uninitialized-property exception when job was never set, so job must be assigned
     * before notifyCompletion or toString is called.
     */
    public final CancellableJob getJob() {
        CancellableJob job = this.job;
        if (job != null) {
            return job;
        } else {
            LateinitChecks.throwUninitializedPropertyAccessException("job");
            throw null;
        }
    }

    public boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void notifyCompletion() {
        CancellableJob job = this.getJob();
        // Loops because the state can change between the read and the CAS; a state that is some
        // other single node ends the loop with nothing to do.
        while (true) {
            Object state = job.getState();
            if (!(state instanceof JobBackedTask)) {
                // The job holds a node list: unlink this node from it
                if (state instanceof PendingState && ((PendingState) state).getList() != null) {
                    // Stops when next is already a RemovedMarker or points back to this node;
                    // otherwise the successor gets a cached RemovedMarker and this node's next is
                    // swung to it.
                    while (true) {
                        Object next = this.getNext();
                        if (next instanceof RemovedMarker) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        LinkedNode nextNode = (LinkedNode) next;
                        Unsafe unsafe = UnsafeAccess.unsafe;
                        long removedOffset = LinkedNode.REMOVED_REF_OFFSET;
                        RemovedMarker removed = (RemovedMarker) unsafe.getObjectVolatile(nextNode, removedOffset);
                        if (removed == null) {
                            removed = new RemovedMarker(nextNode);
                            unsafe.putObjectVolatile(nextNode, removedOffset, removed);
                        }
                        Unsafe casUnsafe;
                        long nextOffset;
                        do {
                            casUnsafe = UnsafeAccess.unsafe;
                            nextOffset = LinkedNode.NEXT_OFFSET;
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
                                nextNode.finishRemoval();
                                return;
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }
                return;
            }
            if (state != this) {
                break;
            }
            // The job's state is this single node: reset it to the empty state
            Unsafe unsafe;
            long stateOffset;
            do {
                unsafe = UnsafeAccess.unsafe;
                stateOffset = CancellableJob.STATE_OFFSET;
                if (unsafe.compareAndSwapObject(job, stateOffset, state, JobStates.EMPTY)) {
                    return;
                }
            } while (unsafe.getObjectVolatile(job, stateOffset) == state);
        }
    }

    public abstract void handle(Throwable cause);

    @Override
    public final NodeChain getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String toString() {
        // Shows the identity hashes of this node and its job; calling it before job is set throws.
        StringBuilder builder = new StringBuilder().append(this.getClass().getSimpleName()).append('@').append(DebugStrings.identityHashString(this)).append("[job@");
        CancellableJob job = this.getJob();
        return builder.append(DebugStrings.identityHashString(job)).append(']').toString();
    }
}
