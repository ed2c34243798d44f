/*
 * Defines a Binder remote-call contract for reward-task state in the standard Android AIDL layout.
 * The interface lists the calls, Stub receives them on the serving side, Proxy sends them from a
 * client, and Default gives do-nothing answers. A client gets a Proxy through Stub.asInterface.
 * Each Proxy method writes the interface token and its arguments into a Parcel, calls transact
 * with a fixed code, then reads an exception marker and a result from the reply. Stub.onTransact
 * matches the code, checks the token, reads arguments in the same order, calls the implementation
 * and writes the reply, so both sides must change together.
 */
package com.tencent.kandian.biz.reward.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.kandian.biz.reward.RIJRewardTask;

/**
 * Every method declares RemoteException because a Proxy call crosses a process boundary. When
 * Stub.asInterface returns the local implementation, these are plain Java calls with no Parcel
 * involved.
 */
public interface IRIJAidlInterfaceForRewardTask extends IInterface {
   int dailyMissionCount() throws RemoteException;

   RIJRewardTask getCurrentTask() throws RemoteException;

   RIJRewardTask getLastTask() throws RemoteException;

   int getTaskProgress() throws RemoteException;

   /**
    * The row key is sent with writeString, which carries null as null, so neither Proxy nor Stub
    * rejects a null key; the implementation sees whatever the caller passed.
    */
   boolean hasRead(String rowKey) throws RemoteException;

   boolean isEnable() throws RemoteException;

   boolean isNowInKanDianTab() throws RemoteException;

   /**
    * These int values, like the other int getters, pass through unchanged on both sides: neither
    * Stub nor Proxy checks ranges or converts units.
    */
   int maxTaskTimeForArticleInMs() throws RemoteException;

   int maxTaskTimeWhenArticleStationaryInMs() throws RemoteException;

   int missionCompletedTimeInMs() throws RemoteException;

   /**
    * The callback crosses as a binder object and the serving side rebuilds an
    * IReportTaskProgressCallback from it. A null callback is written as a null binder.
    */
   void reportTaskCompleted(String rowKey, int type, IReportTaskProgressCallback callback) throws RemoteException;

   void setCurrentTask(RIJRewardTask task) throws RemoteException;

   void setLastTask(RIJRewardTask task) throws RemoteException;

   void setRead(String rowKey) throws RemoteException;

   int taskCompletedToday() throws RemoteException;

   /**
    * The int is written as is and handed to the implementation unchanged, so zero or negative
    * values are not filtered in this file.
    */
   void updateTaskProgress(int timeInMs) throws RemoteException;

   /**
    * Subclasses supply the interface methods. Incoming transactions reach them only through
    * onTransact, which maps each code to exactly one method.
    */
   abstract class Stub extends Binder implements IRIJAidlInterfaceForRewardTask {
      /**
       * The descriptor text must be identical in the constructor, asInterface, every
       * enforceInterface and writeInterfaceToken call, and the INTERFACE_TRANSACTION reply. Any
       * mismatch makes enforceInterface throw SecurityException on the serving side.
       */
      private static final String DESCRIPTOR = "com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask";
      /**
       * Transaction codes name methods on the wire and are shared by Proxy and Stub. The 16
       * methods use the distinct values 1 to 16. A Proxy and Stub built with different numbers
       * would run the wrong method or misread the Parcel.
       */
      public static final int TRANSACTION_dailyMissionCount = 14;
      public static final int TRANSACTION_getCurrentTask = 2;
      public static final int TRANSACTION_getLastTask = 4;
      public static final int TRANSACTION_getTaskProgress = 9;
      public static final int TRANSACTION_hasRead = 5;
      public static final int TRANSACTION_isEnable = 12;
      public static final int TRANSACTION_isNowInKanDianTab = 11;
      public static final int TRANSACTION_maxTaskTimeForArticleInMs = 15;
      public static final int TRANSACTION_maxTaskTimeWhenArticleStationaryInMs = 16;
      public static final int TRANSACTION_missionCompletedTimeInMs = 13;
      public static final int TRANSACTION_reportTaskCompleted = 7;
      public static final int TRANSACTION_setCurrentTask = 1;
      public static final int TRANSACTION_setLastTask = 3;
      public static final int TRANSACTION_setRead = 6;
      public static final int TRANSACTION_taskCompletedToday = 8;
      public static final int TRANSACTION_updateTaskProgress = 10;

