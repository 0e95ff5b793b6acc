/*
 * One suspend lambda covers two jobs, chosen by resumeCase. Case 0 fetches the template for the
 * query and returns all section fields as one list. Case 1 runs a case-0 copy on Dispatchers.IO
 * and merges the returned items into the owner's state, then clears the loading flag. If a key is
 * pending and its item list is longer than the pending position, case 1 also updates the state
 * with that key. In case 1, any failure other than cancellation ends the call with Unit.
 * Cancellation is rethrown so it still reaches the coroutine.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ReloadFilteredItemsLambda(
    val owner: ChecklistEditViewModel,
    val query: String,
    completion: Continuation<Any?>?,
    val resumeCase: Byte,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * This marks that the suspending call has been issued, so a resume goes straight to handling
     * its result.
     */
    var invoked = false

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as Continuation<*>, scope) as ReloadFilteredItemsLambda).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        when (resumeCase.toInt()) {
            // Any resumeCase other than 0 produces a copy of case 1.
            0 -> ReloadFilteredItemsLambda(owner, query, completion as Continuation<Any?>, 0)
            else -> ReloadFilteredItemsLambda(owner, query, completion as Continuation<Any?>, 1)
        }

    override fun invokeSuspend(result: Any?): Any? {
        when (resumeCase.toInt()) {
            // Loads the template and flattens the fields of all its sections.
            0 -> {
                val loaded: Any?
                when {
                    invoked -> {
                        if (!invoked) {
                            CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultHolder.check(result)
                        loaded = result
                    }

                    else -> {
                        ResultHolder.check(result)
                        val repository = owner.checkRepository
                        invoked = true
                        // The owner's checkRepository must be a TemplateRepositoryImpl for this
                        // cast to pass.
                        loaded = (repository as TemplateRepositoryImpl).getTemplatesFor(query, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                val sections = (loaded as TemplateDetails).sections
                val list = ArrayList<Any?>()
                // Fields are appended section by section, in order. For example, sections with 2
                // and 3 fields give a list of 5, with the first section's fields first.
                for (section in sections as ArrayList<TemplateSection>) {
                    list.addAll(section.fields)
                }
                return list
            }

            // Reloads the items on the IO dispatcher and publishes them into the state.
            else -> {
                val state = owner.state
                var loaded: Any? = null
                if (invoked) {
                    if (!invoked) {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Any non-cancellation error here returns Unit before the state, loading or
                    // pendingKey is touched.
                    try {
                        ResultHolder.check(result)
                        loaded = result
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return Unit
                    }
                } else {
                    ResultHolder.check(result)
                    try {
                        val dispatcher = Dispatchers.IO
                        // The block has no completion of its own and resumeCase 0, so withContext
                        // runs the template loader on the IO dispatcher.
                        val block = ReloadFilteredItemsLambda(owner, query, null, 0)
                        invoked = true
                        loaded = ContextSwitcher.withContext(dispatcher, block, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        return Unit
                    }
                }
                try {
                    val list = loaded as List<*>?
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(
                                value,
                                ChecklistEditViewModel.applyItems(value as ChecklistEditState, list)
                            )
                        ) {
                            break
                        }
                    }
                    // Loading is cleared only after the items are in state. A failed load returns
                    // earlier and leaves the flag as it was.
                    owner.loading = false
                    val key = owner.pendingKey
                    if (key != null) {
                        // The key is consumed before the size check. For example, with
                        // pendingPosition 4 a list of 4 items drops the key with no update, while
                        // a list of 5 applies it.
                        owner.pendingKey = null
                        // A key with no entry counts as an empty list, so it never passes the size
                        // check.
                        val items = (state.value as ChecklistEditState).itemsByKey[key] as List<*>?
                        if ((items ?: emptyList<Any?>()).size > owner.pendingPosition) {
                            while (true) {
                                val current = state.value
                                // copyWith gets the pending key among otherwise empty arguments
                                // plus the trailing constant, and the update is retried the same
                                // way as the items merge.
                                if (state.compareAndSet(
                                        current,
                                        ChecklistEditState.copyWith(
                                            current as ChecklistEditState, null, false, null, 0, false, null, null, 0,
                                            false, key, null,
                                            null, null, false, false, null, null, null, null, null, null, null, null,
                                            null,
                                            null, 268433407,
                                        )
                                    )
                                ) {
                                    break
                                }
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // other failures are ignored
                }
                return Unit
            }
        }
    }
}
