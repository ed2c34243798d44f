/*
 * Exercises the camera1 path of LightCamera on Robolectric's shadow camera, together with the
 * static strategy helpers. Tests that capture a photo first register a back-facing camera, then
 * open, configure and start a preview before capturing. They then poll the main looper through
 * waitFor until the picture callback runs. CameraControl is a process-wide singleton whose camera
 * is released before each test. The offline settings tests write a JSON file that the
 * OfflineSettingManager singleton reads into static compatibility and scene settings. The
 * resolution and fps helpers are pure static calls checked with fixed lists.
 */
package com.tencent.lightcamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Looper;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.camerastrategy.CameraCompatible;
import com.tencent.lightcamera.capture.camerastrategy.CameraCompatibleConfig;
import com.tencent.lightcamera.capture.camerastrategy.CameraFpsStrategy;
import com.tencent.lightcamera.capture.camerastrategy.CameraTypeStrategy;
import com.tencent.lightcamera.capture.camerastrategy.ResolutionStrategy;
import com.tencent.lightcamera.capture.defaultagent.CameraObservable;
import com.tencent.lightcamera.capture.defaultagent.DefaultCameraStrategy;
import com.tencent.lightcamera.capture.defaultagent.camera1.CameraControl;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.TokenPictureData;
import com.tencent.lightcamera.common.Observer;
import com.tencent.lightcamera.offline.OfflineSettingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class LightCameraTest {
    /**
     * The Robolectric application, used for its cache directory and as the camera's app context.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LightCamera.setAppContext(app);
        // CameraControl is shared across tests, so any camera left open by an earlier one is
        // released first.
        CameraControl.getInstance().releaseCamera();
    }

    /**
     * Polls for up to ten seconds, idling the main looper each round so that posted callbacks run.
     * On timeout it returns quietly and the caller's assertions fail.
     */
    private static void waitFor(AtomicBoolean done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void capturePhotoSavesFileCallsBackAndRestartsPreview() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as back-facing on the shadow camera, which gives the test one
        // camera to open.
        ShadowCamera.addCameraInfo(0, back);
        LightCamera camera = LightCamera.createCamera(null, new DefaultCameraStrategy());
        // With a camera present, DefaultCameraStrategy gives the camera1 implementation.
        assertEquals("camera1", camera.getCurrentCameraType());
        camera.openCamera(1);
        camera.setParams(new CameraSize(640, 480), 30);
        camera.startPreview(new SurfaceTexture(0), null);

        final AtomicBoolean shutter = new AtomicBoolean();
        final AtomicReference<TokenPictureData> picture = new AtomicReference<>();
        final AtomicBoolean done = new AtomicBoolean();
        // The test does not create the shot folder, so the save must create it for the file to
        // exist afterwards.
        String path = new File(app.getCacheDir(), "shot/photo.jpg").getPath();
        camera.capturePhoto(new CameraSize(640, 480), true, path, 0, () -> shutter.set(true), data -> {
            picture.set(data);
            done.set(true);
        });
        waitFor(done);

        assertTrue(shutter.get());
        assertNotNull(picture.get());
        assertEquals(path, picture.get().outPath);
        assertTrue(new File(path).exists());
        // Taking the picture leaves the preview size set earlier unchanged.
        assertEquals(new CameraSize(640, 480), camera.getPreviewSize());
        // Camera1 stops its preview with the shot; the agent starts it again.
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds because the preview starts again asynchronously after the
        // shot.
        while (!CameraControl.getInstance().mIsPreviewing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(CameraControl.getInstance().mIsPreviewing);
        camera.closeCamera(true);
        // The assertion follows at once, so closing must clear the preview flag before it returns.
        assertFalse(CameraControl.getInstance().mIsPreviewing);
    }

    @Test
    public void photoThatCannotBeSavedComesBackWithoutAPath() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        LightCamera camera = LightCamera.createCamera(null, new DefaultCameraStrategy());
        camera.openCamera(1);
        camera.setParams(new CameraSize(640, 480), 30);
        camera.startPreview(new SurfaceTexture(0), null);

        // The folder named in the path is a plain file, so nothing can be written there.
        File blocker = new File(app.getCacheDir(), "blocker");
        // createNewFile returns true only when it made the file, so the blocker is a fresh plain
        // file.
        assertTrue(blocker.createNewFile());
        final AtomicReference<TokenPictureData> picture = new AtomicReference<>();
        final AtomicBoolean done = new AtomicBoolean();
        // No shutter callback is passed, and the picture callback must still run.
        camera.capturePhoto(new CameraSize(640, 480), true, new File(blocker, "photo.jpg").getPath(), 0, null, data -> {
            picture.set(data);
            done.set(true);
        });
        waitFor(done);

        assertNotNull(picture.get());
        // The callback still delivers picture data, but outPath is null because nothing was saved.
        assertNull(picture.get().outPath);
        camera.closeCamera(true);
    }

    @Test
    public void openWithoutCameraReportsFailureAndUnknownTypeGivesNoCamera() throws Exception {
        // An unknown type name gives no camera at all.
        assertNull(LightCamera.createCamera(null, new CameraTypeStrategy("no-such-camera")));
        LightCamera camera = LightCamera.createCamera(null, new CameraTypeStrategy("camera1"));
        final List<int[]> events = new CopyOnWriteArrayList<>();
        final AtomicBoolean done = new AtomicBoolean();
        camera.registerNotify(new Observer() {
            @Override
            public void notify(int what, int result, String reason, Object... data) {
                events.add(new int[]{what, result});
                done.set(true);
            }
        });
        // No camera info is registered in this test, so the open fails and the failure is reported
        // through the observer.
        camera.openCamera(1);
        waitFor(done);
        // The first event is the camera-create event carrying result 1.
        assertArrayEquals(new int[]{CameraObservable.EVENT_CREATE_CAMERA, 1}, events.get(0));
        // Result 1 maps to the no-camera message.
        assertEquals("no camera on this device", CameraControl.getCameraFailedMsg(1));
    }

    @Test
    public void observerThatUnregistersInItsCallbackLetsTheNextOneHearTheEvent() throws Exception {
        final LightCamera camera = LightCamera.createCamera(null, new CameraTypeStrategy("camera1"));
        final AtomicBoolean done = new AtomicBoolean();
        camera.registerNotify(new Observer() {
            @Override
            public void notify(int what, int result, String reason, Object... data) {
                // Removes itself while the event is being delivered. The second observer must
                // still be notified.
                camera.unRegisterNotify(this);
            }
        });
        camera.registerNotify(new Observer() {
            @Override
            public void notify(int what, int result, String reason, Object... data) {
                done.set(true);
            }
        });
        camera.openCamera(1);
        waitFor(done);
        assertTrue(done.get());
    }

    @Test
    public void offlineSettingListsModelsAndScenesAndIgnoresBrokenFile() throws Exception {
        File file = OfflineSettingManager.getOfflineFile(app);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Lists the running device's Build.MODEL under KEY_NEED_FORBID_CAMERA2 and defines one
            // scene named night.
            out.write(("{\"compatible\":{\"KEY_NEED_FORBID_CAMERA2\":[\"" + Build.MODEL + "\"]},"
                    + "\"scenes\":[{\"name\":\"night\",\"devices\":[1],\"iso\":800}]}").getBytes("UTF-8"));
        }
        // A well-formed file is accepted and its settings are applied.
        assertTrue(OfflineSettingManager.getInstance().checkOfflineFile());
        // The device model now appears in the forbid-camera2 set.
        assertTrue(CameraCompatible.isFoundProduct2(CameraCompatibleConfig.KEY.KEY_NEED_FORBID_CAMERA2));
        LightCamera camera = LightCamera.createCamera(null, new CameraTypeStrategy("camera1"));
        // No camera is open: the agent reports the raw proxy id -1, which offers no scene.
        assertTrue(camera.getSceneList().isEmpty());
        // Only scenes named in the file can be selected.
        assertFalse(camera.selectScene("day"));
        assertTrue(camera.selectScene("night"));

        // Overwrites the same file with text that is not JSON.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("{not json".getBytes("UTF-8"));
        }
        // Unparseable JSON makes the check return false.
        assertFalse(OfflineSettingManager.getInstance().checkOfflineFile());
    }

    @Test
    public void offlineFileWithABrokenSceneChangesNothing() throws Exception {
        // The compatibility sets are static, so the model set is emptied to drop what the earlier
        // test loaded.
        CameraCompatibleConfig.setModels(CameraCompatibleConfig.KEY.KEY_NEED_FORBID_CAMERA2, new HashSet<String>());
        File file = OfflineSettingManager.getOfflineFile(app);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The second scene has only a name, with no devices or iso.
            out.write(("{\"compatible\":{\"KEY_NEED_FORBID_CAMERA2\":[\"" + Build.MODEL + "\"]},"
                    + "\"scenes\":[{\"name\":\"dusk\",\"devices\":[1],\"iso\":400},{\"name\":\"noon\"}]}")
                    .getBytes("UTF-8"));
        }
        // One incomplete scene rejects the whole file.
        assertFalse(OfflineSettingManager.getInstance().checkOfflineFile());
        // The compatibility list in that file is not applied either.
        assertFalse(CameraCompatible.isFoundProduct2(CameraCompatibleConfig.KEY.KEY_NEED_FORBID_CAMERA2));
        // The well-formed dusk scene from the rejected file cannot be selected.
        assertFalse(LightCamera.createCamera(null, new CameraTypeStrategy("camera1")).selectScene("dusk"));
    }

    @Test
    public void sizeAndFpsStrategiesPickNearestAspectAndRange() {
        // Preview sizes in 4:3 and 16:9. The 1440x1080 entry is 4:3 but has the same height as
        // 1920x1080.
        List<CameraSize> previews = Arrays.asList(new CameraSize(640, 480), new CameraSize(1280, 720),
                new CameraSize(1920, 1080), new CameraSize(1440, 1080));
        List<CameraSize> pictures = Arrays.asList(new CameraSize(4000, 3000), new CameraSize(1920, 1080),
                new CameraSize(3840, 2160));
        // A portrait 720x1280 view: the 16:9 preview of at least 1280x720, then a 16:9 picture
        // that holds the wanted 1920x1080.
        CameraSize[] sizes = ResolutionStrategy.getPreviewAndPictureSize(new CameraSize(720, 1280), null,
                new CameraSize(1920, 1080), previews, pictures);
        // Of the 16:9 previews, 1280x720 is the expected pick for the 720x1280 view.
        assertEquals(new CameraSize(1280, 720), sizes[0]);
        assertEquals(new CameraSize(1920, 1080), sizes[1]);
        // Nothing large enough: the largest of the nearest aspect.
        assertEquals(new CameraSize(1920, 1080),
                ResolutionStrategy.selectPreviewSize(previews, 1080, 1920, 4000, 3000));

        // Offers four supported ranges, a lower bound of 15, and a target equal to the video fps
        // asked for.
        CameraFpsStrategy.ICameraFPSListener listener = new CameraFpsStrategy.ICameraFPSListener() {
            @Override
            public List<int[]> getPreviewFps() {
                return Arrays.asList(new int[]{7, 30}, new int[]{15, 30}, new int[]{30, 30}, new int[]{15, 60});
            }

            @Override
            public int getLowerFPS() {
                return 15;
            }

            @Override
            public int getTargetFPS(int videoFps) {
                return videoFps;
            }
        };
        // For 30 fps with lower bound 15, the expected range is [15,30] rather than [7,30],
        // [30,30] or [15,60].
        assertArrayEquals(new int[]{15, 30}, CameraFpsStrategy.getFpsRange(30, 0, listener));
        // fixedFpsMode is static, so it is reset in finally to keep other tests in the default
        // mode.
        CameraFpsStrategy.fixedFpsMode = true;
        try {
            // In fixed mode the range whose both ends equal 30 is chosen.
            assertArrayEquals(new int[]{30, 30}, CameraFpsStrategy.getFpsRange(30, 0, listener));
        } finally {
            CameraFpsStrategy.fixedFpsMode = false;
        }
    }
}
