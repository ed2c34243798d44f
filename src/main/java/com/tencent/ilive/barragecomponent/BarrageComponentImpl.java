/*
 * Shows room comments as a barrage running over the video. onCreate puts a full-size DanMuView
 * into the slot, addBarrage turns each text into a DanMuModel with a fixed look and speed, and the
 * switch button hides or shows the whole slot. onCreate must run before addBarrage, which needs
 * danMuView.
 */
package com.tencent.ilive.barragecomponent;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.falco.base.barrage.model.DanMuModel;
import com.tencent.falco.base.barrage.view.DanMuView;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.barragecomponent_interface.BarrageComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The landscape room's barrage (comments flying over the video): a danmaku view in the slot, each comment running
 * from right to left. Its switch shows or hides the barrage view.
 */
public class BarrageComponentImpl extends UIBaseComponent implements BarrageComponent {
    private View barrageView;
    private DanMuView danMuView;
    private View switchView;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        barrageView = rootView;
        danMuView = new DanMuView(rootView.getContext());
        ((ViewGroup) rootView).addView(danMuView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addBarrage(CharSequence text) {
        DanMuModel danMuModel = new DanMuModel();
        danMuModel.text = text;
        // Sizes are given in dp and turned into pixels for the screen, so 15 dp becomes 45 px at
        // density 3.
        danMuModel.textSize = UIUtil.dp2px(danMuView.getContext(), 15);
        danMuModel.textColor = Color.WHITE;
        danMuModel.textMaxWidth = UIUtil.dp2px(danMuView.getContext(), 300);
        danMuModel.speed = UIUtil.dp2px(danMuView.getContext(), 2);
        danMuView.add(danMuModel);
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
                    // Toggles the slot itself, not only the DanMuView inside it, and uses GONE so
                    // that the hidden slot takes no space.
                    barrageView.setVisibility(barrageView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showSwitchButton(boolean show) {
        // Does nothing until setSwitchView has given a button, or after it was given null.
        if (switchView != null) {
            switchView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
