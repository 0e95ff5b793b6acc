/*
 * Returns an sb2 adapter for enum types, using the superclass when the class is an enum constant
 * body; other types get null.
 */
package unnamed;

public class EnumTypeAdapterFactory implements o27 {

	@Override
	public final n27 a(jz2 gson, w37 typeToken) {
		Class enumClass;
		Class rawType = typeToken.a;
		if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
			return null;
		}
		if (rawType.isEnum()) {
			enumClass = rawType;
		} else {
			enumClass = rawType.getSuperclass();
		}
		return new sb2(enumClass);
	}
}
