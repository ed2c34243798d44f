/*
 * Robolectric tests that start the live SDK with a config whose WNS, crash and host proxy services
 * are fixed objects, then build one anchor room component or module at a time over a
 * FragmentActivity. Each test gets a ComponentFactory that knows only the component under test,
 * and its service lookups go to the live engine that LiveSDK.init set up. The more sheet's item
 * lists and cell width are checked per room mode. The live-over page is checked against an end
 * page reply and a refused reply queued on wns. The input module's entry and cover are checked
 * opening and closing the bar. setUp inits the SDK before each test and tearDown uninits it, so
 * every test starts from its own config.
 */
package com.tencent.ilive.pages.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.ByteString;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.anchorfinishpagecomponentinterface.AnchorFinishPageComponent;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.components.finishpage.FinishPageComponentBuilder;
import com.tencent.ilive.components.operatemorecomponent.OperateMoreBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.operatemorecomponent.ItemModel;
import com.tencent.ilive.operatemorecomponent.OnOperateClick;
import com.tencent.ilive.operatemorecomponent.OperateMoreComponent;
import com.tencent.ilive.pages.room.bizmodule.AnchorLiveOverModule;
import com.tencent.ilive.pages.room.bizmodule.InputModule;
import com.tencent.ilive.components.inputcomponent.InputCreateBuilder;
import com.tencent.ilive.uicomponent.inputcomponent_interface.InputComponent;
import com.tencent.ilive.pages.room.events.ShowLiveOverEvent;
import com.tencent.ilive.uicomponent.operatemorecomponent.R;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomMode;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveMetrics;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveTime;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.MetricsItem;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The anchor room's modules and their components, over the live SDK with the backend answering through WNS. */
@RunWith(RobolectricTestRunner.class)
// the SDK under its own config: on the app's Application the app's start would init the SDK with the app's config first
@Config(application = android.app.Application.class)
public class AnchorRoomUiModulesTest {
    /**
     * Registered as the WnsInterface service in setUp. The live-over tests call answer on it
     * before building the room, so the reply is in place when the page asks for its figures.
     */
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();
    private FragmentActivity activity;

    /**
     * The lambda ignores the accessor it is given, so every lookup of type in the Live scope
     * returns this same service object.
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
        // An SDK still initialized from an earlier run is torn down first, so LiveSDK.init below
        // starts from this test's config.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
        // setup() drives the activity to resumed, so the fragment transactions of the more sheet
        // can run once the main looper is idled.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        MiniSDK.unInit();
    }

    /**
     * Each factory knows one component type and its builder, with the activity as lifecycle owner.
     * Its accessor asks BizEngineMgr for the live engine on every call rather than capturing it.
     * That makes the lookup land on the engine LiveSDK.init built in setUp. getAllAvailableService
     * answers an empty map, so only direct lookups by interface find anything.
     */
    private ComponentFactory factory(Class<?> component, BaseComponentBuilder builder) {
        ComponentConfig config = new ComponentConfig();
        config.add(component, builder);
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        factory.addConfig(config, null);
        ServiceAccessor live = new ServiceAccessor() {
            @Override
            public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
                return BizEngineMgr.getInstance().getLiveEngine().getService(serviceInterface);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        };
        // The same accessor fills all three slots, so whichever scope a component asks through
        // reaches the one live engine.
        factory.setServiceAccessors(live, live, live);
        return factory;
    }

