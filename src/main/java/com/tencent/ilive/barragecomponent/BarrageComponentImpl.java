package com.tencent.ilive.barragecomponent;

import android.view.View;

import com.tencent.ilive.barragecomponent_interface.BarrageComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The landscape room's barrage (comments flying over the video). Its switch shows or hides the barrage view.
 */
public class BarrageComponentImpl extends UIBaseComponent implements BarrageComponent {
    private View barrageView;
    private View switchView;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        barrageView = rootView;
    }

    @Override
    public void setSwitchView(View switchView) {
        this.switchView = switchView;
        if (switchView == null) {
            return;
        }
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barrageView != null) {
                    barrageView.setVisibility(barrageView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showSwitchButton(boolean show) {
        if (switchView != null) {
            switchView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
