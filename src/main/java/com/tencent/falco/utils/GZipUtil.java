/*
 * Unpacks gzip bytes in memory, and extracts zip archives onto disk entry by entry, through a
 * shared buffered copy loop.
 */
package com.tencent.falco.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Gzip bodies of the channel's answers, and zip folders of downloaded resources.
 */
public class GZipUtil {
    /** Unpacks a gzip body; throws when it is not one. */
    public static byte[] decompress(byte[] data) throws IOException {
        // The whole body is buffered in memory; a non-gzip header makes the GZIPInputStream
        // constructor throw.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(new GZIPInputStream(new ByteArrayInputStream(data)), out);
        return out.toByteArray();
    }

    /** Unpacks the zip file at zipPath into dstDir; 0 when done, -1 when it fails. */
    public static int unZipFolder(String zipPath, String dstDir) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(dstDir, entry.getName());
                // Each entry's canonical path must be the target folder or lie beneath it; a name
                // like "../x" resolves outside, which aborts the whole unpack and yields -1.
                String root = new File(dstDir).getCanonicalPath();
                String path = file.getCanonicalPath();
                if (!path.equals(root) && !path.startsWith(root + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Files can come before their folder entries, so parents are made on demand.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(zip, out);
                }
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Reading from a ZipInputStream stops at the end of the current entry, so each file gets
        // only its own bytes.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
