/*
 * Shows a web page in a dialog whose window size, position, dimming and title bar come from the
 * fragment arguments. onCreate copies the arguments into fields, and the other overrides read
 * those fields, so they rely on running after onCreate. initView shows or hides the action bar and
 * can make its left button dismiss the dialog. initDialog sizes, places and dims the window.
 * registerJSModuleExtra adds the JavaScript modules the page can call, and the layout and
 * container lookups tell the base class where the web view and its loading view go.
 */
package com.tencent.ilivesdk.webcomponent.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.ilivesdk.webcomponent.R;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.ilivesdk.webcomponent.js.AppJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.js.DeviceJavacriptInterface;
import com.tencent.ilivesdk.webcomponent.js.LoginJsModule;
import com.tencent.ilivesdk.webcomponent.js.MediaJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.js.UIJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.js.VoteJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.widget.CommonActionBar;

/**
 * A web page in a dialog at the bottom of the screen. Arguments: "url", "width" and "height" in pixels
 * (-1 fills the screen's side), "dimAmount", "showTitleBar" (with "leftClickClose": its left button
 * closes the dialog), "plantCookieWhenResume".
 */
public class HalfSizeWebviewDialog extends BaseWebDialogFragment {
    /**
     * -1 equals WindowManager.LayoutParams.MATCH_PARENT when passed to setLayout, so the window
     * fills that side unless the arguments give a pixel size.
     */
    protected int mWidth = -1;
    protected int mHeight = -1;
    /**
     * Protected so a subclass can move the dialog; it is read only in initDialog.
     */
    protected int mGravity = Gravity.BOTTOM;
    private float mDimAmount = 0.5f;
    private boolean mShowTitleBar;
    private boolean mLeftClickClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext throws if the fragment is not attached at this point.
        WebComponentManager.getInstance().init(requireContext());
        Bundle args = getArguments();
        if (args != null) {
            // Each read falls back to the field's current value, so a missing key keeps -1 or
            // 0.5f.
            mWidth = args.getInt("width", mWidth);
            mHeight = args.getInt("height", mHeight);
            mDimAmount = args.getFloat("dimAmount", mDimAmount);
            mShowTitleBar = args.getBoolean("showTitleBar", false);
            mLeftClickClose = args.getBoolean("leftClickClose", false);
            mPlantCookieWhenResume = args.getBoolean("plantCookieWhenResume", false);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_live_half_web;
    }

    @Override
    public FrameLayout getWebContainer(View parentView) {
        return parentView.findViewById(R.id.web_container);
    }

    @Override
    public FrameLayout getLoadingContainer(View parentView) {
        return parentView.findViewById(R.id.web_loading_container);
    }

    @Override
    public void initView(View view) {
        View bar = view.findViewById(R.id.action_bar);
        bar.setVisibility(mShowTitleBar ? View.VISIBLE : View.GONE);
        // The close listener is set only when the bar is both shown and asked to close; otherwise
        // no CommonActionBar is built for the bar.
        if (mShowTitleBar && mLeftClickClose) {
            new CommonActionBar(view.getContext(), bar).setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismissAllowingStateLoss lets the click close the dialog even after the
                    // activity has saved its state, where dismiss would throw.
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void initDialog(Dialog dialog) {
        // A null dialog or a dialog without a window returns early and leaves the window's
        // defaults in place.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(mGravity);
        window.setLayout(mWidth, mHeight);
        // FLAG_DIM_BEHIND has to be set for the dim amount to darken what lies behind the dialog.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(mDimAmount);
    }

    @Override
    public void registerJSModuleExtra() {
        // Every module shares the same web client; only the vote module also gets this dialog.
        registerJSModuleExtra(new UIJavascriptInterface(mWebClient));
        registerJSModuleExtra(new AppJavascriptInterface(mWebClient));
        registerJSModuleExtra(new MediaJavascriptInterface(mWebClient));
        registerJSModuleExtra(new DeviceJavacriptInterface(mWebClient));
        registerJSModuleExtra(new LoginJsModule(mWebClient));
        registerJSModuleExtra(new VoteJavascriptInterface(mWebClient, this));
    }
}
