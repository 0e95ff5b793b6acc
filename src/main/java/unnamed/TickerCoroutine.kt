/*
 * Runs one of four coroutine bodies chosen by caseId. Case 0 writes Instant.now() into an ff5
 * state, case 1 repeatedly passes a CardRepositoryTick(12) to xd9.a(n()).a, case 2 hands
 * FlowEvent.INSTANCE to a collector's k once, and case 3 passes PreferenceKeys.flagKey and ready
 * to preferences.e. m casts its first argument, s builds a fresh instance holding it in target,
 * and w runs that instance. For cases 0–2, ready marks a resume; for case 3 it is the value
 * written.
 */
package unnamed

import java.time.Instant

class TickerCoroutine : om6, fu2 {

    /**
     * Holds the argument given to s: the state, scope, collector or preferences object, depending
     * on caseId.
     */
    var target: Any? = null
    val caseId: Byte
    var ready: Boolean = false

    /**
     * Only this constructor makes case 3, and its ready becomes the value passed to preferences.e.
     */
    constructor(ready: Boolean, completion: pc1?) : super(2, completion) {
        caseId = 3
        this.ready = ready
    }

    /**
     * s uses this constructor for cases 0–2. ready starts false here, so the first w call takes
     * the starting path.
     */
    constructor(arity: Int, completion: pc1?, caseId: Byte) : super(arity, completion) {
        this.caseId = caseId
    }

    override fun m(o: Any?, o1: Any?): Any? {
        val unit = b67.a
        when (caseId.toInt()) {
            0 -> {
                val state = o as ff5<*>
                return (s(o1 as pc1, state) as TickerCoroutine).w(unit)
            }

            1 -> {
                val scope = o as ge1
                return (s(o1 as pc1, scope) as TickerCoroutine).w(unit)
            }

            2 -> {
                val collector = o as zl2<*>
                return (s(o1 as pc1, collector) as TickerCoroutine).w(unit)
            }

            else -> {
                // This branch ignores w's result and returns b67.a even if w suspended.
                val preferences = o as nj4
                (s(o1 as pc1, preferences) as TickerCoroutine).w(unit)
                return unit
            }
        }
    }

    /**
     * Only case 3 copies ready into the new instance, which is how the value chosen at
     * construction reaches preferences.e.
     */
    override fun s(pc: pc1?, o: Any?): pc1 {
        val coroutine = when (caseId.toInt()) {
            0 -> TickerCoroutine(2, pc, 0)
            1 -> TickerCoroutine(2, pc, 1)
            2 -> TickerCoroutine(2, pc, 2)
            else -> TickerCoroutine(ready, pc)
        }
        coroutine.target = o
        return coroutine
    }

    override fun w(o: Any?): Any? {
        val unit = b67.a
        val suspended = he1.COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                // On resume the time is written before the loop checks again. The first call
                // writes nothing, so the first update lands only after the first ki8.c call
                // completes.
                val state = target as ff5<Instant>
                if (ready) {
                    jm8.d(o)
                    state.value = Instant.now()
                } else {
                    jm8.d(o)
                }

                // Publishes the current time once per second while the scope is active
                while (true) {
                    if (!o38.d(state)) {
                        return unit
                    }
                    target = state
                    ready = true
                    if (ki8.c(1000L, this) === suspended) {
                        return suspended
                    }
                    state.value = Instant.now()
                }
            }

            1 -> {
                val scope: ge1
                if (ready) {
                    scope = target as ge1
                    jm8.d(o)
                } else {
                    jm8.d(o)
                    scope = target as ge1
                }

                // Waits for the next frame over and over while the scope is active
                while (true) {
                    if (!i79.h(scope.coroutineContext)) {
                        return unit
                    }
                    val frameCallback = CardRepositoryTick(12)
                    target = scope
                    ready = true
                    if (xd9.a(n()).a(frameCallback, this) === suspended) {
                        return suspended
                    }
                }
            }

            2 -> {
                val collector = target as zl2<Any?>?
                if (ready) {
                    jm8.d(o)
                } else {
                    jm8.d(o)
                    // target is cleared before k runs, so the instance holds no collector
                    // reference on resume. A null collector on the first call throws
                    // NullPointerException.
                    target = null
                    ready = true
                    if (collector!!.k(FlowEvent.INSTANCE, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            else -> {
                val preferences = target as nj4
                jm8.d(o)
                preferences.e(PreferenceKeys.flagKey, ready)
                return unit
            }
        }
    }
}
