package com.tencent.ilive.uicomponent.inputcomponent_interface;

import android.view.View;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's chat input: an entry in the operate bar (an icon, or a text line) that opens the input bar.
 */
public interface InputComponent extends UIOuter {

    /**
     * inputStub: where the input bar goes; cover: the view over the room that closes the bar when tapped;
     * operateContainer: the operate bar, hidden while the input bar is open.
     */
    void initView(boolean landscape, InputLayoutStyle style, View inputStub, View cover, View operateContainer);

    /** Hides the entry. */
    void goneInputIcon();

    /** Opens the input bar for a comment. */
    void showInputCommentMode();

    /** Closes the input bar. */
    void hideInputView();

    void setInputEnable(boolean enable);
}
