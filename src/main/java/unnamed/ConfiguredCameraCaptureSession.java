/*
 * Holds a capture session, its processor and its capture sequence processor in final fields.
 * Equality, hashing and the text form all cover the same three fields.
 */
package unnamed;

public final class ConfiguredCameraCaptureSession {
   public final dh0 session;
   public final th processor;
   public final of0 captureSequenceProcessor;

   public ConfiguredCameraCaptureSession(dh0 session, th processor, of0 captureSequenceProcessor) {
      this.session = session;
      this.processor = processor;
      this.captureSequenceProcessor = captureSequenceProcessor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConfiguredCameraCaptureSession)) {
         return false;
      } else {
         ConfiguredCameraCaptureSession that = (ConfiguredCameraCaptureSession)other;
         // session is compared through ae3.b, while the two processors must be the very same
         // instances.
         if (!ae3.b(this.session, that.session)) {
            return false;
         } else if (this.processor != that.processor) {
            return false;
         } else {
            return this.captureSequenceProcessor == that.captureSequenceProcessor;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the field hashes in base 31. With hash codes session 1, processor 2 and
      // captureSequenceProcessor 3, the result is (2 + 1*31)*31 + 3 = 1026.
      return (this.processor.hashCode() + this.session.hashCode() * 31) * 31 + this.captureSequenceProcessor.hashCode();
   }

   @Override
   public final String toString() {
      // Builds ConfiguredCameraCaptureSession(session=..., processor=...,
      // captureSequenceProcessor=...) from each field's string form.
      StringBuilder builder = new StringBuilder("ConfiguredCameraCaptureSession(session=");
      builder.append(this.session);
      builder.append(", processor=");
      builder.append(this.processor);
      builder.append(", captureSequenceProcessor=");
      builder.append(this.captureSequenceProcessor);
      builder.append(")");
      return builder.toString();
   }
}
