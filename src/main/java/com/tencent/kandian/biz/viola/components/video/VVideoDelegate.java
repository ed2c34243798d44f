/*
 * Connects a script-driven video component (VVideoView) to a ReadInJoyPlayer. The component calls
 * the control methods here (open, play, seek, full screen, patch operations, frame capture), and
 * each turns JSON options into player calls. The player's status and event callbacks come back to
 * this object and are fired on the view as events, chiefly "stateChange" with a numeric state.
 * Shared flags track lifecycle (isDestroyed turns open, play, preplay and resetSrc into no-ops),
 * attach handling for seamless playback, and whether the start and first-frame callbacks have both
 * arrived. The VideoVolumeController singleton drives audio focus and muting, and frame capture
 * blocks its caller on a lock until a player callback answers.
 */
package com.tencent.kandian.biz.viola.components.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.kandian.base.app.KanDianApplication;
import com.tencent.kandian.base.constants.AppConstants;
import com.tencent.kandian.base.monet.PatchDataSource;
import com.tencent.kandian.base.monet.data.PatchDetail;
import com.tencent.kandian.base.util.FileUtils;
import com.tencent.kandian.base.video.player.PlayerEventListener;
import com.tencent.kandian.base.video.player.PlayerStatusListener;
import com.tencent.kandian.biz.common.utils.ReadInJoyHelper;
import com.tencent.kandian.biz.main.fragment.ViolaChannelFragment;
import com.tencent.kandian.biz.playfeeds.VideoFeedsHelper;
import com.tencent.kandian.biz.video.ReadInJoyPlayerFactory;
import com.tencent.kandian.biz.video.VideoVolumeController;
import com.tencent.kandian.biz.video.api.IVideoPreDownloadMgr;
import com.tencent.kandian.biz.video.api.IVideoVolumeController;
import com.tencent.kandian.biz.viola.fragment.ViolaFragment;
import com.tencent.kandian.biz.viola.fragment.ViolaLazyFragment;
import com.tencent.kandian.biz.viola.view.CommonSuspensionGestureLayout;
import com.tencent.kandian.glue.video.player.ReadInJoyPlayer;
import com.tencent.kandian.log.QLog;
import com.tencent.qqlive.module.videoreport.VideoReport;
import com.tencent.qqlive.module.videoreport.dtreport.video.data.VideoEntity;
import com.tencent.tkd.topicsdk.videoprocess.videocapture.SavePicTask;
import com.tencent.viola.adapter.VComponentAdapter;
import com.tencent.viola.bridge.ViolaBridgeManager;
import com.tencent.viola.core.ViolaInstance;
import com.tencent.viola.core.ViolaSDKManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.annotation.nullness.Nullable2;

public class VVideoDelegate implements VVideoView.OnVideoViewControlListener, IVideoVolumeController.EventListener, PlayerStatusListener, PlayerEventListener, ViolaVideoConstants.ResizeType {
    private static final String TAG = "VVideoControlListenerImpl";
    /**
     * Error codes passed to listener.OnMethodError when a capture yields no bitmap or the captured
     * image cannot be written.
     */
    private static final String CODE_VIDEO_CAPTURE_FILE_SAVE_ERROR = "1001";
    private static final String CODE_VIDEO_CAPTURE_BITMAP_IS_NULL = "1002";
    public Activity mActivity;
    public VVideoView mVVideoView;
    public ReadInJoyPlayer mPlayer;
    /**
     * -1 means the stream maximum has not been fetched yet; onSystemVolumeChanged loads it once
     * and keeps it.
     */
    private int mMaxVolume = -1;
    /**
     * Passed to startPreload when preplay preloads the video.
     */
    private boolean mCoverFrame = false;
    private boolean mIsShowingFull = false;
    /**
     * Held in milliseconds: open and setStartPosition multiply the given seconds by 1000, so a
     * start_position of 12 becomes 12000.
     */
    private long mStartPosition;
    private boolean mIsAccurateSeek = false;
    private boolean mIsSeamlessPlay = false;
    private boolean mAutoAttachVideoView = false;  // 组件中默认自己attachVideoView, 而瞬播则是自己设置 attach/detachVideoView
    private boolean mAttachVideoViewHandled = false;  // 只在瞬播中使用
    private boolean usePlayerPool = false;
    @Nullable2
    private VideoInfo mVideoInfo;
    /**
     * setResize sets 0 for "contain" and 2 for "cover", and any other string leaves it unchanged.
     * open overwrites it with a computed value for videos whose fromType is 1.
     */
    private int xyAxis = 0;
    /**
     * Saved by enterFullScreen before it hides the system UI and restored by exitFullScreen.
     */
    private int mOriginSystemUIVisibility;
    private final static int CODE_VIDEO_ERROR = 101;

    /**
     * Id returned by captureImageInTime, compared against the captureId in the success callback so
     * that results of other captures are ignored.
     */
    private int mCaptureId;
    private boolean hasCallFirstFrameRendered = false; // 标记调用firstFrame回调
    /**
     * Together with hasCallFirstFrameRendered, this sends the playing state (2) only once both
     * onVideoStart and onFirstFrameRendered have arrived, in either order. onVideoOpen and
     * onVideoStop reset both flags.
     */
    private boolean hasCallVideoStart = false;
    /**
     * Set only when a focus loss muted a player that was not muted, so onFocusGain unmutes only
     * what it muted itself.
     */
    private boolean needResumeMuteState = false;
    private boolean isDestroyed = false;

    /**
     * Ensures one capture request saves at most one bitmap; captureImageAndSave resets it before
     * each request.
     */
    private boolean hasSaved = false;
    /**
     * Monitor shared by captureImageAndSave and its capture callbacks for mCaptureId, hasSaved and
     * captureDone.
     */
    private Object lock = new Object();
    /**
     * Set under lock by the capture callback that ends the current capture; captureImageAndSave
     * waits until it is set.
     */
    private boolean captureDone = false;

    /**
     * Uses the normal component mode, where the player attaches the video view itself.
     */
    public VVideoDelegate(Activity activity, VVideoView vVideoView, int from, ViolaInstance instance, String viodeToken) {
        this(activity, vVideoView, from, instance, viodeToken, true);
    }

