/*
 * Callbacks for when the panel is shown, when it is dismissed, and for which PanelItem was
 * clicked.
 */
package com.tencent.ilive.accompanywatchcomponentinterface;

public interface PanelStateChangeListener {
    void onShow();

    void onDismiss();

    void onClickItem(PanelItem type);
}
