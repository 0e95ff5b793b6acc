/*
 * Adapts an iterator in one of two modes, chosen by the constructor used and stored in flag. One
 * mode walks a BundleWrapper bundle's keys and refuses removal. The other yields the values of a
 * Map.Entry iterator and passes removal through.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapIterator implements Iterator {
   public final Iterator source;
   // 0: keys of a bundle, 1: values of map entries
   public final byte flag;

   public MapIterator(BundleWrapper wrapper) {
      super();
      this.flag = 0;
      this.source = wrapper.bundle.keySet().iterator();
   }

   @Override
   public boolean hasNext() {
      // Both branches delegate in the same way; only next and remove behave differently by flag.
      switch (this.flag) {
         case 0:
            return this.source.hasNext();
         default:
            return this.source.hasNext();
      }
   }

   @Override
   public Object next() {
      switch (this.flag) {
         case 0:
            return (String) this.source.next();
         default:
            return ((Map.Entry) this.source.next()).getValue();
      }
   }

   @Override
   public void remove() {
      switch (this.flag) {
         case 0:
            throw new UnsupportedOperationException("Remove not supported");
         default:
            // Removes the entry last returned by next from whatever the given iterator walks.
            this.source.remove();
            return;
      }
   }

   public MapIterator(Iterator iterator) {
      this.flag = 1;
      this.source = iterator;
   }
}
