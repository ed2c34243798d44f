package com.tencent.ilivesdk.supervisionservice_interface;

public interface PersonalMessageInterface {
    void addPersonalMessageListener(PersonalMessageListener listener);

    void removePersonalMessageListener(PersonalMessageListener listener);

    /**
     * A message the room's supervisors send to one user.
     */
    interface PersonalMessageListener {
        void onReceived(long targetUid, String msg, int msgType);
    }
}
