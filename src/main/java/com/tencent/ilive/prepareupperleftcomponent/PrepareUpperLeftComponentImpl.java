/*
 * Shows a back button inflated from a ViewStub and passes its taps to a listener supplied by the
 * host. onCreate must run before setOnclickListener, because that method uses the inflated image
 * without a check. setVisibility, by contrast, ignores calls made before inflation.
 */
package com.tencent.ilive.prepareupperleftcomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tencent.ilive.prepareupperleftcomponent_interface.OnClickViewListener;
import com.tencent.ilive.prepareupperleftcomponent_interface.PrepareUpperLeftComponent;
import com.tencent.ilive.prepareupperleftcomponent_interface.PrepareUpperLeftComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class PrepareUpperLeftComponentImpl extends UIBaseComponent implements PrepareUpperLeftComponent {

    public ImageView mBackImg;
    public PrepareUpperLeftComponentAdapter mAdapter;

    @Override
    public void init(PrepareUpperLeftComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        ViewStub rootStub = (ViewStub) rootView;
        rootStub.setLayoutResource(R.layout.prepare_upper_left_layout);
        // The root of the stub's layout is cast directly to ImageView, so that layout must have an
        // ImageView at its root.
        mBackImg = (ImageView) rootStub.inflate();

    }

    @Override
    public void setOnclickListener(final OnClickViewListener clickListener) {
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is accepted, and taps then do nothing.
                if (clickListener != null) {
                    clickListener.onClickView();
                }
            }
        });

    }

    @Override
    public void setVisibility(int visibility) {
        if (mBackImg != null) {
            mBackImg.setVisibility(visibility);
        }
    }

    @Override
    public UIView getView() {
        // This component provides no UIView and no view model, so both getters return null.
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

}
