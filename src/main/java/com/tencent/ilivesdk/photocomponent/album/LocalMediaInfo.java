package com.tencent.ilivesdk.photocomponent.album;

/**
 * One picture or video of an album; selectStatus is 1 when it is picked, 2 when not.
 */
public class LocalMediaInfo {
    public String path;
    public String mMimeType;
    public int selectStatus;
}
