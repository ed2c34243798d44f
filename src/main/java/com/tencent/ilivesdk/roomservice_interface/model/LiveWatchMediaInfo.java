package com.tencent.ilivesdk.roomservice_interface.model;

import com.tencent.ilivesdk.roomservice_interface.model.streaminfo.ServiceStreamInfo;

/**
 * What the audience plays: the stream and its chosen level.
 */
public class LiveWatchMediaInfo {
    public ServiceStreamInfo serviceStreamInfo;
    public int mLevel;
}
