/*
 * Packs a folder tree into a single zip file by walking it recursively, adding one entry per
 * regular file, named by its path below the root.
 */
package com.tencent.falco.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZlibUtil {
    /**
     * Packs the folder src, with its subfolders, into the zip file dst (entries relative to src).
     */
    public static void zipFolder(String src, String dst) throws IOException {
        File root = new File(src);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(dst))) {
            // An empty starting path gives the root's children bare names, with no folder prefix.
            addToZip(out, root, "");
        }
    }

    private static void addToZip(ZipOutputStream out, File file, String path) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles gives null when a folder cannot be read, and such folders are skipped;
            // empty folders add no entry.
            if (children != null) {
                for (File child : children) {
                    addToZip(out, child, path.isEmpty() ? child.getName() : path + "/" + child.getName());
                }
            }
            return;
        }
        // When src is a plain file, the path is still empty and the entry takes the file's name.
        out.putNextEntry(new ZipEntry(path.isEmpty() ? file.getName() : path));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the copy.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        out.closeEntry();
    }
}
