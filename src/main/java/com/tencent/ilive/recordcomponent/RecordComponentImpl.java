/*
 * Shows a screen-recording dialog, then runs a three-second on-screen countdown before asking the
 * adapter to start recording. onCreate must run first: it inflates the countdown layout from the
 * ViewStub. The countdown runnable uses the views it finds, and showRecordDialog takes its
 * FragmentActivity from mRootView's context. The adapter set by init receives start, cancel,
 * dismiss and danmu-toggle events, while the listener set by setRecordScreenListener receives the
 * MediaProjection. The countdown runs on the UI thread through ThreadCenter, keyed by this
 * component, with mCountDown as its shared state.
 */
package com.tencent.ilive.recordcomponent;

import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.recordcomponent.datastruct.RecordDialog;
import com.tencent.ilive.recordcomponent.datastruct.RecordDialogListener;
import com.tencent.ilive.recordcomponent_interface.RecordScreenComponent;
import com.tencent.ilive.recordcomponent_interface.RecordScreenComponentAdapter;
import com.tencent.ilive.recordcomponent_interface.RecordScreenComponentListener;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class RecordComponentImpl extends UIBaseComponent implements RecordScreenComponent, ThreadCenter.HandlerKeyable {
    private View mRootView;
    private View mCountDownRootView;
    private TextView mCountDownText;
    private View mTencentLiveMarkDownView;
    /**
     * Seconds left in the countdown. Each tick of startRecordRunnable decrements it, and
     * showRecordDialog resets it to 3 before each run.
     */
    private int mCountDown = 3;
    private RecordScreenComponentListener mListener;
    private RecordScreenComponentAdapter mRecordComponentAdapter;
    private MediaProjectionManager mMediaProjectionManager;

    /**
     * Ticks once per second on the UI thread. With mCountDown at 3 it shows 3, 2 and 1 at 0 s, 1 s
     * and 2 s. On its fourth run, at about 3 s, it hides the countdown, shows the mark view and
     * calls startRecord.
     */
    public Runnable startRecordRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCountDown <= 0) {
                // Removes any pending copy of this runnable under this component's key, so no
                // further tick fires.
                ThreadCenter.removeUITask(RecordComponentImpl.this, startRecordRunnable);
                mCountDownRootView.setVisibility(View.GONE);
                mTencentLiveMarkDownView.setVisibility(View.VISIBLE);
                if (mRecordComponentAdapter != null) {
                    mRecordComponentAdapter.startRecord();
                }
                return;
            }
            mRootView.setVisibility(View.VISIBLE);
            mCountDownRootView.setVisibility(View.VISIBLE);
            mCountDownText.setText(mCountDown + "");
            mCountDown--;
            // Re-posts itself, so each tick schedules the next one a second later.
            ThreadCenter.postDelayedUITask(RecordComponentImpl.this, startRecordRunnable, 1000L);
        }
    };

    @Override
    public void init(RecordScreenComponentAdapter adapter) {
        mRecordComponentAdapter = adapter;
    }

    @Override
    public void onCreate(View view) {

        super.onCreate(view);
        // Views are looked up only when the given view is a ViewStub; otherwise every view field
        // stays null.
        if (view instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) view;
            viewStub.setLayoutResource(R.layout.count_down_view);
            mRootView = viewStub.inflate();
            // Stays hidden until the first countdown tick makes it visible.
            mRootView.setVisibility(View.GONE);
            mCountDownRootView = mRootView.findViewById(R.id.count_down_root);
            mCountDownText = (TextView) mRootView.findViewById(R.id.count_down_text);
            mTencentLiveMarkDownView = mRootView.findViewById(R.id.tencentlive_mark_view);
        }
    }

    @Override
    public void onRecordStop() {
        // The null check covers a stop that arrives before onCreate has inflated the layout.
        if (mTencentLiveMarkDownView != null) {
            mTencentLiveMarkDownView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecordScreenListener(RecordScreenComponentListener recordScreenDialog) {
        mListener = recordScreenDialog;
    }

    @Override
    public void showRecordDialog() {
        // A fresh dialog is built on each call, and the listener below routes its events either to
        // the adapter or to mListener.
        RecordDialog recordDialog = new RecordDialog();
        recordDialog.setRecordScreenDialogAdapter(mRecordComponentAdapter);
        recordDialog.setDialogListener(new RecordDialogListener() {
            @Override
            public void onStartRecordClick() {
                if (mRecordComponentAdapter != null) {
                    mRecordComponentAdapter.onStartRecordClick();
                }

                recordDialog.dismiss();
                // Resetting here makes a second recording count down from 3 again instead of
                // starting at once from 0.
                mCountDown = 3;
                // Runs the first tick right away, so "3" appears as soon as the dialog closes.
                ThreadCenter.postUITask(RecordComponentImpl.this, startRecordRunnable);

            }

            @Override
            public void onAuthCancel() {
                if (mRecordComponentAdapter != null) {
                    mRecordComponentAdapter.onAuthCancle();
                }
            }

            @Override
            public void onInitMediaProjection(MediaProjection mediaProjection) {
                // The projection goes to the listener set through setRecordScreenListener, not to
                // the adapter.
                if (mListener != null) {
                    mListener.onInitMediaProjection(mediaProjection);
                }
            }

            @Override
            public void onDismiss() {
                if (mRecordComponentAdapter != null) {
                    mRecordComponentAdapter.onDialogDismiss();
                }
            }

            @Override
            public void onCheckDanmuClick(boolean selected) {
                if (mRecordComponentAdapter != null) {
                    mRecordComponentAdapter.recordWithDanmu(selected);
                }
            }
        });
        // The cast requires the countdown layout to have been inflated inside a FragmentActivity.
        recordDialog.show(((FragmentActivity) mRootView.getContext()).getSupportFragmentManager(), "record_screen_dialog");
    }

    @Override
    public UIView getView() {
        // No UIView or view model is supplied; the views are handled directly through the inflated
        // layout.
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

}
