/*
 * Runs the camera preview on the live-prepare page through the TRTC preview and config services.
 * onCreate fetches both services, loads the "trtc_config" JSON into the config service, finds the
 * preview container and reads the mirror preference. The preview starts only after
 * onAVInitSucceed, and only when all four checked permissions are granted; if permissions are
 * missing at that point, each later onActivityResume retries. The flags serviceInit, captureIsStop
 * and avInitSuccess gate each step, so stopPreview and resumePreview reach only a started preview.
 * Activity pause, destroy and finish all go through the same pause step.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.utils.SPUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.pages.room.events.SwitchCameraEvent;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCConfigServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCPreviewServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCVideoParam;

import java.util.ArrayList;
import java.util.List;

/**
 * trtc推流预览功能实现
 */

public class TRTCPreviewModule extends LivePrepareBaseModule {

    private static final String TAG = "TRTCPreviewModule";

    private TRTCPreviewServiceInterface previewService;
    private TRTCConfigServiceInterface configService;
    private ViewGroup previewView;

    /**
     * Mirror value used for the camera in use when cameraSelected is not 1. onCreate sets it to
     * the inverse of the stored "mirror_camera" preference, which is false when nothing is stored,
     * since that default is true.
     */
    private boolean isMirror = true;
    /**
     * Holds the value returned by the last switchCamera call and starts at 1. The switch observer
     * turns mirroring off when it is 1.
     */
    private int cameraSelected = 1;
    /**
     * Set once pausePreview has stopped capture, which blocks a second stopPreview. Cleared on
     * init and on resume.
     */
    private boolean captureIsStop = false;

    /**
     * Set once initPreviewService has started the preview. Pause and resume do nothing until then.
     */
    private boolean serviceInit = false;
    /**
     * Set by onAVInitSucceed. onActivityResume returns early before it is set.
     */
    private boolean avInitSuccess = false;

    /**
     * Below API 23 it returns true, since runtime permissions do not apply there. Otherwise it is
     * true only when storage write, camera, audio and storage read are all granted. The list is
     * used only for its size; no permission is requested here.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 初始化预览操作
     */
    private void initPreviewService() {
        if (previewService == null) {
            return;
        }
        // Cleared so that a later pause will stop this freshly started preview.
        captureIsStop = false;
        // Video params use the inherited landscape flag and are applied before the container is
        // set and the preview starts.
        setPreviewVideoParam(landscape);
        // 预览配置
        previewService.setPreviewContainer(previewView);
        // 启动预览
        previewService.startPreview();
        previewService.setMirror(isMirror);

        // The camera-switch observer is registered only when the preview is first initialised.
        listenSwitchCameraEvent();

        serviceInit = true;
    }

    private void listenSwitchCameraEvent() {
        // 切换摄像头
        getEvent().observe(SwitchCameraEvent.class, new Observer<SwitchCameraEvent>() {
            @Override
            public void onChanged(@Nullable SwitchCameraEvent switchCameraEvent) {
                if (previewService == null) {
                    return;
                }
                LiveLogger.onlineLogImmediately().i("开播准备页切换摄像头", TAG, "camera switch, before change is " + cameraSelected);
                // Mirroring is set from the camera in use before the switch, then cameraSelected
                // takes the new value. Starting at 1, mirroring is turned off and the camera
                // switches; on the next switch, isMirror is applied unless switchCamera returned 1
                // again.
                if (cameraSelected == 1) {
                    previewService.setMirror(false);
                } else {
                    previewService.setMirror(isMirror);
                }
                cameraSelected = previewService.switchCamera();
            }
        });
    }

    private void pausePreview() {
        LiveLogger.onlineLogImmediately().d("开播准备页停止预览", TAG, "pause preview:" + captureIsStop);
        // Only a started, running preview is stopped. A repeated pause, or a pause before init,
        // does nothing.
        if (!captureIsStop && serviceInit) {
            previewService.stopPreview();
            captureIsStop = true;
        }
    }

    private void resumePreview() {
        LiveLogger.onlineLogImmediately().d("开播准备页恢复预览", TAG, "resume preview:" + serviceInit);
        // Before init nothing happens. After init, resumePreview is called even if the preview was
        // never stopped.
        if (!serviceInit) {
            return;
        }
        captureIsStop = false;
        previewService.resumePreview();
    }

    /**
     * 设置视频编码参数
     */
    private void setPreviewVideoParam(boolean isLandScape) {
        if (null == configService) {
            return;
        }
        // Resets rendering for the orientation first, then takes the "anchor_video" params from
        // the config service, overrides isLandScape and applies them. Nothing happens if
        // configService is null.
        previewService.resetRenderService(isLandScape);
        TRTCVideoParam appScene = configService.getVideoParam(3, "anchor_video");
        appScene.isLandScape = isLandScape;
        previewService.setTRTCVideoParams(appScene);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        TRTCMediaServiceInterface trtcMediaService = getUserEngine().getService(TRTCMediaServiceInterface.class);
        previewService = trtcMediaService.getPreviewService();
        configService = trtcMediaService.getConfigService();
        LiveConfigServiceInterface trtcConfigService = getUserEngine().getService(LiveConfigServiceInterface.class);
        String trtcConfigJson = trtcConfigService.getString("trtc_config", "");
        // Must run before any preview init, because setPreviewVideoParam reads video params from
        // this config.
        configService.setConfig(trtcConfigJson);

        previewView = (ViewGroup) getRootView().findViewById(R.id.ilive_video_view);
        // Stored preference true gives isMirror false, and false gives true.
        isMirror = !SPUtil.get(context, "video_capture_camera").getBoolean("mirror_camera", true);
    }

    @Override
    public void onActivityPause(LifecycleOwner owner) {
        super.onActivityPause(owner);
        LiveLogger.onlineLogImmediately().d("开播准备页退到后台", TAG, "on activity pause");
        pausePreview();
    }

    @Override
    public void onActivityResume(LifecycleOwner owner) {
        super.onActivityResume(owner);
        LiveLogger.onlineLogImmediately().d("开播准备页回到前台", TAG, "on activity resume");
        // Before AV init succeeds, resume neither starts nor resumes the preview.
        if (!avInitSuccess) {
            return;
        }
        // 首次进入再拉起预览
        if (!serviceInit && checkPermission()) {
            // Covers the case where permissions were missing at AV init: the preview starts on the
            // first resume after they are granted, and serviceInit keeps this to a single start.
            initPreviewService();
        }
        // Also runs right after a fresh init, so resumePreview then follows startPreview directly.
        resumePreview();
    }

    @Override
    public void setOrientation(boolean land) {
        super.setOrientation(land);
        // Changing orientation re-applies render and video params without restarting the preview.
        setPreviewVideoParam(land);
    }

    @Override
    public void onAVInitSucceed() {
        super.onAVInitSucceed();
        avInitSuccess = true;
        // Starts the preview at once when permissions are granted; otherwise the start is left to
        // onActivityResume.
        if (checkPermission()) {
            initPreviewService();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLog().d(TAG, "on destroy");
        // Destroy, like finish, only stops capture through pausePreview; nothing else is released
        // here.
        pausePreview();
    }

    @Override
    public void finish() {
        super.finish();
        getLog().d(TAG, "on finish");
        pausePreview();
    }

    @Override
    public void onInitComponentEvent() {
        // Only delegates to the base module; this module registers no events here.
        super.onInitComponentEvent();
    }
}
