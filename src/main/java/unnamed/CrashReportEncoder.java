/*
 * Writes an exception report as five named fields (type, reason, frames, causedBy, overflowCount)
 * through a ValueWriter. The keys are built once when the class loads and are reused by the shared
 * INSTANCE on every call.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder implements BiConsumerHandler {
   public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
   public static final FieldKey typeKey;
   public static final FieldKey reasonKey;
   public static final FieldKey framesKey;
   public static final FieldKey causedByKey;
   public static final FieldKey overflowCountKey;

   static {
      typeKey = FieldKey.of("type");
      reasonKey = FieldKey.of("reason");
      framesKey = FieldKey.of("frames");
      causedByKey = FieldKey.of("causedBy");
      overflowCountKey = FieldKey.of("overflowCount");
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Throws ClassCastException if value is not an ExceptionReportData or context is not a
      // ValueWriter. overflowCount goes through addNumber, while the other four fields use add.
      ExceptionReport report = (ExceptionReport)value;
      ValueWriter writer = (ValueWriter)context;
      String type = ((ExceptionReportData)report).type;
      writer.add(typeKey, type);
      ExceptionReportData data = (ExceptionReportData)report;
      String reason = data.reason;
      writer.add(reasonKey, reason);
      writer.add(framesKey, data.frames);
      writer.add(causedByKey, data.causedBy);
      writer.addNumber(overflowCountKey, data.overflowCount);
   }
}
