/*
 * Provides a config source through a composition local with a default, turns it into a remembered
 * Config, and appends a default modifier to a chain.
 */
package unnamed;

public abstract class ConfigLocals {
    public static final ProvidableLocal LocalConfig;

    static {
        ConfigDefault configDefault = new ConfigDefault((byte) 17);
        LocalConfig = new ProvidableLocal(configDefault);
    }

    public static final FieldSchema withDefaultModifier(FieldSchema modifier) {
        return modifier.then(new DefaultModifier());
    }

    public static final Config rememberConfig(Composer composer) {
        composer.startReplaceGroup(282942128);
        ConfigSource source = (ConfigSource) composer.consume(LocalConfig);
        // Every exit ends the replace group before returning; a missing source gives null.
        if (source == null) {
            composer.endGroup(false);
            return null;
        }
        boolean changed = composer.changed(source);
        Object remembered = composer.rememberedValue();
        // The Config copies the source's four fields and is rebuilt only when the source changed
        // or nothing is stored yet.
        if (changed || remembered == Unset.VALUE) {
            Config config = new Config(source.first, source.second, source.third, source.fourth);
            composer.updateRememberedValue(config);
            remembered = config;
        }
        Config config2 = (Config) remembered;
        composer.endGroup(false);
        return config2;
    }
}
