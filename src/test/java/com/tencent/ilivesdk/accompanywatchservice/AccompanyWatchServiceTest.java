/*
 * Starts the SDK with a ChannelLoginTest.Wns as its WNS connection and empty host services. It
 * then opens an audience room session for room 42 and sends the same film start twice through that
 * session's accompany watch service. Two answers are queued in order before the calls, so the
 * first start gets a reply with code 99 and the second a reply with code 0 and the message busy.
 * The test then checks what the callback received and decodes the requests that the Wns object
 * recorded.
 */
package com.tencent.ilivesdk.accompanywatchservice;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomStartRequest;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomWatchCallBack;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceInterface;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.TaskBeginReply;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.TaskBeginRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Accompany watch as a room of the mini SDK has it: the anchor's film start goes to the server over the channel;
 * only the server's code 99 is a success.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccompanyWatchServiceTest {

    /**
     * Registers service under type in Live scope with a builder that hands back the one given
     * instance, so the test keeps the very object the SDK uses.
     */
    private static void add(LiveConfig config, Class<? extends ServiceBaseInterface> type, final ServiceBaseInterface service) {
        config.serviceConfig.addService(type, new BaseServiceBuilder() {
            @Override
            public ServiceBaseInterface build(ServiceAccessor accessor) {
                return service;
            }
        }, ServiceScope.Live);
    }

    /**
     * Serialises a TaskBeginReply with nano protobuf and puts it as the busi buffer of a full
     * protobuf ForwardRsp, the envelope each queued answer arrives in.
     */
    private static byte[] forward(int code, String msg) {
        TaskBeginReply reply = new TaskBeginReply();
        reply.code = code;
        reply.errmsg = msg;
        return Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(reply)))
                .build().toByteArray();
    }

    @After
    public void tearDown() {
        // Unstarts the SDK after each test, so the next LiveSDK.init begins over with its own
        // services.
        MiniSDK.unInit();
    }

    @Test
    public void filmStartGoesToTheServerAndOnlyCode99Succeeds() throws Exception {
        System.setProperty("live.config.url", "http://127.0.0.1:9/config");
        ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, ChannelLoginTest.empty(CrashInterface.class));
        add(config, HostProxyInterface.class, ChannelLoginTest.empty(HostProxyInterface.class));
        add(config, DataReportInterface.class, ChannelLoginTest.empty(DataReportInterface.class));
        // The SDK is unstarted if it is still running, so the init below starts with this config's
        // services.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        // The service is taken from the room session for 42, not from MiniSDK directly.
        AccompanyWatchServiceInterface watch = MiniSDK.createAudRoomSession(42).getService(AccompanyWatchServiceInterface.class);

        // Wns.send hands out queued answers first in, first out, so the first startAccompanyWatch
        // gets code 99 and the second gets code 0 with busy.
        wns.answer(0, 0, forward(99, ""));
        wns.answer(0, 0, forward(0, "busy"));
        final List<String> got = new ArrayList<>();
        AccomWatchCallBack callBack = new AccomWatchCallBack() {
            @Override
            public void onError(boolean needFinish, int errorCode, String msg) {
                // Errors are recorded as code and message, so a reply with code 0 and errmsg busy
                // reads "0 busy".
                got.add(errorCode + " " + msg);
            }

            @Override
            public void onSuccess(String data) {
                got.add("ok");
            }
        };
        AccomStartRequest start = new AccomStartRequest();
        start.anchorUid = 7;
        start.roomId = 42;
        start.url = "http://video.example/1.mp4";
        start.canvasColor = "0x000000";
        // Both starts use the same request object and the same callback.
        watch.startAccompanyWatch(start, callBack);
        watch.startAccompanyWatch(start, callBack);
        // Running pending main-looper tasks before the checks lets any callback posted there reach
        // got.
        ShadowLooper.idleMainLooper();

        // Code 99 leads to onSuccess, while code 0 leads to onError with the reply's code and
        // errmsg, so 0 counts as a failure here.
        assertEquals(Arrays.asList("ok", "0 busy"), got);
        assertEquals("ilive.commproxy.trpc.video_basictech_live-access_star_accom-access_star_accom-TaskBegin", wns.cmds.get(0));
        // The sent body is unwrapped in reverse: the ForwardReq envelope first, then the
        // TaskBeginRequest in its busi buffer.
        TaskBeginRequest sent = TaskBeginRequest.parseFrom(Proxy.ForwardReq.parseFrom(wns.bodies.get(0)).getBusiBuf().toByteArray());
        assertEquals("http://video.example/1.mp4", sent.videoUrl);
        // The task id sent equals the service's getTaskId, and the next line checks that the
        // second start sends the same id as the first.
        assertEquals(watch.getTaskId(), sent.taskId);
        assertEquals(sent.taskId, TaskBeginRequest.parseFrom(Proxy.ForwardReq.parseFrom(wns.bodies.get(1)).getBusiBuf().toByteArray()).taskId);
    }
}
