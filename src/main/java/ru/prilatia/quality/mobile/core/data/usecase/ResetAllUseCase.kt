/*
 * Wipes local user state in one suspend call. It logs out, then on the IO dispatcher clears the
 * Room database, the Coil image caches, temporary camera files and matching gallery images. After
 * that it clears the DataStores, the remote config, WebView cookies and storage, and the Sentry
 * scope, and it cancels all WorkManager work. The steps run in sequence. Only the remote config
 * reset is wrapped so that its failure is ignored; an exception from any other step stops the
 * steps after it.
 */
package ru.prilatia.quality.mobile.core.data.usecase

import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.work.WorkManager
import coil3.SingletonImageLoader
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.data.datastore.CacheUpdateDataStore
import ru.prilatia.quality.mobile.core.data.datastore.LogbookStructureDataStore
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.datastore.UserSignatureDataStore
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LogoutUseCase
import ru.prilatia.quality.mobile.core.domain.common.utils.clearCacheCameraDirectory
import ru.prilatia.quality.mobile.core.domain.common.utils.deleteTempFilesByNameStartWith
import ru.prilatia.quality.mobile.core.domain.config.RemoteConfigRepository

class ResetAllUseCase @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val userDataStore: UserDataStore,
    private val userSignatureDataStore: UserSignatureDataStore,
    private val cacheUpdateDataStore: CacheUpdateDataStore,
    private val logbookStructureDataStore: LogbookStructureDataStore,
    private val qCheckDatabase: QCheckDatabase,
    private val remoteConfigRepository: RemoteConfigRepository,
    @param:ApplicationContext private val appContext: Context
) {
    suspend operator fun invoke() {
        // Called with true and false, and the logout happens before any data is deleted.
        logoutUseCase(true, false)

        // Room's clearAllTables throws on the main thread, and file and cache deletion block, so
        // this block runs on IO.
        withContext(Dispatchers.IO) {
            qCheckDatabase.clearAllTables()

            // Both caches are nullable on the loader, so each clear is skipped when that cache is
            // not configured.
            SingletonImageLoader.get(appContext).apply {
                memoryCache?.clear()
                diskCache?.clear()
            }

            deleteTempFilesByNameStartWith(appContext, "qcheck_camera_photo_")

            clearCacheCameraDirectory(appContext)

            clearGalleryPhotos(appContext)
        }

        userSignatureDataStore.clear()
        userDataStore.clearAll()
        cacheUpdateDataStore.clear()
        logbookStructureDataStore.clear()
        // A failing config reset is swallowed so the remaining cleanup still runs.
        runCatching { remoteConfigRepository.resetConfig() }

        // A null callback means the cookie removal is not awaited.
        CookieManager.getInstance().removeAllCookies(null)
        WebStorage.getInstance().deleteAllData()

        // Drops breadcrumbs and the user identity so later events are not tied to the previous
        // user.
        Sentry.configureScope { scope ->
            scope.clearBreadcrumbs()
            scope.user = null
        }

        WorkManager.getInstance(appContext).cancelAllWork()
    }

    /**
     * Очистка фото в галерее
     */
    private fun clearGalleryPhotos(context: Context) {
        val contentResolver: ContentResolver = context.contentResolver

        // From API 29 images on the primary external volume are matched by a RELATIVE_PATH prefix
        // under DCIM. Older versions match by a DISPLAY_NAME prefix instead, and the trailing %
        // makes both patterns prefix matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            val selection = MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?"
            val selectionArgs = arrayOf(
                Environment.DIRECTORY_DCIM + "/YourAppNameOrAnyOtherSubFolderName%"
            )
            // The number of deleted rows is returned but not used.
            contentResolver.delete(uri, selection, selectionArgs)
        } else {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val selection = MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?"
            val selectionArgs = arrayOf(
                "Your image name%"
            )
            contentResolver.delete(uri, selection, selectionArgs)
        }
    }
}
