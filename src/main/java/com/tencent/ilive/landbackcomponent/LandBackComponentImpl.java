/*
 * Inflates a back icon into the owner ViewStub and forwards its clicks to a registered back
 * listener. init stores the adapter and onCreate builds the view. The setters change the icon's
 * clickability and visibility only once the icon exists.
 */
package com.tencent.ilive.landbackcomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tencent.ilive.landbackcomponent_interface.LandBackComponent;
import com.tencent.ilive.landbackcomponent_interface.LandBackComponentAdapter;
import com.tencent.ilive.landbackcomponent_interface.OnBackClickListener;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class LandBackComponentImpl extends UIBaseComponent implements LandBackComponent {

    public LandBackComponentAdapter mAdapter;
    private ImageView backView;
    private Context mContext;
    private OnBackClickListener onBackClickListener;

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public void init(LandBackComponentAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public void onCreate(View ownerView) {
        super.onCreate(ownerView);
        mContext = ownerView.getContext();
        //以下是创建view树
        ViewStub stub = (ViewStub) ownerView;
        // The owner view must be a ViewStub or the cast fails, and a ViewStub can only be inflated
        // once, so onCreate must run once per stub.
        stub.setLayoutResource(R.layout.land_back_icon);
        backView = (ImageView) stub.inflate();

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may be called before or after
                // onCreate. With no listener set, clicks do nothing.
                if (onBackClickListener != null)
                    onBackClickListener.onBackClick();
            }
        });
    }

    @Override
    public void setListener(OnBackClickListener l) {
        onBackClickListener = l;
    }

    @Override
    public void setSwitchButtonEnable(boolean enable) {
        // Before onCreate the icon does not exist, so this call is dropped rather than remembered.
        if (null != backView)
            backView.setClickable(enable);
    }

    @Override
    public void setSwitchButtonShow(boolean show) {
        if (null != backView)
            backView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
