/*
 * Wraps a single int as a ValueType whose equality, hash and text all depend on that int alone.
 */
package unnamed;

public final class IntegerValue implements ValueType {
  public final int value;

  public IntegerValue(int value) {
    this.value = value;
  }


  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof IntegerValue)) {
      return false;
    } else {
      IntegerValue that = (IntegerValue) other;
      return value == that.value;
    }
  }

  public final int hashCode() {
    // Integer.hashCode returns the int itself, so the hash equals the wrapped value.
    return Integer.hashCode(value);
  }

  public final String toString() {
    return StringBuilderExt.concat("Integer(integer=", value, ")");
  }
}
