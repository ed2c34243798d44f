/*
 * Runs the live-room accompaniment (backing music) control: it inflates an entry button into a
 * ViewStub, opens a song-picker web dialog when nothing is playing or a settings menu while a song
 * plays, and drives a floating lyrics view. Menu and volume actions are forwarded to the
 * AccompanyComponentAdapter set by init, and each click is sent as a data report through that
 * adapter. Status updates arrive through onStatusChange and are kept in mAccompanyStatus, which
 * the menu, volume dialog and lyric calls later read. onCreate must run before initLyricsView and
 * setOnButtonClickListener, because it sets the context and the button slot they use, and
 * setOrientation must come before initLyricsView to affect the lyric margins.
 */
package com.tencent.ilive.accompanycomponent;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.music.AccompanyStatus;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.accompanycomponent.dialog.MusicSettingDialog;
import com.tencent.ilive.accompanycomponent.dialog.MusicWebViewDialog;
import com.tencent.ilive.accompanycomponent.dialog.VolumeSettingDialog;
import com.tencent.ilive.accompanycomponent.lyrics.FloatLyricsView;
import com.tencent.ilive.accompanycomponent_interface.AccompanyComponent;
import com.tencent.ilive.accompanycomponent_interface.AccompanyComponentAdapter;
import com.tencent.ilive.apng.APngImageView;
import com.tencent.ilive.apng.apngview.ApngImageLoader;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class AccompanyComponentImpl extends UIBaseComponent implements AccompanyComponent, ThreadCenter.HandlerKeyable {

    private FrameLayout mAccompanySlot;
    /**
     * Both button children are assigned later in a posted runnable, so they stay null for a short
     * time after onCreate; showWavingApng checks for that.
     */
    private APngImageView mAccompanyAPng;
    private ImageView mAccompanyIcon;

    private VolumeSettingDialog mVolumeSettingDialog;
    private MusicSettingDialog mMusicSettingDialog;
    private MusicWebViewDialog mMusicWebViewDialog;
    /**
     * Taken from the container in onCreate and cast to FragmentActivity whenever a dialog is
     * shown; set to null again in onActivityDestroy.
     */
    private Context context;
    private AccompanyComponentAdapter mAdapter;
    private FloatLyricsView mFloatLyricsView;
    private RelativeLayout mAccompanyLyricContainer;
    public AccompanyComponent.OnAccompanyStateChangeListener mListener;
    /**
     * Last status passed to onStatusChange, null until the first one arrives; the volume listener
     * and stopAccompany write back into this same object.
     */
    private AccompanyStatus mAccompanyStatus;
    private static final String TAG = "AccompanyComponentImpl";
    /**
     * Read only inside initLyricsView, so a later setOrientation call does not move an existing
     * lyrics view.
     */
    private boolean landscape;
    /**
     * Values sent as zt_str1 by accompanySettingReport to tell which menu item was clicked.
     */
    private static final int REPORT_SELECT_SONG = 0; // 选歌
    private static final int REPORT_LYRIC = 1; //有词
    private static final int REPORT_SONG_SWITCH = 2; //原唱
    private static final int REPORT_LOOP = 3; //循环
    private static final int REPORT_VOLUME = 4; //音量
    private static final int REPORT_QUIT_ACCOMPANY = 5; //退出

    public AccompanyComponentImpl() {
        this.landscape = false;
    }


    //歌词开关
    private boolean mLyricShow = false;

    /**
     * Sends one click event on the accompany panel; all menu actions share the page and module
     * fields and differ only in the zt value.
     */
    private void accompanySettingReport(int zt) {
        mAdapter.getDataReporter().newTask().setPage("room_page")
                .setPageDesc("直播间")
                .setModule("music_platform")
                .setModuleDesc("伴奏面板")
                .setActType("click")
                .setActTypeDesc("伴奏面板点击一次")
                .addKeyValue("zt_str1", zt)
                .send();
    }

    private VolumeSettingDialog.OnVolumeChangeListener mOnVolumeChangeListener = new VolumeSettingDialog.OnVolumeChangeListener() {
        @Override
        public void onMusicVolumeChange(float v) {
            if (mAdapter != null) {
                mAdapter.changeMusicVolume(v);
                // Float slider values are truncated into the stored status, for example 37.8
                // becomes 37, so that onVolumeClick can show the dialog at the last chosen level.
                mAccompanyStatus.accompanyVolume = (int) v;
            }
        }

        @Override
        public void onMusicVolumeStopChange() {
            if (mAdapter != null) {
                mAdapter.stopChangeMusicVolume();
            }
        }

        @Override
        public void onMicVolumeChange(float v) {
            if (mAdapter != null) {
                mAdapter.changeMicVolume(v);
                mAccompanyStatus.micVolume = (int) v;
            }
        }

        @Override
        public void onMicVolumeStopChange() {
            if (mAdapter != null) {
                mAdapter.stopChangeMicVolume();
            }
        }
    };

    private MusicSettingDialog.OnMenuClickListener mOnMenuClickListener = new MusicSettingDialog.OnMenuClickListener() {
        @Override
        public void onLoopModeClick() {
            if (mAdapter != null) {
                mAdapter.onClickLoopMode();
            }
            // The report and log are sent even when no adapter is set, although the loop mode
            // action is then skipped.
            accompanySettingReport(REPORT_LOOP);
            LiveLogger.onlineLog().d("直播页面伴奏点击循环模式", TAG, "accompany click loop mode");
        }

        @Override
        public void onSongSwitchClick() {
            mAdapter.onClickSwitchMusic();
            accompanySettingReport(REPORT_SONG_SWITCH);
            LiveLogger.onlineLog().d("直播页面伴奏点击原唱", TAG, "accompany click switch original sing");
        }

        @Override
        public void onLyricClick() {
            if (mAdapter != null) {
                mAdapter.onClickLyric();
            }
            accompanySettingReport(REPORT_LYRIC);
            LiveLogger.onlineLog().d("直播页面伴奏点击有词", TAG, "accompany click lyric");
        }

        @Override
        public void onSelectSongClick() {
            showMusicWebDialog();
            // The picker is shown first and the settings menu is dismissed 300 ms later on the UI
            // thread, not at once.
            ThreadCenter.postDefaultUITask(new Runnable() {
                @Override
                public void run() {
                    mMusicSettingDialog.dismiss();
                }
            }, 300);
            accompanySettingReport(REPORT_SELECT_SONG);
            LiveLogger.onlineLog().d("直播页面伴奏点击选歌", TAG, "accompany click select song");
        }

        @Override
        public void onVolumeClick() {
            if (mVolumeSettingDialog == null) {
                mVolumeSettingDialog = new VolumeSettingDialog();
            }
            // The dialog instance is reused, so its listener and starting volumes are set again on
            // every click from the current status.
            mVolumeSettingDialog.setOnVolumeChangeListener(mOnVolumeChangeListener);
            mVolumeSettingDialog.setVolumeValue(mAccompanyStatus.accompanyVolume, mAccompanyStatus.micVolume);
            // The isAdded check keeps the same fragment from being shown twice, and the volume
            // report is only sent when the dialog is actually shown.
            if (!mVolumeSettingDialog.isAdded()) {
                mVolumeSettingDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "music_volume");
                accompanySettingReport(REPORT_VOLUME);
            }
            LiveLogger.onlineLog().d("直播页面伴奏点击音量", TAG, "accompany click volume change");
        }

        @Override
        public void onQuitClick() {
            // After the adapter quits, both dialogs are closed and the lyric views are made
            // INVISIBLE, which hides them but keeps their layout space.
            mAdapter.quitAccompany();
            if (mMusicSettingDialog != null) {
                mMusicSettingDialog.dismiss();
            }
            if (mVolumeSettingDialog != null) {
                mVolumeSettingDialog.dismiss();
            }
            if (mFloatLyricsView != null) {
                mFloatLyricsView.setVisibility(View.INVISIBLE);
            }
            if (mAccompanyLyricContainer != null) {
                mAccompanyLyricContainer.setVisibility(View.INVISIBLE);
            }
            accompanySettingReport(REPORT_QUIT_ACCOMPANY);
            LiveLogger.onlineLog().d("直播页面伴奏点击退出", TAG, "accompany click quit");
        }
    };

    private void initAccompanyButton(View container) {
        // The container must be a ViewStub; inflate replaces it with the root of
        // accompany_btn_layout, which is cast to FrameLayout.
        ViewStub viewStub = ((ViewStub)container);
        viewStub.setLayoutResource(R.layout.accompany_btn_layout);
        mAccompanySlot = (FrameLayout)viewStub.inflate();
        // The children are read after a post to the view's message queue; child 0 must be the
        // ImageView and child 1 the APngImageView, or the casts fail.
        mAccompanySlot.post(new Runnable() {
            @Override
            public void run() {
                getLog().i(TAG, "accompany slot child size: " + mAccompanySlot.getChildCount());
                mAccompanyIcon = (ImageView)mAccompanySlot.getChildAt(0);
                mAccompanyAPng = (APngImageView)mAccompanySlot.getChildAt(1);
            }
        });
        // The button starts hidden, and no code in this class makes it visible again.
        mAccompanySlot.setVisibility(View.GONE);
    }

    private void showMusicWebDialog() {
        // Created once and given the adapter only at creation, so the dialog keeps the first
        // adapter even if init is called again later.
        if (mMusicWebViewDialog == null) {
            mMusicWebViewDialog = new MusicWebViewDialog();
            mMusicWebViewDialog.setAdapter(mAdapter);
        }
        if (!mMusicWebViewDialog.isAdded()) {
            mMusicWebViewDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "music_selected");
        }
    }

    private void showWavingApng(boolean show) {
        // Swaps the static icon for the animated wave while playing and back again; it does
        // nothing until the posted runnable has set both views.
        if (mAccompanyAPng != null && mAccompanyIcon != null) {
            if (show) {
                mAccompanyIcon.setVisibility(View.GONE);
                mAccompanyAPng.setVisibility(View.VISIBLE);
                ApngImageLoader.ApngConfig config = new ApngImageLoader.ApngConfig(0, true, false);
                ApngImageLoader.getInstance().displayApng("assets://accompany_wave_2.png", mAccompanyAPng, config);
            } else {
                mAccompanyAPng.setVisibility(View.GONE);
                mAccompanyIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(View container) {
        // The context is stored before the button is inflated and before the APNG loader is
        // initialised with it.
        this.context = container.getContext();
        initAccompanyButton(container);
        ApngImageLoader.getInstance().init(this.context);
        super.onCreate(container);
    }

    @Override
    public void stopAccompany() {
        // The stored status is changed to not playing and sent again only when a listener is set;
        // the icon goes back to static in either case.
        if (mListener != null) {
            mAccompanyStatus.isPlaying = false;
            mListener.onChange(mAccompanyStatus);
        }
        showWavingApng(false);
    }

    @Override
    public void onStatusChange(AccompanyStatus accompanyStatus) {
        if (mListener != null) {
            // The listener gets the new status before the field is replaced, so it sees the same
            // object that is stored next.
            mListener.onChange(accompanyStatus);
        }
        mAccompanyStatus = accompanyStatus;
        if (mMusicSettingDialog != null) {
            mMusicSettingDialog.updateAccompanyStatus(mAccompanyStatus);
            // The web dialog is told about the song change only when the settings dialog has been
            // created at least once.
            if (mMusicWebViewDialog != null) {
                mMusicWebViewDialog.onCutSong();
            }
        }
        if (mFloatLyricsView != null) {
            //默认无词
            mFloatLyricsView.setNoLyricsMode();
            if (mAccompanyStatus.isPlaying) {
                if (mAccompanyStatus.lyricStatus == AccompanyStatus.LyricStatus.NO_LYRIC) {
                    mFloatLyricsView.setNoLyricsMode();
                } else if (mAccompanyStatus.lyricStatus == AccompanyStatus.LyricStatus.HAS_LYRIC) {
                    mFloatLyricsView.selectLyricsMode();
                }
            }
        }
        showWavingApng(mAccompanyStatus.isPlaying);
    }

    @Override
    public void setOnButtonClickListener(View.OnClickListener listener) {
        // Needs onCreate first, since mAccompanySlot is null before the button is inflated.
        mAccompanySlot.setOnClickListener(listener);
    }

    @Override
    public void init(AccompanyComponentAdapter accompanyComponentAdapter) {
        this.mAdapter = accompanyComponentAdapter;
    }

    @Override
    public void setStateChangeListener(AccompanyComponent.OnAccompanyStateChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void initLyricsView(View container) {
        ViewStub viewStub = (ViewStub) container;
        viewStub.setLayoutResource(R.layout.accompany_lyrics_container);
        mAccompanyLyricContainer = (RelativeLayout) viewStub.inflate();
        // Built in code with the context from onCreate and added to the inflated container below,
        // so onCreate must run before this.
        mFloatLyricsView = new FloatLyricsView(context, 0);
        mAccompanyLyricContainer.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams;
        mFloatLyricsView.setParentUIControl(new FloatLyricsView.ParentUIControl() {
            @Override
            public RectF getParentBounds() {
                RectF rectF = new RectF();
                rectF.left = mAccompanyLyricContainer.getX();
                rectF.right = mAccompanyLyricContainer.getX() + mAccompanyLyricContainer.getMeasuredWidth();
                rectF.top = mAccompanyLyricContainer.getY();
                rectF.bottom = mAccompanyLyricContainer.getY() + mAccompanyLyricContainer.getMeasuredHeight();
                return rectF;
            }
        });
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // dp margins are converted to pixels and truncated; at density 3.0 the left margin is 168
        // px and the bottom margin is 450 px in portrait or 90 px in landscape.
        if (!this.landscape) {
            // marginLeft 56dp, bottomMargin: 150dp
            layoutParams.leftMargin = (int) (56 * UIUtil.getScreenDensity(this.context));
            layoutParams.bottomMargin = (int) (150 * UIUtil.getScreenDensity(this.context));
        } else {
            // marginLeft 56dp, bottomMargin: 30dp
            layoutParams.leftMargin = (int) (56 * UIUtil.getScreenDensity(this.context));
            layoutParams.bottomMargin = (int) (30 * UIUtil.getScreenDensity(this.context));
        }
        mAccompanyLyricContainer.addView(mFloatLyricsView, layoutParams);
    }

    @Override
    public boolean isLyricShowing() {
        return mLyricShow;
    }

    @Override
    public void playLyricStart(String lyricName, String lyricURL) {
        // The container is always shown, but the lyrics view itself is only made visible when the
        // status has lyrics; mAccompanyStatus must already be set here.
        mAccompanyLyricContainer.setVisibility(View.VISIBLE);
        mFloatLyricsView.getViewModel().setContent(lyricName, lyricURL);
        if (mAccompanyStatus.lyricStatus == AccompanyStatus.LyricStatus.HAS_LYRIC) {
            mLyricShow = true;
            initLocation();
            mFloatLyricsView.setVisibility(View.VISIBLE);
        }
        // Lyric playback is started even when the status has no lyrics.
        mFloatLyricsView.getViewModel().playLyrics();
    }

    @Override
    public void playLyricStop() {
        // Hides the container and clears the content, so a new playLyricStart must supply the name
        // and URL again.
        mAccompanyLyricContainer.setVisibility(View.INVISIBLE);
        mLyricShow = false;
        mFloatLyricsView.getViewModel().stopLyrics();
        mFloatLyricsView.getViewModel().setContent(null, null);

    }

    @Override
    public void playPause() {
        // Only stops lyric playback; the container stays visible and the content is kept.
        mFloatLyricsView.getViewModel().stopLyrics();
    }

    @Override
    public void setDrag(boolean state) {
        mFloatLyricsView.setDrag(state);
    }

    @Override
    public void initLocation() {
        mFloatLyricsView.initLocation();
    }

    @Override
    public void setOrientation(boolean landscape) {
        // Only stores the flag, so it matters only for a later initLyricsView call.
        this.landscape = landscape;
    }


    @Override
    public void showNotifyToast(String notify) {
        // Does nothing before initLyricsView has created the lyrics view.
        if (mFloatLyricsView != null && mFloatLyricsView.getViewModel() != null) {
            mFloatLyricsView.getViewModel().setNotify(notify);
        }
    }

    @Override
    public void setLyricColor(int color) {
        mFloatLyricsView.setLyricColor(color);
    }

    @Override
    public void onActivityCreate(LifecycleOwner owner) {
        super.onActivityCreate(owner);
    }

    @Override
    public void onActivityDestroy(LifecycleOwner owner) {
        super.onActivityDestroy(owner);
        // The three dialog references are dropped along with the context, so the next click
        // creates new dialogs; the lyric views and the stored status are kept.
        this.context = null;
        mMusicSettingDialog = null;
        mVolumeSettingDialog = null;
        mMusicWebViewDialog = null;
    }

    @Override
    public void handleClickAccompanyButton() {
        // A null status counts as not playing, so the first click before any status opens the song
        // picker.
        if (mAccompanyStatus == null || !mAccompanyStatus.isPlaying) {
            showMusicWebDialog();
        } else {
            if (mMusicSettingDialog == null) {
                mMusicSettingDialog = new MusicSettingDialog();
            }
            mMusicSettingDialog.setOnMenuClickListener(mOnMenuClickListener);
            mMusicSettingDialog.updateAccompanyStatus(mAccompanyStatus);
            if (!mMusicSettingDialog.isAdded()) {
                mMusicSettingDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "music_setting");
            }
        }
        // The entry click is reported on every call under module "music", apart from the
        // "music_platform" reports sent by the menu.
        mAdapter.getDataReporter().newTask().setPage("room_page")
                .setPageDesc("直播间")
                .setModule("music")
                .setModuleDesc("伴奏入口")
                .setActType("click")
                .setActTypeDesc("伴奏入口点击一次")
                .send();
    }

    @Override
    public void showAccompanyFeature() {
        // Opens the same dialog as a button click and sends the same entry report.
        handleClickAccompanyButton();
    }

    @Override
    public UIView getView() {
        // Returns null because this component builds and holds its own views and dialogs.
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }
}
