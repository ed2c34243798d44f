/*
 * Renders camera frames through the org.light SDK, applying a sticker ("magic") or cosmetic
 * template plus beauty and LUT settings into a texture owned by this class. Setup is lazy: the
 * first render call with a non-empty assets directory authenticates, creates the surface, engine
 * and config, and loads the empty template. Until then, setters that need the config or controller
 * queue Runnables, which run in order at the start of each render. Model changes go through
 * updateData, which picks the part to apply by bit flags. Each template load recomputes the LUT
 * and mesh flags and resets the timestamp calculator; release tears everything down so the next
 * render sets up again.
 */
package com.tencent.ilive.effect.light.render.light;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.tencent.ilive.effect.light.render.engine.CameraLightEngine;
import com.tencent.ilive.effect.light.render.listerner.AIDataListener;
import com.tencent.ilive.effect.light.render.listerner.MaterialPresetDataListener;
import com.tencent.ilive.effect.light.render.listerner.RecordListener;
import com.tencent.ilive.effect.light.render.listerner.TipsListener;
import com.tencent.ilive.effect.light.render.model.BoundData;
import com.tencent.ilive.effect.light.render.model.CameraBeautyModel;
import com.tencent.ilive.effect.light.render.model.CameraCosmeticModel;
import com.tencent.ilive.effect.light.render.model.CameraLutModel;
import com.tencent.ilive.effect.light.render.model.CameraMagicModel;
import com.tencent.ilive.effect.light.render.model.CameraModel;
import com.tencent.ilive.effect.light.render.model.PresetData;
import com.tencent.ilive.effect.light.render.model.SoAndModel;
import com.tencent.ilive.effect.light.render.utils.AIUtils;
import com.tencent.ilive.effect.light.render.utils.LightLog;
import com.tencent.tavkit.ciimage.CIContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.light.AudioOutput;
import org.light.CameraConfig;
import org.light.CameraController;
import org.light.Config;
import org.light.LightAsset;
import org.light.LightEngine;
import org.light.LightSurface;
import org.light.RendererConfig;
import org.light.VideoOutput;
import org.light.bean.BodyData;
import org.light.bean.FaceData;
import org.light.bean.HandData;
import org.light.listener.OnAIDataListener;
import org.light.listener.OnLoadAssetListener;
import org.light.listener.OnTipsStatusListener;
import org.light.report.LightReportManager;
import org.light.utils.FileUtils;
import org.light.utils.LightLogUtil;

public class WSLightEngine implements OnAIDataListener, OnTipsStatusListener, OnLoadAssetListener {

    private static final String TAG = "WSLightEngine";
    public static final String TEMPLATE_NAME = "template.json";
    /**
     * Static, so every instance shares it; setSoAndModel fills it, and while it is empty both
     * render and init return without doing anything.
     */
    public static String mAssetsDir;

    /**
     * Passed to setDetectShorterEdgeLength during setup as the shorter edge length used for
     * detection.
     */
    private static final int SHORT_EDGE_LENGTH = 180;
    /**
     * Fallback template, resolved in the constructor; it is loaded during setup and whenever a
     * model carries neither a magic nor a cosmetic path.
     */
    private String mEmptyTemplate;
    private static final String DEFAULT_BEAUTY_VERSION = "defaultBeautyV6.json";

    /**
     * Set by setOutputSize and read only during setup, where both the output texture and the
     * LightSurface are sized from it, so it must be set before the first render.
     */
    private int mRenderWidth;
    private int mRenderHeight;

    private VideoOutput mVideoOutput;
    private AudioOutput mAudioOutput;
    /**
     * 贴纸模式下：LightEngine + CameraController + LightAsset + AudioOutput
     * CameraController 轻粒任务API入口。
     * 可通过该对象设置和感知各模块状态，服务于底层能力：AI识别、绑定、编辑更新、生命周期等。
     */
    private CameraController mCameraController;
    /**
     * 贴纸效果渲染引擎，包括加载渲染资源、渲染资源更新和渲染的灵活控制。
     */
    private LightEngine mLightEngine;
    /**
     * 贴纸效果配置，可灵活加载/启用AI能力。配置CameraController。
     */
    private CameraConfig mCameraConfig;
    /**
     * 模板资源
     */
    private LightAsset mLightAsset;

