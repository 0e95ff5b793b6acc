/*
 * Runs one of eleven coroutine bodies chosen by caseId, each loading or refreshing part of a
 * CardViewModel's state. m builds a fresh instance through s and starts it by calling w with
 * b67.a, and w dispatches on caseId. The invoked flag tells w whether it is starting or resuming:
 * on the first call it starts the work and may return COROUTINE_SUSPENDED, and on the next call o
 * carries the result. Odd cases 1, 3, 5 and 7 pass a new instance of the even case just below them
 * to ob9.f and write what comes back into viewModel.state through copyWith. Cases 8 and 9 do the
 * same with CardFetchCoroutine.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * caseId selects the body in w and never changes for an instance; completion is handed to om6
 * together with arity 2.
 */
class StateLoaderCoroutine(
    val viewModel: CardViewModel,
    completion: pc1?,
    val caseId: Byte
) : om6(2, completion), fu2 {

    /**
     * Stays false until the body has started its one suspending call. A later w call on the same
     * instance then treats o as that call's result instead of starting the work again, and since
     * the flag is never reset, each instance runs its body once.
     */
    var invoked = false

    /**
     * The scope is only cast, never kept: s ignores it, so the new instance sees only viewModel,
     * the completion and caseId. If o is not a ge1 or o1 is not a pc1, the cast throws
     * ClassCastException.
     */
    override fun m(o: Any?, o1: Any?): Any? {
        val unit = b67.a
        val scope = o as ge1
        val completion = o1 as pc1
        return (s(completion, scope) as StateLoaderCoroutine).w(unit)
    }

    /**
     * pc becomes the new instance's completion; o is not used.
     */
    override fun s(pc: pc1?, o: Any?): pc1 {
        // Every case id outside 0..9 continues as the delayed callback (10)
        val nextCase: Byte = if (caseId.toInt() in 0..9) caseId else 10
        return StateLoaderCoroutine(viewModel, pc, nextCase)
    }

    /**
     * Returns COROUTINE_SUSPENDED while the started work is unfinished. Otherwise cases 0, 2, 4
     * and 6 return the repository result unchanged, and the other cases return b67.a.
     */
    override fun w(o: Any?): Any? {
        val unit = b67.a
        val suspended = he1.COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                val result: Any?
                if (invoked) {
                    jm8.d(o)
                    result = o
                } else {
                    jm8.d(o)
                    val repository = viewModel.cardRepository
                    val actionId = viewModel.actionId
                    invoked = true
                    val repositoryImpl = repository as CardRepositoryImpl
                    // The cast requires cardRepository to be a CardRepositoryImpl. The request's
                    // last argument is 3 here, 4 in case 2 and 5 in case 4, and whatever execute
                    // returns, COROUTINE_SUSPENDED included, is returned unchanged to the caller
                    // of w.
                    result = repositoryImpl.execute(RepositoryRequest(repositoryImpl, actionId, null, 3), this)
                }
                return result
            }

            1 -> {
                val state = viewModel.state
                if (!invoked) {
                    jm8.d(o)
                }
                try {
                    val result: Any?
                    if (invoked) {
                        jm8.d(o)
                        result = o
                    } else {
                        val dispatcher = zt1.Y
                        // The case 0 instance gets a null completion. Its result reaches this body
                        // either as ob9.f's return value or, if that call suspended, as o on the
                        // next w call with invoked already true.
                        val task = StateLoaderCoroutine(viewModel, null, 0)
                        invoked = true
                        result = ob9.f(dispatcher, task, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    // A result that is not CardDetails throws ClassCastException here, inside the
                    // try, so the Throwable branch below handles it.
                    val details = result as CardDetails
                    // The copy passes false first and details third; every other argument is null,
                    // false or 0.
                    state.n(
                        null,
                        DataClass.copyWith(
                            state.value as DataClass, false, null, details, null, null, null, false, null, null, 0,
                            null, false, null, false, null, 32760
                        )
                    )
                    val extras = details.extras
                    val extraTags = extras?.tags
                    // Tags are forwarded before updateCard. When extras or extras.tags is null,
                    // z72.e goes to j21.P in place of the extra tags.
                    viewModel.addTags(j21.P(details.tags, extraTags ?: z72.e), false)
                    viewModel.updateCard(details)

                    // kind is read again from state.value after the copy above went to state.n.
                    // Ordinal 0 does nothing more, 1 calls openDetails and 2 calls openFields. Any
                    // other ordinal throws to4(), and because that throw is inside the try it
                    // reaches the handlers below.
                    val ordinal = (state.value as DataClass).kind.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw to4()
                            }
                            viewModel.openFields()
                            return unit
                        }
                        viewModel.openDetails()
                    }
                    return unit
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (throwable: Throwable) {
                    // There are three outcomes. A ConfirmationResult sets LoadStatus.NOT_FOUND
                    // without keeping the throwable. Any other throwable goes into the error
                    // argument if state.value has no error yet; if an error is already present, it
                    // is wrapped in WatchComplicationService instead.
                    state.n(
                        null,
                        if (throwable is ConfirmationResult) {
                            DataClass.copyWith(
                                state.value as DataClass, false, null, null, null, null, null, false, null, null, 0,
                                null, false, LoadStatus.NOT_FOUND, false, null, 28670
                            )
                        } else if ((state.value as DataClass).error == null) {
                            DataClass.copyWith(
                                state.value as DataClass, false, throwable, null, null, null, null, false, null, null, 0,
                                null, false, null, false, null, 32764
                            )
                        } else {
                            DataClass.copyWith(
                                state.value as DataClass, false, null, null, null, null, null, false, null, null, 0,
                                null, false, null, false, WatchComplicationService(throwable), 16382
                            )
                        }
                    )
                }
                return unit
            }

            2 -> {
                val result: Any?
                if (invoked) {
                    jm8.d(o)
                    result = o
                } else {
                    jm8.d(o)
                    val repository = viewModel.cardRepository
                    val actionId = viewModel.actionId
                    invoked = true
                    val repositoryImpl = repository as CardRepositoryImpl
                    result = repositoryImpl.execute(RepositoryRequest(repositoryImpl, actionId, null, 4), this)
                }
                return result
            }

            3 -> {
                val state = viewModel.state
                if (!invoked) {
                    jm8.d(o)
                }
                try {
                    val result: Any?
                    if (invoked) {
                        jm8.d(o)
                        result = o
                    } else {
                        val dispatcher = zt1.Y
                        val task = StateLoaderCoroutine(viewModel, null, 2)
                        invoked = true
                        result = ob9.f(dispatcher, task, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    // The items must be MessageStyle instances. The list is stored as the fifth
                    // argument of the copy before any tags are gathered.
                    val tags = result as List<*>
                    state.n(
                        null,
                        DataClass.copyWith(
                            state.value as DataClass, false, null, null, null, tags, null, false, null, null, 0,
                            null, false, null, false, null, 32687
                        )
                    )

                    // tagNames starts empty, and each item's tags go with it to o21.s. The list is
                    // then handed to addTags with false after the loop, even when tags is empty.
                    val tagNames = ArrayList<Any?>()
                    val iterator = tags.iterator()
                    while (iterator.hasNext()) {
                        o21.s((iterator.next() as MessageStyle).tags, tagNames)
                    }
                    viewModel.addTags(tagNames, false)
                    return unit
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (throwable: Throwable) {
                    // Unlike case 1, every failure here is wrapped in WatchComplicationService;
                    // there is no NOT_FOUND branch and no check for an existing error.
                    state.n(
                        null,
                        DataClass.copyWith(
                            state.value as DataClass, false, null, null, null, null, null, false, null, null, 0, null,
                            false, null, false, WatchComplicationService(throwable), 16319
                        )
                    )
                }
                return unit
            }

            4 -> {
                val result: Any?
                if (invoked) {
                    jm8.d(o)
                    result = o
                } else {
                    jm8.d(o)
                    val repository = viewModel.cardRepository
                    val actionId = viewModel.actionId
                    invoked = true
                    val repositoryImpl = repository as CardRepositoryImpl
                    result = repositoryImpl.execute(RepositoryRequest(repositoryImpl, actionId, null, 5), this)
                }
                return result
            }

            5 -> {
                val state = viewModel.state
                if (!invoked) {
                    jm8.d(o)
                }
                try {
                    val result: Any?
                    if (invoked) {
                        jm8.d(o)
                        result = o
                    } else {
                        val dispatcher = zt1.Y
                        val task = StateLoaderCoroutine(viewModel, null, 4)
                        invoked = true
                        result = ob9.f(dispatcher, task, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    // photos goes in as the sixth argument. No tag or navigation calls follow, so
                    // this case changes only state.
                    val photos = result as List<*>
                    state.n(
                        null,
                        DataClass.copyWith(
                            state.value as DataClass, false, null, null, null, null, photos, false, null, null, 0,
                            null, false, null, false, null, 32671
                        )
                    )
                    return unit
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (throwable: Throwable) {
                    // The failure handling matches case 3, down to the same last argument, 16319.
                    state.n(
                        null,
                        DataClass.copyWith(
                            state.value as DataClass, false, null, null, null, null, null, false, null, null, 0, null,
                            false, null, false, WatchComplicationService(throwable), 16319
                        )
                    )
                }
                return unit
            }

            6 -> {
                val result: Any?
                if (invoked) {
                    jm8.d(o)
                    result = o
                } else {
                    jm8.d(o)
                    val repository = viewModel.photoRepository
                    invoked = true
                    // This case uses photoRepository instead of cardRepository and needs it to be
                    // a PhotoRepositoryImpl; the result goes back unchanged to case 7.
                    result = (repository as PhotoRepositoryImpl).getVersionCode(this)
                }
                return result
            }

            7 -> {
                val state = viewModel.state
                if (!invoked) {
                    jm8.d(o)
                }
                try {
                    val result: Any?
                    if (invoked) {
                        jm8.d(o)
                        result = o
                    } else {
                        val dispatcher = zt1.Y
                        val task = StateLoaderCoroutine(viewModel, null, 6)
                        invoked = true
                        result = ob9.f(dispatcher, task, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    val options = result as List<*>
                    val value = state.value as DataClass
                    // k21.d(options, 10) is used only as the initial capacity of the new list.
                    val mappedOptions = ArrayList<Any?>(k21.d(options, 10))
                    for (option in options) {
                        val row = option as RowItem
                        // Each RowItem becomes a ListOptionData built from 12, its first and
                        // output, and false. An item of another type throws ClassCastException,
                        // which the handler below swallows.
                        mappedOptions.add(ListOptionData(12, row.first, row.output, false))
                    }
                    state.n(
                        null,
                        DataClass.copyWith(
                            value, false, null, null, null, null, null, false, null, mappedOptions, 0, null, false,
                            null, false, null, 32511
                        )
                    )
                    return unit
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (ignored: Throwable) {
                    // Failures while loading the options leave the state unchanged
                    return unit
                }
            }

            8 -> {
                val state = viewModel.state
                if (!invoked) {
                    jm8.d(o)
                }
                try {
                    val result: Any?
                    if (invoked) {
                        jm8.d(o)
                        result = o
                    } else {
                        val dispatcher = zt1.Y
                        // The work comes from CardFetchCoroutine case 0 rather than from a sibling
                        // case of this class.
                        val task = CardFetchCoroutine(viewModel, null, 0)
                        invoked = true
                        result = ob9.f(dispatcher, task, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    val cardItems = result as List<*>
                    val cameraFrames = ArrayList<Any?>(k21.d(cardItems, 10))
                    for (cardItem in cardItems) {
                        // Only each CardItem's frameData is kept.
                        cameraFrames.add(CameraFrame((cardItem as CardItem).frameData))
                    }
                    viewModel.updateCameraFrames(cameraFrames)
                    return unit
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (throwable: Throwable) {
                    // The caught throwable is dropped. Every failure stores a new
                    // CardLoadException(null, null) wrapped in WatchComplicationService, with last
                    // argument 16383.
                    state.n(
                        null,
                        DataClass.copyWith(
                            state.value as DataClass, false, null, null, null, null, null, false, null, null, 0, null,
                            false, null, false, WatchComplicationService(CardLoadException(null, null)), 16383
                        )
                    )
                }
                return unit
            }

            // There is no try block here, so any failure from CardFetchCoroutine case 1 or from
            // the cast below propagates to the completion instead of being written into state.
            9 -> {
                val result: Any?
                if (invoked) {
                    jm8.d(o)
                    result = o
                } else {
                    jm8.d(o)
                    val dispatcher = zt1.Y
                    val task = CardFetchCoroutine(viewModel, null, 1)
                    invoked = true
                    result = ob9.f(dispatcher, task, this)
                    if (result === suspended) {
                        return suspended
                    }
                }

                val recents = result as List<*>
                // The list is wrapped in BatchItem with 0, and applyUpdate runs before
                // afterUpdate.
                viewModel.applyUpdate(BatchItem(recents, 0))
                viewModel.afterUpdate()
                return unit
            }

            else -> {
                if (invoked) {
                    jm8.d(o)
                } else {
                    jm8.d(o)
                    invoked = true
                    // ki8.c receives 500L and this instance. When it returns COROUTINE_SUSPENDED,
                    // the next w call arrives with invoked true and goes straight to
                    // onDelayElapsed.
                    if (ki8.c(500L, this) === suspended) {
                        return suspended
                    }
                }

                viewModel.onDelayElapsed()
                return unit
            }
        }
    }
}
