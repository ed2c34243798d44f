/*
 * Wraps a RankCtrlView, inflated from a stub, as the anchor-rank UI component. init stores the
 * adapter, whose logger and data reporter are handed to the rank view in onCreate, so init must
 * come before onCreate. onCreate also routes the rank view's background and visibility requests to
 * the inflated root. Taps on the root become calls to the registered AnchorRankListener with the
 * entry currently shown, and addRank forwards new entries to the rank view.
 */
package com.tencent.ilive.anchorrankcomponent;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;

import com.tencent.ilive.anchorrankcomponent.view.RankCtrlView;
import com.tencent.ilive.anchorrankcomponent_interface.AnchorRankComponent;
import com.tencent.ilive.anchorrankcomponent_interface.AnchorRankComponentAdapter;
import com.tencent.ilive.anchorrankcomponent_interface.AnchorRankListener;
import com.tencent.ilive.anchorrankcomponent_interface.model.ComponentAnchorRankData;
import com.tencent.ilive.anchorrankcomponent_interface.model.ComponentRankData;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * 主播榜UI组件
 */
public class AnchorRankComponentImpl extends UIBaseComponent implements AnchorRankComponent {
    private static final java.lang.String TAG = "AnchorRankComponentImpl";

    private AnchorRankComponentAdapter mAdapter;
    private View mRootView;

    //榜单坑位
    private RankCtrlView rankCtrlView;

    //用户在榜单上触发的点击监听
    private AnchorRankListener mAnchorRankListener;


    @Override
    public void init(AnchorRankComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(View contentView) {
        super.onCreate(contentView);
        // Only a ViewStub is inflated; for any other view nothing is built and rankCtrlView stays
        // null, so addRank needs a stub-based onCreate first.
        if (contentView instanceof ViewStub) {
            ViewStub rankViewStub = (ViewStub) contentView;
            rankViewStub.setLayoutResource(R.layout.layout_anchor_rank);
            mRootView = rankViewStub.inflate();
            rankCtrlView = mRootView.findViewById(R.id.anchor_rank);
            rankCtrlView.setLogger(mAdapter.getLogger());
            rankCtrlView.setDataReporter(mAdapter.getDataReporter());
            rankCtrlView.setRankCtrlListener(new RankCtrlView.RankCtrlListener() {
                @Override
                public void onClick(View view, ComponentRankData componentRankData) {

                }

                @Override
                public void ChangeRootBkg(Drawable drawable) {
                    // Background and visibility change on the root rather than on the rank view,
                    // so the whole inflated layout, tap area included, follows the rank view's
                    // state; for example, an empty list hides it.
                    mRootView.setBackground(drawable);
                }

                @Override
                public void changeRootVisible(int visibility) {
                    mRootView.setVisibility(visibility);
                }
            });
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.getLogger().i(TAG, "mRootView onClick");
                    // The current rank data is null until the rank view starts its first entry, so
                    // taps before that, or with no listener set, are only logged.
                    if (mAnchorRankListener != null && rankCtrlView != null && rankCtrlView.getCurRankData() != null) {
                        mAnchorRankListener.onClickRankView(v, rankCtrlView.getCurRankData());
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void addRank(ComponentAnchorRankData rankDataList) {
        // The list must be non-null; it replaces every entry the rank view shows and restarts its
        // cycle.
        rankCtrlView.addAnchorRank(rankDataList.rankDataList);
    }

    @Override
    public void setRankViewListener(AnchorRankListener anchorRankListener) {
        mAnchorRankListener = anchorRankListener;
    }
}
