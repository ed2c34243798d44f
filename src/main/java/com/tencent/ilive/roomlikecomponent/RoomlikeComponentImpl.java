/*
 * Displays a room's like count and switches between a normal background and an animated APNG
 * highlight. special starts a three-second highlight. A logic-thread task then polls every 500 ms,
 * and once the deadline passes, a UI task restores the normal look. Further special calls while
 * highlighted only push the deadline back, so a burst keeps the highlight on until three seconds
 * after the last call.
 */
package com.tencent.ilive.roomlikecomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.apng.apngview.ApngImageLoader;
import com.tencent.ilive.roomlikecomponent_interface.RoomlikeComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class RoomlikeComponentImpl extends UIBaseComponent implements RoomlikeComponent, ThreadCenter.HandlerKeyable {
    private View mRootView;
    private LinearLayout mLinearLayoutInfo;
    private LinearLayout mLinearLayoutBackground;
    private TextView mTvLike;
    private ImageView mIvHeart;

    private ImageView mApngImageView;

    private long mLikes;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        ViewStub viewStub = (ViewStub) rootView;
        viewStub.setLayoutResource(R.layout.roomlike_layout);
        mRootView = viewStub.inflate();

        mLinearLayoutInfo  = (LinearLayout)mRootView.findViewById(R.id.ll_info);
        mLinearLayoutBackground = (LinearLayout)mRootView.findViewById(R.id.ll_background);

        mTvLike = (TextView) mRootView.findViewById(R.id.tv_like);
        mIvHeart = (ImageView) mRootView.findViewById(R.id.iv_heart);

        mApngImageView = (ImageView)mRootView.findViewById(R.id.apng_lit);
        mApngImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void fillLikes(long likes) {
        mLikes = likes;
        String likesStr = "";
        // From 100000 up, the count is shown in units of ten thousand with two decimals. For
        // example, 123456 becomes 12.35 followed by 万. Smaller counts print as plain integers.
        if (likes >= 100000) {
            String sNum = String.format("%.2f", likes / 10000.0);
            likesStr = sNum + "万";
        } else {
            likesStr = likes + "";
        }
        // The text is updated only while the label is visible. mLikes is still stored, but a
        // hidden label keeps its old text even if it is shown later.
        if(mTvLike.getVisibility()==View.VISIBLE) {
            mTvLike.setText(likesStr);
        }

    }

    /**
     * Set to true by specialUIRunnable and cleared by normalUIRunnable, both posted as UI tasks,
     * while special reads it on the calling thread.
     */
    private boolean mSpecial = false;
    private long endTime;

    @Override
    public void special() {
        if (!mSpecial) {
            // 3 * 1000 is the highlight length in milliseconds, measured from this call.
            endTime = System.currentTimeMillis() + 3 * 1000;
            ThreadCenter.postLogicTask(checkRunnable);
            ThreadCenter.postDefaultUITask(specialUIRunnable);
        }else{
            endTime = System.currentTimeMillis() + 3 * 1000;
        }
    }

    @Override
    public void showNormal() {
        mLinearLayoutBackground.setVisibility(View.VISIBLE);
        mApngImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSpecial() {
        mLinearLayoutBackground.setVisibility(View.INVISIBLE);
        // Loads the APNG from assets with the config values as given and shows it in place of the
        // hidden background.
        ApngImageLoader.ApngConfig apngConfig = new ApngImageLoader.ApngConfig(0, true, false);
        ApngImageLoader.getInstance().displayApng("assets://lit.png",mApngImageView,apngConfig);
        mApngImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    private Runnable specialUIRunnable = new Runnable() {
        @Override
        public void run() {
            showSpecial();
            mSpecial = true;
        }
    };

    private Runnable normalUIRunnable = new Runnable() {
        @Override
        public void run() {
            // special may extend the deadline after the check has passed, so it is checked again
            // here and polling resumes if time remains.
            if (System.currentTimeMillis() < endTime) {
                ThreadCenter.postLogicTask(checkRunnable);
                return;
            }
            showNormal();
            mSpecial = false;
        }
    };

    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() < endTime) {
                // Reposts itself every 500 ms until the deadline passes, so the normal look
                // returns up to half a second late.
                ThreadCenter.postDelayedLogicTask(checkRunnable, 500);
            } else {
                ThreadCenter.postDefaultUITask(normalUIRunnable);
            }
        }
    };
}