      /**
       * attachInterface registers this object under the descriptor, so queryLocalInterface in
       * asInterface can find it when the caller lives in the same process.
       */
      public Stub() {
         this.attachInterface(this, "com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
      }

      /**
       * Returns null for a null binder, and the local implementation when the binder belongs to
       * this process. Otherwise it wraps the remote binder in a new Proxy; a fresh Proxy is
       * created on each such call.
       */
      public static IRIJAidlInterfaceForRewardTask asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface localInterface = obj.queryLocalInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
            // The instanceof test also covers a local object registered under this descriptor that
            // does not implement this interface. Such an object gets wrapped in a Proxy instead of
            // causing a failed cast.
            return localInterface != null && localInterface instanceof IRIJAidlInterfaceForRewardTask ? (IRIJAidlInterfaceForRewardTask)localInterface : new IRIJAidlInterfaceForRewardTask.Stub.Proxy(obj);
         }
      }

      /**
       * Returns the fallback that Proxy methods use when transact returns false, meaning the
       * remote did not handle the code. It stays null until setDefaultImpl succeeds.
       */
      public static IRIJAidlInterfaceForRewardTask getDefaultImpl() {
         return IRIJAidlInterfaceForRewardTask.Stub.Proxy.defaultImpl;
      }

      /**
       * Allows only one fallback. Once one is set, any further call throws IllegalStateException,
       * even with a null argument. A null argument with nothing set returns false and leaves the
       * field empty. For example, setDefaultImpl(null) returns false, then setDefaultImpl(x)
       * returns true, and any call after that throws.
       */
      public static boolean setDefaultImpl(IRIJAidlInterfaceForRewardTask impl) {
         if (IRIJAidlInterfaceForRewardTask.Stub.Proxy.defaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         }
         if (impl != null) {
            IRIJAidlInterfaceForRewardTask.Stub.Proxy.defaultImpl = impl;
            return true;
         }

         return false;
      }

      /**
       * Stub is its own binder, so it returns itself; Proxy instead returns the remote binder it
       * wraps.
       */
      public IBinder asBinder() {
         return this;
      }

