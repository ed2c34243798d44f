/*
 * Provides a DialogFragment base that logs lifecycle steps, passes cancel and dismiss events on to
 * optional listeners, and logs exceptions from dismissal instead of throwing them. show(Context)
 * works only with a FragmentActivity. It adds the fragment under a tag with a commit that allows
 * state loss, then runs the pending transaction at once. Subclasses choose the tag by overriding
 * getNameTag, and the class's simple name is used when it returns null or empty.
 */
package com.tencent.ilive.giftpanelcomponent.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.ilive.giftpanelcomponent.utils.LogUtil;

public class BaseDialogFragment extends DialogFragment {
    private static final String TAG = "BaseDialogFragment";

    public interface OnCancelListener {
        void onCancel(DialogInterface dialog);
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    /**
     * Public listener fields; a null field means the event is not passed on.
     */
    public OnCancelListener mOnCancelListener;
    public OnDismissListener mOnDismissListener;

    public void setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtil.d(TAG, getTag() + " onActivityCreated...");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        LogUtil.d(TAG, getTag() + " onAttach...");
        super.onAttach(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.d(TAG, getTag() + " onCreate...");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, getTag() + " onDestroy...");
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // An exception from the framework dismiss is logged, and the dismiss listener is still
        // called afterwards.
        try {
            super.onDismiss(dialog);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onPause() {
        LogUtil.d(TAG, getTag() + " onPause...");
        super.onPause();
    }

    @Override
    public void onResume() {
        LogUtil.d(TAG, getTag() + " onResume...");
        super.onResume();
    }

    @Override
    public void onStart() {
        LogUtil.d(TAG, getTag() + " onStart...");
        super.onStart();
    }

    @Override
    public void onStop() {
        LogUtil.d(TAG, getTag() + " onStop...");
        super.onStop();
    }


    @Override
    public void dismiss() {
        // Dismiss failures from the framework are logged and not rethrown, so callers never see an
        // exception from dismiss.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

    }

    /**
     * Anything other than a FragmentActivity, including a plain Activity or an application
     * context, logs an error and returns false without showing.
     */
    public boolean show(Context context) {
        boolean result;
        if (context instanceof FragmentActivity) {
            FragmentActivity fa = (FragmentActivity) context;
            result = show(fa.getSupportFragmentManager());
        } else {
            result = false;
            Log.e(TAG, "is not activity context");
        }
        return result;
    }

    private boolean show(FragmentManager fragmentManager) {
        // E.g. a subclass that keeps the default getNameTag is added under its simple class name,
        // such as "BackpackDetailDialog".
        String nameTag = getNameTag();
        if (TextUtils.isEmpty(nameTag)) {
            nameTag = this.getClass().getSimpleName();
        }

        boolean result = true;
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(this, nameTag);
            // A commit that allows state loss lets the add go through even after the activity has
            // saved its state; executePendingTransactions then runs it right away rather than on a
            // later frame.
            fragmentTransaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Default tag is null, which makes show fall back to the class name.
     */
    public String getNameTag() {
        return null;
    }
}
