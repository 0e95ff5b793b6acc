/*
 * Drives a photo viewer screen. It keeps an ImageViewerState in a state flow and turns each
 * incoming intent into a new copy of that state, a background coroutine, or a one-off effect. The
 * initial state comes from saved state, and the photo list is then filled from the resource
 * provider. Sharing resolves the current photo to a URI. When the photo has only bytes, it is
 * written as a JPEG into the app cache and exposed through FileProvider before a ShareEffect is
 * sent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CameraViewModel extends QrScanViewModel {
   public final ResourceProvider photoSource;
   public final ContextHolder contextHolder;
   public final Navigator navigator;

   public CameraViewModel(ResourceProvider photoSource, ContextHolder contextHolder, Navigator navigator, SavedStateHandle savedState) {
      // The restored index defaults to 0 when the key is absent. The read-only flag is true only
      // when the stored value is Boolean TRUE, so an absent or non-Boolean value gives false.
      super(new ImageViewerState(savedState.get("clickedPhotoIndex") != null ? (Integer)savedState.get("clickedPhotoIndex") : 0,
         EmptyLists.EMPTY, false, null, Boolean.TRUE.equals(savedState.get("onlyRead")), null));
      photoSource.getClass();
      this.photoSource = photoSource;
      this.contextHolder = contextHolder;
      this.navigator = navigator;
      // Photos are loaded synchronously in the constructor and replace the empty list the
      // superclass state started with.
      List photos = photoSource.getPhotos();
      ImageViewerState updated = ImageViewerState.copy((ImageViewerState)this.state.getValue(), 0, photos, false, null, null, 61);
      this.state.setValue(null, updated);
   }

   @Override
   public final void handleIntent(Object event) {
      ImageViewerIntent intent = (ImageViewerIntent)event;
      intent.getClass();
      StateFlow state = this.state;
      if (intent instanceof PageSelectedIntent) {
         state.setValue(
            null, ImageViewerState.copy((ImageViewerState)state.getValue(), ((PageSelectedIntent)intent).index, null, false, null, null, 62)
         );
      } else if (intent instanceof ToggleReadOnlyIntent) {
         // The new read-only value is the negation of the value held at this moment, so two toggle
         // intents in a row restore the original.
         state.setValue(
            null, ImageViewerState.copy((ImageViewerState)state.getValue(), 0, null, !((ImageViewerState)state.getValue()).readOnly, null, null, 59)
         );
      } else if (intent instanceof LoadImageIntent) {
         CoroutineScope scope = ScopeProvider.viewModelScope(this);
         Scheduler scheduler = DispatcherHolder.SCHEDULER;
         // Loading runs as a coroutine in the view model scope on the default dispatcher, so the
         // caller is not blocked. The coroutine ends when the view model is cleared.
         CoroutineLauncher.launch(scope, Dispatch.DEFAULT, null, new SuspendingTask(this, null, (byte)16), 2);
      } else if (intent instanceof DismissDialogIntent) {
         state.setValue(null, ImageViewerState.copy((ImageViewerState)state.getValue(), 0, null, false, new ErrorDialog(), null, 55));
      } else if (intent instanceof SaveImageIntent) {
         // The index is captured before launching, so the task works on the page shown when the
         // intent arrived even if the user pages on meanwhile.
         int currentIndex = ((ImageViewerState)state.getValue()).currentIndex;
         CoroutineScope scope = ScopeProvider.viewModelScope(this);
         Scheduler scheduler = DispatcherHolder.SCHEDULER;
         CoroutineLauncher.launch(scope, Dispatch.DEFAULT, null, new ListItemFetcher(this, currentIndex, null, (byte)1), 2);
      } else if (intent.equals(SimpleIntents.RESET)) {
         state.setValue(null, ImageViewerState.copy((ImageViewerState)state.getValue(), 0, null, false, null, null, 55));
      } else if (intent.equals(SimpleIntents.SHARE)) {
         // An existing URI on the current item is shared as is. List.get throws
         // IndexOutOfBoundsException if currentIndex is outside the photo list.
         Uri uri = ((CardItem)((ImageViewerState)state.getValue()).photos.get(((ImageViewerState)state.getValue()).currentIndex)).uri;
         if (uri == null) {
            // Without a URI, the item must carry bytes, because a null array throws
            // NullPointerException here.
            byte[] bytes = ((CardItem)((ImageViewerState)state.getValue()).photos.get(((ImageViewerState)state.getValue()).currentIndex)).bytes;
            Context context = this.contextHolder.context;
            bytes.getClass();
            // decodeByteArray returns null for bytes it cannot decode. In that case uri stays
            // null, the state is still updated, and no share effect is sent.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
               // The cache subdirectory is created on first use. The result of mkdirs is not
               // checked, so a failure shows up when the temp file is created.
               File directory = new File(context.getCacheDir(), "camera");
               if (!directory.exists()) {
                  directory.mkdirs();
               }

               String timestamp = new SimpleDateFormat("", Locale.getDefault()).format(new Date());
               timestamp.getClass();
               File photoFile;
               try {
                  // createTempFile adds a unique part to the name, so repeated shares never
                  // overwrite each other. Its IOException is rethrown unchecked.
                  photoFile = File.createTempFile("qcheck_camera_photo_".concat(timestamp), ".jpeg", directory);
               } catch (IOException e) {
                  throw rethrow(e);
               }

               FileOutputStream stream = null;
               try {
                  stream = io.sentry.config.a.g(new FileOutputStream(photoFile), photoFile);
                  // The bitmap is written as JPEG at quality 100. A write failure sets photoFile
                  // to null, so no URI is produced.
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                  stream.flush();
               } catch (IOException e) {
                  e.printStackTrace();
                  photoFile = null;
               } finally {
                  // The stream is closed in finally whether or not the write succeeded, and a
                  // failing close is only logged.
                  if (stream != null) {
                     try {
                        stream.close();
                     } catch (IOException e) {
                        e.printStackTrace();
                     }
                  }
               }

               if (photoFile != null) {
                  try {
                     // The authority is the package name plus ".fileprovider", which must match
                     // the provider the app declares. A file outside the provider's configured
                     // paths makes getUriForFile throw IllegalArgumentException, which leaves uri
                     // null.
                     uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
                  } catch (IllegalArgumentException e) {
                     e.printStackTrace();
                     uri = null;
                  }

                  if (uri == null) {
                     uri = null;
                  }
               } else {
                  uri = null;
               }
            } else {
               uri = null;
            }
         }

         String path;
         boolean fromCache;
         // A path containing "cache/camera" marks a file written by the branch above. For example,
         // ".../cache/camera/qcheck_camera_photo_x.jpeg" gives fromCache true, while an item's own
         // content URI normally gives false.
         if (uri != null && (path = uri.getPath()) != null && StringContains.contains(path, "cache/camera", false)) {
            fromCache = true;
         } else {
            fromCache = false;
         }

         // The state records the resolved URI, even when it is null, before any effect is sent.
         state.setValue(null, ImageViewerState.copy((ImageViewerState)state.getValue(), 0, null, false, null, uri, 31));
         if (uri != null) {
            this.sendEffect(new ShareEffect(fromCache, uri));
         }
      } else if (intent.equals(SimpleIntents.DISMISS)) {
         // A dismiss intent sends a null effect instead of a state change.
         this.sendEffect(null);
      } else {
         // Intents not matched above are only logged, and the state stays unchanged.
         Logger2.logUnhandled();
      }
   }

   /**
    * Throws the given throwable unchanged without wrapping it. Because the type parameter is
    * inferred as unchecked, a checked exception can pass through a method that does not declare
    * it.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
