/*
 * Holds a lazily available session config. Construction launches a background task in the given
 * context, and getConfig blocks on a second task when nothing is cached yet. If another caller
 * stored a config first, that one is kept. isExpired checks the stored fetch time and ttl against
 * the time source, and updateConfigValues logs IOExceptions from the client instead of throwing
 * them.
 */
package unnamed

import io.sentry.android.core.z1
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SessionConfigStore(
    context: CoroutineContext,
    val timeSource: TimeProvider,
    val configClient: SessionConfigClient,
) {
    val cachedConfig = AtomicReference<SessionConfig>()

    init {
        CoroutineScope(context).launch(block = SessionConfigTask(this, null, 0))
    }

    fun getConfig(): SessionConfig {
        if (cachedConfig.get() == null) {
            // The caller's thread is blocked until the fetch task returns.
            val config = runBlocking(EmptyCoroutineContext, SessionConfigTask(this, null, 1))
            while (!cachedConfig.compareAndSet(null, config) && cachedConfig.get() == null) {
            }
        }
        return cachedConfig.get()!!
    }

    fun isExpired(): Boolean {
        val fetchTime = getConfig().fetchedAt
        val ttl = getConfig().ttl

        // A missing fetch time or ttl counts as expired.
        if (fetchTime == null || ttl == null) {
            return true
        }

        // With fetchedAt 1000 and ttl 3600, a timestamp of 4000 gives 3000 < 3600, so the config
        // is still valid.
        if (timeSource.now().timestamp - fetchTime < ttl) {
            return false
        }

        return true
    }

    suspend fun updateConfigValues(config: SessionConfig) {
        try {
            configClient.fetch(ConfigUpdateTask(config, null, 16))
        } catch (e: IOException) {
            z1.e("FirebaseSessions", "Failed to update config values: $e")
        }
    }
}
