/*
 * init gives the history dialog the adapter it works through; showHistoryDialog then opens it on
 * an activity in either orientation, and dismissHistoryDialog closes it.
 */
package com.tencent.ilive.supervisionhistorycomponent_interface;

import androidx.fragment.app.FragmentActivity;
import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (SupervisionHistoryComponentImpl). */
public interface SupervisionHistoryComponent extends UIOuter {
    void init(SupervisionHistoryAdapter adapter);
    void showHistoryDialog(FragmentActivity activity, boolean isLandScape);
    void dismissHistoryDialog();
}
