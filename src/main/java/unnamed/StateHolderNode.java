/*
 * Dependency node that stores four collaborators and builds one entry for each index from 0 to 51
 * during construction. Most indices go to StringUtil.createRemoteFlow together with this node.
 * Index 18 becomes a plain CameraComponentFactory, 16 and 1 become cached factories installed into
 * two DelegateValue fields, and 0 is wrapped by ScopedValues.provider. Each factory receives the
 * node itself along with its index.
 */
package unnamed;

public final class StateHolderNode implements ApplicationEntryPoint, ComponentAccessor, InjectorSource, ProviderSource {
    /**
     * Set by the field initializer before the constructor body runs, and always equal to this
     * instance.
     */
    public final StateHolderNode self = this;
    public final EmptyMarker scope;

    public final HostReference hostRef;
    public final Converters registry;
    public final PathFactory config;

    /**
     * Each LazyValue field holds the entry for the index in its name, built by
     * StringUtil.createRemoteFlow.
     */
    public final LazyValue lazyValue2;

    public final LazyValue lazyValue6;
    public final LazyValue lazyValue8;

    public final LazyValue lazyValue7;
    public final LazyValue lazyValue10;

    public final LazyValue lazyValue9;
    public final LazyValue lazyValue5;

    public final LazyValue lazyValue12;
    public final LazyValue lazyValue11;

    public final LazyValue lazyValue4;
    public final LazyValue lazyValue3;

    public final LazyValue lazyValue13;
    public final LazyValue lazyValue14;

    public final LazyValue lazyValue15;

    public final LazyValue lazyValue17;

    /**
     * Hold the entries for indices 16 and 1 through a delegate that is installed partway through
     * construction.
     */
    public final DelegateValue changeListeners;
    public final DelegateValue resetListeners;

    public final CameraComponentFactory initializer;

    public final LazyValue lazyValue19;
    public final LazyValue lazyValue20;

    public final LazyValue lazyValue21;
    public final LazyValue lazyValue22;
    public final LazyValue lazyValue23;

    /**
     * Entry for index 0, the only one supplied through ScopedValues rather than createRemoteFlow.
     */
    public final LazyValue lazyComputed;
    public final LazyValue lazyValue25;

    public final LazyValue lazyValue27;
    public final LazyValue lazyValue26;

    public final LazyValue lazyValue24;
    public final LazyValue lazyValue28;

    public final LazyValue lazyValue29;
    public final LazyValue lazyValue31;

    public final LazyValue lazyValue32;
    public final LazyValue lazyValue30;

    public final LazyValue lazyValue33;

    public final LazyValue lazyValue35;
    public final LazyValue lazyValue34;

    public final LazyValue lazyValue37;
    public final LazyValue lazyValue36;

    public final LazyValue lazyValue39;
    public final LazyValue lazyValue38;

    public final LazyValue lazyValue40;
    public final LazyValue lazyValue41;

    public final LazyValue lazyValue43;
    public final LazyValue lazyValue42;

    public final LazyValue lazyValue45;
    public final LazyValue lazyValue44;

    public final LazyValue lazyValue46;
    public final LazyValue lazyValue48;
    public final LazyValue lazyValue47;
    public final LazyValue lazyValue49;
    public final LazyValue lazyValue50;
    public final LazyValue lazyValue51;

