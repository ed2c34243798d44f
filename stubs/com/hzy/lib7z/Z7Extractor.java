// Stand-in for the p7zip Android binding (com.hzy.lib7z.Z7Extractor): extracts a 7z archive with
// Apache Commons Compress instead of the native library.
package com.hzy.lib7z;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Z7Extractor {
    public static final int ERROR_CODE_PATH_ERROR = 1;
    public static final int ERROR_CODE_EXTRACT = 2;

    public static int extractFile(String filePath, String outPath, IExtractCallback callback) {
        IExtractCallback cb = callback != null ? callback : new IExtractCallback() {
            public void onStart() { }
            public void onGetFileNum(int fileNum) { }
            public void onProgress(String name, long size) { }
            public void onError(int errorCode, String message) { }
            public void onSucceed() { }
        };
        if (filePath == null || outPath == null || !new File(filePath).isFile()) {
            cb.onError(ERROR_CODE_PATH_ERROR, "file not found: " + filePath);
            return ERROR_CODE_PATH_ERROR;
        }
        cb.onStart();
        File root = new File(outPath);
        // Only the 7z format opens here, through Commons Compress. The native binding hands the
        // file to p7zip, which reads other archive formats as well.
        try (SevenZFile archive = new SevenZFile(new File(filePath))) {
            int count = 0;
            for (SevenZArchiveEntry ignored : archive.getEntries()) count++;
            cb.onGetFileNum(count);
            byte[] buffer = new byte[8192];
            for (SevenZArchiveEntry entry; (entry = archive.getNextEntry()) != null; ) {
                File out = new File(root, entry.getName());
                if (!out.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                    throw new IOException("entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = archive.read(buffer)) > 0; ) os.write(buffer, 0, n);
                }
                cb.onProgress(entry.getName(), entry.getSize());
            }
        } catch (IOException e) {
            cb.onError(ERROR_CODE_EXTRACT, String.valueOf(e.getMessage()));
            return ERROR_CODE_EXTRACT;
        }
        cb.onSucceed();
        return 0;
    }
}
