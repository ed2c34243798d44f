/*
 * Builds the chat input at run time from plain views instead of a layout. onCreate keeps the slot
 * view, and initView must come after it: it puts the entry into that slot and the edit line into
 * the input stub, and keeps the cover and operate bar. showInputCommentMode and hideInputView swap
 * the edit line and cover against the operate bar and show or hide the keyboard. setInputEnable
 * decides whether the bar can open, and closes it when it is open.
 */
package com.tencent.ilive.uicomponent.inputcomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.inputcomponent_interface.InputComponent;
import com.tencent.ilive.uicomponent.inputcomponent_interface.InputLayoutStyle;

/**
 * The room's chat input: the entry replaces the operate slot; tapping it opens the input bar (an edit line in
 * the input slot) over the cover, with the operate bar hidden; tapping the cover or closing the keyboard closes it.
 */
public class InputComponentImpl extends UIBaseComponent implements InputComponent {
    /**
     * The view onCreate gets; initView reads its context and puts the entry in its place.
     */
    private View slot;
    private TextView entry;
    private EditText inputView;
    private View cover;
    private View operateContainer;
    /**
     * True until setInputEnable(false), so the entry opens the bar by default.
     */
    private boolean enabled = true;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        slot = rootView;
    }

    @Override
    public void initView(boolean landscape, InputLayoutStyle style, View inputStub, View cover, View operateContainer) {
        Context context = slot.getContext();
        entry = new TextView(context);
        // The icon style gets a short label, the text style a prompt line.
        entry.setText(style == InputLayoutStyle.STYLE_SINGLE_ICON ? "评论" : "说点什么...");
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputCommentMode();
            }
        });
        replace(slot, entry);
        inputView = new EditText(context);
        inputView.setVisibility(View.GONE);
        // With no stub the edit line stays detached, and showInputCommentMode then does nothing.
        if (inputStub != null) {
            replace(inputStub, inputView);
        }
        this.cover = cover;
        this.operateContainer = operateContainer;
        if (cover != null) {
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputView();
                }
            });
        }
    }

    /** Puts view where stub stands (a ViewStub is replaced, another view gets it as its child). */
    private static void replace(View stub, View view) {
        // A ViewStub is swapped for view at the same index with its layout params, keeping the
        // order; any other stub must be a ViewGroup, or the cast throws.
        if (stub instanceof ViewStub) {
            ViewGroup parent = (ViewGroup) stub.getParent();
            int index = parent.indexOfChild(stub);
            parent.removeViewAt(index);
            parent.addView(view, index, stub.getLayoutParams());
        } else {
            ((ViewGroup) stub).addView(view);
        }
    }

    @Override
    public void goneInputIcon() {
        entry.setVisibility(View.GONE);
    }

    @Override
    public void showInputCommentMode() {
        // Stays shut while disabled or when the edit line was never attached.
        if (!enabled || inputView.getParent() == null) {
            return;
        }
        // Made visible before requestFocus, since a gone view cannot take focus and the keyboard
        // needs it focused.
        inputView.setVisibility(View.VISIBLE);
        setVisible(cover, View.VISIBLE);
        setVisible(operateContainer, View.GONE);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, 0);
        }
    }

    @Override
    public void hideInputView() {
        // Does nothing before initView or when the bar is already closed, so early or repeated
        // calls change nothing.
        if (inputView == null || inputView.getVisibility() != View.VISIBLE) {
            return;
        }
        inputView.setVisibility(View.GONE);
        setVisible(cover, View.GONE);
        setVisible(operateContainer, View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    @Override
    public void setInputEnable(boolean enable) {
        enabled = enable;
        if (entry != null) {
            entry.setEnabled(enable);
        }
        // Disabling also closes an open bar.
        if (!enable) {
            hideInputView();
        }
    }

    /**
     * cover and operateContainer may be null, since initView accepts them that way.
     */
    private static void setVisible(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
