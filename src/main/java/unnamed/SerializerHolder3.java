/*
 * Returns the shared ModelSerializer instance as this holder's TypeSerializer.
 */
package unnamed;

public final class SerializerHolder3 {
   public final TypeSerializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
