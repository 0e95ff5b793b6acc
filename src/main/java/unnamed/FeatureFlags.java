/*
 * Creates two flags through the shared phenotype flag factory at class load, passing false for the
 * first and true for the second.
 */
package unnamed;

public final class FeatureFlags {
   public static final Flag flagA;
   public static final Flag flagB;

   static {
      FlagFactory factory = ServerTokenHolder.phenotypeFlags;
      flagA = factory.createFlag("45831662", false);
      flagB = factory.createFlag("45788520", true);
   }
}
