/*
 * Refreshes one part of the mini card, picked by type, from a view model.
 */
package com.tencent.ilive.uicomponent.minicardcomponent_interface.callback;

import com.tencent.ilive.uicomponent.UIViewModel;

/** Written from its implementations (FollowBtnUiUpdater). */
public interface UiUpdater {
    void updateUi(MiniCardUiType type, UIViewModel uiViewModel);
}
