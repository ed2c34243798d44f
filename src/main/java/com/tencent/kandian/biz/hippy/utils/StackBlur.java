/*
 * Blurs an Android bitmap in place with a stack blur: a horizontal pass, then a vertical pass,
 * each keeping running triangle-weighted colour sums per channel. The horizontal pass reads pix
 * and writes per-channel averages into r, g and b. The vertical pass reads those arrays and writes
 * opaque packed colours back into pix, which are then copied into the bitmap. The two passes share
 * one circular stack of div entries, the dv division table and the vmin edge-offset cache.
 */
package com.tencent.kandian.biz.hippy.utils;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class StackBlur {
    /**
     * Overwrites img with its blurred pixels, so img must be a mutable bitmap for setPixels to
     * succeed; the alpha channel is not blurred.
     */
    public static void fastblur(Bitmap img, int radius) {
        // A radius below 1 leaves the bitmap untouched.
        if (radius < 1) {
            return;
        }
        int w = img.getWidth();
        int h = img.getHeight();
        int wm = w - 1;
        int hm = h - 1;
        // div is the window width; radius 2 gives 5 pixels.
        int div = (radius * 2) + 1;
        int[] r = new int[(w * h)];
        int[] g = new int[(w * h)];
        int[] b = new int[(w * h)];
        int[] vmin = new int[Math.max(w, h)];
        // divsum is the sum of the triangle weights 1..r1..1, which is ((div+1)/2)^2; radius 2
        // gives weights 1,2,3,2,1 and divsum 9.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int[] dv = new int[(divsum * 256)];
        // dv[s] = s / divsum turns a weighted sum into an average by lookup; with divsum 9 an
        // all-255 window sums to 2295 and dv gives 255.
        for (int i = 0; i < 256 * divsum; i++) {
            dv[i] = i / divsum;
        }
        int[] pix = new int[(w * h)];
        img.getPixels(pix, 0, w, 0, 0, w, h);
        // Builds an int[div][3] array: one RGB triple per window slot, used as a ring buffer.
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, new int[]{div, 3});
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < h; y++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // Seeds the window centred on the first pixel of the row; out-of-range neighbours are
            // clamped to the edge pixel.
            for (int i = -radius; i <= radius; i++) {
                int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (16711680 & p) >> 16;
                sir[1] = (65280 & p) >> 8;
                sir[2] = p & 255;
                // Weight falls off linearly from r1 at the centre to 1 at the window edge.
                int rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                // Out sums hold the centre and the left half; in sums hold the right half. Each
                // step moves the sum from one half to the other.
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            int stackPointer = radius;
            int x = 0;
            while (true) {
                if (x >= w) {
                    break;
                }
                // Stop before indexing past the division lookup table
                if (rsum >= dv.length || gsum >= dv.length || bsum >= dv.length) {
                    return;
                }
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                // Subtracting the out sum lowers every left-side weight by one as the window
                // slides right.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                // The slot radius behind the pointer holds the oldest pixel; it leaves the out sum
                // and is reused for the incoming pixel.
                int[] sir2 = stack[((stackPointer - radius) + div) % div];
                int routsum2 = routsum - sir2[0];
                int goutsum2 = goutsum - sir2[1];
                int boutsum2 = boutsum - sir2[2];
                // Right-edge offsets are computed on the first row only and reused for every later
                // row, clamped to the last column.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                // yw is the index of the row start, so this reads the pixel entering at the
                // window's right edge.
                int p2 = pix[yw + vmin[x]];
                sir2[0] = (16711680 & p2) >> 16;
                sir2[1] = (65280 & p2) >> 8;
                sir2[2] = p2 & 255;
                int rinsum2 = rinsum + sir2[0];
                int ginsum2 = ginsum + sir2[1];
                int binsum2 = binsum + sir2[2];
                // Adding the in sum, which now includes the new pixel, raises the right-side
                // weights by one.
                rsum = rsum + rinsum2;
                gsum = gsum + ginsum2;
                bsum = bsum + binsum2;
                // After advancing, the slot at the pointer becomes the new centre, so it moves
                // from the in sums to the out sums.
                stackPointer = (stackPointer + 1) % div;
                int[] sir3 = stack[stackPointer % div];
                routsum = routsum2 + sir3[0];
                goutsum = goutsum2 + sir3[1];
                boutsum = boutsum2 + sir3[2];
                rinsum = rinsum2 - sir3[0];
                ginsum = ginsum2 - sir3[1];
                binsum = binsum2 - sir3[2];
                yi++;
                x++;
            }
            yw += w;
        }
        // The vertical pass works column by column on the horizontal results; vmin is refilled
        // with row offsets and no longer holds column offsets.
        for (int x = 0; x < w; x++) {
            int rsum2 = 0;
            int gsum2 = 0;
            int bsum2 = 0;
            int routsum3 = 0;
            int goutsum3 = 0;
            int boutsum3 = 0;
            int rinsum3 = 0;
            int ginsum3 = 0;
            int binsum3 = 0;
            // yp is a row offset starting radius rows above the top; Math.max clamps it to row 0,
            // and the i < hm check stops it at the last row.
            int yp = -radius * w;
            int i = -radius;
            while (i <= radius) {
                int yi3 = Math.max(0, yp) + x;
                int[] sir4 = stack[i + radius];
                sir4[0] = r[yi3];
                sir4[1] = g[yi3];
                sir4[2] = b[yi3];
                int rbs2 = r1 - Math.abs(i);
                rsum2 += r[yi3] * rbs2;
                gsum2 += g[yi3] * rbs2;
                bsum2 += b[yi3] * rbs2;
                if (i > 0) {
                    rinsum3 += sir4[0];
                    ginsum3 += sir4[1];
                    binsum3 += sir4[2];
                } else {
                    routsum3 += sir4[0];
                    goutsum3 += sir4[1];
                    boutsum3 += sir4[2];
                }
                if (i < hm) {
                    yp += w;
                }
                i++;
            }
            int yi4 = x;
            int stackPointer = radius;
            for (int y2 = 0; y2 < h; y2++) {
                // OR with -16777216 sets the alpha byte to full, so every output pixel is opaque.
                pix[yi4] = -16777216 | (dv[rsum2] << 16) | (dv[gsum2] << 8) | dv[bsum2];
                int rsum3 = rsum2 - routsum3;
                int gsum3 = gsum2 - goutsum3;
                int bsum3 = bsum2 - boutsum3;
                int[] sir5 = stack[((stackPointer - radius) + div) % div];
                int routsum4 = routsum3 - sir5[0];
                int goutsum4 = goutsum3 - sir5[1];
                int boutsum4 = boutsum3 - sir5[2];
                // Offsets are computed for the first column only and scaled by w to index rows of
                // r, g and b.
                if (x == 0) {
                    vmin[y2] = Math.min(y2 + r1, hm) * w;
                }
                int p3 = x + vmin[y2];
                sir5[0] = r[p3];
                sir5[1] = g[p3];
                sir5[2] = b[p3];
                int rinsum4 = rinsum3 + sir5[0];
                int ginsum4 = ginsum3 + sir5[1];
                int binsum4 = binsum3 + sir5[2];
                rsum2 = rsum3 + rinsum4;
                gsum2 = gsum3 + ginsum4;
                bsum2 = bsum3 + binsum4;
                stackPointer = (stackPointer + 1) % div;
                int[] sir6 = stack[stackPointer];
                routsum3 = routsum4 + sir6[0];
                goutsum3 = goutsum4 + sir6[1];
                boutsum3 = boutsum4 + sir6[2];
                rinsum3 = rinsum4 - sir6[0];
                ginsum3 = ginsum4 - sir6[1];
                binsum3 = binsum4 - sir6[2];
                yi4 += w;
            }
        }
        img.setPixels(pix, 0, w, 0, 0, w, h);
    }
}
