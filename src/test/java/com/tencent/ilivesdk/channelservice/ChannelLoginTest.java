/*
 * Starts the SDK with a Wns object as its WNS connection and host services from empty, then checks
 * what the SDK sends over it and how it reads the answers. Each test queues answers with
 * Wns.answer before acting. Wns.send records the command and body of every request and, while
 * answers remain, calls back at once with the oldest one. Backend replies are nano protobuf
 * messages that forward wraps in a ForwardRsp envelope, and sent bodies are read back out of a
 * ForwardReq. Wns and empty are also used by AccompanyWatchServiceTest.
 */
package com.tencent.ilivesdk.channelservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.HostReportInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginRequest;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.falco.base.libapi.wns.WnsLoginCallback;
import com.tencent.falco.base.libapi.wns.WnsLogoutCallback;
import com.tencent.falco.base.libapi.wns.WnsSendCallback;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.loginservice.proto.nano.AccountBaseInfo;
import com.tencent.ilivesdk.loginservice.proto.nano.LoginReply;
import com.tencent.ilivesdk.loginservice.proto.nano.TicketInfo;
import com.tencent.ilivesdk.userinfoservice_interface.UserInfoServiceInterface;
import com.tencent.livesdk.accountengine.SdkLoginCallback;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;
import com.tencent.now.wns.proxy.proto.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live backend through the channel: the app's WNS connection is handed in as the WnsInterface service,
 * and answers as the backend would.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelLoginTest {

    /** The host's WNS connection: answers each request with the next queued answer. */
    public static class Wns implements WnsInterface {
        /**
         * Command and body of every send, in call order, kept whether or not an answer was queued
         * for it.
         */
        public final List<String> cmds = new ArrayList<>();
        public final List<byte[]> bodies = new ArrayList<>();
        /**
         * codes and answers are parallel queues: entry i of codes holds the WNS code and the
         * business code passed to onRecv along with answer i.
         */
        final List<int[]> codes = new ArrayList<>();
        final List<byte[]> answers = new ArrayList<>();

        /**
         * Queues one answer; answers are used in the order they were queued, one per send.
         */
        public void answer(int wnsCode, int bizCode, byte[] data) {
            codes.add(new int[]{wnsCode, bizCode});
            answers.add(data);
        }

        @Override
        public void send(String cmd, byte[] buffer, int timeout, WnsSendCallback callback) {
            cmds.add(cmd);
            bodies.add(buffer);
            // With the queue empty the callback is never called, so a request sent with nothing
            // queued gets no answer; otherwise the callback runs inside send, on the caller's
            // thread.
            if (!answers.isEmpty()) {
                int[] c = codes.remove(0);
                // c[0] is the WNS code and c[1] the business code, as answer stored them.
                callback.onRecv(c[0], c[1], answers.remove(0));
            }
        }

        @Override
        public void init(Context context, int appid, boolean isTest, String debugIp) {
        }

        @Override
        public boolean isGlobalInitialized() {
            // Always reports itself initialized; the lifecycle and login methods below do nothing.
            return true;
        }

        @Override
        public void login(String openid, String token, int loginType, WnsLoginCallback cb) {
        }

        @Override
        public void logout(WnsLogoutCallback cb) {
        }

        @Override
        public void onCreate(Context context) {
        }

        @Override
        public void clearEventOutput() {
        }

        @Override
        public void onDestroy() {
        }
    }

    /** A host service whose methods answer empty values. */
    @SuppressWarnings("unchecked")
    public static <T> T empty(final Class<T> type) {
        // Every call is answered by emptyValue from the method's return type alone; the arguments
        // are ignored.
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type},
                (proxy, method, args) -> emptyValue(method));
    }

    /**
     * Maps a return type to an empty value: false for boolean, 0 for int, 0L for long, an empty
     * string, a new empty HashMap for Map, another empty proxy for HostReportInterface, and null
     * for anything else.
     */
    static Object emptyValue(Method method) {
        Class<?> r = method.getReturnType();
        if (r == boolean.class) return false;
        // The casts to Object stop the conditional from promoting the int 0 to long, so an int
        // method gets an Integer and a long method a Long.
        if (r == int.class || r == long.class) return r == int.class ? (Object) 0 : (Object) 0L;
        if (r == String.class) return "";
        if (r == Map.class) return new HashMap<String, String>();
        // HostReportInterface gets a proxy rather than null, so a caller can call methods on what
        // it gets back.
        if (r == HostReportInterface.class) return empty(HostReportInterface.class);
        return null;
    }

    /**
     * A new Wns per test instance, so queued answers and recorded commands never carry over
     * between tests.
     */
    private final Wns wns = new Wns();

    /**
     * Registers service under type in Live scope with a builder that always hands back the given
     * instance, so the test holds the object the SDK uses.
     */
    private static void add(LiveConfig config, Class<? extends ServiceBaseInterface> type, final ServiceBaseInterface service) {
        config.serviceConfig.addService(type, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return service;
            }
        }, ServiceScope.Live);
    }

    @Before
    public void setUp() {
        // The property is set before LiveSDK.init, so it is already in place when the SDK starts.
        System.setProperty("live.config.url", "http://127.0.0.1:9/config");
        LiveConfig config = new LiveConfig();
        config.appid = "1234";
        // This client type is checked later to come back in the login request body.
        config.clientType = 17122;
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, empty(CrashInterface.class));
        add(config, HostProxyInterface.class, empty(HostProxyInterface.class));
        add(config, DataReportInterface.class, empty(DataReportInterface.class));
        // an earlier test of this JVM may have left the SDK started (LiveSDK.init then keeps it)
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
    }

    @After
    public void tearDown() {
        MiniSDK.unInit();
    }

    /**
     * Serialises any nano message and puts it as the busi buffer of a ForwardRsp, the envelope
     * each queued answer comes in.
     */
    private static byte[] forward(MessageNano body) {
        return Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(body))).build().toByteArray();
    }

    @Test
    public void loginGoesToTheBackendAndKeepsTheSession() throws Exception {
        // The reply sets uid 777, tinyid 888, business uid kd_42, an auth key written as hex text
        // and one config item, and the test checks these further down.
        LoginReply reply = new LoginReply();
        reply.accountBaseInfo = new AccountBaseInfo();
        reply.accountBaseInfo.uid = 777;
        reply.accountBaseInfo.tinyid = 888;
        reply.accountBaseInfo.businessUid = "kd_42";
        reply.tickets = new TicketInfo();
        reply.tickets.authKey = "0A0B";
        reply.config = new com.tencent.ilivesdk.loginservice.proto.nano.ConfigKeyValue();
        com.tencent.ilivesdk.loginservice.proto.nano.KeyValueItem item = new com.tencent.ilivesdk.loginservice.proto.nano.KeyValueItem();
        item.key = "online_log_config";
        item.value = "{\"enable\":1}";
        reply.config.items = new com.tencent.ilivesdk.loginservice.proto.nano.KeyValueItem[]{item};
        // Queued before login, so the login request, as the first send, receives it.
        wns.answer(0, 0, forward(reply));

        LoginRequest request = new LoginRequest();
        request.id = "kd_42";
        request.token = "sig";
        final LoginInfo[] result = new LoginInfo[1];
        // onFail throws, so a failed login fails the test; result is an array so the anonymous
        // callback can set it.
        LiveSDK.login(request, new SdkLoginCallback() {
            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }

            @Override
            public void onSucceed(LoginInfo loginInfo) {
                result[0] = loginInfo;
            }
        });

        // The login goes out as the first command, carrying the request's id as accountId, its
        // token as authKey and the config's clientType.
        assertEquals("ilive.commproxy.trpc.ilive-login_svr-login_svr-Login", wns.cmds.get(0));
        Proxy.ForwardReq sent = Proxy.ForwardReq.parseFrom(wns.bodies.get(0));
        com.tencent.ilivesdk.loginservice.proto.nano.LoginRequest body =
                com.tencent.ilivesdk.loginservice.proto.nano.LoginRequest.parseFrom(sent.getBusiBuf().toByteArray());
        assertEquals("kd_42", body.accountId);
        assertEquals("sig", body.authKey);
        assertEquals(17122, body.clientType);

        assertNotNull(result[0]);
        assertEquals(777, result[0].uid);
        assertEquals("kd_42", result[0].openId);
        // The auth key text 0A0B arrives in a2 as the two bytes 0x0A and 0x0B.
        assertArrayEquals(new byte[]{0x0A, 0x0B}, result[0].a2);
        assertTrue(LiveSDK.userEngine.loginSuccess());
        // the session reaches the general info, and the user's own profile is asked for next
        assertEquals(777, MiniSDK.getService(AppGeneralInfoService.class).getUid());
        // Only one answer was queued, so this second request stays unanswered; the test only
        // checks that it was sent.
        assertEquals("ilive.commproxy.cmd.0x4013_0x9", wns.cmds.get(1));
        // the configs of the login reply are the user's configs now
        assertEquals("{\"enable\":1}", MiniSDK.getService(LiveConfigServiceInterface.class).getString("online_log_config", ""));
    }

    @Test
    public void theLogsGoUpUnderTheUsersTagOnceLoggedIn() throws Exception {
        // upload keeps the X-Search-Tag header and the body text of the upload; the latch lets the
        // test wait, since the handler runs on the server's own thread.
        final String[] upload = new String[2];
        final java.util.concurrent.CountDownLatch posted = new java.util.concurrent.CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back to build the upload address.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            upload[0] = exchange.getRequestHeaders().getFirst("X-Search-Tag");
            upload[1] = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            posted.countDown();
        });
        server.start();
        System.setProperty("mttlog.upload.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
        try {
            // an online-log record reported at once goes to the log files before the upload
            com.tencent.falco.base.libapi.log.LiveLogger.onlineLogImmediately().e("music failed", "T", "code %d", 3);
            LoginReply reply = new LoginReply();
            reply.accountBaseInfo = new AccountBaseInfo();
            reply.accountBaseInfo.uid = 777;
            reply.tickets = new TicketInfo();
            reply.tickets.authKey = "0A0B";
            // Only the login is answered; the login reply carries uid 777, which the upload tag is
            // checked against.
            wns.answer(0, 0, forward(reply));
            LoginRequest request = new LoginRequest();
            request.id = "kd_42";
            request.token = "sig";
            LiveSDK.login(request, new SdkLoginCallback() {
                @Override
                public void onFail(int code, String msg) {
                    throw new AssertionError(code + " " + msg);
                }

                @Override
                public void onSucceed(LoginInfo loginInfo) {
                }
            });
            // await returns false after 5 seconds without an upload, which fails the assertion.
            assertTrue(posted.await(5, java.util.concurrent.TimeUnit.SECONDS));
        } finally {
            // The property is cleared and the server stopped even when login or the wait fails, so
            // later tests never see this upload address.
            System.clearProperty("mttlog.upload.url");
            server.stop(0);
        }
        assertEquals("LiveSdk_Android_777", upload[0]);
        // The record logged at the start, with tag T, message music failed and its format filled
        // with 3, is found in the uploaded body.
        assertTrue(upload[1], upload[1].contains("E/T [music failed] code 3"));
    }

    @Test
    public void balanceIsQueriedOverTheChannel() {
        // Two replies are queued: one with balance 100 and saved amount 7, one with result 3 and
        // an error message, so the first query succeeds and the second fails.
        com.tencent.protobuf.getBalanceSvr.nano.GetBalanceRsp ok = new com.tencent.protobuf.getBalanceSvr.nano.GetBalanceRsp();
        ok.balance = 100;
        ok.saveAmt = 7;
        wns.answer(0, 0, forward(ok));
        com.tencent.protobuf.getBalanceSvr.nano.GetBalanceRsp refused = new com.tencent.protobuf.getBalanceSvr.nano.GetBalanceRsp();
        refused.result = 3;
        refused.errMsg = "no account";
        wns.answer(0, 0, forward(refused));
        final List<String> got = new ArrayList<>();
        com.tencent.ilivesdk.balanceservice_interface.BalanceServiceInterface balance =
                MiniSDK.getService(com.tencent.ilivesdk.balanceservice_interface.BalanceServiceInterface.class);
        com.tencent.ilivesdk.balanceservice_interface.BalanceServiceInterface.QueryTBalanceCallback cb =
                new com.tencent.ilivesdk.balanceservice_interface.BalanceServiceInterface.QueryTBalanceCallback() {
                    @Override
                    public void onGetBalance(com.tencent.ilivesdk.balanceservice_interface.QueryTBalanceRsp rsp) {
                        got.add(rsp.mBalance + "/" + rsp.mSaveAmt);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        got.add(errCode + ":" + errMsg);
                    }
                };
        // Each query is answered inside its own send, so got is already filled when the checks
        // run, without idling a looper.
        balance.queryTBalance(new com.tencent.ilivesdk.balanceservice_interface.QueryTBalanceReq(), cb);
        balance.queryTBalance(new com.tencent.ilivesdk.balanceservice_interface.QueryTBalanceReq(), cb);
        assertEquals("ilive.commproxy.cmd.0x601_0x1", wns.cmds.get(0));
        // A nonzero result goes to onFail, with the result as the code and errMsg as the message.
        assertEquals(java.util.Arrays.asList("100/7", "3:no account"), got);
    }

    @Test
    public void channelErrorsReachTheCaller() {
        ChannelInterface channel = MiniSDK.getService(ChannelInterface.class);
        final List<String> errors = new ArrayList<>();
        ChannelCallback callback = new ChannelCallback() {
            @Override
            public void onRecv(byte[] data) {
                errors.add("recv");
            }

            @Override
            public void onError(boolean isTimeout, int errCode, String errorMsg) {
                errors.add(errCode + ":" + errorMsg);
            }
        };
        // Each answer is queued just before its send, so each request gets its own: WNS code 515
        // with an empty body, then a ForwardRsp with busi error code 100111, then business code 7
        // with a busi error message.
        wns.answer(515, 0, new byte[0]);
        channel.sendWithTRpc("a", new byte[]{1}, callback);
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiErrorCode(100111).setBusiErrorMsg("ticket").build().toByteArray());
        channel.sendWithTRpc("b", new byte[]{1}, callback);
        wns.answer(0, 7, Proxy.ForwardRsp.newBuilder().setBusiErrorMsg("bad request").build().toByteArray());
        channel.sendWithTRpc("c", new byte[]{1}, callback);
        // Running the main looper first lets any error posted there arrive before the count.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // a WNS error (timeout), the backend's error in the forward header, and a business error code
        assertEquals(3, errors.size());
        // The WNS code is passed on as errCode, together with the SDK's own message for it.
        assertTrue(errors.contains("515:请求超时"));
        assertTrue(errors.contains("100111:ticket"));
        // With a nonzero business code, that code is paired with the envelope's busi error
        // message.
        assertTrue(errors.contains("7:bad request"));
        // The started SDK also provides the user info service.
        assertNotNull(MiniSDK.getService(UserInfoServiceInterface.class));
    }

    @Test
    public void aGzipAnswerIsUnpackedAndABrokenOneIsAnError() throws Exception {
        ChannelInterface channel = MiniSDK.getService(ChannelInterface.class);
        final List<String> got = new ArrayList<>();
        ChannelCallback callback = new ChannelCallback() {
            @Override
            public void onRecv(byte[] data) {
                got.add(new String(data, java.nio.charset.StandardCharsets.UTF_8));
            }

            @Override
            public void onError(boolean isTimeout, int errCode, String errorMsg) {
                got.add(String.valueOf(errCode));
            }
        };
        // The try-with-resources closes the gzip stream, which writes its trailer before zipped is
        // read.
        java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream out = new java.util.zip.GZIPOutputStream(zipped)) {
            out.write("room list".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // Stream type 1 marks the busi buffer as gzip; the first answer holds real gzip data, and
        // the second holds plain text under the same mark.
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setStreamType(1).setBusiBuf(ByteString.copyFrom(zipped.toByteArray())).build().toByteArray());
        channel.sendWithTRpc("a", new byte[]{1}, callback);
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setStreamType(1).setBusiBuf(ByteString.copyFromUtf8("plain")).build().toByteArray());
        channel.sendWithTRpc("b", new byte[]{1}, callback);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // The packed answer reaches onRecv unpacked as text, and the one that cannot be unpacked
        // reaches onError with code 1000001.
        assertEquals(java.util.Arrays.asList("room list", "1000001"), got);
    }
}
