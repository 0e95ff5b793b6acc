/*
 * Defines one long-valued flag, created in the static initializer from the shared phenotype flag
 * source with the value 203600.
 */
package unnamed;

public final class ConsentFlags {

    static {
        storageConsentSupportFlag = new LongFlag("measurement.service.storage_consent_support_version", (FlagSource) ServerTokenHolder.phenotypeFlags.flagSource, 203600L);
    }

    public static final LongFlag storageConsentSupportFlag;

}