    /**
     * The collaborators are assigned first, so they are already set when the factories below
     * receive this partly built node.
     */
    public StateHolderNode(PathFactory config, HostReference hostRef, EmptyMarker scope, Converters registry) {
        this.scope = scope;
        this.hostRef = hostRef;
        this.registry = registry;
        this.config = config;

        // Creation order differs from index order, but across the whole constructor each index
        // from 0 to 51 is used exactly once.
        this.lazyValue2 = StringUtil.createRemoteFlow(this, 2);
        this.lazyValue6 = StringUtil.createRemoteFlow(this, 6);
        this.lazyValue8 = StringUtil.createRemoteFlow(this, 8);

        this.lazyValue7 = StringUtil.createRemoteFlow(this, 7);
        this.lazyValue10 = StringUtil.createRemoteFlow(this, 10);

        this.lazyValue9 = StringUtil.createRemoteFlow(this, 9);
        this.lazyValue5 = StringUtil.createRemoteFlow(this, 5);

        this.lazyValue12 = StringUtil.createRemoteFlow(this, 12);
        this.lazyValue11 = StringUtil.createRemoteFlow(this, 11);

        this.lazyValue4 = StringUtil.createRemoteFlow(this, 4);
        this.lazyValue3 = StringUtil.createRemoteFlow(this, 3);

        this.lazyValue13 = StringUtil.createRemoteFlow(this, 13);
        this.lazyValue14 = StringUtil.createRemoteFlow(this, 14);

        this.lazyValue15 = StringUtil.createRemoteFlow(this, 15);

        this.lazyValue17 = StringUtil.createRemoteFlow(this, 17);

        // Created empty so that entries built afterwards can hold these references. Their
        // delegates are installed only after indices 18 through 23 exist.
        this.changeListeners = new DelegateValue();
        this.resetListeners = new DelegateValue();

        // Index 18 is stored as the factory itself, with no CachedValues or flow wrapper around
        // it.
        this.initializer = new CameraComponentFactory(this, 18, (byte) 1);

        this.lazyValue19 = StringUtil.createRemoteFlow(this, 19);
        this.lazyValue20 = StringUtil.createRemoteFlow(this, 20);

        this.lazyValue21 = StringUtil.createRemoteFlow(this, 21);
        this.lazyValue22 = StringUtil.createRemoteFlow(this, 22);
        this.lazyValue23 = StringUtil.createRemoteFlow(this, 23);

        // Installs the delegates once both fields and the entries above are assigned; each wraps
        // its factory with CachedValues.cached.
        DelegateValue.setDelegate(changeListeners, CachedValues.cached(
                new CameraComponentFactory(this, 16, (byte) 1)));
        DelegateValue.setDelegate(resetListeners, CachedValues.cached(
                new CameraComponentFactory(this, 1, (byte) 1)));

        this.lazyComputed = ScopedValues.provider(
                new CameraComponentFactory(this, 0, (byte) 1));

        // Indices 24 to 51 follow the same createRemoteFlow pattern, created in mixed order.
        this.lazyValue25 = StringUtil.createRemoteFlow(this, 25);

        this.lazyValue27 = StringUtil.createRemoteFlow(this, 27);
        this.lazyValue26 = StringUtil.createRemoteFlow(this, 26);

        this.lazyValue24 = StringUtil.createRemoteFlow(this, 24);
        this.lazyValue28 = StringUtil.createRemoteFlow(this, 28);

        this.lazyValue29 = StringUtil.createRemoteFlow(this, 29);
        this.lazyValue31 = StringUtil.createRemoteFlow(this, 31);

        this.lazyValue32 = StringUtil.createRemoteFlow(this, 32);
        this.lazyValue30 = StringUtil.createRemoteFlow(this, 30);

        this.lazyValue33 = StringUtil.createRemoteFlow(this, 33);

        this.lazyValue35 = StringUtil.createRemoteFlow(this, 35);
        this.lazyValue34 = StringUtil.createRemoteFlow(this, 34);

        this.lazyValue37 = StringUtil.createRemoteFlow(this, 37);
        this.lazyValue36 = StringUtil.createRemoteFlow(this, 36);

        this.lazyValue39 = StringUtil.createRemoteFlow(this, 39);
        this.lazyValue38 = StringUtil.createRemoteFlow(this, 38);

        this.lazyValue40 = StringUtil.createRemoteFlow(this, 40);
        this.lazyValue41 = StringUtil.createRemoteFlow(this, 41);

        this.lazyValue43 = StringUtil.createRemoteFlow(this, 43);
        this.lazyValue42 = StringUtil.createRemoteFlow(this, 42);

        this.lazyValue45 = StringUtil.createRemoteFlow(this, 45);
        this.lazyValue44 = StringUtil.createRemoteFlow(this, 44);

        this.lazyValue46 = StringUtil.createRemoteFlow(this, 46);
        this.lazyValue48 = StringUtil.createRemoteFlow(this, 48);

        this.lazyValue47 = StringUtil.createRemoteFlow(this, 47);
        this.lazyValue49 = StringUtil.createRemoteFlow(this, 49);

        this.lazyValue50 = StringUtil.createRemoteFlow(this, 50);
        this.lazyValue51 = StringUtil.createRemoteFlow(this, 51);
    }
}
