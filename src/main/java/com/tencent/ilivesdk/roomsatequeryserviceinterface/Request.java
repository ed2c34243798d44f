package com.tencent.ilivesdk.roomsatequeryserviceinterface;

/** A room state query: the anchor whose state is asked. */
public class Request {
    public long uid;
}
