/*
 * Wraps the light library's camera engine. init loads the native library, checks auth, and builds
 * the surface, engine, camera config and outputs; render then pushes each camera frame through the
 * controller and reads a video sample into the result texture. Calls made before init succeeds are
 * queued in mPendingTasks and run in order at the start of the first render after init. Template,
 * beauty, lut and user-media changes arrive as LightData and are dispatched by an option bitmask,
 * while three flags decide which of the basic or material lut is on. Library callbacks for AI
 * data, tips and asset errors are forwarded to the app's listeners, and the engine's audio output
 * plays through an AudioTrackManager created on the first render.
 */
package com.tencent.tavcam.light.engine;

import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.tencent.tavcam.base.common.core.CIContext;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.res.ResManager;
import com.tencent.tavcam.base.common.utils.FileUtils;
import com.tencent.tavcam.base.common.utils.TimeUtils;
import com.tencent.tavcam.base.render.listener.RenderDataListener;
import com.tencent.tavcam.light.ar.LightARUtils;
import com.tencent.tavcam.light.audio.AudioTrackManager;
import com.tencent.tavcam.light.listener.AIDataListener;
import com.tencent.tavcam.light.listener.MaterialPresetDataListener;
import com.tencent.tavcam.light.listener.TipsListener;
import com.tencent.tavcam.light.model.AiModelInfo;
import com.tencent.tavcam.light.model.BoundData;
import com.tencent.tavcam.light.model.LightData;
import com.tencent.tavcam.light.model.PresetData;
import com.tencent.tavcam.light.utils.AIModelConfig;
import com.tencent.tavcam.light.utils.AIUtils;
import com.tencent.tavcam.light.utils.LightClipUtil;
import com.tencent.tavcam.light.utils.LightConfig;
import com.tencent.tavcam.light.utils.LightLogUtils;
import com.tencent.tavcam.light.utils.LightSDKUtils;
import com.tencent.tavcam.light.utils.TimeStampCalculator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.light.AudioOutput;
import org.light.CameraConfig;
import org.light.CameraController;
import org.light.ClipAsset;
import org.light.Config;
import org.light.Controller;
import org.light.LightAsset;
import org.light.LightEngine;
import org.light.LightSurface;
import org.light.RendererConfig;
import org.light.VideoOutput;
import org.light.bean.ArFrameInfo;
import org.light.bean.BodyData;
import org.light.bean.FaceData;
import org.light.bean.HandData;
import org.light.listener.OnAIDataListener;
import org.light.listener.OnLoadAssetListener;
import org.light.listener.OnTipsStatusListener;
import org.light.utils.LightLogUtil;
import org.light.utils.TouchEventUtils;

/**
 * Implements the library's AI-data, asset-load and tips listener interfaces; initLightSDK
 * registers this object on the camera config for all three, so those callbacks arrive here and are
 * forwarded to the app-side listeners.
 */
public class TAVLightEngine implements OnAIDataListener, OnLoadAssetListener, OnTipsStatusListener {
    private static final String TAG = "WSLightEngine";
    /**
     * Name passed to setDefaultBeautyVersion on the camera config during initLightSDK.
     */
    private static final String BEAUTY_VERSION = "defaultBeautyV6.json";
    /**
     * loadTemplate appends this name when the given path does not already contain it, so callers
     * may pass either a template directory or the json file itself.
     */
    public static final String TEMPLATE_NAME = "template.json";
    private LightSurface mLightSurface;
    private VideoOutput mVideoOutput;
    private AudioOutput mAudioOutput;
    private CameraConfig mCameraConfig;
    private CameraController mCameraController;
    private AIDataListener mAIDataListener;
    private MaterialPresetDataListener mMaterialPresetDataListener;
    private LightEngine mLightEngine;
    private RenderDataListener mRenderDataListener;
    private LightAsset mLightAsset;
    private TipsListener mTipsListener;
    public String mAssetsDir;
    /**
     * Starts at 0, which passes the non-negative check in setInputTexture. Until init runs, the
     * texture is only stored here, and initLightSDK reads it.
     */
    private int mInputTexture;
    /**
     * -1 means no output texture is allocated. initLightSDK creates it once, and release deletes
     * it and sets it back to -1.
     */
    private int mSurfaceTexture = -1;
    private int mInputWidth;
    private int mInputHeight;
    /**
     * Render size is read only by initLightSDK, so setOutputSize must be called before the first
     * successful init to take effect.
     */
    private int mRenderWidth;
    private int mRenderHeight;
    // True if the base lut is turned on in the cosmetic
    private boolean mBaseLutEnable;
    // True if the loaded template has its own lut
    private boolean mTemplateLut;
    // True if the lut has been added as a filter
    private boolean mFilterLut;
    // The time stamp of the last rendered frame, passed with the bounds callback
    private long mTimeStamp;
    // The path of the animation
    private String mTemplatePath;
    /**
     * Not reset by release, so a later init skips loadSo and goes straight to initAuth.
     */
    private boolean mSoLoaded;
    /**
     * Gate for every public call: while false, calls that need the controller or config are queued
     * instead of run, and render keeps retrying init.
     */
    private boolean mLightInit;
    /**
     * FIFO queue of work deferred until init has succeeded; render drains it on the render thread,
     * and release discards it.
     */
    private final List<Runnable> mPendingTasks = new ArrayList<>();
    /**
     * Set by contrastWithOrigin to the inverse of its argument: true while beauty and lut are
     * switched off.
     */
    private boolean mIsOrigin;
    /**
     * Created lazily by initPCM on the first render after init; stopPCM sets it back to null so
     * the next render creates a fresh one.
     */
    private AudioTrackManager mAudioTrackManager;
    private final TimeStampCalculator mStampCalculator = new TimeStampCalculator();
    // The default empty cosmetic base template, as the bottom switch animation
    private final String mEmptyTemplate = LightSDKUtils.getDefaultCosmeticPath();
    /**
     * Template to show when no material template is selected. It is either the empty cosmetic
     * template or the lut template chosen by updateLutTemplate.
     */
    private String mBaseTemplate = mEmptyTemplate;
    // Path of the lut template currently used as the base template
    private String mLutTemplatePath;
    /**
     * Limits doReloadBaseTemplate to one reload. Only the task that init queues after
     * reloadBaseTemplate clears it.
     */
    private boolean mReloaded;
    /**
     * Passed to setDetectShorterEdgeLength with an empty key; the next constant is passed with the
     * "VIEW_POINT_AGENT" key.
     */
    private static final int SHORT_EDGE_LENGTH = 180;
    private static final int SHORT_EDGE_LENGTH_VIEW_POINT = 480;

