/*
 * Parcelable carrying a ResultReceiver as a binder. Writing lazily creates a LocalReceiver bound
 * to this object, so results sent to that binder arrive at onReceiveResult. Reading resolves the
 * binder to the local receiver when it is in this process, or to a Proxy otherwise.
 */
package app.ipc.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverParcel implements Parcelable {
    /**
     * Null until the first write, or when read from a parcel that held a null binder.
     */
    public ResultReceiver mReceiver;

    /**
     * Zero because only a binder is written, no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Synchronized so concurrent writes create at most one LocalReceiver and every parcel
        // written carries the same binder.
        synchronized (this) {
            if (mReceiver == null) {
                mReceiver = new ResultReceiverParcel.LocalReceiver();
            }
            out.writeStrongBinder(mReceiver.asBinder());
        }
    }

    public static final Parcelable.Creator<app.ipc.result.ResultReceiverParcel>
            CREATOR = new Parcelable.Creator<app.ipc.result.ResultReceiverParcel>() {
        public app.ipc.result.ResultReceiverParcel createFromParcel(Parcel in) {
            return new app.ipc.result.ResultReceiverParcel(in);
        }

        public app.ipc.result.ResultReceiverParcel[] newArray(int size) {
            return new app.ipc.result.ResultReceiverParcel[size];
        }
    };


    public ResultReceiverParcel(Parcel in) {
        IBinder binder = in.readStrongBinder();
        ResultReceiver receiver;
        if (binder == null) {
            receiver = null;
        } else {
            // Use the local receiver when it lives in this process, else wrap the remote binder
            IInterface iin = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiver = iin != null && iin instanceof ResultReceiver
                    ? (ResultReceiver) iin
                    : new ResultReceiver.Stub.Proxy(binder);
        }
        mReceiver = receiver;
    }

    /**
     * Empty hook. LocalReceiver calls it with the result code and the possibly null Bundle from
     * each incoming send transaction.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public class LocalReceiver extends ResultReceiver.Stub {
        /**
         * The parcel whose onReceiveResult handles transactions; it is fixed to the enclosing
         * instance at construction.
         */
        final ResultReceiverParcel mOwner;

        public LocalReceiver() {
            mOwner = app.ipc.result.ResultReceiverParcel.this;
        }
    }
}
