// Stand-in for QQ's APNG image (com.tencent.image.ApngImage), the maker's image library, not rebuilt: an animated
// PNG read chunk by chunk (acTL, fcTL, IDAT, fdAT). Each frame is made into a plain PNG of its own (IHDR with the
// frame's size, the shared chunks, its image data) that BitmapFactory decodes; the frames are composed onto one
// canvas bitmap with their offsets, blend and dispose operations. A PNG without animation is one frame.
package com.tencent.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

public class ApngImage {
    /** Extra info key: how many times the animation plays (0: as the file says; the file's 0 is for ever). */
    public static final String KEY_LOOP = "key_loop";

    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    private final List<Frame> frames = new ArrayList<>();
    private final int width;
    private final int height;
    private final int plays;
    private final Bitmap canvasBitmap;
    private final Canvas canvas;
    private Bitmap firstFrame;
    private Bitmap savedRegion;
    private int frameIndex = -1;
    private int playCount;

    public ApngImage(File file, boolean isRecordFirstFrame, Bundle extraInfo) throws IOException {
        this(Files.readAllBytes(file.toPath()), isRecordFirstFrame, extraInfo);
    }

    public ApngImage(byte[] data, boolean isRecordFirstFrame, Bundle extraInfo) throws IOException {
        if (!isPng(data)) throw new IOException("not a PNG");
        ByteBuffer in = ByteBuffer.wrap(data, 8, data.length - 8);
        byte[] header = null;
        List<byte[]> shared = new ArrayList<>();
        int filePlays = 0;
        Frame frame = null;
        Frame hidden = null;
        while (in.remaining() >= 12) {
            int length = in.getInt();
            byte[] type = new byte[4];
            in.get(type);
            byte[] body = new byte[length];
            in.get(body);
            in.getInt(); // crc
            String name = new String(type, StandardCharsets.US_ASCII);
            ByteBuffer b = ByteBuffer.wrap(body);
            switch (name) {
                case "IHDR":
                    header = body;
                    break;
                case "acTL":
                    b.getInt();
                    filePlays = b.getInt();
                    break;
                case "fcTL":
                    b.getInt();
                    frame = new Frame(b.getInt(), b.getInt(), b.getInt(), b.getInt());
                    int num = b.getShort() & 0xffff;
                    int den = b.getShort() & 0xffff;
                    frame.delayMs = num * 1000 / (den == 0 ? 100 : den);
                    frame.dispose = b.get();
                    frame.blend = b.get();
                    frames.add(frame);
                    break;
                case "IDAT":
                    if (frame == null) {
                        if (header == null) throw new IOException("no IHDR");
                        // The default image, shown where animation is not played.
                        ByteBuffer h = ByteBuffer.wrap(header);
                        frame = new Frame(h.getInt(), h.getInt(), 0, 0);
                        frames.add(frame);
                        hidden = frame;
                    }
                    frame.data.write(body, 0, body.length);
                    break;
                case "fdAT":
                    if (frame != null) frame.data.write(body, 4, body.length - 4);
                    break;
                case "IEND":
                    break;
                default:
                    if (frames.isEmpty()) shared.add(chunk(type, body));
            }
        }
        if (header == null || frames.isEmpty()) throw new IOException("no image data");
        // A default image ahead of the first fcTL is no frame of the animation.
        if (hidden != null && frames.size() > 1) frames.remove(hidden);
        ByteBuffer h = ByteBuffer.wrap(header);
        width = h.getInt();
        height = h.getInt();
        int loop = extraInfo != null ? extraInfo.getInt(KEY_LOOP, 0) : 0;
        plays = loop > 0 ? loop : filePlays;
        for (Frame f : frames) {
            byte[] png = framePng(header, shared, f);
            f.bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
            if (f.bitmap == null) throw new IOException("frame not decodable");
            f.data = null;
        }
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(canvasBitmap);
        nextFrame();
        if (isRecordFirstFrame) firstFrame = canvasBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public static boolean isPng(byte[] data) {
        return data != null && data.length > 8 && Arrays.equals(Arrays.copyOf(data, 8), SIGNATURE);
    }

    /** True for a PNG that holds an animation control chunk (acTL) before its image data. */
    public static boolean isApng(byte[] data) {
        if (!isPng(data)) return false;
        ByteBuffer in = ByteBuffer.wrap(data, 8, data.length - 8);
        while (in.remaining() >= 12) {
            int length = in.getInt();
            byte[] type = new byte[4];
            in.get(type);
            String name = new String(type, StandardCharsets.US_ASCII);
            if (name.equals("acTL")) return true;
            if (name.equals("IDAT") || length < 0 || length > in.remaining() - 4) return false;
            in.position(in.position() + length + 4);
        }
        return false;
    }

    public Bitmap getCurrentFrame() {
        return canvasBitmap;
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameCount() {
        return frames.size();
    }

    /** Delay of the frame on show, in milliseconds. */
    public int getCurrentDelay() {
        return frames.get(frameIndex).delayMs;
    }

    /** Plays completed so far. */
    public int getPlayCount() {
        return playCount;
    }

    /**
     * Composes the next frame onto the canvas. Returns false, leaving the last frame, once the plays are done (one
     * play ends each time the last frame has shown); a still image has nothing to play.
     */
    public boolean nextFrame() {
        if (frameIndex >= 0) {
            if (frames.size() == 1) return false;
            if (frameIndex == frames.size() - 1) {
                playCount++;
                if (plays > 0 && playCount >= plays) return false;
            }
            Frame shown = frames.get(frameIndex);
            if (shown.dispose == 1) {
                clear(shown);
            } else if (shown.dispose == 2 && savedRegion != null) {
                clear(shown);
                canvas.drawBitmap(savedRegion, shown.x, shown.y, null);
            }
        }
        frameIndex = (frameIndex + 1) % frames.size();
        Frame frame = frames.get(frameIndex);
        if (frameIndex == 0) canvasBitmap.eraseColor(Color.TRANSPARENT);
        savedRegion = frame.dispose == 2 ? Bitmap.createBitmap(canvasBitmap, frame.x, frame.y,
                Math.min(frame.width, width - frame.x), Math.min(frame.height, height - frame.y)) : null;
        if (frame.blend == 0) clear(frame);
        canvas.drawBitmap(frame.bitmap, frame.x, frame.y, null);
        return true;
    }

    private void clear(Frame frame) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(frame.x, frame.y, frame.x + frame.width, frame.y + frame.height, paint);
    }

    private static byte[] framePng(byte[] header, List<byte[]> shared, Frame frame) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(SIGNATURE);
        byte[] ihdr = header.clone();
        ByteBuffer.wrap(ihdr).putInt(frame.width).putInt(frame.height);
        out.write(chunk("IHDR".getBytes(StandardCharsets.US_ASCII), ihdr));
        for (byte[] c : shared) out.write(c);
        out.write(chunk("IDAT".getBytes(StandardCharsets.US_ASCII), frame.data.toByteArray()));
        out.write(chunk("IEND".getBytes(StandardCharsets.US_ASCII), new byte[0]));
        return out.toByteArray();
    }

    private static byte[] chunk(byte[] type, byte[] body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(body.length);
        out.write(type);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(type);
        crc.update(body);
        out.writeInt((int) crc.getValue());
        return bytes.toByteArray();
    }

    private static final class Frame {
        final int width;
        final int height;
        final int x;
        final int y;
        int delayMs = 100;
        int dispose;
        int blend;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        Bitmap bitmap;

        Frame(int width, int height, int x, int y) {
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }
    }
}