    /**
     * Creates the player through the factory, registers this object with the volume controller and
     * as a status listener, and attaches the view. Audio focus is requested only when the page is
     * visible. A non-empty token means seamless playback. When hosted in a ViolaChannelFragment,
     * it then calls onActivityResume or onActivityPause to match that fragment's visibility, so
     * the player starts in the matching state. Exceptions from that step are logged and not
     * rethrown.
     */
    public VVideoDelegate(Activity activity, VVideoView vVideoView, int from, ViolaInstance instance, String viodeToken, boolean autoAttachVideoView) {
        this.mAutoAttachVideoView = autoAttachVideoView;
        this.usePlayerPool = usePlayerPool;
        mPlayer = (ReadInJoyPlayer) ReadInJoyPlayerFactory.get().createPlayer(from, viodeToken, autoAttachVideoView);
        if (autoAttachVideoView) { // 普通模式: 自动 attach; 瞬播模式: 等 firstFrameDraw 的自行 attach/detach
            mAttachVideoViewHandled = true;
        }
        mVVideoView = vVideoView;
        mActivity = activity;
        VideoVolumeController.getInstance().inKandianModule(this.mVVideoView);
        VideoVolumeController.getInstance().addEventListener(this);
        mPlayer.addVideoStatusListener(this);
        mPlayer.attach(this.mVVideoView);
        // 获取音频焦点
        if (instance != null) {
            if (instance.isPageVisiable()) {
                VideoVolumeController.getInstance().requestOrAbandonAudioFocus(true, "viola video");
            }
        }

        // Seamless mode is decided once here from the token. resetSrc clears it so that a new
        // source opens the normal way.
        mIsSeamlessPlay = !TextUtils.isEmpty(viodeToken);

        try {
            if (instance != null && instance.getFragment() instanceof ViolaChannelFragment) {
                if (((ViolaChannelFragment) instance.getFragment()).isVisibleToUser()) {
                    onActivityResume();
                    QLog.eWithReport(TAG, "VVideoDelegate init call onActivityResume", "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "<init>", "138");
                } else {
                    onActivityPause();
                    QLog.eWithReport(TAG, "VVideoDelegate init call onActivityPause", "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "<init>", "141");
                }
            }
        } catch (Exception e) {
            QLog.eWithReport(TAG, 1, "VVideoDelegate error:" + e.getMessage(), "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "<init>", "145");
        }
    }

    /**
     * Options are read with defaults: autoplay true, autoPreplay false, muted false, rate "1.0".
     * Resize, refresh interval and last-frame settings are applied before "video_info" is read. A
     * missing "video_info" makes getJSONObject throw JSONException, which is only logged, so those
     * settings stay applied but nothing is opened. After that come mute, speed, debug info, the
     * axis for fromType 1, and finally the seamless, autoplay or preload path.
     */
    @Override
    public void open(VVideoView vVideoView, JSONObject videoData) {
        if (QLog.isColorLevel()) {
            QLog.d(TAG, 1, "open: " + videoData + ", isDestroyed=" + isDestroyed);
        }

        if (isDestroyed) {
            return;
        }

        try {
            boolean atuoplay = videoData.optBoolean("autoplay", true);
            boolean preplay = videoData.optBoolean("autoPreplay", false);

            // optString returns an empty string when "resize" is absent, which matches neither
            // case in setResize, so the current xyAxis is kept.
            setResize(vVideoView, videoData.optString("resize"));
            setTimeInterval(vVideoView, videoData.optInt("timeupdateRate"));
            setEndWithLastFrame(videoData.optBoolean("endWithLastFrame"));

            mCoverFrame = videoData.optBoolean("cover_frame", false);
            // Converts seconds to milliseconds as a long, e.g. 30 → 30000.
            mStartPosition = videoData.optLong("start_position", 0) * 1000;

            mVideoInfo = new VideoInfo(videoData.getJSONObject("video_info"));

            // 获取不到音频焦点时，播放器强制静音
            if (!VideoVolumeController.getInstance().isBizFocusing() && !VideoVolumeController.getInstance().isHadChangeVolumeAfterLossFocus()) {
                mPlayer.setMute(true);
            } else {
                // With audio focus held, or after the user changed volume following a loss, the
                // page's own "muted" option is honoured.
                mPlayer.setMute(videoData.optBoolean("muted", false));
            }
            // A rate string that is not numeric makes Float.valueOf throw NumberFormatException,
            // which the JSONException handler below does not catch.
            mPlayer.setSpeedRatio(Float.valueOf(videoData.optString("rate", "1.0")));

            // The default comes from the stored switch, and enabling it here writes the switch
            // back as true, so debug info stays on for later opens that give no "debugInfoEnable".
            if (videoData.optBoolean("debugInfoEnable", ReadInJoyHelper.getInnerVideoInfoShowSWitcher())) {
                String debugInfo = videoData.optString("debugInfo");
                ReadInJoyHelper.updateInnerVideoInfoShowSwitcher(true);
                mPlayer.showDebugInfo(debugInfo);
            }
            // For fromType 1, the axis computed from the video's width and height replaces
            // whatever setResize chose above.
            if (mVideoInfo.fromType == 1) {
                // 播放前按视频宽高适配x/y轴
                xyAxis = VideoFeedsHelper.computeXYaxisForViola(mActivity, mVideoInfo.width, mVideoInfo.height);
                mPlayer.setXYaxis(xyAxis);
            }

            // Seamless playback reuses the player's current state. Otherwise autoplay opens right
            // away, or autoPreplay only preloads, and with neither option the player waits for
            // play().
            if (mIsSeamlessPlay) {
                seamlessPlay(mVideoInfo.vid, mVideoInfo.videoUrl);
            } else {
                if (atuoplay) {
                    mPlayer.openByBusiType(mVideoInfo.busiType, mVideoInfo.vid, mVideoInfo.videoUrl, mStartPosition, mVideoInfo.duration);
                } else if (preplay) {
                    preplay(null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (QLog.isColorLevel()) {
                QLog.eWithReport(TAG, 1, "open: ", e, "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "open", "366");
            }
        }
    }

    /**
     * 通知js播放状态变化
     */
    private void callJsStateChange(int state, String message) {
        callJsStateChange(state, message, null);
    }

    /**
     * Builds {state, message, videoSize, errorData} and fires "stateChange". org.json's put with a
     * null value removes the key, so errorData appears only for errors. The states used are 1
     * prepared, 2 playing, 3 buffering, 4 paused, 5 ended, 6 error and 7 stop.
     */
    private void callJsStateChange(int state, String message, JSONObject errorData) {
        try {
            JSONObject data = new JSONObject();
            data.put("state", state);

            if (message != null) {
                data.put("message", message);
            }

            JSONObject videoSize = new JSONObject();
            videoSize.put("width", mPlayer.getVideoWidth());
            videoSize.put("height", mPlayer.getVideoHeight());
            data.put("videoSize", videoSize);

            data.put("errorData", errorData);

            mVVideoView.videoViewFireEvent("stateChange", data);
        } catch (Exception e) {
            if (QLog.isColorLevel()) {
                QLog.eWithReport(TAG, 1, "callJsStateChange,error = " + e.getMessage(), "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "callJsStateChange", "586");
            }
        }
        // Runs outside the try, so the playing report is sent even when building or firing the
        // event failed.
        if (state == 2) { //状态置为播放中，说明播放已真正开始
            mVVideoView.videoPlayingReport();
        }
    }

    /**
     * Converts the player's getCurrentState value to the script-side numbering listed below. For
     * example, player state 3 gives 2 (playing), 0 and 7 both give 5, and any unlisted value gives
     * 6.
     */
    private int getVideoState() {
        // VIDEO_STATE_UNKNOWN = 0;
        // VIDEO_STATE_PREPARED = 1;
        // VIDEO_STATE_PLAYING = 2;
        // VIDEO_STATE_BUFFERING = 3;
        // VIDEO_STATE_PAUSED = 4;
        // VIDEO_STATE_ENDED = 5;
        // VIDEO_STATE_ERROR = 6;
        // VIDEO_STATE_IDLE = 7;

        int kandianState = mPlayer.getCurrentState();
        switch (kandianState) {
            case 0:
            case 7:
                return 5;
            case 1:
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                return 6;
        }
    }

    /**
     * Three cases, in priority order. A preloaded player is opened with the stored info. A
     * resumable player is simply started. Otherwise the video is opened afresh from
     * mStartPosition. With no video info and nothing to resume, nothing happens.
     */
    @Override
    public void play(VVideoView vVideoView) {
        if (QLog.isColorLevel()) {
            QLog.d(TAG, 1, "play: status=" + mPlayer.getCurrentState()
                    + ", isPreload=" + mPlayer.isPreload() + ", videoinfo="
                    + mVideoInfo + ", mStartPosition:" + mStartPosition + ", isDestroyed=" + isDestroyed);
        }

        if (isDestroyed) {
            return;
        }

        if (mVideoInfo != null && mPlayer.isPreload()) {
            mPlayer.openByBusiType(mVideoInfo.busiType, mVideoInfo.vid, mVideoInfo.videoUrl, mStartPosition, mVideoInfo.duration);
        } else if (mPlayer.isResumeable()) {
            mPlayer.start();
        } else if (mVideoInfo != null) {
            mPlayer.openByBusiType(mVideoInfo.busiType, mVideoInfo.vid, mVideoInfo.videoUrl, mStartPosition, mVideoInfo.duration);
        }
    }

    @Override
    public void replay(VVideoView vVideoView) {
        mPlayer.replay();
    }

    @Override
    public void stop(VVideoView vVideoView) {
        mPlayer.stop();
    }

    @Override
    public void pause(VVideoView vVideoView) {
        mPlayer.pause();
    }

    /**
     * Preloads only when info exists, the player is not already preloading and the delegate is not
     * destroyed. startPreload is called before openByBusiType so the open runs under the preload
     * setting, with mCoverFrame.
     */
    @Override
    public void preplay(VVideoView vVideoView) {
        if (mVideoInfo != null && !mPlayer.isPreload() && !isDestroyed) {
            mPlayer.startPreload(mCoverFrame);
            mPlayer.openByBusiType(mVideoInfo.busiType, mVideoInfo.vid, mVideoInfo.videoUrl, mStartPosition, mVideoInfo.duration);
        }
    }

    /**
     * Stops the current playback before open so that the new source replaces it. Clearing seamless
     * mode makes open take the normal autoplay or preload path.
     */
    @Override
    public void resetSrc(VVideoView vVideoView, JSONObject videoData) {
        if (QLog.isColorLevel()) {
            QLog.d(TAG, 1, "resetSrc: " + videoData + ", isDestroyed=" + isDestroyed);
        }

        if (isDestroyed) {
            return;
        }

        mIsSeamlessPlay = false;
        mPlayer.stop();
        open(vVideoView, videoData);
    }

    public void setVideoPreDownloadMgr(IVideoPreDownloadMgr videoPreDownloadMgr) {
        mPlayer.setVideoPreDownloadMgr(videoPreDownloadMgr);
    }

    @Override
    public void setAutoPlay(VVideoView vVideoView, boolean autoplay) {
    }

    @Override
    public void setDisableFullScreen(VVideoView vVideoView, boolean disable) {
    }

    @Override
    public boolean isFullScreen() {
        return mIsShowingFull;
    }

    /**
     * Clears mIsShowingFull before onOrientationChanged so that "didExitFullScreen" is fired. The
     * system UI visibility saved on entry is restored and the fragment's title and status bars
     * come back. The callback runs only with a non-empty callbackId and a non-null listener.
     */
    @Override
    public void exitFullScreen(VVideoView vVideoView, final String callbackId, final VComponentAdapter.OnVideoViewMethodListener listener) {

        if (QLog.isColorLevel()) {
            QLog.d(TAG, 1, "deal exitFullScreen: ");
        }

        mIsShowingFull = false;

        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        VVideoView videoView = mVVideoView;
        Activity activity = mActivity;

        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(mOriginSystemUIVisibility);

        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (videoView.getComponent() != null && videoView.getComponent().getInstance() != null) {
            if (videoView.getComponent().getInstance().getFragment() instanceof ViolaLazyFragment) {
                ViolaLazyFragment fragment = (ViolaFragment) videoView.getComponent().getInstance().getFragment();
                if (fragment != null) {
                    fragment.showTitleBar();
                    fragment.recoverStatusBar();
                }
            }
        }

        VVideoDelegate.this.onOrientationChanged();

        if (!TextUtils.isEmpty(callbackId) && listener != null) {
            try {
                JSONObject result = new JSONObject();
                result.put("hasUI", false);
                listener.OnMethodSuccess(callbackId, result);
            } catch (Exception e) {
                QLog.eWithReport(TAG, 1, "exitFullScreen error = : " + e.getMessage(), "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "exitFullScreen", "457");
            }
        }
    }

    /**
     * Orientation changes only when hideUI is false: type 0 gives landscape, any other type gives
     * reverse landscape. With hideUI true, the window gets FLAG_FULLSCREEN and the orientation is
     * left as it is. The callback is invoked unconditionally; any exception from it, including a
     * null listener, is caught and logged.
     */
    @Override
    public void enterFullScreen(int type, VVideoView vVideoView, boolean hideUI, final String callbackId, final VComponentAdapter.OnVideoViewMethodListener listener) {
        if (QLog.isColorLevel()) {
            QLog.d(TAG, 1, "deal enterFullScreen: ");
        }

        mIsShowingFull = true;
        if (!hideUI) {
            if (type == 0) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }

        VVideoView videoView = mVVideoView;
        Activity activity = mActivity;

        Window window = activity.getWindow();
        // Read before any bars are hidden, so exitFullScreen restores the visibility from before
        // full screen.
        mOriginSystemUIVisibility = window.getDecorView().getSystemUiVisibility();
        if (hideUI) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Devices for which isXiaoMi reports true get their navigation bar hidden; all others
            // use the immersive bottom-UI hiding.
            if (CommonSuspensionGestureLayout.isXiaoMi()) {
                //隐藏小米虚拟导航栏
                VideoFeedsHelper.hideNavigationBar(mActivity);
            } else {
                VideoFeedsHelper.hideBottomUIMenuImmersived(mActivity);
            }
        } else {
            VideoFeedsHelper.hideBottomUIMenuImmersived(mActivity);
        }

        if (videoView.getComponent() != null && videoView.getComponent().getInstance() != null) {
            if (videoView.getComponent().getInstance().getFragment() instanceof ViolaLazyFragment) {
                ViolaLazyFragment fragment = (ViolaLazyFragment) videoView.getComponent().getInstance().getFragment();
                if (fragment != null) {
                    fragment.hideTitleBar();
                    fragment.hideStatusBar();
                }
            }
        }
        // Called after mIsShowingFull is set, so "didEnterFullScreen" is fired.
        onOrientationChanged();

        try {
            JSONObject result = new JSONObject();
            result.put("hasUI", false);
            listener.OnMethodSuccess(callbackId, result);
        } catch (Exception e) {
            QLog.eWithReport(TAG, 1, "enterFullScreen error = : " + e.getMessage(), "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "enterFullScreen", "419");
        }
    }

    @Override
    public void onActivityCreate() {

    }

    @Override
    public void onActivityStart() {

    }

    /**
     * Resumes the player and re-requests audio focus. While full screen, the bottom UI is hidden
     * again.
     */
    @Override
    public void onActivityResume() {
        mPlayer.onResume();
        VideoVolumeController.getInstance().requestOrAbandonAudioFocus(true, "viola video");
        if (mIsShowingFull) {
            VideoFeedsHelper.hideBottomUIMenuImmersived(mActivity);
        }
    }

    @Override
    public void onActivityPause() {
        // Pausing the activity also gives up audio focus, which onActivityResume takes back.
        mPlayer.onPause();
        VideoVolumeController.getInstance().requestOrAbandonAudioFocus(false, "viola video");
    }

    @Override
    public void onActivityStop() {

    }

    /**
     * Releases the player and unregisters from the volume controller, so no more focus or volume
     * callbacks arrive. After isDestroyed is set, open, play, preplay and resetSrc return early.
     * mActivity is null from then on.
     */
    @Override
    public void onActivityDestroy() {
        mPlayer.onDestroy();
        VideoVolumeController.getInstance().outKandianModule(this.mVVideoView);
        VideoVolumeController.getInstance().removeEventListener(this);

        mActivity = null;

        isDestroyed = true;
    }

    /**
     * Picks the event from mIsShowingFull alone, so callers must set that flag before calling.
     */
    private void onOrientationChanged() {
        if (mIsShowingFull) {
            try {
                JSONObject result = new JSONObject();
                result.put("hasUI", 0);
                mVVideoView.videoViewFireEvent("didEnterFullScreen", result);
            } catch (Exception e) {
                if (QLog.isColorLevel()) {
                    QLog.eWithReport(TAG, 1,"initChangeFullScreenAnim onAnimationEnd error = : " + e.getMessage(), "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "onOrientationChanged", "470");
                }
            }
        } else {
            mVVideoView.videoViewFireEvent("didExitFullScreen", null);
        }
    }

    @Override
    public void seek(VVideoView vVideoView, int startTime) {
        // setAccurate chooses between the plain seek and the overload that takes an extra mode
        // argument.
        if (!mIsAccurateSeek) {
            mPlayer.seekTo(startTime);
        } else {
            mPlayer.seekTo(startTime, 3);
        }
    }

    @Override
    public void setAccurate(boolean isAccurate) {
        mIsAccurateSeek = isAccurate;
    }

    @Override
    public void setMuted(VVideoView vVideoView, boolean muted) {
        // Ignored unless focus is held or the volume was changed after a loss, matching the forced
        // mute in open.
        if (VideoVolumeController.getInstance().isBizFocusing() || VideoVolumeController.getInstance().isHadChangeVolumeAfterLossFocus()) {
            mPlayer.setMute(muted);
        }
    }

    @Override
    public void setRate(float rate) {
        mPlayer.setSpeedRatio(rate);
    }

    @Override
    public void setLoopBack(boolean loop) {
        mPlayer.setLoopback(loop);
    }

    @Override
    public void setStartPosition(int startPosition) {
        // Multiplies in int before widening to long, so values above about 2147483 seconds
        // overflow.
        mStartPosition = startPosition * 1000;
    }

    /**
     * A null resize throws NullPointerException. open never passes null, since optString returns
     * an empty string. Before the seamless attach is handled, only xyAxis is stored, and
     * seamlessStart or firstFrameDrawed applies it after attaching.
     */
    @Override
    public void setResize(VVideoView vVideoView, String resize) {
        if (resize.equals("contain")) {
            xyAxis = 0;
        } else if (resize.equals("cover")) {
            xyAxis = 2;
        }
        // 瞬播不处理
        if (mAttachVideoViewHandled) {
            mPlayer.setXYaxis(xyAxis);
        }
    }

    @Override
    public void setTimeInterval(VVideoView vVideoView, int interval) {
        mPlayer.setProgressRefreshTime(interval);
    }

    @Override
    public void setEndWithLastFrame(boolean last) {
        mPlayer.setKeepLastFrame(last);
    }

    @Override
    public void setControltype(VVideoView vVideoView, int controltype) {
    }

    @Override
    public void setVideoToken(String videoToken) {
    }

    @Override
    public void getVideoToken(VVideoView vVideoView, String callbackId, VComponentAdapter.OnVideoViewMethodListener listener) {
        try {
            JSONObject videoToken = new JSONObject();
            // Returns the player's current token, which a later delegate can pass to the
            // constructor to continue the same playback.
            videoToken.put("videoToken", mPlayer.getToken());
            listener.OnMethodSuccess(callbackId, videoToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * currentTime is computed by parseTimeToSeconds, while totalTime uses integer division of the
     * duration, so both truncate; e.g. 90900 ms gives 90 for each.
     */
    @Override
    public void getPlayInfo(VVideoView vVideoView, String callbackId, VComponentAdapter.OnVideoViewMethodListener listener) {
        try {
            JSONObject data = new JSONObject();
            data.put("state", getVideoState());
            data.put("currentTime", parseTimeToSeconds(mPlayer.getCurrentPosition()));
            data.put("totalTime", mPlayer.getDuration() / 1000);

            JSONObject videoSize = new JSONObject();
            videoSize.put("width", mPlayer.getVideoWidth());
            videoSize.put("height", mPlayer.getVideoHeight());

            data.put("videoSize", videoSize);
            listener.OnMethodSuccess(callbackId, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFontMaskView(View fontMaskView) {
    }

    /**
     * Without a patch manager it returns before PatchDataSource is updated, so the stored settings
     * stay unchanged. Otherwise the global settings are saved, and isAllHide turns patch rendering
     * off, while false turns it back on.
     */
    @Override
    public void clearScreenConfigure(VVideoView view, boolean isAllHide, boolean isMagnifyHide, boolean isShrinkHide, boolean isMosaicHide, boolean isHahaHide, boolean isQQImageHide) {
        if (QLog.isColorLevel()) {
            QLog.eWithReport(TAG, 1, "\n全部屏蔽:" + isAllHide + "\n放大:" + isMagnifyHide + "\n缩小:" +
                    isShrinkHide + "\n马赛克:" + isMosaicHide + "\n哈哈镜:" + isHahaHide + "\n图片:" + isQQImageHide, "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "clearScreenConfigure", "841");
        }

        if (mPlayer.mPatchManager == null) {
            return;
        }
        PatchDataSource.INSTANCE.updatePatchSettings(isAllHide,
                isMagnifyHide,
                isShrinkHide,
                isMosaicHide,
                isHahaHide);
        if (isAllHide) {
            mPlayer.mPatchManager.closeMonet();
        } else {
            mPlayer.mPatchManager.openMonet();
        }
    }

    @Override
    public void showBlackDialog(final ViolaInstance instance, float nativeWidth, float nativeHeight, float androidWidth, float androidHeight, final float touchPointX, final float touchPointY, final String callbackId) {
        // Finds the patch at the touch point from the Android view size and touch coordinates.
        final PatchDetail clickPatch = PatchDataSource.INSTANCE.getClickedPatch(androidWidth, androidHeight, touchPointX, touchPointY);
        JSONObject data = new JSONObject();
        try {
            // With a patch found, patchInfo and patchAuthorInfo are left out when their source is
            // null, because putting null removes the key. patchInteractiveInfo is always present,
            // possibly empty.
            if (clickPatch != null) {
                data.put("showBlack", true);
                JSONObject GAP_basicInfoObject = null;
                JSONObject GAP_authorInfoObject = null;
                JSONObject GAP_interactiveInfoObject = new JSONObject();

                if (clickPatch.getBasicInfo() != null) {
                    GAP_basicInfoObject = new JSONObject();
                    GAP_basicInfoObject.put("patch_id", clickPatch.getBasicInfo().getPatchId());
                    GAP_basicInfoObject.put("patch_type", clickPatch.getBasicInfo().getPatchType());
                    GAP_basicInfoObject.put("patch_shape", clickPatch.getBasicInfo().getPatchShape());
                    GAP_basicInfoObject.put("patch_ratio", clickPatch.getBasicInfo().getPatchShape());
                    GAP_basicInfoObject.put("patch_desc1", clickPatch.getBasicInfo().getPatchDesc1());
                    GAP_basicInfoObject.put("patch_desc2", clickPatch.getBasicInfo().getPatchDesc2());
                    GAP_basicInfoObject.put("patch_desc3", clickPatch.getBasicInfo().getPatchDesc3());
                    GAP_basicInfoObject.put("patch_desc4", clickPatch.getBasicInfo().getPatchDesc4());
                    GAP_basicInfoObject.put("patch_start_time", clickPatch.getBasicInfo().getPatchStartTime());
                    GAP_basicInfoObject.put("patch_end_time", clickPatch.getBasicInfo().getPatchEndTime());
                    GAP_basicInfoObject.put("rowkey", clickPatch.getBasicInfo().getRowkey());
                    if (QLog.isColorLevel()) {
                        QLog.i(TAG,1, "getBasic_info: " + clickPatch.getBasicInfo());
                    }
                }

                if (clickPatch.getAuthorInfo() != null) {
                    GAP_authorInfoObject = new JSONObject();
                    GAP_authorInfoObject.put("uin", clickPatch.getAuthorInfo().getUin());
                    GAP_authorInfoObject.put("source", clickPatch.getAuthorInfo().getSource());
                    GAP_authorInfoObject.put("nick_name", clickPatch.getAuthorInfo().getNickName());
                    GAP_authorInfoObject.put("avatar_url", clickPatch.getAuthorInfo().getAvatarUrl());
                    GAP_authorInfoObject.put("is_me", clickPatch.getAuthorInfo().isMe());
                }

                if (clickPatch.getInteractiveInfo() != null) {
                    GAP_interactiveInfoObject.put("like_total_nums", clickPatch.getInteractiveInfo().getLikeTotalNums());
                    GAP_interactiveInfoObject.put("ever_liked", clickPatch.getInteractiveInfo().getEverLiked());
                }
                data.put("patchInfo", GAP_basicInfoObject);
                data.put("patchAuthorInfo", GAP_authorInfoObject);
                data.put("patchInteractiveInfo", GAP_interactiveInfoObject);

            } else {
                data.put("showBlack", false);
            }
            // Answers through the bridge on the "kd-video" module, so instance must not be null.
            ViolaBridgeManager.getInstance().callbackJavascript(instance.getInstanceId(), "kd-video", "callback", callbackId, data, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like, hide and delete all do nothing without a patch manager. Hide and delete then refresh
     * the current frame so that the change shows at once; like does not.
     */
    @Override
    public void likePatch(ViolaInstance instance, String patch_id, String callbackId) {
        if (mPlayer.mPatchManager == null) {
            return;
        }
        PatchDataSource.INSTANCE.likePatch(patch_id);

        if (QLog.isColorLevel()) {
            QLog.i(TAG, "hidePatch: 点赞/取消点赞 :" + patch_id);
        }
    }

    @Override
    public void hidePatch(ViolaInstance instance, String patch_id, String callbackId) {
        if (mPlayer.mPatchManager == null) {
            return;
        }
        PatchDataSource.INSTANCE.hidePatch(patch_id);
        mPlayer.mPatchManager.updateCurFrame();
        if (QLog.isColorLevel()) {
            QLog.i(TAG, "hidePatch: 屏蔽了:" + patch_id);
        }
    }

    @Override
    public void deletePatch(ViolaInstance instance, String patch_id, String callbackId) {
        if (mPlayer.mPatchManager == null) {
            return;
        }
        PatchDataSource.INSTANCE.deletePatch(patch_id);
        mPlayer.mPatchManager.updateCurFrame();
        if (QLog.isColorLevel()) {
            QLog.i(TAG, 1, "deletePatch: 删除了:" + patch_id);
        }
    }

    @Override
    public void getClearConfiguration(ViolaInstance instance, String callbackId) {
        // Reads only PatchDataSource's global settings, so it answers even when the player has no
        // patch manager.
        PatchDataSource source = PatchDataSource.INSTANCE;
        JSONObject data = new JSONObject();
        try {
            data.put("sIsAllHide", source.getSIsAllHide());
            data.put("sIsMagnifyHide", source.getSIsMagnifyHide());
            data.put("sIsShrinkHide", source.getSIsShrinkHide());
            data.put("sIsMosaicHide", source.getSIsMosaicHide());
            data.put("sIsHahaHide", source.getSIsHahaHide());
            ViolaBridgeManager.getInstance().callbackJavascript(instance.getInstanceId(), "kd-video", "callback", callbackId, data, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPatchData(JSONObject data) {
        if (QLog.isColorLevel()) {
            QLog.i(TAG, 1, "loadPatchData: " + data.toString());
        }
        if (mPlayer.mPatchManager == null) {
            return;
        }
        try {
            // When "patch_detail_list" is missing or not an array, the catch below passes null to
            // loadData instead.
            JSONArray patch_detail_list = data.getJSONArray("patch_detail_list");
            mPlayer.mPatchManager.loadData(patch_detail_list);
        } catch (JSONException e) {
            if (QLog.isColorLevel()) {
                QLog.eWithReport(TAG, 1, "loadPatchData error: " + e.getMessage(), "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "loadPatchData", "966");
            }
            mPlayer.mPatchManager.loadData(null);
        }
    }

    @Override
    public void setPatchGlobalParams(JSONObject data) {
        if (mPlayer == null || mPlayer.mPatchManager == null) {
            QLog.eWithReport(TAG, "setPatchGlobalParams mPlayer.mPatchManager==null", "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "setPatchGlobalParams", "1053");
            return;
        }
        try {
            // isEditPage is false when the key is absent.
            mPlayer.mPatchManager.setIsEditPage(data.has("isEditPage") && (boolean) data.get("isEditPage"));
        } catch (JSONException e) {
            QLog.eWithReport(TAG, "setPatchGlobalParams JSONException", "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "setPatchGlobalParams", "1060");
        }
    }

    @Override
    public void playFeedbackParamsWithVideoScene(String callbackId, VComponentAdapter.OnVideoViewMethodListener listener) {
        Map<String, String> params = mPlayer.getPlayFeedbackParamsWithVideoScene();
        // Wraps the player's feedback map as a JSONObject for the callback.
        listener.OnMethodSuccess(callbackId, new JSONObject(params));
    }

    /**
     * True only when the hosting fragment is a ViolaFragment whose business description is
     * "VShortVideo"; every missing link in the chain gives false.
     */
    private boolean enableSaveRecentVideo() {
        if (mVVideoView == null || mVVideoView.getComponent() == null || mVVideoView.getComponent().getInstance() == null
                || !(mVVideoView.getComponent().getInstance().getFragment() instanceof ViolaFragment)) {
            return false;
        }
        ViolaFragment fragment = (ViolaFragment) mVVideoView.getComponent().getInstance().getFragment();
        String viewId = fragment.getBusinessDescription();
        return "VShortVideo".equals(viewId);
    }

    /**
     * Acts only in seamless mode (autoAttach false). It attaches the view, applies the stored
     * axis, and marks the attach handled, so that later setResize calls reach the player directly.
     */
    @Override
    public void seamlessStart() {
        if (!mAutoAttachVideoView) {  // 组件中默认自己attachVideoView, 而瞬播则是自己设置 attach/detachVideoView
            mPlayer.seamlessAttachVideoView();
            mPlayer.setXYaxis(xyAxis);
            mAttachVideoViewHandled = true;
        }
    }

    @Override
    public void detachVideoPlayerFromSeamless() {
        mPlayer.detachVideoPlayer();
    }

    @Override
    public void nativeVueFailed() {
        ViolaSDKManager.getInstance().postOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
            }
        }, 0);
    }


    /**
     * In seamless mode it performs the same attach as seamlessStart and then detaches the player
     * from its seamless source. In the normal mode it does nothing.
     */
    @Override
    public void firstFrameDrawed() {
        if (!mAutoAttachVideoView) {
            mPlayer.seamlessAttachVideoView();
            mPlayer.setXYaxis(xyAxis);
            mAttachVideoViewHandled = true;
            ViolaSDKManager.getInstance().postOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                }
            }, 0);
            detachVideoPlayerFromSeamless();
        }
    }

    /**
     * onSeamlessPlayReady hands the vid and url to the reused player, whose state then picks the
     * event. Prepared, buffering or preparing reports buffering (3). Playing reports 2, paused
     * reports 4. Any other state falls back to a fresh open from mStartPosition.
     */
    private void seamlessPlay(String vid, String url) {
        mPlayer.onSeamlessPlayReady(vid, url);

        boolean isPrepared = mPlayer.isPrepared();

        if (!isPrepared && !mPlayer.isBuffering() && !mPlayer.isPreparing()) { // 不是瞬播应有的状态
            if (mPlayer.isPlaying()) {
                // callJsStateChange to kd-video
                callJsStateChange(2, null);
            } else if (mPlayer.isPause()) {
                callJsStateChange(4, null);
            } else {
                int playerState = mPlayer.getCurrentState();
                QLog.eWithReport(TAG, 1, "seamlessPlay error state: " + playerState, "com/tencent/kandian/biz/viola/components/video/VVideoDelegate", "seamlessPlay", "269");
                // Switches to normal attach mode before reopening, so setResize applies directly
                // and later seamlessStart or firstFrameDrawed calls attach nothing.
                mAutoAttachVideoView = true;
                mAttachVideoViewHandled = true;
                mPlayer.stop();
                if (mVideoInfo != null) {
                    mPlayer.openByBusiType(mVideoInfo.busiType, mVideoInfo.vid, mVideoInfo.videoUrl, mStartPosition, mVideoInfo.duration);
                }
            }
        } else {
            if (QLog.isColorLevel()) {
                QLog.i(TAG, 1, "seamlessPlay VIDEO_STATE_BUFFERING");
            }
            // callJsStateChange to kd-video
            callJsStateChange(3, null);
            // A player that was already prepared does not send onVideoPrepared again, so it is
            // sent here to give the page its prepared state (1).
            if (isPrepared) {
                // 已经prepared时，主动补发prepared回调
                mPlayer.callOnVideoPrepared();
            }
        }
    }

    @Override
    public void beforeChangeFullScreen(VVideoView View) {
        // The hot swap started here is ended by afterChangeFullScreen, so the two calls bracket
        // the full-screen view change.
        mPlayer.startHotSwap();
    }

    @Override
    public void afterChangeFullScreen(VVideoView View) {
        mPlayer.endHotSwap();
    }

    /**
     * With video info, sets the report content id, gives the patch manager the rowkey, and binds a
     * report entity to the player. onVideoStop unbinds it. Ad videos are marked to ignore
     * reporting.
     */
    @Override
    public void beforeVideoStart() {
        if(mVideoInfo!=null){
            mPlayer.setReportContentId(mVideoInfo.rowkey);
            if(mPlayer.mPatchManager!=null){
                mPlayer.mPatchManager.setVideoRowKey(mVideoInfo.rowkey);
            }
            // 1: 广告视频, 2: 普通视频
            int type = mVideoInfo.isAd ? 1 : 2;
            VideoEntity entity = new VideoEntity.Builder()
                    .setContentId(mVideoInfo.rowkey)
                    .setPage(mActivity)
                    .ignoreReport(type == 1)
                    .setContentType(type)
                    .setVideoDuration(mVideoInfo.duration)
                    .addCustomParams(mVideoInfo.dtExtraParams)
                    .setIdentifier(mVideoInfo.rowkey)
                    .build();
            VideoReport.bindVideoPlayerInfo(mPlayer, entity);
        }
    }

    /**
     * 截取视频帧并保存到本地，阻塞等待截图结果
     * @param rowkey 视频对应id
     * @param timeMsec 视频截图的时间 注意是毫秒 比如 10s 则传10*1000
     * @param width 截图的宽
     * @param height 截图的高
     * @param callbackId 回调关键字, 用于给js回调结果
     * @param listener 结果回调
     */
    @Override
    public synchronized void captureImageAndSave(final String rowkey, final int timeMsec, int width, int height, final String callbackId, final VComponentAdapter.OnVideoViewMethodListener listener) {
        //player添加回调
        mPlayer.addPlayerEventListener(new PlayerEventListener() {
            @Override
            public void onCaptureImageSucceed(int captureId, int time, int videoTime, Bitmap bitmap) {
                // A null bitmap ends the wait with an error without checking the capture id.
                if (bitmap == null) {
                    listener.OnMethodError(CODE_VIDEO_CAPTURE_BITMAP_IS_NULL, new JSONObject());
                    synchronized (lock) {
                        captureDone = true;
                        lock.notifyAll();
                    }
                    mPlayer.removePlayerEventListener(this);
                    return;
                }
                // Results for an earlier or different capture id are ignored and the listener
                // stays registered. The id is read under lock, which the capturing thread holds
                // from the request until it waits, so a result that comes at once finds it set.
                synchronized (lock) {
                    if(mCaptureId == captureId && !hasSaved) {
                        hasSaved = true;
                        saveBitmapToLocal(rowkey, bitmap, timeMsec, callbackId, listener);
                        //返回成功 唤醒等待线程
                        captureDone = true;
                        lock.notifyAll();
                        mPlayer.removePlayerEventListener(this);
                    }
                }

            }
            @Override
            public void onCaptureImageFailed(int captureId, int reason) {
                //如果回调失败 回调js 截取失败
                listener.OnMethodError(String.valueOf(reason), new JSONObject());
                //返回失败 唤醒等待线程
                synchronized (lock) {
                    captureDone = true;
                    lock.notifyAll();
                }

                mPlayer.removePlayerEventListener(this);
            }
        });

        // Blocks the calling thread on lock until a capture callback has set captureDone, so a
        // result that comes before the wait is not missed. With no video info it returns at once,
        // but the listener added above stays registered.
        if (mVideoInfo != null) {
            // Reset before each request so that the matching success can save once. The
            // synchronized method keeps concurrent capture requests on this delegate one at a
            // time.
            hasSaved = false;
            synchronized (lock) {
                captureDone = false;
                // The request is made while holding lock, so a callback that runs at once still
                // blocks until wait releases the lock.
                mCaptureId = mPlayer.captureImageInTime(Long.valueOf(timeMsec), width, height, 0, 0, 200);
                try {
                    // Loops so that a wakeup without captureDone set keeps waiting. The wait ends
                    // once a callback sets it, which happens after saveBitmapToLocal returns; the
                    // file result reaches the listener later through SavePicTask's callbacks.
                    while (!captureDone) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * timeMs / 1000 is long division before 0.5 is added, so the cast truncates: 1500 gives 1 +
     * 0.5 = 1.5, cast to 1, and 999 gives 0. Values below 500, including negatives, return 0.
     */
    public static final int parseTimeToSeconds(long timeMs) {

        int seconds = 0;

        if (timeMs >= 500) {
            seconds = (int) (timeMs / 1000 + 0.5);
        }

        return seconds;

    }

    private void saveBitmapToLocal(final String rowkey, final Bitmap bitmap, final int timeMsec, final String callbackId, final VComponentAdapter.OnVideoViewMethodListener listener) {
        String patchPath = AppConstants.INSTANCE.getAPP_DATA_PATH() + File.separator + "patch";
        // Builds the file name from the rowkey and the requested time; e.g. rowkey "abc" at 10000
        // ms gives patch-abc-10000.png in the "patch" folder under the app data path.
        final String img = patchPath + File.separator + "patch-" + rowkey + "-" + timeMsec + ".png";

        // 创建File是否成功都继续往下,由保存任务的回调给出失败结果
        try {
            FileUtils.INSTANCE.createFile(img);
        } catch (IOException e) {
            listener.OnMethodError(CODE_VIDEO_CAPTURE_FILE_SAVE_ERROR, new JSONObject());
        }

        SavePicTask task = new SavePicTask(bitmap, img);
        task.setDownloadListener(new SavePicTask.DownloadListener() {
            @Override
            public void onFileDownloadStarted() {

            }

            @Override
            public void onFileDownloadSucceed(long bytes) {
                // On success the listener gets the absolute file path string.
                listener.OnMethodSuccess(callbackId, img);
            }

            @Override
            public void onFileDownloadFailed(long bytes) {
                JSONObject json = new JSONObject();
                try {
                    json.put("msg", "图片保存失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.OnMethodError(CODE_VIDEO_CAPTURE_FILE_SAVE_ERROR, json);
            }
        });
        task.startDownload();
    }

    /* player 事件回调*/

    @Override
    public void onBufferStart() {
        // Buffering reports state 3 whatever the previous state was.
        callJsStateChange(3, null);
    }

    /**
     * When buffering ends, state 2 or 4 is reported only if the player is playing or paused;
     * otherwise no event is fired.
     */
    @Override
    public void onBufferEnd() {
        if (mPlayer.isPlaying()) {
            callJsStateChange(2, null);
        } else if (mPlayer.isPause()) {
            callJsStateChange(4, null);
        }
    }

    @Override
    public void onCompletion() {
        callJsStateChange(5, null);
    }

    /**
     * "firstFrameReady" fires on every first frame. The playing state waits for onVideoStart if
     * that has not arrived yet.
     */
    @Override
    public void onFirstFrameRendered() {
        mVVideoView.videoViewFireEvent("firstFrameReady", null);
        if (hasCallVideoStart) {
            //onVideoStart已回调过，通知js进入播放状态
            callJsStateChange(2, null);
        }
        hasCallFirstFrameRendered = true;
    }

    @Override
    public void onHeadsetStateChanged(boolean isHeadsetIn) {
        // Unplugging the headset mutes and plugging it in unmutes, whatever the page set with
        // setMuted.
        mPlayer.setMute(!isHeadsetIn);
    }

    @Override
    public void onDownloadFinished() {

    }

    @Override
    public void onPreloadFinished() {

    }

    @Override
    public void onVideoError(int playerType, int customErrorCode, String msg) {
        JSONObject errorData = new JSONObject();
        try {
            // Only this one pair of player type and error code is mapped to "2". Others are joined
            // as "type-code"; e.g. type 201 with code 5 gives "201-5".
            if (playerType == 202 && customErrorCode == 108) {// 上报错误码为2
                errorData.put("code", "2");
            } else {
                errorData.put("code", playerType + "-" + customErrorCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJsStateChange(6, msg, errorData);
    }

    @Override
    public void onVideoPrepared() {
        callJsStateChange(1, null);
    }

    @Override
    public void onVideoStart() {
        // Sends playing only if the first frame has already rendered; otherwise
        // onFirstFrameRendered sends it.
        if (hasCallFirstFrameRendered) {
            callJsStateChange(2, null);
        }
        hasCallVideoStart = true;

        // Records mVideoInfo as the recent video each time playback starts. The field may still be
        // null when open has not stored any video info.
        KanDianApplication.getRuntime().getShortcutRepository().changeRecentVideo(mVideoInfo);
    }

    @Override
    public void onVideoPause() {
        // VIDEO_STATE_PAUSED = 4;
        callJsStateChange(4, null);
    }

    @Override
    public void onVideoStop() {
        // Stop reports 7 and clears both start flags, so the next playback again waits for both
        // the start and the first frame.
        callJsStateChange(7, null);
        hasCallVideoStart = false;
        hasCallFirstFrameRendered = false;
        VideoReport.unbindVideoPlayerInfo(mPlayer);
    }

    @Override
    public void onVideoOpen() {
        hasCallFirstFrameRendered = false;
        hasCallVideoStart = false;
    }

    @Override
    public void onVideoEnd(int flag) {
        // VIDEO_STATE_ENDED = 5;
        callJsStateChange(5, null);
    }

    @Override
    public void onVideoRestart() {
        // VIDEO_STATE_PLAYING = 2;
        callJsStateChange(2, null);
    }

    @Override
    public void onFocusLoss() {
        // 音频焦点丢失时静音
        if (mPlayer != null && !mPlayer.isMute()) {
            mPlayer.setMute(true);
            needResumeMuteState = true;
        }
    }

    @Override
    public void onFocusGain() {
        // 重新获得音频焦点时，恢复因失去焦点而设置的静音
        if (mPlayer != null && needResumeMuteState) {
            mPlayer.setMute(false);
            needResumeMuteState = false;
        }
    }

    @Override
    public void onSystemVolumeChanged(int volume) {
        // A volume of 0 mutes the player and any other value unmutes it. The event value is the
        // fraction of the stream maximum; e.g. 5 of 15 gives about 0.333.
        mPlayer.setMute(volume == 0);
        try {
            JSONObject data = new JSONObject();
            if (this.mMaxVolume == -1) {
                this.mMaxVolume = VideoVolumeController.getInstance().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }

            data.put("value", (float) volume / this.mMaxVolume);
            mVVideoView.videoViewFireEvent("volumeChange", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPhoneCome() {
        // An incoming call only pauses the player; nothing here restarts playback afterwards.
        mPlayer.pause();
    }

    @Override
    public void onProgressChanged(long position) {
        try {
            JSONObject data = new JSONObject();
            // currentTime is whole seconds from parseTimeToSeconds, and currentTimeMs keeps the
            // exact position.
            data.put("currentTime", parseTimeToSeconds(position));
            data.put("currentTimeMs", position);
            data.put("totalTime", mPlayer.getDuration() / 1000);
            mVVideoView.videoViewFireEvent("playTimeChange", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Capture results are handled by the listener that captureImageAndSave adds for each request;
     * these do nothing.
     */
    @Override
    public void onCaptureImageSucceed(int captureId, int time, int videoTime, Bitmap bitmap) {

    }

    @Override
    public void onCaptureImageFailed(int captureId, int errorCode) {

    }
}
