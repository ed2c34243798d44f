/*
 * Builds and drives a live-room anchor header showing the anchor's name, avatar, extra text, a
 * follow button and a core-data strip, and forwards taps to a callback. The host calls init with
 * the adapter, then onCreate with a ViewStub, which inflates the layout, caches the child views,
 * creates the CoreDataManager for the core-data strip and wires the listeners. Core-data updates
 * are passed straight to that manager. Follow-state changes share two animations, so each change
 * first cancels whatever is running.
 */
package com.tencent.ilive.uicomponent.anchorinfocomponent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoAdapter;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoCallback;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoComponent;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.CoreDataItem;

import java.util.ArrayList;

public class AnchorInfoComponentImpl extends UIBaseComponent implements AnchorInfoComponent {

    private static final String TAG = "AnchorInfo";

    private Context mContext;
    private AnchorInfoAdapter mAdapter;
    private AnchorInfoCallback mCallback;

    private View anchorInfoRootView;
    public RelativeLayout anchorInfoContainer;
    private View anchorInfoView;
    private ImageView ivAnchorHead;
    private TextView tvNickName;
    private TextView extInfoView;
    private Button followBtn;
    private ImageView followedImg;
    private FrameLayout followLayout;
    private View anchorNameLayout;

    /**
     * Follow button and followed image size in pixels, computed once in initData from 46dp by
     * 24dp; show and hide reset the views to this size before animating.
     */
    private int mFollowWidth;
    private int mFollowHeight;
    private Animation mShowFollowScaleAnim;
    /**
     * Created lazily on the first hide and then reused, so it may still be null when
     * cancelFollowAnim runs.
     */
    private ValueAnimator mHideFollowAnimator;
    private CoreDataManager mCoreDataManager;

