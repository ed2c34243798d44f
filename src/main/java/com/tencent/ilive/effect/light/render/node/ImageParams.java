package com.tencent.ilive.effect.light.render.node;

import com.tencent.tavkit.ciimage.CIImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of one frame on their way through the effect chain; each filter reads the first and replaces it.
 */
public class ImageParams {
    public List<ImageTrackPair> videoChannelImages = new ArrayList<>();

    /** An image and the composition track it came from (none for the camera). */
    public static class ImageTrackPair {
        private CIImage image;

        public ImageTrackPair(CIImage image, Object track) {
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
