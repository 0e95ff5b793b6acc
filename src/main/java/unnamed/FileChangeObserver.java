/*
 * Watches one path for events in mask 128 and passes the reported file name to each registered
 * FileEventListener.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileChangeObserver extends FileObserver {
    public static final LinkedHashMap observers = new LinkedHashMap();
    public static final Object lock = new Object();
    /**
     * The copy-on-write list lets listeners be added or removed while onEvent iterates, without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public FileChangeObserver(String str) {
        super(str, 128);
    }

    @Override
    public final void onEvent(int i, String str) {
        // The event code i is not used; listeners get only the name, which FileObserver gives
        // relative to the watched path and may be null.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((FileEventListener) it.next()).onFileEvent(str);
        }
    }
}
