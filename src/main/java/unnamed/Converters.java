/*
 * Holds one DefaultConverter, built once at class load from a fresh ConverterSetup.
 */
package unnamed;

public abstract class Converters {
   public static final DefaultConverter defaultConverter;

   static {
      ConverterSetup setup = new ConverterSetup((byte)0);
      defaultConverter = new DefaultConverter(setup, (byte)0);
   }
}
