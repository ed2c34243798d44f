/*
 * Declares the mask contract: set up with an adapter and a reference view, then add, query and
 * remove cover rectangles keyed by a user's uin.
 */
package com.tencent.ilive.linkmicmaskcomponent_interface;

import android.view.View;

import com.tencent.ilive.uicomponent.UIOuter;

import java.util.List;

public interface LinkMicMaskComponent extends UIOuter {
    void init(LinkMicMaskComponentAdapter adapter);

    void setVideoView(View videoView);//提供前景蒙层的基准view

    /**
     * The implementation reads the first int as the video width and the second as the height.
     */
    void showMask(int p_max_height, int p_max_width, List<MaskData> maskDataList);

    void removeMask(long uin);//传入某个uin关闭对应用户的数据

    void removeAllMask();//移除所有蒙层

    boolean containMask(long uin);
    /**
     * Rectangle in video pixels: x and y are its top-left corner, w1 and h1 its size, uin keys the
     * mask, and isShowText picks text over the animation.
     */
    class MaskData {
        public int x;
        public int y;
        public int w1;
        public int h1;
        public boolean isShowText;
        public long uin;

        @Override
        public String toString() {
            return "MaskData{" +
                    "x=" + x +
                    ", y=" + y +
                    ", w1=" + w1 +
                    ", h1=" + h1 +
                    ", showText=" + isShowText +
                    ", uin=" + uin +
                    '}';
        }
    }

}
