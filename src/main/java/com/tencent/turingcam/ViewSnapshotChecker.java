/*
 * Captures one pair of small JPEG images per start: the current camera preview frame and a
 * snapshot of the on-screen PreviewTextureView, each scaled so that its longer side becomes
 * maxSize. onStart needs API 21 or newer and a non-null view; it keeps the view only weakly and
 * resets the frame counter. The first successful onPreviewFrame decodes the NV21 frame through a
 * full-quality JPEG and rotates it 270 degrees, then mirrors the view bitmap horizontally. Both
 * images are appended to the DetectionResult as FrameData with index 0 and 1, and after that every
 * call returns false until onStart runs again.
 */
package com.tencent.turingcam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.view.View;

import com.tencent.turingcam.CheckerConfig.StartParams;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;

public class ViewSnapshotChecker extends BaseChecker {
    /**
     * Held weakly so the checker does not keep the view alive. A cleared reference makes
     * onPreviewFrame return false.
     */
    public WeakReference<View> viewRef;
    /**
     * Frames captured since onStart; any value above 0 stops further capture.
     */
    public int frameCount;
    /**
     * Target length, in pixels, of the longer side of each output image: 180 unless StartParams
     * gives a positive value.
     */
    public int maxSize;

    
public ViewSnapshotChecker() {
        super("3");
        this.frameCount = 0;
        this.maxSize = 180;
    }
    
    @Override
    public long onStart(StartParams startParams) {
        if (Build.VERSION.SDK_INT < 21) {
            //只支持5.0以上的api使用
            FeatureReporter.getInstance().saveFeature("checker_start_codes", this.checkerId, String.valueOf(-1002L));
            return -1002L;
        } 
        View view = startParams.view;
        if (view == null) {
            FeatureReporter.getInstance().saveFeature("checker_start_codes", this.checkerId, String.valueOf(-1001L));
            return -1001L;
        } 
        //如果不传这个字段的话，需要有一个保底值
        int size = (startParams.maxSize > 0) ? startParams.maxSize : 180;
        if (size > 0)
            this.maxSize = size; 
        // Set only after both checks pass, so a failed start keeps the previous view and counter.
        this.viewRef = new WeakReference<>(view);
        this.frameCount = 0;
        FeatureReporter.getInstance().saveFeature("checker_start_codes", this.checkerId, String.valueOf(0L));
        return 0L;
    }
    
    @Override
    public boolean onPreviewFrame(byte[] frame, Camera camera, DetectionResult detectionResult) {
        boolean bool;
        FrameData[] frames = null;
        // At most one capture per start.
        if (this.frameCount > 0)
            return false; 
        if (frame != null) {
            PreviewTextureView previewTextureView = null;
            WeakReference<View> weakReference = this.viewRef;
            // Only a live PreviewTextureView is used. Any other view type leaves frames null, and
            // the call returns false without saving a handle code.
            if (weakReference != null && weakReference.get() != null) {
                View view = this.viewRef.get();
                if (view instanceof PreviewTextureView)
                    previewTextureView = (PreviewTextureView)view; 
            } 
            if (previewTextureView != null) {
                Bitmap viewBitmap = previewTextureView.getBitmap();
                if (viewBitmap != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    int width = parameters.getPreviewSize().width;
                    int height = parameters.getPreviewSize().height;
                    // Reads the frame as NV21 at the current preview size, so the preview format
                    // has to be NV21 for the decode to make sense.
                    YuvImage yuvImage = new YuvImage(frame, ImageFormat.NV21, width, height, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, byteArrayOutputStream);
                    byte[] jpeg = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // RGB_565 uses half the memory per pixel of ARGB_8888, and the decoded JPEG
                    // has no alpha to lose.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    Bitmap frameBitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
                    if (frameBitmap != null) {
                        // rotate the camera frame and scale its longer side to maxSize
                        int i = Math.max(frameBitmap.getWidth(), frameBitmap.getHeight());
                        // Example: a 640x480 frame with maxSize 180 gives a scale of 180/640 =
                        // 0.28125, so the output is about 135x180 once the rotation swaps the
                        // sides.
                        float f = this.maxSize * 1.0F / i * 1.0F;
                        Matrix matrix = new Matrix();
                        // The rotation is applied first and the scaling after it. Because the
                        // scale is uniform, the order does not change the output size.
                        matrix.preRotate(270.0F);
                        matrix.postScale(f, f);
                        Bitmap rotatedBitmap = ImageUtils.createBitmap(frameBitmap, matrix, 0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
                        // The source bitmap is recycled right after createBitmap, and the view
                        // bitmap below is handled the same way.
                        frameBitmap.recycle();
                        if (rotatedBitmap != null) {
                            // mirror the view snapshot and scale its longer side to maxSize
                            i = Math.max(viewBitmap.getWidth(), viewBitmap.getHeight());
                            f = this.maxSize * 1.0F / i * 1.0F;
                            matrix.reset();
                            // The negative x scale mirrors the snapshot left to right while
                            // scaling both axes by the same factor.
                            matrix.preScale(-f, f);
                            Bitmap mirroredBitmap = ImageUtils.createBitmap(viewBitmap, matrix, 0, 0, viewBitmap.getWidth(), viewBitmap.getHeight());
                            viewBitmap.recycle();
                            if (mirroredBitmap != null) {
                                // Both images are JPEG-encoded before their bitmaps are recycled;
                                // index 0 is the camera frame and index 1 the view snapshot.
                                frames = new FrameData[]{toFrameData(rotatedBitmap, 0), toFrameData(mirroredBitmap, 1)};
                                rotatedBitmap.recycle();
                                mirroredBitmap.recycle();
                            }
                        }
                    }
                }
            } 
        } 
        // Only a full pair counts: handle code 0 is saved, the frames are appended and the counter
        // goes up. Any failure along the way leaves the counter at 0, so the next frame tries
        // again.
        if (frames != null) {
            FeatureReporter.getInstance().saveFeature("checker_handle_codes", this.checkerId, String.valueOf(0L));
            detectionResult.frames.addAll(Arrays.asList(frames));
            this.frameCount++;
            bool = true;
        } else {
            bool = false;
        } 
        return bool;
    }
    
    /**
     * Copies the checker id, the index and the bitmap size into a new FrameData and stores the
     * bitmap as a JPEG at quality 90, so the bitmap must not be recycled yet.
     */
    public final FrameData toFrameData(Bitmap bitmap, int index) {
        FrameData frameData = new FrameData();
        frameData.checkerId = this.checkerId;
        frameData.index = index;
        frameData.width = bitmap.getWidth();
        frameData.height = bitmap.getHeight();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        frameData.imageData = byteArrayOutputStream.toByteArray();
        return frameData;
    }
}
