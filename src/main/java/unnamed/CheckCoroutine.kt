/*
 * Runs one of eight suspendable jobs, chosen by `case` 0 to 7, on one SuspendLambda state machine.
 * `invoke` builds a fresh instance through `s` and starts `invokeSuspend`, which jumps to the step
 * stored in `label`. Cases 0 and 5 upload a photo and then update checklist or logbook UI on the
 * main dispatcher, setting a shared BooleanRef on failure. Cases 3 and 4 load or take a logbook
 * photo and push its bytes to the UI. Cases 1 and 2 fetch and map check data, or await two
 * repository tasks and pair their results. Case 6 steps a `u16` toward a target value, and case 7
 * emits a value from an observer each time it changes; locals live in the five `Any?` fields
 * between suspensions.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.time.ZoneOffset
import java.time.ZonedDateTime
import ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response.CorrectiveActionShortResponse
import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetCheckDataResponse

// State machine shared by several suspend blocks; [case] selects the block that runs.
class CheckCoroutine private constructor(val case: Byte,
                                         completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * Resume point inside the current case. Each branch sets it before a call that may suspend and
   * reads it on resume; a value outside the branch's known steps throws IllegalStateException.
   */
  var label: Byte = 0
  /**
   * These five fields hold the constructor arguments and, across suspensions, the locals a case
   * needs again. Their meaning depends on `case`: in case 3 `stored` is the LogbookPhotoMode,
   * while in case 6 it holds the object from `p0` during the first wait.
   */
  var stored: Any? = null
  var pending: Any? = null
  var input: Any? = null
  var receiver: Any? = null
  var argument: Any? = null

  /**
   * Case 3. Slots must match what `s` and `invokeSuspend` read back: entryId in `argument`,
   * photoId in `input`, path in `receiver`.
   */
  constructor(mode: LogbookPhotoMode, logbook: LogbookViewModel, entryId: String, photoId: String, photoPath: String,
              completion: Continuation<Any?>?): this(3, completion) {
    stored = mode
    pending = logbook
    argument = entryId
    input = photoId
    receiver = photoPath
  }

  /**
   * Case 7. `s` later puts the FlowCollector passed to `invoke` into `receiver`.
   */
  constructor(block: pt2, completion: Continuation<Any?>?): this(7, completion) {
    argument = block
  }

  /**
   * Case 4 needs only the view model.
   */
  constructor(logbook: LogbookViewModel, completion: Continuation<Any?>?): this(4, completion) {
    receiver = logbook
  }

  /**
   * Shared by cases 0 and 5, with the case passed in. `s` supplies checklist types for 0 and
   * logbook types for 5; the BooleanRef in `input` is the failure flag the caller observes.
   */
  constructor(viewModel: BaseViewModel, photo: PhotoFile, failed: Ref.BooleanRef, mode: Enum<*>, key: String,
              completion: Continuation<Any?>?, case: Byte): this(case, completion) {
    stored = viewModel
    pending = photo
    input = failed
    receiver = mode
    argument = key
  }

  /**
   * Case 6: `input` holds the u16, `receiver` the target value and `argument` the y07.
   */
  constructor(seekState: u16, targetState: Any?, transition: y07, completion: Continuation<Any?>?): this(6, completion) {
    input = seekState
    receiver = targetState
    argument = transition
  }

  /**
   * Cases 1 and 2. `s` copies `invoke`'s first argument into `input` afterwards: the check id for
   * case 1, the CoroutineScope for case 2.
   */
  constructor(owner: Any?, key: String, completion: Continuation<Any?>?, case: Byte): this(case, completion) {
    receiver = owner
    argument = key
  }

  /**
   * Each call creates a new instance through `s`, so two runs never share `label` or field state.
   * `p2` is the completion and `p1` the receiver value.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (case.toInt())
  {
    0 -> (s(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as CheckCoroutine).invokeSuspend(Unit)
    1 -> (s(p2 as Continuation<Any?>?, p1 as String?) as CheckCoroutine).invokeSuspend(Unit)
    2 -> (s(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as CheckCoroutine).invokeSuspend(Unit)
    3 -> (s(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as CheckCoroutine).invokeSuspend(Unit)
    4 -> (s(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as CheckCoroutine).invokeSuspend(Unit)
    5 -> (s(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as CheckCoroutine).invokeSuspend(Unit)
    6 -> (s(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as CheckCoroutine).invokeSuspend(Unit)
    else -> {
      (s(p2 as Continuation<Any?>?, p1 as FlowCollector<*>?) as CheckCoroutine).invokeSuspend(Unit)
      // For case 7 the result of `invokeSuspend` is discarded and COROUTINE_SUSPENDED is returned
      // instead.
      CoroutineSingletons.COROUTINE_SUSPENDED
    }
  }

  /**
   * Copies this instance's fields into a new one starting at label 0. `value` is kept only for
   * cases 1, 2 and 7; the other cases ignore it.
   */
  override fun s(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = when (case.toInt())
  {
    0 -> CheckCoroutine(stored as ChecklistViewModel, pending as PhotoFile, input as Ref.BooleanRef,
        receiver as ChecklistPhotoMode, argument as String, completion, 0)
    1 -> {
      val coroutine = CheckCoroutine(receiver as CheckRepository, argument as String, completion, 1)
      coroutine.input = value
      coroutine
    }
    2 -> {
      val coroutine = CheckCoroutine(receiver as ReportRepository, argument as String, completion, 2)
      coroutine.input = value
      coroutine
    }
    3 -> CheckCoroutine(stored as LogbookPhotoMode, pending as LogbookViewModel, argument as String,
        input as String, receiver as String, completion)
    4 -> CheckCoroutine(receiver as LogbookViewModel, completion)
    5 -> CheckCoroutine(stored as LogbookViewModel, pending as PhotoFile, input as Ref.BooleanRef,
        receiver as LogbookPhotoMode, argument as String, completion, 5)
    6 -> CheckCoroutine(input as u16, receiver, argument as y07, completion)
    else -> {
      val coroutine = CheckCoroutine(argument as pt2, completion)
      coroutine.receiver = value
      coroutine
    }
  }

  /**
   * Dispatches on `case`. A branch returns COROUTINE_SUSPENDED whenever a callee suspends; on
   * resume the same branch runs again with `result` and reads its saved state from the fields.
   */
  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    when (case.toInt())
    {
      // Labels: 0 start upload, 1 upload returned, 2 success UI finished, 3 error UI finished. The
      // local `failure` and `finished` flags decide which later steps still run after a resume.
      0 -> {
        val viewModel = stored as ChecklistViewModel
        var failure: Throwable? = null
        var uploaded: Any? = null
        var finished = false
        when (label.toInt()) {
          0 -> {
            ResultKt.throwOnFailure(result)
            try {
              val uploader = viewModel.uploader
              val photo = pending as PhotoFile
              label = 1
              // The result is later cast to `String?` and passed to the UI task as the uploaded
              // photo's URL.
              uploaded = uploader.upload(FileCategory.CHECKLIST, null, photo, false, this)
              if (uploaded === suspended) {
                return suspended
              }
            } catch (e: Throwable) {
              failure = e
            }
          }
          // An exception carried in `result` from the upload is caught into `failure`, so it takes
          // the error UI path instead of escaping.
          1 -> try {
            ResultKt.throwOnFailure(result)
            uploaded = result
          } catch (e: Throwable) {
            failure = e
          }
          2 -> try {
            ResultKt.throwOnFailure(result)
            finished = true
          } catch (e: Throwable) {
            failure = e
          }
          3 -> {
            ResultKt.throwOnFailure(result)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs only when the upload produced a result and the success UI has not run yet.
        if (failure == null && !finished) {
          try {
            val url = uploaded as String?
            val mode = receiver as ChecklistPhotoMode
            val key = argument as String
            val photo = pending as PhotoFile
            label = 2
            if (BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                    UiUpdateTask(mode, viewModel, url, key, photo, null, 4), this) === suspended) {
              return suspended
            }
            // Reached only when `withContext` completed without suspending; after a suspension,
            // label 2 sets `finished` on resume instead.
            finished = true
          } catch (e: Throwable) {
            failure = e
          }
        }
        // Error path: flags failure through the shared BooleanRef, then runs ChecklistUiTask on
        // the main dispatcher. An exception from that task itself is not caught.
        if (failure != null) {
          failure.toString()
          (input as Ref.BooleanRef).element = true
          val key = argument as String
          val photo = pending as PhotoFile
          val mode = receiver as ChecklistPhotoMode
          label = 3
          if (BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                  ChecklistUiTask(viewModel, key, photo, mode, null, 2), this) === suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Labels: 0 request data, 1 response arrived, 2 UTC offset arrived. The response and mapper
      // are saved in `stored` and `pending` before the second suspension, because local vals do
      // not survive it.
      1 -> {
        val repository = receiver as CheckRepository
        val checkId = input as String?
        val mapper: CheckDataMapper
        val offsetResult: Any?
        val response: GetCheckDataResponse
        if (label.toInt() == 2) {
          mapper = pending as CheckDataMapper
          response = stored as GetCheckDataResponse
          ResultKt.throwOnFailure(result)
          offsetResult = result
        } else {
          val loaded: Any?
          if (label.toInt() == 0) {
            ResultKt.throwOnFailure(result)
            val api = repository.api
            val key = argument as String
            val formattedId = CheckRepository.formatCheckId(checkId)
            // The raw check id is not needed once it is formatted, so the field is cleared before
            // suspending.
            input = null
            label = 1
            loaded = api.getCheckData(key, formattedId, this)
            if (loaded === suspended) {
              return suspended
            }
          } else if (label.toInt() == 1) {
            ResultKt.throwOnFailure(result)
            loaded = result
          } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          response = loaded as GetCheckDataResponse
          mapper = repository.mapper
          input = null
          stored = response
          pending = mapper
          label = 2
          offsetResult = repository.getUtcOffsetHours(this)
          if (offsetResult === suspended) {
            return suspended
          }
        }
        // The offset is read as whole hours and used as the ZoneOffset for every date field below.
        val offsetHours = (offsetResult as Number).toInt()
        val form = response.form
        val title = form.title
        val version = form.version
        val locked = form.locked
        val inactive = form.inactive
        // Builds one CheckField per form value, keeping the order of `form.allValues`.
        val values = form.allValues.map { item ->
          val valueId = item.field.valueId
          val type = FieldStateFormatter.toFieldType(item.field.type)
          val checkValue = item.field.checkValue
          val text = TextValue(checkValue.valueText?.text, checkValue.valueText?.rawText)
          val number = checkValue.valueDouble?.value
          val dateTime = checkValue.valueDateTime?.value
          // Converts to the same instant at the user offset; for example, 10:00 UTC with
          // offsetHours 3 becomes 13:00 at +03:00. A string that does not parse yields null, so
          // `formattedDate` is null rather than an exception.
          val zoned = if (dateTime != null) {
            try {
              ZonedDateTime.parse(dateTime).withZoneSameInstant(ZoneOffset.ofHours(offsetHours))
            } catch (e: Exception) {
              null
            }
          } else {
            null
          }
          val formattedDate = zoned?.format(DateFormats.displayFormatter)
          val integer = checkValue.valueInt?.value
          val flag = checkValue.valueBoolean?.value
          val photos = checkValue.valuePhoto?.photos?.map { photo -> photo.photoId }
          // Missing list values become an empty list, while missing photos stay null.
          val options = checkValue.valueList?.values?.map { option -> ListOption(option.id, option.name) } ?: emptyList()
          val fieldValue = CheckFieldValue(text, number, formattedDate, integer, flag, photos, ListValue(options),
              checkValue.formula?.value)
          // A null corrective-action list maps to an empty one, and each action is tied to the
          // field's valueId.
          val correctiveActions = item.correctiveActions.orEmpty().map { action: CorrectiveActionShortResponse ->
            mapper.toCorrectiveAction(action, item.field.valueId)
          }
          CheckField(valueId, type, fieldValue, correctiveActions, item.description, item.attachments)
        }
        // Sub-forms in `form.forms` are passed through without mapping.
        return FormResult(title,
            version,
            locked,
            inactive,
            values,
            form.forms)
      }
      // Labels: 0 create both tasks and await the first, 1 first result arrived, 2 second result
      // arrived. Both tasks are created before either is awaited.
      2 -> {
        val repository = receiver as ReportRepository
        val scope = input as CoroutineScope?
        val first: Any?
        val second: Any?
        if (label.toInt() == 2) {
          first = pending
          ResultKt.throwOnFailure(result)
          second = result
        } else {
          val secondTask: JobSupport
          if (label.toInt() == 1) {
            secondTask = stored as DeferredCoroutine<*>
            ResultKt.throwOnFailure(result)
            first = result
          } else if (label.toInt() == 0) {
            ResultKt.throwOnFailure(result)
            val key = argument as String
            val firstTask = BuildersKt.a(scope, null, RepositoryQueryTask(repository, key, null, 0), 3)
            secondTask = BuildersKt.a(scope, null, RepositoryFetchTask(repository, null, 1), 3)
            input = null
            // The second task is kept in `stored` because resuming at label 1 must still await it.
            stored = secondTask
            label = 1
            first = firstTask.await(this)
            if (first === suspended) {
              return suspended
            }
          } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          input = null
          stored = null
          // The first result is kept in `pending` across the second await, since label 2 rebuilds
          // nothing else.
          pending = first
          label = 2
          second = secondTask.awaitInternal(this)
          if (second === suspended) {
            return suspended
          }
        }
        // The pair's order is fixed: the query task's result first, then the fetch task's.
        return SyncPair(first, second)
      }
      // Labels: 0 start and load, 1 load returned, 2 UI update finished.
      3 -> {
        val entryId = argument as String
        val photoId = input as String
        val logbook = pending as LogbookViewModel
        var encoded: String? = null
        when (label.toInt()) {
          0 -> {
            ResultKt.throwOnFailure(result)
            // Mode ordinal 0 starts an upload, 1 a replace keyed only by photoId, and 2 an update;
            // a new enum constant would reach NoWhenBranchMatchedException.
            when ((stored as LogbookPhotoMode).ordinal) {
              0 -> logbook.startPhotoUpload(entryId, photoId, StateUpdater(29))
              1 -> logbook.startPhotoReplace(photoId, PhotoStateUpdater(0))
              2 -> logbook.startPhotoUpdate(entryId, photoId, PhotoStateUpdater(1))
              else -> throw NoWhenBranchMatchedException()
            }
            // Load errors are swallowed: `encoded` stays null and the UI update below still runs.
            try {
              val storage = logbook.photoStorage
              val path = receiver as String
              label = 1
              val loaded = storage.loadBase64(path, PhotoSize.L, this)
              if (loaded === suspended) {
                return suspended
              }
              encoded = loaded as String?
            } catch (e: Throwable) {
              e.toString()
            }
          }
          1 -> try {
            ResultKt.throwOnFailure(result)
            encoded = result as String?
          } catch (e: Throwable) {
            e.toString()
          }
          2 -> {
            ResultKt.throwOnFailure(result)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A missing photo becomes an empty array, so the UI task always receives non-null bytes.
        val bytes = if (encoded != null) Base64.decode(encoded, Base64.DEFAULT) else byteArrayOf()
        val mode = stored as LogbookPhotoMode
        label = 2
        if (BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                UiUpdateTask(mode, logbook, entryId, photoId, bytes, null, 6), this) === suspended) {
          return suspended
        }
        return Unit
      }
      // Labels: 0 take the cached photo, 1 empty-state UI done, 2 preview UI done, 3 upload
      // returned, 4 success UI done, 5 error UI done. `failure` is lateinit and is read only on
      // paths that assign it.
      4 -> {
        val logbook = receiver as LogbookViewModel
        val state = logbook.uiState
        lateinit var failure: Throwable
        var bytes: ByteArray? = null
        var prepared: ByteArray? = null
        var photoId: String? = null
        var photo: PhotoFile? = null
        var uploaded: Any? = null
        var upload = false
        var deliver = false
        when (label.toInt()) {
          0 -> {
            ResultKt.throwOnFailure(result)
            // The cached bytes are removed as they are read, so a pending photo is consumed once.
            val cacheKey = state.value.pendingPhoto.cacheKey
            if (cacheKey != null) {
              val photos = logbook.photoCache.photos
              bytes = photos.get(cacheKey) as ByteArray?
              photos.remove(cacheKey)
            } else {
              bytes = null
            }
            photoId = IdGenerator.newId()
            // With no cached bytes, the branch shows LogbookUiTask and ends without uploading.
            if (bytes == null) {
              stored = null
              argument = null
              label = 1
              if (BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                      LogbookUiTask(logbook, null, 0), this) === suspended) {
                return suspended
              }
              return Unit
            }
            // Keeps two forms of the photo: `prepared` from preparePhoto for the UI, and a
            // decoded, re-encoded Bitmap inside the PhotoFile that is uploaded.
            prepared = logbook.preparePhoto(bytes)
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val bitmapBytes = BitmapEncoder.toBytes(bitmap)
            photo = PhotoFile(photoId, bitmapBytes, null, true, false)
            // Locals are saved before suspending so that label 2 can restore them.
            stored = bytes
            argument = photoId
            input = prepared
            pending = photo
            label = 2
            if (BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                    UiCallbackTask(logbook, photo, prepared, null, 19), this) === suspended) {
              return suspended
            }
            upload = true
          }
          1 -> {
            ResultKt.throwOnFailure(result)
            return Unit
          }
          2 -> {
            photo = pending as PhotoFile?
            prepared = input as ByteArray?
            photoId = argument as String?
            bytes = stored as ByteArray?
            ResultKt.throwOnFailure(result)
            upload = true
          }
          // The PhotoFile is not restored here because the upload that needed it has already
          // returned.
          3 -> {
            prepared = input as ByteArray?
            photoId = argument as String?
            bytes = stored as ByteArray?
            try {
              ResultKt.throwOnFailure(result)
              uploaded = result
              deliver = true
            } catch (e: Throwable) {
              failure = e
            }
          }
          // A failure carried in `result` from the success UI task goes to the error callback
          // rather than propagating.
          4 -> {
            photoId = argument as String?
            try {
              ResultKt.throwOnFailure(result)
              return Unit
            } catch (e: Throwable) {
              failure = e
            }
          }
          5 -> {
            ResultKt.throwOnFailure(result)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // `compress` is the inverse of the user's "original" option.
        if (upload) {
          try {
            val uploader = logbook.uploader
            val entryId = state.value.entryId
            val compress = !state.value.uploadOptions.original
            stored = bytes
            argument = photoId
            input = prepared
            // `pending` is cleared because nothing after the upload reads the PhotoFile.
            pending = null
            label = 3
            uploaded = uploader.upload(FileCategory.LOGBOOK, entryId, photo, compress, this)
            if (uploaded === suspended) {
              return suspended
            }
            deliver = true
          } catch (e: Throwable) {
            failure = e
          }
        }
        // Success: passes the URL, the raw bytes and the prepared bytes to the UI on the main
        // dispatcher.
        if (deliver) {
          try {
            val url = uploaded as String?
            stored = null
            argument = photoId
            input = null
            pending = null
            label = 4
            if (BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                    UiUpdateTask(logbook, photoId, url, bytes, prepared, null, 7), this) === suspended) {
              return suspended
            }
            return Unit
          } catch (e: Throwable) {
            failure = e
          }
        }
        // Every failure ends here: fields are cleared and UiCallbackTask receives the throwable
        // and the photoId.
        failure.toString()
        stored = null
        argument = null
        input = null
        pending = null
        label = 5
        if (BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                UiCallbackTask(logbook, failure, photoId, null, 20), this) !== suspended) {
          return Unit
        }
        return suspended
      }
      // Same step layout as case 0, but uploads to the LOGBOOK category with the entry id and the
      // compress option from the UI state.
      5 -> {
        val logbook = stored as LogbookViewModel
        val state = logbook.uiState
        var failure: Throwable? = null
        var uploaded: Any? = null
        var finished = false
        when (label.toInt()) {
          0 -> {
            ResultKt.throwOnFailure(result)
            try {
              val uploader = logbook.uploader
              val entryId = state.value.entryId
              val photo = pending as PhotoFile
              val compress = !state.value.uploadOptions.original
              label = 1
              uploaded = uploader.upload(FileCategory.LOGBOOK, entryId, photo, compress, this)
              if (uploaded === suspended) {
                return suspended
              }
            } catch (e: Throwable) {
              failure = e
            }
          }
          1 -> try {
            ResultKt.throwOnFailure(result)
            uploaded = result
          } catch (e: Throwable) {
            failure = e
          }
          2 -> try {
            ResultKt.throwOnFailure(result)
            finished = true
          } catch (e: Throwable) {
            failure = e
          }
          3 -> {
            ResultKt.throwOnFailure(result)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (failure == null && !finished) {
          try {
            val url = uploaded as String?
            val mode = receiver as LogbookPhotoMode
            val key = argument as String
            val photo = pending as PhotoFile
            label = 2
            if (BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                    UiUpdateTask(mode, logbook, key, photo, url, null, 8), this) === suspended) {
              return suspended
            }
            finished = true
          } catch (e: Throwable) {
            failure = e
          }
        }
        // Error path: marks the BooleanRef, then reports through UiCallbackTask on the main
        // dispatcher.
        if (failure != null) {
          failure.toString()
          (input as Ref.BooleanRef).element = true
          val key = argument as String
          val photo = pending as PhotoFile
          label = 3
          if (BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                  UiCallbackTask(logbook, key, photo, null, 21), this) === suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Labels 1 to 4 resume at the matching `resumeAt` step, and label 5 ends the branch. The
      // first wait uses the object from `seekState.p0`, saved in `stored` together with the u16 in
      // `pending`.
      6 -> {
        val transition = argument as y07
        val targetState = receiver
        val seekState = input as u16
        lateinit var lockedState: u16
        lateinit var mutex: ok4
        // Step to continue with: 1 read under the lock, 2 finish the running animation,
        // 3 prepare the seek animation, 4 apply the target state.
        var resumeAt = 0
        when (label.toInt()) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val current = seekState.X.value
            // When the target differs from `X.value`, the listed calls run and `X.value` becomes
            // the target before any suspension; otherwise they are skipped.
            if (targetState != current) {
              seekState.m0()
              seekState.r0(0.0F)
              transition.q(targetState)
              transition.n(0L)
              seekState.F(current)
              seekState.X.value = targetState
            }
            mutex = seekState.p0
            stored = mutex
            pending = seekState
            label = 1
            if (mutex.e(this) === suspended) {
              return suspended
            }
            lockedState = seekState
            resumeAt = 1
          }
          1 -> {
            lockedState = pending as u16
            mutex = stored as ok4
            ResultKt.throwOnFailure(result)
            resumeAt = 1
          }
          2 -> {
            ResultKt.throwOnFailure(result)
            resumeAt = 2
          }
          3 -> {
            ResultKt.throwOnFailure(result)
            resumeAt = 3
          }
          4 -> {
            ResultKt.throwOnFailure(result)
            resumeAt = 4
          }
          5 -> {
            ResultKt.throwOnFailure(result)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (resumeAt == 1) {
          // `Z` is read inside try/finally, so `g(null)` runs on the same object even if the read
          // throws.
          val current = try {
            lockedState.Z
          } finally {
            mutex.g(null)
          }
          // An unchanged `Z` skips step 2 and goes straight to step 3.
          if (targetState == current) {
            resumeAt = 3
          } else {
            stored = null
            pending = null
            label = 2
            // `r0` equal to Long.MIN_VALUE selects the `xd9` path; any other value calls `k0`.
            val settled = if (seekState.r0 == Long.MIN_VALUE) {
              xd9.a(context).a(seekState.u0, this)
            } else {
              seekState.k0(this)
            }
            if (settled === suspended) {
              return suspended
            }
            resumeAt = 2
          }
        }
        if (resumeAt == 2) {
          label = 3
          if (seekState.u0(this) === suspended) {
            return suspended
          }
          resumeAt = 3
        }
        if (resumeAt == 3) {
          val targetHolder = seekState.Y
          val fraction = seekState.n0
          // Ends early when `Y.value` already equals the target, skipping the final steps.
          if (targetHolder.value == targetState) {
            return Unit
          }
          // `t0` is rebuilt only when `n0.g()` is below 1 and `t0` is either null or has a
          // non-null `b`.
          if (fraction.g() < 1.0F) {
            var animation = seekState.t0
            if (animation == null || animation.b != null) {
              val spec = animation?.b
              var velocity = u16.x0
              if (animation != null && spec != null) {
                velocity = spec.l(animation.a, animation.e, u16.y0, animation.f ?: velocity) as om
              } else if (animation != null && animation.a != 0L) {
                val durationNanos = animation.g
                // Divides nanoseconds by 1e9. For example, 500,000,000 gives 0.5, so `om(2.0F)`
                // replaces `u16.x0`; zero or negative seconds keep `u16.x0`.
                val seconds = (if (durationNanos == Long.MIN_VALUE) seekState.k0 else durationNanos) / 1E09F
                if (!(seconds <= 0.0F)) {
                  velocity = om(1.0F / seconds)
                }
              }
              if (animation == null) {
                animation = m16()
              }
              val initialValue = animation.e
              animation.b = null
              animation.c = false
              animation.d = fraction.g()
              initialValue.e(0, fraction.g())
              val totalNanos = seekState.k0
              animation.g = totalNanos
              animation.a = 0L
              animation.f = velocity
              // The remaining share of `k0` is passed to `nb4.f`. For example, `g()` = 0.25 with
              // `k0` = 400,000,000 gives 300,000,000.0.
              animation.h = nb4.f((1.0 - fraction.g()) * totalNanos)
              seekState.t0 = animation
            }
          }
          stored = null
          pending = null
          label = 4
          if (seekState.o0(this) === suspended) {
            return suspended
          }
        }
        // Final step, reached from step 3 or on resume at label 4; label 5 then ends the branch.
        seekState.F(targetState)
        seekState.r0(0.0F)
        transition.i()
        label = 5
        if (seekState.t0(this) !== suspended) {
          return Unit
        }
        return suspended
      }
      else -> {
        // Emits the observer's first value from `o(channel, block)`, then repeatedly waits on
        // `channel.o` and emits a recomputed value only when it differs from the last one emitted.
        // Labels: 1 after the first emit, 2 after a channel wait, 3 after a later emit.
        val block = argument as pt2
        lateinit var collector: FlowCollector<Any?>
        lateinit var observer: e25
        lateinit var channel: xq0
        lateinit var error: Throwable
        var last: Any? = null
        var receive = false
        var compare = false
        when (label.toInt()) {
          0 -> {
            ResultKt.throwOnFailure(result)
            collector = receiver as FlowCollector<Any?>
            observer = e25(5)
            observer.X = wa6()
            channel = wd9.a(1, null, null, 6)
            try {
              last = observer.o(channel, block)
              receiver = collector
              stored = observer
              pending = channel
              input = last
              label = 1
              if (collector.emit(last, this) === suspended) {
                return suspended
              }
              receive = true
            } catch (e: Throwable) {
              error = e
            }
          }
          // Labels 1 and 3 both follow an emit, so both continue by waiting on the channel.
          1, 3 -> {
            last = input
            channel = pending as xq0
            observer = stored as e25
            collector = receiver as FlowCollector<Any?>
            try {
              ResultKt.throwOnFailure(result)
              receive = true
            } catch (e: Throwable) {
              error = e
            }
          }
          2 -> {
            last = input
            channel = pending as xq0
            observer = stored as e25
            collector = receiver as FlowCollector<Any?>
            try {
              ResultKt.throwOnFailure(result)
              compare = true
            } catch (e: Throwable) {
              error = e
            }
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (receive) {
          try {
            receiver = collector
            stored = observer
            pending = channel
            input = last
            label = 2
            if (channel.o(this) === suspended) {
              return suspended
            }
            compare = true
          } catch (e: Throwable) {
            error = e
          }
        }
        if (compare) {
          try {
            // Loops while `channel.o` returns without suspending. When it suspends, label 2 is
            // already set, so the resume lands in the compare step again.
            do {
              val next = observer.o(channel, block)
              // Equal consecutive values are dropped: a computed sequence a, a, b emits only a and
              // b.
              if (next != last) {
                receiver = collector
                stored = observer
                pending = channel
                input = next
                label = 3
                if (collector.emit(next, this) === suspended) {
                  return suspended
                }
                // `last` advances only after an emit completes here; after a suspended emit, label
                // 3 restores it from `input`.
                last = next
              }
              receiver = collector
              stored = observer
              pending = channel
              input = last
              label = 2
            } while (channel.o(this) !== suspended)
            return suspended
          } catch (e: Throwable) {
            error = e
          }
        }
        // Any error ends the branch: `E(channel)` runs on the `kv7` held in `observer.X`, then
        // `w()` runs, `X` is cleared and the error is rethrown.
        val handle = observer.X as kv7?
        handle?.E(channel)
        val disposable = observer.X as kv7?
        if (disposable == null) {
          // Reached when `X` is already null; the message passed to `cc5.b` states this case.
          cc5.b("Called dispose on a manager that has been disposed of")
        }
        disposable!!.w()
        observer.X = null
        throw error
      }
    }
  }
}
