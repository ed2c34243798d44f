/*
 * Plays a stream through the player service of a RoomEngine built for room 42, and records by
 * method name each PlayerStatusListener call in events. Robolectric's ShadowMediaPlayer supplies
 * the media: an address given media info with addMediaInfo plays for that duration, and an address
 * without it ends in an error. roomPlayer does the setup both tests share. Tests then drive
 * prepare, start, pause and resume, and advance the main looper so the player's events arrive.
 */
package com.tencent.ilivesdk.avplayerbuilderservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilivesdk.avplayerbuilderservice_interface.AVPlayerBuilderServiceInterface;
import com.tencent.ilivesdk.avplayerservice_interface.PlayerParams;
import com.tencent.ilivesdk.avplayerservice_interface.PlayerStatusListener;
import com.tencent.kandian.biz.live.LiveInitializer;
import com.tencent.livesdk.roomengine.RoomEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The audience room's player: the room's player service plays a stream address through ThumbPlayer and reports how it goes. */
@RunWith(RobolectricTestRunner.class)
public class AVPlayerBuilderServiceTest {
    /**
     * Filled by the listener proxy and read by the assertions; each test instance gets its own
     * list.
     */
    private final List<String> events = new ArrayList<>();

    /** The player as a room page gets it: the room engine's service, on a container of the page, told what to play. */
    private AVPlayerBuilderServiceInterface roomPlayer(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // The initializer runs with the application and its package name before any room engine is
        // made from the activity.
        new LiveInitializer().onCreate(app, app.getPackageName());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AVPlayerBuilderServiceInterface player = new RoomEngine(activity, 42, false).getService(AVPlayerBuilderServiceInterface.class);
        FrameLayout container = new FrameLayout(activity);
        player.init(activity, container);
        // Each listener call is recorded by name, and onError also records its first argument, so
        // an error code of -1 reads "onError -1".
        player.setPlayerStatusListener((PlayerStatusListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PlayerStatusListener.class}, (proxy, method, args) -> {
                    events.add(method.getName().equals("onError") ? "onError " + args[0] : method.getName());
                    return null;
                }));
        PlayerParams params = new PlayerParams();
        params.url = url;
        params.videoType = 0;
        player.setParams(params);
        player.setPlayerSurface();
        // After setPlayerSurface the container holds exactly one child view, which is checked
        // before the player is handed back.
        assertEquals(1, container.getChildCount());
        return player;
    }

    @Test
    public void playsAStreamUntilTheAnchorsPushEnds() {
        String url = "http://localhost/live/42.flv";
        // MediaInfo takes a duration and a preparation delay: this address plays for 2000 ms and
        // prepares with no delay, so prepare finishes on the next idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        AVPlayerBuilderServiceInterface player = roomPlayer(url);

        player.preparePlay();
        // Idling the main looper delivers the prepared event, so onReadyCompleted is the only
        // event so far.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("onReadyCompleted"), events);
        player.startPlay();
        player.pausePlay();
        // isPaused follows pausePlay and resumePlay at once, without waiting for the looper.
        assertTrue(player.isPaused());
        player.resumePlay();
        assertFalse(player.isPaused());
        // 2500 ms is past the 2000 ms of media, so playback reaches its end, which the service
        // reports as onPushPlayOver after the pause and resume events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        assertEquals(Arrays.asList("onReadyCompleted", "onPlayPause", "onPlayResume", "onPushPlayOver"), events);
        player.stopPlay();
        player.uninit();
    }

    @Test
    public void anAddressThePlayerCannotOpenIsReportedAsAnError() {
        AVPlayerBuilderServiceInterface player = roomPlayer("http://localhost/live/none.flv");

        player.preparePlay();
        shadowOf(Looper.getMainLooper()).idle();

        // The address has no media info, so opening fails and the listener gets onError with code
        // -1, with no onReadyCompleted before it.
        assertEquals(Collections.singletonList("onError -1"), events);
        player.uninit();
    }
}
