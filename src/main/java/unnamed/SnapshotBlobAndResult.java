/*
 * An immutable pair of a snapshot blob and a snapshot result, with value-style equality, hash and
 * text form. The blob may be null. The result must be non-null, because hashCode and toString call
 * methods on it.
 */
package unnamed;

public final class SnapshotBlobAndResult {
   public final SnapshotBlob snapshotBlob;
   public final SnapshotResult snapshotResult;

   public SnapshotBlobAndResult(SnapshotBlob snapshotBlob, SnapshotResult snapshotResult) {
      this.snapshotBlob = snapshotBlob;
      this.snapshotResult = snapshotResult;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof SnapshotBlobAndResult) {
         SnapshotBlobAndResult that = (SnapshotBlobAndResult)other;
         SnapshotBlob otherBlob = that.snapshotBlob;
         SnapshotBlob blob = this.snapshotBlob;
         // The blobs match when both are null or both are the same object, and the results are
         // compared by identity too.
         if (blob == null ? otherBlob == null : blob == otherBlob) {
            return this.snapshotResult == that.snapshotResult;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      SnapshotBlob blob = this.snapshotBlob;
      int blobHash;
      if (blob == null) {
         blobHash = 0;
      } else {
         blobHash = blob.hashCode();
      }

      // Mixes both hashes with the constant 1000003. With a null blob, (0 ^ 1000003) * 1000003
      // overflows to -721379959 in int arithmetic, and that is XORed with the result's hash.
      return (blobHash ^ 1000003) * 1000003 ^ this.snapshotResult.hashCode();
   }

   @Override
   public String toString() {
      String blob = String.valueOf(this.snapshotBlob);
      String result = this.snapshotResult.toString();
      // 52 is the length of the fixed text "SnapshotBlobAndResult{snapshotBlob=" (35 chars) plus
      // ", snapshotResult=" (17 chars), and the extra 1 is the closing brace, so the builder never
      // grows.
      StringBuilder builder = new StringBuilder(blob.length() + 52 + result.length() + 1);
      StringUtil.appendAll(builder, "SnapshotBlobAndResult{snapshotBlob=", blob, ", snapshotResult=", result);
      builder.append('}');
      return builder.toString();
   }
}