    private LightSurface mLightSurface;

    /**
     * Chooses between applying a setter at once and queueing it in mPendingTasks; init sets it and
     * release clears it.
     */
    private boolean mLightInit;
    /**
     * The path argument of the last successful loadTemplate, not the expanded template.json path.
     * It is unchanged when the file is missing and reset to null by release.
     */
    private String mTemplatePath;

    /**
     * Recorded by setInputTexture even before setup, so initLightSDK can hand the texture to the
     * camera config once it exists.
     */
    private int mInputTexture;
    private int mInputWidth;
    private int mInputHeight;
    /**
     * -1 means no output texture is allocated; setup allocates one at render size and release
     * deletes it. getResultTexture returns it as the result.
     */
    private int mSurfaceTexture = -1;
    /**
     * mMagicLut comes from the loaded asset, mFilterLut from a non-empty user LUT path, and
     * mBaseLutEnable records the last basic LUT choice, which contrastWithOrigin reuses.
     */
    private boolean mMagicLut;
    private boolean mFilterLut;
    private boolean mBaseLutEnable;
    private final Context mAppContext;
    private RecordListener mRecordListener;
    /**
     * Work deferred until setup; runPendingTasks drains it first in, first out on each render.
     */
    private List<Runnable> mPendingTasks = new ArrayList<>();
    /**
     * Set after the first forced reload and never reset, even by release, so doReloadEmptyTemplate
     * reloads at most once per instance.
     */
    private boolean mReloaded;
    private boolean mIsOrigin;
    /**
     * Template loads, stickerReset and release reset it, and stickerPause and stickerPlay pause
     * and resume it; render feeds its getTimeStamp result to the video output.
     */
    private TimeStampCalculator mStampCalculator = new TimeStampCalculator();
    private AIDataListener mAIDataListener;
    private TipsListener mTipsListener;
    private MaterialPresetDataListener mMaterialPresetDataListener;
    /**
     * Raw timestamp of the latest render call, reported with the bounds data.
     */
    private long mTimeStamp;
    private final LightInitInfo mLightInitInfo;

    public WSLightEngine(Context context, LightInitInfo lightInitInfo) {
        mAppContext = context.getApplicationContext();
        mLightInitInfo = lightInitInfo;
        mEmptyTemplate = LightSDKUtils.getEmptyTemplatePath();
    }

    /**
     * Reports the tracked bounds after each rendered frame. For each bounds placeholder key in the
     * current asset, it asks the controller for that key's rect, so the list follows placeholder
     * order. With no asset or no placeholders it reports null instead of an empty list.
     */
    private void callbackBoundsData() {
        if (mAIDataListener == null) {
            return;
        }

        String[] boundsTrackerPlaceHolders = mLightAsset == null ? null : mLightAsset.getBoundsTrackerPlaceHolders();
        if (boundsTrackerPlaceHolders == null || boundsTrackerPlaceHolders.length == 0) {
            mAIDataListener.onBoundsUpdated(mTimeStamp, null);
            return;
        }
        List<BoundData> boundData = new ArrayList<>();
        for (String key : boundsTrackerPlaceHolders
        ) {
            RectF boundsByKey = mCameraController.getBoundsByKey(key);
            BoundData data = new BoundData();
            data.setBound(boundsByKey);
            boundData.add(data);
        }
        mAIDataListener.onBoundsUpdated(mTimeStamp, boundData);
    }

    private void doReloadEmptyTemplate() {
        // loadEmptyTemplate skips when the empty template is already current, so this forces a
        // fresh load of it, but only if it is current and no forced reload has happened yet.
        if (TextUtils.equals(mTemplatePath, mEmptyTemplate) && !mReloaded) {
            LightLog.i(TAG, "reLoadEmptyTemplate");
            loadTemplate(mEmptyTemplate);
            mReloaded = true;
        }
    }

    /**
     * Callers pass exactly one true value, so only one of the basic and material LUTs is on; the
     * basic flag is kept so contrastWithOrigin can restore it.
     */
    private void enableLut(boolean baseLutEnable, boolean magicLutEnable) {
        Map<String, String> map = new HashMap<>();
        map.put("basicLUT.enable", String.valueOf(baseLutEnable));
        map.put("materialLUT.enable", String.valueOf(magicLutEnable));
        mCameraConfig.setConfigData(map);
        mBaseLutEnable = baseLutEnable;
    }

