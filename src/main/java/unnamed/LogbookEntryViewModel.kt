/*
 * A logbook-entry screen's view model holds the entry state, turns UI events into state copies or
 * effects, and loads images. Events reach handleIntent. Dialog and sheet changes are done at once
 * by copying state.value. Refresh, confirm, item opening and photo loading are launched on the IO
 * dispatcher. loadImages fills photo groups and signatures from the repository's stored images,
 * trimming each signature to its drawn area. clearTempImages deletes "shared_temp_img_" files from
 * the cache directory. The companion's markAllLocked returns a copy of an item list with every
 * spec locked.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

class LogbookEntryViewModel(
    val repository: LogbookRepository,
    val entryStore: TaskResultListener,
    val contextHolder: FormContent,
    val entryRequest: EntryRequestHandler,
    val attachmentUtils: ResourceProvider,
    savedStateHandle: EntryArguments
) : ViewModelBase<LogbookEntryState, LogbookEntryEvent, LogbookEntryEffect?>(
    LogbookEntryState(
        true,
        false,
        false,
        emptyList(),
        LogbookEntryDraft(
            "",
            "",
            0,
            emptyList(),
            Logbook("", 0, "", emptyList(), true, false, false, emptyList(), null),
            EntryNotes(3, null, null),
            emptyMap()
        ),
        emptyList(),
        emptyList(),
        null,
        false,
        null,
        null,
        PhotoSheet()
    )
) {

    /**
     * The saved-state argument must be present and a String, or construction throws.
     */
    val blankEntryId: String = savedStateHandle.get("logbookEntryBlankId")!! as String

    /**
     * Work starts on the IO dispatcher as soon as the view model is built, before any event
     * arrives.
     */
    init {
        val scope = ScopeProvider.get(this)
        val defaultDispatcher = DispatcherDefaults.DEFAULT
        CoroutineLauncher.launch(scope, CoroutineDispatchers.IO, null, LaunchBlock(this, null, 10.toByte()), 2)
    }

    /**
     * The prefix test is case-sensitive. A null file listing deletes nothing, and failed deletions
     * are ignored.
     */
    override fun clearTempImages() {
        val cacheDir = contextHolder.app.cacheDir
        cacheDir.listFiles()?.forEach { file ->
            if (file.name.startsWith("shared_temp_img_", false)) {
                File(file.toURI()).delete()
            }
        }
    }

    /**
     * Argument-free events are matched by equality and events that carry data by type. Any type
     * not handled below ends in MatchErrors.noBranchMatched.
     */
    override fun handleIntent(intent: LogbookEntryEvent) {
        val state = this.state
        if (intent == LogbookEntryEvents.SHOW_DIALOG) {
            state.value = state.value.copy(dialogVisible = true)
            return
        }
        if (intent == LogbookEntryEvents.REFRESH) {
            val scope = ScopeProvider.get(this)
            val defaultDispatcher = DispatcherDefaults.DEFAULT
            CoroutineLauncher.launch(scope, CoroutineDispatchers.IO, null, SuspendAction(this, null, 27.toByte()), 2)
            return
        }
        if (intent == LogbookEntryEvents.HIDE_DIALOG) {
            state.value = state.value.copy(dialogVisible = false)
            return
        }
        if (intent == LogbookEntryEvents.NAVIGATE_BACK) {
            sendEffect(NavigateBackEffect)
            return
        }
        if (intent == LogbookEntryEvents.CONFIRM) {
            val scope = ScopeProvider.get(this)
            val defaultDispatcher = DispatcherDefaults.DEFAULT
            CoroutineLauncher.launch(scope, CoroutineDispatchers.IO, null, SuspendTask(this, null, 12.toByte()), 2)
            return
        }
        // The position effect is sent right away, without waiting for the launched task to finish.
        if (intent is OpenItemEvent) {
            val itemId = intent.itemId
            val position = intent.position
            val scope = ScopeProvider.get(this)
            val defaultDispatcher = DispatcherDefaults.DEFAULT
            CoroutineLauncher.launch(scope, CoroutineDispatchers.IO, null, KeyedTask(this, itemId, null, 8.toByte()), 2)
            sendEffect(PositionEffect(position))
            return
        }
        val resources = this.attachmentUtils
        // Only the first signature with the event's id is used. If it has no attachment or no
        // bytes, nothing is shared and no effect is sent.
        if (intent is ShareSignatureEvent) {
            val match = state.value.signatures.firstOrNull { it.id == intent.id }
            if (match != null) {
                val attachment = match.attachment
                if (attachment != null) {
                    val bytes = attachment.bytes
                    if (bytes != null) {
                        val id = intent.id
                        resources.sharedImages.put(id, bytes)
                        sendEffect(ShareImageEffect(id))
                        return
                    }
                    return
                }
            }
            return
        }
        // A null effect is allowed by the nullable effect type parameter.
        if (intent == LogbookEntryEvents.CLEAR_EFFECT) {
            sendEffect(null)
            return
        }
        if (intent is DismissSheetEvent) {
            state.value = state.value.copy(activeSheet = null)
            return
        }
        // The comment sheet opens only for a non-empty stored comment. Otherwise the event does
        // nothing.
        if (intent is ShowCommentEvent) {
            val notes = state.value.entry.notes
            val comment = notes.comment
            if (comment != null && comment.length != 0) {
                val value = state.value
                state.value = value.copy(activeSheet = SheetType.ADD_COMMENT, comment = notes.comment)
                return
            }
            return
        }
        // Show-photos events skip this block and go on below. Every event that reaches here and is
        // not a photo-sheet-done event hits noBranchMatched.
        if (intent !is ShowPhotosEvent) {
            if (intent is PhotoSheetDoneEvent) {
                val position = intent.position
                // Photos are saved before the sheet closes and the position effect goes out.
                resources.savePhotos(state.value.photoSheet.photos)
                state.value = state.value.copy(activeSheet = null)
                sendEffect(PositionEffect(position))
                return
            }
            MatchErrors.noBranchMatched()
            return
        }
        val notes = state.value.entry.notes
        // With no photos the event is ignored and no sheet opens.
        if (!notes.photos.isEmpty()) {
            val value = state.value
            // Placeholders for every photo of the entry until their images are loaded.
            val placeholders = notes.photos.map { entry -> ImageAttachment(entry.key as String, loading = true) }
            val sheet = PhotoSheet(placeholders)
            state.value = value.copy(activeSheet = SheetType.ADD_PHOTO, photoSheet = sheet)
            val scope = ScopeProvider.get(this)
            val defaultDispatcher = DispatcherDefaults.DEFAULT
            // The background task receives this notes snapshot, not whatever state holds when it
            // runs.
            CoroutineLauncher.launch(scope, CoroutineDispatchers.IO, null, ArgumentTask(this, notes, null, 23.toByte()), 2)
            return
        }
    }

    /**
     * Both results are written to state only when not empty, so an entry without photo or
     * signature items keeps its earlier values.
     */
    suspend fun loadImages(entry: LogbookEntryDraft, entryId: String): Any? {
        // The repository must be a LogbookRepositoryImpl, or the cast throws.
        val stored = (repository as LogbookRepositoryImpl).getImages(entryId) as Iterable<StoredImage>
        // When two stored images share an id, the later one wins.
        val imagesById = stored.associateBy<StoredImage, String?> { it.id }

        // Stored images of every photo item, grouped by the item's id.
        val photosByItem = entry.items.filterIsInstance<PhotoItem>()
            .groupBy { it.spec.id }
            .mapValues { (_, items) ->
                items.flatMap { it.photos.keys }
                    .filter { !it.isBlank() }
                    .mapNotNull { name ->
                        val image = imagesById[name]
                        if (image == null) null else ImageAttachment(name, image.data, loading = false)
                    }
            }

        // Items with the same spec id keep only the last. A missing image gives empty bytes and a
        // missing reference id gives an empty file id.
        val signaturesById = entry.items.filterIsInstance<SignatureItem>().associateBy(
            { it.spec.id },
            { item ->
                val image = imagesById[item.attachmentRef.id]
                val fileId = item.attachmentRef.id ?: ""
                val bytes = image?.data ?: ByteArray(0)
                ImageAttachment(fileId, bytes, null, false, false)
            }
        )

        val state = this.state
        if (!photosByItem.isEmpty()) {
            val groups = photosByItem.map { (key, value) -> PhotoGroup(key, value) }
            state.value = state.value.copy(photoGroups = groups)
        }
        // With no stored images at all, signatures are left as they were.
        if (!signaturesById.isEmpty() && !imagesById.isEmpty()) {
            val signatures = signaturesById.map { (key, value) ->
                var bytes = value.bytes!!
                val format = Bitmap.CompressFormat.PNG
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                // ARGB_8888 makes getPixels return packed ARGB ints. If decoding fails, for
                // example on empty bytes, the original bytes are kept.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                if (bitmap != null) {
                    val width = bitmap.width
                    val height = bitmap.height
                    val cropped: Bitmap
                    // One-pixel-wide or one-pixel-high images are re-encoded without cropping.
                    if (width > 1 && height > 1) {
                        // Crop to the bounds of visible, non-light pixels plus a 30px margin.
                        val pixels = IntArray(width * height)
                        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                        var top = height
                        var right = -1
                        var bottom = -1
                        var left = width
                        for (y in 0 until height) {
                            val rowStart = y * width
                            for (x in 0 until width) {
                                val pixel = pixels[rowStart + x]
                                // A pixel counts as ink if it is not fully transparent and any
                                // colour channel is below 200. So 0xFF808080 counts, but
                                // 0xFFFFFFFF and 0x00000000 do not.
                                if ((pixel ushr 24 and 0xff) != 0 &&
                                    ((pixel ushr 16 and 0xff) < 200 || (pixel ushr 8 and 0xff) < 200 || (pixel and 0xff) < 200)
                                ) {
                                    if (x < left) {
                                        left = x
                                    }
                                    if (y < top) {
                                        top = y
                                    }
                                    if (x > right) {
                                        right = x
                                    }
                                    if (y > bottom) {
                                        bottom = y
                                    }
                                }
                            }
                        }
                        // right stays -1 when no ink was found, and the whole bitmap is kept.
                        // Example: ink on x 50..120 in a 200-wide image crops x 20..150, 131
                        // pixels wide. Ink at x 10 clamps the left edge to 0.
                        if (right >= 0 && bottom >= 0) {
                            left -= 30
                            val cropLeft = Math.max(0, left)
                            top -= 30
                            val cropTop = Math.max(0, top)
                            right += 30
                            val cropRight = Math.min(width - 1, right)
                            bottom += 30
                            cropped = Bitmap.createBitmap(
                                bitmap, cropLeft, cropTop, cropRight - cropLeft + 1,
                                Math.min(height - 1, bottom) - cropTop + 1
                            )
                        } else {
                            cropped = bitmap
                        }
                    } else {
                        cropped = bitmap
                    }
                    val stream = ByteArrayOutputStream()
                    // Bitmap.createBitmap may return the source itself when the crop covers the
                    // whole image. That is why the original is recycled only when it differs. The
                    // quality argument does not affect lossless PNG.
                    cropped.compress(format, 100, stream)
                    if (cropped !== bitmap) {
                        bitmap.recycle()
                    }
                    cropped.recycle()
                    bytes = stream.toByteArray()
                }
                // Holds the spec id, the attachment from the repository, and the cropped PNG
                // bytes, or the original bytes when decoding failed.
                SignatureImage(key, value, bytes)
            }
            state.value = state.value.copy(signatures = signatures)
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun markAllLocked(list: List<LogbookItem?>): ArrayList<LogbookItem>? {
            val result = ArrayList<LogbookItem>(list.size)
            for (item in list) {
                if (item == null) {
                    MatchErrors.noBranchMatched()
                    return null
                }
                val updated: LogbookItem = when (item) {
                    is BasicItem -> item.copy(spec = item.spec.copy(locked = true))
                    is SimpleItem -> item.copy(spec = item.spec.copy(locked = true))
                    is CountItem -> item.copy(spec = item.spec.copy(locked = true))
                    is LabelItem -> item.copy(spec = item.spec.copy(locked = true))
                    is PhotoItem -> item.copy(spec = item.spec.copy(locked = true))
                    is ToggleItem -> item.copy(spec = item.spec.copy(locked = true))
                    is ListItem -> item.copy(spec = item.spec.copy(locked = true))
                    is OptionItem -> item.copy(spec = item.spec.copy(locked = true))
                    is DetailItem -> item.copy(spec = item.spec.copy(locked = true))
                    is SignatureItem -> item.copy(spec = item.spec.copy(locked = true))
                    else -> {
                        MatchErrors.noBranchMatched()
                        return null
                    }
                }
                result.add(updated)
            }
            return result
        }
    }
}
