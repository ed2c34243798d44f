/*
 * Draws rectangular overlay masks inside a FrameLayout inflated from the root ViewStub; each mask
 * is a TextView showing a tip string. Every mask is tagged with its long id, so showMask,
 * removeMask and removeAll work on the same container by that tag. onCreate must run first,
 * because it sets the container the other methods use.
 */
package com.tencent.ilive.chatroommaskcomponent;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.ilive.chatroommaskcomponentinterface.ChatRoomMaskComponent;
import com.tencent.ilive.chatroommaskcomponentinterface.MaskData;
import com.tencent.ilive.uicomponent.UIBaseComponent;

public class ChatRoomMaskComponentImpl extends UIBaseComponent implements ChatRoomMaskComponent {
    private Context context;
    private FrameLayout containerView;
    /**
     * ARGB value: black with alpha 0x55, so the mask is partly transparent; the tip text below is
     * opaque white.
     */
    private int maskBackgroundColor = 0x55000000;
    private int maskTipColor = 0xFFFFFFFF;

    @Override
    public void onCreate(View root) {
        super.onCreate(root);
        ViewStub viewStub = (ViewStub) root;
        context = root.getContext();
        viewStub.setLayoutResource(R.layout.layout_chat_room_mask);
        containerView = (FrameLayout) viewStub.inflate();
    }

    @Override
    public void removeAll() {
        containerView.removeAllViews();
    }

    @Override
    public void removeMask(long id) {
        // The long id is boxed to a Long both here and in setTag, and findViewWithTag compares
        // tags with equals, so the same numeric id finds the mask.
        View view = containerView.findViewWithTag(id);
        if (view != null) {
            containerView.removeView(view);
        }
    }

    @Override
    public void showMask(long id, MaskData maskData) {
        // A second call with an id already on screen changes nothing: the old size, position and
        // text stay as they were.
        if (maskData != null && containerView.findViewWithTag(id) == null) {//遮罩不存在，才需要新增
            TextView textView = new TextView(context);
            //根据接口通知设置位置和宽高；
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(maskData.width, maskData.height);
            lp.leftMargin = maskData.x;
            lp.topMargin = maskData.y;
            textView.setLayoutParams(lp);
            textView.setBackgroundColor(maskBackgroundColor);//可配色
            textView.setText(maskData.maskTipStr);
            textView.setTextColor(maskTipColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            textView.setGravity(Gravity.CENTER);
            textView.setTag(id);
            containerView.addView(textView);
        }
    }
}