    private void init() {
        if (TextUtils.isEmpty(mAssetsDir)) {
            return;
        }
        // Set before initLightSDK, so a failure inside setup does not make the next render retry
        // it.
        mLightInit = true;
        initLightSDK();
    }

    /**
     * Order matters: the engine must exist and have the camera config bound before the empty
     * template loads, because loadTemplate calls setAssetForCamera on the engine and registers AI
     * model paths on the config.
     */
    private void initLightSDK() {
        LightLog.i(TAG, "initLightSDK start");
        //初始化灯颅上报
        LightReportManager.setReporter(new LightReportImpl(mLightInitInfo));
        //初始化日志打印
        LightLogUtil.init(LightLogUtils.getInstance());
        // Keeps an existing texture; otherwise allocates one at the current render size.
        if (mSurfaceTexture == -1) {
            mSurfaceTexture = CIContext.newTextureInfo(mRenderWidth, mRenderHeight).textureID;
        }
        mLightSurface = LightSurface.makeFromTexture(mSurfaceTexture, mRenderWidth, mRenderHeight);
        // The auth result is only logged; setup continues whatever it returns.
        int initAuth = LightEngine.initAuth(mAppContext, mLightInitInfo.lightSDKLicensePath, mLightInitInfo.lightSDKAppId, mLightInitInfo.lightSDKEntity);
        LightLog.i(TAG, "LightEngine.initAuth = " + initAuth);

        RendererConfig config = new RendererConfig(mAssetsDir);
        config.bundlePath = mAssetsDir;

        mLightEngine = LightEngine.make(null, null, config);
        //绑定 LightEngine 与 LightSurface, 其中 LEContext 和 audioOption 可为空;
        mLightEngine.setSurface(mLightSurface);

        //创建 CameraConfig
        mCameraConfig = CameraConfig.make();
        //绑定 CameraConfig 与 LightEngine
        mLightEngine.setConfig(mCameraConfig);

        loadEmptyTemplate();

        // 算法的检测最小边长。
        mCameraConfig.setDetectShorterEdgeLength(SHORT_EDGE_LENGTH, "");
        mVideoOutput = mLightEngine.videoOutput();
        mAudioOutput = mLightEngine.audioOutput();

        //设置资源路径
        Map<String, String> configData = new HashMap<>();
        configData.put(Config.ConfigKeys.ResourceDir.value(), mAssetsDir);
        mCameraConfig.setConfigData(configData);

        mCameraConfig.setDefaultBeautyVersion(DEFAULT_BEAUTY_VERSION);
        mCameraConfig.setRenderSize(mRenderWidth, mRenderHeight);
        // Uses the input values stored by setInputTexture; before setup they could only be
        // recorded, since no config existed.
        mCameraConfig.setCameraTexture(mInputTexture, mInputWidth, mInputHeight, CameraConfig.DeviceCameraOrientation.ROTATION_0, CameraConfig.ImageOrigin.TopLeft);

        // Registers this object for tip, AI data and asset load callbacks, which are then
        // forwarded to the listeners set on it.
        mCameraConfig.setTipsStatusListener(WSLightEngine.this);
        mCameraConfig.setAIDataListener(WSLightEngine.this);
        mCameraConfig.setLoadAssetListener(WSLightEngine.this);
        LightLog.i(TAG, "initLightSDK end");
    }

    private void loadEmptyTemplate() {
        // Skips when the empty template is already loaded, to avoid tearing down and rebuilding
        // the same asset.
        if (!TextUtils.equals(mTemplatePath, mEmptyTemplate)) {
            LightLog.i(TAG, "loadEmptyTemplate");
            loadTemplate(mEmptyTemplate);
        }
    }

