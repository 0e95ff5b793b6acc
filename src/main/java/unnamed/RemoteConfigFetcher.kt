/*
 * Reads and refreshes Firebase Remote Config values through the wrapped config object.
 * forceUpdateInfo looks up the "force_update_screen" string, first among the active values, then
 * among the defaults, then falling back to an empty string, and parses it into CardDetails.
 * fetchRemoteConfig runs a settings update through u69.e, starts a fetch with the stored minimum
 * interval and a fetch-type header, and chains two further steps on it. awaitRemoteFetch runs a
 * single u69.e task.
 */
package unnamed

import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor

import org.json.JSONException

class RemoteConfigFetcher(val config: dk2) {
    val forceUpdateInfo: CardDetails
        get() {
            val handler = config.g
            val active = handler.c.d()
            var fallback: String? = null
            // A missing key throws JSONException, which counts as no value.
            var string: String? = if (active != null) {
                try {
                    active.b.getString("force_update_screen")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            if (string != null) {
                val current = handler.c.d()
                if (current != null) {
                    // The listener set is iterated while holding its lock, and each listener gets
                    // a task on handler.b built from the current values.
                    val listeners = handler.a
                    synchronized(listeners) {
                        for (listener in handler.a as HashSet<tp5>) {
                            handler.b.execute(kf(listener, current, 18))
                        }
                    }
                }
            } else {
                val defaults = handler.d.d()
                if (defaults != null) {
                    try {
                        fallback = defaults.b.getString("force_update_screen")
                    } catch (e: JSONException) {
                    }
                }
                if (fallback != null) {
                    string = fallback
                } else {
                    // With neither source holding the key, a warning is logged and the empty
                    // string makes the getter return default CardDetails.
                    io.sentry.android.core.z1.e("FirebaseRemoteConfig", "No value of type 'String' exists for parameter key 'force_update_screen'.")
                    string = ""
                }
            }
            // If qi6.A accepts the string, default CardDetails is returned without parsing.
            if (qi6.A(string)) {
                return CardDetails()
            }
            try {
                val list = Collections.EMPTY_LIST
                val parsed = jz2(nd2.Y, jz2.h, Collections.EMPTY_MAP, jz2.g, list, jz2.i, jz2.j, list)
                    .b(CardDetails::class.java, string)
                return parsed as CardDetails
            } catch (th: Throwable) {
                // Any parse failure also yields default CardDetails, so parsing never makes the
                // getter throw.
                return CardDetails()
            }
        }

    suspend fun fetchRemoteConfig() {
        val config = this.config
        val defaults = jk2()
        defaults.a = 10
        defaults.b = '\u0000'
        val settings = jk2()
        settings.a = defaults.a
        settings.b = defaults.b
        val settingsTask = u69.e(config.b, w81(config, settings, 2))
        settingsTask.a()
        val fetchHandler = config.f
        // 43200 seconds, that is 12 hours, is used when no interval is stored.
        val interval = (fetchHandler.g as l91).a.getLong("minimum_fetch_interval_in_seconds", 43200L)
        // Copied so that adding the fetch-type header leaves the handler's own map unchanged.
        val headers = HashMap(fetchHandler.h as HashMap<String, String>)
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1")
        val fetchTask = (fetchHandler.e as y81).c().f(fetchHandler.c as Executor, c91(fetchHandler, interval, headers))
        val mapper = wj2(2)
        val activateTask = fetchTask.k(pj2.INSTANCE, mapper).k(config.b, ck2(config))
        activateTask.a()
    }

    suspend fun awaitRemoteFetch() {
        val config = this.config
        val task = u69.e(config.b, v81(config, 2))
        task.a()
    }
}
