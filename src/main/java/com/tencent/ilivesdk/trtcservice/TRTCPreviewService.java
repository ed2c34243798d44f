/*
 * Drives local camera preview through the RTC engine once the engine, beauty effect service and
 * logger have been injected. startPreview reuses the engine's current camera source or creates and
 * registers a new one, installs the beauty and accompany video preprocessors, and starts capture
 * with the selected camera id. setTRTCVideoParams always builds quality parameters but applies
 * them only after the camera reports a successful open; onCameraEvent reapplies them, so values
 * set earlier still take effect. Mirror state is cached, and pushing it to the source and
 * accompany preprocessor is held off while a camera switch is in flight. The preview container's
 * layout params are saved when it is set, so they can be copied, resized and later restored.
 */
package com.tencent.ilivesdk.trtcservice;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.ilivesdk.trtcservice.effect.EffectRTCVideoPreprocess;
import com.tencent.ilivesdk.trtcservice.effect.LiveAccompanyPreprocess;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCPreviewServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCVideoParam;
import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.videosource.ICameraCaptureSource;
import com.tencent.rtcengine.api.video.videosource.ICameraEventListener;
import com.tencent.rtcengine.api.video.videosource.IRTCCameraCaptureSource;

import java.lang.ref.WeakReference;

/**
 * {@link TRTCPreviewServiceInterface}的TRTC实现
 *
 */

public class TRTCPreviewService implements TRTCPreviewServiceInterface, ICameraEventListener{

    private static final    String  TAG = "TRTCPreviewService";

    /**
     * Captured in setPreviewContainer; used as the template for resizing and as the value restored
     * by resetPreviewContainerRect.
     */
    private ViewGroup.MarginLayoutParams originLayoutParams;

    private ViewGroup parentView;
    private IRTCEngine trtcEngine;
    private BeautyFilterServiceInterface effectService;
    private EffectRTCVideoPreprocess effectPreprocess;
    private IRTCCameraCaptureSource cameraCaptureSource;
    private RTCVideoQualityParams curQualityParams;// 当前视频参数
    private LiveAccompanyPreprocess accompanyPreprocess;
    /**
     * Alternates between 1 and 2 through switchCamera and is passed to startCapture; capture
     * starts with 1.
     */
    private int cameraSelected  =   1;
    /**
     * Set by switchCamera; cleared by pausePreview, stopPreview and a successful camera event.
     */
    private boolean switchCameraFlag = false;// 切换相机的标志 切换中不调用setMirror
    private boolean isMirror    =   false;
    private Context curContext;
    private boolean openCameraSuccess = false;// 打开摄像头成功
    private LogInterface logInterface;
    public TRTCPreviewService(Context context){
        curContext  =   context;
    }

    public void setTRTCEngine(IRTCEngine engine) {
        this.trtcEngine = engine;
    }

    public void setEffectService(BeautyFilterServiceInterface effectService) {
        this.effectService = effectService;
    }

    public void setLogInterface(LogInterface logInterface) {
        this.logInterface = logInterface;
    }

    /**
     * 初始化视频Process
     */
    private void setVideoPreProcess(){
        // Both preprocessors are created lazily on the first startPreview and then reused.
        if(effectPreprocess == null){
            effectPreprocess = new EffectRTCVideoPreprocess();
            effectPreprocess.setLogService(logInterface);
            effectPreprocess.setEffectService(effectService);
        }
        // Removing before adding keeps repeated startPreview calls from registering the same
        // preprocessor twice.
        trtcEngine.getVideoPreProcessorCtrl().removePreProcessorModel(effectPreprocess);
        trtcEngine.getVideoPreProcessorCtrl().addPreProcessorModel(effectPreprocess);

        if(accompanyPreprocess == null){
            accompanyPreprocess = new LiveAccompanyPreprocess(curContext);
        }
        trtcEngine.getVideoPreProcessorCtrl().removePreProcessorModel(accompanyPreprocess);
        trtcEngine.getVideoPreProcessorCtrl().addPreProcessorModel(accompanyPreprocess);
    }

