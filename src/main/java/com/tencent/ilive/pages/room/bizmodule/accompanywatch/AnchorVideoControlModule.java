/*
 * Runs the anchor's playback controls for accompany-watch video. Video, watch and touch events
 * arrive on the room event bus. The first video or watch event builds the panel component and
 * fetches the player, report, watch and log services. Panel clicks and seeks become player calls.
 * Each playback change is reported to the server through noticeStateToServer, which allows only
 * one request in flight. Three timers share this module as their ThreadCenter key: position
 * polling every 500 ms, a heartbeat every 5 s and a panel auto-hide after 5 s. Clearing the key
 * drops all three at leave or destroy.
 */
package com.tencent.ilive.pages.room.bizmodule.accompanywatch;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.datareport.ReportTask;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.utils.SPUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.AccompanyVideoEvent;
import com.tencent.ilive.pages.room.events.AccompanyWatchEvent;
import com.tencent.ilive.pages.room.events.ComponentVisibleEvent;
import com.tencent.ilive.pages.room.events.PlayerTouchEvent;
import com.tencent.ilive.pages.room.events.VideoCoverFrameEvent;
import com.tencent.ilive.util.AccompanyWatchUtil;
import com.tencent.ilive.videocontrolpanelcomponentinterface.ButtonType;
import com.tencent.ilive.videocontrolpanelcomponentinterface.ComponentEventListener;
import com.tencent.ilive.videocontrolpanelcomponentinterface.SeekType;
import com.tencent.ilive.videocontrolpanelcomponentinterface.VideoControlPanelComponent;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomStateRequest;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomWatchCallBack;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceInterface;
import com.tencent.ilivesdk.accompanywatchserviceinterface.FilmInfo;
import com.tencent.ilivesdk.avplayerbuilderservice_interface.AVPlayerBuilderServiceInterface;

/**
 * The module passes itself as the key to every ThreadCenter post and remove, so all of its timers
 * sit under one key that clear(this) targets.
 */
public class AnchorVideoControlModule extends RoomBizModule implements ThreadCenter.HandlerKeyable {
    public static final String TAG = "AnchorVideoControlModule";

    /**
     * 正在播放
     */
    private static final int PLAY_STATE_PLAYING = 1;
    /**
     * 暂停
     */
    private static final int PLAY_STATE_PAUSE = 2;

    /**
     * Stays null until initComponentIfNeed runs, along with the four services below. Methods that
     * dereference them without a check assume a video or watch event has already arrived.
     */
    public VideoControlPanelComponent mVideoControlPanelComponent;
    public AVPlayerBuilderServiceInterface mPlayer;
    public DataReportInterface mDataReportInterface;
    public AccompanyWatchServiceInterface mWatchService;
    public LogInterface mLogInterface;
    public SPUtil volumeSPUtil;
    /**
     * Set true on each TYPE_SEEK and back to false on TYPE_SEEK_END.
     */
    public boolean isProgressDrugging = false; //进度条是否正在拖动（正在拖动时不更新进度条）
    /**
     * Set only when onActivityPause itself paused playback. This keeps onActivityResume from
     * restarting a video the user had paused by hand.
     */
    public boolean pauseByActivityPause = false; //记录后台暂停播放
    /**
     * True from handlePlayComplete until the next first frame. While true, background pausing is
     * skipped, the bottom bar is not shown and heartbeats report paused.
     */
    public boolean videoComplete = false; //是否播放完成
    /**
     * Toggled by each touch; true after showPanel, false after hidePanel.
     */
    public boolean showComponent = true; //除去视频以外的组件的显隐状态维护

    /**
     * Last seen player display rect, compared by its toString form in getCurrentPositionInterval.
     */
    public Rect currentRect;

    /**
     * True between start-buffer and end-buffer events; forces heartbeats to report paused.
     */
    public boolean buffering;

    /**
     * Scheduled 5 s after each showPanel, so the panel hides itself unless it is shown again
     * first.
     */
    public Runnable disMissPanelTask = new Runnable() {
        @Override
        public void run() {
            hidePanel();
        }
    };

    /**
     * getCurrentPositionInterval reposts this same task before the position update. That makes a
     * 500 ms loop that runs until stopPositionInterval removes the pending post.
     */
    public Runnable videoPositionTask = new Runnable() {
        @Override
        public void run() {
            getCurrentPositionInterval();
            //正在拖动就不更新进度条
            if (!isProgressDrugging) {
                mVideoControlPanelComponent.setCurrentPosition(mPlayer.getCurrentPositionMs());
            }
        }
    };

