/*
 * Inflates a start-live button into a placeholder ViewStub, forwards its clicks to the adapter's
 * needStartLive, and keeps the button above the soft keyboard in portrait. onCreate registers the
 * component as a global layout listener on the window's decor view, so each layout pass calls
 * onGlobalLayout, which recomputes the button's bottom margin. The listener is removed in
 * onActivityPause, but only once the activity is finishing.
 */
package com.tencent.ilive.startlivebuttoncomponent;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.falco.utils.KeyboardUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.startlivebuttoncomponent_interface.StartLiveButtonComponent;
import com.tencent.ilive.startlivebuttoncomponent_interface.StartLiveButtonComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class StartLiveButtonComponentImpl extends UIBaseComponent implements StartLiveButtonComponent,
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set through init; clicks are dropped while it is null.
     */
    private StartLiveButtonComponentAdapter mAdapter;
    private Context mContext;
    private View mRootView;
    private View mStartLiveBtn;
    private View mDecorView;

    @Override
    public void init(StartLiveButtonComponentAdapter adapter) {
        mAdapter = adapter;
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
    public void onCreate(View view) {
        super.onCreate(view);
        // Any other view leaves every field null, so onGlobalLayout, onActivityPause and
        // setVisibility do nothing.
        if (!(view instanceof ViewStub)) {
            return;
        }
        mContext = view.getContext();
        ViewStub viewStub = (ViewStub) view;
        viewStub.setLayoutResource(R.layout.start_live_button_layout);
        mRootView = viewStub.inflate();

        mStartLiveBtn = mRootView.findViewById(R.id.start_live_btn);

        mStartLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter != null) {
                    mAdapter.needStartLive();
                }
            }
        });

        // The context must be an Activity; its decor view is observed so that layout changes
        // anywhere in the window reach onGlobalLayout.
        Activity activity = (Activity) mContext;
        mDecorView = activity.getWindow().getDecorView();
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onActivityPause(LifecycleOwner owner) {
        // On an ordinary pause the listener stays registered and keeps working after resume.
        if (mDecorView != null && ((Activity) mContext).isFinishing()) {
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        // In landscape the current margin is left as it is.
        if (mContext == null || !UIUtil.isScreenPortrait(mContext)) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mStartLiveBtn.getLayoutParams();
        // Lift the button above the soft keyboard while it is shown
        int bottomMargin = 0;
        if (KeyboardUtil.isKeyboardShown((Activity) mContext)) {
            // Example: a 900 px keyboard on a screen where 60 dp is 180 px gives a bottom margin
            // of 720 px; once the keyboard is hidden the margin goes back to 0.
            bottomMargin = KeyboardUtil.keyboardHeight((Activity) mContext) - UIUtil.dp2px(mContext, 60f);
        }
        // setLayoutParams requests a new layout, which fires this listener again, so it is only
        // called when the margin actually changes.
        if (layoutParams.bottomMargin != bottomMargin) {
            layoutParams.bottomMargin = bottomMargin;
            mStartLiveBtn.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (mRootView != null) {
            mRootView.setVisibility(visibility);

        }
    }
}
