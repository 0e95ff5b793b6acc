package unnamed;

public final class EmptyProtoMessage extends qa8 {
   private static final EmptyProtoMessage DEFAULT_INSTANCE = new EmptyProtoMessage();
   private byte memoizedIsInitialized;

   static {
      ya8.h(EmptyProtoMessage.class, DEFAULT_INSTANCE);
   }

   public EmptyProtoMessage() {
      this.zzb = y98.c;
      this.memoizedIsInitialized = (byte)2;
   }

   public static EmptyProtoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object m(int operation, ya8 argument) {
      switch(operation - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 2:
         return new te8(DEFAULT_INSTANCE, "\u0003\u0000", null);
      case 3:
         return new EmptyProtoMessage();
      case 4:
         return new fs8(DEFAULT_INSTANCE, (byte)0);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         if (argument != null) {
            operation = 1;
         } else {
            operation = 0;
         }

         this.memoizedIsInitialized = (byte)operation;
         return null;
      }
   }
}
