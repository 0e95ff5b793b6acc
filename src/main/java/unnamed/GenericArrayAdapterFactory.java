/*
 * A Gson factory that builds an Adapter for array types from their component's adapter. For any
 * other type it returns null, so Gson moves on to other factories.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/** Adapt an array of objects or primitives. */
public class GenericArrayAdapterFactory implements TypeAdapterFactory {

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Type type = typeToken.type;
    final Type componentType;
    // For List<String>[], the component comes from the generic array type. For String[], it comes
    // from the Class.
    if (type instanceof GenericArrayType) {
      componentType = ((GenericArrayType) type).getGenericComponentType();
    } else if (!(type instanceof Class) || !((Class<?>) type).isArray()) {
      return null;
    } else {
      componentType = ((Class<?>) type).getComponentType();
    }
    // The component adapter is looked up through gson, so nested arrays such as int[][] recurse
    // through this factory.
    TypeAdapter<?> componentTypeAdapter = gson.getAdapter(new TypeToken<>(componentType));
    return (TypeAdapter<T>) new Adapter(gson, componentTypeAdapter, TypeHelper.rawType(componentType));
  }
}
