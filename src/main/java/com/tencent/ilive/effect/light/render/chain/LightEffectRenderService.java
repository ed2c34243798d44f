/*
 * Applies camera effects through a LightFilterManager and implements EffectRenderInterface.
 * Setters store the context, init info, listeners, room status and sizes, and initRender hands
 * them to a newly built manager and starts a sensor helper. updateFrame reads the camera side,
 * mirror state and source size from each new frame. drawFrame then feeds orientation and camera
 * type into the manager, draws, applies the flip and returns the shared mOutputFrame. Effect
 * changes, template reload and release are queued on the RenderAdapter instead of running
 * directly, and each is dropped if no adapter was set. onCreate, setLightSDKInitInfo and setConfig
 * must come before initRender, and drawFrame and releaseRender need a completed initRender.
 */
package com.tencent.ilive.effect.light.render.chain;

import android.content.Context;

import com.tencent.falco.base.libapi.effect.BaseEffectProgress;
import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectFrame;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.sticker.IStickerRenderProcess;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.effect.light.render.light.LightInitInfo;
import com.tencent.ilive.effect.light.render.light.LightSDKUtils;
import com.tencent.ilive.effect.light.render.light.LightSensorUtils;
import com.tencent.ilive.effect.light.render.listerner.MaterialPresetDataListener;
import com.tencent.ilive.effect.light.render.listerner.TipsListener;
import com.tencent.ilive.effect.light.render.model.PresetData;
import com.tencent.ilive.effect.light.render.model.SoAndModel;
import com.tencent.ilive.effect.light.render.utils.MapUtils;

import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.light.CameraConfig;

import org.jetbrains.annotations.NotNull;

public class LightEffectRenderService implements EffectRenderInterface {
    /**
     * Format codes for EffectFrame.format: updateFrame reacts only to NV21 input, while drawFrame
     * always labels its output with the I420 code.
     */
    public static final int EXTERNAL_FORMAT_I420 = 0;
    public static final int EXTERNAL_FORMAT_NV21 = 1;
    private static final String TAG = "LightEffectRenderService";

    public LightFilterManager mLightFilterManager;
    private EffectConfigInterface mEffectConfig;
    private RenderAdapter mRenderAdapter;
    private OnDetectorCheckListener mCheckListener;

    private boolean mAccompanyMode;
    public boolean mIsFrontCamera;
    private boolean mMirrorFlip;
    private Context curContext;
    private LightInitInfo mLightInitInfo;
    public LightSensorUtils mSensorUtils;
    private TipsListener mTipsListener;
    /**
     * The destination size comes from setConfig, and the source size comes from the most recent
     * NV21 frame. Both stay 0 until set, and initRender passes whatever values they hold at that
     * moment.
     */
    private int mDstWidth = 0;
    private int mDstHeight = 0;
    private int mSrcWidth = 0;
    private int mSrcHeight = 0;
    /**
     * Refreshed from the effect process after every applied item. resetEffect can clear only the
     * body flag.
     */
    private boolean mNeedCheckBody;
    private boolean mNeedCheckFace;
    private RoomStatusInterface roomStatusService;
    /**
     * Every drawFrame call returns this same instance, so callers see its fields change.
     * updateFrame also uses its rotate, flip, width and height as the last applied output state.
     */
    public final EffectFrame mOutputFrame = new EffectFrame();
    private final AiDataListenerImp mAiDataListenerImp = new AiDataListenerImp();
    /**
     * A clone of the last handled frame, used to skip repeated frames by comparing hashCode.
     */
    private EffectFrame mLastFrame;

    private boolean isInitFlag = false;

    /**
     * Read only inside initRender, so it has to be set before that call to take effect.
     */
    public boolean useInputTextureId = false;
    public boolean orientationIsLandscape = false;

    /**
     * Reports under code 1. When no body check is needed and a listener exists, it reports true
     * without looking at detection results. Otherwise it reports whether the AI listener currently
     * holds any body data, and it reports nothing when no listener is set.
     */
    public void checkBodyDetector() {
        if (!mNeedCheckBody && mCheckListener != null) {
            mCheckListener.onCheck(1, true);
            return;
        }
        boolean bodyDetected = mAiDataListenerImp.getBodyDataList().size() > 0;
        if (mCheckListener != null) {
            mCheckListener.onCheck(1, bodyDetected);
        }
    }

