/*
 * The answer channel from the download service to a client, the reverse of IDownLoadReq. The
 * client runs a Stub and passes its binder in DownLoadInfo.rsp. The service wraps that binder with
 * asInterface and calls rsp2Client, which reaches the client's Stub, either directly within one
 * process or as a parcelled transaction through the Proxy.
 */
package com.tencent.falco.base.downloader.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The download service's answer to a client (the form the AIDL compiler gives: a Stub over a Binder, a Proxy for another process).
 */
public interface IDownLoadRsp extends IInterface {
    void rsp2Client(DownLoadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements IDownLoadRsp {
        /**
         * The service's Proxy and the client's Stub must use the same token, or enforceInterface
         * rejects the call.
         */
        private static final String DESCRIPTOR = "com.tencent.falco.base.downloader.service.aidl.IDownLoadRsp";
        static final int TRANSACTION_rsp2Client = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Without attachInterface, asInterface in the same process would wrap this Stub in a
            // Proxy needlessly.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownLoadRsp asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local object is used as it is, so in one process the answer is an ordinary method
            // call.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownLoadRsp) {
                return (IDownLoadRsp) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_rsp2Client) {
                data.enforceInterface(DESCRIPTOR);
                // A 0 flag delivers null to rsp2Client; otherwise the message is rebuilt through
                // the CREATOR.
                rsp2Client(data.readInt() != 0 ? DownLoadInfo.CREATOR.createFromParcel(data) : null);
                // An empty, exception-free reply is what the Proxy's readException expects.
                reply.writeNoException();
                return true;
            }
            // Codes other than rsp2Client are left to Binder.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDownLoadRsp {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void rsp2Client(DownLoadInfo info) throws RemoteException {
                // The reply Parcel is needed even for a void method, because it carries any
                // exception back.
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
                    // This is a blocking, two-way call: the service waits for the client's Stub to
                    // return.
                    remote.transact(TRANSACTION_rsp2Client, data, reply, 0);
                    // Rethrows any exception the client side reported.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool on every path.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
