/*
 * Binder interface that delivers an int result code and an optional Bundle across processes. Stub
 * is the receiving side: it registers itself under DESCRIPTOR and turns incoming transaction 1
 * into an onReceiveResult call. Proxy is the sending side: it writes the interface token, the code
 * and the bundle into a parcel and fires a one-way transaction 1 at the remote binder.
 * Stub.asInterface chooses between returning a local object directly and wrapping a remote binder
 * in a Proxy.
 */
package support.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultReceiver extends IInterface {
    /**
     * Replacing '$' with '.' gives the dotted descriptor; Proxy writes this same token and Stub
     * enforces it, so both ends must use this constant.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onReceiveResult(int i, Bundle bundle);

    public abstract class ParcelUtils {
        private static Object readParcelable(Parcel in, Parcelable.Creator creator) {
            // A leading int marks presence: 0 means null, any other value means the object
            // follows. This matches Proxy writing 1 or 0 before the bundle.
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            }
            return null;
        }
    }

    public abstract class Stub extends Binder implements ResultReceiver {
        public Stub() {
            attachInterface(this, ResultReceiver.DESCRIPTOR);
        }

        public static ResultReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder in this process returns its local object, so calls skip parceling;
            // otherwise null comes back and a Proxy wraps the binder.
            IInterface iin = obj.queryLocalInterface(ResultReceiver.DESCRIPTOR);
            if (iin != null && (iin instanceof ResultReceiver)) {
                return (ResultReceiver) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = ResultReceiver.DESCRIPTOR;
            // Calls with codes from 1 to 16777215 must begin with the interface token, and
            // enforceInterface throws when it does not match.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case 1:
                    onReceiveResult(data.readInt(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ResultReceiver {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // support.receiver.ResultReceiver
            public void onReceiveResult(int i, Bundle bundle) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ResultReceiver.DESCRIPTOR);
                    data.writeInt(i);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes transact return without waiting, so no reply parcel is
                    // needed and nothing flows back to the sender.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    // The remote side is gone; the result cannot be delivered.
                } finally {
                    // Runs after both success and failure, so the obtained parcel is always
                    // recycled.
                    data.recycle();
                }
            }
        }
    }
}
