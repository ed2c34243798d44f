/*
 * Push details returned by applyPushStream. toString prints rtmpUrl, serverAddress and expireTs
 * but leaves out streamKey.
 */
package com.tencent.ilivesdk.startliveserviceinterface.model;

public class PushStreamInfo {
    public String rtmpUrl;
    public String serverAddress;
    public String streamKey;
    public long expireTs;

    @Override
    public String toString() {
        return "rtmpUrl=" + rtmpUrl + " serverAddress=" + serverAddress + " expireTs=" + expireTs;
    }
}
