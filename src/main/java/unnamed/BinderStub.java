/*
 * Base class for Binder-backed interfaces. The constructor registers the object as the local
 * implementation for its descriptor. onTransact screens each incoming call and then hands it to
 * the subclass's dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        // Registering here lets queryLocalInterface return this same object for the descriptor
        // when the caller is in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last user transaction go to the framework first; others must carry the interface token.
        if (i > 16777215) {
            // When the superclass does not handle a framework code, the call still reaches
            // dispatchTransaction, without an interface check.
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // The subclass's boolean result is returned as the transaction result.
        return dispatchTransaction(i, parcel, parcel2);
    }

    public abstract boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2);
}
