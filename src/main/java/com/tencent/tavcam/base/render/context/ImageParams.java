/*
 * Carries the per-channel images handed to a filter's render call; a filter reads the first pair's
 * image and may replace it, so this list is shared, mutable state.
 */
package com.tencent.tavcam.base.render.context;

import com.tencent.tavcam.base.common.core.CIImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数上下文，用于渲染器渲染时，承载多路图像及其相关渲染信息的数据结构
 */
public class ImageParams {
    public List<ImageTrackPair> videoChannelImages = new ArrayList<>();

    public static class ImageTrackPair{
        private CIImage image;

        public ImageTrackPair(CIImage image){
            this.image = image;
        }

        public CIImage getImage() {
            return image;
        }

        public void setImage(CIImage image) {
            this.image = image;
        }
    }
}
