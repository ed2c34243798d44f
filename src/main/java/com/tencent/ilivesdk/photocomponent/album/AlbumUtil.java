package com.tencent.ilivesdk.photocomponent.album;

public class AlbumUtil {
}
