/*
 * Builds the UI components of the live pages one at a time on a bare FragmentActivity under
 * Robolectric. A ViewStub made by slot serves as each component's root. factory places the
 * component's builder in a one-entry ComponentConfig, and its service lookups go to BizEngineMgr's
 * live engine. Tests that need services call initSdk first, which starts LiveSDK with the host's
 * crash and WNS interfaces answered by proxies; tearDown stops it again. Each test drives its
 * component through its interface, clicks the component's views, and idles the main looper where
 * work is posted. It then checks visibility, text and the order of the listener calls it recorded.
 */
package com.tencent.ilive.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.camerabuttoncomponent_interface.CameraButtonComponent;
import com.tencent.ilive.camerabuttoncomponent_interface.CameraButtonComponentAdapter;
import com.tencent.ilive.commoditycomponent_interface.CommodityComponent;
import com.tencent.ilive.components.camerabutton.CameraButtonCreateBuilder;
import com.tencent.ilive.components.commoditycomponent.CommodityCreateBuilder;
import com.tencent.ilive.components.switchgiftcomponent.SwitchGiftCreateBuilder;
import com.tencent.ilive.switchgiftcomponent_interface.SwitchGiftComponent;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.audiencepages.room.events.ScreenSwipeClickEvent;
import com.tencent.ilive.anchorrankcomponent_interface.AnchorRankComponent;
import com.tencent.ilive.anchorrankcomponent_interface.model.ComponentAnchorRankData;
import com.tencent.ilive.anchorrankcomponent_interface.model.ComponentRankData;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.changevideoratecomponent_interface.ChangeVideoRateComponent;
import com.tencent.ilive.changevideoratecomponent_interface.model.ChangeVideoRateListener;
import com.tencent.ilive.changevideoratecomponent_interface.model.VideoRateItemData;
import com.tencent.ilive.components.changevideorate.ChangeVideoRateBuilder;
import com.tencent.ilive.components.countdowncomponent.CountDownBuilder;
import com.tencent.ilive.uicomponent.countdowncomponent.svg.PathView;
import com.tencent.ilive.uicomponent.countdowncomponent_interface.CountDownComponent;
import com.tencent.ilive.components.supervisionmenucomponent.SupervisionMenuBuilder;
import com.tencent.ilive.supervisionmenucomponent_interface.SupervisionMenuComponent;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuClickListener;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuItem;
import com.tencent.ilive.components.anchorrankcomponent.AnchorRankBuilder;
import com.tencent.ilive.accompanywatchcomponentinterface.AccompanyWatchComponent;
import com.tencent.ilive.accompanywatchcomponentinterface.PanelItem;
import com.tencent.ilive.accompanywatchcomponentinterface.PanelStateChangeListener;
import com.tencent.ilive.anchorfinishpagecomponentinterface.AnchorFinishPageComponent;
import com.tencent.ilive.anchorfinishpagecomponentinterface.FinishData;
import com.tencent.ilive.anchorfinishpagecomponentinterface.NameNumItem;
import com.tencent.ilive.anchorfinishpagecomponentinterface.UiClickListener;
import com.tencent.ilive.anchorlivemonitorcomponentinterface.AnchorLiveMonitorComponent;
import com.tencent.ilive.anchorlivemonitorcomponentinterface.AnchorLiveMonitorUIBean;
import com.tencent.ilive.components.accompanywatch.AccompanyWatchComponentBuilder;
import com.tencent.ilive.components.anchorinfocomponent.AnchorInfoCreateBuilder;
import com.tencent.ilive.components.anchorlivemonitorcomponent.AnchorLiveMonitorCreateBuilder;
import com.tencent.ilive.components.finishpage.FinishPageComponentBuilder;
import com.tencent.ilive.components.linkmicmaskcomponent.LinkMicMaskBuilder;
import com.tencent.ilive.components.liveovercomponent.LiveOverComponentBuilder;
import com.tencent.ilive.components.locationcomponent.LocationComponentBuilder;
import com.tencent.ilive.components.prepareloading.PrepareLoadingCreateBuilder;
import com.tencent.ilive.components.roomclose.RoomCloseBuilder;
import com.tencent.ilive.components.roomlikecomponent.RoomLikeButtonBuilder;
import com.tencent.ilive.components.screenswipedrestorebtncomponent.ScreenSwipedRestoreBtnComponentCreateBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.linkmicmaskcomponent_interface.LinkMicMaskComponent;
import com.tencent.ilive.liveovercomponent_interface.LiveOverComponent;
import com.tencent.ilive.locationcomponent_interface.LocationComponent;
import com.tencent.ilive.locationcomponent_interface.model.LocResult;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.pages.room.RoomBootBizModules;
import com.tencent.ilive.prepareloadingcomponent_interface.PrepareLoadingCallback;
import com.tencent.ilive.prepareloadingcomponent_interface.PrepareLoadingComponent;
import com.tencent.ilive.roomclosecomponent_interface.RoomCloseComponent;
import com.tencent.ilive.roomlikebuttoncomponentinterface.RoomLikeButtonComponent;
import com.tencent.ilive.screenswipe.module.ScreenRestoreBtnModule;
import com.tencent.ilive.screenswipedrestorebtncomponent_interface.ScreenSwipedRestoreBtnComponent;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoCallback;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoComponent;
import com.tencent.ilive.uicomponent.minicardcomponent.MiniCardComponentImpl;
import com.tencent.ilive.uicomponent.minicardcomponent.dialog.BasicMiniCardDialog;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUIModel;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUidInfo;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** UI components of the live pages, each built by its builder through the page's component factory. */
@RunWith(RobolectricTestRunner.class)
public class UIComponentsTest {

