/*
 * A lite message with three schema fields and one default instance that is registered for its
 * class when the class loads. dispatchMethod answers the message runtime's requests by a numeric
 * selector. getLabel and getStatusCode expose two of the fields, with the status number translated
 * into a code.
 */
package unnamed;

public final class ConfigMessage extends MessageLite implements MessageLiteOrBuilder {
   /**
    * The shared default instance. It is registered in the static block and returned for selector 6
    * and by getDefaultInstance.
    */
   private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
   // Field names are resolved reflectively by the message schema.
   private int zzd;
   private int zze;
   private String zzf = "";

   static {
      MessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
   }

   public static ConfigMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * The selector is shifted down by one and then mapped. Selector 1 gives the byte 1, 3 gives the
    * schema info, 4 a new empty message, 5 a ProtoInfo and 6 the default instance. Selector 2 and
    * anything outside 1 to 6 give null.
    */
   @Override
   public Object dispatchMethod(int method, MessageLite message) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new ProtoInfo(DEFAULT_INSTANCE, (byte)11);
               }
            } else {
               return new ConfigMessage();
            }
         } else {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldNames.LABEL, ""});
         }
      } else {
         return (byte)1;
      }
   }

   public final String getLabel() {
      return this.zzf;
   }

   /**
    * Maps zze 0 to 1, 1 to 2, 2 to 3, 3 to 4 and 4 to 5. Any other value first yields 0, which the
    * final check turns into 1. For example, zze 9 returns 1, the same as zze 0.
    */
   public final int getStatusCode() {
      int status = this.zze;
      int code;
      if (status != 0) {
         code = 2;
         if (status != 1) {
            if (status != 2) {
               code = 4;
               if (status != 3) {
                  if (status != 4) {
                     code = 0;
                  } else {
                     code = 5;
                  }
               }
            } else {
               code = 3;
            }
         }
      } else {
         code = 1;
      }

      if (code == 0) {
         return 1;
      } else {
         return code;
      }
   }
}
