/*
 * Runs the whole camera chain under Robolectric against two fake cameras. It starts the component
 * and waits for the size report and the preview to come from the camera thread. It then checks
 * that the front camera opened first and that the reported size is the preview size set on the
 * camera. After switching to the back camera, it stops and destroys the component.
 */
package com.tencent.cameracomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.defaultagent.camera1.CameraControl;
import com.tencent.tavcam.base.camera.CaptureSurfaceTexture;
import com.tencent.tavcam.base.camera.ICamComStatusListener;
import com.tencent.tavcam.base.common.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The camera stack as the capture SDK drives it: CameraComponent → CameraRenderThread →
 * LightCamera → Camera1 agent → the device camera (Robolectric's).
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class CameraComponentTest {

    @Test
    public void startCameraOpensFrontCameraReportsSizeAndSwitches() throws Exception {
        // The SDK's app holder and LightCamera get the context before any component code runs,
        // since the camera path reaches them.
        Application app = RuntimeEnvironment.getApplication();
        App.onCreate(app);
        LightCamera.setAppContext(app);
        // Robolectric's camera list gets id 0 as a back camera at 90 degrees and id 1 as a front
        // camera at 270.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);

        // The listener runs on the camera thread and the test reads the result on this one, so the
        // size goes through an AtomicReference.
        final AtomicReference<int[]> size = new AtomicReference<>();
        CameraComponent component = new CameraComponent();
        component.startCamera(app);
        component.startCapture(new CaptureSurfaceTexture(0), new ICamComStatusListener() {
            @Override
            public void onCameraSizeSelected(int width, int height) {
                size.set(new int[]{width, height});
            }

            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            }

            @Override
            public void onPreviewSizeChanged(float previewRatio) {
            }
        });
        // The size is reported when the parameters are set, just before the preview starts on the camera thread.
        long deadline = System.currentTimeMillis() + 10000;
        // Polls both conditions together: the size is reported a moment before the preview flag
        // turns on. Each pass runs queued main-looper work and then sleeps so the camera thread
        // can proceed. The 10-second deadline turns a stuck camera into failed assertions rather
        // than a hang.
        while ((size.get() == null || !CameraControl.getInstance().mIsPreviewing) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The front camera (index 0, Camera1 id 1) comes first.
        assertTrue(component.isFrontCamera());
        assertEquals(1, CameraControl.getInstance().mCurrentCameraId);
        int[] chosen = size.get();
        assertTrue("no camera size reported", chosen != null);
        // 1280x720 is asked; the largest preview of the nearest aspect the camera has is taken.
        Camera.Size preview = CameraControl.getInstance().getCameraParameters().getPreviewSize();
        // Both dimensions must equal the preview size set on the camera, which shows the listener
        // was told the size actually applied.
        assertEquals(preview.width, chosen[0]);
        assertEquals(preview.height, chosen[1]);
        assertTrue(CameraControl.getInstance().mIsPreviewing);

        // The switch completes on the camera thread, so the id is polled until it reaches 0, the
        // back camera, under the same 10-second limit.
        component.changeCamera();
        deadline = System.currentTimeMillis() + 10000;
        while (CameraControl.getInstance().mCurrentCameraId != 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(component.isFrontCamera());
        assertEquals(0, CameraControl.getInstance().mCurrentCameraId);

        // The camera is stopped before destroy, and isDestroy must then report true.
        component.stopCamera();
        component.destroy();
        assertTrue(component.isDestroy());
    }
}
