/*
 * Runs one of three resumable card tasks, chosen by `state`: 0 saves the current card's pending
 * changes, 1 fetches the ImageVariant.L image and Base64-decodes it, and any other value runs a
 * state-1 copy through ob9.f and stores the bytes in the view state's image map. Each run starts
 * in m, which makes a fresh copy with s and calls w. Before a call that may suspend, w sets
 * `started` and returns the marker. The next w call then takes that callee's result from its
 * argument instead of starting over. `payload` carries the card id across that pause.
 */
package unnamed

import android.util.Base64
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * `started` is false on the first w call and true once the suspending callee has been invoked, so
 * a later w call treats its argument as that callee's result.
 */
class CacheSaveCoroutine : om6, fu2 {
    /**
     * Fixed per instance and copied by s: 0 saves, 1 decodes an image, and every other value loads
     * the image into the state.
     */
    val state: Byte
    val owner: CardViewModel
    /**
     * Card id that must survive a pause; the save task fills it itself, while the image tasks get
     * it from their creator.
     */
    var payload: String?
    var started: Boolean = false

    /**
     * Only for the save task, which reads its card id from the owner's state rather than from a
     * caller.
     */
    constructor(owner: CardViewModel, completion: pc1?) : super(2, completion) {
        state = 0
        this.owner = owner
        payload = null
    }

    constructor(owner: CardViewModel, payload: String?, completion: pc1?, state: Byte) : super(2, completion) {
        this.state = state
        this.owner = owner
        this.payload = payload
    }

    /**
     * All three branches are identical: each builds a copy through s with `b` as completion and
     * starts it with w, so this instance only serves as a template and its own `started` flag is
     * never touched.
     */
    override fun m(a: Any?, b: Any?): Any? {
        val unit = b67.a
        val completion = b as pc1?
        return when (state.toInt()) {
            0 -> (s(completion, a) as CacheSaveCoroutine).w(unit)
            1 -> (s(completion, a) as CacheSaveCoroutine).w(unit)
            else -> (s(completion, a) as CacheSaveCoroutine).w(unit)
        }
    }

    /**
     * The save copy drops `payload` because task 0 reads the id from the card; the image copies
     * keep it, since it is their only source of the id.
     */
    override fun s(completion: pc1?, value: Any?): pc1 {
        return when (state.toInt()) {
            0 -> CacheSaveCoroutine(owner, completion)
            1 -> CacheSaveCoroutine(owner, payload, completion, 1)
            else -> CacheSaveCoroutine(owner, payload, completion, 2)
        }
    }

    override fun w(result: Any?): Any? {
        val unit = b67.a
        val suspended = he1.COROUTINE_SUSPENDED
        when (state.toInt()) {
            0 -> {
                var status: StatusKind? = null
                // Saves pending changes one by one until none remain or a save fails.
                run saving@{
                    val cardId: String?
                    if (started) {
                        if (!started) {
                            Logger.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Resumed after saveCard: restore the id stored before the pause and read
                        // the argument as saveCard's Boolean.
                        cardId = payload
                        jm8.d(result)
                        val saved = result as Boolean
                        // When the owner reports failure, the task ends at once and posts neither
                        // SAVED nor ERROR; the same check follows each synchronous save below.
                        if (owner.failed) {
                            return unit
                        }
                        status = if (saved) {
                            StatusKind.SAVED
                        } else {
                            StatusKind.ERROR
                        }
                        // A failed save leaves the run block with ERROR still to be posted; a
                        // successful one falls into the loop to save any changes made meanwhile.
                        if (!saved) {
                            return@saving
                        }
                    } else {
                        jm8.d(result)
                        // Nothing is saved when the state holds no card or the card has no id.
                        val card = (owner.state.value as CardViewState).card ?: return unit
                        cardId = card.id ?: return unit
                    }
                    // Example: with two change sets that both save, SAVING is posted before each
                    // call and a single SAVED after the loop; if the first returns false, ERROR is
                    // posted and the second set is never tried.
                    while (owner.canSaveResult()) {
                        val changes = owner.diffPendingChanges() ?: break
                        owner.updateCard(StatusUpdate(StatusKind.SAVING, 24))
                        // Both must be set before saveCard, so that if it suspends the resumed
                        // call finds the id and takes the resume branch.
                        payload = cardId
                        started = true
                        val saveResult = owner.saveCard(cardId, changes, this)
                        if (saveResult == suspended) {
                            return suspended
                        }
                        val saved = saveResult as Boolean
                        if (owner.failed) {
                            return unit
                        }
                        status = if (saved) {
                            StatusKind.SAVED
                        } else {
                            StatusKind.ERROR
                        }
                        if (!saved) {
                            break
                        }
                    }
                }
                // Stays null when the loop never ran, such as no diff on first entry, so no final
                // update is posted.
                val finalStatus = status
                if (finalStatus != null) {
                    owner.updateCard(StatusUpdate(finalStatus, 24))
                }
                return unit
            }
            1 -> {
                val encoded: Any?
                if (started) {
                    if (!started) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                    encoded = result
                } else {
                    jm8.d(result)
                    val repository = owner.photoRepository
                    val cardId = payload
                    // Set before fetchEncoded so that, on resumption, the argument is taken as the
                    // encoded string.
                    started = true
                    encoded = (repository as PhotoRepositoryImpl).fetchEncoded(cardId, ImageVariant.L, this)
                    if (encoded == suspended) {
                        return suspended
                    }
                }
                // Unlike the other tasks this one returns data: the bytes decoded with flags 0,
                // Base64's default mode.
                return Base64.decode(encoded as String, 0)
            }
            else -> {
                val stateFlow = owner.state
                // Loading failures other than cancellation fall back to an empty image.
                val bytes: ByteArray? = run loading@{
                    val loaded: Any? = if (started) {
                        if (!started) {
                            Logger.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            jm8.d(result)
                            result
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@loading ByteArray(0)
                        }
                    } else {
                        jm8.d(result)
                        try {
                            val dispatchers = yz1.a
                            val dispatcher = zt1.Y
                            // The loader gets a null completion and state 1, so it fetches and
                            // decodes the image for the same card id.
                            val loader = CacheSaveCoroutine(owner, payload, null, 1)
                            started = true
                            val outcome = ob9.f(dispatcher, loader, this)
                            if (outcome == suspended) {
                                return suspended
                            }
                            outcome
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            return@loading ByteArray(0)
                        }
                    }
                    // A value that is not a ByteArray throws ClassCastException here and so also
                    // becomes an empty array.
                    try {
                        loaded as ByteArray?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        ByteArray(0)
                    }
                }
                val value = stateFlow.value as CardViewState
                val images = (stateFlow.value as CardViewState).images
                val cardId = payload
                // A null loaded value is not replaced, so requireNonNull throws
                // NullPointerException; only thrown failures become an empty array.
                val item = CardItem(cardId, Objects.requireNonNull(bytes), null, false, true, 4)
                val map: Map<Any?, Any?>
                // An empty map becomes an immutable one-entry map; otherwise the entries are
                // copied in order and the card's entry is added or overwritten, leaving the old
                // map object unmodified.
                if (images.isEmpty()) {
                    map = Collections.singletonMap<Any?, Any?>(cardId, item)
                } else {
                    val copy = LinkedHashMap<Any?, Any?>(images)
                    map = copy
                    copy.put(cardId, item)
                }
                // Publishes a copy of the state read above, holding the new image map.
                stateFlow.n(null, CardViewState.copy(value, false, null, null, null, null, null, false, map, null, 0, null, false, null, false, null, 32639))
                return unit
            }
        }
    }
}
