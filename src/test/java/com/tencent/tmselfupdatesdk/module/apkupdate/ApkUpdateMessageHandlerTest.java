/*
 * Drives the shared ApkUpdateMessageHandler by posting its message codes and waiting on a blocking
 * queue for listener results, which may come after the message is sent. Each test removes its
 * listeners in finally, since the handler is a singleton that outlives the test and would keep
 * calling them. The first test checks that only an installed package leads to an app store
 * request, seen through checkUpdatestart. The second checks that a listener removing itself during
 * a callback does not stop the next one from being told.
 */
package com.tencent.tmselfupdatesdk.module.apkupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.tencent.tmassistantbase.util.GlobalUtil;
import com.tencent.tmselfupdatesdk.model.ApkUpdateDetail;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkUpdateMessageHandlerTest {

  /**
   * Only the package name is set; every other field keeps its default.
   */
  private static ApkUpdateParam param(String packageName) {
    ApkUpdateParam p = new ApkUpdateParam();
    p.packageName = packageName;
    return p;
  }

  @Test
  public void checkUpdateAsksTheAppStoreOnlyForInstalledAppsAndReportsItUnavailable() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    GlobalUtil.getInstance().setContext(app); // as the SDK's entry does
    LinkedBlockingQueue<String> failures = new LinkedBlockingQueue<>();
    CheckUpdateListener listener = new CheckUpdateListener() {
      @Override public void onCheckUpdateSucceed(ArrayList<ApkUpdateDetail> details) {
        failures.add("succeeded");
      }
      @Override public void onCheckUpdateFailed(String errorMsg) {
        failures.add(errorMsg);
      }
    };
    ApkUpdateMessageHandler handler = ApkUpdateMessageHandler.getInstance();
    handler.addApkUpdateListener(listener);
    try {
      // No installed app to check: the check fails without a request.
      handler.checkUpdatestart = 0;
      handler.obtainMessage(ApkUpdateMessageHandler.GetApkInfo,
          Collections.singletonList(param("not.installed.app"))).sendToTarget();
      // poll returns null after 5 seconds with no result, failing the assertion; both cases report
      // the same text, so checkUpdatestart is what tells them apart.
      assertEquals("UNKOWN", failures.poll(5, TimeUnit.SECONDS));
      assertEquals(0, handler.checkUpdatestart);

      // The installed app goes to the app store, which is not here: the request fails.
      handler.obtainMessage(ApkUpdateMessageHandler.GetApkInfo,
          Collections.singletonList(param(app.getPackageName()))).sendToTarget();
      assertEquals("UNKOWN", failures.poll(5, TimeUnit.SECONDS));
      assertTrue(handler.checkUpdatestart > 0);
    } finally {
      handler.removeApkUpdateListener(listener);
    }
  }

  @Test
  public void aListenerThatRemovesItselfOnResultDoesNotKeepTheNextFromBeingTold() throws Exception {
    LinkedBlockingQueue<String> told = new LinkedBlockingQueue<>();
    ApkUpdateMessageHandler handler = ApkUpdateMessageHandler.getInstance();
    CheckUpdateListener first = new CheckUpdateListener() {
      @Override public void onCheckUpdateSucceed(ArrayList<ApkUpdateDetail> details) {}
      @Override public void onCheckUpdateFailed(String errorMsg) {
        // Removes itself from inside the callback; second was added after it and must still
        // receive the error.
        handler.removeApkUpdateListener(this);
      }
    };
    CheckUpdateListener second = new CheckUpdateListener() {
      @Override public void onCheckUpdateSucceed(ArrayList<ApkUpdateDetail> details) {}
      @Override public void onCheckUpdateFailed(String errorMsg) {
        told.add(errorMsg);
      }
    };
    handler.addApkUpdateListener(first);
    handler.addApkUpdateListener(second);
    try {
      // A bare CheckUpdateFailed message with no payload is expected to reach listeners as the
      // same error text.
      handler.obtainMessage(ApkUpdateMessageHandler.CheckUpdateFailed).sendToTarget();
      assertEquals("UNKOWN", told.poll(5, TimeUnit.SECONDS));
    } finally {
      handler.removeApkUpdateListener(first);
      handler.removeApkUpdateListener(second);
    }
  }
}