    /**
     * Loads a template directory or file and rebinds the camera controller to it. For example,
     * "/x/magic" becomes "/x/magic/template.json", while "/x/magic/template.json" is used as is.
     * If the file is missing it only logs, and the current asset, controller and path stay as they
     * were.
     */
    private void loadTemplate(String path) {
        String fullTemplatePath;

        if (!path.contains(TEMPLATE_NAME)) {
            fullTemplatePath = path + File.separator + TEMPLATE_NAME;
        } else {
            fullTemplatePath = path;
        }

        if (!FileUtils.exists(fullTemplatePath)) {
            LightLog.e(TAG, "template does not exist fullTemplatePath = " + fullTemplatePath);
            return;
        }
        // Frees the previous asset's native side before replacing it.
        if (mLightAsset != null) {
            mLightAsset.nativeFinalize();
        }
        //从指定路径中加载底层资源LightAsset
        mLightAsset = LightAsset.Load(fullTemplatePath, 0);
        // A null load result counts as having no LUT, so updateLutState falls back to the basic
        // LUT.
        mMagicLut = mLightAsset != null && mLightAsset.hasLut();
        // Registers the AI models the new asset needs before the asset is bound to the camera.
        setAiModelPath();
        //绑定底层资产与CameraController
        mCameraController = mLightEngine.setAssetForCamera(mLightAsset);

        // Re-derives the LUT choice and built-in mesh and makeup switches from the new asset, then
        // restarts timestamps for its animation.
        updateBeautyAndLutOnLoadTemplate();
        mStampCalculator.reset();
        mTemplatePath = path;
    }

    /**
     * Builds preset data from the current asset and controller, attaches the magic model's
     * combined music IDs, and hands it to the listener. It does nothing when no listener is set.
     */
    private void notifyMaterial(CameraMagicModel cameraMagicModel) {
        if (mMaterialPresetDataListener != null) {
            PresetData presetData = new PresetData(mLightAsset, mCameraController);
            presetData.getMusicPresetData().setCombineMagicMusicIDS(cameraMagicModel.getMagicCombineMusicIDs());
            mMaterialPresetDataListener.onMaterialInit(presetData);
        }
    }

    private void runPendingTasks() {
        while (!mPendingTasks.isEmpty()) {
            // Each task is removed before it runs, so a task that queues another still has it run
            // within this same loop.
            mPendingTasks.remove(0).run();
        }
    }

    /**
     * For each model entry that AIUtils derives from the asset's ability preset data and the
     * shared model path map, the path and agent are set on the camera config.
     */
    private void setAiModelPath() {
        for (AIUtils.AiModelInfo aiModelInfo : AIUtils.getALLModelPath(new PresetData().buildAbilityPresetData(mLightAsset),
                CameraLightEngine.getInstance().getAiModelPathMap())) {
            mCameraConfig.setLightAIModelPath(aiModelInfo.modelPath, aiModelInfo.modelAgent);
        }
    }

    /**
     * Goes through setPresetData, so before setup the strength is queued and later applied to the
     * controller.
     */
    private void setMakeUpStrength(float strength) {
        HashMap<String, String> makeUpData = new HashMap<>();
        makeUpData.put("makeup.strength", String.valueOf(strength));
        setPresetData(makeUpData);
    }

    /**
     * Magic takes priority over cosmetic. If neither has a path, the empty template is loaded.
     * Beauty and LUT are applied afterwards in every case.
     */
    private void updateAll(CameraModel cameraModel) {
        CameraMagicModel cameraMagicModel = cameraModel.getMagicModel();
        CameraCosmeticModel cameraCosmeticModel = cameraModel.getCosmeticModel();
        CameraBeautyModel cameraBeautyModel = cameraModel.getBeautyModel();
        CameraLutModel cameraLutModel = cameraModel.getLutModel();
        if (!TextUtils.isEmpty(cameraMagicModel.getMagicPath())) {
            updateMagic(cameraMagicModel);
        } else if (!TextUtils.isEmpty(cameraCosmeticModel.getCosmeticPath())) {
            updateCosmetic(cameraCosmeticModel);
        } else {
            loadEmptyTemplate();
        }
        updateBeauty(cameraBeautyModel);
        updateLut(cameraLutModel);
    }

