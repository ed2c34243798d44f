/*
 * Full-screen loading dialog in the TAVCam loading style: the constructor inflates a layout with a
 * tip text and a progress bar, and the setters update those two views.
 */
package com.tencent.tavcam.ui.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.tavcam.ui.R;

public class LoadingDialog extends Dialog {
    private ProgressBar mProgress;
    private TextView mTip;

    public LoadingDialog(Context context) {
        super(context, R.style.TAVCam_LoadingDialog);

        Window window = getWindow();
        // Without a window no content is set and both views stay null; each setter checks for that
        // and then does nothing.
        if (window == null) {
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = LayoutInflater.from(context).inflate(R.layout.tavcam_dialog_camera_loading, null);
        setContentView(view);
        mTip = view.findViewById(R.id.tip);
        mProgress = view.findViewById(R.id.loadingImage);
    }


    public void setTip(String text) {
        if (mTip == null) {
            return;
        }

        // Null or empty text hides the tip; any other text makes it visible and sets it.
        if (TextUtils.isEmpty(text)) {
            // 隐藏提示信息
            mTip.setVisibility(View.GONE);
        } else {
            if (mTip.getVisibility() != View.VISIBLE) {
                mTip.setVisibility(View.VISIBLE);
            }
            mTip.setText(text);
        }
    }

    public void setProgress(int progress) {
        if (mProgress == null) {
            return;
        }
        // ProgressBar applies this value only while the bar is not indeterminate.
        mProgress.setProgress(progress);
    }

    public void setIndeterminate(boolean indeterminate) {
        if (mProgress == null) {
            return;
        }
        mProgress.setIndeterminate(indeterminate);
    }
}
