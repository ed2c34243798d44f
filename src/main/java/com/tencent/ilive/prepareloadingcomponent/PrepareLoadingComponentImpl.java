/*
 * Drives a preparation overlay with a looping loading animation, an error panel with retry and
 * close controls, and a busy state. onCreate inflates the layout from the ViewStub it is given and
 * asks the adapter for the animation view, so setAdapter must be called first. setLoadingCallback
 * must also run before any button tap or show call, because each of those paths calls the callback
 * without a null check. showLoading and hideLoading toggle only the animation, while
 * showPrepareSuccess, showPrepareErr and showLoginBusy change the overlay and then notify the
 * callback.
 */
package com.tencent.ilive.prepareloadingcomponent;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.ilive.loading.LoadingFactory;
import com.tencent.ilive.prepareloadingcomponent_interface.PrepareLoadingAdapter;
import com.tencent.ilive.prepareloadingcomponent_interface.PrepareLoadingCallback;
import com.tencent.ilive.prepareloadingcomponent_interface.PrepareLoadingComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

public class PrepareLoadingComponentImpl extends UIBaseComponent implements PrepareLoadingComponent {
    private final String TAG = "PrepareLoadingComponent";

    private PrepareLoadingAdapter mAdapter;
    private PrepareLoadingCallback mCallback;

    private View rootView;

    private View loadingView;

    private View loadingAnimViewParent;

    private FrameLayout lottieContainer;

    private LottieAnimationViewInterface loadingLottieAnimView;

    private View loadingFailView;

    private TextView loadingFailTv;

    private View loadingCloseView;

    private View retryView;


    @Override
    public void setAdapter(PrepareLoadingAdapter adapter) {
        this.mAdapter = adapter;
    }
    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // The root view must be a ViewStub, or this cast fails.
        ViewStub prepareLoadingView = (ViewStub) rootView;
        prepareLoadingView.setLayoutResource(R.layout.prepare_loading_layout);
        final View inflatedView = prepareLoadingView.inflate();
        loadingView = inflatedView.findViewById(R.id.fl_loading);
        loadingAnimViewParent = inflatedView.findViewById(R.id.fl_loading_anim);
        lottieContainer = inflatedView.findViewById(R.id.fl_loading_container);
        loadingLottieAnimView = mAdapter.getLottieAnimationView(inflatedView.getContext());
        // The adapter's animation view is cast to View, so the adapter must return an Android View
        // implementation.
        lottieContainer.addView((View) loadingLottieAnimView);
        loadingLottieAnimView.setAnimation(LoadingFactory.getDefaultLottieLoadingAnimPath());
        // The animation restarts from its first frame on each loop and repeats without end, but
        // playback only begins in showLoading.
        loadingLottieAnimView.setRepeatMode(ValueAnimator.RESTART);
        loadingLottieAnimView.setRepeatCount(ValueAnimator.INFINITE);

        loadingFailView = inflatedView.findViewById(R.id.fl_loading_err);
        loadingFailTv = inflatedView.findViewById(R.id.tv_loading_err_tips);
        loadingCloseView = inflatedView.findViewById(R.id.iv_loading_close);
        retryView = inflatedView.findViewById(R.id.tv_retry);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onRetryClick();
            }
        });
        loadingCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onCloseClick();
            }
        });


    }

    @Override
    public void showPrepareSuccess() {
        mAdapter.getLogger().e(TAG,"showPrepareSuccess");
        // Hides the overlay root before the callback is told of success.
        loadingView.setVisibility(View.GONE);
        mCallback.onShowPrepareSuccess();
    }
    @Override // PrepareLoadingComponent
    public void showPrepareErr(String errMsg) {

        if (TextUtils.isEmpty(errMsg)) {
            // A null or empty message falls back to this built-in default text.
            errMsg = "直播组件初始化失败\n请重启APP后再试";
        }

        // Shows the overlay together with the error panel and close button, and leaves the
        // animation's visibility as it was.
        loadingView.setVisibility(View.VISIBLE);
        loadingFailView.setVisibility(View.VISIBLE);
        loadingCloseView.setVisibility(View.VISIBLE);
        loadingFailTv.setText(errMsg);
        mCallback.onShowPrepareErr();

    }
    @Override
    public void showLoading() {
        // Skips playback when the animation is already visible, so repeated calls do not restart
        // it.
        if (loadingAnimViewParent.getVisibility() != View.VISIBLE){
            loadingAnimViewParent.setVisibility(View.VISIBLE);
            loadingLottieAnimView.playAnimation();
        }
    }

    @Override
    public void hideLoading() {

        loadingAnimViewParent.setVisibility(View.GONE);
        // Hides the animation and clears it; the next showLoading sees it hidden and plays it
        // again.
        loadingLottieAnimView.clearAnimation();
    }

    @Override
    public void setLoadingCallback(PrepareLoadingCallback callback) {
        mCallback = callback;
    }
    @Override
    public void showLoginBusy() {
        mAdapter.getLogger().e(TAG,"showLoginBusy");
        // Shows the overlay but hides the error panel and close button, and leaves the animation
        // state unchanged.
        loadingView.setVisibility(View.VISIBLE);
        loadingFailView.setVisibility(View.GONE);
        loadingCloseView.setVisibility(View.GONE);
        mCallback.onShowLoginBusy();
    }
}
