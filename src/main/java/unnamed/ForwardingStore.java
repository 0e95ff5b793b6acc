/*
 * A store that passes lookups, reads, finds, removals and flushes to another store, but writes
 * files itself. lookup returns the delegate's entry, rebuilding it from the same field values when
 * it carries a path. createSink first makes the parent directory, then opens a truncating file
 * stream, which is wrapped for Sentry file tracing when tracing is enabled. close does nothing and
 * does not close the delegate.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public final class ForwardingStore extends BaseStore {
   public final Store delegate;

   public ForwardingStore(Store delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public final Entry lookup(Path2 path) {
      Entry entry = this.delegate.lookup(path);
      // A missing entry passes through as null.
      if (entry == null) {
         return null;
      }
      // Entries without a path are returned as they are. The casts to Path2, Long and Map throw
      // ClassCastException if the delegate stored other types.
      Path2 target = (Path2) entry.path;
      if (target == null) {
         return entry;
      }
      boolean directory = entry.directory;
      boolean symbolic = entry.symbolic;
      Long size = (Long) entry.size;
      Long created = (Long) entry.created;
      Long modified = (Long) entry.modified;
      Long accessed = (Long) entry.accessed;
      Map attributes = (Map) entry.attributes;
      return new Entry(directory, symbolic, target, size, created, modified, accessed, attributes);
   }

   @Override
   public final InputHandle open(Path2 path) {
      return this.delegate.open(path);
   }

   @Override
   public final FindResult find(Path2 path) {
      return this.delegate.find(path);
   }

   public final OutputSink createSink(Path2 path) {
      try {
         Path2 parent = path.parent();
         // A path with no parent needs no directory created.
         if (parent != null) {
            this.ensureDirectory(parent);
         }
         File file = path.toFile();
         // Append is false, so an existing file is truncated rather than extended.
         FileOutputStream stream = new FileOutputStream(file, false);
         // Wrap the stream for Sentry file I/O tracing when tracing is enabled
         FileOutputStream output = io.sentry.u4.c().l().isTracingEnabled()
               ? new io.sentry.instrumentation.file.f(io.sentry.instrumentation.file.f.g(file, false, stream))
               : stream;
         return new StreamSink(output, new NoopListener());
      } catch (Throwable thrown) {
         // Checked exceptions such as FileNotFoundException leave this method unchanged, even
         // though it declares no throws clause.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
   }

   @Override
   public final void remove(Path2 path) {
      this.delegate.remove(path);
   }

   @Override
   public final void flush(Path2 path) {
      this.delegate.flush(path);
   }

   @Override
   public final String toString() {
      // Formats as the simple class name followed by the delegate's own string form in
      // parentheses.
      return ClassNames.classOf(ForwardingStore.class).simpleName() + "(" + this.delegate + ")";
   }

   // Rethrows any throwable, including checked ones, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as it is. The
      // RuntimeException return type exists only so callers can write throw in front of the call.
      throw (T) thrown;
   }
}
