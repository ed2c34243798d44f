package com.tencent.ilivesdk.trtcservice.effect;

public class LiveAccompanyPreprocess {
}
