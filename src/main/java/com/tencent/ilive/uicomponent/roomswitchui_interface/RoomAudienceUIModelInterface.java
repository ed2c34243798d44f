package com.tencent.ilive.uicomponent.roomswitchui_interface;

import java.util.List;

/** Written from its implementations (RoomAudienceViewModel). */
public interface RoomAudienceUIModelInterface {
    void initUserList(List<UserUI> userList3);
}