    /**
     * Replaces the current asset with the one at templatePath. For example, "/x/tpl" becomes
     * "/x/tpl/template.json", while a path already containing template.json is used as is. If the
     * file is missing, nothing changes: the old asset, controller and mTemplatePath stay.
     */
    private void loadTemplate(String templatePath) {
        String assetName = templatePath;
        if (!templatePath.contains(TEMPLATE_NAME)) {
            assetName = templatePath + File.separator + TEMPLATE_NAME;
        }
        if (!FileUtils.exists(assetName)) {
            Logger.e(TAG, "template does not exist");
            return;
        }
        // Frees the native side of the previous asset before the field is overwritten.
        if (mLightAsset != null) {
            mLightAsset.nativeFinalize();
        }
        mLightAsset = LightAsset.Load(assetName, 0);
        // Must be set before updateBasicBeautyAndLutState below, which reads it through
        // updateLutState.
        mTemplateLut = mLightAsset != null && mLightAsset.hasLut();
        // Reads mLightAsset, so it must follow Load; it registers the AI model paths this asset
        // needs on the camera config.
        setAiModelPath();
        // Each asset gets a new controller, so every later controller call (touch, preset data,
        // hit tests) targets the asset just loaded.
        mCameraController = mLightEngine.setAssetForCamera(mLightAsset);
        updateBasicBeautyAndLutState();
        mStampCalculator.reset();
        // Stores the caller's path rather than assetName. Comparisons against mBaseTemplate and
        // template model paths rely on this form.
        mTemplatePath = templatePath;
        // Cleared on every load; updateLutTemplate sets it again right after it loads a lut
        // template.
        mLutTemplatePath = null;
    }

    /**
     * Notification material module changes
     */
    private void notifyMaterial(LightData.LightTemplateModel templateModel) {
        // Builds preset data from the newly loaded asset and controller, with the combined
        // template music IDs set to an empty string, and hands it to the material listener with
        // the template path.
        if (mMaterialPresetDataListener != null) {
            PresetData presetData = new PresetData(mLightAsset, mCameraController);
            presetData.getMusicPresetData().setCombineTemplateMusicIDS("");
            mMaterialPresetDataListener.onMaterialInit(presetData, templateModel.getTemplatePath());
        }
    }

    /**
     * Like the other audio helpers, this does nothing until initPCM has created the manager on the
     * first render.
     */
    private void rePlayPCM() {
        if (mAudioTrackManager != null) {
            mAudioTrackManager.rePlay(mAudioOutput, mRenderDataListener);
        }
    }

    private void playPCM() {
        if (mAudioTrackManager != null) {
            mAudioTrackManager.play(mAudioOutput, mRenderDataListener);
        }
    }

