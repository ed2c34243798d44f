package com.tencent.rtcengine.api.audio.audioeffect;

public class IRTCQQMusicAccompany {
}
