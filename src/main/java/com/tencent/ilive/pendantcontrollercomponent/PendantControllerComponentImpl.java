/*
 * Inflates a pendant control bar from a ViewStub and toggles between a close icon and a show icon,
 * reporting each tap to an optional adapter. The bar starts hidden and is shown or hidden as a
 * whole through updateController.
 */
package com.tencent.ilive.pendantcontrollercomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tencent.ilive.pendantcontrollercomponentinterface.PendantControllerComponent;
import com.tencent.ilive.pendantcontrollercomponentinterface.PendantControllerComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

public class PendantControllerComponentImpl extends UIBaseComponent
        implements PendantControllerComponent, View.OnClickListener {

    private View containerView;
    private ImageView ivClose, ivShow;

    private PendantControllerComponentAdapter adapter;

    /**
     * The passed view must be a ViewStub or the cast throws; the inflated bar takes the stub's
     * place and starts hidden.
     */
    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        ViewStub viewStub = (ViewStub) view;
        viewStub.setLayoutResource(R.layout.layout_pendant_controller);
        containerView = viewStub.inflate();

        ivClose = containerView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        ivShow = containerView.findViewById(R.id.iv_show);
        ivShow.setOnClickListener(this);

        updateController(false);
    }

    @Override
    public void setAdapter(PendantControllerComponentAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Does nothing before onCreate has inflated the container.
     */
    @Override
    public void updateController(boolean visable) {
        if (containerView != null) {
            containerView.setVisibility(visable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A tap on either icon hides that icon and shows the other, so exactly one of the pair is
     * visible after any tap; the adapter is told only if one was set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            ivClose.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);

            if (adapter != null) {
                adapter.onCloseClick();
            }
        } else if (v.getId() == R.id.iv_show) {
            ivClose.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);

            if (adapter != null) {
                adapter.onShowClick();
            }
        }
    }
}