    /**
     * Volume 1 when unmuted, 0 when muted. When no manager exists yet, the change is queued;
     * render calls initPCM before runPendingTasks, so the manager exists when the task runs.
     */
    private void setPCMMute(final boolean mute) {
        if (mAudioTrackManager != null) {
            mAudioTrackManager.setVolume(mute ? 0 : 1);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mAudioTrackManager.setVolume(mute ? 0 : 1);
                }
            });
        }
    }

    private void pausePCM() {
        if (mAudioTrackManager != null) {
            mAudioTrackManager.pause();
        }
    }

    /**
     * Nulls the manager after stopping it, so the next render's initPCM builds and starts a new
     * one.
     */
    private void stopPCM() {
        if (mAudioTrackManager != null) {
            mAudioTrackManager.stop();
            mAudioTrackManager = null;
        }
    }

    /**
     * Called on every render, but only the first call after creation or stopPCM builds the manager
     * and starts playback of the engine's audio output.
     */
    private void initPCM() {
        if (mAudioTrackManager == null) {
            mAudioTrackManager = new AudioTrackManager();
            mAudioTrackManager.init();
            playPCM();
        }
    }

    /**
     * Converts the camera timestamp into a sample time. When that time is 0, the sample is read at
     * 0 and the duration of the read, in microseconds from nanoTime/1000, is handed to the
     * calculator. Other frames are read at the sample time minus the calculator's first-frame
     * offset: if that offset were 30000, sample time 500000 would be read at 470000.
     */
    private void readVideoSample(long timestamp) {
        long sampleTimeStamp = mStampCalculator.getTimeStamp(timestamp);
        if (sampleTimeStamp == 0) {
            long startNano = System.nanoTime() / 1000;
            mVideoOutput.readSample(sampleTimeStamp);
            mStampCalculator.setFirstFrameReadTime((System.nanoTime() / 1000) - startNano);
        } else {
            mVideoOutput.readSample(sampleTimeStamp - mStampCalculator.getFirstFrameCatonTime());
        }
    }


    /**
     * Takes tasks from the head, so they run in the order they were queued; a task queued while
     * draining also runs before this returns, because the loop checks emptiness again.
     */
    private void runPendingTasks() {
        while (!mPendingTasks.isEmpty()) {
            mPendingTasks.remove(0).run();
        }
    }

    /**
     * Order matters here. The engine must have its surface and config before loadEmptyTemplate,
     * because loadTemplate uses mLightEngine and mCameraConfig. The output texture is allocated
     * only if none exists, so a texture kept from before is reused.
     */
    private void initLightSDK() {
        LightLogUtil.init(LightLogUtils.getInstance());
        if (mSurfaceTexture == -1) {
            mSurfaceTexture = CIContext.newTextureInfo(mRenderWidth, mRenderHeight).textureID;
        }
        mLightSurface = LightSurface.makeFromTexture(mSurfaceTexture, mRenderWidth, mRenderHeight);
        mLightEngine = LightEngine.make(null, null, new RendererConfig(mAssetsDir));
        mLightEngine.setSurface(mLightSurface);
        mCameraConfig = CameraConfig.make();
        mLightEngine.setConfig(mCameraConfig);

        mCameraConfig.setDefaultBeautyVersion(BEAUTY_VERSION);
        // mTemplatePath is null on first init, so this loads the current base template and creates
        // the first controller.
        loadEmptyTemplate();
        mCameraConfig.setDetectShorterEdgeLength(SHORT_EDGE_LENGTH, "");
        mCameraConfig.setDetectShorterEdgeLength(SHORT_EDGE_LENGTH_VIEW_POINT, "VIEW_POINT_AGENT");
        // The video and audio outputs are taken from the engine after the base template is loaded;
        // readVideoSample and the audio manager use them.
        mVideoOutput = mLightEngine.videoOutput();
        mAudioOutput = mLightEngine.audioOutput();
        Map<String, String> config = new HashMap<>();
        config.put(Config.ConfigKeys.ResourceDir.value(), mAssetsDir);
        mCameraConfig.setConfigData(config);
        mCameraConfig.setRenderSize(mRenderWidth, mRenderHeight);
        // Registers the camera input with fixed ROTATION_0 and top-left origin; setInputTexture
        // sends later changes through the same call.
        mCameraConfig.setCameraTexture(mInputTexture, mInputWidth, mInputHeight,
                CameraConfig.DeviceCameraOrientation.ROTATION_0, CameraConfig.ImageOrigin.TopLeft);
        mCameraConfig.setTipsStatusListener(this);
        mCameraConfig.setAIDataListener(this);
        mCameraConfig.setLoadAssetListener(this);
        Logger.i(TAG, "initLightSDK end");
    }

    /**
     * Returns false without loading anything while the "DYNAMIC_LIGHT_BASE" resource has not been
     * downloaded; otherwise returns the loader's result.
     */
    public static boolean loadSo() {
        if (!ResManager.getResLoader().isResDownloaded("DYNAMIC_LIGHT_BASE")) {
            return false;
        }
        return ResManager.getResLoader().loadLightSDKSo();
    }

    /**
     * Each failure path returns silently with mLightInit still false, so the next render calls
     * init again. The order is library load, then auth, then SDK objects.
     */
    public void init() {
        mAssetsDir = LightSDKUtils.getAssetsDir();
        if (TextUtils.isEmpty(mAssetsDir)) {
            return;
        }
        // Once init has succeeded, later calls return here. The library is loaded only once, while
        // initAuth and initLightSDK run again until init succeeds.
        if (mLightInit) {
            return;
        }
        boolean soResult = mSoLoaded || loadSo();
        Logger.i(TAG, "loadSo\uff1a" + soResult);
        if (!soResult) {
            return;
        }
        mSoLoaded = true;

        // Any non-zero auth result stops init here, before any native object is created.
        int ret = initAuth();
        Logger.i(TAG, "initAuth ret:" + ret);
        if (ret != 0) {
            return;
        }
        initLightSDK();
        // mLightInit is still false here, so this only queues the reload. On the first render it
        // runs after earlier queued tasks: the base template just loaded is reloaded once, and the
        // next task clears mReloaded.
        reloadBaseTemplate();
        mPendingTasks.add(new Runnable() {
            @Override
            public void run() {
                mReloaded = false;
            }
        });
        // Set last, so every call made during the steps above was queued rather than run.
        mLightInit = true;
    }

    public int initAuth() {
        return LightSDKUtils.initAuth();
    }

    /**
     * Only stores the size; initLightSDK uses it to allocate the output texture and set the render
     * size.
     */
    public void setOutputSize(int width, int height) {
        mRenderWidth = width;
        mRenderHeight = height;
    }

    /**
     * Before init, mCameraConfig is null and the values are just stored for initLightSDK. After
     * init, the config is updated only when the texture id or size differs, so repeating the same
     * texture and size makes no library call.
     */
    public void setInputTexture(int inputTexture, int width, int height) {
        if (mInputTexture >= 0 && (mInputTexture != inputTexture || width != mInputWidth || height != mInputHeight)) {
            if (mCameraConfig != null) {
                mCameraConfig.setCameraTexture(inputTexture, width, height,
                        CameraConfig.DeviceCameraOrientation.ROTATION_0,
                        CameraConfig.ImageOrigin.TopLeft);
            }
        }
        mInputTexture = inputTexture;
        mInputWidth = width;
        mInputHeight = height;
    }

    /**
     * Before init succeeds, returns the input texture unchanged, so callers always get a drawable
     * texture.
     */
    public int getOriginTexture() {
        if (!mLightInit) {
            return mInputTexture;
        }
        return mLightEngine.getOriginTexture();
    }

    /**
     * After init, returns the texture that the engine's surface renders into; before init, returns
     * the input texture as a pass-through.
     */
    public int getResultTexture() {
        if (!mLightInit) {
            return mInputTexture;
        }
        return mSurfaceTexture;
    }

    /**
     * Expects the timestamp in microseconds: it is converted to milliseconds for the controller
     * and kept as is for the video sample.
     */
    public void render(long timestamp) {
        if (!mLightInit) {
            init();
            if (!mLightInit) {
                return;
            }
        }
        // initPCM runs before the queued tasks so that a queued mute finds an audio manager, and
        // the tasks run before this frame so that queued settings apply to it.
        initPCM();
        runPendingTasks();
        mCameraController.updateCameraTextureTimestamp(LightARUtils.updateTimestamp(TimeUtils.usToMs(timestamp)));
        // Stored before callbackBoundsData, which reports the bounds with this timestamp.
        this.mTimeStamp = timestamp;
        readVideoSample(timestamp);
        callbackBoundsData();
    }

    /**
     * Reports a null list when the asset has no bounds-tracker placeholders. Otherwise it builds
     * one BoundData per placeholder key, in the asset's order, with the rect from the controller.
     */
    private void callbackBoundsData() {
        if (mAIDataListener == null) {
            return;
        }
        String[] trackerPlaceHolders = mLightAsset.getBoundsTrackerPlaceHolders();
        if (trackerPlaceHolders == null || trackerPlaceHolders.length == 0) {
            mAIDataListener.onBoundsUpdated(mTimeStamp, null);
            return;
        }
        List<BoundData> boundDataList = new ArrayList<>();
        for (String key : trackerPlaceHolders) {
            RectF rectF = mCameraController.getBoundsByKey(key);
            BoundData boundData = new BoundData();
            boundData.setBound(rectF);
            boundDataList.add(boundData);
        }
        mAIDataListener.onBoundsUpdated(mTimeStamp, boundDataList);
    }

    /**
     * After init, the update applies at once; before that, it is applied at the start of the first
     * render after init.
     */
    public void updateLightData(final LightData lightData) {
        if (mLightInit) {
            updateData(lightData);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    updateData(lightData);
                }
            });
        }
    }

    /**
     * The touch event interface contains the following logic:
     * 1. According to whether the touch position is effective, filter the touch that is out of
     * the the touch range directly.
     * 2. MotionEvent.getX(i) returns the offset relative to the upper left origin of the View,
     * so adjust it for the part of the image that is cropped when the input is scaled to the view.
     *
     * @param event      consists of various sets of received touch data
     * @param viewWidth  current screen or control width
     * @param viewHeight current screen or control height
     */
    public void updateTouchEvent(MotionEvent event, int viewWidth, int viewHeight) {
        // Any pointer outside the view drops the whole event, not only that pointer.
        ArrayList<PointF> ptrList = new ArrayList<>();
        for (int i = 0; i < event.getPointerCount(); ++i) {
            float x = event.getX(i);
            float y = event.getY(i);
            if (!isValidTouchPosition(x, y, viewWidth, viewHeight)) {
                Logger.i(TAG, "invalid touch position: x--> " + x + " y--> " + y);
                return;
            }

            /*
             * Compatible with the situation where the image is cropped when Filament scales,
             * and ensure that the screen coordinates do not change after the real size
             * of the rendering size changes
             */
            float relativeTouchPositionX = getRelativeTouchPositionX(x, viewWidth, viewHeight);
            float relativeTouchPositionY = getRelativeTouchPositionY(y, viewWidth, viewHeight);
            ptrList.add(new PointF(relativeTouchPositionX, relativeTouchPositionY));
        }

        // Action and times are read now, so a queued task replays the event with its original
        // timing and the adjusted points.
        final int action = TouchEventUtils.getEventAction(event);
        final long downTime = event.getDownTime();
        final long eventTime = event.getEventTime();
        if (mLightInit) {
            mCameraController.updateTouchEvent(action, downTime, eventTime, ptrList,
                    viewWidth, viewHeight);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.updateTouchEvent(action, downTime, eventTime, ptrList,
                            viewWidth, viewHeight);
                }
            });
        }
    }

    /**
     * Queued until init like the other controller calls, because mCameraController is null before
     * the first template load.
     */
    public void updateTouchScale(final float scaleChange) {
        if (mLightInit) {
            mCameraController.updateTouchScale(scaleChange);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.updateTouchScale(scaleChange);
                }
            });
        }
    }

    public void updateTouchRotate(final float[] rotate) {
        if (mLightInit) {
            mCameraController.updateTouchRotate(rotate);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.updateTouchRotate(rotate);
                }
            });
        }
    }


    /**
     * Adjust the lateral position of the finger on the screen for the horizontal crop of
     * the scaled input image.
     *
     * @param xPosition  original touch x-axis offset
     * @param viewWidth  controller width
     * @param viewHeight controller height
     * @return float the adjusted x-axis offset
     */
    private float getRelativeTouchPositionX(float xPosition, int viewWidth, int viewHeight) {
        int videoWidth = mInputWidth;
        int videoHeight = mInputHeight;

        float xRatio = viewHeight * 1.0f / videoHeight;
        float yRatio = viewWidth * 1.0f / videoWidth;

        if (xRatio > yRatio) {
            float newXPosition = xPosition + ((videoWidth * xRatio) - viewWidth) * 1.0f / 2f;
            float scale = viewWidth * 1.0f / (videoWidth * xRatio);
            return newXPosition * scale;
        }

        return xPosition;
    }

    /**
     * Judgment the validity of the touch position.
     *
     * @param xPosition  original touch x-axis offset
     * @param yPosition  original touch y-axis offset
     * @param viewWidth  controller width
     * @param viewHeight controller height
     * @return True is effective, otherwise invalid.
     */
    private boolean isValidTouchPosition(float xPosition, float yPosition, int viewWidth, int viewHeight) {
        // Edges count as inside: x equal to viewWidth or y equal to viewHeight is accepted.
        return !((xPosition < 0) || (yPosition < 0) || xPosition > viewWidth || yPosition > viewHeight);
    }

    /**
     * The mirror of the x adjustment, but the branch is taken when the width ratio is larger. For
     * a 1080x1600 view and a 720x1280 input, the ratio is 1.5, the scaled height is 1920 and half
     * the crop is 160, so y 0 maps to about 133.3 and y 800 stays 800.
     */
    private float getRelativeTouchPositionY(float yPosition, int viewWidth, int viewHeight) {
        int videoWidth = mInputWidth;
        int videoHeight = mInputHeight;

        float xRatio = viewWidth * 1.0f / videoWidth;
        float yRatio = viewHeight * 1.0f / videoHeight;
        if (xRatio > yRatio) {
            float newYPosition = yPosition + ((videoHeight * xRatio) - viewHeight) * 1.0f / 2f;
            float scale = viewHeight * 1.0f / (videoHeight * xRatio);
            return newYPosition * scale;
        }
        return yPosition;
    }

    /**
     * May be called before init: the timestamp calculator always resumes, and the config is
     * resumed only if it exists.
     */
    public void play() {
        Logger.i(TAG, "stickerPlay");
        mStampCalculator.play();
        if (mCameraConfig != null) {
            mCameraConfig.onResume();
        }
        playPCM();
    }

    public void pause() {
        Logger.i(TAG, "stickerPause");
        mStampCalculator.pause();
        if (mCameraConfig != null) {
            mCameraConfig.onPause();
        }
        pausePCM();
    }

    /**
     * The asset is reset only if it asks for a reset when recording starts. After that, playback
     * resumes and the audio restarts from the beginning.
     */
    public void reset() {
        Logger.i(TAG, "stickerReset");
        mStampCalculator.reset();
        Controller controller = mCameraController;
        boolean reset = mLightAsset != null && mLightAsset.needResetAssetWhenStartRecord();
        if (controller != null && reset) {
            controller.resetAsset();
        }
        play();
        rePlayPCM();
    }

    public void mute() {
        Logger.i(TAG, "stickerMute");
        setPCMMute(true);
    }

    public void unMute() {
        Logger.i(TAG, "stickerUnmute");
        setPCMMute(false);
    }

    /**
     * Before init the reload is queued; see doReloadBaseTemplate for when it actually reloads.
     */
    public void reloadBaseTemplate() {
        if (mLightInit) {
            doReloadBaseTemplate();
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    doReloadBaseTemplate();
                }
            });
        }
    }

    /**
     * Reloads only while the base template is the one shown and no reload has happened since
     * mReloaded was last cleared. Because only init's queued task clears it, later calls do
     * nothing after one reload.
     */
    private void doReloadBaseTemplate() {
        boolean reset = TextUtils.equals(mTemplatePath, mBaseTemplate) && !mReloaded;
        if (!reset) {
            return;
        }
        Logger.i(TAG, "reLoadEmptyTemplate");
        loadTemplate(mBaseTemplate);
        mReloaded = true;
    }

    /**
     * The texture delete is a GLES call, so release must run on the thread whose GL context owns
     * the texture. The asset and outputs are freed before the engine, and the config last.
     */
    public void release() {
        Logger.i(TAG, "release");
        if (mSurfaceTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{mSurfaceTexture}, 0);
            mSurfaceTexture = -1;
        }
        if (mLightSurface != null) {
            mLightSurface.release();
            mLightSurface = null;
        }
        if (mLightAsset != null) {
            mLightAsset.nativeFinalize();
            mLightAsset = null;
        }
        if (mAudioOutput != null) {
            mAudioOutput.release();
            mAudioOutput = null;
        }
        if (mVideoOutput != null) {
            mVideoOutput.release();
            mVideoOutput = null;
        }
        if (mCameraController != null) {
            mCameraController.release();
            mCameraController = null;
        }
        Logger.i(TAG, "lightEngine release start");
        if (mLightEngine != null) {
            mLightEngine.release();
            mLightEngine = null;
        }
        Logger.i(TAG, "lightEngine release end");
        if (mCameraConfig != null) {
            mCameraConfig.nativeFinalize();
            mCameraConfig = null;
        }
        // Queued work is dropped, so calls made before a later init must be repeated.
        // mBaseTemplate, mSoLoaded and the render data listener are kept.
        mPendingTasks.clear();
        mStampCalculator.reset();
        mTemplatePath = null;
        mLightInit = false;
        mAIDataListener = null;
        mTipsListener = null;
        mMaterialPresetDataListener = null;
        stopPCM();
        Logger.i(TAG, "release end");
    }

    public void setTipsListener(TipsListener tipsListener) {
        mTipsListener = tipsListener;
    }

    public void setRenderDataListener(RenderDataListener renderDataListener) {
        mRenderDataListener = renderDataListener;
    }

    public void setMaterialPresetDataListener(MaterialPresetDataListener materialPresetDataListener) {
        this.mMaterialPresetDataListener = materialPresetDataListener;
    }

    /**
     * The orientation goes to the camera config; before init it is queued and applied on the first
     * render.
     */
    public void setPhoneRotation(final CameraConfig.DeviceCameraOrientation orientation) {
        if (mLightInit) {
            mCameraConfig.sensorOrientationChanged(orientation);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraConfig.sensorOrientationChanged(orientation);
                }
            });
        }
    }

    /**
     * The config takes 0 for the front camera and 1 for the back camera.
     */
    public void setCameraType(final boolean isFront) {
        if (mLightInit) {
            mCameraConfig.cameraSwitched(isFront ? 0 : 1);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraConfig.cameraSwitched(isFront ? 0 : 1);
                }
            });
        }
    }

    public void setCameraFov(final float fov) {
        if (mLightInit) {
            mCameraConfig.setHorizontalFov(fov);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraConfig.setHorizontalFov(fov);
                }
            });
        }
    }

    /**
     * A light lut model loads its own template only while the base template is showing, so an
     * active material template is never replaced, and only when its path differs from the current
     * lut template. That template becomes the new base. For any other lut model, the base reverts
     * to the empty template, which is loaded only if the old base was on screen.
     */
    private void updateLutTemplate(LightData.LightLutModel lutModel) {
        if (lutModel.isLight()) {
            if (TextUtils.equals(mTemplatePath, mBaseTemplate)
                    && !TextUtils.equals(lutModel.getPath(), mLutTemplatePath)) {
                Logger.i(TAG, "loadLutTemplate");
                loadTemplate(lutModel.getPath());
                mLutTemplatePath = mTemplatePath;
                mBaseTemplate = mLutTemplatePath;
            }
        } else {
            if (!TextUtils.equals(mBaseTemplate, mEmptyTemplate)) {
                boolean baseShown = TextUtils.equals(mTemplatePath, mBaseTemplate);
                mBaseTemplate = mEmptyTemplate;
                mLutTemplatePath = null;
                if (baseShown) {
                    loadEmptyTemplate();
                }
            }
        }
    }

    /**
     * Despite its name, this loads the current base template, which may be the lut template, and
     * skips loading when it is already shown.
     */
    private void loadEmptyTemplate() {
        if (!TextUtils.equals(mTemplatePath, mBaseTemplate)) {
            Logger.i(TAG, "loadEmptyTemplate");
            loadTemplate(mBaseTemplate);
        }
    }

    /**
     * Forwarded to the controller, or queued until the first render after init.
     */
    public void rotateArModelToFront(final int orientation) {
        if (mLightInit) {
            mCameraController.rotateArModelToFront(orientation);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.rotateArModelToFront(orientation);
                }
            });
        }
    }

    public void setAIDataListener(AIDataListener aiDataListener) {
        mAIDataListener = aiDataListener;
    }

    /**
     * Forwarded only to the tips listener; the asset state is left as it is.
     */
    @Override
    public void OnLoadAssetError(int errorCode) {
        Logger.i(TAG, "OnLoadAssetError:" + errorCode);
        if (mTipsListener != null) {
            mTipsListener.onLoadAssetError(errorCode);
        }
    }

    /**
     * Processing updates from the library are ignored.
     */
    @Override
    public void OnAssetProcessing(HashMap<String, String> map) {

    }

    /**
     * The body, face and hand callbacks are each passed straight to the AI listener when one is
     * set.
     */
    @Override
    public void onBodyDataUpdated(List<BodyData> list) {
        if (mAIDataListener != null) {
            mAIDataListener.onBodyDataUpdated(list);
        }
    }

    @Override
    public void onFaceDataUpdated(List<FaceData> list) {
        if (mAIDataListener != null) {
            mAIDataListener.onFaceDataUpdated(list);
        }

    }

    @Override
    public void onHandDataUpdated(List<HandData> list) {
        if (mAIDataListener != null) {
            mAIDataListener.onHandDataUpdated(list);
        }

    }

    @Override
    public void tipsNeedShow(String tips, String tipsIcon, int tipsID, int duration) {
        Logger.i(TAG, "tipsNeedShow tips = " + tips + "   tipsIcon = " + tipsIcon + " type = " + tipsID + " duration = " + duration);
        if (mTipsListener != null) {
            mTipsListener.onTipsShow(tips, tipsIcon, tipsID, duration);
        }
    }

    /**
     * Besides library calls, updateTemplate calls this with nulls and id 0 to hide tips when the
     * template changes.
     */
    @Override
    public void tipsNeedHide(String tips, String tipsIcon, int tipsID) {
        Logger.i(TAG, "tipsNeedHide tips = " + tips + "   tipsIcon = " + tipsIcon + " type = " + tipsID);
        if (mTipsListener != null) {
            mTipsListener.onTipsHide(tips, tipsIcon, tipsID);
        }
    }

    /**
     * Any option other than exactly 30 handles only one part, the first set bit among 2, 4, 8 and
     * 0x10. For example, 6 (template and beauty) updates only the template, and 31 also goes to
     * the template branch rather than updateAll.
     */
    private void updateData(LightData lightData) {
        int option = lightData.getOption();
        // 30 = template | beauty | lut | user media
        if (option == 30) {
            updateAll(lightData);
            return;
        }
        if ((option & 2) != 0) {
            updateTemplate(lightData.getTemplateModel());
        } else if ((option & 4) != 0) {
            updateBeauty(lightData.getBeautyModel());
        } else if ((option & 8) != 0) {
            updateLut(lightData.getLutModel());
        } else if ((option & 0x10) != 0) {
            updateUserMedia(lightData.getUserMediaModel());
        }
    }

    /**
     * The template is handled first because updateLut depends on mTemplateLut, which loadTemplate
     * sets. An empty template path loads the base template directly, with no material notification
     * or cosmetic strength.
     */
    private void updateAll(LightData lightData) {
        LightData.LightTemplateModel templateModel = lightData.getTemplateModel();
        LightData.LightBeautyModel beautyModel = lightData.getBeautyModel();
        LightData.LightLutModel lutModel = lightData.getLutModel();
        LightData.LightUserMediaModel userMediaModel = lightData.getUserMediaModel();
        if (!TextUtils.isEmpty(templateModel.getTemplatePath())) {
            updateTemplate(templateModel);
        } else {
            loadEmptyTemplate();
        }
        updateBeauty(beautyModel);
        updateLut(lutModel);
        updateUserMedia(userMediaModel);
    }

    /**
     * An empty beauty map leaves the config untouched.
     */
    private void updateBeauty(LightData.LightBeautyModel beautyModel) {
        Map<String, String> beautyConfig = beautyModel.getBeautyConfig();
        if (!beautyConfig.isEmpty()) {
            mCameraConfig.setConfigData(beautyConfig);
        }
    }

    /**
     * The asset reloads only when the path changes, and the material listener is notified even
     * when switching to an empty path. A cosmetic strength of -1 skips the strength update, which
     * otherwise runs on every call, even if the path is unchanged.
     */
    private void updateTemplate(LightData.LightTemplateModel templateModel) {
        if (!TextUtils.equals(templateModel.getTemplatePath(), mTemplatePath)) {
            tipsNeedHide(null, null, 0);
            if (TextUtils.isEmpty(templateModel.getTemplatePath())) {
                loadEmptyTemplate();
            } else {
                Logger.i(TAG, "select template:" + templateModel.getTemplatePath());
                loadTemplate(templateModel.getTemplatePath());
            }
            notifyMaterial(templateModel);
        }
        if (templateModel.getCosmeticStrength() != -1) {
            setMakeUpStrength(templateModel.getCosmeticStrength());
        }
    }

    /**
     * The strength goes to the asset as a string under "makeup.strength"; for example, 0.5f
     * becomes "0.5".
     */
    private void setMakeUpStrength(float strength) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("makeup.strength", String.valueOf(strength));
        setPresetData(map);
    }

    /**
     * The map goes to the controller's asset data; before init it is queued, so later changes to
     * the map are seen when the task runs.
     */
    public void setPresetData(final HashMap<String, String> map) {
        if (mLightInit) {
            mCameraController.setAssetData(map);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.setAssetData(map);
                }
            });
        }
    }

    /**
     * Derives the asset's needed abilities from its preset data, maps them through the configured
     * model paths, and registers each model path with its agent on the camera config.
     */
    private void setAiModelPath() {
        for (AiModelInfo info : AIUtils.getAiModelPath(new PresetData().buildAbilityPresetData(mLightAsset),
                AIModelConfig.getAIModelPathMap(), true)) {
            mCameraConfig.setLightAIModelPath(info.modelPath, info.modelAgent);
        }
    }

    /**
     * A null or empty clip array leaves the controller's clips for that key unchanged.
     */
    private void updateUserMedia(LightData.LightUserMediaModel userMediaModel) {
        ClipAsset[] clipAssets = LightClipUtil.convertToClipAssets(userMediaModel);
        if (clipAssets != null && clipAssets.length != 0) {
            mCameraController.setMaterialClipAssets(userMediaModel.getKey(), clipAssets);
        }
    }

    /**
     * The lut source and intensity are always written, even for an empty path. mFilterLut is set
     * before updateLutTemplate, because a template load there reads it when recomputing the lut
     * state; updateLutState then runs once more with the final flags.
     */
    private void updateLut(LightData.LightLutModel lutModel) {
        Map<String, String> config = new HashMap<>();
        config.put("lut.src", lutModel.getLutPath());
        config.put("lut.intensity", String.valueOf(lutModel.getLutStrength()));
        mCameraConfig.setConfigData(config);
        mFilterLut = !TextUtils.isEmpty(lutModel.getLutPath());
        updateLutTemplate(lutModel);
        updateLutState();
    }

    /**
     * Enable or disable all basic beauty and lut
     *
     * @param originEnable true means that the image processed by the filter is displayed,
     *                     and false means that all basic beauty and lut are turned off so
     *                     the original image is displayed.
     */
    public void contrastWithOrigin(boolean originEnable) {
        // Before init there is no config, so the call does nothing.
        if (mCameraConfig == null) {
            return;
        }
        final String enable = String.valueOf(originEnable);
        // Restoring re-enables the basic lut only if the last enableLut turned it on; this write
        // does not change mBaseLutEnable, so toggling back and forth keeps the earlier choice.
        final boolean lutEnable = originEnable && mBaseLutEnable;
        Map<String, String> config = new HashMap<>();
        config.put("allBeauty.enable", enable);
        config.put("basicBodyBeauty.enable", enable);
        config.put("basicLUT.enable", String.valueOf(lutEnable));
        mCameraConfig.setConfigData(config);
        mIsOrigin = !originEnable;
    }

    public boolean isOrigin() {
        return mIsOrigin;
    }

    /**
     * If both the template and the filter have a lut, LightConfig's preference picks one: 0
     * selects the material lut, any other value selects the basic lut. A template lut alone
     * selects the material lut; otherwise, even with no lut at all, the basic lut is on.
     */
    private void updateLutState() {
        int lutPrefer = LightConfig.getLUTPrefer();
        if (mTemplateLut && mFilterLut) {
            if (lutPrefer == 0) {
                enableLut(false, true);
            } else {
                enableLut(true, false);
            }
        } else if (mTemplateLut) {
            enableLut(false, true);
        } else {
            enableLut(true, false);
        }
    }

    /**
     * The two flags are always written together, and the basic flag is remembered for
     * contrastWithOrigin.
     */
    private void enableLut(boolean basicLut, boolean materialLut) {
        Map<String, String> map = new HashMap<>();
        map.put("basicLUT.enable", String.valueOf(basicLut));
        map.put("materialLUT.enable", String.valueOf(materialLut));
        mCameraConfig.setConfigData(map);
        mBaseLutEnable = basicLut;
    }

    /**
     * Runs after every template load so that lut and beauty settings match the new asset.
     */
    private void updateBasicBeautyAndLutState() {
        updateLutState();
        updateBasicBeauty();
    }

    /**
     * Turns off the basic mesh when the asset brings its own mesh, and turns off face-feature
     * beauty when it brings makeup. The material listener is told whether a mesh is present.
     */
    private void updateBasicBeauty() {
        if (mLightAsset == null) {
            return;
        }
        Map<String, String> config = new HashMap<>();
        config.put("basicMesh.enable", String.valueOf(!mLightAsset.hasMesh()));
        config.put("beauty.faceFeature.enable", String.valueOf(!mLightAsset.hasMakeup()));
        mCameraConfig.setConfigData(config);
        if (mMaterialPresetDataListener != null) {
            mMaterialPresetDataListener.onMaterialBeautyMesh(mLightAsset.hasMesh());
        }
    }

    /**
     * Passes the hit-test point to the controller, queued until init like the other controller
     * calls.
     */
    public void setHitTestAfterUnprojection(final float[] xy) {
        if (mLightInit) {
            mCameraController.setHitTestAfterUnprojection(xy);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.setHitTestAfterUnprojection(xy);
                }
            });
        }
    }

    /**
     * The callback is invoked by the controller. If the call was queued, the lookup happens only
     * during the first render after init.
     */
    public void getHitTestFilamentAssets(final float[] xy, final CameraController.HitTestFilaCallback filamentCallback) {
        if (mLightInit) {
            mCameraController.getHitTestFilamentAssets(xy, filamentCallback);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.getHitTestFilamentAssets(xy, filamentCallback);
                }
            });
        }
    }

    /**
     * The id list is forwarded as is; if queued, it is read when the task runs on the first render
     * after init.
     */
    public void register3DAnimation(final List<String> materialIds) {
        if (mLightInit) {
            mCameraController.register3DAnimation(materialIds);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.register3DAnimation(materialIds);
                }
            });
        }
    }

    /**
     * The pause and resume calls for 3D animation each go to the current controller, so they act
     * on the template loaded at the time they run.
     */
    public void pause3DAnimation() {
        if (mLightInit) {
            mCameraController.pause3DAnimation();
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.pause3DAnimation();
                }
            });
        }
    }

    public void resume3DAnimation() {
        if (mLightInit) {
            mCameraController.resume3DAnimation();
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.resume3DAnimation();
                }
            });
        }
    }

    /**
     * The position arrives through the callback from the controller, not as a return value.
     */
    public void getFilamentAssetPosition(final CameraController.FilaPositionCallback filamentPositionCallback) {
        if (mLightInit) {
            mCameraController.getFilamentAssetPosition(filamentPositionCallback);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.getFilamentAssetPosition(filamentPositionCallback);
                }
            });
        }
    }

    /**
     * The AR frame info is applied to the current controller; a queued call applies it during the
     * first render after init.
     */
    public void setARFrameInfo(final ArFrameInfo frameInfo) {
        if (mLightInit) {
            mCameraController.setARFrameInfo(frameInfo);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.setARFrameInfo(frameInfo);
                }
            });
        }
    }
}
