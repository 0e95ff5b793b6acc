/*
 * A Gson factory that returns an ObjectTypeAdapter, built with the stored mode, only when the
 * requested raw type is exactly Object.
 */
package unnamed;

public final class ObjectTypeAdapterFactory implements TypeAdapterFactory {
    public final int mode;
    public ObjectTypeAdapterFactory(int mode) 
    {
        this.mode = mode;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.rawType == Object.class) {
            return new ObjectTypeAdapter(gson, mode);
        }
        // Returning null lets Gson try its other factories for every other type.
        return null;
    }
}
