/*
 * Runs one of twenty suspendable routines kept in one class, chosen by the byte switchId fixed at
 * construction. m is the entry point: s builds a fresh copy that carries the captured objects and,
 * for some ids, the invocation argument, and w then runs that copy from label 0. Inside w,
 * switchId picks the routine and label picks the step to resume at. value1 holds the object
 * captured at construction, and value0 holds either a second captured object or data that must
 * survive a suspension. A resumed call re-enters w with the callee's result and continues from the
 * step stored in label. The routines cover torch re-enabling, list and option loading into view
 * state, image uploads, a show/hide cycle, session lifecycle setup, language and push-token sync,
 * flow and channel collection, and a database call that returns a set.
 */
package unnamed

import android.database.SQLException
import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

// Suspend lambda whose body is chosen by switchId; label holds the resume point.
class CoroutineTask2 : om6, fu2 {
    /**
     * Each branch writes the step number here just before a call that may suspend, and reads it
     * back when w is called again. Zero means a fresh run. A step number that a branch does not
     * know leads to CoroutineLogger.illegalState and a null return. The highest value set is 5, in
     * the switchId 5 branch.
     */
    @JvmField
    var label: Byte = 0

    /**
     * m, s and w all branch on this selector. s passes it on unchanged, except that ids outside
     * 0..18 become 19.
     */
    @JvmField
    val switchId: Byte

    /**
     * Its meaning depends on switchId. It holds a captured object for the ids built with the
     * three-argument constructor, and the invocation argument for ids 2, 14, 17 and 19. Otherwise
     * it holds data saved across a suspension, such as a scope, a list, a template or a user id.
     * Several branches set it back to null before their last suspending call.
     */
    @JvmField
    var value0: Any? = null

    /**
     * Set only by the constructors. Each branch casts it to the type that branch expects, so a
     * switchId paired with the wrong kind of object fails with a cast exception the first time it
     * is used.
     */
    @JvmField
    val value1: Any?

    constructor(value0: Any?, value1: Any?, completion: pc1?, switchId: Byte) : super(2, completion) {
        // Both constructors pass 2 and completion to the superclass. Only this three-argument form
        // sets value0.
        this.switchId = switchId
        this.value0 = value0
        this.value1 = value1
    }

    /**
     * Used for ids whose routine captures a single object. value0 stays null until s or the
     * running branch stores something in it.
     */
    constructor(value1: Any?, completion: pc1?, switchId: Byte) : super(2, completion) {
        this.switchId = switchId
        this.value1 = value1
    }

    /**
     * The receiving instance acts only as a template. s makes a new instance bound to completion,
     * and w runs that instance with b67.a as its first result, so this object's own label never
     * advances here.
     */
    override fun m(value: Any?, completion: Any?): Any? {
        val id = switchId
        val unit = b67.a
        // The first matching case wins. switchId 17 casts value to ff5, switchId 5 reaches the
        // 0..18 case and casts to ge1, and switchId 19 falls to else and casts to e45. The cast
        // happens even for ids whose s ignores value, so a wrong type throws before any routine
        // runs.
        return when (id.toInt()) {
            // For id 8 the value returned by w is discarded, and the caller always receives the
            // suspension marker.
            8 -> {
                (s(completion as pc1, value as ge1) as CoroutineTask2).w(unit)
                he1.COROUTINE_SUSPENDED
            }
            17 -> (s(completion as pc1, value as ff5) as CoroutineTask2).w(unit)
            in 0..18 -> (s(completion as pc1, value as ge1) as CoroutineTask2).w(unit)
            else -> (s(completion as pc1, value as e45) as CoroutineTask2).w(unit)
        }
    }

    /**
     * Returns a new instance with label 0. The two-argument ids copy both value0 and value1. The
     * single-object ids copy only value1, except ids 2, 14, 17 and the default, which also store
     * the invocation value in value0.
     */
    override fun s(completion: pc1?, value: Any?): pc1 {
        val id = switchId
        val captured = value1
        return when (id.toInt()) {
            0 -> CoroutineTask2(value0 as fh?, captured as ta3?, completion, 0)
            1 -> CoroutineTask2(value0 as List<*>?, captured as ip0?, completion, 1)
            // The invocation argument goes into value0, and branch 2 reads it back there as its
            // ge1 scope. The same pattern repeats for ids 14, 17 and the default.
            2 -> {
                val task = CoroutineTask2(captured as oq0?, completion, 2)
                task.value0 = value
                task
            }
            3 -> CoroutineTask2(captured as DataCheckViewModel?, completion, 3)
            4 -> CoroutineTask2(value0 as ChecklistViewModel?, captured as PickedImage?, completion, 4)
            5 -> CoroutineTask2(captured as OptionPickerViewModel?, completion, 5)
            6 -> CoroutineTask2(captured as OptionFormViewModel?, completion, 6)
            7 -> CoroutineTask2(value0 as OptionFormViewModel?, captured as PickedImage?, completion, 7)
            8 -> CoroutineTask2(value0 as hf3?, captured as fn1?, completion, 8)
            9 -> CoroutineTask2(captured as LogbookEditViewModel?, completion, 9)
            10 -> CoroutineTask2(value0 as kk2?, captured as y66?, completion, 10)
            11 -> CoroutineTask2(value0 as h86?, captured as ff5?, completion, 11)
            12 -> CoroutineTask2(value0 as AccountSyncManager?, captured as LocaleConfig?, completion, 12)
            13 -> CoroutineTask2(captured as AccountSyncManager?, completion, 13)
            14 -> {
                val task = CoroutineTask2(captured as hh4?, completion, 14)
                task.value0 = value
                task
            }
            15 -> CoroutineTask2(value0 as b96?, captured as z56?, completion, 15)
            16 -> CoroutineTask2(captured as k56?, completion, 16)
            17 -> {
                val task = CoroutineTask2(captured as yl2?, completion, 17)
                task.value0 = value
                task
            }
            18 -> CoroutineTask2(value0 as hf3?, captured as dd5?, completion, 18)
            else -> {
                val task = CoroutineTask2(captured as d27?, completion, 19)
                task.value0 = value
                task
            }
        }
    }

