/*
 * Client-side binder proxy with two calls that open a session on a remote service: each writes its
 * arguments into a parcel, transacts, and wraps the returned binder as a SessionInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionServiceProxy extends BinderProxyBase {
    public final SessionInterface openSession(SessionStub session, String mediaId, int callingPid, SessionStub statusStub) throws RemoteException {
        Parcel data = obtainData();
        // Write order is session, string, int, then status stub; the receiving side must read in
        // this same order.
        ParcelHelper.writeParcelable(data, session);
        data.writeString(mediaId);
        data.writeInt(callingPid);
        ParcelHelper.writeParcelable(data, statusStub);

        // Transaction codes 2 and 3 select which call the remote side runs.
        Parcel reply = transact(data, 2);
        SessionInterface result = SessionStub.asInterface(reply.readStrongBinder());
        // The reply parcel is recycled only after its binder has been read.
        reply.recycle();
        return result;
    }

    public final SessionInterface openSecureSession(SessionStub session, String id, int callingPid, SessionStub stubStub) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, session);
        data.writeString(id);
        data.writeInt(callingPid);
        ParcelHelper.writeParcelable(data, stubStub);

        Parcel reply = transact(data, 3);
        SessionInterface result = SessionStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public SessionServiceProxy(IBinder binder, String descriptor, byte unused) {
        super(binder, descriptor, unused);
    }
}
