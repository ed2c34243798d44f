/*
 * Defines a Binder callback with two events, report success and report failure with an error code
 * and message, so one process can tell another how a task-progress report ended. A receiver
 * subclasses Stub and implements the two methods, and Stub.onTransact unpacks incoming parcels and
 * calls them. A sender wraps the receiver's IBinder with Stub.asInterface. It gets either the
 * receiver itself in the same process or a Proxy that turns each call into a blocking transact.
 * Both sides must agree on DESCRIPTOR, the transaction codes and the order of arguments in the
 * parcel.
 */
package com.tencent.kandian.biz.reward.aidl;

import android.os.IBinder;
import android.os.RemoteException;

public interface IReportTaskProgressCallback extends android.os.IInterface {

    void onReportSucceed() throws android.os.RemoteException;

    void onReportFailed(int errCode, String errMsg) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback {
        /**
         * Interface token that every Proxy call writes and onTransact checks; both ends must use
         * the same string or enforceInterface rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface finds
            // it, and callers in the same process skip marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.tencent.kandian.biz.reward.aidl interface,
         * generating a proxy if needed.
         */
        public static com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so the object itself is
            // returned and calls are plain method calls; otherwise a Proxy sends them across the
            // process boundary.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback))) {
                return ((com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback) iin);
            }
            return new com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onReportSucceed: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onReportSucceed();
                    // Writes a no-exception header so that Proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onReportFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads errCode and then errMsg, the same order in which Proxy.onReportFailed
                    // writes them; changing the order on one side only would misread the parcel.
                    int errCode = data.readInt();
                    String errMsg = data.readString();
                    this.onReportFailed(errCode, errMsg);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback {
            /**
             * Fallback used only when transact returns false; it can be set just once, through
             * Stub.setDefaultImpl.
             */
            public static com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback defaultImpl;
            private android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback.Stub.DESCRIPTOR;
            }

            @Override
            public void onReportSucceed() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback.Stub.DESCRIPTOR);
                    // Flags 0 makes a blocking two-way call, so this waits for the receiver, and
                    // readException then rethrows any exception written into the reply.
                    boolean _status = remote.transact(com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback.Stub.TRANSACTION_onReportSucceed, data, reply, 0);
                    // When transact returns false and a default implementation is registered, the
                    // call goes to that local object and the reply is never read.
                    if (!_status && com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback.Stub.getDefaultImpl() != null) {
                        com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback.Stub.getDefaultImpl().onReportSucceed();
                        return;
                    }
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onReportFailed(int errCode, String errMsg) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback.Stub.DESCRIPTOR);
                    data.writeInt(errCode);
                    data.writeString(errMsg);
                    boolean _status = remote.transact(com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback.Stub.TRANSACTION_onReportFailed, data, reply, 0);
                    if (!_status && com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback.Stub.getDefaultImpl() != null) {
                        com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback.Stub.getDefaultImpl().onReportFailed(errCode, errMsg);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, and the onTransact switch and the Proxy
         * methods must use the same numbering.
         */
        public static final int TRANSACTION_onReportSucceed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onReportFailed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        public static com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Stores impl only when none is set yet and impl is non-null. A second call after a
         * successful one throws IllegalStateException, and null returns false without storing
         * anything.
         */
        public static boolean setDefaultImpl(com.tencent.kandian.biz.reward.aidl.IReportTaskProgressCallback impl) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    /**
     * No-op implementation whose asBinder returns null, so it has no Binder to hand to another
     * process.
     */
    public static class Default implements IReportTaskProgressCallback {
        @Override
        public void onReportSucceed() throws RemoteException {

        }

        @Override
        public void onReportFailed(int errCode, String errMsg) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
