/*
 * Lists a room stream's quality levels; the list starts empty rather than null.
 */
package com.tencent.ilivesdk.roomservice_interface.model.streaminfo;

import java.util.ArrayList;
import java.util.List;

public class ServiceStreamInfo {
    public List<ServiceFrameInfo> frames = new ArrayList<>();
}