    /**
     * Turns the built-in mesh off when the asset brings its own mesh, and the face feature beauty
     * off when it brings makeup. For example, hasMesh true gives "basicMesh.enable" = "false".
     */
    private void updateBasicBeauty() {
        if (mLightAsset == null) {
            return;
        }

        Map<String, String> configMap = new HashMap<>();
        configMap.put("basicMesh.enable", String.valueOf(!mLightAsset.hasMesh()));
        configMap.put("beauty.faceFeature.enable", String.valueOf(!mLightAsset.hasMakeup()));
        mCameraConfig.setConfigData(configMap);

        if (mMaterialPresetDataListener != null) {
            mMaterialPresetDataListener.onMaterialBeautyMesh(mLightAsset.hasMesh());
        }
    }

    /**
     * Converts the id-to-value beauty map into config keys and then clears the model's map. A
     * second call with the same model therefore applies nothing until the map is filled again.
     */
    private void updateBeauty(CameraBeautyModel cameraBeautyModel) {
        HashMap<Integer, Integer> beautyConfig = cameraBeautyModel.getBeautyConfig();
        if (!beautyConfig.isEmpty()) {
            Map<String, String> map = AIModelConfig.covertToCameraConfig(beautyConfig);
            mCameraConfig.setConfigData(map);
            beautyConfig.clear();
        }
    }

    private void updateBeautyAndLutOnLoadTemplate() {
        updateLutState();
        updateBasicBeauty();
    }

    private void updateCosmetic(CameraCosmeticModel cameraCosmeticModel) {
        String cosmeticPath = cameraCosmeticModel.getCosmeticPath();

        if (TextUtils.isEmpty(cosmeticPath)) {
            loadEmptyTemplate();
            return;
        }

        // Expands to the template.json path before comparing, because loadTemplate stores that
        // expanded path for cosmetic loads.
        if (!cosmeticPath.contains(TEMPLATE_NAME)) {
            cosmeticPath = cosmeticPath + File.separator + TEMPLATE_NAME;
        }

        if (!TextUtils.equals(cosmeticPath, mTemplatePath)) {
            LightLog.i(TAG, "select cosmetic template");
            loadTemplate(cosmeticPath);
        }
        // Strength is applied on every call, even when the template did not change.
        setMakeUpStrength(cameraCosmeticModel.getCosmeticStrength());
    }

    // changeType 位标记：2 魔法，4 美妆，8 美颜，0x10 滤镜；-1 或 30 表示全部更新
    private void updateData(CameraModel cameraModel, int changeType) {

        // Only the first matching flag is applied, because the checks form an else-if chain. For
        // example, 6 (2|4) updates only the magic part. 30 equals 2|4|8|0x10, and like -1 it takes
        // the updateAll path.
        if (changeType == -1 || changeType == 30) {
            updateAll(cameraModel);
            return;
        }
        if ((changeType & 2) != 0) {
            updateMagic(cameraModel.getMagicModel());
        } else if ((changeType & 4) != 0) {
            updateCosmetic(cameraModel.getCosmeticModel());

        } else if ((changeType & 8) != 0) {
            updateBeauty(cameraModel.getBeautyModel());

        } else if ((changeType & 0x10) != 0) {
            updateLut(cameraModel.getLutModel());
        }
    }

    /**
     * Always sends the source and intensity keys. An empty path makes mFilterLut false, so the
     * basic or material LUT choice is then recomputed.
     */
    private void updateLut(CameraLutModel cameraLutModel) {
        HashMap<String, String> lutData = new HashMap<>();
        lutData.put("lut.src", cameraLutModel.getLutPath());
        lutData.put("lut.intensity", String.valueOf(cameraLutModel.getLutStrength()));
        mCameraConfig.setConfigData(lutData);
        mFilterLut = !TextUtils.isEmpty(cameraLutModel.getLutPath());
        updateLutState();
    }

    /**
     * When both a material LUT and a user LUT are present, a LUT preference of 0 keeps the
     * material LUT and any other value keeps the basic LUT. With only a material LUT, the material
     * LUT is used; otherwise the basic LUT is used.
     */
    private void updateLutState() {
        int lutPrefer = LightConfig.getLUTPrefer();
        if (mMagicLut && mFilterLut) {
            if (lutPrefer == 0) {
                enableLut(false, true);
            } else {
                enableLut(true, false);
            }
        } else if (mMagicLut) {
            enableLut(false, true);
        } else {
            enableLut(true, false);
        }
    }

