/*
 * Inflates a privacy-mode toggle button from a ViewStub and keeps its icon and selected flag
 * matching privacy mode. A click flips the mode, swaps the icon, and calls the adapter's enable or
 * disable method. onChangePrivateMode applies a mode set elsewhere to the view and flag only.
 * Unlike the notification button, selected here means the feature is on.
 */
package com.tencent.tmgp.screencapprivacymodecomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.tmgp.screencapprivacymodecomponent_interface.ScreenCapPrivacyModeComponent;
import com.tencent.tmgp.screencapprivacymodecomponent_interface.ScreenCapPrivacyModeComponentAdapter;

public class ScreenCapPrivacyModeComponentImpl extends UIBaseComponent implements ScreenCapPrivacyModeComponent {


    private ImageView mPrivacyButton;

    /**
     * True while privacy mode is on and the pressed icon shows. It starts false, so the first
     * click enables the mode.
     */
    private boolean mIsPrivacyButtonSelected = false;

    private ScreenCapPrivacyModeComponentAdapter mAdapter;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // Without a ViewStub root the button stays null. The icon setters then do nothing and no
        // click can reach changePrivacyMode.
        if (rootView instanceof ViewStub){
            ViewStub viewStub = (ViewStub) rootView;
            viewStub.setLayoutResource(R.layout.screen_cap_privacy_button);
            mPrivacyButton = (ImageView) viewStub.inflate();
            initView();
        }
    }

    private void initView() {
        mPrivacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePrivacyMode();
            }
        });
    }

    @Override
    public void init(ScreenCapPrivacyModeComponentAdapter adapter){
        mAdapter = adapter;
    }

    /**
     * Syncs the icon and flag without calling the adapter, so the source of the change is not
     * notified again. The flag is set directly, not toggled.
     */
    @Override
    public void onChangePrivateMode(boolean isPrivacyModeEnable){
        if (isPrivacyModeEnable){
            setButtonPressedView();
        }else {
            setButtonView();
        }
        mIsPrivacyButtonSelected = isPrivacyModeEnable;
    }


    private void changePrivacyMode() {
        // Not selected means the mode is off, so this click shows the pressed icon and then asks
        // the adapter to enable it.
        if (!mIsPrivacyButtonSelected) {
            setButtonPressedView();
            if (mAdapter != null){
                mAdapter.enablePrivacyMode();
            }
        }else {
            setButtonView();
            if (mAdapter != null){
                mAdapter.disablePrivacyMode();
            }
        }
        // Toggled after the adapter call, leaving the flag equal to the icon state just shown.
        mIsPrivacyButtonSelected = !mIsPrivacyButtonSelected;
    }


    private void setButtonPressedView() {
        if (mPrivacyButton != null){
            mPrivacyButton.setImageResource(R.drawable.privacy_icon_pressed);
        }
    }

    private void setButtonView(){
        if (mPrivacyButton != null){
            mPrivacyButton.setImageResource(R.drawable.privacy_icon);
        }
    }
}
