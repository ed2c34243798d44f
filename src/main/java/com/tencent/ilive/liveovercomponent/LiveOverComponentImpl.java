/*
 * Shows the live-over screen: a portrait layout, inflated on first use, with the anchor's avatar,
 * nickname, watch count, live duration, a blurred room cover, and either a top close icon or a
 * bottom back button. onCreate must run first, because it stores the ViewStub that initViewStub
 * inflates the first time either show method is called. setCloseBtnLocation only records a flag
 * until the views exist, and initViews applies that flag afterwards. Clicks on the two buttons go
 * through one shared listener to whichever callback the host registered.
 */
package com.tencent.ilive.liveovercomponent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.ilive.blurimageview.BlurAlgorithm;
import com.tencent.ilive.circleimageview.CircleImageView;
import com.tencent.ilive.liveovercomponent_interface.LiveOverComponent;
import com.tencent.ilive.liveovercomponent_interface.LiveOverComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;

public class LiveOverComponentImpl extends UIBaseComponent implements LiveOverComponent {

    private LiveOverComponentAdapter mAdapter;
    private ViewStub liveOverStub;
    private RelativeLayout mLiveOverRootView;
    private CircleImageView mAvatarIV;
    private TextView mNicknameTV;
    private TextView mWatchCountTV;
    private TextView mLiveTimeTV;
    private ImageView mRoomCoverBlurIV;
    private ImageView mCloseIV;
    private TextView mBackTv;
    /**
     * Last non-null LiveInfo passed to showLiveOverBaseInfo; a later call with a null liveInfo
     * keeps the earlier value.
     */
    private LiveInfo liveInfo;
    /**
     * True shows the bottom back button and hides the close icon, false does the reverse; it
     * starts false, so the close icon shows by default.
     */
    private boolean showBottomBackBtn = false;
    private String appid;

    private CloseLiveOverListener closeClickListener;
    private OnClickBottomBtnListener mOnClickBottomBtnListener;

