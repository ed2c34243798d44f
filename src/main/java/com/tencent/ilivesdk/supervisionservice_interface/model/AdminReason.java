package com.tencent.ilivesdk.supervisionservice_interface.model;

/**
 * One reason of a supervision menu (ban chat, kick out): its id goes back to the backend with the action.
 */
public class AdminReason {
    public int id;
    public String desc;

    public AdminReason(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }
}
