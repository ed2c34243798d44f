package com.tencent.ilive.uicomponent.roomswitchui_interface;

import android.view.View;
import com.tencent.ilive.uicomponent.UIBaseAdapter;
import com.tencent.ilive.uicomponent.UIOuter;
import java.util.List;

/** Written from its implementations (RoomAudienceUIComponentImpl). */
public interface RoomAudienceUIInterface extends UIOuter {
    void initIModule(IModule Imodule);
    void initListPanView(View view);

    /** Builds the top users' view; after onCreate and setAudienceAdapter, before setAudienceClickListener. */
    void setUIBaseAdapter(UIBaseAdapter adapter);
    void setListDataReceiver(ListDataReceiver listDataReceiver);
    void setAudienceAdapter(RoomAudienceAdapter adapter);
    void setAudienceClickListener(AudienceClickListener afterClick);
    void showUserListPan(AudienceClickListener afterClick);
    void onEnterRoom(long uid, long roomId);
    RoomAudienceUIModelInterface getModel();
    List<UserUI> getListPanData();

    /** Told when the first page of the room's users has come (or failed). */
    interface ListDataReceiver {
        void onReceive();
    }
}
