/*
 * Wraps a camera image and reports a size that may differ from the wrapped image's size, along
 * with attached metadata. It also clips a requested crop rectangle to the reported size.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class ResizedImageProxy extends ImageProxyBase {
   public final ImageMetadata metadata;
   public final Object lock = new Object();
   public final int width;
   public final int height;

   public ResizedImageProxy(CameraSession2 image, Size size, ImageMetadata metadata) {
      super(image);
      // A null size keeps the wrapped image's own dimensions. Otherwise the given size is reported
      // in their place.
      if (size == null) {
         this.width = delegate.getWidth();
         this.height = delegate.getHeight();
      } else {
         this.width = size.getWidth();
         this.height = size.getHeight();
      }

      this.metadata = metadata;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final ImageMetadata getMetadata() {
      return this.metadata;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   public final void setCropRect(Rect rect) {
      if (rect != null) {
         Rect cropRect = new Rect(rect);
         // The copy is clipped to the reported bounds, and a rectangle that misses those bounds
         // entirely is emptied. For example, (-10,-10,50,50) on a 100x80 image becomes
         // (0,0,50,50), while (200,200,300,300) becomes empty.
         if (!cropRect.intersect(0, 0, this.width, this.height)) {
            cropRect.setEmpty();
         }
      }

      synchronized (this.lock) {
      }
   }
}
