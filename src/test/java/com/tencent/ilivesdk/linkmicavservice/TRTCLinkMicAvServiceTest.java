package com.tencent.ilivesdk.linkmicavservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvInfo;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;
import com.tencent.ilivesdk.trtcservice.TRTCRoomServiceTest;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The anchor's link with another anchor (the link-mic module's AV service of the room): connected to the other
 * anchor's room through the TRTC room, whose video then shows in the link's view; the link ends with the page.
 */
@RunWith(RobolectricTestRunner.class)
public class TRTCLinkMicAvServiceTest {
    private final ChannelLoginTest.Wns wns = new ChannelLoginTest.Wns();
    private LinkMicAvServiceInterface linkMic;
    private FrameLayout linkView;

    @After
    public void tearDown() {
        TRTCRoomServiceTest.release();
    }

    /** The anchor live in the TRTC room of room 42, and the room's link-mic AV service. */
    private void liveAnchor() {
        RoomEngine room = TRTCRoomServiceTest.anchorRoom(wns);
        TRTCRoomServiceTest.roomCtrl(room, true).enterRoom(TRTCRoomServiceTest.startedLive("user_sig_777"));
        ShadowLooper.idleMainLooper();
        linkMic = room.getService(LinkMicAvServiceInterface.class);
        linkView = new FrameLayout(room.getContext());
    }

    /** The anchor 999 of room 43, as the link-mic module fills it in from the link push. */
    private static LinkMicAvInfo otherAnchor() {
        LinkMicAvInfo info = new LinkMicAvInfo();
        info.uid = 999;
        info.roomId = 43;
        info.anchorUid = 777;
        return info;
    }

    @Test
    public void theOtherAnchorsVideoShowsOnceTheirRoomIsConnected() {
        liveAnchor();

        linkMic.startLinkMicAv(otherAnchor(), linkView);
        ShadowLooper.idleMainLooper();

        assertEquals(1, linkView.getChildCount());
        assertTrue(linkView.getChildAt(0) instanceof TXCloudVideoView);
    }

    @Test
    public void theLinkStaysWhileThePageIsOpenAndEndsWithIt() {
        liveAnchor();
        linkMic.startLinkMicAv(otherAnchor(), linkView);
        ShadowLooper.idleMainLooper();

        linkMic.stopLinkMicAv(otherAnchor());
        ShadowLooper.idleMainLooper();
        assertEquals(1, linkView.getChildCount());

        linkMic.setPageExit(true);
        linkMic.stopLinkMicAv(otherAnchor());
        ShadowLooper.idleMainLooper();
        assertEquals(0, linkView.getChildCount());
    }
}
