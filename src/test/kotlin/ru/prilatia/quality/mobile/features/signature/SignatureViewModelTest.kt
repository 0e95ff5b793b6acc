/*
 * Checks how SignatureViewModel turns saved strokes into cached bytes for field "f1". Cache is an
 * in-memory PhotosCacheRepository, and all three view models share it and the same
 * SavedStateHandle. Saving with no strokes navigates back with true and caches nothing. Drawn
 * strokes are encoded asynchronously, so awaitAction pumps the main looper until the action
 * appears. Only the third view model is created while the cache already holds "f1"'s bytes; it
 * starts with drawing disabled, and its save returns NavigateBack(false).
 */
package ru.prilatia.quality.mobile.features.signature

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.features.signature.navigation.READ_ONLY
import ru.prilatia.quality.mobile.features.signature.navigation.SIGNATURE_FIELD_ID
import ru.prilatia.quality.mobile.features.signature.viewmodel.SignatureViewModel
import ru.prilatia.quality.mobile.features.signature.viewmodel.models.SignatureViewAction
import ru.prilatia.quality.mobile.features.signature.viewmodel.models.SignatureViewEvent
import ru.prilatia.quality.mobile.features.signature.viewmodel.models.StrokePoints

@RunWith(RobolectricTestRunner::class)
class SignatureViewModelTest {

    /**
     * Only the byte-array methods are backed, by a map keyed by field id. consumeByteArray returns
     * and removes the entry. The photo-field methods are stubs.
     */
    private class Cache : PhotosCacheRepository {
        val bytes = mutableMapOf<String, ByteArray>()
        override fun getByteArray(fieldId: String) = bytes[fieldId]
        override fun cacheByteArray(fieldId: String, byteArray: ByteArray) { bytes[fieldId] = byteArray }
        override fun consumeByteArray(fieldId: String) = bytes.remove(fieldId)
        override fun deleteByteArray(fieldId: String) { bytes.remove(fieldId) }
        override fun getPhotoFieldPhotos() = emptyList<PhotoData>()
        override fun cachePhotoFieldPhotos(photosData: List<PhotoData>) = Unit
        override fun consumePhotoFieldPhotosCache() = emptyList<PhotoData>()
        override fun deletePhotoFieldPhotos() = Unit
    }

    /**
     * Sends the strokes as drawn on a 100×50 canvas, each as a StrokePoints of its offsets with
     * 4f. With no strokes passed, the event carries an empty list.
     */
    private fun save(vm: SignatureViewModel, vararg strokes: List<Offset>) = vm.obtainEvent(
        SignatureViewEvent.OnStrokesPointsSaved(
            IntSize(100, 50),
            strokes.map { StrokePoints(mutableStateListOf(*it.toTypedArray()), 4f) },
        ),
    )

    /**
     * Up to 200 rounds: run the main looper's pending work, return the action once set, then sleep
     * 10 ms. After the last round it returns whatever is set, which may be null.
     */
    private fun awaitAction(vm: SignatureViewModel): SignatureViewAction? {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            vm.viewAction?.let { return it }
            Thread.sleep(10)
        }
        return vm.viewAction
    }

    @Test
    fun drawnStrokesAreCachedAsPngAndNoStrokesLeaveTheCacheAlone() {
        val cache = Cache()
        // Field "f1", not read-only, for every view model below.
        val state = SavedStateHandle(mapOf(SIGNATURE_FIELD_ID to "f1", READ_ONLY to false))

        val empty = SignatureViewModel(cache, state)
        save(empty)
        // Read without waiting: with no strokes, the action is already set.
        assertEquals(SignatureViewAction.NavigateBack(true), empty.viewAction)
        assertNull(cache.bytes["f1"])

        val drawn = SignatureViewModel(cache, state)
        // Two strokes, one of three points and one of a single point.
        save(drawn, listOf(Offset(10f, 10f), Offset(50f, 20f), Offset(90f, 40f)), listOf(Offset(5f, 5f)))
        assertEquals(SignatureViewAction.NavigateBack(true), awaitAction(drawn))
        val png = cache.bytes.getValue("f1")
        // The cached bytes begin with the first four bytes of the PNG file signature.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.copyOf(4))

        // A ready-made signature is shown instead of a canvas: saving leaves without a result.
        val readyMade = SignatureViewModel(cache, state)
        // This view model's only difference from the first is that the cache now holds "f1"'s
        // bytes.
        assertTrue(!readyMade.viewState.isDrawEnabled)
        save(readyMade, listOf(Offset(1f, 1f)))
        // Returns false even though a stroke was passed.
        assertEquals(SignatureViewAction.NavigateBack(false), readyMade.viewAction)
    }
}