    /**
     * Built when the instance is created. JUnit makes one instance per test, so each test has a
     * fresh activity and fragment manager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @After
    public void tearDown() {
        // Only some tests call initSdk, so the SDK is stopped only when it is running. The next
        // test's init then starts from a clean state.
        if (MiniSDK.hasInit()) {
            MiniSDK.unInit();
        }
    }

    /**
     * The stub is added to parent so the component's build can replace it in place. The tests then
     * read the component's view as the parent's child at the stub's index: 0 for the first slot, 1
     * and 2 for later ones.
     */
    private ViewStub slot(ViewGroup parent, int id) {
        ViewStub stub = new ViewStub(activity);
        stub.setId(id);
        parent.addView(stub);
        return stub;
    }

    /**
     * Registers builder for the component interface and returns a factory whose getComponent gives
     * back that component. The caller then sets a root on it and builds it.
     */
    private ComponentFactory factory(Class<?> component, com.tencent.ilive.base.component.BaseComponentBuilder builder) {
        ComponentConfig config = new ComponentConfig();
        config.add(component, builder);
        ComponentFactory factory = new ComponentFactory();
        // The activity is the lifecycle owner for every component built through this factory.
        factory.setLifecycleOwner(activity);
        factory.addConfig(config, null);
        // Each lookup asks BizEngineMgr for the live engine at the time of the call, not when the
        // factory is made, so a test can start the SDK after building the factory.
        // getAllAvailableService returns an empty map.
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
        // The same accessor is passed for each of the three parameters, so every kind of service
        // lookup goes to the live engine.
        factory.setServiceAccessors(live, live, live);
        return factory;
    }

    @Test
    public void closeButtonTellsTheListener() {
        FrameLayout root = new FrameLayout(activity);
        ViewStub stub = slot(root, View.generateViewId());
        RoomCloseComponent close = factory(RoomCloseComponent.class, new RoomCloseBuilder())
                .getComponent(RoomCloseComponent.class).setRootView(stub).build();
        // A one-element array lets the lambda change the count, because Java lambdas capture only
        // effectively final locals. The other tests use the same pattern for their flags and
        // counts.
        final int[] clicks = {0};
        // The first click comes before any listener is set. The count below is 1, not 2, so that
        // click was dropped and did not throw.
        root.getChildAt(0).performClick();
        close.setCloseListener(() -> clicks[0]++);
        root.getChildAt(0).performClick();
        assertEquals("a click before the listener is dropped", 1, clicks[0]);
    }

    /**
     * Boot modules with just the restore button module. The normal layout is a FrameLayout holding
     * only a ViewStub with restore_btn_swiped_slot's id, so that slot is the only one the layout
     * offers.
     */
    static class RestoreBootModules extends RoomBootBizModules {
        /**
         * Kept in a field so the test can reach the module's component after onCreate.
         */
        final ScreenRestoreBtnModule restore = new ScreenRestoreBtnModule();

        @Override
        public ViewGroup onCreateNormalLayout() {
            FrameLayout layout = new FrameLayout(context);
            ViewStub stub = new ViewStub(context);
            stub.setId(com.tencent.ilive.audience.R.id.restore_btn_swiped_slot);
            layout.addView(stub);
            return layout;
        }

        @Override
        public void onCreateNormalBizModules() {
            // The module is added as a normal-layout module, which places it in the layout built
            // above.
            addNormalLayoutBizModules(restore);
        }
    }

    @Test
    public void restoreButtonShowsOnSwipeAndItsClickRestoresTheScreen() {
        initSdk();
        RestoreBootModules boot = new RestoreBootModules();
        // init gets the activity, a factory that knows only the restore button builder, and a
        // RoomEngine for room 42. onCreate then creates the layout and the module.
        boot.init(activity, factory(ScreenSwipedRestoreBtnComponent.class, new ScreenSwipedRestoreBtnComponentCreateBuilder()),
                new RoomEngine(activity, 42, false));
        boot.onCreate((android.content.Context) activity);
        // The image view is reached through the module's component field, cast to its
        // implementation class.
        View icon = ((com.tencent.ilive.screenswipedrestorebtncomponent.ScreenSwipedRestoreBtnComponentImpl)
                boot.restore.mScreenSwipedRestoreBtnComponent).mImageView;
        assertEquals("hidden until the screen is swiped", View.GONE, icon.getVisibility());

        ScreenSwipeClickEvent swiped = new ScreenSwipeClickEvent();
        swiped.swiped = true;
        // The swipe event is posted on the boot modules' event bus. The icon is only checked after
        // the main looper has run, so any posted delivery has happened by then.
        boot.getModuleEvent().post(swiped);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, icon.getVisibility());