      /**
       * For a known code it checks the token and reads arguments in the order the Proxy wrote
       * them. It then calls the method, writes writeNoException followed by any result, and
       * returns true. Unknown codes go to Binder.onTransact. An exception thrown by the
       * implementation is not caught here.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // INTERFACE_TRANSACTION is the framework's descriptor query. The else branch answers it
         // with the descriptor string and performs no token check.
         if (code != IBinder.INTERFACE_TRANSACTION) {
            switch(code) {
            case TRANSACTION_setCurrentTask:
               // enforceInterface consumes the token written by writeInterfaceToken and throws
               // SecurityException if it names another interface. It must therefore run before any
               // argument is read.
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               RIJRewardTask newCurrentTask;
               // A leading int marks presence. Zero means the caller passed null and no task body
               // follows; any other value means a parcelled RIJRewardTask comes right after it.
               if (data.readInt() != 0) {
                  newCurrentTask = RIJRewardTask.CREATOR.createFromParcel(data);
               } else {
                  newCurrentTask = null;
               }

               this.setCurrentTask(newCurrentTask);
               reply.writeNoException();
               return true;
            case TRANSACTION_getCurrentTask:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               RIJRewardTask currentTask = this.getCurrentTask();
               reply.writeNoException();
               if (currentTask != null) {
                  reply.writeInt(1);
                  // The return value uses the same layout as the argument, 1 then the body or just
                  // 0, and the Proxy's getCurrentTask reads it back in that order.
                  // PARCELABLE_WRITE_RETURN_VALUE tells the Parcelable it is being written as a
                  // result.
                  currentTask.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               } else {
                  reply.writeInt(0);
               }

               return true;
            case TRANSACTION_setLastTask:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               RIJRewardTask newLastTask;
               if (data.readInt() != 0) {
                  newLastTask = RIJRewardTask.CREATOR.createFromParcel(data);
               } else {
                  newLastTask = null;
               }

               this.setLastTask(newLastTask);
               reply.writeNoException();
               return true;
            // Same encoding as getCurrentTask, so getLastTask on the Proxy decodes it with the
            // same presence flag.
            case TRANSACTION_getLastTask:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               RIJRewardTask lastTask = this.getLastTask();
               reply.writeNoException();
               if (lastTask != null) {
                  reply.writeInt(1);
                  lastTask.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               } else {
                  reply.writeInt(0);
               }

               return true;
            case TRANSACTION_hasRead:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               // A boolean crosses as an int, 1 for true and 0 for false. The Proxy treats any
               // nonzero int as true.
               boolean hasRead = this.hasRead(data.readString());
               reply.writeNoException();
               reply.writeInt(hasRead ? 1 : 0);
               return true;
            case TRANSACTION_setRead:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               this.setRead(data.readString());
               reply.writeNoException();
               return true;
            case TRANSACTION_reportTaskCompleted:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               // Java evaluates arguments left to right, so the string, int and binder are read in
               // the same order the Proxy writes them. Reordering parameters on one side alone
               // would misread the Parcel, for example reading the type as part of the string.
               this.reportTaskCompleted(data.readString(), data.readInt(), IReportTaskProgressCallback.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               return true;
            case TRANSACTION_taskCompletedToday:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               int taskCompletedToday = this.taskCompletedToday();
               reply.writeNoException();
               reply.writeInt(taskCompletedToday);
               return true;
            case TRANSACTION_getTaskProgress:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               int taskProgress = this.getTaskProgress();
               reply.writeNoException();
               reply.writeInt(taskProgress);
               return true;
            case TRANSACTION_updateTaskProgress:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               this.updateTaskProgress(data.readInt());
               reply.writeNoException();
               return true;
            case TRANSACTION_isNowInKanDianTab:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               boolean nowInKanDianTab = this.isNowInKanDianTab();
               reply.writeNoException();
               // Encoded as 1 or 0, like every boolean reply here.
               reply.writeInt(nowInKanDianTab ? 1 : 0);
               return true;
            case TRANSACTION_isEnable:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               boolean enable = this.isEnable();
               reply.writeNoException();
               reply.writeInt(enable ? 1 : 0);
               return true;
            case TRANSACTION_missionCompletedTimeInMs:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               int missionCompletedTimeInMs = this.missionCompletedTimeInMs();
               reply.writeNoException();
               reply.writeInt(missionCompletedTimeInMs);
               return true;
            case TRANSACTION_dailyMissionCount:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               int dailyMissionCount = this.dailyMissionCount();
               reply.writeNoException();
               reply.writeInt(dailyMissionCount);
               return true;
            case TRANSACTION_maxTaskTimeForArticleInMs:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               int maxTaskTimeForArticleInMs = this.maxTaskTimeForArticleInMs();
               reply.writeNoException();
               reply.writeInt(maxTaskTimeForArticleInMs);
               return true;
            case TRANSACTION_maxTaskTimeWhenArticleStationaryInMs:
               data.enforceInterface("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               int maxTaskTimeWhenArticleStationaryInMs = this.maxTaskTimeWhenArticleStationaryInMs();
               reply.writeNoException();
               reply.writeInt(maxTaskTimeWhenArticleStationaryInMs);
               return true;
            // Codes outside 1 to 16 go to Binder, which returns false for codes it does not
            // handle. That false reaches the Proxy's transact call and triggers the
            // default-implementation fallback.
            default:
               return super.onTransact(code, data, reply, flags);
            }
         } else {
            // This reply carries only the descriptor and has no writeNoException header, unlike
            // every method reply above.
            reply.writeString("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
            return true;
         }
      }

      /**
       * Client-side object holding a remote binder. Every method packs its call into a Parcel and
       * sends it with flags 0, which makes the call synchronous, so each call blocks until the
       * serving side replies.
       */
      public static class Proxy implements IRIJAidlInterfaceForRewardTask {
         /**
          * Shared by all Proxy instances and set only through Stub.setDefaultImpl. It is consulted
          * only when transact returns false, not when transact throws.
          */
         public static IRIJAidlInterfaceForRewardTask defaultImpl;
         /**
          * The binder passed to Stub.asInterface; every call goes through it, and asBinder returns
          * it.
          */
         private IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            return this.remote;
         }

