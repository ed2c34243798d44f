/*
 * Draws per-user cover rectangles over a video view. onCreate inflates a RelativeLayout container
 * from the stub and setVideoView gives the reference view. showMask maps each MaskData rectangle
 * from video pixels to screen pixels and adds a tinted FrameLayout tagged with its uin, holding a
 * text notice or a looping Lottie animation. The mapping scales by screen height over video height
 * and shifts left by half the horizontal overflow, as for a video filled to screen height and
 * centred. init, onCreate and setVideoView must all run before showMask.
 */
package com.tencent.ilive.linkmicmaskcomponent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.linkmicmaskcomponent_interface.LinkMicMaskComponent;
import com.tencent.ilive.linkmicmaskcomponent_interface.LinkMicMaskComponentAdapter;
import com.tencent.ilive.loading.LoadingFactory;
import com.tencent.ilive.uicomponent.UIBaseComponent;

import java.util.List;

public class LinkMicMaskComponentImpl extends UIBaseComponent implements LinkMicMaskComponent {
    private final static String TAG = "LinkMicMaskComponent";
    private LinkMicMaskComponentAdapter mAdapter;
    private RelativeLayout mMaskContainer;
    private View mVideoView;
    private Context mContext;
    /**
     * ARGB black with alpha 0xb3, about 70 percent opaque, used as every mask's background.
     */
    private int maskBackgroundColor = 0xb3000000;

    /**
     * Cached by the latest showMask and read by the geometry helpers; they stay as they are until
     * the next call.
     */
    private float screenWidth;
    private float screenHeight;
    private float videoWidth;
    private float videoHeight;


    @Override
    public void init(LinkMicMaskComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(View stubView) {
        super.onCreate(stubView);
        ViewStub viewStub = (ViewStub) stubView;
        mContext = viewStub.getContext();
        viewStub.setLayoutResource(R.layout.link_mic_mask_layout);
        mMaskContainer = (RelativeLayout) viewStub.inflate();
    }

    @Override
    public void setVideoView(View videoView) {
        mVideoView = videoView;
    }

    /**
     * The uin is boxed to a Long here and in showMask, and findViewWithTag compares tags with
     * equals, so equal uins match; returns false before onCreate.
     */
    @Override
    public boolean containMask(long uin) {
        return mMaskContainer != null && mMaskContainer.findViewWithTag(uin) != null;
    }

    @Override
    public void showMask(int videoWidth, int videoHeight, List<MaskData> maskDatas) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        // The reference size is read on every call, so setVideoView must come first; a view not
        // yet laid out reports 0 and the masks come out zero wide.
        screenWidth = mVideoView.getWidth();
        screenHeight = mVideoView.getHeight();
        mAdapter.getLog().i(TAG, "video mask width=" + videoWidth);
        mAdapter.getLog().i(TAG, "video mask height=" + videoHeight);
        mAdapter.getLog().i(TAG, "screen height=" + screenHeight + "screen width=" + screenWidth);
        // Each mask is built before the duplicate check; if a view with the same uin tag exists,
        // the new one is dropped and the old mask keeps its earlier geometry.
        for (MaskData maskData : maskDatas) {
            FrameLayout rectExt = new FrameLayout(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMaskWidth(maskData), getMaskHeight(maskData));
            layoutParams.leftMargin = getRectLeftMargin(maskData);
            layoutParams.topMargin = getRectTopMargin(maskData);

            rectExt.setLayoutParams(layoutParams);
            rectExt.setBackgroundColor(maskBackgroundColor);
            rectExt.addView(getNoticeView(maskData.isShowText, rectExt));
            rectExt.setTag(maskData.uin);
            View oldMask = mMaskContainer.findViewWithTag(maskData.uin);
            if (oldMask != null) {
                continue;
            }
            mMaskContainer.addView(rectExt);
        }
    }

    /**
     * Video-to-screen scale, e.g. a 960-high video on a 1920-high screen gives 2; a zero video
     * height yields a float infinity or NaN, not an exception.
     */
    private float getMagnification() {
        return screenHeight / videoHeight;
    }

    /**
     * Half of the scaled width that spills past the screen, e.g. (1280*2 - 1080) / 2 = 740;
     * negative when the scaled video is narrower than the screen.
     */
    private float getVideoOuterScreenHalfX() {
        return (videoWidth * getMagnification() - screenWidth) / 2;
    }

