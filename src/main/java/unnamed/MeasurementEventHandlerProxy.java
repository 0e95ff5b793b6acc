/*
 * Sends calls as Parcels over an IBinder under the given interface descriptor. getCount reads an
 * int from the transaction's reply, while onEvent only writes its arguments and sends them.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

// Binder proxy for IEventHandlerProxy: transaction 1 delivers an event,
// transaction 2 reads back an int.
public final class MeasurementEventHandlerProxy extends BinderProxyBase implements EventHandlerProxy {
   public MeasurementEventHandlerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", (byte)3);
   }

   @Override
   public final int getCount() {
      Parcel parcel = this.obtainRequest();
      parcel = this.transactWithReply(parcel, 2);
      // The reply is recycled once the int is read, so only that value outlives the call.
      int value = parcel.readInt();
      parcel.recycle();
      return value;
   }

   @Override
   public final void onEvent(String origin, String name, Bundle params, long timestamp) {
      Parcel parcel = this.obtainRequest();
      // The receiver must read origin, name, bundle and timestamp in exactly this order.
      parcel.writeString(origin);
      parcel.writeString(name);
      BundleParcelHelper.writeBundle(parcel, params);
      parcel.writeLong(timestamp);
      this.sendTransaction(parcel, 1);
   }
}
