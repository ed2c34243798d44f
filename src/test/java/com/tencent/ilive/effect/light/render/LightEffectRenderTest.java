package com.tencent.ilive.effect.light.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.data.BeautyItemInfo;
import com.tencent.ilive.effect.light.render.chain.LightFilterManager;
import com.tencent.ilive.effect.light.render.config.LightLiveConfig;
import com.tencent.ilive.effect.light.render.light.LightSDKUtils;
import com.tencent.ilive.effect.light.render.light.WSLightEngine;
import com.tencent.ilive.effect.light.render.model.CameraModel;
import com.tencent.ilive.effect.light.render.model.SoAndModel;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.ilivesdk.beautyfilterservice_interface.model.BeautyConfig;
import com.tencent.ilivesdk.trtcservice.effect.EffectRTCVideoPreprocess;
import com.tencent.kandian.biz.live.LiveInitializer;
import com.tencent.rtcengine.api.video.data.RTCProcessorFrame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The anchor's beauty effects: an item chosen on the effect panel goes through the user's beauty service's render
 * service, on the TRTC video's GL thread (EffectRTCVideoPreprocess), into the Light chain's camera model and, at
 * the next frame, into the Light engine.
 */
@RunWith(RobolectricTestRunner.class)
public class LightEffectRenderTest {
    /** The beauty strengths of the camera model when the render chain first got it, and the model itself. */
    private final Map<Integer, Integer> beautyAtUpdate = new HashMap<>();
    private CameraModel updatedModel;
    private EffectRenderInterface render;
    private EffectRTCVideoPreprocess preprocess;

    @After
    public void tearDown() {
        LightSDKUtils.setAssetDir(null);
        WSLightEngine.mAssetsDir = null;
        if (MiniSDK.hasInit()) MiniSDK.unInit();
    }

    /** The Light SDK started as RIJLightSDKInitService.syncInitSDK does once its native libraries load. */
    private void startTheAnchorsVideo() {
        Application app = RuntimeEnvironment.getApplication();
        new LiveInitializer().onCreate(app, app.getPackageName());
        LightLiveConfig.init(app);
        SoAndModel model = new SoAndModel();
        model.setModelPath(new File(app.getFilesDir(), "light_models").getAbsolutePath());
        LightSDKUtils.setAssetDir(model);

        BeautyFilterServiceInterface beauty =
                BizEngineMgr.getInstance().getUserEngine().getService(BeautyFilterServiceInterface.class);
        preprocess = new EffectRTCVideoPreprocess();
        preprocess.setEffectService(beauty);
        preprocess.onGLContextCreated(null);
        render = beauty.getEffectRenderService();
        ((LightFilterManager) render.getLightFilterManager()).setCameraModelListener(cameraModel -> {
            if (updatedModel == null) {
                updatedModel = cameraModel;
                beautyAtUpdate.putAll(cameraModel.getBeautyModel().getBeautyConfig());
            }
        });
    }

    private void nextFrame() {
        preprocess.onProcessVideoFrame(new RTCProcessorFrame.Builder().setSize(720, 1280).setTextureId(7)
                .setTimestamp(40).build());
    }

    private static EffectProcessItem item(EffectProcessItem.EffectType type, int beautyType, int level) {
        EffectProcessItem item = new EffectProcessItem(type, "item", 0, "");
        item.itemId = "item";
        item.setItemInfo(new BeautyItemInfo(beautyType));
        item.setCurProgress(level);
        return item;
    }

    @Test
    public void aBeautyItemReachesTheLightEngineAtTheNextFrame() {
        startTheAnchorsVideo();
        int eye = BeautyConfig.TYPE.EYE.value;
        EffectProcessItem bigEyes = item(EffectProcessItem.EffectType.ITEM_TYPE_BEAUTY, eye, 60);

        render.setEffectItem(bigEyes); // FaceFilterModule.onEffectChange
        assertNull(updatedModel); // it waits for the GL thread
        nextFrame();

        assertEquals(Integer.valueOf(60), beautyAtUpdate.get(eye));
        // The Light engine took the strengths into its config at the frame, leaving none pending.
        assertTrue(updatedModel.getBeautyModel().getBeautyConfig().isEmpty());
    }

    @Test
    public void smartBeautyHasNoProgressAndChangesNoModel() {
        startTheAnchorsVideo();

        render.setEffectItem(item(EffectProcessItem.EffectType.ITEM_TYPE_AI_BEAUTY, BeautyConfig.TYPE.EYE.value, 60));
        nextFrame();

        assertNull(updatedModel);
    }

    /** EffectRTCVideoPreprocess hands over TRTC's texture again whenever its id changes. */
    @Test
    public void aNewInputTextureIsDrawnAtTheNextFrame() {
        LightFilterManager chain = new LightFilterManager();
        chain.setInputTextureType(LightFilterManager.INPUT_TEXTURE_TYPE_OUTSIDE_TEXTURE);
        chain.onSurfaceCreated(null, null);
        chain.onSurfaceChanged(null, 720, 1280);
        chain.setCameraSize(720, 1280);
        chain.setInputTextureId(7);
        chain.onDrawFrame(null);

        chain.setInputTextureId(9);
        chain.onDrawFrame(null);

        assertEquals(9, chain.getOutTextureId());
    }
}
