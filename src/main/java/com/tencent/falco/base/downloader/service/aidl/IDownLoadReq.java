/*
 * The request channel from a client to the download service. A Stub runs in the service and turns
 * each incoming transaction back into a req2Service call. The Proxy is used from another process
 * and writes the call into a Parcel for the binder. asInterface picks between the two, so a caller
 * in the same process calls the Stub directly with no parcelling.
 */
package com.tencent.falco.base.downloader.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A client's request to the download service (the form the AIDL compiler gives: a Stub over a Binder, a Proxy for another process).
 */
public interface IDownLoadReq extends IInterface {
    void req2Service(DownLoadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements IDownLoadReq {
        /**
         * The token is checked on every call, so it must be identical on the client side and the
         * service side.
         */
        private static final String DESCRIPTOR = "com.tencent.falco.base.downloader.service.aidl.IDownLoadReq";
        static final int TRANSACTION_req2Service = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object when the caller
            // is in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownLoadReq asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from the same process returns the Stub itself; only a remote binder gets
            // wrapped in a Proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownLoadReq) {
                return (IDownLoadReq) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_req2Service) {
                data.enforceInterface(DESCRIPTOR);
                // The leading int marks whether a message follows: 0 delivers null, anything else
                // parses a DownLoadInfo.
                req2Service(data.readInt() != 0 ? DownLoadInfo.CREATOR.createFromParcel(data) : null);
                // This matches readException in the Proxy, which then returns normally.
                reply.writeNoException();
                return true;
            }
            // Unknown codes fall through to Binder, which handles the system's own transactions.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDownLoadReq {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void req2Service(DownLoadInfo info) throws RemoteException {
                // Both Parcels are taken from the pool and returned to it in finally, even when
                // transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make the call two-way, so the caller waits until the service has
                    // handled the request.
                    remote.transact(TRANSACTION_req2Service, data, reply, 0);
                    // An exception written by the service side is thrown again here, in the
                    // caller.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
