/*
 * Turns a ViewStub into a reservation banner with a title, a time text and an enter button, then
 * exposes setters that write directly into those views. onCreate must run first: every setter uses
 * a view field assigned there and throws NullPointerException if called earlier.
 */
package com.tencent.ilive.anchorlivepredictbannercomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.tencent.ilive.anchorlivepredictbannercomponentinterface.AnchorLivePredictBannerComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * 直播预约Banner组件
 */

public class AnchorLivePredictBannerComponentImpl extends UIBaseComponent implements AnchorLivePredictBannerComponent {
    private Button mBtnPredict;
    private TextView mTvTitle, mTvTime;
    private View mContainerView;
    private Context mContext;
    @Override
    public void onCreate(View container) {
        super.onCreate(container);
        // The container must be a ViewStub, which inflation replaces with the banner layout.
        ViewStub viewStub = (ViewStub) container;
        viewStub.setLayoutResource(R.layout.layout_anchor_predict_banner);
        mContext = container.getContext();
        mContainerView = viewStub.inflate();
        mBtnPredict = (Button)mContainerView.findViewById(R.id.btn_enter_predict_btn);
        mTvTitle = (TextView)mContainerView.findViewById(R.id.tv_predict_title);
        mTvTime = (TextView)mContainerView.findViewById(R.id.tv_predict_time);
    }

    @Override
    public void setOnClickEnterPredict(View.OnClickListener listener) {
        mBtnPredict.setOnClickListener(listener);
    }

    @Override
    public void setPredictTitle(String mPredictTitle) {
        mTvTitle.setText(mPredictTitle);
    }

    @Override
    public void setPredictTime(String mPredictTime) {
        mTvTime.setText(mPredictTime);
    }

    @Override
    public void setStartButtonBackgroundRes(@DrawableRes int res) {
        mBtnPredict.setBackgroundResource(res);
    }

    @Override
    public void setVisible(boolean visibility) {
        // Hiding uses GONE, so the banner gives up its layout space instead of leaving a gap.
        mContainerView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
