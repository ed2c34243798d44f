/*
 * Shows a static notice by inflating a fixed layout into the ViewStub it receives at onCreate. It
 * keeps no state and handles no clicks.
 */
package com.tencent.tmgp.screencapnoticecomponent;

import android.view.View;
import android.view.ViewStub;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.tmgp.screencapnoticecomponent_interface.ScreenCapNoticeComponent;

public class ScreenCapNoticeComponentImpl extends UIBaseComponent implements ScreenCapNoticeComponent {


    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // A root that is not a ViewStub is left untouched and nothing is inflated.
        if (rootView instanceof ViewStub){
            ViewStub viewStub = (ViewStub) rootView;
            viewStub.setLayoutResource(R.layout.screencap_notice_layout);
            viewStub.inflate();
        }
    }
}
