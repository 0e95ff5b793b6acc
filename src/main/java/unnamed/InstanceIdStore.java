/*
 * Gives the app a stable random instance ID. The first getInstanceId call stores a new UUID in
 * private shared preferences (mode 0), and later calls return the stored value. COMPONENT
 * registers the class through a builder listing gf4 and Context as dependencies.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class InstanceIdStore {

    public static final ComponentDescriptor COMPONENT;

    public static final String PREF_ID_KEY = "ml_sdk_instance_id";

    public static final String PREFERENCES_CAMERA = "com.google.mlkit.internal";

    static {
        ComponentBuilder componentBuilder = ComponentDescriptor.builder(InstanceIdStore.class);
        componentBuilder.add(jx1.b(gf4.class));
        componentBuilder.add(jx1.b(Context.class));
        componentBuilder.factory = new ComponentFactory((byte) 17);
        COMPONENT = componentBuilder.build();
    }

    public final Context context;

    public InstanceIdStore(Context context) {
        this.context = context;
    }

    /**
     * The method is synchronized on the instance, so two threads sharing one store cannot each
     * create a different ID. Separate store instances do not share that lock.
     */
    public final synchronized String getInstanceId() {
        Context context = this.context;
        String iid = context.getSharedPreferences(PREFERENCES_CAMERA, 0).getString(PREF_ID_KEY, null);
        if (iid != null) {
            return iid;
        }
        String uuid = UUID.randomUUID().toString();
        Context preference = this.context;
        preference.getSharedPreferences(PREFERENCES_CAMERA, 0).edit().putString(PREF_ID_KEY, uuid).apply();
        return uuid;
    }
}
