/*
 * Connects an effect render service to an RTC video preprocessing hook. Each incoming camera
 * texture is handed to the effect renderer, and the texture it draws is wrapped back into an RTC
 * frame. The GL context callbacks start and release the renderer, and reset per-context state:
 * queued tasks, the default-effect flag and the cached texture id. Tasks posted by queueRunnable
 * from other threads are held under the object lock and run on the GL thread before the next frame
 * is drawn. Frame processing assumes setEffectService has already supplied both services.
 */
package com.tencent.ilivesdk.trtcservice.effect;

import com.tencent.falco.base.libapi.effect.EffectFrame;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectRenderInterface;
import com.tencent.falco.base.libapi.effect.EffectResourceInfo;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.rtcengine.api.video.data.RTCProcessorFrame;
import com.tencent.rtcengine.api.videoprocess.IRTCEGLContextWrapper;
import com.tencent.rtcengine.api.videoprocess.IRTCVideoPreprocess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectRTCVideoPreprocess implements IRTCVideoPreprocess, EffectRenderInterface.RenderAdapter {

  private static final String TAG = "EffectRTCVideoPreprocess";

  private EffectRenderInterface effectRenderService;
  private EffectResourceInterface effectResourceInterface;
  /**
   * Describes the last input frame. Each new frame's size and texture id are compared against it,
   * so the renderer is only reconfigured when they change.
   */
  private EffectFrame updateFrame = new EffectFrame();

  private ArrayList<Runnable> glRunnableList = new ArrayList<Runnable>();
  /**
   * Set once the default effect resources have been pushed to the renderer, and cleared on each GL
   * context create and destroy so the defaults are applied again in a new context.
   */
  private boolean setDefaultEffectFlag = false;
  /**
   * Guards initRender so it runs once per GL context; both the destroy callback and
   * resetRenderService clear it.
   */
  private boolean effectManagerInit = false;

  private LogInterface logService;
  private boolean orientationIsLandscape = false;
  private static final int EXTERNAL_FORMAT_NV21 = 1;

  public EffectRTCVideoPreprocess() {
    updateFrame.format = EXTERNAL_FORMAT_NV21;
  }

  @Override
  public void onGLContextCreated(IRTCEGLContextWrapper eglContextWrapper) {
    logD("onGLContextCreated:" + Thread.currentThread()
        .getName());
    //gl thread
    if (effectRenderService == null) {
      logD("video pre process gl context create. render service is null");
      return;
    }
    // Tasks queued under an earlier context would act on GL objects that no longer exist, so they
    // are dropped.
    clearRunnableList();
    setDefaultEffectFlag = false;
    checkAndInitEffectService();
    effectRenderService.setDefaultEffectEvent(null, 3);

  }

  @Override
  public void onGLContextDestory(IRTCEGLContextWrapper eglContextWrapper) {
    logD("onGLContextDestory:" + Thread.currentThread()
        .getName());
    if (effectRenderService == null) {
      logD("video pre process gl context destroy. render service is null");
      return;
    }

    if (effectRenderService.isInit()) {
      effectRenderService.releaseRender();
    }
    effectManagerInit = false;
    // -1 makes the next frame's texture id differ from the cached one, so setInputTextureId is
    // sent again in the new context.
    updateFrame.textureId = -1;
    clearRunnableList();
    setDefaultEffectFlag = false;

  }

  @Override
  public RTCProcessorFrame onProcessVideoFrame(RTCProcessorFrame rtcProcessorFrame) {
    RTCProcessorFrame.Builder builder = new RTCProcessorFrame.Builder();

    // Size, texture and default-effect updates go first, then queued tasks, then drawing, so
    // queued changes already apply to this frame.
    effectUpdateFrame(rtcProcessorFrame);
    executeRunnableList();
    EffectFrame effectFrame = effectRenderService.drawFrame(null);

    // The output keeps the input's size and timestamp; only the texture is replaced by the
    // rendered one.
    builder.setSize(rtcProcessorFrame.getWidth(), rtcProcessorFrame.getHeight());
    builder.setTextureId(effectFrame.textureId);
    builder.setTimestamp(rtcProcessorFrame.getTimestamp());
    return builder.build();
  }


  @Override
  public synchronized void queueRunnable(Runnable runnable){
    glRunnableList.add(runnable);
  }

  /**
   * Only takes effect at the next GL context creation, when checkAndInitEffectService sees the
   * cleared flag and initializes with the new orientation.
   */
  public void resetRenderService(boolean landscape) {
    this.effectManagerInit = false;
    this.orientationIsLandscape = landscape;
  }

  public void setEffectService(BeautyFilterServiceInterface beautyFilterService) {
    this.effectRenderService = beautyFilterService.getEffectRenderService();
    this.effectResourceInterface = beautyFilterService.getEffectResourceService();
  }

  public void setLogService(LogInterface logService) {
    this.logService = logService;
  }


  private synchronized void clearRunnableList() {
    glRunnableList.clear();
  }

  private void checkAndInitEffectService() {
    if (effectManagerInit) {
      return;
    }
    logD("video pre process gl context create. service init");

    this.effectManagerInit = true;
    effectRenderService.initRender();
    effectRenderService.setRenderAdapter(this);
    effectRenderService.setOrientationLandscape(orientationIsLandscape);

  }

  /**
   * Runs while holding the lock, so queueRunnable callers wait until every task has run. The call
   * to clearRunnableList re-enters the same monitor, which Java allows.
   */
  private synchronized void executeRunnableList() {

    if (glRunnableList.isEmpty()) {
      return;
    }
    for (Runnable task : glRunnableList) {
      task.run();
    }
    clearRunnableList();
  }
  
  private void effectUpdateFrame(RTCProcessorFrame rtcProcessorFrame) {

    // For example, a switch from 1280x720 to 720x1280 sends a new width and height config plus a
    // frame update, while a repeated 1280x720 frame sends neither.
    if (updateFrame.width != rtcProcessorFrame.getWidth() || updateFrame.height != rtcProcessorFrame.getHeight()) {
      Map<String,Object> map=new HashMap<>();
      map.put("width",rtcProcessorFrame.getWidth());
      map.put("height",rtcProcessorFrame.getHeight());
      effectRenderService.setConfig(map);


      updateFrame.height = rtcProcessorFrame.getHeight();
      updateFrame.width = rtcProcessorFrame.getWidth();
      updateFrame.dstWidth = rtcProcessorFrame.getWidth();
      updateFrame.dstHeight = rtcProcessorFrame.getHeight();
      effectRenderService.updateFrame(updateFrame);

    }
    if (updateFrame.textureId != rtcProcessorFrame.getTextureId()) {
      effectRenderService.setInputTextureId(rtcProcessorFrame.getTextureId());

      updateFrame.textureId = rtcProcessorFrame.getTextureId();
    }
    setEffectDefaultConfig();

  }

  /**
   * set default effect setting
   */
  private void setEffectDefaultConfig() {
    if (setDefaultEffectFlag) {
      return;
    }
    //set effect panel default setting
    List<EffectResourceInfo> allResourceInfoList = effectResourceInterface.getAllResource();
    // A null list still sets the flag below, so the defaults are not retried until the next
    // context.
    if (null != allResourceInfoList) {
      for (EffectResourceInfo info : allResourceInfoList) {
        updateAllResourceInfo(info);
      }
    }
    setDefaultEffectFlag = true;
  }

  private void updateAllResourceInfo(EffectResourceInfo info) {
    if (effectRenderService == null) {
      return;
    }
    // Each resource's items are sent between event codes 0 and 2. A non-empty dataMap is used
    // instead of dataList, with one setDefaultEffectItem call per map entry.
    effectRenderService.setDefaultEffectEvent(info.effectType, 0);

    if (null != info.dataMap && !info.dataMap.isEmpty()) {
      for (Map.Entry<String, List<EffectProcessItem>> entry : info.dataMap.entrySet()) {
        effectRenderService.setDefaultEffectItem(entry.getValue());
      }
    } else if (null != info.dataList && !info.dataList.isEmpty()) {
      effectRenderService.setDefaultEffectItem(info.dataList);
    }
    effectRenderService.setDefaultEffectEvent(info.effectType, 2);
  }

  /**
   * Messages are dropped until setLogService supplies a logger.
   */
  private void logD(String msg) {
    if (logService != null) {
      logService.d(TAG, msg);
    }
  }


}
