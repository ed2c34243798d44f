package com.tencent.ilivesdk.basemediaservice.proxy;

import com.tencent.ilivesdk.roomservice.pb.LinkMicMediaHeartBeat;

/**
 * Where the media heartbeat gets the media figures it sends (null: none).
 */
public interface HearMediaInfoInterface {
    LinkMicMediaHeartBeat.MediaInfo getHeartBeatMediaInfo();
}
