/*
 * Shows a bottom-sheet menu dialog for accompaniment playback with six menu views: loop mode,
 * lyrics, quit, song select, volume and song switch. onCreateView inflates the layout, sets up the
 * dialog window and makes this class the click listener of every menu, and onClick forwards each
 * click by view id to an OnMenuClickListener. Playback state comes in through
 * updateAccompanyStatus, is kept in mAccompanyStatus and pushed into the menus by applyStatus.
 * applyStatus also runs once from a posted task, so a status set before the views existed still
 * reaches the menus.
 */
package com.tencent.ilive.accompanycomponent.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.falco.base.libapi.music.AccompanyStatus;
import com.tencent.ilive.accompanycomponent.R;
import com.tencent.ilive.accompanycomponent.menu.LoopModeMenu;
import com.tencent.ilive.accompanycomponent.menu.LyricMenu;
import com.tencent.ilive.accompanycomponent.menu.QuitMenu;
import com.tencent.ilive.accompanycomponent.menu.SongSelectMenu;
import com.tencent.ilive.accompanycomponent.menu.SongSwitchMenu;
import com.tencent.ilive.accompanycomponent.menu.VolumeMenu;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;

public class MusicSettingDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "MusicSettingDialog";
    private Dialog mDialog;
    private View mContentView;
    private LoopModeMenu mLoopModeMenu;
    private LyricMenu mLyricMenu;
    private QuitMenu mQuitMenu;
    private SongSelectMenu mSongSelectMenu;
    private VolumeMenu mVolumeMenu;
    private SongSwitchMenu mSongSwitchMenu;

    /**
     * Last status received, kept so applyStatus can reapply it once the menus exist; it stays null
     * until the first updateAccompanyStatus call.
     */
    private AccompanyStatus mAccompanyStatus;
    private FrameLayout mRootView;

    private OnMenuClickListener mOnMenuClickListener;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        mContentView = inflater.inflate(R.layout.layout_music_settings, container, false);
        mContentView.setAlpha(1.0f);

        // getDialog returns the dialog built in onCreateDialog. requestWindowFeature must run
        // here, before the fragment sets the returned view as the dialog's content, because
        // Android refuses feature requests once content has been added.
        mDialog = getDialog();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setWindowAnimations(R.style.AnchorMoreAnimationStyle);
        mDialog.setCanceledOnTouchOutside(true);

        initMenus();

        return mContentView;
    }

    private void initMenus() {
        mRootView = (FrameLayout) mContentView.findViewById(R.id.music_setting_layout);
        mLoopModeMenu = (LoopModeMenu) mContentView.findViewById(R.id.loop_mode_menu);
        mLyricMenu = (LyricMenu) mContentView.findViewById(R.id.lyric_menu);
        mQuitMenu = (QuitMenu) mContentView.findViewById(R.id.quit_menu);
        mSongSelectMenu = (SongSelectMenu) mContentView.findViewById(R.id.song_select_menu);
        mVolumeMenu = (VolumeMenu) mContentView.findViewById(R.id.volume_menu);
        mSongSwitchMenu = (SongSwitchMenu) mContentView.findViewById(R.id.song_switch_menu);

        mLoopModeMenu.setOnClickListener(this);
        mLyricMenu.setOnClickListener(this);
        mQuitMenu.setOnClickListener(this);
        mSongSelectMenu.setOnClickListener(this);
        mVolumeMenu.setOnClickListener(this);
        mSongSwitchMenu.setOnClickListener(this);


        // Posting queues applyStatus on the UI thread to run after onCreateView returns, so a
        // status stored by updateAccompanyStatus before the menus were found is still applied.
        mSongSwitchMenu.post(new Runnable() {
            @Override
            public void run() {
                applyStatus();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive while no listener is set are dropped, not replayed later, and an id
        // outside the six menus does nothing.
        int id = v.getId();
        if(mOnMenuClickListener != null){
            if(id == R.id.loop_mode_menu){
                mOnMenuClickListener.onLoopModeClick();
            } else if (id == R.id.lyric_menu) {
                mOnMenuClickListener.onLyricClick();
            } else if (id == R.id.quit_menu) {
                mOnMenuClickListener.onQuitClick();
            } else if (id == R.id.song_select_menu) {
                mOnMenuClickListener.onSelectSongClick();
            } else if (id == R.id.volume_menu) {
                mOnMenuClickListener.onVolumeClick();
            } else if (id == R.id.song_switch_menu) {
                mOnMenuClickListener.onSongSwitchClick();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The sheet's theme is applied when the dialog is created here; onCreateView only adjusts
        // a dialog that already exists.
        return new Dialog(getActivity(), R.style.Actionsheet_Theme);
    }

    @Override
    public void onResume() {
        super.onResume();

        // mDialog is only set in onCreateView, and until then the window keeps its theme layout.
        // Otherwise the sheet is stretched to full width, sized to its content and pinned to the
        // bottom, and this is reapplied on every resume.
        if (mDialog == null) {
            return;
        }

        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mOnMenuClickListener = listener;
    }

    /**
     * 更新伴奏的状态
     */
    public void updateAccompanyStatus(AccompanyStatus accompanyStatus) {
        mAccompanyStatus = accompanyStatus;
        applyStatus();
    }

    /**
     * Returns early while the menus are not created yet; the status stays in mAccompanyStatus for
     * the posted call in initMenus. Also returns while no status has been stored yet.
     */
    private void applyStatus() {
        if (mLoopModeMenu == null || mSongSwitchMenu == null) {
            LogUtil.e(TAG, "updateAccompanyStatus when menu is null");
            return;
        }
        if (mAccompanyStatus == null) {
            return;
        }

        // Each field is applied on its own. A value that matches neither branch, including null,
        // leaves that menu as it was.
        if (mAccompanyStatus.lyricStatus == AccompanyStatus.LyricStatus.HAS_LYRIC) {
            mLyricMenu.onHasLyric();
        } else if (mAccompanyStatus.lyricStatus == AccompanyStatus.LyricStatus.NO_LYRIC) {
            mLyricMenu.onNoLyric();
        }

        if (mAccompanyStatus.loopMode == AccompanyStatus.LoopMode.LOOP) {
            mLoopModeMenu.onLoopMode();
        } else if (mAccompanyStatus.loopMode == AccompanyStatus.LoopMode.SINGLE) {
            mLoopModeMenu.onSingleMode();
        }

        if (mAccompanyStatus.musicStatus == AccompanyStatus.MusicStatus.ACCOMPANY) {
            mSongSwitchMenu.onAccompanyMusicPlaying();
        } else if (mAccompanyStatus.musicStatus == AccompanyStatus.MusicStatus.ORIGIN) {
            mSongSwitchMenu.onOriginMusicPlaying();
        }

        // halfAlpha(false) is called only for ACCOMPANY_ONLY or ORIGIN_ONLY. For any other value
        // no call is made, so the switch menu keeps its current look.
        if(mAccompanyStatus.musicResStatus == AccompanyStatus.MusicResStatus.ACCOMPANY_ONLY
                || mAccompanyStatus.musicResStatus == AccompanyStatus.MusicResStatus.ORIGIN_ONLY){
            mSongSwitchMenu.halfAlpha(false);
        }
    }

    /**
     * Callbacks for the six menus, each called from onClick on the UI thread once per click.
     */
    public interface OnMenuClickListener {
        void onLoopModeClick();

        void onLyricClick();

        void onQuitClick();

        void onSelectSongClick();

        void onVolumeClick();

        void onSongSwitchClick();
    }
}
