// Stand-in for CameraX's image helper (androidx.camera.core.internal.utils, not served by the registry here): a
// YUV_420_888 frame becomes a JPEG through Android's YuvImage (NV21), a JPEG frame gives its bytes.
package androidx.camera.core.internal.utils;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import androidx.camera.core.ImageProxy;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class ImageUtil {
    private ImageUtil() {
    }

    public static byte[] imageToJpegByteArray(ImageProxy image) {
        if (image.getFormat() == ImageFormat.JPEG) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            buffer.rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return bytes;
        }
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21 keeps V then U, interleaved, after the luma.
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Rect crop = image.getCropRect() != null ? image.getCropRect() : new Rect(0, 0, width, height);
        // A failed compression gives null in this stub, whereas CameraX throws a
        // CodecFailedException.
        return yuv.compressToJpeg(crop, 95, out) ? out.toByteArray() : null;
    }

    private static void copyPlane(ImageProxy.PlaneProxy plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int index = offset;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[index] = buffer.get(row * rowStride + col * pixelStride);
                index += step;
            }
        }
    }
}
