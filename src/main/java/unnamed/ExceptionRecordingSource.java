/*
 * Forwards reads to a wrapped source and records a failed read before rethrowing it. The kind is
 * fixed by the constructor.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionRecordingSource extends ForwardingSource {
   public final byte kind;
   /**
    * With kind 0 this field starts null and later holds the last exception thrown by a read. With
    * kind 1 it holds the SourceState that receives I/O failures.
    */
   public Object externalFailure;

   public ExceptionRecordingSource(SourceState state, ChatSource source) {
      super(source);
      this.kind = 1;
      this.externalFailure = state;
   }

   public ExceptionRecordingSource(UpstreamSource source) {
      super(source);
      this.kind = 0;
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      switch (this.kind) {
         // Kind 0 records every Exception, checked or not. An Error passes through without being
         // recorded.
         case 0:
            try {
               return super.read(sink, byteCount);
            } catch (Exception e) {
               this.externalFailure = e;
               throw rethrow(e);
            }
         default:
            try {
               return super.read(sink, byteCount);
            } catch (Exception e) {
               // Only I/O failures are recorded on the shared state.
               if (e instanceof IOException) {
                  ((SourceState)this.externalFailure).failure = (IOException)e;
               }
               throw rethrow(e);
            }
      }
   }

   /**
    * Rethrows the caught exception unwrapped, so read can pass checked exceptions on without
    * declaring them.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