    /**
     * Same pattern as checkBodyDetector, but under code 2 and using the face data list and the
     * face flag.
     */
    public void checkFaceDetector() {
        if (!mNeedCheckFace && mCheckListener != null) {
            mCheckListener.onCheck(2, true);
            return;
        }
        boolean faceDetected = mAiDataListenerImp.getFaceDataList().size() > 0;
        if (mCheckListener != null) {
            mCheckListener.onCheck(2, faceDetected);
        }
    }

    @Override
    public EffectFrame drawFrame(GL10 gl) {
        // The matrix, phone rotation and camera type are updated before onDrawFrame so that the
        // current frame is drawn with them.
        mLightFilterManager.updateMatrix();

        CameraConfig.DeviceCameraOrientation deviceCameraOrientation =
                mSensorUtils.getOrientation(orientationIsLandscape);
        mLightFilterManager.setPhoneRotation(deviceCameraOrientation);
        mLightFilterManager.setCameraType(mIsFrontCamera);

        mLightFilterManager.onDrawFrame(gl);

        // 翻转
        mLightFilterManager.flipAndRotationFilter(mMirrorFlip,
                UIUtil.isScreenLandscape(curContext) && mAccompanyMode);
        // Read after the flip and rotation step, so the returned texture already includes it.
        int outputTextureId = mLightFilterManager.getOutTextureId();

        long nowTimeStamp = System.currentTimeMillis();
        // Limits the detector checks to at most one every 2000 ms. mLastCheckTime starts at 0, so
        // the first frame always checks. For example, with the last check at 9000 and now at
        // 10500, the difference is 1500 and the check is skipped.
        if (nowTimeStamp - mLastCheckTime > 2000) {
            checkBodyDetector();
            checkFaceDetector();
            mLastCheckTime = System.currentTimeMillis();
        }

        mOutputFrame.textureId = outputTextureId;
        mOutputFrame.format = EXTERNAL_FORMAT_I420;

        return mOutputFrame;
    }

    /**
     * Wall-clock time in milliseconds of the last detector check, written only by drawFrame.
     */
    public long mLastCheckTime;

    @Override
    public Object getLightFilterManager() {
        return mLightFilterManager;
    }

    @Override
    public IStickerRenderProcess getStickerRenderProcess() {
        if (mLightFilterManager != null) {
            return mLightFilterManager.getStickerRenderProcess();
        } else {
            return null;
        }
    }

    @Override
    public void initRender() {
        SoAndModel soAndModel = LightSDKUtils.getSoAndModel();
        // A new manager is built on every call, so any earlier instance is replaced rather than
        // reused.
        mLightFilterManager = new LightFilterManager(curContext, mLightInitInfo);
        mLightFilterManager.setRoomStatusInterface(roomStatusService);
        mLightFilterManager.setSoAndModel(soAndModel);
        if (mTipsListener != null) {
            mLightFilterManager.setTipsListener(mTipsListener);
        }
        // Input texture type 1 is selected only when useInputTextureId was set beforehand.
        if (useInputTextureId) {
            mLightFilterManager.setInputTextureType(1);
        }
        mLightFilterManager.setMaterialPresetDataListener(mMaterialPresetDataListener);
        mLightFilterManager.setAIDataListener(mAiDataListenerImp);
        // The listeners are attached before onSurfaceCreated so they are already in place when the
        // manager sets itself up. The surface is then sized to the configured destination size,
        // and the camera size is set from the last NV21 frame, or 0 if none has arrived yet.
        mLightFilterManager.onSurfaceCreated(null, null);

        mLightFilterManager.onSurfaceChanged(null, mDstWidth, mDstHeight);

        mLightFilterManager.setCameraSize(mSrcWidth, mSrcHeight);

        mSensorUtils = new LightSensorUtils();
        mSensorUtils.start();

        // isInit reports true only from this point, and the queued tasks check it before touching
        // the manager.
        isInitFlag = true;
    }

    @Override
    public boolean isInit() {
        return isInitFlag;
    }

    @Override
    public void onCreate(Context curContext) {
        this.curContext = curContext;
    }

