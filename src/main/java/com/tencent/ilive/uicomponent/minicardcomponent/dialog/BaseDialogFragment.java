/*
 * Common lifecycle for the mini-card dialogs. onCreate applies a no-title style. onCreateView
 * inflates the subclass layout, clears the window background, then calls initViews before
 * initListener so listeners find their views. onStart calls initParams once the dialog window is
 * available. show(Context) adds the fragment to a FragmentActivity under the subclass name tag and
 * reports whether that succeeded.
 */
package com.tencent.ilive.uicomponent.minicardcomponent.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.minicardcomponent.R;

public abstract class BaseDialogFragment extends DialogFragment implements UIView {
    private static final String TAG = "BaseDialogFragment";
    public View mRootView;
    public Context mContext;

    @Override
    public void dismiss() {
        if (getDialog() == null) {
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract String getNameTag();

    @StyleRes
    public int getStyleId() {
        return R.style.MiniCardTheme;
    }

    public abstract void initListener();

    public abstract void initParams();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getStyleId());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        initViews();
        initListener();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initParams();
    }

    /**
     * Returns false without showing anything when the context is not a FragmentActivity, since
     * only that provides a support FragmentManager.
     */
    public boolean show(Context context) {
        mContext = context;
        boolean isShow = false;
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            isShow = show(fm);
        } else {
            Log.e(TAG, "is not activity context");
        }
        return isShow;
    }

    /**
     * Falls back to the class simple name when the tag is empty. Committing with state loss
     * allowed and then executing pending transactions adds the fragment immediately. The result is
     * true only when no exception was thrown along the way.
     */
    private boolean show(FragmentManager manager) {
        String name = getNameTag();
        String dialogTag;
        if (TextUtils.isEmpty(name)) {
            dialogTag = getClass().getSimpleName();
        } else {
            dialogTag = name;
        }
        boolean isShow = false;
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, dialogTag);
            ft.commitAllowingStateLoss();
            manager.executePendingTransactions();
            isShow = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isShow;
    }
}
