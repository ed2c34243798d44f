/*
 * Pull-to-refresh header made of an eye view, an image view whose drawable may be an H, and a text
 * view, each changed as the caller invokes its methods. During a pull setWavePercent raises the
 * eye's wave; showLoading switches the eye to its frame loop and stops a running image animation;
 * scaleOutEye and hideDelayed wind it down; reset returns every child to its initial look. Delayed
 * work goes through one main-looper handler, which reset clears.
 */
package com.tencent.rijvideo.widget.refreshable.refreshanimation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.H;
import com.airbnb.lottie.k;
import com.tencent.rijvideo.R;
import com.tencent.rijvideo.common.thread.ThreadUtils;

/**
 * 下拉刷新动画控件
 */
public class RefreshAnimView extends RelativeLayout {
    
    ImageView lottieView;
    TextView refreshText;
    RefreshEyeView loadingEyeView;
    
    k lottieDrawable;
    
    Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * showLoading reads this to decide whether the image view must be stopped and hidden.
     */
    boolean animating = false;
    
    /**
     * 恢复到初始状态
     */
    public void reset() {
        // Removes pending hideDelayed runnables so one posted before the reset does not run after
        // it.
        handler.removeCallbacksAndMessages(null);
        loadingEyeView.setVisibility(INVISIBLE);
        loadingEyeView.stopLoadingAnimation();
        // The scale-out animation fills after, so both the animation and the scale must be cleared
        // to show the eye at full size again. Its listener is detached first so clearing it does
        // not run the end actions.
        if (loadingEyeView.getAnimation() != null) loadingEyeView.getAnimation().setAnimationListener(null);
        loadingEyeView.clearAnimation();
        loadingEyeView.setScaleX(1.0f);
        loadingEyeView.setScaleY(1.0f);
        {
            Drawable lottieDrawable = lottieView.getDrawable();
            if (lottieDrawable instanceof H) {
                ((H) lottieDrawable).stop();
                animating = false;
            }
        }
        lottieView.setVisibility(INVISIBLE);
        // Dropping the image also drops any H drawable, so a later stop check finds nothing.
        lottieView.setImageDrawable(null);
        refreshText.clearAnimation();
        refreshText.setText("");
        refreshText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
    
    /**
     * 显示加载动画
     */
    public void showLoading() {
        if (animating) {
            Drawable lottieDrawable = lottieView.getDrawable();
            if (lottieDrawable instanceof H) {
                ((H) lottieDrawable).stop();
                animating = false;
            }
            lottieView.setVisibility(INVISIBLE);
        }
        loadingEyeView.startLoadingAnimation();
        if (loadingEyeView.getVisibility() != VISIBLE) {
            loadingEyeView.setVisibility(VISIBLE);
        }
    }
    
    public void hideDelayed(long delayMillis) {
        handler.postDelayed(new HideRunnable(RefreshAnimView.this), delayMillis);
    }
    
    public void setWavePercent(double percent) {
        // Pull amounts of 0.001 or less are ignored, so a barely moved pull does not reveal the
        // eye.
        if (percent <= 0.001) return;
        if (loadingEyeView.getVisibility() != VISIBLE) {
            loadingEyeView.setVisibility(VISIBLE);
        }
        loadingEyeView.setWaveHeightPercent(percent);
    }
    
    public void scaleOutEye(boolean hideAfter, String logTag) {
        // Shrinks the eye to nothing around its centre over 200 ms; fill-after keeps it at zero
        // size until reset clears it. The listener receives the log tag and hideAfter for its end
        // handling.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200L);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new EyeAnimationListener(RefreshAnimView.this, logTag, hideAfter));
        loadingEyeView.startAnimation(scaleAnimation);
    }
    
    public RefreshAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.readinjoy_refresh_anim_view, this);
        lottieView = findViewById(R.id.lottie_anim_view);
        refreshText = findViewById(R.id.refresh_text);
        loadingEyeView = findViewById(R.id.refresh_loading_eye_view);
        // The eye starts idle and hidden until setWavePercent or showLoading shows it.
        loadingEyeView.stopLoadingAnimation();
        loadingEyeView.setVisibility(INVISIBLE);
        // A LottieLoadTask for this view and context is run through ThreadUtils rather than inside
        // the constructor.
        ThreadUtils.instance.execute(new LottieLoadTask(RefreshAnimView.this, context), 64);
    }
}