    private int getMaskTopLeftX(MaskData maskData) {
        float magnification = getMagnification();
        float videoOuterScreenHalfX = getVideoOuterScreenHalfX();
        return (int) (maskData.x * magnification - videoOuterScreenHalfX);
    }

    /**
     * When the left edge falls off screen the width loses the hidden part, e.g. x=300, w1=200 at
     * scale 2 and offset 740 gives left -140 and width -140 + 400 = 260; the result is capped at
     * the screen width.
     */
    private int getMaskWidth(MaskData maskData) {
        int width;
        int maskTopLeftX = getMaskTopLeftX(maskData);
        if (maskTopLeftX < 0) {
            width = (int) ((float) maskTopLeftX + maskData.w1 * getMagnification());
        } else {
            width = (int) (maskData.w1 * getMagnification());
        }

        if (width > screenWidth) {
            width = (int) screenWidth;
        }
        return width;
    }

    private int getMaskHeight(MaskData maskData) {
        return (int) (maskData.h1 * getMagnification()) + 2;
    }

    /**
     * Same position as getMaskTopLeftX but clamped to 0, so an off-screen start is pinned to the
     * left edge while getMaskWidth trims the width.
     */
    private int getRectLeftMargin(MaskData maskData) {
        int left = (int) (maskData.x * getMagnification() - getVideoOuterScreenHalfX());
        if (left < 0) {
            left = 0;
        }
        return left;
    }

    /**
     * Scaled y plus a fixed 3 pixels, e.g. y=100 at scale 2 gives 203; the height helper likewise
     * adds 2, so h1=50 gives 102.
     */
    private int getRectTopMargin(MaskData maskData) {
        int top = (int) (maskData.y * getMagnification()) + 3;
        if (top < 0) {
            top = 0;
        }
        return top;
    }


    @Override
    public void removeMask(long uin) {
        if (mMaskContainer != null) {
            View maskView = mMaskContainer.findViewWithTag(uin);
            if (maskView != null) {
                // The lottie handling runs only if a view with id link_mic_mask_lottie is found in
                // this mask.
                FrameLayout layout = maskView.findViewById(R.id.link_mic_mask_lottie);
                if (layout != null){
                    LottieAnimationViewInterface lottieView = mAdapter.getLottieAnimationView(mContext);
                    layout.addView((View)lottieView);
                    if (lottieView != null)
                        lottieView.clearAnimation();
                }
                // The mask leaves the container whether or not the Lottie frame was found; an
                // unknown uin or a call before onCreate does nothing.
                mMaskContainer.removeView(maskView);
            }
        }
    }

    @Override
    public void removeAllMask() {
        if (mMaskContainer != null) {
            mMaskContainer.removeAllViews();
        }
    }

    private View getNoticeView(boolean isShowText, ViewGroup viewParent) {
        if (isShowText) {
            TextView textView = new TextView(mContext);
            textView.setText("主播暂时离开...");
            setNoticeTextStyle(textView);
            FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            textLayoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(textLayoutParams);
            return textView;
        } else {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            ViewGroup lottieView = (ViewGroup) layoutInflater.inflate(R.layout.notice_lottie_view, viewParent, false);
            FrameLayout layout = lottieView.findViewById(R.id.link_mic_mask_lottie);
            // The adapter's Lottie object is cast to View, so it has to be a View subclass.
            final LottieAnimationViewInterface lottieAnimationView = mAdapter.getLottieAnimationView(mContext);
            layout.addView((View)lottieAnimationView);
            lottieAnimationView.setAnimation(LoadingFactory.getWhiteLottieLoadingAnimPath());
            lottieAnimationView.setRepeatMode(ValueAnimator.RESTART);
            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            // Playback is posted so it starts on a later pass of the message queue, after the
            // current call chain has finished.
            lottieView.post(new Runnable() {
                @Override
                public void run() {
                    lottieAnimationView.playAnimation();
                }
            });

            FrameLayout.LayoutParams lottieLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lottieLayoutParams.gravity = Gravity.CENTER;
            lottieView.setLayoutParams(lottieLayoutParams);
            return lottieView;
        }
    }

    private void setNoticeTextStyle(TextView textView) {
        textView.setTextColor(0xffffffff);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setLineSpacing(UIUtil.dp2px(mContext, 4), 1.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setAlpha(0.7f);
    }
}
