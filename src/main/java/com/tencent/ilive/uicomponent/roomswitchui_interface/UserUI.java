package com.tencent.ilive.uicomponent.roomswitchui_interface;

/** One user of the room's audience list as the list shows it; the lists find a user by uin (contains, remove). */
public class UserUI {
    public long uin;
    public long tinyid;
    public int version;
    public int clientType;
    public int initialClientType;
    public String nickName;
    public String faceUrl;
    public String logoFullUrl;
    public String businessUid;
    public long enterTime;
    public byte[] businessData;
    /** On the rank (top) list. */
    public boolean isrank;
    /** Already acted on by the anchor (e.g. tapped). */
    public boolean isactioned;

    @Override
    public boolean equals(Object o) {
        return o instanceof UserUI && ((UserUI) o).uin == uin;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(uin);
    }
}
