// Stand-in for Walle's channel reader (com.meituan.android.walle.ChannelReader): reads the channel
// JSON that a packer wrote into the APK Signing Block (entry id 0x71777777) of an APK file. The block
// sits right before the ZIP central directory: "APK Sig Block 42" at its end, sizes before and after.
// A file without a block or entry gives null.
package com.meituan.android.walle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    private static final String CHANNEL_KEY = "channel";

    private ChannelReader() {
    }

    public static ChannelInfo get(File apk) {
        Map<String, String> map = getMap(apk);
        if (map == null) {
            return null;
        }
        String channel = map.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, map);
    }

    public static Map<String, String> getMap(File apk) {
        String json = readChannelJson(apk);
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, obj.getString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String readChannelJson(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirectoryOffset(file);
            if (centralDirOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI
                    || blockSize < 24 || blockSize > centralDirOffset - 8) {
                return null;
            }
            long blockStart = centralDirOffset - blockSize - 8;
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The central directory offset from the End Of Central Directory record, or -1. */
    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        int maxScan = (int) Math.min(length, 22 + 0xFFFF);
        ByteBuffer tail = read(file, length - maxScan, maxScan);
        for (int i = maxScan - 22; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50) {
                return tail.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
