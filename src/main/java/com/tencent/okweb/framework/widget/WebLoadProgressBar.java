package com.tencent.okweb.framework.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The thin bar over a web page that shows how far it has loaded (ProgressBarController drives it):
 * setProgress(progress, duration) runs the bar there, and a run to the end hides it.
 */
public class WebLoadProgressBar extends ProgressBar {
    private ObjectAnimator mAnimator;

    public WebLoadProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressBarColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setProgress(final int progress, int duration) {
        cancelAnimation();
        mAnimator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        mAnimator.setDuration(duration);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && progress >= getMax()) {
                    finish();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Hides the finished bar and sets it back to the start.
     */
    public void finish() {
        cancelAnimation();
        setVisibility(View.GONE);
        setProgress(0);
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
