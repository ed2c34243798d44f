/*
 * Opens room 42 signed in through LiveSDK.enterLive and checks the portrait modules against
 * answers from a local WNS server, keyed by command name. The tests cover the more sheet's items
 * and its clear-screen, applying for a chat-room seat, the auth page after a refusal, a gift send
 * whose refusal restores the balance, and the live-over page with and without its figures.
 * enteredRoom is the shared path: it installs the login and stream handlers, builds the activity
 * from the intent enterLive starts, and returns only once a player state event has arrived. Tests
 * install their own handlers before calling it, and waitFor advances the main looper in small
 * steps until a condition holds or 10 s pass.
 */
package com.tencent.ilive.audiencepages.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.tencent.ilive.EnterRoomConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.audiencepages.room.events.PlayerStateEvent;
import com.tencent.ilive.audiencepages.room.events.ScreenSwipeClickEvent;
import com.tencent.ilive.base.event.ModuleEvent;
import com.tencent.ilive.giftpanelcomponent.GiftDialog;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.pages.activity.AuthWebActivity;
import com.tencent.ilivesdk.giftservice.nano.GetAllGiftsRsp;
import com.tencent.ilivesdk.giftservice.nano.GiftTab;
import com.tencent.ilivesdk.loginservice.proto.nano.AccountBaseInfo;
import com.tencent.ilivesdk.loginservice.proto.nano.LoginReply;
import com.tencent.ilivesdk.loginservice.proto.nano.TicketInfo;
import com.tencent.kandian.FakeWnsServer;
import com.tencent.kandian.FakeWnsServerKt;
import com.tencent.kandian.biz.live.LiveInitializer;
import com.tencent.kandian.biz.live.activity.RIJAudienceRoomActivity;
import com.tencent.kandian.biz.live.service.host.HostLoginImp;
import com.tencent.kandian.biz.live.util.LiveInfoRepository;
import com.tencent.now.wns.proxy.proto.Proxy;
import com.tencent.protobuf.getBalanceSvr.nano.GetBalanceRsp;
import com.tencent.protobuf.ilivePayGiftForOpensdk.nano.GivePayOverRsp;
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatApplyRsp;
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatInfoGetByUIDRsp;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.AnchorInfo;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.ChatroomInfo;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.LayoutInfo;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.SeatLayoutConfig;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.SeatLayoutInfo;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.Address;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.Frame;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.GetLiveStreamsRsp;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.Stream;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveMetrics;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveTime;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.MetricsItem;
import com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GiftInfoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The audience room's portrait modules as the room opens them (LiveSDK.enterLive, its boot modules), their requests
 * answered by the app's WNS server on this machine: the "more" sheet, the chat room's seat application, the live-over
 * page at the end of the anchor's push, the gift panel's send.
 */
@RunWith(RobolectricTestRunner.class)
public class AudienceRoomModulesTest {
    /**
     * These command names are the keys handlers are registered under, and the names getCommands
     * records. CHAT_ROOM is only a prefix; the method name is appended to it.
     */
    private static final String LOGIN = "ilive.commproxy.trpc.ilive-login_svr-login_svr-Login";
    private static final String STREAMS = "ilive.commproxy.trpc.ilive-ilive_stream_control-ilive_stream_control-GetLiveStreams";
    private static final String CHAT_ROOM = "ilive.commproxy.trpc.ilive-chat_room_svr-ChatRoomSvr-";
    private static final String LIVE_HISTORY = "ilive.commproxy.trpc.ilive-ilive_live_history_svr-ilive_live_history_svr-GetRecentlyLiveInfo";
    private static final String GIFTS = "ilive.commproxy.trpc.ilive-ilive_gift_info_new-ilive_gift_info-GetAllGifts";
    private static final String BALANCE = "ilive.commproxy.cmd.0x601_0x1";
    private static final String GIVE = "ilive.commproxy.trpc.ilive-ilive_pay_gift_for_opensdk-ilive_pay_gift_for_opensdk-GivePayOver";
    /**
     * The same URL is registered with ShadowMediaPlayer and placed in the stream's address, so the
     * player that opens it gets the 2 s media registered for it.
     */
    private static final String STREAM_URL = "http://localhost/live/42.flv";

