/*
 * Starts the live SDK with a fake network channel and empty host and report services, so its own
 * CrashService is installed. It signs in a user whose reply comes from the fake channel, then
 * passes an exception to the default uncaught-exception handler. Finally it looks for a record
 * holding that exception's message among the app's crash files and checks the record for the user
 * id, app id and version.
 */
package com.tencent.falco.base.crash;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginRequest;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.loginservice.proto.nano.AccountBaseInfo;
import com.tencent.ilivesdk.loginservice.proto.nano.LoginReply;
import com.tencent.ilivesdk.loginservice.proto.nano.TicketInfo;
import com.tencent.livesdk.accountengine.SdkLoginCallback;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.now.wns.proxy.proto.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The live SDK's own crash service (a host that registers none): started with the SDK, it records a crash. */
@RunWith(RobolectricTestRunner.class)
public class CrashServiceTest {
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();
    /**
     * The SDK replaces the process-wide uncaught-exception handler, so the previous one is saved
     * here and put back in tearDown.
     */
    private Thread.UncaughtExceptionHandler handlerBefore;

    @Before
    public void setUp() {
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
        // Shuts down the SDK so its services do not carry into the next test.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
    }

    private static void add(LiveConfig config, Class<? extends ServiceBaseInterface> type, ServiceBaseInterface service) {
        // Registers one fixed instance for the service type in the Live scope; the factory ignores
        // its accessor and always returns that instance.
        config.serviceConfig.addService(type, accessor -> service, ServiceScope.Live);
    }

    @Test
    public void anUncaughtExceptionIsRecordedWithTheSignedInUserAndTheLivesValues() throws Exception {
        LiveConfig config = new LiveConfig();
        config.appid = "1234";
        config.versionName = "8.9.1";
        add(config, WnsInterface.class, wns);
        add(config, HostProxyInterface.class, ChannelLoginTest.empty(HostProxyInterface.class));
        add(config, DataReportInterface.class, ChannelLoginTest.empty(DataReportInterface.class));
        // The SDK is shut down first in case an earlier test left it running, so init sets it up
        // from this config.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        assertTrue(MiniSDK.getService(CrashInterface.class) instanceof CrashService);
        LoginReply reply = new LoginReply();
        reply.accountBaseInfo = new AccountBaseInfo();
        reply.accountBaseInfo.uid = 777;
        reply.tickets = new TicketInfo();
        reply.tickets.authKey = "0A0B";
        // Queues the encoded login reply, wrapped in the channel's forward response, as the answer
        // the login call will get.
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder()
                .setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(reply))).build().toByteArray());
        LoginRequest request = new LoginRequest();
        request.id = "kd_42";
        request.token = "sig";
        // A failed login throws AssertionError instead of passing silently.
        LiveSDK.login(request, new SdkLoginCallback() {
            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }

            @Override
            public void onSucceed(LoginInfo loginInfo) {
            }
        });

        // Calls the handler directly on the test thread, so the crash is recorded without killing
        // the thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("live crash 42"));

        String record = null;
        // Scans the crash files for the one holding the exception's message, keeping the last
        // match.
        File[] files = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rqd").listFiles();
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (text.contains("live crash 42")) {
                record = text;
            }
        }
        assertNotNull(record);
        // The record must carry the signed-in uid 777, the app id 1234 and the version 8.9.1, each
        // in the field forms checked here.
        assertTrue(record, record.contains("userId=777"));
        assertTrue(record, record.contains("version=8.9.1"));
        assertTrue(record, record.contains("UserID=777;"));
        assertTrue(record, record.contains("AppID=1234;"));
        assertTrue(record, record.contains("HostVersion=8.9.1;"));
    }
}
