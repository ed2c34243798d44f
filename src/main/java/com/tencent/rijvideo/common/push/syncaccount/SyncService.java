/*
 * An Android Service that creates one shared AbstractThreadedSyncAdapter under a static lock in
 * onCreate and returns that adapter's binder from onBind. Android runs onCreate before onBind, so
 * the adapter exists by then. Each sync the adapter receives only posts a SyncTask to the main
 * thread's Looper.
 */
package com.tencent.rijvideo.common.push.syncaccount;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class SyncService extends Service {
   private static final Object syncLock = new Object();
   /**
    * Static, so every instance of the service shares one adapter, and syncLock guards both the
    * creation and the reads.
    */
   private static SyncAdapter syncAdapter = null;

   @Override
   public IBinder onBind(final Intent intent) {
      synchronized (syncLock) {
         return syncAdapter.getSyncAdapterBinder();
      }
   }

   @Override
   public void onCreate() {
      super.onCreate();
      synchronized (syncLock) {
         // The null check keeps the first adapter if onCreate runs again.
         if (syncAdapter == null) {
            syncAdapter = new SyncAdapter(getApplicationContext(), true);
         }
      }
   }

   static class SyncAdapter extends AbstractThreadedSyncAdapter {
      public SyncAdapter(final Context context, final boolean autoInitialize) {
         super(context, autoInitialize);
      }

      /**
       * Returns as soon as the task is posted, without waiting for it and without writing to
       * syncResult.
       */
      @Override
      public void onPerformSync(final Account account, final Bundle extras, final String authority,
                                final ContentProviderClient provider, final SyncResult syncResult) {
         // 同步任务切到主线程执行
         new Handler(Looper.getMainLooper()).post(new SyncTask(this));
      }
   }
}
