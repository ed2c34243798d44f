/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls. The SDK licence always refuses
 * (LightEngine.initAuth), so the app never builds an engine and these parts stay idle.
 */
package org.light;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.light.bean.ArFrameInfo;

public class CameraController extends Controller {

    public interface FilaPositionCallback {
    }

    public interface HitTestFilaCallback {
    }

    public void updateCameraTextureTimestamp(long timestampMs) {
    }

    public RectF getBoundsByKey(String key) {
        return new RectF();
    }

    public void updateTouchEvent(int action, long downTime, long eventTime, ArrayList<PointF> points,
            int viewWidth, int viewHeight) {
    }

    public void updateTouchScale(float scale) {
    }

    public void updateTouchRotate(float[] rotate) {
    }

    public void rotateArModelToFront(int orientation) {
    }

    public void setAssetData(Map<String, String> data) {
    }

    public void setMaterialClipAssets(String key, ClipAsset[] clipAssets) {
    }

    public void setARFrameInfo(ArFrameInfo info) {
    }

    public void setHitTestAfterUnprojection(float[] xy) {
    }

    public void getHitTestFilamentAssets(float[] xy, HitTestFilaCallback callback) {
    }

    public void getFilamentAssetPosition(FilaPositionCallback callback) {
    }

    public void register3DAnimation(List<String> materialIds) {
    }

    public void pause3DAnimation() {
    }

    public void resume3DAnimation() {
    }

    public void release() {
    }
}
