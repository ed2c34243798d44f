/*
 * Inflates a predict-entry button layout into the stub it receives and lets callers show the
 * container, attach a click listener to the button and show a red-dot image. Every setter uses
 * views found in onCreate, so onCreate must run first.
 */
package com.tencent.ilive.anchorlivepredictbtncomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;

import com.tencent.ilive.anchorlivepredictbtncomponentinterface.AnchorLivePredictBtnComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

public class AnchorLivePredictBtnComponentImpl extends UIBaseComponent implements AnchorLivePredictBtnComponent {

    private Button mBtnPredict;
    private View mContainerView;
    private Context mContext;

    private ImageView mIvRedDot;

    @Override
    public void onCreate(View contentView) {
        super.onCreate(contentView);
        // The content view must be a ViewStub or this cast throws; a stub can be inflated only
        // once, so onCreate cannot be repeated on the same stub.
        ViewStub viewStub = (ViewStub) contentView;
        viewStub.setLayoutResource(R.layout.anchor_predict_btn);
        mContext = contentView.getContext();
        mContainerView = viewStub.inflate();
        mBtnPredict = mContainerView.findViewById(R.id.btn_enter_predict_list_btn);
        mIvRedDot = mContainerView.findViewById(R.id.iv_red_dot);
    }

    @Override
    public void setBtnVisible(boolean isVisible) {
        // Hiding uses INVISIBLE, so the container keeps its layout space, while the red dot below
        // uses GONE and gives its space up.
        mContainerView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setOnClickEnterPredict(View.OnClickListener clickListener) {
        mBtnPredict.setOnClickListener(clickListener);
    }

    @Override
    public void setRedDotVisible(boolean isVisible) {
        mIvRedDot.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
