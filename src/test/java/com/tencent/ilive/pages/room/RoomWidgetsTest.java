/*
 * Boots the anchor's portrait room or the audience's room on a test live SDK and checks one widget
 * at a time. setUp starts the SDK with a fake WNS, empty crash and host stubs, and the app's
 * beauty filter and sticker store builders, and builds a resumed activity. open creates a
 * RoomEngine and a ComponentFactory over the room config's components, boots the modules, and
 * makes their layout the activity's content. AnchorRoom and AudienceRoom drop each module whose
 * class is not listed. Tests then post module events, enter the room, change the network or answer
 * WNS, and read views, toasts and fragments after draining the main looper.
 */
package com.tencent.ilive.pages.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.falco.base.libapi.effect.sticker.StickerStoreServiceInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.audiencepages.room.bizmodule.AudNetworkModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudVideoStickNoticeModule;
import com.tencent.ilive.audiencepages.room.events.VideoStickNoticeEvent;
import com.tencent.ilive.audiencepages.room.roomconfig.AudienceEntBootModules;
import com.tencent.ilive.base.bizmodule.BizModule;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.config.AnchorRoomConfig;
import com.tencent.ilive.config.AudienceRoomConfig;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.livestickercomponent.editer.StickerEditer;
import com.tencent.ilive.livestickercomponent.editer.fragment.StickerTextEditorPage;
import com.tencent.ilive.livestickercomponent.panel.viewmodel.StickerItemViewModel;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.pages.room.bizmodule.AnchorFloatHeartModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLiveStickerModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorPendantModule;
import com.tencent.ilive.pages.room.events.PendantControllerShowEvent;
import com.tencent.ilive.pages.room.events.ShowStickerEvent;
import com.tencent.ilive.pages.room.roomconfig.AnchorPortraitBootModules;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.livebroadcastserviceinterface.bean.LiveWordComplianceResponse;
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsg.RoomMsg;
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsgReadSvr.RoomMsgReadProxySvr;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilive.videosticknoticecomponent.VideoStickNoticeComponentImpl;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.kandian.biz.live.service.base.RIJBeautyFilterServiceBuilder;
import com.tencent.kandian.biz.live.service.custom.stickerstore.CustomStickerStoreServiceBuilder;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.tavsticker.model.TAVSticker;
import com.tencent.tavsticker.model.TAVStickerTextItem;
import com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano.BroadcastFreeLove;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The room widgets of the anchor's and the audience's rooms, each placed by its module in the room's own layout
 * (the room's boot modules, keeping only the module under test) from the room config's component set.
 */
@RunWith(RobolectricTestRunner.class)
// the SDK under its own config: on the app's Application the app's start would init the SDK with the app's config first
@Config(application = android.app.Application.class)
public class RoomWidgetsTest {
    /**
     * The fake WNS. Its answer call supplies the response bytes that the room push service reads
     * in the float heart test.
     */
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();
    /**
     * The controller is kept so the recreate test can recreate the activity and then read the new
     * instance from it.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    /**
     * Set by open, so tearDown can stop this room's push service. It stays null when a test opens
     * no room.
     */
    private RoomEngine room;

    /**
     * Registers service as the one instance handed out for type in the Live scope. The lambda
     * ignores its accessor.
     */
    private static void add(LiveConfig config, Class<? extends ServiceBaseInterface> type, ServiceBaseInterface service) {
        config.serviceConfig.addService(type, accessor -> service, ServiceScope.Live);
    }

    @Before
    public void setUp() {
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        config.appid = "1234";
        add(config, WnsInterface.class, wns);
        add(config, CrashInterface.class, ChannelLoginTest.empty(CrashInterface.class));
        add(config, HostProxyInterface.class, ChannelLoginTest.empty(HostProxyInterface.class));
        // the app's beauty filter (with the effects' sticker process) and sticker store, as LiveInitializer registers them
        config.serviceConfig.addService(BeautyFilterServiceInterface.class, new RIJBeautyFilterServiceBuilder(), ServiceScope.Live);
        config.serviceConfig.addService(StickerStoreServiceInterface.class, new CustomStickerStoreServiceBuilder(), ServiceScope.Room);
        // An SDK left running by an earlier test in this JVM is shut down first, so init takes
        // this config.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        // setup() takes the activity through create, start and resume, so fragments can be shown
        // on it straight away.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The room's push service is destroyed before the SDK shuts down, so this room's message
        // pulling does not carry on into the next test.
        if (room != null) room.getService(RoomPushServiceInterface.class).onDestroy();
        MiniSDK.unInit();
    }

    private static ServiceAccessor accessor(final RoomEngine room) {
        return new ServiceAccessor() {
            @Override
            public <T extends ServiceBaseInterface> T getService(Class<T> type) {
                // A null room means services come from BizEngineMgr's live engine. Otherwise they
                // come from the given room engine.
                return room == null ? BizEngineMgr.getInstance().getLiveEngine().getService(type) : room.getService(type);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        };
    }

    /** The room's boot modules over the room config's components, as the room page creates them (LiveTemplateFragment). */
    private <T extends RoomBootBizModules> T open(T boot, ComponentConfig components, boolean anchor) {
        // Anchor rooms get id 43 and audience rooms get 42. The pushed likes message names room
        // 43, the anchor room it is delivered to.
        room = new RoomEngine(activity, anchor ? 43 : 42, anchor);
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        // The room config's components are added before the boot is initialised, so modules can
        // build their components from them during onCreate.
        factory.addConfig(components, null);
        // Only the third accessor reads from the room engine. The first two fall back to the live
        // engine.
        factory.setServiceAccessors(accessor(null), accessor(null), accessor(room));
        boot.init(activity, factory, room);
        boot.onCreate((Context) activity);
        // Attaching the boot layout to the activity gives its views, including the ViewStubs that
        // modules inflate later, a window and a parent.
        activity.setContentView(boot.getLayout());
        return boot;
    }

    /** The anchor's portrait room with only the given modules of its set. */
    static class AnchorRoom extends AnchorPortraitBootModules {
        /**
         * The classes of the modules to keep. Every override below checks a module's exact class
         * against this list, so subclasses of a listed class are not kept.
         */
        private final List<Class<?>> keep;

        AnchorRoom(Class<?>... keep) {
            this.keep = Arrays.asList(keep);
        }

        @Override
        public boolean addBottomLayoutBizModules(BizModule module) {
            // A module not in keep is turned away before the base class sees it. For a kept
            // module, the base class's result is returned.
            return keep.contains(module.getClass()) && super.addBottomLayoutBizModules(module);
        }

        @Override
        public BizModule replaceModule(BizModule module) {
            return keep.contains(module.getClass()) ? module : null;
        }

        @Override
        public boolean addTopLayoutBizModules(BizModule module) {
            // Top layout modules are filtered the same way as the bottom ones, so a module kept
            // here can sit in either layout.
            return keep.contains(module.getClass()) && super.addTopLayoutBizModules(module);
        }
    }

    /** The audience's room with only the given modules of its set. */
    static class AudienceRoom extends AudienceEntBootModules {
        private final List<Class<?>> keep;

        AudienceRoom(Class<?>... keep) {
            this.keep = Arrays.asList(keep);
        }

        @Override
        public boolean addNormalLayoutBizModules(BizModule module) {
            // The null check comes first because getClass() would throw on a null module. Then
            // keep decides, and the base class adds the module.
            return module != null && keep.contains(module.getClass()) && super.addNormalLayoutBizModules(module);
        }
    }

    private AnchorRoom anchorRoom(Class<?>... keep) {
        return open(new AnchorRoom(keep), new AnchorRoomConfig().createComponentConfig(false), true);
    }

    private AudienceRoom audienceRoom(Class<?>... keep) {
        return open(new AudienceRoom(keep), new AudienceRoomConfig().createComponentConfig(false), false);
    }

    @Test
    public void theChatRoomShowsThePendantControllerWhoseTapsHideAndShowTheTopRightPendants() {
        AnchorRoom boot = anchorRoom(AnchorPendantModule.class);
        View root = boot.getLayout();
        View close = root.findViewById(com.tencent.ilive.pendantcontrollercomponent.R.id.iv_close);
        View show = root.findViewById(com.tencent.ilive.pendantcontrollercomponent.R.id.iv_show);
        View controller = (View) close.getParent();
        View pendants = root.findViewById(com.tencent.ilive.live_base.R.id.top_right_pendant_container);
        assertEquals("hidden until a chat room opens", View.GONE, controller.getVisibility());

        // The module bus delivers the event on the main looper, so the looper is drained before
        // the controller's visibility is checked.
        boot.getModuleEvent().post(new PendantControllerShowEvent(true));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, controller.getVisibility());
        assertEquals(View.GONE, show.getVisibility());
        // Close leaves the pendant container INVISIBLE rather than GONE and shows the show button.
        // Show brings the pendants and the close button back.
        close.performClick();
        assertEquals(View.INVISIBLE, pendants.getVisibility());
        assertEquals(View.VISIBLE, show.getVisibility());
        show.performClick();
        assertEquals(View.VISIBLE, pendants.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());

        // A false event hides the whole controller again, buttons included.
        boot.getModuleEvent().post(new PendantControllerShowEvent(false));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, controller.getVisibility());
    }

    /** A float heart push of the room's messages (RoomServicesTest's layout): app id, an int, the message. */
    private static byte[] likesPushed(int total) throws Exception {
        // Only the total and a nickname are set. The bubble is checked against the total alone.
        BroadcastFreeLove love = new BroadcastFreeLove();
        love.totalFreeLoveNum = total;
        love.userNick = "ann";
        byte[] body = MessageNano.toByteArray(love);
        ByteArrayOutputStream inner = new ByteArrayOutputStream();
        DataOutputStream in = new DataOutputStream(inner);
        // The inner block is a leading byte, the body's length as a short, then the body.
        // DataOutputStream writes all numbers big-endian.
        in.writeByte(4);
        in.writeShort(body.length);
        in.write(body);
        ByteArrayOutputStream outer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(outer);
        out.writeInt(3012);
        out.writeInt(0);
        // inner.size() counts the whole inner block, so this length covers the leading byte and
        // the two length bytes as well as the body.
        out.writeShort(inner.size());
        out.write(inner.toByteArray());
        // One message is placed in the nonconst speed list of a pull answer for room 43. Its data
        // is the outer block built above.
        RoomMsgReadProxySvr.PullMsgRsp rsp = RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(43).setPullInterval(5000)
                .addNonconstSpeedMsgInfo(RoomMsg.MsgInfo.newBuilder().setMsgId(48).setMsgSeq(1).setMsgType(1).setUid(9)
                        .setMsgData(ByteString.copyFrom(outer.toByteArray()))).build();
        // The pull answer travels inside a ForwardRsp's busi buffer, in the form the wns proxy
        // returns it.
        return Proxy.ForwardRsp.newBuilder().setBusiBuf(rsp.toByteString()).build().toByteArray();
    }

    @Test
    public void theRoomsLikeTotalPushedInShowsInTheFloatHeartBubble() throws Exception {
        AnchorRoom boot = anchorRoom(AnchorFloatHeartModule.class);
        boot.onEnterRoom(true); // the module listens to the room's float hearts from the entry on
        TextView total = boot.getLayout().findViewById(com.tencent.ilive.uicomponent.floatheartcomponent.R.id.total_room_like);
        assertNotNull(total);

        // The answer is set first so it is ready when setRoomInfo points the push service at room
        // 43.
        wns.answer(0, 0, likesPushed(12345));
        room.getService(RoomPushServiceInterface.class).setRoomInfo(1, 43, "", "p43");
        // The loop waits in real time, draining the looper and sleeping 20 ms a pass, for at most
        // five seconds until the bubble shows the text expected for a total of 12345.
        long end = System.currentTimeMillis() + 5_000;
        while (!"1.2万".contentEquals(total.getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("1.2万", total.getText().toString());
    }

    @Test
    public void theStickerItemOfTheMoreMenuOpensTheStickerPanelWithTheAnchorsAndTheStoresStickers() {
        AnchorRoom boot = anchorRoom(AnchorLiveStickerModule.class);
        // This event is posted before onEnterRoom, and it must open no sticker fragment.
        boot.getModuleEvent().post(new ShowStickerEvent());
        ShadowLooper.idleMainLooper();
        assertEquals("not before the room is entered", null,
                activity.getSupportFragmentManager().findFragmentByTag("StickerComponentImpl"));

        boot.onEnterRoom(true);
        boot.getModuleEvent().post(new ShowStickerEvent()); // as OperateMoreModule posts it on the sticker item
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("StickerComponentImpl"));
        // ViewModelProviders.of(activity) is scoped to the activity, so this read gets the same
        // view model the panel filled.
        StickerItemViewModel stickers = ViewModelProviders.of(activity).get(StickerItemViewModel.class);
        // the anchor's own stickers first, then the store's tabs
        assertEquals("我的", stickers.getTabList().get(0));
        // A set comparison: apart from the first tab, the order of the tabs is not checked.
        assertEquals(new HashSet<>(Arrays.asList("我的", "动效", "文案")), new HashSet<>(stickers.getTabList()));
        assertEquals(4, stickers.getStickerItemListByCategory("动效").size());
    }

    /** The text editor of a text sticker, as StickerEditer opens it on the sticker's tap, for a text item of this limit. */
    private StickerTextEditorPage textEditor(int maxLength) {
        // Only the max length is set. The word check answers at once with an empty response.
        TAVStickerTextItem item = new TAVStickerTextItem();
        item.setMaxLength(maxLength);
        return textEditor(item, Observable.just(new LiveWordComplianceResponse()));
    }

    /** The text editor of this text item, whose word check gives [check]. */
    private StickerTextEditorPage textEditor(TAVStickerTextItem item, Observable<LiveWordComplianceResponse> check) {
        StickerTextEditorPage page = StickerTextEditorPage.newInstance();
        // checkEditerWords returns the given Observable whatever words are passed, and toast does
        // nothing.
        page.setStickerData(new TAVSticker(), item, true, new StickerEditer.StickerEditerAdapter() {
            @Override
            public Observable<LiveWordComplianceResponse> checkEditerWords(List<String> words) {
                return check;
            }

            @Override
            public void toast(String log) {
            }
        });
        // show commits the fragment asynchronously, so the looper is drained before requireView is
        // called on the returned page.
        page.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void theStickerTextEditorCutsTheTextToItsItemsOwnLimit() {
        EditText input = textEditor(10).requireView().findViewById(com.tencent.ilive.livestickercomponent.R.id.et_input);
        // Thirteen characters typed into a limit of 10 must leave only the first ten.
        input.setText("0123456789abc");
        assertEquals("0123456789", input.getText().toString());
    }

    /** Taps the editor's finish, its word check run at once on this thread instead of the io pool. */
    private void tapFinish(StickerTextEditorPage page) {
        // The io scheduler is swapped only around the click. The finally block resets it, so later
        // code gets the default io scheduler even if the click throws.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            page.requireView().findViewById(com.tencent.ilive.livestickercomponent.R.id.tv_finish).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void theStickerTextEditorStaysOpenWhenItsWordCheckFails() {
        List<Throwable> uncaught = new ArrayList<>(); // on a device an error that reaches RxJava's handler ends the app
        // Errors that reach RxJava's global handler are collected here, so the test can require
        // that there are none.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            // The word check fails with an error. The editor must handle the error itself and stay
            // visible.
            StickerTextEditorPage page = textEditor(new TAVStickerTextItem(), Observable.error(new Throwable("network")));
            tapFinish(page);
            assertEquals(Collections.emptyList(), uncaught);
            assertTrue(page.isVisible());
        } finally {
            // Clearing the handler restores RxJava's default for later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void theStickerTextEditorShownAgainAppliesTheTappedColour() {
        LiveWordComplianceResponse passed = new LiveWordComplianceResponse();
        passed.hasCompliance = true;
        TAVStickerTextItem item = new TAVStickerTextItem();
        StickerTextEditorPage page = textEditor(item, Observable.just(passed));
        // The page is dismissed and shown again, so the colour tap below lands on the page's
        // second showing.
        page.dismiss();
        page.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        // The second swatch is tapped after the re-show. Finish then passes the word check, which
        // was set to pass above.
        page.requireView().findViewById(com.tencent.ilive.livestickercomponent.R.id.font_color_two).performClick();
        tapFinish(page);
        assertEquals(0xff121212, item.getTextColor()); // the second swatch, black
    }

    @Test
    public void theStickerPanelAndTextEditorOpenWhenTheActivityIsRecreatedCloseForTheirListenersAreGone() {
        AnchorRoom boot = anchorRoom(AnchorLiveStickerModule.class);
        boot.onEnterRoom(true);
        boot.getModuleEvent().post(new ShowStickerEvent());
        // The sticker panel and a text editor are both open when the activity is recreated.
        textEditor(10);
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // controller.get() is the new activity instance, and its fragment manager must hold no
        // fragment at all.
        assertEquals(Collections.emptyList(), controller.get().getSupportFragmentManager().getFragments());
    }

    @Test
    public void aStickNoticeShowsOnTopOfTheAudiencesRoomUntilItIsTakenDown() {
        AudienceRoom boot = audienceRoom(AudVideoStickNoticeModule.class);
        View root = boot.getLayout();
        int slot = com.tencent.ilive.audience.R.id.aud_room_video_stick_notice_slot;
        // An event left at its defaults, used as the take-down both before and after the notice.
        VideoStickNoticeEvent down = new VideoStickNoticeEvent();
        boot.getModuleEvent().post(down);
        ShadowLooper.idleMainLooper();
        // The slot is still a ViewStub, so no notice view has been inflated.
        assertTrue("no notice built for a take-down alone", root.findViewById(slot) instanceof ViewStub);

        VideoStickNoticeEvent notice = new VideoStickNoticeEvent();
        notice.show = true;
        notice.message = "今晚八点加播";
        boot.getModuleEvent().post(notice);
        ShadowLooper.idleMainLooper();
        // The notice module is the only one kept, so bizModules index 0 is that module. Its
        // component's text view is read directly.
        TextView text = ((VideoStickNoticeComponentImpl) ((AudVideoStickNoticeModule) boot.bizModules.get(0)).component).mTextView;
        assertEquals("今晚八点加播", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());

        // The same default event posted again hides the text with GONE.
        boot.getModuleEvent().post(down);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, text.getVisibility());
    }

    private void networkBecomes(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type leaves no active network, which stands for a lost connection.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast tells receivers the connectivity changed, and draining the looper delivers
        // it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theAudienceIsToldWhenTheRoomGoesOnMobileDataOrWifiWhileTheRoomIsShown() {
        // WiFi is set before the room opens, so the first change the module can see is the one to
        // mobile data.
        networkBecomes(ConnectivityManager.TYPE_WIFI);
        AudienceRoom boot = audienceRoom(AudNetworkModule.class);
        networkBecomes(ConnectivityManager.TYPE_MOBILE);
        assertEquals("no tip while the room is not shown", 0, ShadowToast.shownToastCount());

        // Changes raise a toast only after onVisibleToUser(true).
        boot.onVisibleToUser(true);
        networkBecomes(ConnectivityManager.TYPE_WIFI);
        assertEquals("当前为WiFi环境", ShadowToast.getTextOfLatestToast());
        networkBecomes(ConnectivityManager.TYPE_MOBILE);
        assertEquals("当前为非WiFi环境", ShadowToast.getTextOfLatestToast());
        networkBecomes(-1);
        // Two toasts, one for WiFi and one for mobile data. The lost network adds none.
        assertEquals("no tip for a lost network", 2, ShadowToast.shownToastCount());
    }
}
