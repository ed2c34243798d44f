/*
 * Covers DaemonService and OffScreenReceiver. The service, started with a StartFrom extra, moves
 * to the foreground and sets its static instance. When destroyed without a stop request, it starts
 * itself again and clears instance. With hollowEnabled set, the receiver remembers the phone state
 * from PHONE_STATE broadcasts. On SCREEN_OFF it starts HollowActivity after IDLE, but not while
 * RINGING.
 */
package com.tencent.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.push.a.PushConfig;
import com.tencent.push.alive.offactivity.HollowActivity;
import com.tencent.push.alive.offactivity.OffScreenReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KeepAlivePushTest {

  @Test
  public void daemonServiceStartsInTheForegroundAndRestartsWhenKilled() {
    Intent start = new Intent().putExtra("StartFrom", "app_start");
    // startCommand(0, 1) means no flags and start id 1.
    DaemonService service = Robolectric.buildService(DaemonService.class, start).create().startCommand(0, 1).get();
    assertNotNull(Shadows.shadowOf(service).getLastForegroundNotification());
    // The static field points at the running service.
    assertTrue(DaemonService.instance == service);

    // Destroyed by the system (not asked to stop): it asks for its own restart.
    Application app = RuntimeEnvironment.getApplication();
    service.onDestroy();
    // The restart shows up as the next service the application was asked to start.
    Intent restart = Shadows.shadowOf(app).getNextStartedService();
    assertEquals("auto_restart", restart.getStringExtra("StartFrom"));
    // Cleared on destroy, so the finished service is no longer reachable through it.
    assertNull(DaemonService.instance);
  }

  @Test
  public void screenOffShowsTheHollowScreenUnlessTheUserIsPhoning() {
    Application app = RuntimeEnvironment.getApplication();
    // Gives the PushConfig singleton the context.
    PushConfig.getInstance().setContext(app);
    // hollowEnabled is a static flag shared across tests, and it is set false again at the end.
    PushConfig.hollowEnabled = true;
    OffScreenReceiver receiver = new OffScreenReceiver();

    Bundle ringing = new Bundle();
    ringing.putString("state", "RINGING");
    receiver.onReceive(app, new Intent("android.intent.action.PHONE_STATE").putExtras(ringing));
    // The screen goes off while the last phone state is RINGING.
    receiver.onReceive(app, new Intent("android.intent.action.SCREEN_OFF"));
    // Three seconds of looper time lets any delayed start run, so nothing started means none was
    // scheduled.
    ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
    assertNull(Shadows.shadowOf(app).getNextStartedActivity());

    Bundle idle = new Bundle();
    idle.putString("state", "IDLE");
    receiver.onReceive(app, new Intent("android.intent.action.PHONE_STATE").putExtras(idle));
    receiver.onReceive(app, new Intent("android.intent.action.SCREEN_OFF"));
    // After IDLE, 300 ms of looper time is enough for the hollow screen to start.
    ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
    Intent shown = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(HollowActivity.class.getName(), shown.getComponent().getClassName());
    PushConfig.hollowEnabled = false;
  }
}