    private final FakeWnsServer wns = new FakeWnsServer(1001L);
    /**
     * Gets one entry for each ChatApply the server answers, so tests can wait for the application
     * and count it.
     */
    private final List<String> applies = new ArrayList<>();

    @Before
    public void agree() {
        FakeWnsServerKt.agreeToPolicy(wns);
    }

    @After
    public void tearDown() {
        wns.close();
        // unInit runs only when MiniSDK was initialised, so a test that failed before entering the
        // room still tears down.
        if (MiniSDK.hasInit()) MiniSDK.unInit();
    }

    /**
     * Serialises the nano message, then wraps it like the byte overload.
     */
    private static byte[] forward(MessageNano body) {
        return forward(MessageNano.toByteArray(body));
    }

    /**
     * Handlers answer in this form: the body carried as the busiBuf of a Proxy.ForwardRsp.
     */
    private static byte[] forward(byte[] body) {
        return Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(body)).build().toByteArray();
    }

    /**
     * Each round runs 100 ms of main-looper time and then sleeps 20 ms of real time. After 10 s of
     * wall time the final assert fails with the text in what, and an interrupt during the sleep
     * also fails the test.
     */
    private static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Opens room 42 with its streams refused. */
    private RIJAudienceRoomActivity enteredRoom() {
        // The non-zero code 1001 makes this a refused stream answer, so the room is entered with
        // no stream to play.
        GetLiveStreamsRsp refused = new GetLiveStreamsRsp();
        refused.code = 1001;
        return enteredRoom(refused);
    }

    /**
     * Opens room 42 signed in, as the app's room links open it, and returns once the room is entered: its streams are
     * asked for then, and the answer (which waits until the test observes the player) reaches the page's player.
     */
    private RIJAudienceRoomActivity enteredRoom(final GetLiveStreamsRsp streams) {
        // The login answer gives uid 777, tinyid 888 and business uid "1001", the same account as
        // the login data seeded below.
        wns.getHandlers().put(LOGIN, body -> {
            LoginReply reply = new LoginReply();
            reply.accountBaseInfo = new AccountBaseInfo();
            reply.accountBaseInfo.uid = 777;
            reply.accountBaseInfo.tinyid = 888;
            reply.accountBaseInfo.businessUid = "1001";
            reply.tickets = new TicketInfo();
            reply.tickets.authKey = "0A0B";
            return forward(reply);
        });
        // The streams handler blocks on this latch. await gives up after 10 s and answers anyway,
        // so a handler that is never released still replies.
        final CountDownLatch observed = new CountDownLatch(1);
        wns.getHandlers().put(STREAMS, body -> {
            try {
                observed.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return forward(streams);
        });
        Application app = RuntimeEnvironment.getApplication();
        new LiveInitializer().onCreate(app, app.getPackageName());
        HostLoginImp.Companion.initLoginData(new LiveInfoRepository.LiveLoginInfo("1001", "sig"));
        EnterRoomConfig config = new EnterRoomConfig();
        config.roomId = 42L;
        LiveSDK.enterLive(app, config);
        // enterLive starts an activity rather than returning one; the intent is taken from the
        // application's shadow and built through resume with setup().
        Intent started = shadowOf(app).getNextStartedActivity();
        RIJAudienceRoomActivity page = Robolectric.buildActivity(RIJAudienceRoomActivity.class, started).setup().get();
        final List<PlayerStateEvent> states = new ArrayList<>();
        events(page).observe(PlayerStateEvent.class, states::add);
        // The latch is released only after the observer is registered. Releasing it earlier could
        // post the player state before states listens, and the wait below would then time out.
        observed.countDown();
        waitFor("the room is entered and its streams answered", () -> !states.isEmpty());
        return page;
    }

    private static ModuleEvent events(RIJAudienceRoomActivity page) {
        return page.getFragment().getBootBizModules().getModuleEvent();
    }

    /** The operate bar's button that stands in place of the slot (the bar keeps its slots' order). */
    private static View operateButton(RIJAudienceRoomActivity page, int slotIndex) {
        // The tests use index 2 as the chat room's entrance, 3 as the more button and 5 as the
        // gift button.
        ViewGroup bar = page.getFragment().getView().findViewById(com.tencent.ilive.audience.R.id.ll_operator);
        return bar.getChildAt(slotIndex);
    }

    @Test
    public void theMoreSheetOffersShareAndClearScreenAndClearsTheScreen() {
        RIJAudienceRoomActivity page = enteredRoom();
        final List<ScreenSwipeClickEvent> swipes = new ArrayList<>();
        events(page).observe(ScreenSwipeClickEvent.class, swipes::add);

        // The more button opens a PopupWindow, which is read back as the latest one from the
        // application's shadow.
        operateButton(page, 3).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        ListView items = (ListView) sheet.getContentView();
        // the room's streams were refused: no level, so no rate item
        List<String> words = new ArrayList<>();
        // getView with a null convertView builds a fresh row for each position, so each item's
        // wording can be read without the list being laid out.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            View row = items.getAdapter().getView(i, null, items);
            words.add(((TextView) row.findViewById(com.tencent.ilive.popupcomponent.R.id.item_wording)).getText().toString());
        }
        assertEquals(List.of("分享", "清屏"), words);

        // Clicking the second row, clear-screen, must post one ScreenSwipeClickEvent with swiped
        // set and dismiss the sheet. The idle delivers the event before the checks.
        items.getAdapter().getView(1, null, items).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, swipes.size());
        assertTrue(swipes.get(0).swiped);
        assertTrue(!sheet.isShowing());
    }

    /** The room has an open chat room (the anchor on seat 0, one free seat); the seat application is answered by [applyRetCode]. */
    private RIJAudienceRoomActivity roomWithAChatRoom(final int applyRetCode) {
        // The chat room is in state 1 with anchor uid 9 and a 720 × 1280 layout of two seats.
        wns.getHandlers().put(CHAT_ROOM + "ChatInfoGetByUID", body -> {
            ChatroomInfo info = new ChatroomInfo();
            info.chatId = "chat42";
            info.state = 1;
            info.anchorInfo = new AnchorInfo();
            info.anchorInfo.uid = 9;
            info.layout = new LayoutInfo();
            info.layout.videoWidth = 720;
            info.layout.videoHeight = 1280;
            info.layout.seatList = new SeatLayoutInfo[]{seat(0), seat(1)};
            ChatInfoGetByUIDRsp rsp = new ChatInfoGetByUIDRsp();
            rsp.info = info;
            return forward(rsp);
        });
        // Records the call before answering with applyRetCode; retMsg is empty on success and set
        // only for a refusal.
        wns.getHandlers().put(CHAT_ROOM + "ChatApply", body -> {
            applies.add("ChatApply");
            ChatApplyRsp rsp = new ChatApplyRsp();
            rsp.retCode = applyRetCode;
            rsp.retMsg = applyRetCode == 0 ? "" : "not verified";
            return forward(rsp);
        });
        final RIJAudienceRoomActivity page = enteredRoom();
        // The chat room info arrives after entry, and only then does the entrance at index 2
        // become visible.
        waitFor("the chat room's entrance shows", () -> operateButton(page, 2).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Seats are 360 × 360 and placed side by side: seat 0 at x 0 and seat 1 at x 360, 720 wide
     * together, matching the layout's videoWidth.
     */
    private static SeatLayoutInfo seat(int id) {
        SeatLayoutInfo seat = new SeatLayoutInfo();
        seat.seatId = id;
        seat.layout = new SeatLayoutConfig();
        seat.layout.width = 360;
        seat.layout.height = 360;
        seat.layout.x = id * 360;
        return seat;
    }

    private void applyThroughTheEntrance(RIJAudienceRoomActivity page) {
        operateButton(page, 2).performClick();
        ShadowLooper.idleMainLooper();
        // The entrance's click adds a dialog fragment tagged CancelApplyDialog, which the idle
        // above commits; its tv_apply_option sends the application.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CancelApplyDialog");
        assertNotNull(dialog);
        dialog.getView().findViewById(com.tencent.ilive.chatroomaudoptioncomponent.R.id.tv_apply_option).performClick();
        // The condition idles the looper itself so the click's work runs between polls. The extra
        // 200 ms afterwards lets the answer reach the room's handling of it.
        waitFor("the application is answered", () -> {
            ShadowLooper.idleMainLooper();
            return !applies.isEmpty();
        });
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void anAudienceAppliesForTheChatRoomThroughItsCase() {
        RIJAudienceRoomActivity page = roomWithAChatRoom(0);

        applyThroughTheEntrance(page);

        // the chat room service sent the application (ChatApply), and its success is told
        assertEquals(1, applies.size());
        // The toast comes only after the answer is handled, so the test waits for it instead of
        // reading it at once.
        waitFor("the application is told", () -> "已申请连线，等待主播接受".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusalForAMissingRealNameOpensTheAuthPage() {
        // 30007 is the refusal code this test answers with, together with a non-empty retMsg.
        RIJAudienceRoomActivity page = roomWithAChatRoom(30007);

        applyThroughTheEntrance(page);

        waitFor("the auth page opens", () -> {
            // peekNextStartedActivity leaves the intent queued and is null until an activity is
            // started; the started component must be AuthWebActivity.
            Intent next = shadowOf(page).peekNextStartedActivity();
            return next != null && AuthWebActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aGiftSentFromThePanelReachesTheServerAndItsRefusalRestoresTheShownBalance() {
        // Gift 7, priced 10, is the only gift in tab 1. The balance query answers 100, and the
        // send is refused with result 1001 while still reporting balance 100.
        GiftInfoInfo rose = new GiftInfoInfo();
        rose.giftId = 7;
        rose.giftName = "rose";
        rose.price = 10;
        GiftTab tab = new GiftTab();
        tab.tabId = 1;
        tab.gifts = new GiftInfoInfo[]{rose};
        GetAllGiftsRsp gifts = new GetAllGiftsRsp();
        gifts.tabs = new GiftTab[]{tab};
        wns.getHandlers().put(GIFTS, body -> forward(gifts));
        GetBalanceRsp balance = new GetBalanceRsp();
        balance.balance = 100;
        wns.getHandlers().put(BALANCE, body -> forward(balance));
        GivePayOverRsp refused = new GivePayOverRsp();
        refused.result = 1001;
        refused.balance = 100;
        wns.getHandlers().put(GIVE, body -> forward(refused));
        RIJAudienceRoomActivity page = enteredRoom();

        // The gift button shows the GiftDialog, which is looked up by its tag.
        operateButton(page, 5).performClick();
        GiftDialog panel = (GiftDialog) page.getSupportFragmentManager().findFragmentByTag(GiftDialog.TAG);
        TextView shown = panel.getDialog().findViewById(com.tencent.ilive.giftpanelcomponent.R.id.left_balance);
        // The balance and the gift list arrive separately, so the wait needs both the label
        // "余额:100" and the gift's container.
        waitFor("the panel shows the gift and the balance", () -> "余额:100".equals(shown.getText().toString())
                && panel.getDialog().findViewById(com.tencent.ilive.giftpanelcomponent.R.id.gift_info_container) != null);
        panel.getDialog().findViewById(com.tencent.ilive.giftpanelcomponent.R.id.gift_info_container).performClick();
        panel.getDialog().findViewById(com.tencent.ilive.giftpanelcomponent.R.id.gift_select_send).performClick();

        // the send shows the balance less the gift's price until the payment server answers
        assertEquals("余额:90", shown.getText().toString());
        // The refusal carries balance 100, so the label goes back from 90 (100 − 10) to 100.
        waitFor("the refusal reaches the panel", () -> "余额:100".equals(shown.getText().toString()));
        // Exactly one GivePayOver request went to the server, so the refusal produced no retry.
        assertEquals(1, wns.getCommands().stream().filter(GIVE::equals).count());
    }

    /** The room's stream: 2 s, whose end is the end of the anchor's push. */
    private static GetLiveStreamsRsp aStreamThatEnds() {
        // MediaInfo(2000, 0) gives this URL a 2000 ms duration and no preparation delay, so
        // playback ends after 2 s of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(STREAM_URL), null),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        Address address = new Address();
        address.url = STREAM_URL;
        Frame frame = new Frame();
        frame.level = 1;
        frame.addresses = new Address[]{address};
        Stream stream = new Stream();
        stream.frames = new Frame[]{frame};
        GetLiveStreamsRsp rsp = new GetLiveStreamsRsp();
        rsp.streams = new Stream[]{stream};
        // sugLevel 1 matches the frame's level 1, whose only address is STREAM_URL.
        rsp.sugLevel = 1;
        return rsp;
    }

    /**
     * Returns null when the view is absent, which keeps it apart from a view whose text is empty.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The room is played until the anchor's push ends; returns the page's view once the live-over page shows. */
    private View liveOverAfterThePushEnds() {
        RIJAudienceRoomActivity page = enteredRoom(aStreamThatEnds());
        final View root = page.getFragment().getView();
        // Each round idles 500 ms here plus waitFor's own 100 ms, so the 2 s stream ends within a
        // few rounds.
        waitFor("the live-over page shows", () -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return root.findViewById(com.tencent.ilive.liveovercomponent.R.id.live_over_watch_count) != null;
        });
        return root;
    }

    @Test
    public void theEndOfTheAnchorsPushShowsTheLiveOverPageWithTheLivesFigures() {
        // The history answer has one live lasting 3725 s with a single metrics item of 1520, which
        // the page must show as its watch count.
        wns.getHandlers().put(LIVE_HISTORY, body -> forward(GetRecentlyLiveInfoRsp.newBuilder().addLiveInfos(LiveInfo.newBuilder()
                .setLiveTime(LiveTime.newBuilder().setTimeLong(3725).build())
                .setLiveMetrics(LiveMetrics.newBuilder().addItems(MetricsItem.newBuilder().setName("观看人数").setTotalNum(1520).build()).build())
                .build()).build().toByteArray()));

        final View root = liveOverAfterThePushEnds();

        waitFor("the live's figures show", () -> "1520".equals(text(root, com.tencent.ilive.liveovercomponent.R.id.live_over_watch_count)));
        // 3725 s is 3600 + 120 + 5, that is 1 h 2 min 5 s, shown as 01:02:05.
        assertEquals("01:02:05", text(root, com.tencent.ilive.liveovercomponent.R.id.live_over_live_time));
        // the rest of the room is hidden under the page
        assertTrue(!root.findViewById(com.tencent.ilive.audience.R.id.ll_operator).isShown());
    }

    @Test
    public void aRefusedFiguresQueryLeavesTheLiveOverPageWithoutFigures() {
        // no answer for the live history: the query fails (WNS error -1)
        View root = liveOverAfterThePushEnds();
        // First waits until the query has actually gone out. Then, for ten rounds of 100 ms, the
        // watch count must stay an empty string: the view exists but no figure fills it.
        waitFor("the figures are asked for", () -> wns.getCommands().contains(LIVE_HISTORY));
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals("", text(root, com.tencent.ilive.liveovercomponent.R.id.live_over_watch_count));
        }
    }
}
