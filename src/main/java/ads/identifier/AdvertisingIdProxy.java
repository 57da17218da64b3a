/*
 * Client-side binder proxy for the advertising id service: each method builds a request parcel
 * headed by the interface token, sends it through RemoteProxy.transact with a fixed transaction
 * code, reads one value from the reply and recycles that reply, since transact hands the reply's
 * ownership to the caller.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel parcel = transact(1, newRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final boolean setLimitAdTracking(boolean tracking) throws RemoteException {
        Parcel request = newRequestParcel();
        ParcelBooleans.writeBoolean(request, tracking);
        // The flag is written after the interface token, so the service reads it as the first
        // argument.
        Parcel parcel = transact(2, request);
        boolean result = ParcelBooleans.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parcel = transact(6, newRequestParcel());
        boolean result = ParcelBooleans.readBoolean(parcel);
        parcel.recycle();
        return result;
    }
}
