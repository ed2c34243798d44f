package com.tencent.okweb.framework.widget;

import android.widget.FrameLayout;

public class WebLoadProgressBar {
    public void setVisibility(int arg0) {}  // ProgressBarController.java:87
    public void setProgressBarColor(int arg0) {}  // ProgressBarController.java:173
    public FrameLayout.LayoutParams getLayoutParams() { return null; }  // ProgressBarController.java:190
    public void setLayoutParams(LayoutParams arg0) {}  // ProgressBarController.java:192
    public int getProgress() { return 0; }  // ProgressBarController.java:230
    public void setProgress(int arg0) {}  // ProgressBarController.java:235
    public boolean getVisibility() { return false; }  // ProgressBarController.java:246
    public void setMax(int arg0) {}  // ProgressBarController.java:270
    public void setProgress(int arg0, int arg1) {}  // ProgressBarController.java:295
    public void finish() {}  // ProgressBarController.java:298
}
