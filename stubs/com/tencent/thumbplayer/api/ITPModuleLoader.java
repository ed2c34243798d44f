package com.tencent.thumbplayer.api;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): loads the player's native libraries for the host.
 */
public interface ITPModuleLoader {
    void loadLibrary(String libName, String version) throws Throwable;
}
