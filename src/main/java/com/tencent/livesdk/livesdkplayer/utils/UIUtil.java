package com.tencent.livesdk.livesdkplayer.utils;

public class UIUtil {
}
