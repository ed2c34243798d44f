package com.tencent.ilivesdk.roomservice_interface.model.streaminfo;

/**
 * One quality level of a room's stream: its name, the addresses it plays from, its codec.
 */
public class ServiceFrameInfo {
    public int level;
    public String word;
    public String addresses;
    public int codecType;
}
