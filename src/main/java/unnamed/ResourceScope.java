/*
 * Base for a scope that owns releasable resources and child scopes, and passes an enabled flag
 * down to those children. close releases each registered resource according to its type, clears
 * the list, and then closes and drops every child. setEnabled combines the parent's flag with each
 * child's own flag. Subclasses implement onReset and may override the empty onInit, onAdd and
 * onRemove hooks.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ResourceScope {
    /**
     * Holds ScopeChild objects; close and setEnabled cast every entry to that type.
     */
    public final ArrayList children = new ArrayList<>();
    public boolean enabled;
    /**
     * Copy-on-write: close iterates a snapshot, so items added during that pass are not released
     * but are still removed by clear().
     */
    public final CopyOnWriteArrayList closeables;

    public ResourceScope(boolean enabled) {
        this.enabled = enabled;
        closeables = new CopyOnWriteArrayList<>();
    }

    public void onInit() {}

    public void onAdd(BackEventSnapshot event) {}

    public void onRemove(BackEventSnapshot event) {}

    public final void close() {
        try {
            CopyOnWriteArrayList closeables = this.closeables;
            Iterator iterator = closeables.iterator();
            while (iterator.hasNext()) {
                Object closeable = iterator.next();
                if (closeable instanceof AutoCloseable) {
                    ((AutoCloseable) closeable).close();
                    continue;
                }
                if (closeable instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService) closeable;
                    // The common ForkJoinPool is never shut down. Any other executor is shut down
                    // and then awaited in one-day slices until it has terminated.
                    if (service != ForkJoinPool.commonPool()) {
                        boolean terminated = service.isTerminated();
                        if (!terminated) {
                            service.shutdown();
                            boolean interrupted = false;
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (!interrupted) {
                                        service.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                    continue;
                }
                if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                    continue;
                }
                if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                    continue;
                }
                // A type not matched above goes to CloseSupport.failUnsupported. If that call
                // returns, close exits without clearing closeables or closing children.
                if (!(closeable instanceof MediaDrm)) {
                    CloseSupport.failUnsupported();
                    return;
                }
                ((MediaDrm) closeable).release();
            }
            closeables.clear();
            ArrayList children = this.children;
            for (ScopeChild child : (ArrayList<ScopeChild>) children) {
                child.close();
            }
            children.clear();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged, and the remaining releases are
            // skipped.
            throw sneakyThrow(thrown);
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (ScopeChild child : (ArrayList<ScopeChild>) children) {
            // A child's flag is its own selfEnabled AND the parent's flag. Disabling the parent
            // disables every child, and re-enabling it restores each child's own setting.
            child.setEnabled(child.selfEnabled && enabled);
        }
    }

    public abstract void onReset();

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
