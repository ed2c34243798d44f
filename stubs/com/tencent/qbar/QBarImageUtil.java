// Stand-in for the QBar code scanner's image helpers (com.tencent.qbar.QBarImageUtil): ARGB pixels to
// gray bytes, and crop plus rotation of a gray (luma) camera frame, in plain Java.
package com.tencent.qbar;

public final class QBarImageUtil {

    private QBarImageUtil() {
    }

    /** Gray value of each ARGB pixel (ITU-R 601 luma) into gray; 0 on success, -1 on short arrays. */
    public static int TransBytes(int[] pixels, byte[] gray, int width, int height) {
        int count = width * height;
        if (pixels == null || gray == null || pixels.length < count || gray.length < count) {
            return -1;
        }
        for (int i = 0; i < count; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            gray[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
        return 0;
    }

    /**
     * Crops the rectangle (offsetX, offsetY, cropWidth, cropHeight) out of the gray frame src and
     * turns it clockwise by rotation degrees (0, 90, 180, 270) into dest; destSize gets the width
     * and height of the result. 0 on success, -1 when the rectangle leaves the frame or dest is too
     * small, -2 on another rotation.
     */
    public static int gray_rotate_crop_sub(byte[] dest, int[] destSize, byte[] src, int width, int height,
                                           int offsetX, int offsetY, int cropWidth, int cropHeight,
                                           int rotation, int flag) {
        if (offsetX < 0 || offsetY < 0 || cropWidth <= 0 || cropHeight <= 0
                || offsetX + cropWidth > width || offsetY + cropHeight > height
                || src.length < width * height || dest.length < cropWidth * cropHeight) {
            return -1;
        }
        int r = ((rotation % 360) + 360) % 360;
        if (r % 90 != 0) {
            return -2;
        }
        boolean swap = r == 90 || r == 270;
        int outW = swap ? cropHeight : cropWidth;
        int outH = swap ? cropWidth : cropHeight;
        for (int y = 0; y < cropHeight; y++) {
            for (int x = 0; x < cropWidth; x++) {
                byte v = src[(offsetY + y) * width + offsetX + x];
                int ox;
                int oy;
                if (r == 0) {
                    ox = x;
                    oy = y;
                } else if (r == 90) {
                    ox = cropHeight - 1 - y;
                    oy = x;
                } else if (r == 180) {
                    ox = cropWidth - 1 - x;
                    oy = cropHeight - 1 - y;
                } else {
                    ox = y;
                    oy = cropWidth - 1 - x;
                }
                dest[oy * outW + ox] = v;
            }
        }
        destSize[0] = outW;
        destSize[1] = outH;
        return 0;
    }
}
