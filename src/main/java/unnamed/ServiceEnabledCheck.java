/*
 * Function object that takes a PackageManager and a ComponentName and reports whether that
 * component is enabled. An explicit enabled or disabled setting is answered at once. The default
 * setting is resolved from a shared cache, or else from the component's service info, and the
 * answer is then stored in that cache under its lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public final class ServiceEnabledCheck extends su2 implements fu2 {
    /**
     * Shared instance with arity 2 that describes the isServiceEnabled method of
     * ServiceEnablementCache.
     */
    public static final ServiceEnabledCheck IS_SERVICE_ENABLED =
        new ServiceEnabledCheck(2, ServiceEnablementCache.class, "isServiceEnabled", "isServiceEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);

    public ServiceEnabledCheck(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object m(Object param1, Object param2) {
        PackageManager packageManager = (PackageManager) param1;
        ComponentName component = (ComponentName) param2;

        int setting = packageManager.getComponentEnabledSetting(component);
        boolean z = false;
        resolved: {
            // Only an explicit ENABLED gives true. DISABLED and every other non-default state give
            // false without touching the cache.
            if (setting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                if (setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    z = true;
                }
            } else {
                // the default state depends on the manifest, so the looked up value is cached
                HashMap cache = ServiceEnablementCache.cache;
                // The lock covers only the lookup, not the query below. Two threads can therefore
                // both query and then both store the same result.
                synchronized (cache) {
                    Boolean cached = (Boolean) cache.get(component);
                    if (cached != null) {
                        z = cached;
                        break resolved;
                    }
                }

                try {
                    ComponentInfo serviceInfo = packageManager.getServiceInfo(component, 512);
                    if (serviceInfo != null) {
                        z = serviceInfo.enabled;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A component missing from the manifest is logged, and false is still cached
                    // for it.
                    Log2.getInstance().error(ServiceEnablementCache.TAG, component.getClassName() + " could not be found in manifest", e);
                }

                HashMap cacheToUpdate = ServiceEnablementCache.cache;
                synchronized (cacheToUpdate) {
                    cacheToUpdate.put(component, z);
                }
            }
        }

        return z;
    }
}
