/*
 * Inflates the control panel into the ViewStub given to onCreate and keeps it hidden until
 * showPanel; every other method needs onCreate to have run first, since the views are found there.
 * A position or duration goes into the progress bar first, and the time text is then read back
 * from the bar, so the bar holds the values the text shows. Taps on play and replay, and drags of
 * the bar, reach the listener set by setButtonClickListener and are dropped while none is set.
 * fixControlLocation sets the panel's bottom margin from the film's rectangle.
 */
package com.tencent.ilive.videocontrolpanelcomponent;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.videocontrolpanelcomponent.view.SeekListener;
import com.tencent.ilive.videocontrolpanelcomponent.view.VideoProgressBar;
import com.tencent.ilive.videocontrolpanelcomponentinterface.ButtonType;
import com.tencent.ilive.videocontrolpanelcomponentinterface.ComponentEventListener;
import com.tencent.ilive.videocontrolpanelcomponentinterface.SeekType;
import com.tencent.ilive.videocontrolpanelcomponentinterface.VideoControlPanelAdapter;
import com.tencent.ilive.videocontrolpanelcomponentinterface.VideoControlPanelComponent;

/**
 * The controls of the film the anchor plays (accompany watch): play/pause, the progress bar with its times, a
 * loading view and the replay button at the end. Taps and drags go to the module's listener.
 */
public class VideoControlPanelComponentImpl extends UIBaseComponent implements VideoControlPanelComponent {
    /**
     * Root of the inflated layout: the panel is shown and hidden as a whole, and its margin places
     * it.
     */
    private View mPanel;
    private ImageView mPlayButton;
    private View mLoading;
    private TextView mReplay;
    private TextView mTime;
    private VideoProgressBar mProgressBar;
    /**
     * Receives taps and seeks; while it is null they are ignored.
     */
    private ComponentEventListener mListener;
    private VideoControlPanelAdapter mAdapter;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // The root view must be a ViewStub or the cast throws; a stub inflates only once, so
        // onCreate can run only once per stub.
        ViewStub stub = (ViewStub) rootView;
        stub.setLayoutResource(R.layout.video_control_panel_layout);
        mPanel = stub.inflate();
        mPlayButton = mPanel.findViewById(R.id.video_control_play);
        mLoading = mPanel.findViewById(R.id.video_control_loading);
        mReplay = mPanel.findViewById(R.id.video_control_replay);
        mTime = mPanel.findViewById(R.id.video_control_time);
        mProgressBar = mPanel.findViewById(R.id.video_control_progress);
        // Both buttons only pass their type on; the play icon changes only when showPlayButton or
        // showPauseButton is called.
        mPlayButton.setOnClickListener(v -> click(ButtonType.TYPE_PLAY));
        mReplay.setOnClickListener(v -> click(ButtonType.TYPE_REPLAY));
        mProgressBar.setSeekListener(new SeekListener() {
            @Override
            public void onSeek(long seekPosition, SeekType seekType) {
                // The bar and the time text move with the drag before the listener hears of it, so
                // the panel follows the finger even before the player has sought.
                mProgressBar.setCurrentValue(seekPosition);
                mTime.setText(mProgressBar.formatTopText());
                if (mListener != null) {
                    mListener.onSeek(seekPosition, seekType);
                }
            }
        });
        mPanel.setVisibility(View.GONE);
    }

    private void click(ButtonType type) {
        if (mListener != null) {
            mListener.onClick(type);
        }
    }

    @Override
    public void setButtonClickListener(ComponentEventListener l) {
        mListener = l;
    }

    @Override
    public void showPauseButton() {
        mPlayButton.setImageResource(R.drawable.video_control_pause);
    }

    @Override
    public void showPlayButton() {
        mPlayButton.setImageResource(R.drawable.video_control_play);
    }

    @Override
    public void showVideoLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVideoLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void setDuration(long duration) {
        // The maximum is set before the text is read, so formatTopText already uses the new
        // duration.
        mProgressBar.setMaxValue(duration);
        mTime.setText(mProgressBar.formatTopText());
    }

    @Override
    public void setCurrentPosition(long position) {
        mProgressBar.setCurrentValue(position);
        mTime.setText(mProgressBar.formatTopText());
    }

    @Override
    public void showReplayState() {
        mReplay.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReplayState() {
        mReplay.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(VideoControlPanelAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Going to portrait leaves the margin as it was.
     */
    @Override
    public void onSwitchLandscape(boolean landscape) {
        // In landscape the film fills the screen: the panel goes back to the screen's bottom.
        if (landscape) {
            fixControlLocation(null);
        }
    }

    @Override
    public void showPanel() {
        mPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePanel() {
        mPanel.setVisibility(View.GONE);
    }

    /** Places the panel at the bottom of the film's rectangle (null: of the screen). */
    @Override
    public void fixControlLocation(Rect padding) {
        // The panel's layout params must be margin params or the cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mPanel.getLayoutParams();
        View parent = (View) mPanel.getParent();
        // The margin is the gap between the rectangle's bottom and the parent's bottom, clamped at
        // 0: in a parent 2000 px high with padding.bottom 1400 the margin is 600; a rectangle
        // reaching past the parent's bottom gives 0.
        params.bottomMargin = padding == null || parent == null ? 0 : Math.max(parent.getHeight() - padding.bottom, 0);
        // Setting the params again makes the changed margin take effect in a new layout.
        mPanel.setLayoutParams(params);
    }
}
