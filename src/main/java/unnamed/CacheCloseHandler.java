/*
 * Gives a ChannelCache two callback modes, picked by mode. Mode 0 receives a Throwable and tears
 * the cache down. Any other mode receives a b67 value and returns the cache's open field, read
 * under the cache lock.
 */
package unnamed;

import android.util.Log;

public final class CacheCloseHandler implements Transform {
    public final byte mode;
    public final ChannelCache cache;

    public CacheCloseHandler(ChannelCache channelCache, byte b) {
        this.mode = b;
        this.cache = channelCache;
    }

    @Override
    public final Object invoke(Object throwable) {
        byte b = this.mode;
        ChannelCache cache = this.cache;
        switch (b) {
            case 0:
                Throwable throwable1 = (Throwable) throwable;
                // The teardown runs in a fixed order: mark the cache CLOSED under its lock, remove
                // it from the registry under the registry lock, then close the channel and release
                // the resource. Each lock is released before the next one is taken, so the two
                // locks are never held together.
                synchronized (cache.lock) {
                    cache.state = CacheState.CLOSED;
                    Log.d("CXCP", cache + " is closed");
                }
                CacheRegistry cacheRegistry = cache.registry;
                Log.d("CXCP", cache + " finalized");
                synchronized (cacheRegistry.lock) {
                    cacheRegistry.entries.remove(cache);
                }
                cache.channel.close(b67.a);
                TimeProvider.release(cache.resource, null);
                return b67.a;
            default:
                b67 unit = (b67) throwable;
                // getClass throws NullPointerException on a null argument.
                unit.getClass();
                // Reading under cache.lock sees writes made under the same lock.
                synchronized (cache.lock) {
                    return cache.open;
                }
        }
    }
}