        final boolean[] restored = {false};
        // The observer is added after the swipe post, so it records only the event the click
        // sends. restored becomes true when that event carries swiped false.
        boot.getModuleEvent().observe(ScreenSwipeClickEvent.class, event -> restored[0] = !event.swiped);
        icon.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the click asks the room to restore the screen", restored[0]);
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void likeButtonPutsTheSdksLottieViewOverTheIcon() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        // Attaching root as the content view puts the component into a window before it is built.
        activity.setContentView(root);
        ViewStub stub = slot(root, View.generateViewId());
        RoomLikeButtonComponent like = factory(RoomLikeButtonComponent.class, new RoomLikeButtonBuilder())
                .getComponent(RoomLikeButtonComponent.class).setRootView(stub).build();
        ViewGroup button = (ViewGroup) like.getRootView();
        // The Lottie view is the button's second child, above the icon at index 0.
        View lottie = button.getChildAt(1);
        assertTrue("the live engine's lottie service made the view", lottie instanceof com.tencent.ilive.lottie.LottieAnimationView);
        assertEquals("hidden until a like plays", View.GONE, lottie.getVisibility());
        final int[] likes = {0};
        like.setOnRoomLikeBtnClickListener(v -> likes[0]++);
        button.performClick();
        assertEquals(1, likes[0]);
        // playAnimation makes the Lottie view visible. cancelAnimation then stops it, which is
        // checked through the Lottie library's own class.
        like.playAnimation();
        assertEquals(View.VISIBLE, lottie.getVisibility());
        like.cancelAnimation();
        assertFalse(((com.airbnb.lottie.LottieAnimationView) lottie).isAnimating());
    }

    @Test
    public void rankShowsTheAnchorsRanksAndHandsTheShownOneToTheListener() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ViewStub stub = slot(root, View.generateViewId());
        AnchorRankComponent rank = factory(AnchorRankComponent.class, new AnchorRankBuilder())
                .getComponent(AnchorRankComponent.class).setRootView(stub).build();
        // The rank view replaced the stub, so it is root's child at index 0.
        View rankView = root.getChildAt(0);
        final ComponentRankData[] clicked = {null};
        rank.setRankViewListener((view, data) -> clicked[0] = data);

        ComponentAnchorRankData ranks = new ComponentAnchorRankData();
        ComponentRankData hour = new ComponentRankData();
        hour.rankId = "hour";
        hour.rankStr = "小时榜 第3名";
        // One hourly rank is enough to show the entry. An empty ComponentAnchorRankData passed
        // below hides it again.
        ranks.rankDataList.add(hour);
        rank.addRank(ranks);
        assertEquals(View.VISIBLE, rankView.getVisibility());
        android.widget.ViewFlipper flipper = rankView.findViewById(com.tencent.ilive.anchorrankcomponent.R.id.hour_rank_flipper);
        // The flipper's current child is a TextView holding the rank's rankStr.
        assertEquals("小时榜 第3名", ((android.widget.TextView) flipper.getCurrentView()).getText().toString());
        rankView.performClick();
        // assertSame shows the listener gets the same object that was added, not a copy of it.
        assertSame(hour, clicked[0]);

        rank.addRank(new ComponentAnchorRankData());
        assertEquals("no rank hides the entry", View.GONE, rankView.getVisibility());
    }

    /** The SDK as the app starts it, with the host's crash and WNS services doing nothing. */
    private void initSdk() {
        LiveConfig config = new LiveConfig();
        config.appid = "1234";
        // Each host interface gets a dynamic proxy. Its methods return false when declared boolean
        // and null for any other return type, so no host work is done.
        for (Class<? extends ServiceBaseInterface> host : Arrays.asList(CrashInterface.class, WnsInterface.class)) {
            config.serviceConfig.addService(host, accessor -> (ServiceBaseInterface) java.lang.reflect.Proxy.newProxyInstance(
                    host.getClassLoader(), new Class[]{host}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null),
                    ServiceScope.Live);
        }
        // No unInit here: tearDown stopped the SDK after any earlier test that started it.
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
    }

    @Test
    public void prepareLoadingCoversThePageUntilReadyAndOffersRetryOnFailure() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        ViewStub stub = slot(root, View.generateViewId());
        PrepareLoadingComponent loading = factory(PrepareLoadingComponent.class, new PrepareLoadingCreateBuilder())
                .getComponent(PrepareLoadingComponent.class).setRootView(stub).build();
        // The callback adds one word per call, so the list below records which calls ran and in
        // what order.
        final List<String> calls = new ArrayList<>();
        loading.setLoadingCallback(new PrepareLoadingCallback() {
            @Override public void onShowPrepareSuccess() { calls.add("success"); }
            @Override public void onShowPrepareErr() { calls.add("err"); }
            @Override public void onShowLoginBusy() { calls.add("busy"); }
            @Override public void onRetryClick() { calls.add("retry"); }
            @Override public void onCloseClick() { calls.add("close"); }
        });
        View cover = root.getChildAt(0);
        View anim = cover.findViewById(com.tencent.ilive.prepareloadingcomponent.R.id.fl_loading_anim);
        // showLoading and hideLoading switch only fl_loading_anim. The cover itself stays shown
        // until the success below.
        loading.showLoading();
        assertEquals(View.VISIBLE, anim.getVisibility());
        loading.hideLoading();
        assertEquals(View.GONE, anim.getVisibility());

        // A null message makes the component show its default failure text, which the assertion
        // below compares.
        loading.showPrepareErr(null);
        android.widget.TextView tips = cover.findViewById(com.tencent.ilive.prepareloadingcomponent.R.id.tv_loading_err_tips);
        assertEquals("a failure without a message shows the default one", "直播组件初始化失败\n请重启APP后再试", tips.getText().toString());
        // Retry and then close are tapped on the error view. Together with the success shown next,
        // the list must read err, retry, close, success.
        cover.findViewById(com.tencent.ilive.prepareloadingcomponent.R.id.tv_retry).performClick();
        cover.findViewById(com.tencent.ilive.prepareloadingcomponent.R.id.iv_loading_close).performClick();
        loading.showPrepareSuccess();
        // After showPrepareSuccess the whole cover is GONE, not just the animation.
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(Arrays.asList("err", "retry", "close", "success"), calls);
    }

    @Test
    public void linkMicMaskCoversAGuestsPartOfTheVideoUntilRemoved() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        ViewStub stub = slot(root, View.generateViewId());
        LinkMicMaskComponent mask = factory(LinkMicMaskComponent.class, new LinkMicMaskBuilder())
                .getComponent(LinkMicMaskComponent.class).setRootView(stub).build();
        View video = new View(activity);
        // layout gives the video view a 1080x1920 size without a measure pass. The mask positions
        // are worked out against that size.
        video.layout(0, 0, 1080, 1920);
        mask.setVideoView(video);
        LinkMicMaskComponent.MaskData away = new LinkMicMaskComponent.MaskData();
        away.uin = 7;
        away.x = 60;
        away.w1 = 100;
        away.h1 = 100;
        away.isShowText = true;
        LinkMicMaskComponent.MaskData loadingGuest = new LinkMicMaskComponent.MaskData();
        loadingGuest.uin = 8;
        loadingGuest.x = 400;
        loadingGuest.w1 = 100;
        loadingGuest.h1 = 100;
        // Worked numbers for mask 7: the source is 720x960, and 1920/960 gives a scale of 2.0. The
        // 720 width becomes 1440, which is 360 wider than the 1080 view, so 180 px are cut from
        // each side. Its x of 60 becomes 120-180=-60, so the left margin stays at 0 and 60 of its
        // 200 px fall off screen.
        mask.showMask(720, 960, Arrays.asList(away, loadingGuest));
        assertTrue(mask.containMask(7));
        assertTrue(mask.containMask(8));
        ViewGroup container = (ViewGroup) root.getChildAt(0);
        // The mask views are tagged with their uin as a Long, so the lookup uses 7L. An Integer 7
        // would not equal that tag.
        android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) container.findViewWithTag(7L).getLayoutParams();
        assertEquals("x 60 at 2.0 less the cropped 180 px starts off screen", 0, lp.leftMargin);
        assertEquals("so only 140 px of its 200 show", 140, lp.width);

        // removeMask drops only uin 8. removeAllMask then drops the remaining mask 7.
        mask.removeMask(8);
        assertFalse(mask.containMask(8));
        mask.removeAllMask();
        assertFalse(mask.containMask(7));
    }

    @Test
    public void aGuestJoiningGetsAMaskAndTheAnchorsAwayMaskGoesWhenHeIsBack() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        // The slot is made inline, as the root's only child.
        LinkMicMaskComponent mask = factory(LinkMicMaskComponent.class, new LinkMicMaskBuilder())
                .getComponent(LinkMicMaskComponent.class).setRootView(slot(root, View.generateViewId())).build();
        View video = new View(activity);
        video.layout(0, 0, 1080, 1920);
        mask.setVideoView(video);
        LinkMicMaskComponent.MaskData away = new LinkMicMaskComponent.MaskData();
        away.uin = 7;
        away.w1 = 100;
        away.h1 = 100;
        away.isShowText = true;
        LinkMicMaskComponent.MaskData guest = new LinkMicMaskComponent.MaskData();
        guest.uin = 8;
        guest.x = 400;
        guest.w1 = 100;
        guest.h1 = 100;
        guest.isShowText = true;
        // The first call shows only the anchor's away mask. The second repeats it with the guest
        // added, and the guest's mask is then present.
        mask.showMask(720, 960, Collections.singletonList(away));
        mask.showMask(720, 960, Arrays.asList(away, guest));
        assertTrue(mask.containMask(8));
        // Removing uin 7 takes away the anchor's away mask and no other.
        mask.removeMask(7);
        assertFalse(mask.containMask(7));
    }

    @Test
    public void anchorInfoShowsTheAnchorAndOffersFollowUntilFollowed() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        ViewStub stub = slot(root, View.generateViewId());
        AnchorInfoComponent info = factory(AnchorInfoComponent.class, new AnchorInfoCreateBuilder())
                .getComponent(AnchorInfoComponent.class).setRootView(stub).build();
        final List<String> calls = new ArrayList<>();
        // The callback adds a word for each tap, and the list below checks their order.
        info.setCallback(new AnchorInfoCallback() {
            @Override public void onClickUserHead() { calls.add("head"); }
            @Override public void onDataShowAreaClick() { calls.add("data"); }
            @Override public void onFollowClick() { calls.add("follow"); }
        });
        View bar = root.getChildAt(0);
        int rId = com.tencent.ilive.uicomponent.anchorinfocomponent.R.id.anchor_info_view;
        // anchor_info_view starts GONE and is shown once the name has been filled in.
        assertEquals("hidden until the anchor is known", View.GONE, bar.findViewById(rId).getVisibility());
        info.fillAnchorName("主播");
        // An empty extra line leaves tv_anchor_ext_info GONE while the name shows.
        info.fillAnchorExtInfo("");
        assertEquals(View.VISIBLE, bar.findViewById(rId).getVisibility());
        assertEquals("主播", ((android.widget.TextView) bar.findViewById(com.tencent.ilive.uicomponent.anchorinfocomponent.R.id.tv_nick_name)).getText().toString());
        assertEquals(View.GONE, bar.findViewById(com.tencent.ilive.uicomponent.anchorinfocomponent.R.id.tv_anchor_ext_info).getVisibility());

        // false offers the follow button. The follow tap and then the anchor_info tap must give
        // follow before head.
        info.updateFollowState(false);
        View follow = bar.findViewById(com.tencent.ilive.uicomponent.anchorinfocomponent.R.id.btn_anchor_follow);
        follow.performClick();
        bar.findViewById(com.tencent.ilive.uicomponent.anchorinfocomponent.R.id.anchor_info).performClick();
        assertEquals(Arrays.asList("follow", "head"), calls);
        // Once followed, the follow button is GONE at once. The followed mark is only hidden after
        // the clock moves below.
        info.updateFollowState(true);
        assertEquals(View.GONE, follow.getVisibility());
        // Moves the main looper's clock three seconds, so the delayed hiding of
        // layout_anchor_follow has run.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("the followed mark shrinks away", View.GONE,
                bar.findViewById(com.tencent.ilive.uicomponent.anchorinfocomponent.R.id.layout_anchor_follow).getVisibility());
    }

    @Test
    public void liveMonitorShowsSpeedAndTurnsRedOnHeavyLoss() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ViewStub stub = slot(root, View.generateViewId());
        AnchorLiveMonitorComponent monitor = factory(AnchorLiveMonitorComponent.class, new AnchorLiveMonitorCreateBuilder())
                .getComponent(AnchorLiveMonitorComponent.class).setRootView(stub).build();
        View panel = root.getChildAt(0);
        android.widget.TextView speed = panel.findViewById(com.tencent.ilive.anchorlivemonitorcomponent.R.id.net_text);
        android.widget.TextView time = panel.findViewById(com.tencent.ilive.anchorlivemonitorcomponent.R.id.record_text);
        AnchorLiveMonitorUIBean data = new AnchorLiveMonitorUIBean();
        // Worked values: 12.34 shows with one decimal as 12.3KB/s. 3723000 ms is 1 h 2 min 3 s,
        // shown as 01:02:03. A loss of 5 leaves the text at 0xFFFFFFFF.
        data.txSpeed = 12.34f;
        data.txLoss = 5;
        data.liveTime = 3723000;
        monitor.updateMonitorData(data);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("12.3KB/s", speed.getText().toString());
        assertEquals("01:02:03", time.getText().toString());
        assertEquals(0xFFFFFFFF, speed.getCurrentTextColor());

        // The same bean is sent again with SPEED_NON and a loss of 40. The speed text changes to
        // the disconnected message, drawn in 0xFFF44336.
        data.speedTxType = AnchorLiveMonitorUIBean.SPEED_NON;
        data.txLoss = 40;
        monitor.updateMonitorData(data);
        ShadowLooper.idleMainLooper();
        assertEquals("网络已断开", speed.getText().toString());
        assertEquals(0xFFF44336, speed.getCurrentTextColor());
        // No toast was shown by either update.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getLatestToast());
    }

    @Test
    public void watchTogetherPanelReportsItsItemsAndClosesOnAllButVolume() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ViewStub stub = slot(root, View.generateViewId());
        AccompanyWatchComponent watch = factory(AccompanyWatchComponent.class, new AccompanyWatchComponentBuilder())
                .getComponent(AccompanyWatchComponent.class).setRootView(stub).build();
        final List<String> calls = new ArrayList<>();
        // The entry button's listener adds "button" before the panel opens.
        watch.setViewClickListener(v -> calls.add("button"));
        root.getChildAt(0).performClick();

        watch.showPanel(new PanelStateChangeListener() {
            @Override public void onShow() { calls.add("show"); }
            @Override public void onDismiss() { calls.add("dismiss"); }
            @Override public void onClickItem(PanelItem type) { calls.add(type.name()); }
        });
        ShadowLooper.idleMainLooper();
        // The panel is the activity's only fragment, so it is taken at index 0.
        androidx.fragment.app.DialogFragment panel = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        // The volume item is reported but leaves the panel open. The close item is reported and
        // then removes the panel, which adds dismiss last.
        panel.getView().findViewById(com.tencent.ilive.accompanywatchcomponent.R.id.accom_volume_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the volume item keeps the panel", panel.isAdded());
        panel.getView().findViewById(com.tencent.ilive.accompanywatchcomponent.R.id.accom_close_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(panel.isAdded());
        assertEquals(Arrays.asList("button", "show", "ITEM_VOLUME", "ITEM_CLOSE", "dismiss"), calls);
    }

    @Test
    public void locationChipShowsTheCityOrWhatToDo() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        ViewStub stub = slot(root, View.generateViewId());
        LocationComponent location = factory(LocationComponent.class, new LocationComponentBuilder())
                .getComponent(LocationComponent.class).setRootView(stub).build();
        // The chip is found from root because the component's view took the stub's place there.
        android.widget.TextView chip = root.findViewById(com.tencent.ilive.locationcomponent.R.id.tv_location);
        final int[] clicks = {0};
        location.setOnclickListener(() -> clicks[0]++);
        LocResult result = new LocResult();
        result.status = LocResult.Status.SUCCESS;
        result.locName = "深圳市南山区";
        // The six-character name comes back as its first three characters followed by "...", in
        // 0xFF2980FF.
        location.setLocationResult(result);
        assertEquals("a long name is cut", "深圳市...", chip.getText().toString());
        assertEquals(0xFF2980FF, chip.getCurrentTextColor());
        // The same result object is sent again with a new status. NO_PERMISSION turns the chip
        // into the prompt to turn on location, and a tap on it reaches the listener.
        result.status = LocResult.Status.NO_PERMISSION;
        location.setLocationResult(result);
        assertEquals("开启定位", chip.getText().toString());
        chip.performClick();
        assertEquals(1, clicks[0]);
        // setVisibility(false) hides the component's root, the view at index 0.
        location.setVisibility(false);
        assertEquals(View.GONE, root.getChildAt(0).getVisibility());
    }

    @Test
    public void liveOverScreenShowsTheAnchorAndTheRoomsFigures() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        ViewStub stub = slot(root, View.generateViewId());
        LiveOverComponent over = factory(LiveOverComponent.class, new LiveOverComponentBuilder())
                .getComponent(LiveOverComponent.class).setRootView(stub).build();
        // With the close button at the bottom, the top live_over_close is GONE once the screen
        // shows.
        over.setCloseBtnLocation(LiveOverComponent.CloseLocation.BOTTOM);
        final int[] backs = {0};
        over.setOnClickBottomBtnListener(() -> backs[0]++);
        // Until a show call the stub is still in place, so the screen's views are created only
        // when first needed.
        assertEquals("nothing is shown before the live ends", stub, root.getChildAt(0));

        LiveOverComponent.LiveOverBaseInfo base = new LiveOverComponent.LiveOverBaseInfo();
        base.nickName = "主播";
        over.showLiveOverBaseInfo(base);
        LiveOverComponent.LiveOverInfo figures = new LiveOverComponent.LiveOverInfo();
        figures.liveTime = "01:02:03";
        figures.totalWatchCount = "1.2万";
        over.showLiveOverInfo(figures);
        // A second showLiveOverInfo with an empty liveTime keeps the time already shown, as
        // asserted below.
        figures.liveTime = "";
        over.showLiveOverInfo(figures);
        View screen = root.getChildAt(0);
        assertEquals("主播", ((android.widget.TextView) screen.findViewById(com.tencent.ilive.liveovercomponent.R.id.live_over_anchor_nickname)).getText().toString());
        assertEquals("an empty time keeps the shown one", "01:02:03",
                ((android.widget.TextView) screen.findViewById(com.tencent.ilive.liveovercomponent.R.id.live_over_live_time)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(com.tencent.ilive.liveovercomponent.R.id.live_over_close).getVisibility());
        // live_over_back is the bottom button, and it reaches the bottom-button listener once.
        screen.findViewById(com.tencent.ilive.liveovercomponent.R.id.live_over_back).performClick();
        assertEquals(1, backs[0]);
    }

    @Test
    public void finishPageShowsTheLivesFiguresAndItsButtons() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ViewStub stub = slot(root, View.generateViewId());
        AnchorFinishPageComponent finish = factory(AnchorFinishPageComponent.class, new FinishPageComponentBuilder())
                .getComponent(AnchorFinishPageComponent.class).setRootView(stub).build();
        final List<String> calls = new ArrayList<>();
        // Each tap adds a word, so the list below checks which button reached which callback.
        finish.setUiClickListener(new UiClickListener() {
            @Override public void onClickTopClose() { calls.add("top"); }
            @Override public void onClickBottomClose() { calls.add("bottom"); }
            @Override public void onClickMoreHistory() { calls.add("more"); }
        });
        FinishData data = new FinishData();
        // nikeName is the field's own spelling. showUserInfo fills in the user part and
        // showLiveOverInfo the figures, so both calls are made.
        data.nikeName = "主播";
        data.liveTime = "01:00:00";
        data.list = new ArrayList<>();
        NameNumItem viewers = new NameNumItem();
        viewers.name = "观看人数";
        viewers.num = "123";
        data.list.add(viewers);
        finish.showUserInfo(data);
        finish.showLiveOverInfo(data);
        View page = root.getChildAt(0);
        int r = com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_time_long;
        // The time field joins the label with the liveTime value.
        assertEquals("直播时长 01:00:00", ((android.widget.TextView) page.findViewById(r)).getText().toString());
        android.widget.GridView grid = page.findViewById(com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_grid);
        // The grid's adapter holds one entry for each NameNumItem in data.list, here one.
        assertEquals(1, grid.getAdapter().getCount());
        // live_over_close reaches onClickTopClose, live_over_more_detail reaches
        // onClickMoreHistory, and live_over_back reaches onClickBottomClose, giving top, more,
        // bottom.
        page.findViewById(com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_close).performClick();
        page.findViewById(com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_more_detail).performClick();
        page.findViewById(com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_back).performClick();
        assertEquals(Arrays.asList("top", "more", "bottom"), calls);
        finish.hideMoreDetail();
        assertEquals(View.GONE, page.findViewById(com.tencent.ilive.anchorfinishpagecomponent.R.id.live_over_more_detail).getVisibility());
    }

    @Test
    public void prepareButtonsHandTheirTapsToThePage() {
        initSdk();
        FrameLayout root = new FrameLayout(activity);
        CameraButtonComponent camera = factory(CameraButtonComponent.class, new CameraButtonCreateBuilder())
                .getComponent(CameraButtonComponent.class).setRootView(slot(root, View.generateViewId())).build();
        final List<String> calls = new ArrayList<>();
        // The adapter gives the camera button the live engine's DataReportInterface and a program
        // id of p1. Its needSwitchCamera records the tap.
        camera.init(new CameraButtonComponentAdapter() {
            @Override public DataReportInterface getDataReporter() {
                return BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
            }
            @Override public String getProgramId() { return "p1"; }
            @Override public void needSwitchCamera() { calls.add("camera"); }
        });
        root.getChildAt(0).performClick();

        SwitchGiftComponent gift = factory(SwitchGiftComponent.class, new SwitchGiftCreateBuilder())
                .getComponent(SwitchGiftComponent.class).setRootView(slot(root, View.generateViewId())).build();
        gift.setOnClickListener(() -> calls.add("gift tap"));
        gift.setOnSwitchChangeListener(isCheck -> calls.add("gift " + isCheck));
        // The switch is disabled before it is tapped. The list below shows the switch reported
        // false and then true before the tap itself was reported.
        gift.setEnable(false);
        root.getChildAt(1).findViewById(com.tencent.ilive.switchgiftcomponent.R.id.switch_gift_btn).performClick();

        CommodityComponent goods = factory(CommodityComponent.class, new CommodityCreateBuilder())
                .getComponent(CommodityComponent.class).setRootView(slot(root, View.generateViewId())).build();
        goods.setCallback(() -> calls.add("goods"));
        // Three slots were added in turn, so the goods button is root's child at index 2.
        root.getChildAt(2).performClick();
        goods.setTextSelectedColor();
        android.widget.TextView label = root.getChildAt(2).findViewById(com.tencent.ilive.commoditycomponent.R.id.tv_commodity);
        // setTextSelectedColor changes tv_commodity's text to 0xFFFFC107.
        assertEquals(0xFFFFC107, label.getCurrentTextColor());
        assertEquals(Arrays.asList("camera", "gift false", "gift true", "gift tap", "goods"), calls);
    }

    /**
     * Builds a MiniCardUIModel from three uids (the anchor, the viewer and the clicked user),
     * shows the dialog on the activity with a MiniCardComponentImpl as its provider, and idles the
     * main looper so the dialog's views exist.
     */
    private BasicMiniCardDialog miniCard(long anchor, long me, long clicked) {
        MiniCardUIModel model = new MiniCardUIModel();
        model.anchorUid = new MiniCardUidInfo(anchor, "a");
        model.myUid = new MiniCardUidInfo(me, "m");
        model.clickedUid = new MiniCardUidInfo(clicked, "c");
        model.userNick = "nick";
        BasicMiniCardDialog dialog = BasicMiniCardDialog.getInstance(model);
        dialog.setProvider(new MiniCardComponentImpl());
        dialog.show(activity);
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void miniCardActionManagesForTheAnchorAndAdminsAndReportsOtherwise() {
        initSdk();
        // uid 1 is both the anchor and the viewer, and the card is for uid 2, so the anchor is
        // looking at another user.
        BasicMiniCardDialog anchorsView = miniCard(1, 1, 2);
        assertEquals("nick", anchorsView.mNickNameTv.getText().toString());
        anchorsView.updateAdminAction(false);
        assertEquals("管理", anchorsView.mActionTv.getText().toString());

        // The viewer, 3, is neither the anchor nor the clicked user 2. The admin flag alone
        // decides between report and manage.
        BasicMiniCardDialog viewersView = miniCard(1, 3, 2);
        viewersView.updateAdminAction(false);
        assertEquals("举报", viewersView.mActionTv.getText().toString());
        viewersView.updateAdminAction(true);
        assertEquals("an admin manages a viewer", "管理", viewersView.mActionTv.getText().toString());

        // The clicked user is the anchor, so even an admin viewer is offered report.
        BasicMiniCardDialog adminOnAnchor = miniCard(1, 3, 1);
        adminOnAnchor.updateAdminAction(true);
        assertEquals("but not the anchor", "举报", adminOnAnchor.mActionTv.getText().toString());

        // The clicked uid equals the viewer's own, so the action and the bottom area are both
        // GONE.
        BasicMiniCardDialog own = miniCard(1, 3, 3);
        own.updateAdminAction(true);
        assertEquals("no action on one's own card", View.GONE, own.mActionTv.getVisibility());
        assertEquals("nor a follow button", View.GONE,
                own.mRootView.findViewById(com.tencent.ilive.uicomponent.minicardcomponent.R.id.bottom_area).getVisibility());
    }

    @Test
    public void supervisionMenuHandsOnTheTappedItemOrCancel() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // The menu is built on root itself, not on a stub. The sheet is shown through the fragment
        // manager passed to showSupervisionMenu.
        SupervisionMenuComponent menu = factory(SupervisionMenuComponent.class, new SupervisionMenuBuilder())
                .getComponent(SupervisionMenuComponent.class).setRootView(root).build();
        final List<String> calls = new ArrayList<>();
        SlidingMenuClickListener listener = new SlidingMenuClickListener() {
            @Override public void onMenuItemClick(SlidingMenuItem item) { calls.add(item.mMenuId + " " + item.mMenuText); }
            @Override public void onCancelItemClick() { calls.add("cancel"); }
        };
        // Two items with ids 1 and 3. Tapping the second row must hand on id 3 with its text.
        List<SlidingMenuItem> items = Arrays.asList(new SlidingMenuItem(1, "禁言"), new SlidingMenuItem(3, "移出直播间"));

        menu.showSupervisionMenu(activity.getSupportFragmentManager(), items, listener);
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        ViewGroup rows = sheet.getView().findViewById(com.tencent.ilive.supervisionmenucomponent.R.id.sliding_menu_items);
        assertEquals(2, rows.getChildCount());
        // A row tap hands the item to the listener and closes the sheet.
        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse("a tap closes the menu", sheet.isAdded());

        menu.showSupervisionMenu(activity.getSupportFragmentManager(), items, listener);
        ShadowLooper.idleMainLooper();
        // The sheet is fetched again because the first one was removed; the second show makes a
        // new fragment.
        sheet = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        sheet.getView().findViewById(com.tencent.ilive.supervisionmenucomponent.R.id.sliding_menu_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
        assertEquals(Arrays.asList("3 移出直播间", "cancel"), calls);
    }

    /**
     * Builds a rate item from its level, its wording and whether it is the current rate.
     */
    private VideoRateItemData rate(int level, String wording, boolean selected) {
        VideoRateItemData item = new VideoRateItemData();
        item.level = level;
        item.wording = wording;
        item.selected = selected;
        return item;
    }

    @Test
    public void videoRateSheetMarksTheCurrentRateAndHandsOnThePick() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ChangeVideoRateComponent rates = factory(ChangeVideoRateComponent.class, new ChangeVideoRateBuilder())
                .getComponent(ChangeVideoRateComponent.class).setRootView(root).build();
        final List<String> calls = new ArrayList<>();
        rates.setChangeVideoRateListener(new ChangeVideoRateListener() {
            @Override public void onClickDataItem(VideoRateItemData item, int position) { calls.add(item.level + " at " + position); }
            @Override public void onDialogDismiss() { calls.add("dismiss"); }
            @Override public void onClickCancel() { calls.add("cancel"); }
        });
        // The first item is the current rate, so its row is marked as selected.
        rates.setVideoRateList(Arrays.asList(rate(3, "高清", true), rate(1, "标清", false)));

        rates.showChangeDialog();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        ViewGroup rows = sheet.getView().findViewById(com.tencent.ilive.changevideoratecomponent.R.id.sliding_menu_items);
        assertEquals("高清", ((android.widget.TextView) rows.getChildAt(0)).getText().toString());
        assertTrue("the current rate is marked", rows.getChildAt(0).isSelected());
        assertFalse(rows.getChildAt(1).isSelected());
        // Tapping the second row reports level 1 at position 1. hideChangeDialog then closes the
        // sheet, which reports dismiss.
        rows.getChildAt(1).performClick();
        rates.hideChangeDialog();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
        assertEquals(Arrays.asList("1 at 1", "dismiss"), calls);

        // This root belongs to the application context, not the activity. showChangeDialog then
        // adds no fragment to the activity.
        ChangeVideoRateComponent offPage = factory(ChangeVideoRateComponent.class, new ChangeVideoRateBuilder())
                .getComponent(ChangeVideoRateComponent.class).setRootView(new FrameLayout(RuntimeEnvironment.getApplication())).build();
        offPage.showChangeDialog();
        ShadowLooper.idleMainLooper();
        assertTrue("no page, no sheet", activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void countdownRunsItsDigitsThenTellsTheCallbackAndHides() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ViewStub stub = slot(root, View.generateViewId());
        CountDownComponent countDown = factory(CountDownComponent.class, new CountDownBuilder())
                .getComponent(CountDownComponent.class).setRootView(stub).build();
        final int[] finished = {0};
        // Nothing has finished yet when startCountDown returns, because the digits are only drawn
        // as the clock moves.
        countDown.startCountDown(() -> finished[0]++);
        assertEquals(0, finished[0]);

        // Moves the main looper's clock six seconds, long enough here for every digit and the
        // final callback to run.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        // The overlay is the first child of the component's root, which took index 0 of root.
        View overlay = ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        PathView one = overlay.findViewById(com.tencent.ilive.uicomponent.countdowncomponent.R.id.pathview3);
        // pathview3's percentage is back at about 0, within 0.01, once its digit has been drawn in
        // and out.
        assertEquals("the last digit was drawn in and out", 0f, one.getPercentage(), 0.01f);
        assertEquals(1, finished[0]);
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
