package com.tencent.falco.base.libapi.lottie;

public interface LottieAnimationViewInterface {
    void clearAnimation();  // LiveStartPhotoCropActivity.java:637
    void setAnimation(String arg0);  // LiveStartPhotoCropActivity.java:643
    void setRepeatMode(int arg0);  // LiveStartPhotoCropActivity.java:644
    void setRepeatCount(int arg0);  // LiveStartPhotoCropActivity.java:645
    void playAnimation();  // LiveStartPhotoCropActivity.java:646
    void setVisibility(int arg0);  // RoomLikeButtonComponentImpl.java:51
    Object addAnimatorListener(AnimatorListener arg0);  // RoomLikeButtonComponentImpl.java:55
    boolean isAnimating();  // RoomLikeButtonComponentImpl.java:94
    void cancelAnimation();  // RoomLikeButtonComponentImpl.java:95
    boolean isShown();  // RoomLikeButtonComponentImpl.java:99
}
