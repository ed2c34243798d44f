/*
 * Shows a lock/unlock icon and reports its taps. onCreate inflates an ImageView from the given
 * stub and sends clicks to the listener from setLockListener. setLock changes the icon and, only
 * when locking, shows a centred custom toast. onCreate must run before setLock, and a listener
 * must be set before the icon is tapped, since both are used without null checks.
 */
package com.tencent.ilive.lockscreencomponent;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.ilive.lockscreencomponent_interface.LockScreenComponent;
import com.tencent.ilive.lockscreencomponent_interface.LockScreenListener;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class LockScreenComponentImpl extends UIBaseComponent implements LockScreenComponent {

    private Context context;

    private ImageView lockView;

    private LockScreenListener mLockScreenListener;

    private Toast lockToast;

    private void showLockToast() {
        if (context != null) {
            // Cancelling the previous toast first stops repeated lock calls from queuing several
            // toasts.
            if (lockToast != null) {
                lockToast.cancel();
            }

            lockToast = new Toast(context);
            lockToast.setGravity(Gravity.CENTER, 0, 0);
            lockToast.setDuration(Toast.LENGTH_SHORT);
            View toastView = View.inflate(context, R.layout.layout_lock_toast, null);
            lockToast.setView(toastView);
            lockToast.show();
        }
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }


    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        context = rootView.getContext();
        // The root view must be a ViewStub, or this cast throws ClassCastException.
        ViewStub lockViewStub = (ViewStub) rootView;
        lockViewStub.setLayoutResource(R.layout.screen_lock_icon);
        lockView = (ImageView) lockViewStub.inflate();
        lockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockScreenListener.onLockClick();
            }
        });
    }

    @Override
    public void setLock(Boolean isLock) {
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        if (isLock) {
            lockView.setImageResource(R.drawable.lock_screen_on);
            showLockToast();
        } else {
            lockView.setImageResource(R.drawable.lock_screen_off);
        }
    }

    @Override
    public void setLockListener(LockScreenListener listener) {
        mLockScreenListener = listener;
    }
}
