package com.tencent.ilivesdk.photocomponent.album;

/**
 * One album (a media store bucket): its id, name, how many files it holds and the newest one's path.
 */
public class AlbumInfo {
    public String _id;
    public String name;
    public long mMediaFileCount;
    public String coverPath;
}