    /**
     * Reposts itself 5 s later, then sends a cmd 4 heartbeat, so heartbeats repeat until
     * stopHeartBeatInterval or a task clear.
     */
    public Runnable heartBeatTask = new Runnable() {
        @Override
        public void run() {
            heartBeatWithServer();
            //心跳间隔
            noticeStateToServer(4);
        }
    };

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        getEvent().observe(AccompanyVideoEvent.class, new Observer<AccompanyVideoEvent>() {
            @Override
            public void onChanged(@Nullable AccompanyVideoEvent videoEvent) {
                handleVideoEvent(videoEvent);
            }
        });
        getEvent().observe(AccompanyWatchEvent.class, new Observer<AccompanyWatchEvent>() {
            @Override
            public void onChanged(@Nullable AccompanyWatchEvent watchEvent) {
                handleAccompanyEvent(watchEvent);
            }
        });
        getEvent().observe(PlayerTouchEvent.class, new Observer<PlayerTouchEvent>() {
            @Override
            public void onChanged(@Nullable PlayerTouchEvent accompanyWatchEvent) {
                //按下播放画面时切换面板显隐
                if (accompanyWatchEvent.motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return;
                }
                panelControlByTouch();
            }
        });
    }

    /**
     * Acts only when the watch service exists and accompany mode is on. It pauses only a video
     * that is playing and not finished, then reports cmd 1.
     */
    @Override
    public void onActivityPause(LifecycleOwner lifecycleOwner) {
        super.onActivityPause(lifecycleOwner);
        //仅需要伴看相关逻辑
        if (mWatchService == null) {
            return;
        }
        if (!mWatchService.isAccompanyWatchMode()) {
            return;
        }
        //后台时候，暂停播放
        if (!mPlayer.isPaused() && !videoComplete) {
            mPlayer.pausePlay();
            pauseByActivityPause = true;
            noticeStateToServer(1);
        }
    }

    /**
     * Resumes, and reports cmd 2, only if the matching background pause set pauseByActivityPause.
     */
    @Override
    public void onActivityResume(LifecycleOwner lifecycleOwner) {
        super.onActivityResume(lifecycleOwner);
        //仅需要伴看相关逻辑
        if (mWatchService == null) {
            return;
        }
        if (!mWatchService.isAccompanyWatchMode()) {
            return;
        }
        if (pauseByActivityPause) {
            //后台时候，暂停播放，前台重新播放
            mPlayer.resumePlay();
            pauseByActivityPause = false;
            noticeStateToServer(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearTasks();
    }

    /**
     * The panel hears the orientation change even without the watch service. The landscape and
     * portrait reports go out only when the service exists.
     */
    @Override
    public void onSwitchScreen(boolean isLandscape) {
        if (mVideoControlPanelComponent != null) {
            mVideoControlPanelComponent.onSwitchLandscape(isLandscape);
        }
        //切到横屏时隐藏面板
        if (isLandscape) {
            hidePanel();
            if (mWatchService == null) {
                return;
            }
            reportAccompanyScreenLand().send();
        } else {
            if (mWatchService == null) {
                return;
            }
            reportAccompanyScreenPortrait().send();
        }
    }

    private void panelControlByTouch() {
        //显示和隐藏面板对操作
        if (showComponent) {
            hidePanel();
        } else {
            showPanel();
        }
    }

    /**
     * Type 2 is the leave case. The UI is reset first; hidePanel there also drops the dismiss
     * timer. Then the heartbeat and position loops stop, and the last call drops every task still
     * keyed on this module.
     */
    public void handleAccompanyEvent(AccompanyWatchEvent event) {
        initComponentIfNeed();
        if (event.type == 2) {
            //离场清场
            resetControlState();
            stopHeartBeatInterval();
            stopPositionInterval();
            clearTaskAll();
        }
    }

    /**
     * Type 9 tells other listeners the player area moved. handleVideoEvent has no case for 9, so
     * this module ignores its own post.
     */
    public void sendRectChangeEvent() {
        AccompanyVideoEvent videoEvent = new AccompanyVideoEvent();
        videoEvent.type = 9;
        getEvent().post(videoEvent);
    }

    /**
     * The 5 s auto-hide timer restarts on each call. Visibility is broadcast and showComponent
     * becomes true even after completion, when only the bottom bar stays hidden.
     */
    public void showPanel() {
        //显示就重置自动隐藏task
        intentDisMissPanel();
        ComponentVisibleEvent visibleEvent = new ComponentVisibleEvent();
        visibleEvent.visible = true;
        getEvent().post(visibleEvent);
        //播放完成不需要显示底部面板流程
        if (!videoComplete) {
            mVideoControlPanelComponent.showPanel();
        }
        showComponent = true;
    }

    /**
     * The dismiss task is removed first so a pending hide cannot fire again later. The null check
     * lets this run before the panel is built, for example on a screen switch.
     */
    public void hidePanel() {
        removeDismissPanelTask();
        if (mVideoControlPanelComponent != null) {
            mVideoControlPanelComponent.hidePanel();
        }
        ComponentVisibleEvent visibleEvent = new ComponentVisibleEvent();
        visibleEvent.visible = false;
        getEvent().post(visibleEvent);
        showComponent = false;
    }

    /**
     * Codes map 0 first frame, 1 prepare end, 2 prepare start, 3 and 4 buffer start and end, 5
     * complete, 6 error, 7 pause, 8 resume, 10 volume. Any other code, 9 included, does nothing.
     */
    public void handleVideoEvent(AccompanyVideoEvent event) {
        initComponentIfNeed();
        switch (event.type) {
            case 0:
                handleFirstFrame();
                break;
            case 1:
                handlePrepareEnd();
                break;
            case 2:
                handlePrepareStart();
                break;
            case 3:
                handleStartBuffer();
                break;
            case 4:
                handleEndBuffer();
                break;
            case 5:
                handlePlayComplete();
                break;
            case 6:
                handlePlayError();
                break;
            case 7:
                handleToPause();
                break;
            case 8:
                handleToResume();
                break;
            case 10:
                handleVolumeChange(event);
                break;
            default:
                break;
        }
    }

    /**
     * Reports cmd 5 only once the adjustment ends, not for each intermediate value. The volume
     * itself is read from preferences in noticeStateToServer.
     */
    public void handleVolumeChange(AccompanyVideoEvent videoEvent) {
        if (!videoEvent.volumeChangeEnd) {
            return;
        }
        noticeStateToServer(5);
        LiveLogger.onlineLogImmediately().i("直播页面调节陪看音量", TAG, "volume value = " + videoEvent.volumeValue);
    }

    public void handleStartBuffer() {
        buffering = true;
        noticeStateToServer(1);
        showVideoLoading();
    }

    /**
     * Playing is reported (cmd 2) only if the player is not paused. This way buffering that ends
     * while paused does not claim playback.
     */
    public void handleEndBuffer() {
        mVideoControlPanelComponent.hideVideoLoading();
        buffering = false;
        if (!mPlayer.isPaused()) {
            noticeStateToServer(2);
        }
    }

    /**
     * Stopping the position loop here freezes the bar at the end position. Setting videoComplete
     * keeps later showPanel calls from bringing the bottom bar back over the replay state.
     */
    public void handlePlayComplete() {
        //loading消失
        mVideoControlPanelComponent.hideVideoLoading();
        mVideoControlPanelComponent.showReplayState();
        //隐藏面板
        hidePanel();
        setVideoCover(false);
        stopPositionInterval();
        videoComplete = true;
    }

    /**
     * 播放出错也按照播放完成的流程处理
     */
    public void handlePlayError() {
        // pause reports cmd 1 and shows the play button before the shared completion steps run.
        pause();
        handlePlayComplete();
    }

    /**
     * The cover stays up and the position bar stops while the player prepares.
     */
    public void handlePrepareStart() {
        setVideoCover(true); //显示封面
        stopPositionInterval(); //暂停进度条更新
        showVideoLoading();
    }

    public void handlePrepareEnd() {
        setVideoCover(false); //隐藏封面
        // The duration is read once here, when preparation ends. Later position updates are shown
        // against it.
        mVideoControlPanelComponent.setDuration(mPlayer.getVideoDurationMs());
        mVideoControlPanelComponent.hideVideoLoading();
    }

    public void handleFirstFrame() {
        // videoComplete is cleared before showPanel so the bottom bar is shown for a replayed
        // video. Both the position loop and the heartbeat start here.
        videoComplete = false;
        showPanel(); //显示底部工具条，一般会在5秒后自动消失
        //添加视频进度定时器（每500ms更新一次）
        getCurrentPositionInterval();
        heartBeatWithServer();
        fixPositionFirstFrame();
        mVideoControlPanelComponent.showPauseButton();
    }

    public void fixPositionFirstFrame() {
        mLogInterface.d(TAG, "fixPositionFirstFrame in ");
        if (context == null) {
            return;
        }
        // Uses the requested orientation, not the current one. Only PORTRAIT and USER_PORTRAIT
        // count as portrait, so the panel is not repositioned when nothing is requested or the
        // setting is sensor-based. The context is cast to Activity.
        int screenType = ((Activity) context).getRequestedOrientation();
        boolean isPortrait;
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || screenType == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            isPortrait = true;
        } else {
            isPortrait = false;
        }
        //竖屏时按播放器显示区域调整控制面板位置
        if (isPortrait) {
            Rect rect = mPlayer.getDisplayViewRect();
            // The rect is passed even when null; only the log line checks it.
            mVideoControlPanelComponent.fixControlLocation(rect);
            if (rect != null) {
                mLogInterface.d(TAG, "fixPositionFirstFrame fixControlLocation " + rect.toString());
            }
        }
    }

    public void handleToResume() {
        play();
    }

    public void handleToPause() {
        pause();
    }

    public void handleClick(ButtonType type) {
        // The play button toggles on the player's paused state. The pause-click report is sent for
        // both directions.
        if (type == ButtonType.TYPE_PLAY) {
            if (mPlayer.isPaused()) {
                play();
            } else {
                pause();
            }
            reportAccompanyPauseClick().send();
        } else if (type == ButtonType.TYPE_REPLAY) {
            sendReplayEvent();
        }
    }

    /**
     * While dragging, only the bar moves, and the flag stops the poll from overwriting it. On
     * release, the drag report runs first. Example: dragging from 60000 to 90000 ms reports
     * zt_str3=60000 and zt_str4=90000, then seeks and reports cmd 3.
     */
    public void handleSeek(long position, SeekType type) {
        if (type == SeekType.TYPE_SEEK_END) {
            long from = mPlayer.getCurrentPositionMs();
            long to = position;
            reportAccompanyDrag(from, to).send();
            // The millisecond position is cast to int, which holds values up to about 24.8 days.
            mPlayer.seekTo((int) position);
            mVideoControlPanelComponent.setCurrentPosition(position);
            noticeStateToServer(3);
            isProgressDrugging = false;
        } else if (type == SeekType.TYPE_SEEK) {
            mVideoControlPanelComponent.setCurrentPosition(position);
            isProgressDrugging = true;
        }
        // Every seek callback shows the panel, restarting the 5 s auto-hide, so the panel stays up
        // while the user drags.
        showPanel();
    }

    /**
     * Updates the player, the button and the server together; pause below mirrors this with cmd 1.
     */
    public void play() {
        mPlayer.resumePlay();
        mVideoControlPanelComponent.showPauseButton();
        noticeStateToServer(2);
    }

    public void pause() {
        mPlayer.pausePlay();
        mVideoControlPanelComponent.showPlayButton();
        noticeStateToServer(1);
    }

    public void showVideoLoading() {
        // Dereferences mWatchService, so it needs initComponentIfNeed to have run.
        if (mWatchService.isAccompanyWatchMode()) {
            mVideoControlPanelComponent.showVideoLoading();
        }
    }

    public void setVideoCover(boolean coverEnable) { //控制视频封面开关
        VideoCoverFrameEvent coverFrameEvent = new VideoCoverFrameEvent();
        coverFrameEvent.show = coverEnable;
        getEvent().post(coverFrameEvent);
    }

    /**
     * The next tick is posted first so the loop continues even when this method returns early.
     */
    public void getCurrentPositionInterval() {
        ThreadCenter.postDelayedUITask(this, videoPositionTask, 500L);
        //缓存播放器view大小位置
        Rect rect = mPlayer.getDisplayViewRect();
        // The first call only caches the rect. A null rect or one with the same string form keeps
        // the old value. A changed rect repositions the panel and posts the type 9 event.
        if (null == currentRect) {
            currentRect = rect;
            return;
        }
        if (rect == null || rect.toString().equals(currentRect.toString())) {
            return;
        }
        currentRect = rect;
        fixPositionFirstFrame();
        sendRectChangeEvent();
    }

    public void stopPositionInterval() {
        ThreadCenter.removeUITask(this, videoPositionTask);
    }

    /**
     * Any pending heartbeat is removed before posting. Calls from the first frame and from each
     * tick therefore leave at most one pending heartbeat.
     */
    public void heartBeatWithServer() {
        stopHeartBeatInterval();
        ThreadCenter.postDelayedUITask(this, heartBeatTask, 5000L);
    }

    public void stopHeartBeatInterval() {
        ThreadCenter.removeUITask(this, heartBeatTask);
    }

    /**
     * Removing before posting restarts the 5 s countdown instead of stacking hides.
     */
    public void intentDisMissPanel() {
        ThreadCenter.removeUITask(this, disMissPanelTask);
        ThreadCenter.postDelayedUITask(this, disMissPanelTask, 5000L);
    }

    public void removeDismissPanelTask() {
        ThreadCenter.removeUITask(this, disMissPanelTask);
    }

    /**
     * Returns the unsent task; callers call send(). info is dereferenced without a check, as in
     * reportAccompanyDrag and unlike the two screen reports.
     */
    public ReportTask reportAccompanyPauseClick() {
        FilmInfo info = mWatchService.getAccompanyVideoInfo();
        String filmInfo = AccompanyWatchUtil.formatFilmInfo(info);
        return mDataReportInterface.newTask().setPage("room_page").setPageDesc("直播间").setModule("accompany_play_pause").setModuleDesc("暂停按钮").setActType("click").setActTypeDesc("点击").addKeyValue("play_id", mWatchService.getTaskId()).addKeyValue("zt_str1", info.vid).addKeyValue("zt_str2", filmInfo);
    }

    public ReportTask reportAccompanyDrag(long from, long to) {
        FilmInfo info = mWatchService.getAccompanyVideoInfo();
        String filmInfo = AccompanyWatchUtil.formatFilmInfo(info);
        return mDataReportInterface.newTask().setPage("room_page").setPageDesc("直播间").setModule("accompany_play_page").setModuleDesc("陪看页面").setActType("drag").setActTypeDesc("拖动").addKeyValue("zt_str1", info.vid).addKeyValue("zt_str2", filmInfo).addKeyValue("zt_str3", from).addKeyValue("zt_str4", to).addKeyValue("play_id", mWatchService.getTaskId());
    }

    /**
     * Every lookup is null-tolerant, so the report can still be built with null ids when the
     * service or film info is missing.
     */
    public ReportTask reportAccompanyScreenLand() {
        String vid = null;
        FilmInfo filmInfo = null;
        String playId = null;
        String filmInfoStr = null;
        if (mWatchService != null) {
            filmInfo = mWatchService.getAccompanyVideoInfo();
            if (filmInfo != null) {
                vid = filmInfo.vid;
            }
            filmInfoStr = AccompanyWatchUtil.formatFilmInfo(filmInfo);
            playId = mWatchService.getTaskId();
        }
        return mDataReportInterface.newTask().setPage("room_page").setPageDesc("直播间").setModule("accompany_play_full").setModuleDesc("陪看横屏页面").setActType("start").setActTypeDesc("开始").addKeyValue("play_id", playId).addKeyValue("zt_str1", vid).addKeyValue("zt_str2", filmInfoStr);
    }

    public ReportTask reportAccompanyScreenPortrait() {
        FilmInfo info = mWatchService.getAccompanyVideoInfo();
        String filmInfo = AccompanyWatchUtil.formatFilmInfo(info);
        return mDataReportInterface.newTask().setPage("room_page").setPageDesc("直播间").setModule("accompany_play_full").setModuleDesc("陪看横屏页面").setActType("end").setActTypeDesc("结束").addKeyValue("play_id", mWatchService.getTaskId()).addKeyValue("zt_str1", info == null ? null : info.vid).addKeyValue("zt_str2", filmInfo);
    }

    /**
     * 离场重置播放器UI
     */
    private void resetControlState() {
        // Returns the panel to its starting look — no replay overlay, pause button, position 0 —
        // ready for the next video.
        mVideoControlPanelComponent.hideReplayState();
        mVideoControlPanelComponent.showPauseButton();
        mVideoControlPanelComponent.setCurrentPosition(0L);
        hidePanel();
        setVideoCover(false);
    }

    /**
     * Identical to clearTasks below; both drop every task keyed on this module.
     */
    public void clearTaskAll() {
        ThreadCenter.clear(this);
    }

    public void clearTasks() {
        ThreadCenter.clear(this);
    }

    public void initComponentIfNeed() {
        // Only the panel component is checked. The services are fetched in the same block, so they
        // are all set together on the first call.
        if (mVideoControlPanelComponent == null) {
            //    初始化视频控制面板组件
            mVideoControlPanelComponent = (VideoControlPanelComponent) getComponentFactory().getComponent(VideoControlPanelComponent.class).setRootView(getRootView().findViewById(R.id.anchor_video_control_slot)).build();
            mVideoControlPanelComponent.setButtonClickListener(new ComponentEventListener() {
                @Override
                public void onSeek(long seekPosition, SeekType seekType) {
                    handleSeek(seekPosition, seekType);
                }

                @Override
                public void onClick(ButtonType buttonType) {
                    handleClick(buttonType);
                }
            });

            mPlayer = getRoomEngine().getService(AVPlayerBuilderServiceInterface.class);
            mDataReportInterface = getRoomEngine().getService(DataReportInterface.class);
            mWatchService = getRoomEngine().getService(AccompanyWatchServiceInterface.class);
            mLogInterface = getRoomEngine().getService(LogInterface.class);
            volumeSPUtil = SPUtil.get(context, "video_volume_accompany");
        }
    }

    /**
     * Type 3 asks for a replay; the replay overlay is hidden before the event is posted.
     */
    public void sendReplayEvent() {
        mVideoControlPanelComponent.hideReplayState();
        AccompanyWatchEvent watchEvent = new AccompanyWatchEvent();
        watchEvent.type = 3;
        getEvent().post(watchEvent);
    }

    /**
     * Commands in use: 1 paused or buffering, 2 playing, 3 seek, 4 heartbeat, 5 volume. A call
     * made while a request is in flight is dropped, not queued, so a state change can be lost
     * until the next heartbeat.
     */
    public void noticeStateToServer(int cmd) {
        if (requestBusy) {
            return;
        }
        String taskId = mWatchService.getTaskId();
        mLogInterface.d(TAG, "taskid is " + taskId);
        // There is nothing to report without an accompany task id, null or empty.
        if (taskId == null || "".equals(taskId)) {
            return;
        }
        AccomStateRequest request = new AccomStateRequest();
        request.cmd = cmd;
        request.uid = getRoomBizContext().getAnchorInfo().uid;
        request.roomId = getRoomBizContext().getRoomInfo().roomId;
        // Only heartbeats carry a state. Buffering or completion overrides a player that is not
        // paused, so the server sees paused.
        if (cmd == 4) {
            request.state = mPlayer.isPaused() ? PLAY_STATE_PAUSE : PLAY_STATE_PLAYING;
            //缓冲中或播放完成时按暂停上报
            if (buffering || videoComplete) {
                request.state = PLAY_STATE_PAUSE;
            }
        }
        request.currentPosition = mPlayer.getCurrentPositionMs();
        // Volume comes from the preferences opened in initComponentIfNeed, with 50 as the default
        // when the key is unset.
        if (volumeSPUtil != null) {
            request.volumeRatio = volumeSPUtil.getInt("key_video_volume_accompany", 50);
            request.adjustVolumeSwitch = 1L;
        }
        // Set before the call and cleared in both callbacks. If neither callback ran, every later
        // report would be skipped.
        requestBusy = true;
        mWatchService.keepStateWithServer(request, new AccomWatchCallBack() {
            @Override
            public void onSuccess(String data) {
                requestBusy = false;
                handleStateSuccess(data);
            }

            @Override
            public void onError(boolean needFinish, int errorCode, String msg) {
                requestBusy = false;
            }
        });
    }

    /**
     * Volatile because the callbacks that clear it may run on a thread other than the UI thread
     * that reads it.
     */
    public volatile boolean requestBusy = false;

    public void handleStateSuccess(String data) {
        // 服务端返回 -1 时退出陪看
        if ("-1".equals(data)) {
            callAccompanyOutBiz();
        }
    }

    public void callAccompanyOutBiz() {
        AccompanyWatchEvent watchEvent = new AccompanyWatchEvent();
        // Type 6 asks the room to leave accompany-watch mode.
        watchEvent.type = 6;
        getEvent().post(watchEvent);
    }
}
