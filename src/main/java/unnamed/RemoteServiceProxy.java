/*
 * Implements RemoteService over BinderProxyBase, passing every constructor argument through
 * unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxyBase implements RemoteService {
    public RemoteServiceProxy(IBinder binder, String s, byte b) {
        super(binder, s, b);
    }
}
