/*
 * Binder proxy for RemoteInterface that adds nothing beyond its base constructor.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteProxy extends BinderProxyBase implements RemoteInterface {

    public RemoteProxy(IBinder iBinder, String descriptor, byte flag) {
        super(iBinder, descriptor, flag);
    }
}
