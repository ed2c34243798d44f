/*
 * Contract for the room admin list: init with its adapter, show it in an activity in landscape or
 * portrait, and hide it.
 */
package com.tencent.ilive.roomadminlistcomponent_interface;

import androidx.fragment.app.FragmentActivity;
import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (RoomAdminListComponentImpl). */
public interface RoomAdminListComponent extends UIOuter {
    void init(RoomAdminListAdapter adapter);
    void showAdminList(FragmentActivity activity, boolean isLandscape);
    void hideAdminList();
}
