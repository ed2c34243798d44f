/*
 * Lets a progress view be styled and updated without knowing its concrete class.
 */
package com.tencent.tavcam.ui.common.view.progressbar;

public interface ProgressInterface {
    //线条宽度
    void setWidthInDp(float widthDp);
    //线条颜色
    void setColor(int color);
    //刷新进度
    void setProgress(double progress);
}
