/*
 * Extracts a ZIP archive into a target directory, accepting either paths or File objects. The path
 * overload checks that the archive exists and is non-empty, then hands off to the File overload,
 * which streams each entry to disk with an 8 KB buffer. Before writing, every entry name is
 * screened for "../" and its resolved location is checked to stay under the target directory; a
 * failing entry stops extraction with false. True is returned only when all entries are written
 * and the input stream closes without error.
 */
package com.tencent.tavcam.base.common.utils;

import android.text.TextUtils;

import com.tencent.tavcam.base.common.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * ZipUtils
 */

public class ZipUtils {

    private static final String TAG = "ZipUtils";
    /**
     * 8192 bytes, used both for the buffered streams and for the copy buffer.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * zip path check
     */
    private static boolean checkEternalFilePath(String filePath) {
        // False for an empty entry name or one containing "../".
        return !(TextUtils.isEmpty(filePath) || filePath.contains("../"));
    }

    /**
     * whether file resolves to a location inside dir
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Appending the separator stops a sibling from matching: with dir /data/out, /data/out2/a
        // is rejected, while /data/out/a passes.
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    /**
     * unzip
     */
    public static boolean unzip(String zipFile, String targetDir) {
        if (TextUtils.isEmpty(zipFile) || TextUtils.isEmpty(targetDir)) {
            return false;
        }
        try {
            File inFile = new File(zipFile);
            // A missing or zero-length archive returns false without reaching the File overload.
            if (inFile.exists() && inFile.length() > 0) {
                Logger.d(TAG, "fromPath : " + zipFile + " toPath: " + targetDir);
                return unzip(inFile, new File(targetDir));
            }
        } catch (Exception e) {
            Logger.e(TAG, "unzip error = ", e);
        }
        return false;
    }

    /**
     * unzip
     */
    public static boolean unzip(File zipFile, File targetDir) {
        // An unreadable or empty archive fails before the target directory is created.
        if (zipFile == null || zipFile.length() < 1 || !zipFile.canRead()) {
            return false;
        }

        boolean result = false;
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }

        OutputStream outputStream = null;
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile), BUFFER_SIZE));
            ZipEntry ze = null;
            byte[] buffer = new byte[BUFFER_SIZE];
            while ((ze = zipInputStream.getNextEntry()) != null) {

                String filename = ze.getName();
                // Returning here leaves any entries already extracted on disk; the finally block
                // still closes the streams.
                if (!checkEternalFilePath(filename)) {
                    return false;
                }

                File target = new File(targetDir, filename);
                // Canonical paths are compared, so names that escape through other forms than
                // "../" are also caught.
                if (!isInsideDir(targetDir, target)) {
                    return false;
                }

                // not file
                if (ze.isDirectory()) {
                    target.mkdirs();
                    continue;
                }

                // Creates parent folders for entries whose directory was not listed as its own
                // entry earlier in the archive.
                target.getParentFile().mkdirs();

                outputStream = new BufferedOutputStream(new FileOutputStream(target), BUFFER_SIZE);
                int len;
                // read returns -1 at the end of the current entry, not the whole archive, so each
                // file receives only its own bytes.
                while (-1 != (len = zipInputStream.read(buffer, 0, BUFFER_SIZE))) {
                    outputStream.write(buffer, 0, len);
                }

                outputStream.flush();
                // Each entry gets a fresh output stream that is closed here before the next entry
                // opens.
                IOUtils.closeQuietly(outputStream);
            }

            try {
                zipInputStream.closeEntry();
                zipInputStream.close();
                // Set only after every entry is written and the stream closes, so any earlier
                // IOException leaves the result false.
                result = true;
            } catch (IOException e) {
            }
        } catch (IOException e) {
            // result stays false
        } finally {
            // Runs on normal exit, on early returns and after errors, closing the last output
            // stream and the input stream again.
            if (zipInputStream != null) {
                try {
                    zipInputStream.closeEntry();
                    zipInputStream.close();
                } catch (IOException e) {
                }

                IOUtils.closeQuietly(outputStream);
                IOUtils.closeQuietly(zipInputStream);

            }
        }
        return result;
    }
}
