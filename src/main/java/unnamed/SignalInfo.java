/*
 * An immutable signal record of name, code and a 64-bit address. equals compares all three fields,
 * hashCode mixes them with a multiply-by-1000003-and-XOR scheme, and toString renders them inside
 * Signal{...}.
 */
package unnamed;

public final class SignalInfo extends Signal {
   public final String name;
   public final String code;
   public final long address;

   public SignalInfo(String name, String code, long address) {
      this.name = name;
      this.code = code;
      this.address = address;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      if (other instanceof Signal) {
         SignalInfo signal = (SignalInfo) (Signal) other;
         String otherName = signal.name;
         if (this.name.equals(otherName) && this.code.equals(signal.code) && this.address == signal.address) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Name and code are each XORed in after multiplying by 1000003; the address contributes its
      // high and low 32 bits XORed together, so address 0x100000002 contributes 1 ^ 2 = 3.
      int hash = this.name.hashCode() ^ 1000003;
      hash = (hash * 1000003 ^ this.code.hashCode()) * 1000003;
      long address = this.address;
      return hash ^ ((int) (address >>> 32 ^ address));
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Signal{name=");
      builder.append(this.name);
      builder.append(", code=");
      builder.append(this.code);
      builder.append(", address=");
      // finish is given the address and the closing brace to complete the builder.
      return StringBuilderExt.finish(this.address, "}", builder);
   }
}
