/*
 * Starts the live SDK with a test LiveConfig whose WNS service is AnchorRoomModulesTest.Backend,
 * then enters a RoomEngine room and boots a RoomStateModule in it. The backend is told each reply
 * before the request is sent: EnterRoom inside enterRoom, QueryAccompanyStatus at the start of
 * each test. enterRoom wires a ComponentFactory to the room's services, sets the anchor uid on the
 * room context, and collects every AccompanyWatchStateEvent the module posts into told. Only then
 * does it call onEnterRoom, which makes the module send its query. The tests read the request
 * sent, the module's room state and told.
 */
package com.tencent.ilive.pages.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.audiencepages.room.bizmodule.RoomStateModule;
import com.tencent.ilive.audiencepages.room.events.AccompanyWatchStateEvent;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.roomservice_interface.EnterExitRoomCallback;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.QueryAccompanyStatusReply;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.QueryAccompanyStatusRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The audience room's state module asks, on entering, the room's state query service for the anchor's
 * accompany-watch state; the backend's answer (through the host's WNS) sets the room state and tells the modules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoomStateModuleTest {
    /**
     * A fake backend. reply registers the return code and body for a command name, and request
     * returns the bytes sent under a name, which are parsed back into their proto.
     */
    private final AnchorRoomModulesTest.Backend wns = new AnchorRoomModulesTest.Backend();
    /**
     * Created as a field, so each test gets a fresh activity that setup() has already taken
     * through create, start and resume.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Filled by the observer added in enterRoom. Its size shows how many state events the module
     * posted.
     */
    private final List<AccompanyWatchStateEvent> told = new ArrayList<>();

    /**
     * Registers service as the one instance handed out for type in the Live scope. The factory
     * lambda ignores its accessor argument.
     */
    private static void add(LiveConfig config, Class<? extends ServiceBaseInterface> type, final ServiceBaseInterface service) {
        config.serviceConfig.addService(type, accessor -> service, ServiceScope.Live);
    }

    @Before
    public void setUp() {
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, ChannelLoginTest.empty(CrashInterface.class));
        final HostProxyInterface empty = ChannelLoginTest.empty(HostProxyInterface.class);
        // A HostProxyInterface proxy that returns an empty SparseArray from getBizCommitData and
        // forwards every other call, with its arguments, to the empty stub.
        add(config, HostProxyInterface.class, (HostProxyInterface) java.lang.reflect.Proxy.newProxyInstance(
                HostProxyInterface.class.getClassLoader(), new Class[]{HostProxyInterface.class},
                (proxy, method, args) -> method.getName().equals("getBizCommitData") ? new SparseArray<String>() : method.invoke(empty, args)));
        // the SDK is started once a process; an earlier test of this JVM may have started it with another config
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
    }

    @After
    public void tearDown() {
        // Shutting the SDK down after each test means the next setUp starts it fresh with its own
        // config.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
    }

    /** The audience enters anchor 9's room 43 with the state module among its modules. */
    private RoomStateModule enterRoom() {
        // EnterRoom is answered with code 0 and no body, so the engine's entry request gets a
        // reply from the fake.
        wns.reply("EnterRoom", 0, null);
        // Room 43 is created with false as the third argument, the value RoomWidgetsTest passes
        // for an audience room.
        final RoomEngine room = new RoomEngine(activity, 43, false);
        EnterRoomInfo info = new EnterRoomInfo();
        info.roomId = 43;
        room.enterRoom(info, new EnterExitRoomCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // The entry completes on the main looper, so the looper is drained before the room's
        // services and live info are used.
        ShadowLooper.idleMainLooper();
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        // All three accessor slots given to the factory resolve services through the room engine.
        // The map of all services is left empty.
        ServiceAccessor roomAccessor = new ServiceAccessor() {
            @Override
            public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
                return room.getService(serviceInterface);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        };
        factory.setServiceAccessors(roomAccessor, roomAccessor, roomAccessor);
        RoomStateModule module = new RoomStateModule();
        AnchorRoomModulesTest.Boot boot = new AnchorRoomModulesTest.Boot(activity, module);
        boot.init(activity, factory, room);
        boot.onCreate((android.content.Context) activity);
        // mLiveInfo is replaced with the room's own live info after onCreate, and its anchor uid
        // is set to 9. That is the uid the query must carry.
        boot.getRoomBizContext().mLiveInfo = room.getLiveInfo();
        boot.getRoomBizContext().mLiveInfo.anchorInfo.uid = 9;
        // The observer is added before onEnterRoom so the event posted in answer to the query is
        // caught.
        module.getEvent().observe(AccompanyWatchStateEvent.class, told::add);
        boot.onEnterRoom(true);
        // Draining here lets the query's answer, and any event it causes, reach the module and
        // told before the module is returned.
        ShadowLooper.idleMainLooper();
        return module;
    }

    @Test
    public void anAnchorWatchingAFilmPutsTheRoomInAccompanyMode() throws Exception {
        QueryAccompanyStatusReply reply = new QueryAccompanyStatusReply();
        // A status of 2 is the value under test. The checks below expect it to set
        // isAccompanyVideo and post exactly one event.
        reply.status = 2;
        wns.reply("QueryAccompanyStatus", 0, reply);
        RoomStateModule module = enterRoom();

        // The request body is parsed back from the bytes the backend recorded, and its uid must be
        // the anchor uid set in enterRoom.
        assertEquals(9, QueryAccompanyStatusRequest.parseFrom(wns.request("QueryAccompanyStatus")).uid);
        assertTrue(module.getRoomState().isAccompanyVideo);
        assertEquals(1, told.size());
        assertTrue(told.get(0).inBiz);
        assertFalse(told.get(0).fromPush);
    }

    @Test
    public void aRefusedQueryLeavesTheRoomStateAlone() {
        // A non-zero code with no body. The module must then leave isAccompanyVideo false and post
        // no event.
        wns.reply("QueryAccompanyStatus", 1001, null);
        RoomStateModule module = enterRoom();

        assertFalse(module.getRoomState().isAccompanyVideo);
        assertTrue(told.isEmpty());
    }
}
