/*
 * Drives the accompaniment component on a live SDK, with room services built as
 * java.lang.reflect.Proxy objects that record calls into lists. HTTP get answers at once with a
 * JSON object chosen per test, and download start reports success or failure at once. Music open
 * records its arguments, and every toast call records its text. openRoom builds the music manager
 * through a custom ServiceAccessor, then the component through ComponentFactory, capturing the
 * adapter the song page uses and the last status shown. Tests call playMusic on that adapter, idle
 * the main looper, and check the recorded lists.
 */
package com.tencent.ilive.accompanycomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.downloader.IDownLoaderListener;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.http.HttpResponse;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.music.AccompanyStatus;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.accompanycomponent_interface.AccompanyComponent;
import com.tencent.ilive.accompanycomponent_interface.AccompanyComponentAdapter;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.components.accompanycomponent.AccompanyCreateBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilive.minisdk.builder.musicmanager.MusicManagerBuilder;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicManagerServiceInterface;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The anchor's accompaniment: a song chosen on the song page is fetched from the music info server, its two tracks
 * downloaded and played through the room's music service, and the component shows it playing.
 */
@RunWith(RobolectricTestRunner.class)
public class AccompanyTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and empty
     * lists.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> serverAsked = new ArrayList<>();
    private final List<String> downloaded = new ArrayList<>();
    private final List<String> played = new ArrayList<>();
    private final List<String> toasts = new ArrayList<>();
    /**
     * Set in the component's init override; shownStatus is replaced on every onStatusChange.
     */
    private AccompanyComponentAdapter pageAdapter;
    private AccompanyStatus shownStatus;
    /** A track address the downloader cannot reach. */
    private String unreachable;

    @Before
    public void setUp() {
        // An earlier test in the same JVM may have left the SDK running, and LiveSDK.init would
        // then ignore this config.
        if (MiniSDK.hasInit()) {
            MiniSDK.unInit();
        }
        LiveConfig config = new LiveConfig();
        config.appid = "1234";
        // Crash and WNS get proxies with no answer, so their calls return false or null.
        for (Class<? extends ServiceBaseInterface> host : Arrays.asList(CrashInterface.class, WnsInterface.class)) {
            config.serviceConfig.addService(host, accessor -> proxy(host, null), ServiceScope.Live);
        }
        LiveSDK.init(RuntimeEnvironment.getApplication(), config);
    }

    @After
    public void tearDown() {
        if (MiniSDK.hasInit()) {
            MiniSDK.unInit();
        }
    }

    /**
     * Any method whose return type accepts answer returns answer. Otherwise boolean methods return
     * false and others null. For example, the login proxy built with a LoginInfo returns that
     * LoginInfo from any method returning LoginInfo.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, method, args) ->
                answer != null && method.getReturnType().isInstance(answer) ? answer
                        : method.getReturnType() == boolean.class ? false : null);
    }

    /** Builds the room's music manager and accompaniment component; the music info server answers with answer. */
    private void openRoom(JSONObject answer) {
        // Services in this map take precedence over every other lookup the accessor makes.
        Map<Class<?>, Object> room = new HashMap<>();
        LoginInfo self = new LoginInfo();
        self.uid = 42;
        room.put(LoginServiceInterface.class, proxy(LoginServiceInterface.class, self));
        // Only get is answered. It records the URL in args[0] and calls the last argument, the
        // HttpResponse, synchronously with 0 and answer, so the request completes inside the call.
        room.put(HttpInterface.class, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{HttpInterface.class},
                (p, method, args) -> {
                    if (method.getName().equals("get")) {
                        serverAsked.add((String) args[0]);
                        ((HttpResponse) args[args.length - 1]).onResponse(0, answer);
                    }
                    return null;
                }));
        room.put(DownLoaderInterface.class, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{DownLoaderInterface.class},
                (p, method, args) -> {
                    // args[0] is the URL, args[1] the local path and args[4] the listener. The
                    // listener is called synchronously: onFail with -1 for the unreachable URL,
                    // onSuccess otherwise. Every attempt is recorded, so retries show in
                    // downloaded.
                    if (method.getName().equals("start")) {
                        downloaded.add((String) args[0]);
                        if (args[0].equals(unreachable)) {
                            ((IDownLoaderListener) args[4]).onFail(-1, (String) args[0], (String) args[1]);
                        } else {
                            ((IDownLoaderListener) args[4]).onSuccess((String) args[0], (String) args[1]);
                        }
                    }
                    return null;
                }));
        room.put(MusicServiceInterface.class, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{MusicServiceInterface.class},
                (p, method, args) -> {
                    // open records its first two arguments joined by "|". Boolean methods return
                    // true, float methods 1f, int methods 0, and all others null.
                    if (method.getName().equals("open")) {
                        played.add(args[0] + "|" + args[1]);
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return true;
                    }
                    if (type == float.class) {
                        return 1f;
                    }
                    return type == int.class ? (Object) 0 : null;
                }));
        room.put(ToastInterface.class, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ToastInterface.class},
                (p, method, args) -> {
                    // Every call on this proxy records its first argument as the toast text.
                    toasts.add((String) args[0]);
                    return null;
                }));
        // Lookup order: the room map first, then the music manager once it is stored here, then
        // the SDK's live engine.
        Map<Class<?>, Object> built = new HashMap<>();
        ServiceAccessor accessor = new ServiceAccessor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ServiceBaseInterface> T getService(Class<T> type) {
                if (room.containsKey(type)) {
                    return (T) room.get(type);
                }
                return type == MusicManagerServiceInterface.class ? (T) built.get(type)
                        : BizEngineMgr.getInstance().getLiveEngine().getService(type);
            }

            @Override
            public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
                return Collections.emptyMap();
            }
        };
        // The manager goes into built only after onCreate, so during its own build and creation
        // the accessor returns null for MusicManagerServiceInterface.
        ServiceBaseInterface musicManager = new MusicManagerBuilder().build(accessor);
        musicManager.onCreate(activity);
        built.put(MusicManagerServiceInterface.class, musicManager);

        ComponentConfig componentConfig = new ComponentConfig();
        // The builder returns an AccompanyComponentImpl subclass that runs the real behaviour
        // first, then captures the adapter and the latest status for the assertions.
        componentConfig.add(AccompanyComponent.class, new AccompanyCreateBuilder() {
            @Override
            public AccompanyComponent getAccompanyComponentImpl() {
                return new AccompanyComponentImpl() {
                    @Override
                    public void init(AccompanyComponentAdapter adapter) {
                        super.init(adapter);
                        pageAdapter = adapter;
                    }

                    @Override
                    public void onStatusChange(AccompanyStatus status) {
                        super.onStatusChange(status);
                        shownStatus = status;
                    }
                };
            }
        });
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        factory.addConfig(componentConfig, null);
        factory.setServiceAccessors(accessor, accessor, accessor);
        // Both ViewStubs are added to a parent in the activity: one becomes the component's root
        // view, the other the lyrics view, and a ViewStub can only inflate inside a parent.
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ViewStub button = new ViewStub(activity);
        ViewStub lyrics = new ViewStub(activity);
        root.addView(button);
        root.addView(lyrics);
        AccompanyComponent component = factory.getComponent(AccompanyComponent.class).setRootView(button).build();
        component.setOrientation(false);
        component.initLyricsView(lyrics);
        // Runs work posted while the component was built, before the test starts playing.
        ShadowLooper.idleMainLooper();
    }

    private static JSONObject musicInfo() throws Exception {
        return new JSONObject().put("result", new JSONObject().put("music", new JSONObject()
                .put("song_id", "s2").put("song_name", "Moon").put("original_url", "http://127.0.0.1/s2_origin")
                .put("accompany_url", "http://127.0.0.1/s2_accompany").put("lyric", "[00:01.00]la la")));
    }

    @Test
    public void aSongChosenOnTheSongPagePlaysThroughTheMusicService() throws Exception {
        openRoom(musicInfo());
        // The first argument is the chosen song and the second the song page's list.
        pageAdapter.playMusic("{\"song_id\":\"s2\"}", "[{\"song_id\":\"s1\"},{\"song_id\":\"s2\"}]");
        ShadowLooper.idleMainLooper();

        assertTrue(serverAsked.get(0).contains("songid=s2"));
        // The accompaniment track is fetched before the original.
        assertEquals(Arrays.asList("http://127.0.0.1/s2_accompany", "http://127.0.0.1/s2_origin"), downloaded);
        assertEquals(1, played.size());
        // The local accompaniment path is the files dir plus the URL's last segment and ".tkm":
        // "s2_accompany" becomes ".../s2_accompany.tkm".
        assertTrue(played.get(0).endsWith("s2_origin|" + activity.getFilesDir().getAbsolutePath() + "/s2_accompany.tkm"));
        assertTrue(shownStatus.isPlaying);
        assertEquals("s2", shownStatus.playingMusic.songId);
        assertEquals("s2", pageAdapter.getCurrentSong());
    }

    @Test
    public void aSongWhoseTrackCannotBeDownloadedIsTriedOnceMoreThenToldAndNotPlayed() throws Exception {
        // Set before openRoom so the download proxy fails the original track on every attempt.
        unreachable = "http://127.0.0.1/s2_origin";
        openRoom(musicInfo());
        pageAdapter.playMusic("{\"song_id\":\"s2\"}", "[{\"song_id\":\"s2\"}]");
        ShadowLooper.idleMainLooper();

        // Each attempt downloads the accompaniment (which succeeds) and then the original (which
        // fails), and one retry repeats both: 2 × 2 = 4.
        assertEquals(4, downloaded.size());
        assertTrue(played.isEmpty());
        // A single toast follows the retry, nothing is played, and the status shows not playing.
        assertEquals(Collections.singletonList("获取伴奏信息失败"), toasts);
        assertFalse(shownStatus.isPlaying);
    }

    @Test
    public void aSongTheServerKnowsNothingOfIsNotPlayed() {
        // An empty answer has no result.music, so the server is asked once, nothing is downloaded,
        // and the same toast appears.
        openRoom(new JSONObject());
        pageAdapter.playMusic("{\"song_id\":\"s2\"}", "[{\"song_id\":\"s2\"}]");
        ShadowLooper.idleMainLooper();

        assertEquals(1, serverAsked.size());
        assertTrue(downloaded.isEmpty());
        assertTrue(played.isEmpty());
        assertEquals(Collections.singletonList("获取伴奏信息失败"), toasts);
        assertFalse(shownStatus.isPlaying);
    }
}
