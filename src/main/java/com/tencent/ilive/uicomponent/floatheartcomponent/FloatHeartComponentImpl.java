/*
 * Drives the floating-heart overlay of a live room. onCreate inflates the layout from a ViewStub
 * and caches the heart animation view, the like-count text and its bubble. playAnimatorOnce
 * launches one heart on HeartAniView when the adapter given to init allows it. updateTotalRoomLike
 * keeps a running maximum like count, adjusts the text size as the formatted string grows and
 * shows it, while updateRoomLikeBubbleView moves the bubble and the whole layout toward an anchor
 * view after the next layout pass. init must run before playAnimatorOnce, and onCreate before the
 * update methods, which use the cached views without null checks.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.falco.utils.StringUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilive.uicomponent.floatheartcomponent.widget.HeartAniView;
import com.tencent.ilive.uicomponent.floatheartcomponent_interface.FloatHeartComponent;

public class FloatHeartComponentImpl extends UIBaseComponent implements FloatHeartComponent {
    private static final String TAG = "FloatHeartComponentImpl";
    private HeartAniView mHeartView;
    private TextView mTotalRoomLikeTV;
    /**
     * Highest like count seen so far; starts at 0 and is only ever raised by updateTotalRoomLike.
     */
    private long curRoomLikeCnt = 0;
    /**
     * Last string shown in the like-count text, compared by length to decide whether the text size
     * must change.
     */
    private String mCurRoomLikeStr;
    private View mRoomLikeRootView;
    private View mRootView;
    private FloatHeartAdapter adapter;

    @Override
    public void init(FloatHeartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(View parent) {
        super.onCreate(parent);
        // The parent passed in must be a ViewStub; inflating replaces the stub with
        // float_heart_layout, whose root is kept in mRootView.
        ViewStub viewStub = (ViewStub) parent;
        viewStub.setLayoutResource(R.layout.float_heart_layout);
        mRootView = viewStub.inflate();
        mHeartView = (HeartAniView) mRootView.findViewById(R.id.heart_animation_view);
        mTotalRoomLikeTV = (TextView) mRootView.findViewById(R.id.total_room_like);
        mRoomLikeRootView = mRootView.findViewById(R.id.room_like_layout);
    }

    /**
     * 播放一次心形动画
     */
    @Override
    public void playAnimatorOnce(Bitmap bitmap, int containerW, int containerH) {

        // Needs init to have supplied the adapter; when it says hearts are not shown, the bitmap
        // is ignored.
        if(!adapter.isShowFloatHeart()){
            return;
        }

        if (bitmap != null && mHeartView != null) {
            mHeartView.startOneAniView(bitmap, containerW, containerH);
        }
    }

    /**
     * Text size depends only on the string length: up to 4 characters it is left unchanged, 5
     * gives 10, 6 gives 9, and 7 or more gives 8. For example, "12345" after a previous "1234"
     * sets size 10, while a later "23456" of the same length skips setTextSize.
     */
    public void relayoutTotalLikeView(String tenTh2wanStr) {
        if (!StringUtil.isEmpty(tenTh2wanStr) && mTotalRoomLikeTV != null) {
            if (tenTh2wanStr.length() <= 4) {
            } else if (mCurRoomLikeStr == null || tenTh2wanStr.length() != mCurRoomLikeStr.length()) {
                // Default for lengths of 7 and above, reached through the default branch.
                int textSize = 8;
                switch (tenTh2wanStr.length()) {
                    case 5:
                        textSize = 10;
                        break;
                    case 6:
                        textSize = 9;
                        break;
                    default:
                        break;
                }
                mTotalRoomLikeTV.setTextSize(textSize);
            }
        }
    }

    @Override
    public void setTotalRoomLikeBubbleVisibility(int visibility) {
        if (mRoomLikeRootView != null) {
            mRoomLikeRootView.setVisibility(visibility);
        }
    }
    @Override
    public void setVisibility(int visibility) {
        if (mHeartView != null) {
            mHeartView.setVisibility(visibility);
        }
    }

    @Override
    public void updateRoomLikeBubbleView(final View anchorView) {
        // Posting defers the work until the views have been laid out, so window locations and
        // measured sizes are available.
        mRoomLikeRootView.post(new Runnable() {
            @Override
            public void run() {
                int[] anchorLocation = new int[2];
                anchorView.getLocationInWindow(anchorLocation);

                // (1 << 30) - 1 is the largest size a MeasureSpec can hold, so AT_MOST with it
                // lets the bubble take its wrap size without a real limit.
                int horizontalMeasureSpace = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                int verticalMeasureSpace = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                mRoomLikeRootView.measure(horizontalMeasureSpace, verticalMeasureSpace);

                int[]viewLocation = new int[2];
                mRoomLikeRootView.getLocationInWindow(viewLocation);

                // Horizontal centres are compared in window coordinates: with an anchor centre at
                // 300 and a bubble centre at 340, offset is 40 and is added to rightMargin,
                // shifting the bubble left toward the anchor.
                int anchorCenterX = anchorLocation[0] + anchorView.getMeasuredWidth()/2;
                int viewCenterX = viewLocation[0] + mRoomLikeRootView.getMeasuredWidth()/2;

                if (anchorCenterX == viewCenterX) {
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRoomLikeRootView.getLayoutParams();
                int offset = Math.abs(viewCenterX - anchorCenterX);
                if (anchorCenterX < viewCenterX) {
                    // Margins are added to their current values, so repeated calls move the bubble
                    // from wherever the previous call left it.
                    layoutParams.rightMargin += offset;
                }
                if (anchorCenterX > viewCenterX) {
                    layoutParams.leftMargin += offset;
                }

                layoutParams.bottomMargin = 0;
                mRoomLikeRootView.setLayoutParams(layoutParams);
                mRoomLikeRootView.requestLayout();

                int[] rootViewLocation = new int[2];
                mRootView.getLocationInWindow(rootViewLocation);
                // Gap between the bottom of the whole layout and the top of the anchor; only a
                // positive gap, with the layout above the anchor, lowers the layout, by the gap
                // plus 14 dp.
                int offsetY = anchorLocation[1] - rootViewLocation[1] - mRootView.getMeasuredHeight();
                if (offsetY > 0) {
                    RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) mRootView.getLayoutParams();
                    backLayoutParams.bottomMargin -= offsetY;
                    backLayoutParams.bottomMargin -= UIUtil.dp2px(mRootView.getContext(), 12 + 2);
                    mRootView.setLayoutParams(backLayoutParams);
                }
            }
        });
    }


    @Override
    public void updateTotalRoomLike(long totalRoomLike) {
        getLog().i(TAG, "updateTotalRoomLike totalRoomLike = " + totalRoomLike + " curRoomLikeCnt = " + curRoomLikeCnt);
        // Smaller or equal counts keep the earlier maximum, so the shown number never goes down.
        if (totalRoomLike > curRoomLikeCnt) {
            curRoomLikeCnt = totalRoomLike;
        }

        String tenTh2wanStr = StringUtil.tenTh2wan(curRoomLikeCnt);

        getLog().i(TAG, "updateTotalRoomLike tenTh2wanStr = " + tenTh2wanStr + " " + tenTh2wanStr.length());

        // Runs before mCurRoomLikeStr is updated, so the length check compares against the
        // previously shown string.
        relayoutTotalLikeView(tenTh2wanStr);
        mTotalRoomLikeTV.setText(tenTh2wanStr);
        mCurRoomLikeStr = tenTh2wanStr;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public UIView getView() {
        return null;
    }

}
