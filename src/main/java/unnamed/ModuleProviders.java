/*
 * Builds two shared instances once, at class load: an AuthCache made from an AuthCacheConfig, and
 * an OverscrollDamping.
 */
package unnamed;

public abstract class ModuleProviders {

    public static final AuthCache authCache;
    public static final OverscrollDamping sessionCache;

    static {
        AuthCacheConfig authCacheConfig = new AuthCacheConfig((byte) 3);
        authCache = new AuthCache(authCacheConfig);
        sessionCache = new OverscrollDamping();
    }

}
