/*
 * Parcelable handle that lets a result receiver travel across processes. Writing it to a parcel
 * lazily creates a ResultStub and writes that stub's binder. Reading one back wraps the received
 * binder through ResultReceiver.Stub.asInterface. When the stub is called, the result reaches
 * onReceiveResult, posted through the handler if one is set and run inline otherwise.
 */
package support.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiverHandle implements Parcelable {
    public static final Parcelable.Creator<ResultReceiverHandle> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public ResultReceiverHandle createFromParcel(Parcel source) {
            return new ResultReceiverHandle(source);
        }

        @Override // android.os.Parcelable.Creator
        public ResultReceiverHandle[] newArray(int size) {
            return new ResultReceiverHandle[size];
        }
    };
    final boolean local;
    final Handler handler;
    ResultReceiver receiver;

    /**
     * Does nothing by default; a subclass overrides it to act on a delivered result.
     */
    protected void onReceiveResult(int i, Bundle bundle) {
    }

    class ResultStub extends ResultReceiver.Stub {
        ResultStub() {
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // With a handler, the result is posted to the handler's thread; without one, it runs
            // on whatever thread delivered the call.
            if (ResultReceiverHandle.this.handler != null) {
                ResultReceiverHandle.this.handler.post(ResultReceiverHandle.this.new ResultRunnable(resultCode, resultData));
            } else {
                ResultReceiverHandle.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    ResultReceiverHandle(Parcel in) {
        this.local = false;
        this.handler = null;
        // A handle read from a parcel has no handler, and its receiver is already set, so writing
        // it again passes the same binder on.
        this.receiver = ResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Synchronized so that concurrent writes create at most one ResultStub and all write the
        // same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new ResultStub();
            }
            out.writeStrongBinder(this.receiver.asBinder());
        }
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override // java.lang.Runnable
        public void run() {
            ResultReceiverHandle.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }
}
