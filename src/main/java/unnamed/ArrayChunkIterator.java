/*
 * Abstract read-only iterator over a slice of an Object array. Subclasses supply next, reset
 * points it at an array and its bounds, and hasNext reports whether index is still below limit.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayChunkIterator implements Iterator, si3 {
   public Object[] array;
   public int index;
   public int limit;

   public ArrayChunkIterator() {
      super();
      this.array = s17.e.d;
   }

   /**
    * The argument order is array, then limit, then index, so callers pass the exclusive end before
    * the start position.
    */
   public final void reset(Object[] array, int limit, int index) {
      this.array = array;
      this.limit = limit;
      this.index = index;
   }

   @Override
   public boolean hasNext() {
      boolean hasMore;
      if (this.index < this.limit) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      return hasMore;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
