/*
 * Client-side Binder proxy for a yes/no query: isEnabled sends transaction code 7 through the base
 * class's transact with the interface descriptor and reads the reply's int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderBooleanProxy extends BinderProxyBase implements ProxyInterface {
    public final boolean isEnabled() throws RemoteException {
        Parcel reply = transact(interfaceDescriptor(), 7);
        int value = Constants.VALUE;
        // Any nonzero int counts as true; the Parcel is recycled right after, so it must not be
        // read again.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public BinderBooleanProxy(IBinder binder, String interfaceDescriptor, byte id) {
        super(binder, interfaceDescriptor, id);
    }
}
