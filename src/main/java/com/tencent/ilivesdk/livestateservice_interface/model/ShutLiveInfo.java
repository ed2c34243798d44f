package com.tencent.ilivesdk.livestateservice_interface.model;

/**
 * What a shut-live request carries: the program, the kind of shut, and the live's and the push's media.
 */
public class ShutLiveInfo {
    public String programId;
    public long type;
    public LiveMediaInfo liveMediaInfo;
    public PushMediaInfo pushMediaInfo;

    public static class LiveMediaInfo {
        public int liveType;
        public long masterAnchor;
        public int roomGameType;
        public int sdkType;
    }

    public static class PushMediaInfo {
        public int type;
        public long uid;
        public long masterUid;
        public int contentType;
    }
}
