/*
 * Defines one boolean flag from the shared phenotype flags, created with false and assigned once
 * in the static initializer.
 */
package unnamed;

public final class DeepLinkFlags {

    static {
        lastDeepLinkReferrerCampaignFlag = ServerTokenHolder.phenotypeFlags.defineBoolean("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
    }

    public static final BooleanFlag lastDeepLinkReferrerCampaignFlag;

}
