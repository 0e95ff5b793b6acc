/*
 * Loadable that wraps a source Transform with an optional limit and timeout and publishes
 * lifecycle events on its own PropertyKey. onStart, onStop and onDispose each send an identical
 * LoadEvent with code 3 and no payload.
 */
package unnamed;

import java.util.Map;

public final class LoadableSource implements Loadable {
    public final Transform source;
    public final Integer limit;
    public final Long timeout;
    public final PropertyKey events;
    public volatile Long cachedTime;
    public volatile CachedValue cachedValue;
    public CacheLoader cacheLoader;

    public LoadableSource(Transform source, Integer limit, Long timeout) {
        // A null source throws NullPointerException here; limit and timeout may be null.
        source.getClass();
        this.source = source;
        this.limit = limit;
        this.timeout = timeout;
        this.events = new PropertyKey();
    }

    @Override
    public final void onStart() {
        LoadEvent startEvent = new LoadEvent(3, null);
        events.send(startEvent);
    }

    @Override
    public final void onStop() {
        LoadEvent stopEvent = new LoadEvent(3, null);
        events.send(stopEvent);
    }

    @Override
    public final void onDispose() {
        LoadEvent disposeEvent = new LoadEvent(3, null);
        events.send(disposeEvent);
    }

    /**
     * Wraps the map in a MapTransform and leaves limit and timeout null.
     */
    public LoadableSource(Map map) {
        this(new MapTransform(map, (byte) 16), null, null);
    }
}
