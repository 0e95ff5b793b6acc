package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository

@Singleton
class PhotosCacheRepositoryImpl @Inject constructor() : PhotosCacheRepository {

    private val _cachedPhotosFlow = MutableStateFlow<List<PhotoData>>(emptyList())
    /**
     * One byte array per fieldId, kept apart from the photo list, so clearing the photos leaves
     * these entries in place.
     */
    private val cachedByteArray = ConcurrentHashMap<String, ByteArray>()

    override fun cachePhotoFieldPhotos(photosData: List<PhotoData>) {
        // Replaces the whole list rather than appending, so passing an empty list clears the
        // cache.
        _cachedPhotosFlow.update { photosData } // Сохранить новые данные
    }

    override fun getPhotoFieldPhotos(): List<PhotoData> {
        // Вытащить закэшенные данные
        return _cachedPhotosFlow.value
    }

    override fun deletePhotoFieldPhotos() {
        _cachedPhotosFlow.update { emptyList() } // Удалить информацию о всех фотографиях в кэше
    }

    /**
     * Reading and clearing are separate steps. The cache is always empty afterwards, even if
     * photos were cached between the read and the clear.
     */
    override fun consumePhotoFieldPhotosCache(): List<PhotoData> {
        // Извлечь и сразу же удалить закэшированные данные о фотографиях
        val photoData = getPhotoFieldPhotos().toList()
        deletePhotoFieldPhotos()
        return photoData
    }

    override fun cacheByteArray(fieldId: String, byteArray: ByteArray) {
        cachedByteArray[fieldId] = byteArray // Сохранить ByteArray по fieldId, заменяя, если уже существует
    }

    override fun getByteArray(fieldId: String): ByteArray? {
        // Вытащить кэшированный ByteArray по fieldId
        return cachedByteArray[fieldId]
    }

    override fun deleteByteArray(fieldId: String) {
        // Удалить кэшированный ByteArray по fieldId
        cachedByteArray.remove(fieldId)
    }

    /**
     * Returns null when nothing is cached for fieldId. Removing an absent key does nothing.
     */
    override fun consumeByteArray(fieldId: String): ByteArray? {
        // Извлечь и сразу же удалить кэшированный ByteArray по fieldId
        val byteArray = getByteArray(fieldId)
        deleteByteArray(fieldId)
        return byteArray
    }
}