    @Override
    public void init(AnchorInfoAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(View rootLayout) {
        super.onCreate(rootLayout);

        // The root passed in must be a ViewStub; it is given the anchor layout and replaced by the
        // inflated RelativeLayout that every lookup below searches.
        ViewStub vs = (ViewStub)rootLayout;
        vs.setLayoutResource(R.layout.anchor_info_layout);
        mContext = rootLayout.getContext();
        anchorInfoContainer = (RelativeLayout)vs.inflate();
        anchorInfoRootView = anchorInfoContainer.findViewById(R.id.anchor_info_view);
        anchorInfoView = anchorInfoContainer.findViewById(R.id.anchor_info);
        ivAnchorHead = (ImageView)anchorInfoContainer.findViewById(R.id.iv_head);
        tvNickName = (TextView)anchorInfoContainer.findViewById(R.id.tv_nick_name);
        extInfoView = (TextView)anchorInfoContainer.findViewById(R.id.tv_anchor_ext_info);
        followBtn = (Button)anchorInfoContainer.findViewById(R.id.btn_anchor_follow);
        followedImg = (ImageView)anchorInfoContainer.findViewById(R.id.img_anchor_followed);
        followLayout = (FrameLayout)anchorInfoContainer.findViewById(R.id.layout_anchor_follow);
        anchorNameLayout = anchorInfoContainer.findViewById(R.id.layout_anchor_name);
        mCoreDataManager = new CoreDataManager(anchorInfoContainer, mAdapter);
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the follow animations so a pending delayed hide does not keep resizing views after
        // teardown.
        cancelFollowAnim();
        mCoreDataManager.onDestroy();
    }

    private void initData() {
        mFollowWidth = UIUtil.dp2px(mContext, 46);
        mFollowHeight = UIUtil.dp2px(mContext, 24);

        // Grows the follow area from nothing to 110% around its center over 500 ms; with no
        // fill-after set, the view returns to normal size when it ends.
        mShowFollowScaleAnim = new ScaleAnimation(0f, 1.1f, 0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mShowFollowScaleAnim.setDuration(500);
    }

    private void initListener(){
        // Each listener checks mCallback because setCallback may come after onCreate or never, and
        // taps before then are dropped.
        anchorInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onClickUserHead();
                }
            }
        });
        followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onFollowClick();
                }
            }
        });
        anchorInfoContainer.findViewById(R.id.layout_core_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onDataShowAreaClick();
                }
            }
        });
    }

    @Override
    public void fillAnchorName(String name){
        // Filling the name is also what reveals the header root view.
        anchorInfoRootView.setVisibility(View.VISIBLE);
        tvNickName.setText(name);
    }

    @Override
    public void fillAnchorHeadImg(String headImgUrl){
        // The default avatar shows while loading, for an empty URL and on failure, and results are
        // cached in memory and on disk.
        getImageLoader().displayImage(headImgUrl, ivAnchorHead, getPicOpt(R.drawable.ilive_default_head_img));
    }

    @Override
    public void fillAnchorExtInfo(String extInfo) {
        // A null or empty string hides the line with GONE so it takes no space.
        if (!TextUtils.isEmpty(extInfo)) {
            extInfoView.setVisibility(View.VISIBLE);
            extInfoView.setText(extInfo);
        } else {
            extInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateFollowState(boolean isFollow) {
        // After a follow, the hide animator waits 2 s, shrinks the image and then sets
        // followLayout GONE; without this cancel, an unfollow inside that window would have its
        // freshly shown button hidden.
        cancelFollowAnim();
        if (isFollow) {
            hideFollowLayout();
        } else {
            showFollowLayout();
        }
    }

    private DisplayImageOptions getPicOpt(int defaultImg) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImg)
                .showImageForEmptyUri(defaultImg)
                .showImageOnFail(defaultImg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    private void showFollowLayout() {
        followBtn.getLayoutParams().width = mFollowWidth;
        followBtn.getLayoutParams().height = mFollowHeight;
        followBtn.requestLayout();

        followLayout.setVisibility(View.VISIBLE);
        followBtn.setVisibility(View.VISIBLE);
        followedImg.setVisibility(View.GONE);
        followLayout.setEnabled(true);
        // followLayout is enabled here and disabled again by hideFollowLayout.
        followLayout.startAnimation(mShowFollowScaleAnim);
    }

    private void hideFollowLayout() {
        // Resets the image to full size, since a previous hide leaves it at 0 by 0 or wherever a
        // cancel stopped it.
        followedImg.getLayoutParams().width = mFollowWidth;
        followedImg.getLayoutParams().height = mFollowHeight;
        followedImg.requestLayout();

        followBtn.setVisibility(View.GONE);
        followedImg.setVisibility(View.VISIBLE);
        followLayout.setEnabled(false);
        hideFollowImgAnim();
    }

    private void cancelFollowAnim() {
        if (mShowFollowScaleAnim != null) {
            mShowFollowScaleAnim.cancel();
        }
        followLayout.clearAnimation();
        if (mHideFollowAnimator != null) {
            mHideFollowAnimator.cancel();
        }
    }

    private void hideFollowImgAnim() {
        final int width = mFollowWidth;
        final int height = mFollowHeight;
        if(mHideFollowAnimator == null){
            mHideFollowAnimator = ValueAnimator.ofFloat(1.0f, 0f).setDuration(600);
            mHideFollowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        // The animator is reused, so old update listeners are dropped or each later hide would run
        // several at once.
        mHideFollowAnimator.removeAllUpdateListeners();
        mHideFollowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value runs from 1 to 0 and scales both sides; with a 92 by 48 px full size,
                // a value of 0.5 gives 46 by 24 px, truncated by the int cast.
                followedImg.getLayoutParams().width = (int)(width * (float) animation.getAnimatedValue());
                followedImg.getLayoutParams().height = (int)(height * (float) animation.getAnimatedValue());
                followedImg.requestLayout();
                // Only on the last frame, at size 0, is the whole follow area set GONE; a cancel
                // before then leaves it visible.
                if(animation.getAnimatedFraction() >= 1.0f){
                    followLayout.setVisibility(View.GONE);
                }
            }
        });
        // The followed image stays full size for 2 s, then shrinks over 600 ms on an
        // accelerate-decelerate curve.
        mHideFollowAnimator.setStartDelay(2000);
        mHideFollowAnimator.start();
    }

    @Override
    public void setAnchorInfoEnable(boolean isEnable) {
        // INVISIBLE rather than GONE keeps the header and button space in the layout; the null
        // checks let this run before onCreate.
        if (anchorInfoView != null) {
            anchorInfoView.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        }
        if (followBtn != null) {
            followBtn.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void setCallback(AnchorInfoCallback callback) {
        mCallback = callback;
    }

    @Override
    public void setAnchorNameLayoutVisibility(int visibility) {
        anchorNameLayout.setVisibility(visibility);

    }

    @Override
    public void setCoreDataLayoutVisibility(int visibility) {
        // Whatever visibility is passed, the header is first set to 40dp high with 5dp left and
        // 4dp right padding; the cast requires a RelativeLayout parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) anchorInfoView.getLayoutParams();
        params.height = UIUtil.dp2px(anchorInfoView.getContext(), 40);
        anchorInfoView.setPadding(UIUtil.dp2px(anchorInfoView.getContext(), 5), 0, UIUtil.dp2px(anchorInfoView.getContext(), 4), 0);
        anchorInfoView.setLayoutParams(params);
        mCoreDataManager.setCoreDataLayoutVisibility(visibility);
    }

    @Override
    public void updateCoreData(ArrayList<CoreDataItem> coreDatas) {
        mCoreDataManager.updateCoreData(coreDatas);
    }

    @Override
    public void updateTotalRoomLike(long totalRoomLike) {
        mCoreDataManager.updateTotalRoomLike(totalRoomLike);
    }

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }
}
