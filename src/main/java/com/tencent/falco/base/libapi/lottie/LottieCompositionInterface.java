package com.tencent.falco.base.libapi.lottie;

public interface LottieCompositionInterface {
}