    /**
     * The outer when picks the routine by switchId, and each routine picks its step by label. A
     * step passes result to jm8.d before using it. It returns he1.COROUTINE_SUSPENDED as soon as a
     * callee returns that marker, and otherwise falls through to the next step within the same
     * call.
     */
    override fun w(result: Any?): Any? {
        when (switchId.toInt()) {
            0 -> {
                val suspended = he1.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        jm8.d(result)
                        // The wrapper uw2(i0(13), 1) goes to the object from xd9.a(n()). label is
                        // set to 1 first, so a resume lands on the collection step below.
                        val frameLambda = i0(13)
                        label = 1
                        if (xd9.a(n()).a(uw2(frameLambda, 1), this) === suspended) {
                            return suspended
                        }
                    }
                    // Resuming at step 1 drops out of the when and goes straight to the collection
                    // step.
                    1 -> jm8.d(result)
                    2 -> {
                        jm8.d(result)
                        // Step 2 is the resume after collection. It calls dq1.k() and ends the
                        // routine with null rather than b67.a.
                        dq1.k()
                        return null
                    }
                    else -> {
                        CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // If i() returns null, the routine ends at once with b67.a and nothing is
                // collected.
                val flow = (value0 as fh).i() ?: return b67.a
                val collector = p2(value1 as ta3?, 1)
                label = 2
                // The return of k86.n is not inspected. This branch returns the suspension marker
                // in every case, and label 2 decides what the next resume does.
                k86.n(flow as k86, collector, this)
                return suspended
            }
            1 -> {
                // The c field of the captured ip0 is the first argument of both b07.d calls below.
                val camera = (value1 as ip0).c
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                when (step) {
                    0 -> {
                        jm8.d(result)
                        val list = value0 as List<*>?
                        label = 1
                        // Step 0 runs x99.e on the list held in value0 before either b07.d call.
                        if (x99.e(list, this) === suspended) {
                            return suspended
                        }
                    }
                    // Steps 1 to 3 only check the result here. The step <= tests below skip the
                    // work those steps already finished.
                    1, 2, 3 -> jm8.d(result)
                    else -> {
                        CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The two blocks are cumulative. Resuming at step 1 runs both b07.d calls
                // (argument 0, then 2), step 2 runs only the call with 2, and step 3 runs neither
                // and goes straight to the closing log line.
                if (step <= 1) {
                    // Both log lines are written only when ic9.i("CXCP") is true.
                    if (ic9.i("CXCP")) {
                        Log.d("CXCP", "Re-enable Torch to correct the Torch state")
                    }
                    val torchOff = b07.d(camera, 0, 6)
                    label = 2
                    if (torchOff.B(this) === suspended) {
                        return suspended
                    }
                }
                if (step <= 2) {
                    val torchOn = b07.d(camera, 2, 6)
                    label = 3
                    if (torchOn.B(this) === suspended) {
                        return suspended
                    }
                }
                if (ic9.i("CXCP")) {
                    Log.d("CXCP", "Re-enable Torch to correct the Torch state, done")
                }
                return b67.a
            }
            2 -> {
                val done = b67.a
                // value0 holds the scope taken from the invocation. It is written back before
                // every suspension so that this cast still succeeds after a resume.
                val scope = value0 as ge1
                val suspended = he1.COROUTINE_SUSPENDED
                var received: Any? = null
                var error: Throwable? = null
                // phase drives the loop below: 0 calls owner.a, 1 inspects its Boolean result, and
                // 2 handles a failure.
                var phase: Int
                when (label.toInt()) {
                    0 -> {
                        jm8.d(result)
                        phase = 0
                    }
                    // A failure delivered on a resume at step 1 is treated like a failure thrown
                    // by owner.a. The exception is a CancellationException, which is rethrown.
                    1 -> {
                        try {
                            jm8.d(result)
                            received = result
                            phase = 1
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            error = e
                            phase = 2
                        }
                    }
                    2 -> {
                        jm8.d(result)
                        phase = 0
                    }
                    else -> {
                        CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    when (phase) {
                        0 -> {
                            val owner = value1 as oq0
                            // The loop ends with b67.a once o38.d(scope), owner.h or owner.i is
                            // false, or owner.k is non-null. This test runs before every attempt,
                            // retries included.
                            if (!(o38.d(scope) && owner.h && owner.i) || owner.k != null) {
                                return done
                            }
                            try {
                                value0 = scope
                                label = 1
                                received = owner.a(this)
                                if (received === suspended) {
                                    return suspended
                                }
                                phase = 1
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Throwable) {
                                error = e
                                phase = 2
                            }
                        }
                        1 -> {
                            try {
                                // true ends the routine. false goes straight back to phase 0 with
                                // no pause, so only failures wait. For example, results false,
                                // false, true mean owner.a is called three times with no delay
                                // between calls.
                                if (received as Boolean) {
                                    return done
                                }
                                phase = 0
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Throwable) {
                                error = e
                                phase = 2
                            }
                        }
                        else -> {
                            // Failures of type xo5, mp4 or sb7 end the routine without a retry.
                            // Any other failure leads to ki8.c with 5000L and then a fresh
                            // attempt, which repeats the guard check first.
                            if (error is xo5 || error is mp4 || error is sb7) {
                                return done
                            }
                            // retry after a pause
                            value0 = scope
                            label = 2
                            if (ki8.c(5000L, this) === suspended) {
                                return suspended
                            }
                            phase = 0
                        }
                    }
                }
            }
            3 -> {
                // Loads two lists and publishes whether both are non-empty. value0 carries the
                // first list across the second suspension.
                val viewModel = value1 as DataCheckViewModel
                val state = viewModel.state
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                if (step == 0) {
                    jm8.d(result)
                } else if (step != 1 && step != 2) {
                    CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    val entries: List<*>
                    val options: Any?
                    if (step == 2) {
                        // Step 2 restores the entries from value0 and takes the options from
                        // result. Step 1 takes the entries from result and still has to load the
                        // options.
                        entries = value0 as List<*>
                        jm8.d(result)
                        options = result
                    } else {
                        val loaded: Any?
                        if (step == 1) {
                            jm8.d(result)
                            loaded = result
                        } else {
                            val listRepository = viewModel.listRepository
                            label = 1
                            loaded = (listRepository as ListRepositoryImpl).load(this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        }
                        entries = loaded as List<*>
                        val optionRepository = viewModel.optionRepository
                        value0 = entries
                        label = 2
                        options = (optionRepository as OptionRepositoryImpl).load(this)
                        if (options === suspended) {
                            return suspended
                        }
                    }
                    val optionList = options as List<*>
                    // The read-and-copy repeats until state.l returns true, and each copy is built
                    // from the value read in the same round. The ready flag is true only when both
                    // lists have items, so 3 entries and 0 options give false.
                    do {
                        val current = state.value
                        val ready = !entries.isEmpty() && !optionList.isEmpty()
                    } while (!state.l(current,
                            DataCheckViewState.copyWith(current as DataCheckViewState, null, null, null, null, false, ready, null, 0, 223)))
                } catch (e: Throwable) {
                    // Any Throwable from the loads ends here, including one delivered on resume or
                    // a cancellation. The update uses the same copy with ready forced to false,
                    // and the routine still returns b67.a.
                    var current: Any?
                    do {
                        current = state.value
                    } while (!state.l(current,
                            DataCheckViewState.copyWith(current as DataCheckViewState, null, null, null, null, false, false, null, 0, 223)))
                }
                return b67.a
            }
            4 -> {
                // Uploads the picked image, then passes a TripleTask with id 7 to ob9.f and
                // answers true. If anything fails, it passes a PairTask with id 14 and answers
                // false. Both tasks go to ob9.f together with mainDispatcher.
                val image = value1 as PickedImage?
                val viewModel = value0 as ChecklistViewModel
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                when (step) {
                    0 -> jm8.d(result)
                    // Steps 1 and 2 check result inside the try below, so a failure delivered on
                    // resume reaches the catch and the failure task instead of escaping.
                    1, 2 -> {}
                    // Step 3 is the resume after the failure task and always answers false.
                    3 -> {
                        jm8.d(result)
                        return false
                    }
                    else -> {
                        CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (step != 2) {
                        val imageId: Any?
                        if (step == 1) {
                            jm8.d(result)
                            imageId = result
                        } else {
                            val uploader = viewModel.imageUploader
                            val category = ImageCategory.CHECKLIST
                            val source = value1 as PickedImage?
                            label = 1
                            imageId = uploader.upload(category, null, source, false, this)
                            if (imageId === suspended) {
                                return suspended
                            }
                        }
                        // A null upload result becomes an IllegalStateException, which the catch
                        // turns into the failure task and a false result.
                        val id = imageId as String? ?: throw IllegalStateException("Empty image id")
                        yz1.a
                        val mainDispatcher = s74.a
                        val task = TripleTask(viewModel, image, id, null, 7)
                        label = 2
                        if (ob9.f(mainDispatcher, task, this) === suspended) {
                            return suspended
                        }
                    } else {
                        jm8.d(result)
                    }
                    return true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    yz1.a
                    val mainDispatcher = s74.a
                    val task = PairTask(viewModel, image, null, 14)
                    label = 3
                    if (ob9.f(mainDispatcher, task, this) === suspended) {
                        return suspended
                    }
                    return false
                }
            }
            5 -> {
                // Builds the picker's two lists, preferring the stored copies and loading from the
                // repository only when a stored list is empty. It then hands the list and the
                // option items to a TripleTask with id 10.
                val viewModel = value1 as OptionPickerViewModel
                val optionRepository = viewModel.optionRepository
                val listRepository = viewModel.listRepository
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                if (step == 0) {
                    jm8.d(result)
                } else if (step < 1 || step > 5) {
                    CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // list lives in value0 only across steps 3 and 4. On any other entry it starts as
                // null and is rebuilt below.
                var list: List<*>? = if (step == 3 || step == 4) value0 as List<*>? else null
                // failures are ignored
                try {
                    if (step != 5) {
                        if (step <= 2) {
                            var loaded: Any? = null
                            if (step == 2) {
                                jm8.d(result)
                                loaded = result
                            } else {
                                val stored: Any?
                                if (step == 1) {
                                    jm8.d(result)
                                    stored = result
                                } else {
                                    label = 1
                                    stored = (listRepository as ListRepositoryImpl).getStored(this)
                                    if (stored === suspended) {
                                        return suspended
                                    }
                                }
                                // An empty stored list is treated as absent. A stored [] leaves
                                // list null and triggers load, while a stored list with items
                                // skips the load.
                                list = (if ((stored as List<*>).isEmpty()) null else stored) as List<*>?
                                if (list == null) {
                                    label = 2
                                    loaded = (listRepository as ListRepositoryImpl).load(this)
                                    if (loaded === suspended) {
                                        return suspended
                                    }
                                }
                            }
                            if (list == null) {
                                // Reached with the loaded result when the stored list was empty,
                                // or when resuming at step 2, where list started as null.
                                list = loaded as List<*>?
                            }
                        }
                        var options: Any?
                        if (step == 4) {
                            jm8.d(result)
                            options = result
                        } else {
                            val stored: Any?
                            if (step == 3) {
                                jm8.d(result)
                                stored = result
                            } else {
                                value0 = list
                                label = 3
                                stored = (optionRepository as OptionRepositoryImpl).getStored(this)
                                if (stored === suspended) {
                                    return suspended
                                }
                            }
                            // Options follow the same rule: an empty stored list leads to
                            // optionRepository.load at step 4.
                            options = if ((stored as List<*>).isEmpty()) null else stored
                            if (options == null) {
                                value0 = list
                                label = 4
                                options = (optionRepository as OptionRepositoryImpl).load(this)
                                if (options === suspended) {
                                    return suspended
                                }
                            }
                        }
                        val optionList = options as List<*>
                        // k21.d(optionList, 10) gives the initial capacity. The last argument of
                        // each SelectableOption is true only when its id equals
                        // viewModel.selectedId, so with selectedId b and ids a, b, c only the
                        // second item is marked.
                        val items = ArrayList<Any?>(k21.d(optionList, 10))
                        for (element in optionList) {
                            val option = element as Option
                            val id = option.id
                            items.add(SelectableOption(4, id, option.name, id == viewModel.selectedId))
                        }
                        yz1.a
                        val mainDispatcher = s74.a
                        val task = TripleTask(viewModel, list, items, null, 10)
                        // value0 is cleared before the final suspension because no later step
                        // reads the list.
                        value0 = null
                        label = 5
                        if (ob9.f(mainDispatcher, task, this) === suspended) {
                            return suspended
                        }
                    } else {
                        jm8.d(result)
                    }
                } catch (e: Throwable) {
                }
                return b67.a
            }
            6 -> {
                // Reads the stored options and the user's data. It proposes the first user item's
                // id as the selection, keeps it only if the options contain it, and hands the
                // updated form, the options and the selection to a QuadTask with id 4.
                val viewModel = value1 as OptionFormViewModel
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                when (step) {
                    0 -> jm8.d(result)
                    1, 2, 3 -> {}
                    else -> {
                        CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // failures other than cancellation are ignored
                try {
                    if (step != 3) {
                        val options: List<*>?
                        val data: Any?
                        if (step == 2) {
                            // At step 2 the options come back from value0, where they were saved
                            // before the user-data read.
                            options = value0 as List<*>?
                            jm8.d(result)
                            data = result
                        } else {
                            val stored: Any?
                            if (step == 1) {
                                jm8.d(result)
                                stored = result
                            } else {
                                val optionRepository = viewModel.optionRepository
                                label = 1
                                stored = (optionRepository as OptionRepositoryImpl).getStored(this)
                                if (stored === suspended) {
                                    return suspended
                                }
                            }
                            // Unlike switchId 5, an empty stored list is kept as it is and no
                            // repository load follows.
                            options = stored as List<*>?
                            val userData = viewModel.userRepository.dataStore.b()
                            value0 = options
                            label = 2
                            data = pt8.b(userData, this)
                            if (data === suspended) {
                                return suspended
                            }
                        }
                        val items = (data as UserData).items()
                        val first = j21.E(items) as UserItem?
                        var selectedId: String? = first?.id()
                        // The selection is dropped when the options are empty or lack that id. For
                        // a first item a, options a, b keep a, while options b, c turn the
                        // selection to null.
                        if (selectedId != null) {
                            if (options != null && options.isEmpty()) {
                                selectedId = null
                            } else if (options!!.none { (it as Option).id == selectedId }) {
                                selectedId = null
                            }
                        }
                        // The form copy is built from the state value read at this moment and
                        // receives k21.k(selectedId).
                        val form = FormData.copyWith((viewModel.state.value as OptionFormViewState).form, null, null, null, null,
                                k21.k(selectedId), null, null, 111)
                        yz1.a
                        val mainDispatcher = s74.a
                        val task = QuadTask(viewModel, form, options, selectedId, null, 4)
                        value0 = null
                        label = 3
                        if (ob9.f(mainDispatcher, task, this) === suspended) {
                            return suspended
                        }
                    } else {
                        jm8.d(result)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                }
                return b67.a
            }
            7 -> {
                // Follows the same steps as switchId 4 but for OptionFormViewModel, with
                // TripleTask id 11 and PairTask id 16. A null upload result is passed on to the
                // TripleTask instead of being turned into an exception.
                val image = value1 as PickedImage?
                val viewModel = value0 as OptionFormViewModel
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                when (step) {
                    0 -> jm8.d(result)
                    1, 2 -> {}
                    // Step 3 follows the failure task and answers false.
                    3 -> {
                        jm8.d(result)
                        return false
                    }
                    else -> {
                        CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (step != 2) {
                        val imageId: Any?
                        if (step == 1) {
                            jm8.d(result)
                            imageId = result
                        } else {
                            val uploader = viewModel.imageUploader
                            val category = ImageCategory.CHECKLIST
                            val source = value1 as PickedImage?
                            label = 1
                            imageId = uploader.upload(category, null, source, false, this)
                            if (imageId === suspended) {
                                return suspended
                            }
                        }
                        val id = imageId as String?
                        yz1.a
                        val mainDispatcher = s74.a
                        val task = TripleTask(viewModel, image, id, null, 11)
                        label = 2
                        if (ob9.f(mainDispatcher, task, this) === suspended) {
                            return suspended
                        }
                    } else {
                        jm8.d(result)
                    }
                    return true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e.toString()
                    yz1.a
                    val mainDispatcher = s74.a
                    val task = PairTask(viewModel, image, null, 16)
                    label = 3
                    if (ob9.f(mainDispatcher, task, this) === suspended) {
                        return suspended
                    }
                    return false
                }
            }
            8 -> {
                // Loops without end on cursor.c, so a run leaves this branch only by suspending or
                // throwing. Every exception path calls h(0.0f) before rethrowing.
                val cursor = value1 as fn1
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                // Labels 0 to 4 are valid, and anything else is reported and yields null.
                if (step < 0 || step > 4) {
                    CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var phase: Int
                if (step == 0 || step == 1) {
                    jm8.d(result)
                    if (step == 0) {
                        // A previous hf3 from value0 gets j(null) and then B, with label 1 set
                        // first. The run stops here only when B returns the suspension marker.
                        val previous = value0 as hf3?
                        if (previous != null) {
                            label = 1
                            previous.j(null)
                            val joined = previous.B(this)
                            // The result of B matters only when it is the suspension marker; any
                            // other value is replaced by b67.a.
                            if ((if (joined !== suspended) b67.a else joined) === suspended) {
                                return suspended
                            }
                        }
                    }
                    try {
                        cursor.c.h(1.0f)
                        // When cursor.a is false the cycle does not start. ki8.b runs with label
                        // 2, and the resume at label 2 throws yj3, which calls h(0.0f) on the way
                        // out.
                        if (!cursor.a) {
                            label = 2
                            ki8.b(this)
                            return suspended
                        }
                    } catch (e: Throwable) {
                        cursor.c.h(0.0f)
                        throw e
                    }
                    phase = 0
                } else {
                    try {
                        jm8.d(result)
                        if (step == 2) {
                            throw yj3()
                        }
                        // Label 3 resumes after the first 500 ms call and continues with phase 1.
                        // Label 4 resumes after the second and continues with phase 2.
                        phase = if (step == 3) 1 else 2
                    } catch (e: Throwable) {
                        cursor.c.h(0.0f)
                        throw e
                    }
                }
                // blink: visible and hidden for 500 ms each
                try {
                    // Starting from phase 0, h(1.0f) has already been called, then come
                    // ki8.c(500L), h(0.0f), ki8.c(500L) and h(1.0f), and the cycle starts again.
                    while (true) {
                        when (phase) {
                            0 -> {
                                label = 3
                                if (ki8.c(500L, this) === suspended) {
                                    return suspended
                                }
                                phase = 1
                            }
                            1 -> {
                                cursor.c.h(0.0f)
                                label = 4
                                if (ki8.c(500L, this) === suspended) {
                                    return suspended
                                }
                                phase = 2
                            }
                            else -> {
                                cursor.c.h(1.0f)
                                phase = 0
                            }
                        }
                    }
                } catch (e: Throwable) {
                    cursor.c.h(0.0f)
                    throw e
                }
            }
            // Delegates to runLoadEntries, which keeps its own step numbers in label.
            9 -> return runLoadEntries(result)
            10 -> {
                // Checks the map from rk2.a and the settings in owner.b. It adds a wj2(3) callback
                // to owner.a.j only when some map value qualifies and the enabled flag is true.
                val owner = value0 as kk2
                val settings = owner.b
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                if (step != 2) {
                    val loaded: Any?
                    when (step) {
                        0 -> {
                            jm8.d(result)
                            val registry = rk2.a
                            label = 1
                            loaded = registry.b(this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            jm8.d(result)
                            loaded = result
                        }
                        else -> {
                            CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    val subscribers = (loaded as Map<*, *>).values
                    // The routine stops unless at least one map value's a.b() is true, so an empty
                    // map stops it too.
                    if (!subscribers.any { (it as xi1).a.b() }) {
                        Log.d("FirebaseSessions",
                                "No Sessions subscribers. Not listening to lifecycle events.")
                        return b67.a
                    }
                    // settings.b(this) runs before the two flags are read.
                    label = 2
                    if (settings.b(this) === suspended) {
                        return suspended
                    }
                } else {
                    jm8.d(result)
                }
                // A non-null local value wins, then a non-null remote value, then true. Local null
                // with remote false means disabled, and local true overrides remote false.
                var enabled = true
                val localEnabled: Boolean? = settings.a.a()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled: Boolean? = settings.b.a()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    Log.d("FirebaseSessions",
                            "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val lifecycle = owner.a
                    val callback = wj2(3)
                    // lifecycle.a() is called before the callback is added to lifecycle.j.
                    lifecycle.a()
                    lifecycle.j.add(callback)
                }
                return b67.a
            }
            11 -> {
                // Passes a dm2(scope, 0) collector to the a method of the h86 held in value0, and
                // ends with b67.a once that call finishes. Labels 1 and 2 are both accepted on
                // resume.
                val scope = value1 as ff5?
                val flow: yl2 = value0 as h86
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    jm8.d(result)
                } else {
                    jm8.d(result)
                    val collector = dm2(scope, 0)
                    label = 1
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return b67.a
            }
            12 -> {
                val done = b67.a
                // Reads one language value through pt8.d and calls updateLanguage only when it is
                // non-null and not the same reference as LocaleConfig.initialLanguage.
                val manager = value0 as AccountSyncManager
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                if (step < 0 || step > 2) {
                    CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Step 0 checks result here. Steps 1 and 2 check it inside the try, so a failure
                // on resume is logged rather than thrown.
                if (step == 0) {
                    jm8.d(result)
                }
                try {
                    if (step != 2) {
                        val language: Any?
                        if (step == 1) {
                            jm8.d(result)
                            language = result
                        } else {
                            val languageFlow = manager.settings.preferences.languageFlow
                            label = 1
                            language = pt8.d(languageFlow, this)
                            if (language === suspended) {
                                return suspended
                            }
                        }
                        // The comparison below uses !==, so it tests references. A null language
                        // skips the backend call.
                        val current = language as Language?
                        if (current != null && current !== (value1 as LocaleConfig).initialLanguage) {
                            val accountApi = manager.accountApi
                            label = 2
                            val updated = (accountApi as AccountApiImpl).updateLanguage(current, 1, this)
                            if ((if (updated !== suspended) done else updated) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        jm8.d(result)
                    }
                } catch (e: Throwable) {
                    // Every Throwable, cancellation included, is logged through ta3.z, and the
                    // routine still returns b67.a.
                    ta3.z(manager.logger, "Failed to update backend language. Error: " + e)
                }
                return done
            }
            13 -> {
                // Reads the user id and stops if it is empty. Otherwise it reads a token from
                // tokenFlow through pt8.b and sends both through updatePushToken. Any failure is
                // logged, not thrown.
                val manager = value1 as AccountSyncManager
                val accountApi = manager.accountApi
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                if (step < 0 || step > 3) {
                    CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (step == 0) {
                    jm8.d(result)
                }
                try {
                    if (step != 3) {
                        val userId: String
                        val token: Any?
                        if (step == 2) {
                            // At step 2 the user id comes back from value0, where it was saved
                            // before the token read, and result holds the token.
                            userId = value0 as String
                            jm8.d(result)
                            token = result
                        } else {
                            val loaded: Any?
                            if (step == 1) {
                                jm8.d(result)
                                loaded = result
                            } else {
                                label = 1
                                loaded = (accountApi as AccountApiImpl).getUserId(this)
                                if (loaded === suspended) {
                                    return suspended
                                }
                            }
                            userId = loaded as String
                            // An id of length zero ends the routine before the token is read, so
                            // updatePushToken is never called.
                            if (userId.length <= 0) {
                                return b67.a
                            }
                            val tokenFlow = manager.pushSettings.tokenFlow
                            value0 = userId
                            label = 2
                            token = pt8.b(tokenFlow, this)
                            if (token === suspended) {
                                return suspended
                            }
                        }
                        // A null token is passed to updatePushToken as it is, and value0 is
                        // cleared because the id is no longer needed after this call.
                        val pushToken = token as String?
                        value0 = null
                        label = 3
                        if ((accountApi as AccountApiImpl).updatePushToken(userId, pushToken, this) === suspended) {
                            return suspended
                        }
                    } else {
                        jm8.d(result)
                    }
                } catch (e: Throwable) {
                    ta3.z(manager.logger, "Failed updatePushToken. Error: " + e)
                }
                return b67.a
            }
            14 -> return runWithRetry(result)
            15 -> {
                // First tries to update the store in owner.e with a z86. Only if that throws does
                // it log the message and, when owner.d(session) is true, switch to a new session
                // and call owner.e with y86.FALLBACK.
                val session = value1 as z56
                val owner = value0 as b96
                val suspended = he1.COROUTINE_SUSPENDED
                // failure is the Exception caught at step 0 or on a resume at step 1. A normal
                // finish of the store update returns b67.a directly.
                val failure: Exception = when (label.toInt()) {
                    0 -> {
                        jm8.d(result)
                        try {
                            val store = owner.e
                            val update = z86(owner, null, 1)
                            label = 1
                            if (store.a(update, this) === suspended) {
                                return suspended
                            }
                            return b67.a
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> try {
                        jm8.d(result)
                        return b67.a
                    } catch (e: Exception) {
                        e
                    }
                    2 -> {
                        jm8.d(result)
                        return b67.a
                    }
                    else -> {
                        CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Log.d("FirebaseSessions",
                        "App foregrounded, failed to update data. Message: " + failure.message)
                // The new session comes from owner.b.a(session.a), and owner.h becomes
                // z56.a(session, newSession, null, null, 4). An h66 built for the publisher goes
                // to ob9.e with a scope from o38.a(publisher.e), all before owner.e runs.
                if (owner.d(session)) {
                    val newSession = owner.b.a(session.a)
                    owner.h = z56.a(session, newSession, null, null, 4)
                    val publisher = owner.c
                    ob9.e(o38.a(publisher.e), null, null, h66(publisher, newSession, null), 3)
                    val sessionId = newSession.a
                    val source = y86.FALLBACK
                    label = 2
                    if (owner.e(sessionId, source, this) === suspended) {
                        return suspended
                    }
                }
                return b67.a
            }
            16 -> return runCollect(result)
            17 -> return runSend(result)
            18 -> return runAwait(result)
            else -> {
                // Returns e82.e when transactor.c yields true or an SQLException arises. Otherwise
                // it runs a g45 built from value1 through transactor.e with j07.IMMEDIATE and
                // returns the resulting set.
                val empty = e82.e
                val suspended = he1.COROUTINE_SUSPENDED
                val step = label.toInt()
                if (step < 0 || step > 2) {
                    CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var tables: Any? = null
                // Step 2 resumes with the result of transactor.e. An SQLException raised on that
                // resume also yields e82.e.
                if (step == 2) {
                    try {
                        jm8.d(result)
                        tables = result
                    } catch (e: SQLException) {
                        return empty
                    }
                } else {
                    val transactor: e45
                    val inTransaction: Any?
                    if (step == 1) {
                        // value0 holds the transactor while c(this) may suspend. It is cleared
                        // before the last call because no later step needs it.
                        transactor = value0 as e45
                        jm8.d(result)
                        inTransaction = result
                    } else {
                        jm8.d(result)
                        transactor = value0 as e45
                        value0 = transactor
                        label = 1
                        inTransaction = transactor.c(this)
                        if (inTransaction === suspended) {
                            return suspended
                        }
                    }
                    // If c returns true, the g45 block never runs and the routine returns e82.e.
                    if (inTransaction as Boolean) {
                        return empty
                    }
                    try {
                        val type = j07.IMMEDIATE
                        val block = g45(value1 as d27?, null, 15)
                        value0 = null
                        label = 2
                        tables = transactor.e(type, block, this)
                        if (tables === suspended) {
                            return suspended
                        }
                    } catch (e: SQLException) {
                        return empty
                    }
                }
                // null passes this cast, while any other non-set value throws.
                return tables as Set<*>?
            }
        }
    }

    /**
     * Takes events from owner.g through o and passes each one to owner.d along with owner.a and
     * two values from owner.c.X. It stops when i79.h on the scope's context is false. owner.h is
     * set to null on every normal or exceptional exit, but not when the routine suspends.
     */
    private fun runWithRetry(result: Any?): Any? {
        val owner = value1 as hh4
        val step = label.toInt()
        val suspended = he1.COROUTINE_SUSPENDED
        val scope: ge1
        var received: Any? = result
        // awaitEvent says whether the next action is fetching an event. It is true on a fresh
        // start and after owner.d resumes (label 2), and false when resuming at label 1 with the
        // event already in result.
        val awaitEvent: Boolean
        when (step) {
            0 -> {
                jm8.d(result)
                scope = value0 as ge1
                awaitEvent = true
            }
            1 -> {
                scope = value0 as ge1
                try {
                    jm8.d(result)
                } catch (e: Throwable) {
                    owner.h = null
                    throw e
                }
                awaitEvent = false
            }
            2 -> {
                scope = value0 as ge1
                try {
                    jm8.d(result)
                } catch (e: Throwable) {
                    owner.h = null
                    throw e
                }
                awaitEvent = true
            }
            else -> {
                CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (awaitEvent) {
                // Checked before the first fetch, so if i79.h is already false the routine clears
                // owner.h and ends without calling o.
                if (!i79.h(scope.coroutineContext)) {
                    owner.h = null
                    return b67.a
                }
                val events = owner.g
                value0 = scope
                label = 1
                received = events.o(this)
                if (received === suspended) {
                    return suspended
                }
            }
            while (true) {
                val event = received as dh4
                // Both X values are evaluated again for each event, with arguments 6.0f and 1.0f.
                val f = owner.c.X(6.0f)
                val f1 = owner.c.X(1.0f)
                val target = owner.a
                value0 = scope
                label = 2
                if (owner.d(target, event, f, f1, this) === suspended) {
                    return suspended
                }
                if (!i79.h(scope.coroutineContext)) {
                    break
                }
                val events = owner.g
                value0 = scope
                label = 1
                received = events.o(this)
                if (received === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            // Exceptions from o, owner.d or the casts clear owner.h before propagating, just as
            // the resume checks above do.
            owner.h = null
            throw e
        }
        owner.h = null
        return b67.a
    }

    /**
     * Works through items while the AtomicInteger at (owner.j0 as l48).X stays positive. Each
     * round calls i79.d on the owner's context, takes an item from the ib0 in owner.Z, passes it
     * to the bp1 in owner.Y, then decrements. A count of 3 gives three items and a return of
     * b67.a.
     */
    private fun runCollect(result: Any?): Any? {
        val owner = value1 as k56
        val step = label.toInt()
        val suspended = he1.COROUTINE_SUSPENDED
        if (step != 0) {
            if (step == 1) {
                val collector: fu2 = value0 as bp1
                jm8.d(result)
                value0 = null
                label = 2
                if (collector.m(result, this) === suspended) {
                    return suspended
                }
            } else if (step == 2) {
                jm8.d(result)
            } else {
                CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // After a resume at label 1 or 2 the current item is finished, so the count is
            // decremented here. Reaching 0 ends the routine; otherwise the loop fetches the next
            // item.
            if (((owner.j0 as l48).X as AtomicInteger).decrementAndGet() == 0) {
                return b67.a
            }
        } else {
            jm8.d(result)
            // A fresh run requires a positive count. Zero or less reports "Check failed." and
            // returns null.
            if (((owner.j0 as l48).X as AtomicInteger).get() <= 0) {
                CoroutineLogger.illegalState("Check failed.")
                return null
            }
        }
        do {
            i79.d((owner.X as ge1).coroutineContext)
            val collector: fu2 = owner.Y as bp1
            val channel = owner.Z as ib0
            // The collector is kept in value0 across the channel suspension and cleared before it
            // receives the item.
            value0 = collector
            label = 1
            val item = channel.o(this)
            if (item === suspended) {
                return suspended
            }
            value0 = null
            label = 2
            if (collector.m(item, this) === suspended) {
                return suspended
            }
        } while (((owner.j0 as l48).X as AtomicInteger).decrementAndGet() != 0)
        return b67.a
    }

    /**
     * Passes a dm2 built from the ff5 in value0 with flag 1 to the a method of the captured yl2.
     * Unlike switchId 11, the flow here is the captured object and the ff5 comes from the
     * invocation argument.
     */
    private fun runSend(result: Any?): Any? {
        val flow = value1 as yl2
        val step = label.toInt()
        if (step != 0) {
            if (step != 1 && step != 2) {
                CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            jm8.d(result)
        } else {
            jm8.d(result)
            val scope = value0 as ff5?
            val collector = dm2(scope, 1)
            label = 1
            val sent = flow.a(collector, this)
            val suspended = he1.COROUTINE_SUSPENDED
            if (sent === suspended) {
                return suspended
            }
        }
        return b67.a
    }

    /**
     * Calls B on the hf3 in value0 and then c on the captured dd5, in that order. Label 1 or 2
     * records which of the two calls a resume follows.
     */
    private fun runAwait(result: Any?): Any? {
        val step = label.toInt()
        val suspended = he1.COROUTINE_SUSPENDED
        if (step != 0) {
            if (step != 1) {
                if (step == 2) {
                    jm8.d(result)
                    return b67.a
                }
                CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            jm8.d(result)
        } else {
            jm8.d(result)
            val job = value0 as hf3
            label = 1
            if (job.B(this) === suspended) {
                return suspended
            }
        }
        val target = value1 as dd5
        label = 2
        if (target.c(this) === suspended) {
            return suspended
        }
        return b67.a
    }

    /**
     * Syncs the entry, fetches its template and the user's data, records whether a required id is
     * missing, then sends an OpenEntryEvent or a CloseEvent. Failures become an error state. Every
     * path that does not rethrow ends with the same final state update.
     */
    private fun runLoadEntries(result: Any?): Any? {
        val viewModel = value1 as LogbookEditViewModel
        val state = viewModel.state
        val step = label.toInt()
        val done = b67.a
        // errorKind stays 0 for NoConnectionException, becomes 1 for EarlyStageFillingException
        // and -2 for anything else. These values select NO_INTERNET_CONNECTION,
        // CANT_EARLY_STAGE_FILLING or UNKNOWN_ERROR.
        var errorKind = 0
        val suspended = he1.COROUTINE_SUSPENDED
        if (step < 0 || step > 2) {
            CoroutineLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (step == 0) {
            jm8.d(result)
        }
        // template crosses the user-data suspension in value0 and is restored only when resuming
        // at step 2.
        var template: Template? = if (step == 2) value0 as Template? else null
        try {
            val data: Any?
            if (step == 2) {
                jm8.d(result)
                data = result
            } else {
                if (step == 1) {
                    jm8.d(result)
                } else {
                    val entryRepository = viewModel.entryRepository
                    val entryId = (state.value as EntriesCommonListViewState).entryId
                    val sourceId = (state.value as EntriesCommonListViewState).context.sourceId
                    val targetId = (state.value as EntriesCommonListViewState).context.targetId
                    label = 1
                    // sync receives the entry id and the source and target ids, all read from the
                    // current state value.
                    if ((entryRepository as EntryRepositoryImpl).sync(entryId, sourceId, targetId, this) === suspended) {
                        return suspended
                    }
                }
                val templateStore = viewModel.templateStore
                template = templateStore.get((state.value as EntriesCommonListViewState).entryId)
                val userData = viewModel.userRepository.dataStore.b()
                value0 = template
                label = 2
                data = pt8.b(userData, this)
                if (data === suspended) {
                    return suspended
                }
            }
            val userItems = j21.c0((data as UserData).items())
            // ownIds holds the id of each user item, with its capacity taken from k21.d.
            val ownIds = ArrayList<Any?>(k21.d(userItems, 10))
            for (item in userItems) {
                ownIds.add((item as UserItem).id())
            }
            val value = state.value as EntriesCommonListViewState
            val context = (state.value as EntriesCommonListViewState).context
            // true when the matching template section requires an id the user does not have
            var missingRequired: Boolean? = null
            val section = template?.sections?.firstOrNull {
                (it as TemplateSection).key == (state.value as EntriesCommonListViewState).context.templateKey
            } as TemplateSection?
            val requiredIds = section?.requiredIds
            if (requiredIds != null) {
                // requiredIds [x, y] with ownIds [x] gives true, and [x] with [x] gives false. If
                // no section matches templateKey, or the match has no requiredIds, the value stays
                // null.
                missingRequired = requiredIds.any { !ownIds.contains(it as String) }
            }
            state.n(null,
                    EntriesCommonListViewState.copyWith(value, false, false, null, false, false, null, null, null,
                            EntryContext.copyWith(context, false, null, null, null, null, null, missingRequired, null, null, false, 959), 511))
            // A mode other than CREATE_TASK with isLocked not true (false or null) removes the
            // cached draft, disables input and sends OpenEntryEvent. Every other case enables
            // input and sends CloseEvent(true).
            if ((state.value as EntriesCommonListViewState).context.mode != EntryMode.CREATE_TASK
                    && (state.value as EntriesCommonListViewState).context.isLocked != true) {
                val draftCache = viewModel.draftCache
                val entryId = (state.value as EntriesCommonListViewState).entryId
                draftCache.drafts.remove(entryId)
                viewModel.setInputEnabled(false)
                val payload = (state.value as EntriesCommonListViewState).context.payload
                val openId = (state.value as EntriesCommonListViewState).entryId
                val ownerId = viewModel.ownerId
                val sourceId = (state.value as EntriesCommonListViewState).context.sourceId
                val templateKey = (state.value as EntriesCommonListViewState).context.templateKey
                viewModel.sendEvent(OpenEntryEvent(openId, sourceId, templateKey, ownerId, payload, true))
            } else {
                viewModel.setInputEnabled(true)
                viewModel.sendEvent(CloseEvent(true))
            }
        } catch (e: Throwable) {
            try {
                viewModel.setInputEnabled(true)
                // A CancellationException sets no error state but still reaches the final update
                // below, and the routine returns b67.a.
                if (e !is CancellationException) {
                    if (e !is NoConnectionException) {
                        errorKind = if (e is EarlyStageFillingException) 1 else -2
                    }
                    state.n(null,
                            when (errorKind) {
                                0 -> EntriesCommonListViewState.copyWith(state.value as EntriesCommonListViewState, false, false, null, false, false,
                                        ErrorState(ErrorType.NO_INTERNET_CONNECTION), null, null, null, 959)
                                1 -> EntriesCommonListViewState.copyWith(state.value as EntriesCommonListViewState, false, false, null, false, false,
                                        ErrorState(ErrorType.CANT_EARLY_STAGE_FILLING), null, null, null, 959)
                                else -> EntriesCommonListViewState.copyWith(state.value as EntriesCommonListViewState, false, false, null, false, false,
                                        ErrorState(ErrorType.UNKNOWN_ERROR), null, null, null, 959)
                            })
                }
            } catch (e1: Throwable) {
                // If the error handling itself throws, the same final copy is applied here before
                // rethrowing.
                state.n(null,
                        EntriesCommonListViewState.copyWith(state.value as EntriesCommonListViewState, false, false, null, false, false, null, null, null,
                                EntryContext.copyWith((state.value as EntriesCommonListViewState).context, false, null, null, null, null, null, null, null, null, false, 511),
                                511))
                throw e1
            }
        }
        // Shared ending for success and handled failures, with the same copyWith arguments as the
        // rethrow path above.
        state.n(null,
                EntriesCommonListViewState.copyWith(state.value as EntriesCommonListViewState, false, false, null, false, false, null, null, null,
                        EntryContext.copyWith((state.value as EntriesCommonListViewState).context, false, null, null, null, null, null, null, null, null, false, 511),
                        511))
        return done
    }
}