    /**
     * Shared by both buttons and dispatched by view id; a click before the matching listener is
     * set does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.live_over_close) {
                if (closeClickListener != null) {
                    closeClickListener.onClose();
                }
            } else if (v.getId() == R.id.live_over_back) {
                if (mOnClickBottomBtnListener != null) {
                    mOnClickBottomBtnListener.onClickBottomBtn();
                }
            }
        }
    };

    private void displayCover(final LiveOverBaseInfo info) {
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .setProcessor(new DisplayImageOptions.OptionBitmapProcessor() {
                    @Override
                    public Bitmap process(Bitmap srcBitmap) {
                        int width = srcBitmap.getWidth();
                        int height = srcBitmap.getHeight();
                        // A bitmap with a zero side cannot be shrunk or blurred, so it is returned
                        // unchanged.
                        if ((width == 0) || (height == 0)) {
                            return srcBitmap;
                        }
                        // The cover is shrunk to one eighth on each side before blurring, so the
                        // blur runs on far fewer pixels; an 800x600 source gives a 100x75 output,
                        // and Math.max keeps each side at least 1 pixel for tiny sources such as
                        // 5x5.
                        float downScaledSize = 8f;
                        // 得到需要缩放的宽高
                        int scaleWidth = Math.max(1, (int)(width / downScaledSize));
                        int scaleHeight = Math.max(1, (int)(height / downScaledSize));

                        // RGB_565 stores no alpha channel, so any transparency in the source is
                        // lost.
                        Bitmap output = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(output);
                        // 按固定倍率缩放
                        canvas.scale(1 / downScaledSize, 1 / downScaledSize);
                        Paint paint = new Paint();
                        // 启用位图过滤
                        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

                        // Source and destination rects both cover the full source size; the canvas
                        // scale set above maps that destination onto the scaleWidth by scaleHeight
                        // output.
                        canvas.drawBitmap(srcBitmap, new Rect(0, 0, width + 0, height + 0), new Rect(0, 0, width + 0, height + 0), paint);
                        return BlurAlgorithm.doBlur(output, (int)5f, true);
                    }
                })
                .build();

        getImageLoader().displayImage(info.coverUrl, mRoomCoverBlurIV, imageOptions);
    }

    /**
     * Does nothing before inflation, since both views are still null; initViews calls this again
     * once they exist.
     */
    private void initBackAndCloseBtnStatus() {
        if (mBackTv != null && mCloseIV != null) {
            if (showBottomBackBtn) {
                mCloseIV.setVisibility(View.GONE);
                mBackTv.setVisibility(View.VISIBLE);
            } else {
                mCloseIV.setVisibility(View.VISIBLE);
                mBackTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnCloseBtnClickListener(CloseLiveOverListener listener) {
        closeClickListener = listener;
    }

    @Override
    public void setOnClickBottomBtnListener(OnClickBottomBtnListener listener) {
        mOnClickBottomBtnListener = listener;
    }

    @Override
    public void setCloseBtnLocation(CloseLocation location) {
        switch (location) {
            case BOTTOM:
                showBottomBackBtn = true;
                break;
            case LEFT_TOP:
                showBottomBackBtn = false;
                break;
            default:
                break;
        }
        initBackAndCloseBtnStatus();
    }

    private void initViewStub() {

        // A ViewStub can be inflated only once, so the null root view is the guard that lets
        // repeated show calls reuse the same views.
        if (mLiveOverRootView == null) {
            liveOverStub.setLayoutResource(R.layout.liveover_portrait_layout);

            mLiveOverRootView = (RelativeLayout) liveOverStub.inflate();

            initViews();

        }
    }

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public void init(LiveOverComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(View rootView) {
        // rootView must be the ViewStub for the live-over layout, or this cast throws
        // ClassCastException.
        liveOverStub = (ViewStub)rootView;
        super.onCreate(rootView);

    }

    private void initViews() {
        mAvatarIV = mLiveOverRootView.findViewById(R.id.live_over_header);
        mNicknameTV = mLiveOverRootView.findViewById(R.id.live_over_anchor_nickname);
        mWatchCountTV = mLiveOverRootView.findViewById(R.id.live_over_watch_count);
        mLiveTimeTV = mLiveOverRootView.findViewById(R.id.live_over_live_time);
        mRoomCoverBlurIV = mLiveOverRootView.findViewById(R.id.room_cover_background);
        mCloseIV = mLiveOverRootView.findViewById(R.id.live_over_close);
        mBackTv = mLiveOverRootView.findViewById(R.id.live_over_back);

        // Applies any location chosen by setCloseBtnLocation before inflation.
        initBackAndCloseBtnStatus();

        mCloseIV.setOnClickListener(clickListener);
        mBackTv.setOnClickListener(clickListener);

    }

    @Override
    public void setInterruptTouchListener(OnInterruptTouchListener listener) {

    }

    @Override
    public void showLiveOverBaseInfo(LiveOverBaseInfo info) {
        initViewStub();

        LiveInfo tmpInfo = info.liveInfo;
        if (tmpInfo != null) {
            liveInfo = tmpInfo;
        }

        appid = info.appid;

        // Empty cover or avatar URLs skip loading and leave the current image in place; the
        // nickname, by contrast, is set on every call.
        if (!TextUtils.isEmpty(info.coverUrl)) {
            displayCover(info);
        }
        if (!TextUtils.isEmpty(info.avatarUrl)) {
            getImageLoader().displayImage(info.avatarUrl, mAvatarIV);
        }
        mNicknameTV.setText(info.nickName);

    }

    @Override
    public void showLiveOverInfo(LiveOverInfo info) {
        initViewStub();

        // Empty values leave the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(info.liveTime)) {
            mLiveTimeTV.setText(info.liveTime);
        }
        if (!TextUtils.isEmpty(info.totalWatchCount)) {
            mWatchCountTV.setText(info.totalWatchCount);
        }

    }
}
