package com.tencent.falco.base.libapi.lottie;

public class LiveLottieApi {
}
