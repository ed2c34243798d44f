/*
 * Inflates a close-button layout into the host ViewStub and forwards taps on it to whichever
 * RoomCloseListener was set last. The listener may be set before or after onCreate, because it is
 * read only at click time.
 */
package com.tencent.ilive.roomclosecomponent;

import android.view.View;
import android.view.ViewStub;

import com.tencent.ilive.roomclosecomponent_interface.RoomCloseComponent;
import com.tencent.ilive.roomclosecomponent_interface.RoomCloseListener;
import com.tencent.ilive.uicomponent.UIBaseComponent;

public class RoomCloseComponentImpl extends UIBaseComponent implements RoomCloseComponent {
    private View mRootView;

    private RoomCloseListener mCloseListener;

    @Override
    public void onCreate(View rootView){
        super.onCreate(rootView);
        // The root view passed in must be a ViewStub, or this cast fails.
        ViewStub viewStub = (ViewStub) rootView;
        viewStub.setLayoutResource(R.layout.ilive_room_close_btn_layout);
        mRootView = viewStub.inflate();

        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set, or after it is set to null, are ignored.
                if (mCloseListener != null) {
                    mCloseListener.onCloseClick();
                }
            }
        });
    }

    @Override
    public void setCloseListener(RoomCloseListener listener) {
        mCloseListener = listener;
    }
}
