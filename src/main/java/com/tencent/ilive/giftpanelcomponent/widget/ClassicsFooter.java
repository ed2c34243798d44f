/*
 * Works as a load-more footer for SmartRefreshLayout that shows a single line of text. The text
 * switches between a pull prompt and a loading message as the layout's state changes. A failed
 * load that finishes while more data is still expected shows a toast. After setNoMoreData(true),
 * state changes and failures are ignored. setToastInterface must be called before any failed
 * finish, because onFinish uses the toast.
 */
package com.tencent.ilive.giftpanelcomponent.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.giftpanelcomponent.R;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private TextView footText;
    private ToastInterface toast;
    private String textPulling;
    private String textLoading;
    /**
     * When true, the footer text is frozen and failure toasts are suppressed.
     */
    private boolean noMoreData = false;

    public ClassicsFooter(Context context) {
        super(context);
        initView(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initStrings() {
        textPulling = getResources().getString(R.string.backpack_detail_pull_to_load);
        textLoading = getResources().getString(R.string.backpack_detail_loading);
    }

    /**
     * Each constructor calls this. Strings are loaded first because the text starts as the pull
     * prompt.
     */
    private void initView(Context context) {
        initStrings();
        setGravity(Gravity.CENTER_HORIZONTAL);
        footText = new TextView(context);
        footText.setTextColor(Color.WHITE);
        footText.setGravity(Gravity.CENTER);
        // The single-argument setTextSize uses sp units, so this is 12 sp.
        footText.setTextSize(12);
        footText.setText(textPulling);
        footText.setHeight(context.getResources().getDimensionPixelSize(R.dimen.backpack_detail_dialog_footer_height));
        addView(footText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @NonNull
    @Override
    public View getView() {
        // The footer is its own view, so it never returns null.
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the footer together with the content; null is not allowed here.
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * Toasts only when loading failed and more data was still expected; e.g. a failure after the
     * last page was reported shows nothing.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            if (!success) {
                toast.showToast(getResources().getString(R.string.backpack_detail_load_failed));
            }
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // After no-more-data is set, the footer keeps whatever text it showed last.
        if (noMoreData) {
            return;
        }
        // States not listed here leave the text unchanged.
        switch (newState) {
            case None:
            case PullUpToLoad:
            case ReleaseToLoad:
                footText.setText(textPulling);
                break;
            case Loading:
            case LoadReleased:
                footText.setText(textLoading);
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int offset, int offsetMax) {

    }

    /**
     * Always reports true; clearing the flag back to false restores the pull prompt.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (!noMoreData) {
                footText.setText(textPulling);
            }
            return true;
        }
        return true;
    }

    public void setToastInterface(ToastInterface toast) {
        this.toast = toast;
    }
}
