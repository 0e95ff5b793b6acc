/*
 * Builds, once at class load, a flag factory and a string flag for a server token from one shared
 * flag builder, whose source wraps shared options and an empty scope set. getServerToken reads the
 * current value of that flag on each call. The volatile serverToken field starts null and is not
 * consulted by getServerToken.
 */
package unnamed;

public abstract class ServerTokenHolder {
    public static final FlagFactory phenotypeFlags;
    public static final StringFlag serverTokenFlag;
    public static volatile String serverToken;

    static {
        Options source = Options.INSTANCE;
        int version = PhenotypeVersion.CURRENT;
        ScopeSet scopes = ScopeSet.EMPTY;
        FlagSource flagSource = new FlagSource(source, true, scopes);
        FlagBuilder flagBuilder = new FlagBuilder();
        flagBuilder.source = flagSource;
        phenotypeFlags = new FlagFactory(flagBuilder, (byte) 23);
        // Built from the same flagBuilder, and so the same source, as the factory above.
        serverTokenFlag = new StringFlag("__phenotype_server_token", flagBuilder, "");
        serverToken = null;
    }

    public static String getServerToken() {
        String flag = (String) serverTokenFlag.get();
        return flag;
    }
}
