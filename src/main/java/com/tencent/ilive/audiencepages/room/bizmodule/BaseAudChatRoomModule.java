/*
 * Lets chat-room modules gate seat requests on the microphone permission. Permission is requested
 * through an AudioPermissionEvent, and the answer arrives later as another AudioPermissionEvent.
 * One callback waits for the answer at a time. The result observer is registered only while the
 * module is visible to the user, so answers posted while hidden do not reach the pending callback.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audiencepages.room.events.AudioPermissionEvent;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.activity.AuthWebActivity;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;

public class BaseAudChatRoomModule extends RoomBizModule {

    private static final String LIVE_AUTH_URL = "https://live.example/base/h5/identify_verify.html?isHiddenTitleRightButton=true";
    /**
     * Holds at most one pending request; a new check replaces an earlier unanswered callback.
     */
    private RequestPermissionCallback audioPermissionCallback;
    //音频权限授权结果监听
    private Observer<AudioPermissionEvent> audioPermissionResultEventObserver = new Observer<AudioPermissionEvent>() {
        @Override
        public void onChanged(@Nullable AudioPermissionEvent audioPermissionEvent) {
            if (audioPermissionCallback == null) {
                //当前没有上麦请求
                return;
            }
            if (audioPermissionEvent == null) {
                return;
            }
            int actionType = audioPermissionEvent.actionType;
            // actionType 1 grants and 2 denies, and both clear the pending callback so it fires
            // once. Any other value, including the 0 used for the request itself, is ignored and
            // leaves the callback waiting.
            if (actionType == 1) {
                audioPermissionCallback.onPermissionGranted();
                audioPermissionCallback = null;
            } else if (actionType == 2) {
                audioPermissionCallback.onPermissionDenied();
                audioPermissionCallback = null;
            }
        }
    };

    /**
     * 连麦申请时对麦克风权限进行检查
     */
    public void checkAudioPermission(RequestPermissionCallback callback) {

        // The runtime check applies only from API 23. On older versions, or when the permission is
        // already held, the callback is answered synchronously.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat
                .checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            AudioPermissionEvent audioPermissionEvent = new AudioPermissionEvent();
            audioPermissionEvent.actionType = 0;
            getEvent().post(audioPermissionEvent);

            // Stored after posting; a null callback still posts the request, but any answer is
            // then ignored.
            audioPermissionCallback = callback;
        } else if (callback != null) {
            callback.onPermissionGranted();
        }
    }

    @Override
    public void onVisibleToUser(boolean visibleToUser) {
        super.onVisibleToUser(visibleToUser);
        if (visibleToUser) {
            //添加观察者
            getEvent().observe(AudioPermissionEvent.class, audioPermissionResultEventObserver);
        } else {
            getEvent().removeObserver(AudioPermissionEvent.class, audioPermissionResultEventObserver);
        }
    }

    public boolean toAuth() {
        // The config value live_auth_face_url overrides the built-in page address. The result is
        // whatever StartWebViewHelper reports about opening the inner web view.
        String url = BizEngineMgr.getInstance().getLiveEngine().getService(LiveConfigServiceInterface.class).getString("live_auth_face_url", LIVE_AUTH_URL);
        Intent intent = new Intent(context, AuthWebActivity.class);
        intent.putExtra("url", url);
        return StartWebViewHelper.startInnerWebView(context, intent);
    }

    public interface RequestPermissionCallback {
        public void onPermissionGranted();
        public void onPermissionDenied();
    }
}
