/*
 * Inflates a notification toggle button from a ViewStub and keeps its icon and selected flag in
 * step with the notification setting. A click flips the state, shows the pressed or normal icon,
 * and calls the adapter's close or open method. onChangeNotificationSwitch instead applies a
 * setting changed elsewhere to the view and flag without calling the adapter. Selected here means
 * notifications are off.
 */
package com.tencent.tmgp.screencapnotificationcomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.tmgp.screencapnotificationcomponent_interface.ScreenCapNotificationComponent;
import com.tencent.tmgp.screencapnotificationcomponent_interface.ScreenCapNotificationComponentAdapter;

public class ScreenCapNotificationComponentImpl extends UIBaseComponent implements ScreenCapNotificationComponent {

    private ScreenCapNotificationComponentAdapter mAdapter;

    private ImageView mNotificationButton;

    /**
     * True while notifications are off and the pressed icon shows. It starts false, meaning
     * notifications are enabled.
     */
    private boolean mIsNotificationButtonSelected = false;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // Without a ViewStub root the button stays null, no listener is set, and the icon setters
        // silently do nothing.
        if (rootView instanceof ViewStub){
            ViewStub viewStub = (ViewStub) rootView;
            viewStub.setLayoutResource(R.layout.screen_cap_notification_button);
            mNotificationButton = (ImageView) viewStub.inflate();
            initView();
        }
    }

    private void initView() {
        mNotificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateNotification();
            }
        });
    }

    @Override
    public void init(ScreenCapNotificationComponentAdapter adapter) {
        mAdapter = adapter;
    }

    private void operateNotification() {
        // Not selected means notifications are on, so this click turns them off: the pressed icon
        // is shown, then onCloseNotification is called.
        if (!mIsNotificationButtonSelected) {
            setNotificationPressedView();
            if (mAdapter != null){
                mAdapter.onCloseNotification();
            }
        }else {
            setNotificationView();
            if (mAdapter != null){
                mAdapter.onOpenNotification();
            }
        }
        // Flipped only after the adapter call, so the flag always ends up matching the icon just
        // set.
        mIsNotificationButtonSelected = !mIsNotificationButtonSelected;
    }

    private void setNotificationPressedView() {
        if (mNotificationButton != null){
            mNotificationButton.setImageResource(R.drawable.notification_icon_pressed);
        }
    }

    private void setNotificationView() {
        if (mNotificationButton != null){
            mNotificationButton.setImageResource(R.drawable.notification_icon);
        }
    }

    /**
     * Updates only the icon and the flag, never the adapter, so a change reported from outside is
     * not echoed back.
     */
    @Override
    public void onChangeNotificationSwitch(boolean isNotificationEnable) {
        if (isNotificationEnable){ //启用通知
            setNotificationView();
        }else { //取消通知
            setNotificationPressedView();
        }
        // Stores the inverse so that selected still means notifications-off. For example, false
        // sets the flag true, and the next click reopens notifications.
        mIsNotificationButtonSelected =!isNotificationEnable;
    }
}
