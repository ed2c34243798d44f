package com.tencent.ilive.uicomponent.roomswitchui_interface;

import java.util.List;

/** Written from its implementations (RoomAudienceViewModel) and callers (PanListView). */
public interface RoomAudienceUIModelInterface {
    void initUserList(List<UserUI> userList3);

    List<UserUI> getRankUsers();
}
