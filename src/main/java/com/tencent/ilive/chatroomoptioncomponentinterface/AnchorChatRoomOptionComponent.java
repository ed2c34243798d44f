/*
 * Declares the chat room option UI component: it takes an adapter, shows or hides its entrance,
 * updates a red-dot count, and opens its dialog on a chosen tab.
 */
package com.tencent.ilive.chatroomoptioncomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface AnchorChatRoomOptionComponent extends UIOuter {
    public  enum OptionTabIndex{
        INDEX_TAB_APPLY_LIST,
        INDEX_TAB_INVITE
       }
    void setAdapter(ChatRoomOptionComponentAdapter adapter);
    void updateOptionEntrance(boolean show);
    void updateRedDot(boolean showNumber, int number);
    void showAnchorOptionDialog(OptionTabIndex index);

}
