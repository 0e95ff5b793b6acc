/*
 * Value type of four strings and a long, which toString prints as a RolloutAssignment. equals
 * requires all five fields to match, and equals and hashCode both dereference the four strings, so
 * each must be non-null.
 */
package unnamed;

public final class z00 extends ku5 {
  public final String b;
  public final String c;
  public final String d;
  public final String e;
  public final long f;

  public z00(String b, String c, String d, String e, long f) {
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof z00) {
      z00 other = (z00) o;
      if (b.equals(other.b) && c.equals(other.c) && d.equals(other.d) && e.equals(other.e) && f == other.f) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-xor chain with 1000003, starting from 0xf4243, which is 1000003 in hex; the long is
    // folded in by xoring its high and low 32 bits.
    int hash = ((((b.hashCode() ^ 0xf4243) * 1000003 ^ c.hashCode()) * 1000003 ^ d.hashCode()) * 1000003 ^ e.hashCode())
        * 1000003;
    long f = this.f;
    return hash ^ (int) (f >>> 32 ^ f);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("RolloutAssignment{rolloutId=").append(b).append(", variantId=")
        .append(c).append(", parameterKey=").append(d).append(", parameterValue=").append(e)
        .append(", templateVersion=");
    return lx2.f(f, "}", builder);
  }
}
