/*
 * A concrete BinderProxyBase that hands the binder, string and byte to its superclass.
 */
package unnamed;

import android.os.IBinder;

public final class IBinderProxy extends BinderProxyBase {
    public IBinderProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
