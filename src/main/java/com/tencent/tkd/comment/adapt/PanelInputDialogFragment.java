package com.tencent.tkd.comment.adapt;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.tencent.tkd.comment.util.CommonUtil;

/**
 * An input dialog at the bottom of the screen whose input switches between the keyboard and a panel (emoji or
 * settings) shown in its place. States: 0 neither, 1 the keyboard, 2 a panel. A subclass calls {@link #init} with its
 * views, and learns of each switch in {@link #beforeStateChange}.
 */
public class PanelInputDialogFragment extends DialogFragment {
    public static final int STATE_NONE = 0;
    public static final int STATE_KEYBOARD = 1;
    public static final int STATE_PANEL = 2;
    private static final int PANEL_HEIGHT_DP = 260;

    private int mState = STATE_NONE;
    private PanelFrameLayout mPanelHolder;
    private EditText mInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass gives its own theme by overriding setStyle.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /** The whole dialog (a tap on it outside the input area closes the dialog), the panels' holder, the input. */
    public void init(View root, PanelFrameLayout panelHolder, EditText input) {
        mPanelHolder = panelHolder;
        mInput = input;
        root.setOnClickListener(v -> dismissAllowingStateLoss());
        input.setOnClickListener(v -> {
            if (mState != STATE_KEYBOARD) {
                changeState(STATE_KEYBOARD);
            }
        });
        ViewGroup.LayoutParams params = panelHolder.getLayoutParams();
        params.height = (int) (PANEL_HEIGHT_DP * getResources().getDisplayMetrics().density);
        panelHolder.setLayoutParams(params);
        panelHolder.setVisibility(View.GONE);
    }

    public int getState() {
        return mState;
    }

    public void changeState(int newState) {
        int curState = mState;
        beforeStateChange(curState, newState);
        mState = newState;
        if (newState == STATE_PANEL) {
            CommonUtil.hideInputMethod(requireContext(), mInput);
            mPanelHolder.setVisibility(View.VISIBLE);
        } else {
            mPanelHolder.setVisibility(View.GONE);
            if (newState == STATE_KEYBOARD) {
                mInput.requestFocus();
                CommonUtil.showInputMethod(requireContext(), mInput);
            } else {
                CommonUtil.hideInputMethod(requireContext(), mInput);
            }
        }
    }

    /** Called before the dialog switches from curState to newState. */
    public void beforeStateChange(int curState, int newState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
