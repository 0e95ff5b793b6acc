/*
 * Adds to the long count for every write overload without storing any bytes. In the ranged write,
 * mode picks one of three branches that accept and reject the same ranges, and any mode other than
 * 0 or 1 takes the branch shared with 2. The other two overloads add the same amount whatever the
 * mode.
 */
package unnamed;

import java.io.OutputStream;

/** Discards written bytes and only counts them. */
public final class CountingOutputStream extends OutputStream {
   /**
    * Running total, held as a long so that large totals do not wrap as an int would.
    */
   public long count;
   public final byte mode;

   public CountingOutputStream(byte mode) {
      this.mode = mode;
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) {
      boolean outOfRange = false;
      boolean inRange = true;
      int size;
      switch (this.mode) {
         case 1:
            size = bytes.length;
            if (offset < 0 || offset > size || length < 0) {
               outOfRange = true;
            }

            // offset + length < 0 catches int overflow: offset 1 with length Integer.MAX_VALUE
            // wraps to a negative sum and is rejected.
            if (outOfRange || (offset + length > size || offset + length < 0)) {
               // offset is reused as a flag from here on: 1 means the range fits and 0 means it
               // does not.
               offset = 0;
            } else {
               offset = 1;
            }

            if (offset != 0) {
               this.count += (long)length;
               return;
            }

            throw new IndexOutOfBoundsException();
         case 2:
         default:
            size = bytes.length;
            if (offset < 0 || offset > size || length < 0) {
               inRange = false;
            }

            if (inRange && (offset + length <= size && offset + length >= 0)) {
               this.count += (long)length;
               return;
            }

            throw new IndexOutOfBoundsException();
         case 0:
            // For a 10-byte array, offset 8 with length 2 adds 2 to count, while offset 8 with
            // length 3 gives end 11 and throws.
            if (offset >= 0 && offset <= bytes.length && length >= 0) {
               int end = offset + length;
               if (end <= bytes.length && end >= 0) {
                  this.count += (long)length;
                  return;
               }
            }

            throw new IndexOutOfBoundsException();
      }
   }

   @Override
   public final void write(byte[] bytes) {
      switch (this.mode) {
         case 0:
            this.count += (long)bytes.length;
            break;
         case 1:
            this.count += (long)bytes.length;
            break;
         case 2:
         default:
            this.count += (long)bytes.length;
      }
   }

   @Override
   public final void write(int value) {
      switch (this.mode) {
         case 0:
            ++this.count;
            break;
         case 1:
            ++this.count;
            break;
         case 2:
         default:
            ++this.count;
      }
   }
}