    /**
     * 设置视频参数实现
     */
    @Override
    public void setTRTCVideoParams(TRTCVideoParam param) {
        if(trtcEngine == null){
            return;
        }
        logInterface.d(TAG, "set video param:" + param.toString());
        // A landscape request maps to resolution mode 0 and portrait to 1; automatic resolution
        // adjustment is always off.
        curQualityParams    =   new RTCVideoQualityParams.Builder()
                .setVideoResolution(param.resolutionLevel)
                .setVideoFps(param.fps)
                .setVideoBitRate(param.bitRate)
                .setMinVideoBitRate(param.minBitRate)
                .setVideoResolutionMode(param.isLandScape ? 0 : 1)
                .setEnableAdjustRes(false)
                .build();
        // 设置之前，摄像头必须打开
        if(openCameraSuccess) {
            trtcEngine.setVideoQuality(curQualityParams);
        }else{
            // The parameters stay in curQualityParams and are applied by onCameraEvent once the
            // camera opens.
            LiveLogger.i(TAG, "set video quality, but camera not open");
        }
    }

    /**
     * 重置渲染服务
     */
    @Override
    public void resetRenderService(boolean resetParam){
        // Both preprocessors exist only after startPreview, so before that this call does nothing.
        if(effectPreprocess != null){
            effectPreprocess.resetRenderService(resetParam);
        }
        if(accompanyPreprocess != null){
            accompanyPreprocess.resetRenderService(resetParam);
        }
    }

