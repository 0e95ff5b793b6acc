/*
 * Binder client stub whose four methods each write their arguments into a parcel that already
 * carries the interface token, run a transaction by code, and turn the returned strong binder into
 * a CreatorInterface. The order in which arguments are written must match what the remote side
 * reads for that transaction code: a wrapper, a string, then int, boolean, long or second-wrapper
 * fields. The reply parcel is recycled after its binder is read, and the codes used here are 2, 4,
 * 7 and 8.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCreatorProxy extends BinderProxyBase {
    public final CreatorInterface withExtraParam(ObjectWrapper first, String second, int third, ObjectWrapper fourth) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeWrapper(obtainAndWriteInterfaceToken, first);
        obtainAndWriteInterfaceToken.writeString(second);
        obtainAndWriteInterfaceToken.writeInt(third);
        ParcelUtils.writeWrapper(obtainAndWriteInterfaceToken, fourth);
        Parcel reply = this.transactAndReadException(obtainAndWriteInterfaceToken, 8);
        // readStrongBinder can return null, and that result is passed to asInterface unchanged.
        CreatorInterface creator = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return creator;
    }

    public final CreatorInterface withFlag(ObjectWrapper first, String second, boolean third, long fourth) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeWrapper(obtainAndWriteInterfaceToken, first);
        obtainAndWriteInterfaceToken.writeString(second);
        // The boolean travels as an int, 1 for true and 0 for false.
        obtainAndWriteInterfaceToken.writeInt(third ? 1 : 0);
        obtainAndWriteInterfaceToken.writeLong(fourth);
        Parcel reply = this.transactAndReadException(obtainAndWriteInterfaceToken, 7);
        CreatorInterface creator = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return creator;
    }

    public final CreatorInterface createWithTag(ObjectWrapper first, String second, int third) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeWrapper(obtainAndWriteInterfaceToken, first);
        obtainAndWriteInterfaceToken.writeString(second);
        obtainAndWriteInterfaceToken.writeInt(third);
        Parcel reply = this.transactAndReadException(obtainAndWriteInterfaceToken, 4);
        CreatorInterface creator = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return creator;
    }

    public final CreatorInterface create(ObjectWrapper first, String second, int third) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeWrapper(obtainAndWriteInterfaceToken, first);
        obtainAndWriteInterfaceToken.writeString(second);
        obtainAndWriteInterfaceToken.writeInt(third);
        // create and createWithTag write identical parcels and differ only in transaction code, 2
        // versus 4.
        Parcel reply = this.transactAndReadException(obtainAndWriteInterfaceToken, 2);
        CreatorInterface creator = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return creator;
    }

    public RemoteCreatorProxy(IBinder iBinder, String descriptor, byte flag) {
        super(iBinder, descriptor, flag);
    }
}
