/*
 * Binder interface for receiving a result code and an optional Bundle across processes. Stub
 * decodes incoming transactions and forwards each send to the ResultReceiverParcel that owns the
 * LocalReceiver. Proxy only wraps a remote binder so it can be returned from asBinder and written
 * out again.
 */
package app.ipc.result;

import java.util.Objects;

public interface ResultReceiver extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements app.ipc.result.ResultReceiver {

        /**
         * Must match the descriptor ResultReceiverParcel passes to queryLocalInterface, or
         * in-process binders get wrapped in a Proxy instead of being used directly.
         */
        private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
        public static final int TRANSACTION_OFFSET = 0;
        static final int TRANSACTION_send = android.os.IBinder.FIRST_CALL_TRANSACTION + TRANSACTION_OFFSET;

        /**
         * Registering this object under the descriptor lets queryLocalInterface return it when the
         * binder lives in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Wire layout is an int result code, then an int presence flag. A nonzero flag
                // means a Bundle follows; zero means the Bundle is null.
                case TRANSACTION_send: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.Bundle _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // The cast requires this stub to be a LocalReceiver; the decoded values go to
                    // its owning parcel's onReceiveResult.
                    ResultReceiverParcel.LocalReceiver localReceiver = (ResultReceiverParcel.LocalReceiver) this;
                    Objects.requireNonNull(localReceiver.mOwner);
                    localReceiver.mOwner.onReceiveResult(_arg0, _arg1);
                    return true;
                }
            }
            // Unrecognized codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        public static class Proxy implements app.ipc.result.ResultReceiver {
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