    /**
     * 设置本地渲染预览view
     * @param parent 父容器
     */
    @Override
    public void setPreviewContainer(ViewGroup parent) {
        if(trtcEngine == null){
            logInterface.e(TAG, "setPreviewContainer trtc engine is null!!!");
            return;
        }
        // The engine receives only a weak reference to the container, while parentView keeps a
        // strong one.
        trtcEngine.getLocalRenderCtrl().setLocalRenderParentView(new WeakReference<ViewGroup>(parent));
        parentView  =   parent;
        // Assumes the parent's layout params are MarginLayoutParams; otherwise the cast throws
        // ClassCastException.
        originLayoutParams  =   (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
    }

    @Override
    public void setPreviewContainerRect(Rect rect) {
        if(parentView != null){
            ViewGroup.MarginLayoutParams layoutParams   =   null;
            // A copy of the matching subtype is made so the saved original stays untouched for
            // reset. Params of any other type leave the container unchanged.
            if(originLayoutParams instanceof FrameLayout.LayoutParams){
                layoutParams    =   new FrameLayout.LayoutParams(originLayoutParams);
            }else if(originLayoutParams instanceof LinearLayout.LayoutParams){
                layoutParams    =   new LinearLayout.LayoutParams(originLayoutParams);
            }else if(originLayoutParams instanceof RelativeLayout.LayoutParams){
                layoutParams    =   new RelativeLayout.LayoutParams(originLayoutParams);
            }
            if(layoutParams != null) {
                // Only size and top margin come from the rect. For example, rect (0,100,720,1380)
                // gives width 720, height 1280 and topMargin 100; the left edge is ignored.
                layoutParams.width      =   rect.width();
                layoutParams.height     =   rect.height();
                layoutParams.topMargin  =   rect.top;
                LiveLogger.d(TAG, "setPreviewContainerRect width:" + layoutParams.width + ", height:"
                        + layoutParams.height + ", top:" + layoutParams.topMargin);
                parentView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void resetPreviewContainerRect() {
        if(originLayoutParams != null) {
            LiveLogger.d(TAG, "reset preview container rect");
            // Restores the saved instance itself, not a copy.
            parentView.setLayoutParams(originLayoutParams);
        }
    }

    @Override
    public int setFocus(Rect rect) {
        if(cameraCaptureSource != null) {
            Point point =   new Point();
            // Focuses on the rect's centre using integer division, so (100,200,301,401) gives
            // (200,300). The method returns 0 whether or not a source exists.
            point.x =   (rect.left + rect.right) / 2;
            point.y =   (rect.top + rect.bottom) / 2;
            cameraCaptureSource.setCameraFocusPosition(point);
        }
        return 0;
    }

    /**
     * 获取当前使用的相机ID
     */
    @Override
    public int getCameraId() {
        return cameraSelected;
    }

    /**
     * 切换摄像头
     */
    @Override
    public int switchCamera() {
        if(trtcEngine == null || cameraCaptureSource == null){
            LiveLogger.onlineLogImmediately().e("切换摄像头出错", TAG, "resumePreview trtc engine is null!!!");
            return cameraSelected;
        }
        // Set before switching so setMirror is held off until onCameraEvent reports the camera as
        // open.
        switchCameraFlag    =   true;
        cameraCaptureSource.switchCamera();
        if(cameraSelected == 1){
            cameraSelected  =   2;
        }else if(cameraSelected == 2){
            cameraSelected  =   1;
        }

        return cameraSelected;
    }

    @Override
    public ViewGroup getPreviewContainer() {
        return parentView;
    }

    /**
     * 开启预览
     */
    @Override
    public void startPreview() {
        if(trtcEngine == null){
            LiveLogger.onlineLogImmediately().e("开始渲染出错", TAG, "startPreview trtc engine is null!!!");
            return;
        }
        try{
            // An exception is treated the same as having no current camera source.
            cameraCaptureSource = trtcEngine.getVideoSourceCtrl().getCurrentVideoSource(IRTCCameraCaptureSource.class);
        }catch (Exception e){
            cameraCaptureSource =   null;
        }
        if(cameraCaptureSource == null){
            // Only a source created here is installed on the engine and gets this class as its
            // camera event listener.
            cameraCaptureSource  = trtcEngine.getRTCProxyFactory().getVideoSourceFactory()
                    .createVideoSource(IRTCCameraCaptureSource.class);
            trtcEngine.getVideoSourceCtrl().setVideoSource(cameraCaptureSource);
            cameraCaptureSource.setCameraEventListener(this);
        }
        setVideoPreProcess();
        if(cameraCaptureSource != null) {
            // Capture uses cameraSelected, so a preview restarted after switchCamera opens the
            // last chosen camera.
            cameraCaptureSource.startCapture(getCameraId());
        }
    }

    /**
     * 暂停预览
     */
    @Override
    public void pausePreview() {
        if(trtcEngine == null || cameraCaptureSource == null){
            LiveLogger.onlineLogImmediately().e("暂停渲染出错", TAG, "pausePreview trtc engine is null!!!");
            return;
        }
        // Clearing the flag lets later setMirror calls take effect immediately.
        switchCameraFlag  =   false;
        cameraCaptureSource.pauseCapture();
    }

    /**
     * 恢复预览
     */
    @Override
    public void resumePreview() {
        if(trtcEngine == null || cameraCaptureSource == null){
            LiveLogger.onlineLogImmediately().e("恢复渲染出错", TAG, "resumePreview trtc engine is null!!!");
            return;
        }
        cameraCaptureSource.resumeCapture();
    }

    /**
     * 停止预览
     */
    @Override
    public void stopPreview() {
        if(trtcEngine == null || cameraCaptureSource == null){
            LiveLogger.onlineLogImmediately().e("停止渲染出错", TAG, "stop preview trtc engine is null!!!");
            return;
        }
        switchCameraFlag    =   false;
        try {
            cameraCaptureSource.stopCapture();
        }catch(Exception e){
            LiveLogger.onlineLogImmediately().e("停止渲染出错", TAG, e.getMessage());
        }
    }

    @Override
    public void setMirror(boolean bMirror) {
        isMirror    =   bMirror;
        // The value is always cached, but applied now only outside a switch; otherwise
        // onCameraEvent applies the cached isMirror.
        if(cameraCaptureSource != null && !switchCameraFlag) {
            cameraCaptureSource.setMirror(bMirror);
            if(accompanyPreprocess != null) {
                accompanyPreprocess.setAccompanyMirror(isMirror);
            }
        }
    }

    @Override
    public void onCameraEvent(int eventId, int result) {
        if(cameraCaptureSource == null){
            return;
        }
        // Event ids 1 and 3 are handled alike; only a result of 0 counts as success, and all other
        // events are ignored.
        switch(eventId){
            case 1:
            case 3:
                if(result == 0) {
                    switchCameraFlag    =   false;
                    openCameraSuccess   =   true;
                    // Applies a mirror value that was cached while the switch flag was blocking
                    // setMirror.
                    cameraCaptureSource.setMirror(isMirror);
                    if(accompanyPreprocess != null) {
                        accompanyPreprocess.setAccompanyMirror(isMirror);
                    }
                    LiveLogger.i(TAG, "open camera ok and set video quality");
                    // 摄像头打开后重新应用当前视频参数
                    if(curQualityParams != null && trtcEngine != null){
                        trtcEngine.setVideoQuality(curQualityParams);
                    }
                }
                break;
            default:
                break;
        }
    }
}
