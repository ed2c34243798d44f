package com.tencent.rtcengine.api.audio.audiosource;

public class IAudioBaseSource {
}
