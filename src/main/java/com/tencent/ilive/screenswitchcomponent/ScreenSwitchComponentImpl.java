/*
 * Inflates a single ImageView from the ViewStub given as root and keeps it hidden.
 * showSwitchButton then places it in its FrameLayout parent, picks its icon and sets its
 * visibility from one style object. Taps reach the last listener set, if any. The show and enable
 * setters change only the button, and they do nothing before onCreate.
 */
package com.tencent.ilive.screenswitchcomponent;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.ilive.screenswitchcomponent_interface.ScreenSwitchComponent;
import com.tencent.ilive.screenswitchcomponent_interface.ScreenSwitchListener;
import com.tencent.ilive.screenswitchcomponent_interface.SwitchButtonStyle;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The audience room's button that turns the video to landscape, or back to portrait: a button in the slot (a
 * ViewStub in a FrameLayout), hidden until a style shows it; a tap goes to the switch listener.
 */
public class ScreenSwitchComponentImpl extends UIBaseComponent implements ScreenSwitchComponent {

    private ImageView button;
    private ScreenSwitchListener listener;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // The root must be a ViewStub and the layout's top view an ImageView, or these casts
        // throw.
        ViewStub stub = (ViewStub) rootView;
        stub.setLayoutResource(R.layout.screen_switch_button);
        button = (ImageView) stub.inflate();
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSwitchClick();
                }
            }
        });
    }

    @Override
    public void showSwitchButton(SwitchButtonStyle style) {
        // Ignored before onCreate or for a null style.
        if (button == null || style == null) {
            return;
        }
        ViewGroup.LayoutParams params = button.getLayoutParams();
        // Gravity and margins are set only when the parent is a FrameLayout. Otherwise the button
        // keeps its place but still gets its icon and visibility.
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
            if (style.layoutType == SwitchButtonStyle.LayoutType.LEFT_BOTTOM) {
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.setMargins(style.left, 0, 0, style.boom);
            } else {
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.setMargins(style.end, style.top, 0, 0);
            }
            button.setLayoutParams(lp);
        }
        // Any icon style other than ICON_IN, including null, shows the full-screen icon.
        button.setImageResource(style.iconStyle == SwitchButtonStyle.IconStyle.ICON_IN
                ? R.drawable.ic_screen_switch_exit : R.drawable.ic_screen_switch_full);
        setSwitchButtonShow(style.show);
    }

    @Override
    public void setSwitchButtonShow(boolean show) {
        if (button != null) {
            button.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSwitchButtonEnable(boolean enable) {
        if (button != null) {
            // A disabled button does not fire its click listener, so taps stop reaching
            // onSwitchClick.
            button.setEnabled(enable);
        }
    }

    @Override
    public void setSwitchListener(ScreenSwitchListener listener) {
        this.listener = listener;
    }
}
