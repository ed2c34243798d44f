/*
 * Shows a like button and overlays it with a Lottie animation supplied by the adapter, swapping
 * visibility between the two while the animation runs. setAdapter must be called before onCreate,
 * because inflation immediately asks the adapter for the animation view. onCreate must also come
 * before any click, visibility or animation call. If the root is not a ViewStub, nothing is
 * inflated and those later calls find null fields.
 */
package com.tencent.ilive.roomlikebuttoncomponent;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.ilive.roomlikebuttoncomponentinterface.RoomLikeButtonComponent;
import com.tencent.ilive.roomlikebuttoncomponentinterface.RoomLikeButtonComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;

public class RoomLikeButtonComponentImpl extends UIBaseComponent implements RoomLikeButtonComponent {
    private ViewGroup mRootView;
    private ImageView mRoomLikeButton;
    private LottieAnimationViewInterface mLottieAnimationViewInterface;
    private RoomLikeButtonComponentAdapter mRoomLikeButtonComponentAdapter;
    /**
     * Kept only as a copy of the listener; clicks are delivered through the root view.
     */
    private View.OnClickListener roomLikeClickListener;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        if (rootView instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) rootView;
            viewStub.setLayoutResource(R.layout.operate_heart_icon);
            mRootView = (ViewGroup) viewStub.inflate();
            // The button must be found before the animation view is created, so the animator
            // callbacks can toggle it.
            initRoomLikeBtn();
            initLottieView(mRootView.getContext());
        }
    }

    public void initRoomLikeBtn() {
        mRoomLikeButton = (ImageView) mRootView.findViewById(R.id.room_like_btn);
    }

    public void initLottieView(final Context context) {
        mLottieAnimationViewInterface = mRoomLikeButtonComponentAdapter.getLottieAnimationView(context);
        // Loads the animation from a bundled asset by name and keeps it hidden until playback
        // starts.
        mLottieAnimationViewInterface.setAnimation("like.json");
        mLottieAnimationViewInterface.setRepeatMode(ValueAnimator.RESTART);
        mLottieAnimationViewInterface.setVisibility(View.GONE);
        // This cast requires the adapter to return an object that is also an Android View.
        mRootView.addView((View) mLottieAnimationViewInterface);
        mLottieAnimationViewInterface.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                getLog().d("lottie", "onAnimationStart");
                // During playback the static button is hidden, so only the animation shows in its
                // place.
                mLottieAnimationViewInterface.setVisibility(View.VISIBLE);
                mRoomLikeButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getLog().d("lottie", "onAnimationEnd animationTimes");
                // When the animation ends, the static button comes back and the animation view is
                // hidden again.
                mRoomLikeButton.setVisibility(View.VISIBLE);
                mLottieAnimationViewInterface.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                getLog().d("lottie", "onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                getLog().d("lottie", "onAnimationRepeat");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void playAnimation() {
        getLog().d("lottie", "playAnimation");
        // A running animation is cancelled first, so each call starts a fresh run instead of
        // overlapping the current one.
        if (mLottieAnimationViewInterface.isAnimating()) {
            mLottieAnimationViewInterface.cancelAnimation();
        }
        // isShown also checks the view's ancestors, so the view may already be VISIBLE yet hidden
        // by a parent; this line changes only its own flag.
        if (!mLottieAnimationViewInterface.isShown()) {
            mLottieAnimationViewInterface.setVisibility(View.VISIBLE);
        }
        mLottieAnimationViewInterface.playAnimation();
    }

    @Override
    public void cancelAnimation() {
        mLottieAnimationViewInterface.cancelAnimation();
    }

    @Override
    public void setAdapter(RoomLikeButtonComponentAdapter adapter) {
        mRoomLikeButtonComponentAdapter = adapter;
    }

    @Override
    public void setOnRoomLikeBtnClickListener(View.OnClickListener listener) {
        roomLikeClickListener = listener;
        // Clicks anywhere in the inflated root, not just on the image, trigger the listener.
        mRootView.setOnClickListener(listener);
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public UIView getView() {
        return super.getView();
    }

    @Override
    public int getVisibility() {
        return mRootView.getVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        mRootView.setVisibility(visibility);
    }
}
