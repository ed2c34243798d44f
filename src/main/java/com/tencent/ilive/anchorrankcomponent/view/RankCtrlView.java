/*
 * Shows rank entries one at a time in a ViewFlipper, each as a marquee line, and tells its host
 * when the background or visibility should change. addAnchorRank builds one marquee child per
 * entry and starts the first. When a marquee finishes, a flip is posted two seconds later. The
 * flipper's in and out animation listeners then start the new child's marquee, reset the previous
 * one, update the current entry and pick its background. setLogger must be called before data
 * arrives, since logging is unguarded.
 */
package com.tencent.ilive.anchorrankcomponent.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.anchorrankcomponent.R;
import com.tencent.ilive.anchorrankcomponent_interface.model.ComponentRankData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RankCtrlView extends FrameLayout implements ThreadCenter.HandlerKeyable
{
    private static final String TAG = "RankCtrlView";
    /**
     * Index i of this list describes flipper child i; the animation listeners rely on this to map
     * the displayed child back to its data.
     */
    private ArrayList<ComponentRankData> curRankDataList = new ArrayList<>();

    private Context mContext;

    private View mRootLayout;
    private ViewFlipper mFlipper;
    private RankCtrlListener rankCtrlListener;

    // 当前展示的左右滚动view
    private RankMarqueeTextView mCurRankMarqueeTextView;
    private LogInterface mLogger;
    private DataReportInterface mDataReporter;
    private Map<String, Boolean> hasReportedDataMap = new HashMap<>();
    /**
     * Rank ids already reported as exposed; an id is added only when a reporter exists, so an
     * entry shown while the reporter is missing is reported once one is set.
     */
    private Set<String> hasReportedDataSet = new HashSet<>();
    /**
     * True between startAnimation and the next stopAnimation, which keeps startAnimation from
     * restarting the first marquee and report while a cycle runs.
     */
    private volatile boolean hasRun;
    /**
     * Entry currently on screen, read by the component's tap handler; it stays null until
     * startAnimation runs.
     */
    private volatile ComponentRankData curRankData;

    /**
     * Callbacks through which the view asks its host to react: a tap on an entry, a new root
     * background, and showing or hiding the root.
     */
    public interface RankCtrlListener {
        void onClick(View view, ComponentRankData componentRankData);

        void ChangeRootBkg(Drawable drawable);

        void changeRootVisible(int visibility);
    }

    public RankCtrlView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public RankCtrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public RankCtrlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    /**
     * Builds one single-line, white, 10sp marquee child with a 30dp minimum width; ellipsizing is
     * off so long text is not shortened with an ellipsis.
     */
    private RankMarqueeTextView createRankMarqueeTextView() {
        RankMarqueeTextView rankMarqueeTextView = new RankMarqueeTextView(mContext);
        // These LinearLayout params and their CENTER gravity are converted when the child is added
        // to the flipper, a FrameLayout, so addAnchorRank sets gravity again afterwards.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        rankMarqueeTextView.setLayoutParams(layoutParams);
        rankMarqueeTextView.setGravity(Gravity.CENTER_VERTICAL);
        rankMarqueeTextView.setMinWidth(UIUtil.dp2px(mContext, 30));
        rankMarqueeTextView.setEllipsize(null);
        rankMarqueeTextView.setSingleLine();
        rankMarqueeTextView.setFocusable(true);
        rankMarqueeTextView.setFocusableInTouchMode(true);
        rankMarqueeTextView.setTextColor(Color.parseColor("#ffffff"));
        rankMarqueeTextView.setTextSize(10f);

        return rankMarqueeTextView;

    }

    private void initViews()
    {
        // With a null context nothing is inflated and mFlipper stays null, which the later entry
        // points check.
        if (null == mContext) return;
        mRootLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_anchor_rank_ctrl, this, true);
        mFlipper = (ViewFlipper) mRootLayout.findViewById(R.id.hour_rank_flipper);
        // The in and out animations come from the layout and must be defined there, or these calls
        // throw; the listeners attached here run the per-flip updates.
        mFlipper.getInAnimation().setAnimationListener(mInAniListener);
        mFlipper.getOutAnimation().setAnimationListener(mOutAniListener);
    }


    /**
     * Runs two seconds after a marquee completes and advances the flipper by one child, wrapping
     * from the last child to the first; the animation listeners do the rest.
     */
    private Runnable mShowNextViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (mFlipper != null) {
                // With one entry, showNext brings back the same child, so its text is reset before
                // it animates in again.
                if (curRankDataList.size() == 1)
                {
                    RankMarqueeTextView rankMarqueeTextView = (RankMarqueeTextView) mFlipper.getChildAt(0);
                    if (rankMarqueeTextView != null) {
                        // 确保文字不会盖住
                        rankMarqueeTextView.reset();
                    }
                }

                mFlipper.showNext();
                mLogger.d(TAG, "mShowNextViewRunnable showNext");

            }
        }
    };

    private Animation.AnimationListener mInAniListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            int curIndex = mFlipper.getDisplayedChild();
            mLogger.d(TAG, "mInAniListener onAnimationStart curIndex = "+curIndex);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (mFlipper == null) {
                return;
            }
            // After showNext the current view is already the incoming child, so its displayed
            // index also selects its entry in curRankDataList.
            RankMarqueeTextView rankMarqueeTextView = (RankMarqueeTextView) mFlipper.getCurrentView();
            if (rankMarqueeTextView != null) {
                mCurRankMarqueeTextView = rankMarqueeTextView;
            } else {
                return;
            }
            int curIndex = mFlipper.getDisplayedChild();
            mLogger.d(TAG, "mInAniListener onAnimationEnd curIndex = "+curIndex);
            // For example, with three entries and child 2 coming in, curRankData becomes entry 2,
            // and its hasColor chooses between the hot and the plain background.
            curRankData = curRankDataList.get(curIndex);
            if (rankCtrlListener != null) {
                Drawable drawable;
                if (curRankDataList.get(curIndex).hasColor)
                {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.rank_hot_color_bkg);
                }
                else
                {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.live_mission_toast_bg);

                }
                rankCtrlListener.ChangeRootBkg(drawable);
            }
            // Starting this child's marquee is what eventually triggers the next flip through
            // mMarqueeListener.
            rankMarqueeTextView.startFor0();
            // Same once-per-id exposure report as in startAnimation, so each entry is reported the
            // first time it comes into view.
            if (!hasReportedDataSet.contains(curRankData.rankId)) {
                if (mDataReporter != null) {
                    hasReportedDataSet.add(curRankData.rankId);
                    mDataReporter
                            .newTask()
                            .setPage("room_page")
                            .setPageDesc("\u76f4\u64ad\u95f4")
                            .setModule("anchor_list")
                            .setModuleDesc("\u4e3b\u64ad\u699c\u5355")
                            .setActType("view")
                            .setActTypeDesc("\u4e3b\u64ad\u699c\u5165\u53e3\u66dd\u5149")
                            .addKeyValue("zt_str1", curRankData.rankActId)
                            .addKeyValue("zt_str2", curRankData.rankModuleId)
                            .send();
                } else {
                    mLogger.e(TAG, "mDataReporter == null!!!");
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    private Animation.AnimationListener mOutAniListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            int curIndex = mFlipper.getDisplayedChild();
            mLogger.d(TAG, "mOutAniListener onAnimationStart curIndex = "+curIndex);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (mFlipper == null) {
                return;
            }
            // The displayed index already points at the incoming child, so the outgoing one is the
            // index before it, wrapping: with three entries and child 0 displayed, -1 becomes 2.
            int curIndex = mFlipper.getDisplayedChild();
            mLogger.d(TAG, "mOutAniListener onAnimationEnd curIndex = "+curIndex);
            if (--curIndex < 0) {
                curIndex = curRankDataList.size() - 1;
            }
            RankMarqueeTextView previousRankMarqueeTextView = (RankMarqueeTextView) mFlipper.getChildAt(curIndex);
            if (previousRankMarqueeTextView != null) {
                // 确保文字不会盖住
                previousRankMarqueeTextView.reset();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Removing any pending flip before posting keeps repeated marquee completions from queueing
     * extra showNext calls.
     */
    private void startAnimationInternal() {
        if (mContext == null) {
            return;
        }
        ThreadCenter.removeUITask(this, mShowNextViewRunnable);
        ThreadCenter.postDelayedUITask(this, mShowNextViewRunnable, 2000);
    }

    /**
     * Cancels the pending flip, stops the marquee on screen and clears hasRun so startAnimation
     * can run again; the entry list and reported ids are kept.
     */
    public void stopAnimation() {
        ThreadCenter.removeUITask(this, mShowNextViewRunnable);
        if (mCurRankMarqueeTextView != null) {
            mCurRankMarqueeTextView.stop();
        }
        if (mFlipper != null) {
            mFlipper.stopFlipping();
        }
        hasRun = false;
    }

    /**
     * Starts the cycle on the current child and pairs it with entry 0 of a non-empty list, as set
     * up by addAnchorRank rebuilding the children from that list.
     */
    public void startAnimation()
    {
        if (hasRun) {
            return;
        }
        if (mFlipper == null || mContext == null) {
            return;
        }
        if (mFlipper == null || mFlipper.getCurrentView() == null) {
            return;
        }
        RankMarqueeTextView rankMarqueeTextView = (RankMarqueeTextView) mFlipper.getCurrentView();
        if (rankMarqueeTextView != null) {
            mCurRankMarqueeTextView = rankMarqueeTextView;
        } else {
            return;
        }

        rankMarqueeTextView.startFor0();
        curRankData = (curRankDataList.get(0));
        hasRun = true;

        // A missing reporter only logs an error and leaves the id unreported.
        if (!hasReportedDataSet.contains(curRankData.rankId)) {
            if (mDataReporter != null) {
                hasReportedDataSet.add(curRankData.rankId);
                mDataReporter
                        .newTask()
                        .setPage("room_page")
                        .setPageDesc("\u76f4\u64ad\u95f4")
                        .setModule("anchor_list")
                        .setModuleDesc("\u4e3b\u64ad\u699c\u5355")
                        .setActType("view")
                        .setActTypeDesc("\u4e3b\u64ad\u699c\u5165\u53e3\u66dd\u5149")
                        .addKeyValue("zt_str1", curRankData.rankActId)
                        .addKeyValue("zt_str2", curRankData.rankModuleId)
                        .send();
            } else {
                mLogger.e(TAG, "mDataReporter == null!!!");
            }
        }

        // The first entry's background, hot-colour or plain, is set at start.
        if (rankCtrlListener != null)
        {
            Drawable drawable = ContextCompat.getDrawable(mContext, curRankDataList.get(0).hasColor
                    ? R.drawable.rank_hot_color_bkg : R.drawable.live_mission_toast_bg);
            rankCtrlListener.ChangeRootBkg(drawable);
        }

    }

    /**
     * Every child gets this listener, so whichever marquee finishes schedules the next flip; after
     * clear() the null flipper ends the cycle.
     */
    public RankMarqueeTextView.OnMarqueeCompleteListener mMarqueeListener = new RankMarqueeTextView.OnMarqueeCompleteListener() {
        @Override
        public void onMarqueeComplete() {
            if (mFlipper == null)
            {
                return;
            }

            startAnimationInternal();
        }
    };

    /**
     * Rebuilds the flipper from scratch: stops the cycle, drops old children, adds one child per
     * entry in list order, then shows the root and starts the first entry.
     */
    public void addAnchorRank(ArrayList<ComponentRankData> rankDataList) {
        if (mFlipper == null)
        {
            return;
        }
        mLogger.i(TAG, "addAnchorRank stopAnimation removeAllViews");
        stopAnimation();
        mFlipper.removeAllViews();

        // 没有主播榜的情况
        if (rankDataList.size() == 0) {
            mLogger.i(TAG, "addAnchorRank rankDataList.size() == 0");
            if (rankCtrlListener != null)
            {
                rankCtrlListener.changeRootVisible(View.GONE);
            }
            return;
        }

        for (ComponentRankData componentRankData : rankDataList) {
            RankMarqueeTextView rankMarqueeTextView = createRankMarqueeTextView();

            String str = componentRankData.rankStr;
            rankMarqueeTextView.setText(str);
            rankMarqueeTextView.setSingleLine(true);
            rankMarqueeTextView.setOnMarqueeCompleteListener(mMarqueeListener);
            // Text narrower than 58dp is centered; wider text keeps the vertically centered start
            // alignment from createRankMarqueeTextView.
            if (rankMarqueeTextView.getTextWidth() <  (UIUtil.dp2px(mFlipper.getContext(),58))) {
                rankMarqueeTextView.setGravity(Gravity.CENTER);
            }
            mFlipper.addView(rankMarqueeTextView);

            // After addView the params are the flipper's FrameLayout type, so this cast holds, and
            // the centering lost in that conversion is restored.
            LayoutParams lp = (LayoutParams) rankMarqueeTextView.getLayoutParams();
            lp.gravity = Gravity.CENTER_VERTICAL;
            rankMarqueeTextView.setLayoutParams(lp);
        }

        mLogger.i(TAG, "addAnchorRank add rank");
        // The list is stored after its children exist, keeping list indices and child indices
        // aligned; the caller's list object itself is kept, not a copy.
        this.curRankDataList  = rankDataList;

        if (rankCtrlListener != null)
        {
            rankCtrlListener.changeRootVisible(View.VISIBLE);
        }
        if (!hasRun) {
            mLogger.i(TAG, "addAnchorRank startAnimation");
            startAnimation();
        }
    }

    /**
     * Nulls the flipper and context; initViews runs only in the constructors, so after this the
     * view ignores addAnchorRank and marquee completions for good.
     */
    public void clear() {
        stopAnimation();
        mContext = null;
        mRootLayout = null;
        mFlipper = null;
    }

    public void setRankCtrlListener(RankCtrlListener listener) {
        rankCtrlListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Detachment ends the view: clear() stops and nulls the flipper, and a flip that still runs
     * sees a null flipper and does nothing.
     */
    @Override
    public void onDetachedFromWindow() {
        clear();
        ThreadCenter.clear(this);
        super.onDetachedFromWindow();
    }

    public void setLogger(LogInterface logger) {
        mLogger = logger;
    }

    public void setDataReporter(DataReportInterface dataReporter) {
        mDataReporter = dataReporter;
    }

    /**
     * Returns the entry on screen, or null before the first startAnimation.
     */
    public ComponentRankData getCurRankData() {
        return curRankData;
    }

    public boolean isHasRun() {
        return hasRun;
    }
}
