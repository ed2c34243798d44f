/*
 * Gives out one shared factory that turns a requested video-source interface type into a new
 * concrete source object. createVideoSource compares the given Class with four interface classes
 * and builds the matching implementation. Each call creates a new instance, and the factory keeps
 * no reference to it.
 */
package com.tencent.rtcengine.core.trtc.video;

import androidx.annotation.NonNull;

import com.tencent.rtcengine.api.video.IRTCVideoSourceFactory;
import com.tencent.rtcengine.api.video.videosource.IRTCCameraCaptureSource;
import com.tencent.rtcengine.api.video.videosource.IRTCCustomBufferSource;
import com.tencent.rtcengine.api.video.videosource.IRTCCustomTextureSource;
import com.tencent.rtcengine.api.video.videosource.IRTCScreenCaptureSource;
import com.tencent.rtcengine.api.video.videosource.IRTCVideoBaseSource;
import com.tencent.rtcengine.core.trtc.video.videosource.camera.RTCCameraCaptureSource;
import com.tencent.rtcengine.core.trtc.video.videosource.customcapture.RTCCustomBufferSource;
import com.tencent.rtcengine.core.trtc.video.videosource.customcapture.RTCCustomTextureSource;
import com.tencent.rtcengine.core.trtc.video.videosource.screen.RTCScreenCaptureSource;
import com.tencent.rtcengine.core.utils.RTCLog;

// 实现IRTCVideoSourceFactory接口的工厂单例类，调用时根据传入的源类型进行实例化并返回对应类型的视频源
public class RTCVideoSourceFactory implements IRTCVideoSourceFactory {
    private static final String TAG = "TRTCVideoSourceFactory";

    // 定义私有构造函数和实例
    private RTCVideoSourceFactory() {
    }

    public static RTCVideoSourceFactory getInstance() {
        return instance;
    }

    /**
     * This field is set when the class is initialized, which happens before getInstance can run,
     * so getInstance never returns null even though the field is declared below it.
     */
    private static final RTCVideoSourceFactory instance = new RTCVideoSourceFactory();

    // 根据传入的泛型创建相应的对象实例，目前支持自定义Buffer输入、自定义Texture输入、内置摄像头采集和内置屏幕采集
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IRTCVideoBaseSource> T createVideoSource(@NonNull Class<T> clazz) {
        RTCLog.i(TAG, "create TRTC video source, class name:" + clazz.getSimpleName());
        T videoSource;
        // The match uses equals rather than isAssignableFrom, so only the exact interface class is
        // accepted. Passing an implementation class such as RTCCustomBufferSource.class falls
        // through to the else branch.
        if (clazz.equals(IRTCCustomBufferSource.class)) {
            RTCLog.i(TAG, "create custom buffer video source.");
            // The cast to T is unchecked and erased at runtime, so it relies on
            // RTCCustomBufferSource really implementing the requested interface.
            videoSource = (T) new RTCCustomBufferSource();
        } else if (clazz.equals(IRTCCustomTextureSource.class)) {
            RTCLog.i(TAG, "create custom texture video source.");
            videoSource = (T) new RTCCustomTextureSource();
        } else if (clazz.equals(IRTCCameraCaptureSource.class)) {
            RTCLog.i(TAG, "create camera capture video source.");
            videoSource = (T) new RTCCameraCaptureSource();
        } else if (clazz.equals(IRTCScreenCaptureSource.class)) {
            RTCLog.i(TAG, "create screen capture video source.");
            videoSource = (T) new RTCScreenCaptureSource();
        } else {
            RTCLog.e(TAG, "not support audio source.");
            // An unsupported type gives null rather than an exception, so callers must check the
            // result before using it.
            videoSource = null;
        }

        return videoSource;
    }
}