         /**
          * Every Proxy method follows this pattern. It obtains two pooled Parcels, writes the
          * token and calls transact, then either delegates to the default implementation or reads
          * the exception marker and the result. The finally block recycles both Parcels on every
          * path, including the early return and any thrown exception.
          */
         public int dailyMissionCount() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               // The fallback runs only when transact returns false and a default is set. If no
               // default is set, execution continues to readException on whatever reply came back.
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_dailyMissionCount, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().dailyMissionCount();
                  return result;
               }

               // readException rethrows an exception the serving side recorded. It must come
               // before readInt because the Stub writes the writeNoException header ahead of the
               // result.
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Reads the same presence flag the Stub writes. A nonzero flag means a task body follows
          * and RIJRewardTask.CREATOR rebuilds it; a zero flag yields null.
          */
         public RIJRewardTask getCurrentTask() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            RIJRewardTask result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_getCurrentTask, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().getCurrentTask();
                  return result;
               }

               reply.readException();
               if (reply.readInt() != 0) {
                  result = RIJRewardTask.CREATOR.createFromParcel(reply);
                  return result;
               }

               result = null;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Reports the descriptor string that each method sends through writeInterfaceToken.
          */
         public String getInterfaceDescriptor() {
            return "com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask";
         }

         public RIJRewardTask getLastTask() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            RIJRewardTask result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_getLastTask, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().getLastTask();
                  return result;
               }

               reply.readException();
               if (reply.readInt() != 0) {
                  result = RIJRewardTask.CREATOR.createFromParcel(reply);
                  return result;
               }

               result = null;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int getTaskProgress() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_getTaskProgress, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().getTaskProgress();
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * rowKey is written before transact. On fallback the same key goes to the default
          * implementation, so both paths see identical input.
          */
         public boolean hasRead(String rowKey) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               data.writeString(rowKey);
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_hasRead, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().hasRead(rowKey);
                  return result;
               }

               reply.readException();
               // Any nonzero int counts as true; the Stub writes only 1 or 0.
               if (reply.readInt() != 0) {
                  result = true;
                  return result;
               }

               result = false;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean isEnable() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_isEnable, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().isEnable();
                  return result;
               }

               reply.readException();
               if (reply.readInt() != 0) {
                  result = true;
                  return result;
               }

               result = false;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean isNowInKanDianTab() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_isNowInKanDianTab, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().isNowInKanDianTab();
                  return result;
               }

               reply.readException();
               if (reply.readInt() != 0) {
                  result = true;
                  return result;
               }

               result = false;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int maxTaskTimeForArticleInMs() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_maxTaskTimeForArticleInMs, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().maxTaskTimeForArticleInMs();
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int maxTaskTimeWhenArticleStationaryInMs() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_maxTaskTimeWhenArticleStationaryInMs, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().maxTaskTimeWhenArticleStationaryInMs();
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int missionCompletedTimeInMs() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_missionCompletedTimeInMs, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().missionCompletedTimeInMs();
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Writes rowKey, type and the callback's binder in that order, matching the Stub's reads.
          * Nothing is returned, but readException still surfaces an exception the serving side
          * reported.
          */
         public void reportTaskCompleted(String rowKey, int type, IReportTaskProgressCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               data.writeString(rowKey);
               data.writeInt(type);
               // A null callback is sent as a null binder, so asBinder is never called on null.
               IBinder callbackBinder;
               if (callback != null) {
                  callbackBinder = callback.asBinder();
               } else {
                  callbackBinder = null;
               }

               data.writeStrongBinder(callbackBinder);
               // On fallback the original callback object, not its binder, goes to the default
               // implementation.
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_reportTaskCompleted, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().reportTaskCompleted(rowKey, type, callback);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes 1 followed by the task's own fields, or just 0 for null, matching the presence
          * flag the Stub reads before calling createFromParcel. Flags 0 marks the task as an
          * argument rather than a return value.
          */
         public void setCurrentTask(RIJRewardTask task) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (task != null) {
                  data.writeInt(1);
                  task.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // On fallback the same task reference goes to the default implementation, with no
               // parcelling round trip.
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_setCurrentTask, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().setCurrentTask(task);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Same flag-then-body encoding as setCurrentTask, under its own transaction code.
          */
         public void setLastTask(RIJRewardTask task) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (task != null) {
                  data.writeInt(1);
                  task.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_setLastTask, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().setLastTask(task);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends only the key. The Stub reads it with readString and passes it on to setRead
          * unchanged.
          */
         public void setRead(String rowKey) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               data.writeString(rowKey);
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_setRead, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().setRead(rowKey);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Same int pattern as dailyMissionCount, differing only in the transaction code.
          */
         public int taskCompletedToday() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_taskCompletedToday, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  result = IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().taskCompletedToday();
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * timeInMs is sent unchecked; whatever int the caller passes reaches the serving
          * implementation.
          */
         public void updateTaskProgress(int timeInMs) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.tencent.kandian.biz.reward.aidl.IRIJAidlInterfaceForRewardTask");
               data.writeInt(timeInMs);
               if (!this.remote.transact(IRIJAidlInterfaceForRewardTask.Stub.TRANSACTION_updateTaskProgress, data, reply, 0) && IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl() != null) {
                  IRIJAidlInterfaceForRewardTask.Stub.getDefaultImpl().updateTaskProgress(timeInMs);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }

   /**
    * Answers every call locally with 0, false or null and ignores every setter and report.
    * asBinder returns null, so an instance has no binder to send across processes. Because it
    * implements the interface, it can be handed to Stub.setDefaultImpl.
    */
   class Default implements IRIJAidlInterfaceForRewardTask {
      public IBinder asBinder() {
         return null;
      }

      public int dailyMissionCount() throws RemoteException {
         return 0;
      }

      public RIJRewardTask getCurrentTask() throws RemoteException {
         return null;
      }

      public RIJRewardTask getLastTask() throws RemoteException {
         return null;
      }

      public int getTaskProgress() throws RemoteException {
         return 0;
      }

      public boolean hasRead(String rowKey) throws RemoteException {
         return false;
      }

      public boolean isEnable() throws RemoteException {
         return false;
      }

      public boolean isNowInKanDianTab() throws RemoteException {
         return false;
      }

      public int maxTaskTimeForArticleInMs() throws RemoteException {
         return 0;
      }

      public int maxTaskTimeWhenArticleStationaryInMs() throws RemoteException {
         return 0;
      }

      public int missionCompletedTimeInMs() throws RemoteException {
         return 0;
      }

      public void reportTaskCompleted(String rowKey, int type, IReportTaskProgressCallback callback) throws RemoteException {
      }

      public void setCurrentTask(RIJRewardTask task) throws RemoteException {
      }

      public void setLastTask(RIJRewardTask task) throws RemoteException {
      }

      public void setRead(String rowKey) throws RemoteException {
      }

      public int taskCompletedToday() throws RemoteException {
         return 0;
      }

      public void updateTaskProgress(int timeInMs) throws RemoteException {
      }
   }
}
