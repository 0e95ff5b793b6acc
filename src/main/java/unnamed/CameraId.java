/*
 * Wraps a camera id string as a value type. equals compares the wrapped strings through
 * Equality.areEqual, and hashCode reuses the string's own hash. toString prints the value through
 * format, so new CameraId("0") prints as CameraId-0.
 */
package unnamed;

public final class CameraId {
    public final String value;

    public static String format(String str) {
        return StringUtil.concat("CameraId-", str);
    }

    public static void validate(String str) {
        // Returns quietly for any non-blank id; blank input falls through to the illegal-argument
        // call.
        if (!StringContains.isBlank(str)) {
            return;
        }
        Preconditions2.throwIllegalArgument("CameraId cannot be null or blank!");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CameraId) {
            return Equality.areEqual(this.value, ((CameraId) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return format(this.value);
    }

    public CameraId(String str) {
        this.value = str;
    }
}
