/*
 * A loading dialog that cannot be cancelled by the user and shows a caller-supplied Lottie view
 * with a hint line in a centered 86×86 dp window. The constructor sets the animation path, message
 * and listener wrappers, and onCreate builds the content. The overridden listener setters wrap
 * every listener, so playback starts on show and is cleared on dismiss before any caller listener
 * runs. show() skips calls while the dialog is visible, and show(int) can also set system UI
 * visibility flags on the decor view.
 */
package com.tencent.ilive.loading;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;

public class LoadingDialog extends Dialog {

    private Context mContext;

    private LottieAnimationViewInterface mLottieAnimViewInterface;

    private String mLottieAnimPath;

    /**
     * Default hint text; the constructor replaces it only with a non-empty message, so null or ""
     * keeps this default.
     */
    private String mMsg = "加载中";

    private TextView mTvHint;

    public LoadingDialog(@NonNull Context context, String animPath, LottieAnimationViewInterface lottieAnimationViewInterface) {
        // Passes an empty message so the default hint is kept.
        this(context, animPath, "", lottieAnimationViewInterface);
    }

    public LoadingDialog(@NonNull Context context, String animPath, String msg, LottieAnimationViewInterface lottieAnimationViewInterface) {
        super(context, R.style.LoadingDialog);
        mContext = context;
        mLottieAnimPath = animPath;
        mLottieAnimViewInterface = lottieAnimationViewInterface;
        // Together with the next line, this stops the back key and outside touches from closing
        // the dialog, so only a dismiss() call from code hides it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Passing null still installs the wrappers through the overrides below, before a caller
        // sets its own listeners. Without them the animation would never start on show or be
        // cleared on dismiss.
        setOnShowListener(null);
        setOnDismissListener(null);
        if (!TextUtils.isEmpty(msg)) {
            mMsg = msg;
        }
    }

    private void initView() {
        ((FrameLayout) findViewById(R.id.fl_lottie_container)).addView((View) mLottieAnimViewInterface);
        mLottieAnimViewInterface.setAnimation(mLottieAnimPath);
        // RESTART with INFINITE loops from the first frame until the dismiss wrapper calls
        // clearAnimation.
        mLottieAnimViewInterface.setRepeatMode(ValueAnimator.RESTART);
        mLottieAnimViewInterface.setRepeatCount(ValueAnimator.INFINITE);
        mTvHint = findViewById(R.id.mTvHint);
        if (!TextUtils.isEmpty(mMsg)) {
            mTvHint.setText(mMsg);
        }
    }

    private void initWindows() {
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Converts 86 dp to pixels with the display density; at density 3.0 this gives 258 px,
            // and the int cast drops any fraction.
            params.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 86,
                    mContext.getResources().getDisplayMetrics());
            params.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 86,
                    mContext.getResources().getDisplayMetrics());
            window.setAttributes(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set, which is why this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        initView();
        initWindows();
    }

    /**
     * Clears the animation first, then forwards to the caller's listener; a null listener is
     * allowed and only the clearing happens.
     */
    public class OnDismissListenerWrapper implements OnDismissListener {

        private OnDismissListener dismissListener;

        public OnDismissListenerWrapper(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (mLottieAnimViewInterface != null) {
                mLottieAnimViewInterface.clearAnimation();
            }
            if (null != dismissListener) {
                dismissListener.onDismiss(dialog);
            }
        }

    }

    /**
     * Starts playback when the window appears, then forwards to the caller's listener if there is
     * one.
     */
    public class OnShowListenerWrapper implements OnShowListener  {

        private OnShowListener showListener;

        public OnShowListenerWrapper(OnShowListener showListener) {
            this.showListener = showListener;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            if (mLottieAnimViewInterface != null) {
                mLottieAnimViewInterface.playAnimation();
            }
            if (null != showListener) {
                showListener.onShow(dialog);
            }
        }

    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // Each call replaces the previous wrapper, so only the latest caller listener is
        // forwarded, but the animation handling is always kept.
        super.setOnDismissListener(new OnDismissListenerWrapper(listener));
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(new OnShowListenerWrapper(listener));
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        // -1 tells show(int) to leave the system UI flags unchanged.
        this.show(-1);
    }

    public void show(int systemUiVisibility) {
        // Any value other than -1 is applied even when the dialog is already showing, because this
        // runs before the isShowing check.
        if (systemUiVisibility != -1) {
            Window window = getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(systemUiVisibility);
            }
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }
}
