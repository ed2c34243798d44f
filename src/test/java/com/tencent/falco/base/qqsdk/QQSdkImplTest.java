/*
 * Exercises QQSdkImpl under Robolectric, where QQ is not installed. A login launches
 * QQLoginActivity; once the test builds that page, the callback gets -6 with "QQ not installed"
 * and the page finishes. A share fails with the same code. Each test constructs the wrapper with a
 * lambda giving "1101", calls onCreate before use and onDestroy at the end. Callback results go
 * into small arrays, because anonymous classes can only capture effectively final locals.
 */
package com.tencent.falco.base.qqsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.falco.base.libapi.qqsdk.QQBaseShareData;
import com.tencent.falco.base.libapi.qqsdk.QQLoginCallback;
import com.tencent.falco.base.libapi.qqsdk.QQLoginInfo;
import com.tencent.falco.base.libapi.qqsdk.QQShareListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * QQ sign-in and share through the QQ Connect stand-in, where QQ is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class QQSdkImplTest {

    @Test
    public void loginRunsTheLoginPageAndReportsQqMissing() {
        Application app = RuntimeEnvironment.getApplication();
        QQSdkImpl qq = new QQSdkImpl(() -> "1101");
        qq.onCreate(app);
        assertFalse(qq.isQQInstalled());

        // Slot 0 gets either the login info or the error code; slot 1 gets the error message.
        final Object[] result = new Object[2];
        qq.login(new QQLoginCallback() {
            @Override
            public void onSucceed(QQLoginInfo loginInfo) {
                result[0] = loginInfo;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                result[0] = errCode;
                result[1] = errMsg;
            }
        });
        // login does not answer directly. It starts an activity, and Robolectric only records that
        // intent, so the test must build the page from it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(QQLoginActivity.class.getName(), started.getComponent().getClassName());
        // create() with the recorded intent runs the page's onCreate. Idling the main looper then
        // delivers whatever it posted.
        Activity page = Robolectric.buildActivity(QQLoginActivity.class, started).create().get();
        ShadowLooper.idleMainLooper();

        assertEquals(-6, result[0]);
        assertEquals("QQ not installed", result[1]);
        assertEquals("the login page closes itself", true, page.isFinishing());
        qq.onDestroy();
    }

    @Test
    public void shareFailsWithoutQq() {
        QQSdkImpl qq = new QQSdkImpl(() -> "1101");
        qq.onCreate(RuntimeEnvironment.getApplication());
        final int[] code = {0};
        QQBaseShareData data = new QQBaseShareData();
        data.title = "live";
        // A freshly created plain Activity serves as the host for the share.
        qq.shareToQQ(Robolectric.buildActivity(Activity.class).create().get(), data, new QQShareListener() {
            @Override
            public void onSucceed() {
                code[0] = 1;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                code[0] = errCode;
            }
        });
        ShadowLooper.idleMainLooper();
        // code starts at 0 and a success would set 1, so both outcomes are distinguishable from
        // the expected -6.
        assertEquals(-6, code[0]);
        qq.onDestroy();
    }
}
