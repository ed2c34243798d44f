package com.tencent.falco.base.libapi.lottie;

public class LiveLottieView {
    public void init(LottieAnimationViewInterface arg0) {}  // AccompanyWatchComponentImpl.java:191
    public void setAnimation(String arg0) {}  // AccompanyWatchComponentImpl.java:192
    public void setRepeatMode(int arg0) {}  // AccompanyWatchComponentImpl.java:193
    public void setRepeatCount(int arg0) {}  // AccompanyWatchComponentImpl.java:195
    public void playAnimation() {}  // AccompanyWatchComponentImpl.java:196
    public void cancelAnimation() {}  // AccompanyWatchComponentImpl.java:207
}
