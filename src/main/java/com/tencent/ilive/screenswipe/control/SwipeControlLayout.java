/*
 * Slides the business view sideways off the screen and back with 200 ms translationX animations,
 * and tracks a small state machine whose changes go to one optional listener. swipeScreen runs
 * only from IDLE or END_RESTORE: it animates the view from 0 to its measured width, then hides it.
 * restoreBizScreen runs only from END_SWIPE: it makes the view visible, then animates it back to
 * 0. setContentView must be called before either method, because both use the business view.
 */
package com.tencent.ilive.screenswipe.control;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基础页面切换控制，只处理业务模块View
 */
public class SwipeControlLayout implements SwipeScreenControl {
    private StateChangeListener mStateChangeListener;
    /**
     * Starts as IDLE so the first swipe is accepted. It is written only in animator callbacks, so
     * while an animation runs it holds a START_ value and both entry methods return early.
     */
    private State state = State.IDLE;
    public String TAG = "SwipeControlLayout";

    public ViewGroup mBizView;
    public ViewGroup mSwipedView;

    @Override
    public ViewGroup getBizLayout() {
        return mBizView;
    }


    @Override
    public void restoreBizScreen() {

        // Restore is accepted only after a finished swipe, so calls made during either animation
        // or after a restore are ignored.
        if (state != State.END_SWIPE) {
            return;
        }
        getBizLayout().setVisibility(View.VISIBLE);

        // With one target value, ObjectAnimator starts from the current translationX. After a
        // swipe on a 1080 px wide view, that is 1080, which animates back to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBizView, "translationX", new float[]{0f});

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                state = State.START_RESTORE;
                if (mStateChangeListener != null) {
                    mStateChangeListener.onStateChanged(state);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                state = State.END_RESTORE;
                if (mStateChangeListener != null) {
                    mStateChangeListener.onStateChanged(state);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.setDuration(200);
        animator.start();
    }

    @Override
    public void setContentView(ViewGroup bizView, ViewGroup swipedView) {
        mBizView = bizView;
        mSwipedView = swipedView;
    }

    @Override
    public void setStateChangeListener(StateChangeListener listener) {
        mStateChangeListener = listener;
    }

    @Override
    public void swipeScreen() {
        // A swipe is accepted only from rest, either before the first swipe or after a finished
        // restore.
        if (state != State.IDLE && state != State.END_RESTORE) {
            return;
        }

        // For example, a measured width of 1080 moves the view from 0 to 1080 px right, fully off
        // screen. An unmeasured view reports 0, so it does not move.
        int screenWidth = mBizView.getMeasuredWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBizView, "translationX", new float[]{0f, screenWidth});
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                state = State.START_SWIPE;
                if (mStateChangeListener != null) {
                    mStateChangeListener.onStateChanged(state);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                state = State.END_SWIPE;
                // The view is removed from layout once it is off screen; restoreBizScreen makes it
                // visible again before it animates back.
                getBizLayout().setVisibility(View.GONE);
                if (mStateChangeListener != null) {
                    mStateChangeListener.onStateChanged(state);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(200);
        animator.start();

    }

    /**
     * Receives each state as the swipe and restore animations start and end.
     */
    public interface StateChangeListener {
        void onStateChanged(State state);
    }

}