    @Override
    public void onDestroy() {
        // Release is queued on the adapter and runs only if the service is still initialized when
        // the task executes. With no adapter set, nothing is released.
        if (mRenderAdapter != null) {
            mRenderAdapter.queueRunnable(new Runnable() {
                @Override
                public void run() {
                    if (isInit()) {
                        releaseRender();
                    }
                }
            });
        }
    }

    @Override
    public void releaseRender() {
        mLightFilterManager.clear();
        mSensorUtils.stop();
        // releaseRender assumes initRender ran first, because it uses the manager and the sensor
        // helper that initRender created.
        isInitFlag = false;
    }

    @Override
    public void reloadEmptyTemplate() {
        if (mRenderAdapter != null) {
            mRenderAdapter.queueRunnable(new Runnable() {
                @Override
                public void run() {
                    if (isInit()) {
                        mLightFilterManager.reloadEmptyTemplate();
                    }
                }
            });
        }
    }

    @Override
    public void resetEffect(EffectProcessItem.EffectType itemType) {
        // Only the body type has an effect here: turning off the body check makes later checks
        // report body detected as true.
        if (itemType == EffectProcessItem.EffectType.ITEM_TYPE_BODY) {
            mNeedCheckBody = false;
        }
    }

    @Override
    public void setConfig(Map<String, Object> cfg) {
        // The width and height read here are applied only by a later initRender or by an NV21
        // frame whose output state changed.
        mDstWidth = MapUtils.getIntValue(cfg, "width");
        mDstHeight = MapUtils.getIntValue(cfg, "height");
    }

    @Override
    public void setDefaultEffectEvent(EffectProcessItem.EffectType type, int event) {
        // A null type sends the event to every effect process in the config. Each call is queued
        // separately through callEffectProgressEvent, which skips null processes.
        if (type == null) {
            List<BaseEffectProgress> progresses = mEffectConfig.getAllEffectProcess();
            for (BaseEffectProgress progress : progresses) {
                callEffectProgressEvent(progress, event);
            }
        } else {
            BaseEffectProgress effectProgress = mEffectConfig.getEffectProcess(type);
            callEffectProgressEvent(effectProgress, event);
        }
    }

    @Override
    public void setDefaultEffectItem(final List<EffectProcessItem> itemList) {
        // A null or empty list returns early, so no task is queued.
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        if (mRenderAdapter != null) {
            // The items are applied in list order inside a single queued task, as defaults rather
            // than regular effects.
            mRenderAdapter.queueRunnable(() -> {
                for (EffectProcessItem item : itemList) {
                    setEffectProgress(item, true);
                }
            });
        }
    }

    @Override
    public void setEffectConfig(EffectConfigInterface effectConfig) {
        mEffectConfig = effectConfig;
    }

    @Override
    public void setEffectItem(final EffectProcessItem item) {
        if (mRenderAdapter != null) {
            mRenderAdapter.queueRunnable(() -> setEffectProgress(item, false));
        }
    }

    @Override
    public void setEnableComparison(boolean enable) {
        // 取反
        if (mLightFilterManager == null) {
            return;
        }
        enable = !enable;
        mLightFilterManager.contrastWithOrigin(enable);
    }

    public void setLightSDKInitInfo(LightInitInfo model) {
        mLightInitInfo = model;
    }

    @Override
    public void setNoneEffect(final EffectProcessItem.EffectType itemType) {
        // The lookup runs on the calling thread and needs setEffectConfig to have been called.
        // Only the setNoneEffect call itself is queued.
        final BaseEffectProgress progress = mEffectConfig.getEffectProcess(itemType);
        if (progress != null) {
            if (mRenderAdapter != null) {
                mRenderAdapter.queueRunnable(new Runnable() {
                    @Override
                    public void run() {
                        progress.setNoneEffect(LightEffectRenderService.this);
                    }
                });
            }
        }
    }

    @Override
    public void setOnDetectorCheckListener(OnDetectorCheckListener listener) {
        this.mCheckListener = listener;
    }

    @Override
    public void setOrientationLandscape(boolean isLandscape) {
        this.orientationIsLandscape = isLandscape;
    }

    @Override
    public void setRenderAdapter(RenderAdapter adapter) {
        this.mRenderAdapter = adapter;
    }

    @Override
    public void setRoomStatusInterface(RoomStatusInterface roomStatus) {
        roomStatusService = roomStatus;
    }

