/*
 * Bottom-sheet DialogFragment that requests screen-capture permission through
 * MediaProjectionManager as soon as its view is created. The system returns the permission result
 * to onActivityResult. On refusal it reports a cancel and dismisses; on approval it builds a
 * MediaProjection and hands it to the RecordDialogListener. The start button and message text log
 * a report event and tell the listener to start, while the danmu box and text toggle
 * mDanmuSelected and pass on its new value. initData and onClickToStartRecord call the adapter
 * directly, so it must be set before the dialog is shown.
 */
package com.tencent.ilive.recordcomponent.datastruct;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.recordcomponent.R;
import com.tencent.ilive.recordcomponent_interface.RecordScreenComponentAdapter;

public class RecordDialog extends DialogFragment implements ThreadCenter.HandlerKeyable {
    /**
     * Links the capture-permission request made in initData to its result in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    private RecordScreenComponentAdapter mAdapter;
    private View mRootView;
    private Button mOperateButton;
    private View mCancleView;
    private TextView mOpareateMsg;
    private RecordDialogListener mDialogListener;
    private MediaProjectionManager mMediaProjectionManager;

    /**
     * Danmu choice, reset to false on each onCreateView, so every showing starts unchecked.
     */
    private boolean mDanmuSelected = false;
    private ImageView mDanmuCheckBox;
    private TextView mDanmuSelectTextView;

    public RecordDialog() {
    }

    @Override
    public void onDestroy() {
        // Drops tasks posted under this dialog's key, so none run after it is destroyed.
        ThreadCenter.clear(RecordDialog.this);
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initData(){
        getArguments();
        // Needs an attached activity; it is called from onCreateView, where the fragment is
        // attached.
        mMediaProjectionManager = (MediaProjectionManager) getActivity().getSystemService(
                Context.MEDIA_PROJECTION_SERVICE);
        // Intent for the system's capture consent screen; its answer arrives in onActivityResult
        // with REQUEST_CODE.
        Intent createScreenCaptureIntent = mMediaProjectionManager.createScreenCaptureIntent();
        try {
            // Started from this fragment, so its onActivityResult receives the result.
            startActivityForResult(createScreenCaptureIntent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // The toast is shown only while the fragment is attached, because getString needs a
            // context to resolve the resource.
            if (isAdded()) {
                mAdapter.getToastUtil().showToast(getString(R.string.short_video_fail_tips), false);
            }
            mAdapter.getLogger().printStackTrace(e);
            // Closes the dialog because no capture can be requested; allowing state loss lets this
            // work even after state has been saved.
            dismissAllowingStateLoss();
        }
    }

    /**
     * selected is the value before the click. True shows the unchecked image, false the checked
     * one, and then the flag flips, so the listener always gets the new state. For example, false
     * sets the checked image and the listener receives true.
     */
    private void onClickSelectDanmu(boolean selected) {
        if (selected) {
            mDanmuCheckBox.setImageResource(R.drawable.danmu_uncheck_bkg);
        } else {
            mDanmuCheckBox.setImageResource(R.drawable.danmu_check_box_bkg);
        }
        mDanmuSelected = !mDanmuSelected;
        if (mDialogListener != null) {
            mDialogListener.onCheckDanmuClick(mDanmuSelected);
        }
    }

    private void onClickToStartRecord() {
        // With no listener set, both the report and the start call are skipped.
        if (mDialogListener != null) {
            mAdapter.getReport().newTask()
                    .setPage("room_page")
                    .setPageDesc("直播间")
                    .setModule("screen_record_begin")
                    .setModuleDesc("开始录屏")
                    .setActType("click")
                    .setActTypeDesc("点击开始录屏时上报").send();
            mDialogListener.onStartRecordClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Any result other than RESULT_OK, including the user declining, is treated as a
            // cancel.
            if(resultCode != Activity.RESULT_OK) {
                //录屏取消
                if (mDialogListener != null) {
                    mDialogListener.onAuthCancel();
                }
                dismissAllowingStateLoss();
                return;
            }

            MediaProjection mediaProjection = null;

            final Activity activity = getActivity();

            // Without an activity the result is dropped: no projection is built and the listener
            // is not called.
            if(activity == null)
                return;
            // Exchanges the granted result code and intent for a MediaProjection, using the
            // manager created in initData.
            mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
            if (mDialogListener != null) {
                mDialogListener.onInitMediaProjection(mediaProjection);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated once and kept; later calls rebind listeners to the same views.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.record_dialog_layout, container);
        }
        mDanmuSelected = false;
        mOperateButton = (Button) mRootView.findViewById(R.id.dialog_operate_button);
        mOperateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickToStartRecord();
            }
        });

        mOpareateMsg = (TextView) mRootView.findViewById(R.id.dialog_operate_msg);
        mOpareateMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickToStartRecord();
            }
        });

        mDanmuCheckBox = (ImageView) mRootView.findViewById(R.id.danmu_check_box);
        mDanmuCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickSelectDanmu(mDanmuSelected);
            }
        });

        mDanmuSelectTextView = (TextView) mRootView.findViewById(R.id.danmu_text);
        mDanmuSelectTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickSelectDanmu(mDanmuSelected);
            }
        });

        mCancleView = mRootView.findViewById(R.id.dialog_cancel_title);
        mCancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The permission request fires on every view creation, so the system consent screen
        // appears along with the dialog.
        initData();

        Dialog dialog = getDialog();
        if(dialog != null) {
            Window window = getDialog().getWindow();
            if(window != null){
                // Zero dim keeps the screen behind fully visible, and tapping outside dismisses
                // the dialog.
                window.setDimAmount(0f);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
                dialog.setCanceledOnTouchOutside(true);
            }
        }
        return mRootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards every dismissal, whether from cancel, an outside tap, a start click or a failed
        // request, so the component can notify its adapter.
        mDialogListener.onDismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Applied on each resume: a transparent background, pinned to the bottom, full
                // width and 100 dp high.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp2px(getActivity(), 100f));
            }
        }

    }

    /**
     * Must be set before the dialog is shown, since onDismiss calls this listener directly.
     */
    public void setDialogListener(RecordDialogListener listener) {
        mDialogListener = listener;
    }

    public void setRecordScreenDialogAdapter(RecordScreenComponentAdapter adapter) {
        mAdapter = adapter;
    }
}
