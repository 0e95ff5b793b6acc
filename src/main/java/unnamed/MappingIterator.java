/*
 * A read-only iterator over a MappedCollection's items that applies the collection's mapper as
 * each element is returned. remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, IteratorMarker {
   public final MappedCollection source;
   public final Iterator iterator;

   public MappingIterator(MappedCollection collection) {
      this.source = collection;
      this.iterator = collection.items.iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      // The mapper runs once per next call, at the time of the call, and its result is not stored.
      return this.source.mapper.apply(this.iterator.next());
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
