package com.tencent.ilivesdk.roomsatequeryserviceinterface;

/** The state of the anchor's room the backend answers: its accompany-watch status. */
public class StateCategory {
    /** The accompany-watch status of an anchor watching a film with the room (the accompany service's 2). */
    public static final int VALUE_ACCOMPANY_ONLINE = 2;
    public int accompany;
}