    /** Opens the room mode's "more" sheet and answers the texts of its items. */
    private GridView openMoreSheet(OperateMoreComponent more, LiveRoomMode mode, List<String> texts) {
        more.showMoreDialog(activity, false, mode);
        // Idling runs the dialog fragment's pending commit, so it can be found by tag and has a
        // view.
        ShadowLooper.idleMainLooper();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("operate_more_dialog");
        GridView grid = sheet.getView().findViewById(R.id.anchor_more_grid);
        // Texts are collected in adapter order, so the callers' list comparisons check the order
        // of the items as well as their names.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            texts.add(((ItemModel) grid.getAdapter().getItem(i)).mText);
        }
        return grid;
    }

    /**
     * The stub is added to root before the component is built on it. After build, root's child 0
     * is whatever the component put in the stub's place, which the first test clicks as the "more"
     * entry.
     */
    private OperateMoreComponent moreComponent(FrameLayout root) {
        ViewStub stub = new ViewStub(activity);
        root.addView(stub);
        return factory(OperateMoreComponent.class, new OperateMoreBuilder())
                .getComponent(OperateMoreComponent.class).setRootView(stub).build();
    }

    @Test
    public void moreSheetListsThePhoneLivesItemsAndHandsOnATap() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        OperateMoreComponent more = moreComponent(root);
        final List<OnOperateClick.OperateType> taps = new ArrayList<>();
        // taps::add records every OperateType the component reports, in order, so one list checks
        // both the entry click and the item tap.
        more.addOperateClickListener(taps::add);
        // Clicking the entry reports MORE before the sheet is opened, which is the first element
        // the assertion below expects.
        root.getChildAt(0).performClick();

        List<String> texts = new ArrayList<>();
        GridView grid = openMoreSheet(more, LiveRoomMode.TYPE_PHONE, texts);
        // The phone mode lists eleven items, in exactly this order.
        assertEquals(Arrays.asList("美颜", "滤镜", "魔法", "镜头", "镜像", "录屏", "管理员", "管理记录", "清晰度", "数据看板", "公告板"), texts);
        // The item is found by text rather than a fixed position, so its index follows the order
        // asserted just above.
        int admin = texts.indexOf("管理员");
        // The item's view comes from the adapter at the same position passed as position and id.
        // The listener reports ADMIN from that item.
        grid.performItemClick(grid.getAdapter().getView(admin, null, grid), admin, admin);
        // Idling lets the dismiss transaction run before the tag lookup, which must then find no
        // fragment.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(OnOperateClick.OperateType.MORE, OnOperateClick.OperateType.ADMIN), taps);
        assertEquals("a tap closes the sheet", null, activity.getSupportFragmentManager().findFragmentByTag("operate_more_dialog"));
    }

    @Test
    public void aScreenCaptureLivesSheetListsOnlyItsOwnItems() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        List<String> texts = new ArrayList<>();
        // The screen capture mode gives five of the phone mode's items, in the same relative
        // order, and adds none of its own.
        openMoreSheet(moreComponent(root), LiveRoomMode.TYPE_SCREEN_CAP, texts);
        assertEquals("no camera items in a screen capture", Arrays.asList("录屏", "管理员", "管理记录", "清晰度", "数据看板"), texts);
    }

    @Test
    public void thePortraitSheetsCellsShareTheScreensWidthBySix() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        GridView grid = openMoreSheet(moreComponent(root), LiveRoomMode.TYPE_PHONE, new ArrayList<>());
        View cell = grid.getAdapter().getView(0, null, grid);
        // A cell's width is the screen's pixel width divided by six with integer division. For
        // example, a 1080 px wide screen gives 180 px per cell.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 6, cell.getLayoutParams().width);
    }

    /**
     * The normal layout holds chat at child 0 and the live-over slot at child 1. The tests read
     * the finish page back from child 1. chat stands for the rest of the room, which the page is
     * expected to hide.
     */
    static class LiveOverBoot extends RoomBootBizModules {
        final AnchorLiveOverModule liveOver = new AnchorLiveOverModule();
        FrameLayout layout;
        TextView chat;

        @Override
        public ViewGroup onCreateNormalLayout() {
            layout = new FrameLayout(context);
            chat = new TextView(context);
            layout.addView(chat);
            ViewStub slot = new ViewStub(context);
            slot.setId(R.id.live_over_slot);
            layout.addView(slot);
            return layout;
        }

        @Override
        public void onCreateNormalBizModules() {
            addNormalLayoutBizModules(liveOver);
        }
    }

    /**
     * The factory knows only the finish page component. mLiveInfo is set after onCreate, before
     * any ShowLiveOverEvent is posted, so the page reads anchor uid 5, nickname "主播", room 43 and
     * program "p43" when it opens.
     */
    private LiveOverBoot liveOverRoom() {
        LiveOverBoot boot = new LiveOverBoot();
        boot.init(activity, factory(AnchorFinishPageComponent.class, new FinishPageComponentBuilder()),
                new RoomEngine(activity, 43, true));
        // The cast picks the onCreate overload that takes a Context.
        boot.onCreate((android.content.Context) activity);
        LiveInfo info = new LiveInfo();
        info.anchorInfo.uid = 5;
        info.anchorInfo.nickName = "主播";
        info.roomInfo.roomId = 43;
        info.roomInfo.programId = "p43";
        boot.getRoomBizContext().mLiveInfo = info;
        return boot;
    }

    @Test
    public void liveOverShowsTheAnchorAndTheLivesFiguresOverTheRoom() {
        // The end page reply carries a live time of 3725 and a single metric, "观看人数", totalling
        // 12345.
        GetEndPageRsp rsp = GetEndPageRsp.newBuilder().setLiveInfo(
                com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo.newBuilder()
                        .setLiveTime(LiveTime.newBuilder().setTimeLong(3725))
                        .setLiveMetrics(LiveMetrics.newBuilder()
                                .addItems(MetricsItem.newBuilder().setName("观看人数").setTotalNum(12345)))).build();
        // The end page message is carried as the busi buffer of a Proxy.ForwardRsp, which is the
        // byte form the WNS answer returns.
        wns.answer(0, 0, Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(rsp.toByteArray())).build().toByteArray());
        LiveOverBoot boot = liveOverRoom();
        activity.setContentView(boot.getLayout());

        ShowLiveOverEvent over = new ShowLiveOverEvent();
        over.source = ShowLiveOverEvent.Source.ANCHOR_CLOSE;
        // Posting the event on the module bus opens the page. Idling then lets the figures reply
        // and the page's view work run.
        boot.getModuleEvent().post(over);
        ShadowLooper.idleMainLooper();

        View page = boot.layout.getChildAt(1);
        assertEquals("主播", ((TextView) page.findViewById(com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_anchor_nickname)).getText().toString());
        // 3725 seconds split as 1 h (3600), 2 min (120) and 5 s, so the page shows 01:02:05.
        assertEquals("直播时长 01:02:05", ((TextView) page.findViewById(com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_time_long)).getText().toString());
        GridView figures = page.findViewById(com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_grid);
        // 12345 is shown in units of 万 (10000) with one decimal: 12345 / 10000 = 1.2345, shown as
        // "1.2万".
        assertEquals("1.2万", ((com.tencent.ilive.anchorfinishpagecomponentinterface.NameNumItem) figures.getAdapter().getItem(0)).num);
        assertEquals("the rest of the room is hidden", View.GONE, boot.chat.getVisibility());

        // Back is consumed by the open page, returning true, and it finishes the activity.
        assertTrue("back closes the page", boot.onBackPressed());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLiveOverWhoseFiguresAreRefusedShowsTheAnchorOnly() {
        // A non-zero first argument with an empty body makes the figures request fail. The
        // nickname still comes from mLiveInfo, but the grid is left without an adapter.
        wns.answer(515, 0, new byte[0]);
        LiveOverBoot boot = liveOverRoom();
        activity.setContentView(boot.getLayout());
        ShowLiveOverEvent over = new ShowLiveOverEvent();
        // A different source from the first live-over test, leading to the same page.
        over.source = ShowLiveOverEvent.Source.ANCHOR_SUPERVISION;
        boot.getModuleEvent().post(over);
        ShadowLooper.idleMainLooper();

        View page = boot.layout.getChildAt(1);
        assertEquals("主播", ((TextView) page.findViewById(com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_anchor_nickname)).getText().toString());
        assertNull("no figures", ((GridView) page.findViewById(com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_grid)).getAdapter());
    }

    /**
     * Child 0 is the operate chat slot (the input entry), child 1 the chat input slot (the bar)
     * and child 2 the cover, which starts GONE. The test reads the three views back by these
     * indices once InputModule has filled the slots.
     */
    static class InputBoot extends RoomBootBizModules {
        FrameLayout layout;

        @Override
        public ViewGroup onCreateNormalLayout() {
            layout = new FrameLayout(context);
            for (int id : new int[]{R.id.operate_chat_slot, R.id.chat_input_slot}) {
                ViewStub slot = new ViewStub(context);
                slot.setId(id);
                layout.addView(slot);
            }
            View cover = new View(context);
            cover.setId(R.id.chat_input_cover);
            cover.setVisibility(View.GONE);
            layout.addView(cover);
            return layout;
        }

        @Override
        public void onCreateNormalBizModules() {
            addNormalLayoutBizModules(new InputModule());
        }
    }

    @Test
    public void theInputEntryOpensTheInputBarAndTheCoverClosesIt() {
        InputBoot boot = new InputBoot();
        // As in the live-over room, the factory knows only its one component, here InputComponent.
        boot.init(activity, factory(InputComponent.class, new InputCreateBuilder()), new RoomEngine(activity, 43, true));
        boot.onCreate((android.content.Context) activity);
        activity.setContentView(boot.getLayout());
        View entry = boot.layout.getChildAt(0);
        View inputBar = boot.layout.getChildAt(1);
        View cover = boot.layout.getChildAt(2);
        assertEquals(View.GONE, inputBar.getVisibility());

        // The entry shows both the bar and the cover. Clicking the cover hides both again.
        entry.performClick();
        assertEquals(View.VISIBLE, inputBar.getVisibility());
        assertEquals(View.VISIBLE, cover.getVisibility());
        cover.performClick();
        assertEquals(View.GONE, inputBar.getVisibility());
        assertEquals(View.GONE, cover.getVisibility());
    }
}
