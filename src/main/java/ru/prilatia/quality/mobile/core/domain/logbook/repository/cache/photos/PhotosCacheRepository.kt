/*
 * Keeps two separate synchronous caches. One holds raw image bytes keyed by fieldId. The other
 * holds a single PhotoData list for the photo field. Each has get, cache, consume and delete
 * operations.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

interface PhotosCacheRepository {
    fun getByteArray(fieldId: String): ByteArray?
    fun cacheByteArray(fieldId: String, byteArray: ByteArray)
    fun consumeByteArray(fieldId: String): ByteArray?
    fun deleteByteArray(fieldId: String)

    fun getPhotoFieldPhotos(): List<PhotoData>
    fun cachePhotoFieldPhotos(photosData: List<PhotoData>)
    /**
     * Unlike consumeByteArray, this returns a non-null List.
     */
    fun consumePhotoFieldPhotosCache() : List<PhotoData>
    fun deletePhotoFieldPhotos()
}
