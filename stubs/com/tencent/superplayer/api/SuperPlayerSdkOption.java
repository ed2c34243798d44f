// Stand-in for SuperPlayer, the maker's video player SDK over ThumbPlayer (not served): the SDK's start options; the
// host asks for the defaults only.
package com.tencent.superplayer.api;

public class SuperPlayerSdkOption {
    public static SuperPlayerSdkOption option() {
        return new SuperPlayerSdkOption();
    }
}
