/*
 * Supplies the StageInfo serializer singleton.
 */
package unnamed;

public final class SerializerProvider2 {
   public final KSerializer serializer() {
      return StageInfoSerializer.INSTANCE;
   }
}
