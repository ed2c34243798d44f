package com.tencent.ilive.commonpages.room.basemodule;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.uicomponent.inputcomponent_interface.InputComponent;

/**
 * The room's chat input: the subclass builds the component (onCreateComponent) and may listen to its window's
 * layout through decorView; when the soft keyboard closes, the input bar closes with it.
 */
public abstract class BaseInputModule extends RoomBizModule implements ViewTreeObserver.OnGlobalLayoutListener {
    protected InputComponent component;
    protected View decorView;
    private boolean keyboardShown;

    public abstract void onCreateComponent();

    /** The slot the input's entry is placed in. */
    public View getStubRootView() {
        return null;
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        onCreateComponent();
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // The keyboard takes more than a quarter of the window's height.
        boolean shown = decorView.getHeight() - visible.bottom > decorView.getHeight() / 4;
        if (keyboardShown && !shown && component != null) {
            component.hideInputView();
        }
        keyboardShown = shown;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
