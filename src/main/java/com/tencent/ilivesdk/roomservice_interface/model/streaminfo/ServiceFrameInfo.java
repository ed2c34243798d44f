package com.tencent.ilivesdk.roomservice_interface.model.streaminfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One quality level of a room's stream: its name, the addresses it plays from, its codec.
 */
public class ServiceFrameInfo {
    public int level;
    public String word;
    public List<ServiceAddressInfo> addresses = new ArrayList<>();
    public int codecType;
}
