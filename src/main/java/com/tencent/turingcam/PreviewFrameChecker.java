/*
 * Checks a Camera's preview callback path by reading three fields of the camera object through
 * reflection, installing its own PreviewFrameCallback in place of the camera's callback, and then
 * pushing a known payload through a camera method invoked by reflection. onStart must run first:
 * it resets the one-shot flag, the counter and the latch, and stores the payload and the frame
 * limit. Only the first onPreviewFrame after a start does this work, and it blocks for up to one
 * second on the latch. The static accessors give the callback access to the latch, counter, limit,
 * payload and failed flag. Outcomes are recorded with FeatureReporter under checker_start_codes
 * and checker_handle_codes.
 */
package com.tencent.turingcam;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.text.TextUtils;

import com.tencent.turingcam.CheckerConfig.StartParams;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PreviewFrameChecker extends BaseChecker
{
    /**
     * Reflection names, resolved once at class load through ImageUtils.decode and used unchanged
     * for every camera.
     */
    public static final String callbackFieldName = ImageUtils.decode("");
    public static final String withBufferFieldName = ImageUtils.decode("");
    public static final String msgTypeFieldName = ImageUtils.decode("");
    public static final String callbackMethodName = ImageUtils.decode("");
    /**
     * One-shot guard, set by the first onPreviewFrame, so that the reflection and the injection
     * run at most once per onStart.
     */
    public boolean started;
    /**
     * Callbacks seen since onStart; it is reset there and advanced only by incrementCallbackCount.
     */
    public int callbackCount;
    public String data;
    /**
     * Frame limit taken from StartParams, or 5 when the given value is zero or negative.
     */
    public int limit;
    /**
     * A new latch with count 1 is created in each onStart, and onPreviewFrame waits on it for at
     * most one second.
     */
    public CountDownLatch latch;
    /**
     * Written through setFailed. If it is true when the wait ends, the handle code is -1002
     * instead of 0.
     */
    public boolean failed;
 
    public PreviewFrameChecker() {
        // Registers this checker under the id "4" with BaseChecker.
        super("4");
        this.started = false;
        this.callbackCount = 0;
        this.failed = false;
    }

    // Static accessors used by the preview callback.
    public static boolean setFailed(PreviewFrameChecker checker, boolean failed) {
        checker.failed = failed;
        return failed;
    }

    public static int getCallbackCount(PreviewFrameChecker checker) {
        return checker.callbackCount;
    }

    // Returns the count before it is incremented.
    public static int incrementCallbackCount(PreviewFrameChecker checker) {
        // Post-increment: with a count of 2, the call returns 2 and leaves the count at 3.
        return checker.callbackCount++;
    }

    public static int getLimit(PreviewFrameChecker checker) {
        return checker.limit;
    }

    public static CountDownLatch getLatch(PreviewFrameChecker checker) {
        return checker.latch;
    }

    public static String getData(PreviewFrameChecker checker) {
        return checker.data;
    }
    
    @Override
    public long onStart(final StartParams startParams) {
        final Camera camera = startParams.camera;
        // Resets all per-run state so the checker can be started again. The latch must be new each
        // time because a CountDownLatch cannot be reset.
        this.started = false;
        this.callbackCount = 0;
        this.latch = new CountDownLatch(1);
        this.data = startParams.data;
        // Example: a limit of 0 or -3 becomes 5, and a limit of 8 stays 8.
        this.limit = ((startParams.limit > 0) ? startParams.limit : 5);
        // Start succeeds with code 0 only when there is a camera and a non-empty payload;
        // otherwise -1001 is saved and returned.
        if (camera != null && !TextUtils.isEmpty(this.data)) {
            FeatureReporter.getInstance().saveFeature("checker_start_codes", this.checkerId, String.valueOf(0L));
            return 0L;
        } else {
            FeatureReporter.getInstance().saveFeature("checker_start_codes", this.checkerId, String.valueOf(-1001L));
            return -1001L;
        }
    }
    
    @Override
    public boolean onPreviewFrame(byte[] bytes, Camera camera, DetectionResult detectionResult) {

        // Only the first frame after onStart is handled; every later frame skips this block and
        // returns false.
        if (!started) {
            started = true;
 
            Object cbValue = null;
            boolean existCb = false;
            try {
                // Looks up the field by name through the Class method named in
                // ReflectionInvoker.fieldLookupMethodName, called on the camera's runtime class.
                // Any exception, including one for a missing field, ends in the catch below.
                Field field = (Field) Class.class.getDeclaredMethod(ReflectionInvoker.fieldLookupMethodName, String.class).invoke(camera.getClass(), callbackFieldName);
                if (field != null) {
                    field.setAccessible(true);
                    cbValue = field.get(camera);
                    // Accessibility is turned back off right after the single read.
                    field.setAccessible(false);
                    existCb = true;
                }
            } catch (Throwable throwable) {
                // the field is missing or not readable
                existCb = false;
            }
            // A missing callback field ends the check with handle code -1001, and the two lookups
            // that follow apply the same rule.
            if (!existCb) {
                FeatureReporter.getInstance().saveFeature("checker_handle_codes", checkerId, String.valueOf(-1001L));
                return false;
            }
 
            Object wbValue = null;
            boolean existWb = false;
            try {
                Field field = (Field) Class.class.getDeclaredMethod(ReflectionInvoker.fieldLookupMethodName, String.class).invoke(camera.getClass(), withBufferFieldName);
                if (field != null) {
                    field.setAccessible(true);
                    wbValue = field.get(camera);
                    field.setAccessible(false);
                    existWb = true;
                }
            } catch (Throwable throwable) {
                // the field is missing or not readable
                existWb = false;
            }
            if (!existWb) {
                FeatureReporter.getInstance().saveFeature("checker_handle_codes", checkerId, String.valueOf(-1001L));
                return false;
            }
 
            Object mtValue = null;
            boolean existMt = false;
            try {
                Field field = (Field) Class.class.getDeclaredMethod(ReflectionInvoker.fieldLookupMethodName, String.class).invoke(camera.getClass(), msgTypeFieldName);
                if (field != null) {
                    field.setAccessible(true);
                    mtValue = field.get(camera);
                    field.setAccessible(false);
                    existMt = true;
                }
            } catch (Throwable throwable) {
                // the field is missing or not readable
                existMt = false;
            }
            if (!existMt) {
                FeatureReporter.getInstance().saveFeature("checker_handle_codes", checkerId, String.valueOf(-1001L));
                return false;
            }

            // The casts expect the three fields to hold a PreviewCallback, a Boolean and an
            // Integer. Any other type throws a ClassCastException, which this method does not
            // catch.
            Camera.PreviewCallback cb = (Camera.PreviewCallback) cbValue;
            boolean withBuffer = (Boolean) wbValue;
            int msgType = (Integer) mtValue;

            String info = ("cb=" + cb + " withBuffer=" + withBuffer + " msgType=" + msgType);

            // The replacement callback receives this checker, the result, the buffer mode and the
            // camera's previous callback, so it can reach the latch and counters through the
            // static accessors.
            PreviewFrameCallback illegalCallback = new PreviewFrameCallback(this, detectionResult, withBuffer, cb);
            // The buffer mode follows the camera's own setting. With buffers, one buffer of a full
            // preview frame is queued before the callback is set, because the camera delivers
            // frames only into queued buffers. Example: a 640x480 NV21 frame at 12 bits per pixel
            // needs 640*480*1.5 = 460800 bytes.
            if (withBuffer) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                int perSize = (int) (size.width * size.height * (ImageFormat.getBitsPerPixel(camera.getParameters().getPreviewFormat()) / 8.0f));
                camera.addCallbackBuffer(new byte[perSize]);
                camera.setPreviewCallbackWithBuffer(illegalCallback);
            } else {
                camera.setPreviewCallback(illegalCallback);
            }
 
            // Overwrites the start of the real frame with the payload bytes, encoded in the
            // platform default charset. The frame must be at least that long, or arraycopy throws.
            byte[] bytesData = data.getBytes();
            System.arraycopy(bytesData, 0, bytes, 0, bytesData.length);
            WeakReference<Camera> cameraRef = new WeakReference<Camera>(camera);
 
            Class<?>[] paramsType = {Object.class, int.class, int.class, int.class, Object.class};
            // The arguments are the weak camera reference, the message type, two zero ints and the
            // frame, in the same order as paramsType.
            Object[] args = {cameraRef, msgType, 0, 0, bytes};
            String msg = "send data:" + data;
 
            // Invokes the camera method named by callbackMethodName. If ReflectionInvoker reports
            // failure, the method returns false without saving a handle code.
            boolean sent = ReflectionInvoker.invokeMethod(camera, callbackMethodName, paramsType, args);
            if (!sent) {
                return false;
            }
 
            try {
                // Waits at most one second, and a timeout is treated the same as a count-down. The
                // code depends only on failed (-1002 if it is set, else 0), and true is returned
                // in both cases.
                latch.await(1, TimeUnit.SECONDS);
                long code = failed ? -1002 : 0;
                FeatureReporter.getInstance().saveFeature("checker_handle_codes", checkerId, String.valueOf(code));
                return true;
            } catch (InterruptedException e) {
                // An interrupted wait records -1005 and returns false.
                FeatureReporter.getInstance().saveFeature("checker_handle_codes", checkerId, String.valueOf(-1005L));
                return false;
            }
        }
        return false;
    }
}