    private void updateMagic(CameraMagicModel cameraMagicModel) {
        // Compares the raw magic path with the stored template path and returns early when they
        // match, so the listener is not notified again.
        if (TextUtils.equals(cameraMagicModel.getMagicPath(), mTemplatePath)) {
            return;
        }

        if (TextUtils.isEmpty(cameraMagicModel.getMagicPath())) {
            loadEmptyTemplate();
        } else {
            LightLog.i(TAG, "select magic template:" + cameraMagicModel.getMagicId());
            loadTemplate(cameraMagicModel.getMagicPath());
        }
        // Runs after every load attempt, including a fallback to the empty template.
        notifyMaterial(cameraMagicModel);
    }

    @Override
    public void OnAssetProcessing(HashMap<String, String> hashMap) {

    }

    @Override
    public void OnLoadAssetError(int i) {
        LightLog.i(TAG, "OnLoadAssetError:" + i);
        if (mTipsListener != null) {
            mTipsListener.onLoadAssetError(i);
        }
    }

    /**
     * 开关全部美颜效果
     * @param isContrast true：启用效果；false：显示原图
     */
    public void contrastWithOrigin(boolean isContrast) {
        // Does nothing before setup, when there is no config. When effects are turned back on, the
        // basic LUT comes back only if enableLut last chose it, so a material LUT choice is not
        // overridden.
        if(mCameraConfig != null) {
            String enable = String.valueOf(isContrast);
            boolean isLutOn = isContrast && mBaseLutEnable;
            Map<String, String> data = new HashMap<>();
            data.put("allBeauty.enable", enable);
            data.put("basicLUT.enable", String.valueOf(isLutOn));
            mCameraConfig.setConfigData(data);
            mIsOrigin = !isContrast;
        }
    }

    /**
     * Needs the engine, which exists only from the first render until release.
     */
    public int getOriginTexture() {
        return mLightEngine.getOriginTexture();
    }

    /**
     * Returns -1 before setup and after release.
     */
    public int getResultTexture() {
        return mSurfaceTexture;
    }

    public boolean isLightInited() {
        return mLightInit;
    }

    public boolean isOrigin() {
        return mIsOrigin;
    }

    /**
     * Body, face and hand data from the SDK are passed straight to the AI data listener when one
     * is set.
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

    /**
     * Deletes the output texture, then releases the surface, asset, outputs, controller, engine
     * and config, nulling each. The next render after this sets everything up again. Listeners are
     * cleared and must be set again; mAssetsDir and mReloaded are left as they are.
     */
    public void release() {
        LightLog.i(TAG, "release");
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
        if (mLightEngine != null) {
            mLightEngine.release();
            mLightEngine = null;
        }
        if (mCameraConfig != null) {
            mCameraConfig.nativeFinalize();
            mCameraConfig = null;
        }
        mPendingTasks.clear();
        mStampCalculator.reset();
        mTemplatePath = null;
        mLightInit = false;

        mAIDataListener = null;
        mTipsListener = null;
        mMaterialPresetDataListener = null;
    }

