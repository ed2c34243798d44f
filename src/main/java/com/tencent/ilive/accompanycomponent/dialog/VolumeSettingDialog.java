/*
 * Shows a bottom-sheet dialog with two seek bars, one for music volume and one for microphone
 * volume. Volumes are kept as integers in mMusicVolumeValue and mMicVolumeValue, with each bar's
 * progress at ten times that value. setVolumeValue seeds them before the view exists, and
 * initSeekBarValues copies them into the bars. While a bar is dragged, onProgressChanged updates
 * the stored value, moves a number label that follows the thumb and reports the volume to
 * OnVolumeChangeListener. When the drag ends, the icons are refreshed for zero versus non-zero,
 * the labels are hidden and a stop callback fires.
 */
package com.tencent.ilive.accompanycomponent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.ilive.accompanycomponent.R;

public class VolumeSettingDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    private Dialog mDialog;
    private View mContentView;
    private SeekBar mMusicVolumeSeekBar;
    private SeekBar mMicVolumeSeekBar;
    private ImageView mMusicVolumeImg;
    private ImageView mMicVolumeImg;
    private TextView mMusicVolumeNoticeText;
    private TextView mMicVolumeNoticeText;

    /**
     * Volume in whole units; the seek bar holds ten times this value, so a stored 50 becomes
     * progress 500.
     */
    private int mMusicVolumeValue = 0;
    private int mMicVolumeValue = 0;

    private OnVolumeChangeListener mOnVolumeChangeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.layout_volume_setting, container);

        mDialog = getDialog();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setWindowAnimations(R.style.AnchorMoreAnimationStyle);
        mDialog.setCanceledOnTouchOutside(true);

        // Order matters: the views must be found before the bars are filled and the icons set, or
        // those calls hit null fields.
        initViews();
        initSeekBarValues();
        updateIconStatus();

        return mContentView;
    }

    private void initViews() {
        if (mContentView != null) {
            mMusicVolumeSeekBar = (SeekBar) mContentView.findViewById(R.id.music_volume_seek_bar);
            mMicVolumeSeekBar = (SeekBar) mContentView.findViewById(R.id.mic_volume_seek_bar);

            mMusicVolumeImg = (ImageView) mContentView.findViewById(R.id.music_volume_img);
            mMicVolumeImg = (ImageView) mContentView.findViewById(R.id.mic_volume_img);

            mMusicVolumeNoticeText = (TextView) mContentView.findViewById(R.id.music_volume_notice_text);
            mMicVolumeNoticeText = (TextView) mContentView.findViewById(R.id.mic_volume_notice_text);

            mMusicVolumeSeekBar.setOnSeekBarChangeListener(this);
            mMicVolumeSeekBar.setOnSeekBarChangeListener(this);
        }
    }

    private void initSeekBarValues() {
        // Posted so the progress is set after the view is laid out. When the value changes,
        // setProgress also calls onProgressChanged with fromUser false, which passes the starting
        // volume on to the listener.
        mMusicVolumeSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mMusicVolumeSeekBar.setProgress(mMusicVolumeValue * 10);
            }
        });
        mMicVolumeSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mMicVolumeSeekBar.setProgress(mMicVolumeValue * 10);
            }
        });
    }

    /**
     * Rounds to the nearest pixel: at density 2, 26dp gives (int) 52.5 = 52, and 7dp gives (int)
     * 14.5 = 14.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void updateNoticeText(SeekBar seekBar, TextView textView, int progress) {
        if (textView != null) {
            if (textView.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                // Only while the label is visible, that is during a drag, its left margin follows
                // the thumb, with progress 1000 as the right end. For a 600px bar at density 2 and
                // progress 500: (600 - 52) * 0.5 + 14 = 288px, and the text shows 500 / 10 = 50.
                int left = (int) ((seekBar.getWidth()
                        - dip2px(getActivity(), 26))
                        * (progress / 1000f)
                ) + dip2px(getActivity(), 7);
                params.setMargins(left, params.topMargin, params.rightMargin, params.bottomMargin);
                textView.setLayoutParams(params);
                textView.setText(String.valueOf(progress / 10));
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.Actionsheet_Theme);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mDialog == null) {
            return;
        }

        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.music_volume_seek_bar) {
            // The stored value is truncated, but the listener gets the fraction: progress 505
            // stores 50 and reports 50.5f.
            mMusicVolumeValue = progress / 10;
            updateNoticeText(mMusicVolumeSeekBar, mMusicVolumeNoticeText, progress);
            if (mOnVolumeChangeListener != null) {
                mOnVolumeChangeListener.onMusicVolumeChange(progress / 10f);
            }
        } else if (seekBar.getId() == R.id.mic_volume_seek_bar) {
            mMicVolumeValue = progress / 10;
            updateNoticeText(mMicVolumeSeekBar, mMicVolumeNoticeText, progress);
            if (mOnVolumeChangeListener != null) {
                mOnVolumeChangeListener.onMicVolumeChange(progress / 10f);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Labels are visible only during a drag; onStopTrackingTouch hides both again.
        if (seekBar.getId() == R.id.music_volume_seek_bar) {
            mMusicVolumeNoticeText.setVisibility(View.VISIBLE);
        } else if (seekBar.getId() == R.id.mic_volume_seek_bar) {
            mMicVolumeNoticeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Icons are refreshed only when a drag ends, not on each progress step.
        updateIconStatus();
        hideNoticeText();
        if (mOnVolumeChangeListener != null) {
            if (seekBar.getId() == R.id.music_volume_seek_bar) {
                mOnVolumeChangeListener.onMusicVolumeStopChange();
            } else if (seekBar.getId() == R.id.mic_volume_seek_bar) {
                mOnVolumeChangeListener.onMicVolumeStopChange();
            }
        }
    }

    public void setOnVolumeChangeListener(OnVolumeChangeListener listener) {
        mOnVolumeChangeListener = listener;
    }

    private void updateIconStatus() {
        // Zero selects the ic_no_* drawable, and any other value selects the normal one.
        if (mMusicVolumeValue == 0) {
            mMusicVolumeImg.setImageResource(R.drawable.ic_no_music);
        } else {
            mMusicVolumeImg.setImageResource(R.drawable.ic_music);
        }

        if (mMicVolumeValue == 0) {
            mMicVolumeImg.setImageResource(R.drawable.ic_no_mic);
        } else {
            mMicVolumeImg.setImageResource(R.drawable.ic_mic);
        }
    }

    private void hideNoticeText() {
        mMusicVolumeNoticeText.setVisibility(View.INVISIBLE);
        mMicVolumeNoticeText.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置初始音量值
     */
    public void setVolumeValue(int musicVolume, int micVolume) {
        // Only stores the values. They reach the seek bars when onCreateView runs
        // initSeekBarValues, so call this before the dialog's view is created to set the starting
        // positions.
        mMusicVolumeValue = musicVolume;
        mMicVolumeValue = micVolume;
    }

    /**
     * The Change callbacks receive progress / 10f on every progress update, including the initial
     * setProgress. The StopChange callbacks fire once each time a drag ends.
     */
    public interface OnVolumeChangeListener {
        void onMusicVolumeChange(float musicVolume);

        void onMicVolumeChange(float micVolume);

        void onMusicVolumeStopChange();

        void onMicVolumeStopChange();
    }
}