    public void setTipsListener(TipsListener listener) {
        this.mTipsListener = listener;
    }

    /**
     * Always returns false. Only a non-null frame whose hashCode differs from the last stored
     * clone is processed.
     */
    @Override
    public boolean updateFrame(EffectFrame frame) {
        if (frame != null) {
            if (mLastFrame == null || mLastFrame.hashCode() != frame.hashCode()) {
                mLastFrame = frame.clone();

                updateMirrorFlip(frame);

                if (frame.format == EXTERNAL_FORMAT_NV21) {
                    setSrcSize(frame.width, frame.height);

                    // When the frame's rotate, flip or destination size differs from the output
                    // frame, the output is reset to no rotation, no flip and the configured
                    // destination size. The manager's surface is resized to match if it already
                    // exists.
                    if ((frame.rotate != mOutputFrame.rotate) ||
                            (frame.flip != mOutputFrame.flip) ||
                            (frame.dstWidth != mOutputFrame.width) ||
                            (frame.dstHeight != mOutputFrame.height)) {
                        mOutputFrame.rotate = 0;
                        mOutputFrame.flip = false;
                        mOutputFrame.width = mDstWidth;
                        mOutputFrame.height = mDstHeight;
                        if (mLightFilterManager != null) {
                            mLightFilterManager.onSurfaceChanged(null, mOutputFrame.width, mOutputFrame.height);
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void setInputTextureId(int textureId) {

    }

    @Override
    public void clearEventOutput() {

    }

    /**
     * Looks up the effect process by the item's type and passes it the adapter before applying the
     * item. It then refreshes both detector flags from that process, so the process applied last
     * decides both flags.
     */
    private void setEffectProgress(EffectProcessItem item, boolean defaultEffect) {
        if (item == null || mEffectConfig == null) {
            return;
        }

        BaseEffectProgress effectProcess = mEffectConfig.getEffectProcess(item.itemType);
        if (effectProcess == null) {
            return;
        }

        effectProcess.setRenderAdapter(mRenderAdapter);
        if (defaultEffect) {
            effectProcess.setDefaultEffectItem(this, item);
        } else {
            effectProcess.setEffect(this, item);
        }
        mNeedCheckFace = effectProcess.needCheckDetect("FaceDetector");
        mNeedCheckBody = effectProcess.needCheckDetect("BodyDetector");
    }

    private void setSrcSize(int width, int height) {
        // Zero dimensions are ignored so the stored size is kept. If the manager does not exist
        // yet, the size is only stored, and initRender applies it later.
        if (width == 0 || height == 0) {
            return;
        }

        mSrcWidth = width;
        mSrcHeight = height;
        if (mLightFilterManager != null) {
            mLightFilterManager.setCameraSize(width, height);
        }
    }

    /**
     * Null processes and a missing adapter are skipped silently. The event is captured as a final
     * value and applied later on the adapter's queue.
     */
    private void callEffectProgressEvent(final BaseEffectProgress effectProcess, final int eventType) {
        if (effectProcess == null || mRenderAdapter == null) {
            return;
        }

        mRenderAdapter.queueRunnable(new Runnable() {
            @Override
            public void run() {
                effectProcess.setDefaultEffectEvent(LightEffectRenderService.this, eventType);
            }
        });
    }

    private void updateMirrorFlip(@NotNull EffectFrame frame) {
        // Camera id 1 is treated as the front camera, and mirroring is the inverse of the frame's
        // flip, so a front frame with flip=false gives mMirrorFlip=true. Any other id never
        // mirrors.
        if (frame.cameraId == 1) {
            mMirrorFlip = !frame.flip;
            mIsFrontCamera = true;
        } else {
            mMirrorFlip = false;
            mIsFrontCamera = false;
        }
    }

    /**
     * Attached to the manager in initRender.
     */
    private MaterialPresetDataListener mMaterialPresetDataListener = new MaterialPresetDataListener() {

        @Override
        public void onMaterialInit(PresetData presetData) {

        }

        @Override
        public void onMaterialBeautyMesh(boolean open) {
            if (mEffectConfig != null) {
                // The value passed is the inverse of open: open=true disables the beauty mesh in
                // the config.
                mEffectConfig.setBeautyMeshEnable(!open);
            }
        }
    };
}