    /**
     * Before setup, the reload is queued and decided when the queue runs, against the template
     * current at that moment.
     */
    public void reloadEmptyTemplate() {
        if (mLightInit) {
            doReloadEmptyTemplate();
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    doReloadEmptyTemplate();
                }
            });
        }
    }

    /**
     * Each frame: set up once if needed, drain queued work, pull one video sample at the
     * calculated timestamp, then report bounds for that frame.
     */
    public void render(long timeStamp) {
        if (TextUtils.isEmpty(mAssetsDir)) {
            return;
        }

        if (!mLightInit) {
            init();
        }
        runPendingTasks();
        mTimeStamp = timeStamp;
        mVideoOutput.readSample(mStampCalculator.getTimeStamp(timeStamp));

        callbackBoundsData();
    }

    public void setAIDataListener(AIDataListener AIDataListener) {
        mAIDataListener = AIDataListener;
    }

    public void setCameraType(final boolean front) {
        if (mLightInit) {
            // Front maps to 0 and back to 1 in the value passed to cameraSwitched.
            mCameraConfig.cameraSwitched(front ? 0 : 1);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraConfig.cameraSwitched(front ? 0 : 1);
                }
            });
        }
    }

    public void setInputTexture(int inputTexture, int inputWidth, int inputHeight) {

        // Since mInputTexture starts at 0 and is never negative, this pushes the new texture only
        // when the id or size changed and a config already exists. Otherwise the values are only
        // stored, for setup.
        if (mInputTexture >= 0 && (mInputTexture != inputTexture || inputWidth != mInputWidth || inputHeight != mInputHeight)) {
            if (mCameraConfig != null) {
                mCameraConfig.setCameraTexture(inputTexture, inputWidth, inputHeight, CameraConfig.DeviceCameraOrientation.ROTATION_0, CameraConfig.ImageOrigin.TopLeft);
            }
        }
        mInputTexture = inputTexture;
        mInputWidth = inputWidth;
        mInputHeight = inputHeight;
    }

    public void setMaterialPresetDataListener(MaterialPresetDataListener materialPresetDataListener) {
        mMaterialPresetDataListener = materialPresetDataListener;
    }

    /**
     * Only setup reads these, so a change after setup takes effect only after release and the next
     * render.
     */
    public void setOutputSize(int width, int height) {
        mRenderWidth = width;
        mRenderHeight = height;
    }

    public void setPhoneRotation(final CameraConfig.DeviceCameraOrientation orientation) {
        if (mLightInit) {
            // Before setup, the orientation is queued and applied in order with the other deferred
            // calls.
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
     * A queued task keeps a reference to the caller's map, so changes made to the map before the
     * next render are what get applied.
     */
    public void setPresetData(final HashMap<String, String> data) {
        if (mLightInit) {
            mCameraController.setAssetData(data);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    mCameraController.setAssetData(data);
                }
            });
        }
    }

    public void setRecordListener(RecordListener recordListener) {
        mRecordListener = recordListener;
    }

    public void setSoAndModel(SoAndModel soAndModel) {
        // Writes the static field, so it changes the assets directory for every instance.
        mAssetsDir = soAndModel.getModelPath();
    }

    public void setTipsListener(TipsListener tipsListener) {
        mTipsListener = tipsListener;
    }

    public void stickerMute() {
        LightLog.i(TAG, "stickerMute");
    }

    /**
     * Pausing and resuming the calculator controls the timestamps the video output receives, which
     * decides how sticker animation advances.
     */
    public void stickerPause() {
        LightLog.i(TAG, "stickerPause");
        mStampCalculator.pause();
    }

    public void stickerPlay() {
        LightLog.i(TAG, "stickerPlay");
        mStampCalculator.play();
    }

    /**
     * Restarts timestamps and asks the controller to reset the asset; the asset reset is skipped
     * before setup because there is no controller yet.
     */
    public void stickerReset() {
        LightLog.i(TAG, "stickerReset");
        mStampCalculator.reset();
        if (mCameraController != null) {
            mCameraController.resetAsset();
        }
    }

    public void stickerUnmute() {
        LightLog.i(TAG, "stickerUnmute");
    }

    @Override
    public void tipsNeedHide(String tips, String templateResource, int tip) {
        LightLog.i(TAG, "tipsNeedHide tips = " + tips + "   tipsIcon = " + templateResource + " type = " + tip);
        if (mTipsListener != null) {
            mTipsListener.onTipsHide(tips, templateResource, tip);
        }
    }

    @Override
    public void tipsNeedShow(String tips, String tipsIcon, int type, int durationMs) {
        LightLog.i(TAG, "tipsNeedShow tips = " + tips + "   tipsIcon = " + tipsIcon + " type = " + type + " duration = " + durationMs);
        if (mTipsListener != null) {
            mTipsListener.onTipsShow(tips, tipsIcon, type, durationMs);
        }
    }

    /**
     * Queued tasks keep the model object itself, so its state when the queue runs is what gets
     * applied, and updateBeauty clears its beauty map at that point.
     */
    public void updateCameraModel(final CameraModel cameraModel, final int type) {
        if (mLightInit) {
            updateData(cameraModel, type);
        } else {
            mPendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    updateData(cameraModel, type);
                }
            });
        }
    }
}
