package com.tencent.tavcam.base.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

public class FileUtils {
    /**
     * Tag passed to every Logger call made from this class.
     */
    private final static String TAG = "FileUtils";
    private final static String PIC_POSTFIX_PNG = ".png";
    private final static String PIC_POSTFIX_JPEG = ".jpg";
    private final static String PIC_POSTFIX_WEBP = ".webp";

    /**
     * Query projection for getPath, so the cursor returns only the file-path column.
     */
    private static final String[] FILE_PROJECTION = {
            MediaStore.Files.FileColumns.DATA
    };
    /**
     * 8 KB chunk size for downloading, hashing, base64 encoding and the buffered File destination;
     * copyFile(InputStream, OutputStream) uses its own 1 KB buffer.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * A null argument is ignored, and any Throwable thrown by close is caught and only its message
     * logged, so calling this from a finally block never throws; within this class only toMd5
     * calls it.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                Logger.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Uses the application context from App; the second argument is passed on as the destination
     * path.
     */
    public static void copyAssets(String assetPath, String name) {
        copyAssets(App.getContext(), assetPath, name);
    }

    /**
     * Opening the FileOutputStream creates or truncates destFile; the bytes go through an 8 KB
     * buffer to the stream copier. The input stream is closed only when closeInputStream is true,
     * otherwise the caller still owns it. Returns false for null arguments or when the destination
     * cannot be opened.
     */
    public static boolean copyFile(InputStream inputStream, File destFile, boolean closeInputStream) {
        boolean result = false;
        if (inputStream == null || destFile == null) {
            return result;
        }

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(destFile), BUFFER_SIZE);
            result = copyFile(inputStream, bos);
        } catch (Throwable e) {
            Logger.i(TAG, "fail to copy file", e);
        } finally {
            if (closeInputStream) {
                IOUtils.closeQuietly(inputStream);
            }
            IOUtils.closeQuietly(bos);
        }
        return result;
    }

    /**
     * With a null context nothing happens. The destination's parent directory must already exist,
     * and errors are printed rather than returned, so callers cannot tell whether the copy
     * succeeded.
     */
    public static void copyRaw(Context context, int rawId, String destPath) {
        if (context != null) {
            InputStream stream = context.getResources().openRawResource(rawId);
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(destPath);
                FileUtils.copyFile(stream, outputStream);
                outputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(outputStream);
                IOUtils.closeQuietly(stream);
            }
        }
    }

    /**
     * Returns false when the file already exists or when creation throws IOException, such as when
     * the parent directory is missing.
     */
    public static boolean createFile(String destPath) {
        try {
            File file = new File(destPath);
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除文件或文件夹。
     *
     * @param path 文件或文件夹路径。
     */
    public static void delete(String path) {
        // Null or empty paths return before any File is built.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        delete(file);
    }
    /**
     * Returns true unless an exception occurs. The response body is streamed in 8 KB chunks into
     * dest, which is created or overwritten. After a failure the method does not remove whatever
     * part of dest was already written.
     */
    public static boolean downloadFile(@NonNull String urlStr, @NonNull String dest) {
        boolean result = true;
        BufferedInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            URL url = new URL(urlStr);
            url.openConnection().connect();
            inputStream = new BufferedInputStream(url.openStream());
            outputStream = new FileOutputStream(dest);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(inputStream);
        }
        return result;
    }

    /**
     * A null path gives false without building a File; unlike exists, an empty string is not
     * rejected up front.
     */
    public static boolean exist(String destPath) {
        return destPath != null && new File(destPath).exists();
    }

    /**
     * 判断文件是否存在。
     *
     * @param filePath 文件路径。
     */
    public static boolean exists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }


    @Nullable
    public static FileDescriptor getFileDesFromPath(String path, String mode) {
        if (!isContentPath(path)) {
            return null;
        }
        try {
            ContentResolver resolver = App.getContext().getContentResolver();
            Uri uri = Uri.parse(path);
            ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, mode);
            if (fd != null) {
                return fd.getFileDescriptor();
            }
        } catch (Exception e) {
            Logger.e(TAG, "getFileDesFromPath error,", e);
        }
        return null;
    }

    /**
     * Returns the text after the last '/', for example "a/b/c.png" gives "c.png" and
     * "dir/x.png?s=1" gives "x.png?s=1". Null is returned for a null input, a string with no '/',
     * or one ending in '/' such as "a/b/".
     */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return null;
        }
        int split = url.lastIndexOf("/");
        if (split == -1) {
            return null;
        }
        if (split == url.length() - 1) {
            return null;
        }
        return url.substring(split + 1);
    }

    /**
     * Digests the file bytes and then the salt bytes, so the result is the MD5 of the content
     * followed by the salt, as 32 lowercase hex characters. A missing file or any exception yields
     * null.
     */
    public static String getMD5(@NonNull String destPath, @NonNull String salt) {
        if (!new File(destPath).exists()) {
            return null;
        }
        String result = null;
        FileInputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(destPath);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            // getBytes uses the platform default charset, so a non-ASCII salt changes the hash
            // only in the way that charset encodes it.
            byte[] saltBytes = salt.getBytes();
            digest.update(saltBytes);

            in.close();

            StringBuilder builder = new StringBuilder();
            byte[] bytes = digest.digest();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0..255, so -1 becomes 255 and prints "ff";
                // values under 16 get a leading zero, so 10 prints "0a" and every byte takes
                // exactly two characters.
                int bt = b & 0xFF;
                if (bt < 16) {
                    builder.append(0);
                }
                builder.append(Integer.toHexString(bt).toLowerCase());
            }
            result = builder.toString();
        } catch (Exception e) {

        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * For content URIs, the value of the data column in the first row is returned. If the cursor
     * is null or empty, or the URI has another scheme such as file, uri.getPath() is returned
     * instead. Exceptions thrown by the query are not caught and reach the caller.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, FILE_PROJECTION, null, null, null);
                if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    return cursor.getString(columnIndex);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return uri.getPath();
    }

    /**
     * Returns whatever available() reports on a freshly opened raw resource stream, or -1 for a
     * null context or when available() throws.
     */
    public static int getRawFileLen(Context context, int rawId) {
        int length = -1;
        if (context == null) {
            return length;
        }
        InputStream stream = context.getResources().openRawResource(rawId);
        if (stream != null) {
            try {
                length = stream.available();
            } catch (Exception e) {

            } finally {
                IOUtils.closeQuietly(stream);
            }
        }
        return length;
    }

    /**
     * Same read-and-hex steps as getMD5 but with SHA-1 and no salt, so the result is 40 lowercase
     * hex characters, or null for a missing file or any failure.
     */
    public static String getSHA1(@NonNull String destPath) {
        if (!new File(destPath).exists()) {
            return null;
        }
        String result = null;
        FileInputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            in = new FileInputStream(destPath);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            StringBuilder builder = new StringBuilder();
            byte[] bytes = digest.digest();
            for (byte b : bytes) {
                int bt = b & 0xFF;
                if (bt < 16) {
                    builder.append(0);
                }
                builder.append(Integer.toHexString(bt).toLowerCase());
            }
            result = builder.toString();
        } catch (Exception e) {

        } finally {
            IOUtils.closeQuietly(in);

        }

        return result;
    }

    public static boolean isContentPath(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("content://");
    }

    /**
     * True only for an existing regular file; directories and missing paths give false.
     */
    public static boolean isFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile();
    }

    public static boolean isFileExistsByContentPath(String path) {
        return getFileDesFromPath(path, "r") != null;
    }

    /**
     * 获取文件大小。
     *
     * @param filePath 文件路径。
     * @return 文件大小，不存在时为 0。
     */
    public static long length(String filePath) {
        // Both a null path and a missing file give 0, which an existing empty file also gives.
        if (filePath == null) {
            return 0;
        }
        File source = new File(filePath);
        long size = 0;
        if (source.exists()) {
            size = source.length();
        }
        return size;
    }

    /**
     * Sizes a single byte array from file.length(), fills it with one read call and decodes it as
     * UTF-8. A missing file returns null without logging; other failures are logged and also
     * return null.
     */
    public static String load(File file) {
        String text = null;
        InputStream input = null;
        try {
            input = new FileInputStream(file);
            int length = (int) file.length();
            byte[] bytes = new byte[length];
            int read = input.read(bytes);
            text = new String(bytes, StandardCharsets.UTF_8);
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            IOUtils.closeQuietly(input);
        }
        return text;
    }

    /**
     * Truncates destFile and appends each listed file in list order through a 10 KB buffer. An
     * empty list leaves an empty destFile. Any failure closes the open streams and is rethrown,
     * and destFile keeps whatever was written before the failure.
     */
    public static void merge(ArrayList<String> fileList, File destFile) throws Exception {
        FileOutputStream outputStream = null;
        Exception exception = null;
        try {
            outputStream = new FileOutputStream(destFile);
            InputStream tempInputStream;
            int readLen;
            byte[] buf = new byte[10 * 1024]; // buffer
            for (String tempFile : fileList) {
                tempInputStream = null;
                File in = new File(tempFile);
                try {
                    tempInputStream = new FileInputStream(in);
                    while ((readLen = tempInputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, readLen);
                    }
                } catch (Exception e) {
                    // The exception is rethrown here after the inner finally closes the current
                    // input. The outer catch receives it and rethrows it again, and the outer
                    // finally then closes the output.
                    exception = e;
                    throw exception;
                } finally {
                    IOUtils.closeQuietly(tempInputStream);
                }
            }
        } catch (Exception e) {
            exception = e;
            throw exception;
        } finally {
            IOUtils.closeQuietly(outputStream);
        }
    }

    /**
     * True when the path is already a directory or mkdirs succeeds. False for an empty path, or
     * for a path held by a regular file, since the first test fails and mkdirs does not replace a
     * file.
     */
    public static boolean mkdir(String destPath) {
        if (TextUtils.isEmpty(destPath)) {
            return false;
        }

        File file = new File(destPath);
        return (file.exists() && file.isDirectory()) || file.mkdirs();
    }

    /**
     * Creates or overwrites file with text encoded as UTF-8; failures are only logged.
     */
    public static void save(File file, String text) {
        FileOutputStream outputStream = null;
        BufferedWriter bufferedWriter = null;
        try {
            outputStream = new FileOutputStream(file);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            bufferedWriter.write(text);
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            // the writer goes first so its buffered text reaches the file
            IOUtils.closeQuietly(bufferedWriter);
            IOUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Encodes the whole file with NO_WRAP, so the result has no line breaks. Any failure,
     * including a missing file, returns null.
     */
    public static String toBase64(@NonNull String srcFile) {
        String result = null;
        FileInputStream input = null;
        Base64OutputStream base64Output = null;
        ByteArrayOutputStream arrayOut = null;
        try {
            input = new FileInputStream(new File(srcFile));
            arrayOut = new ByteArrayOutputStream();
            base64Output = new Base64OutputStream(arrayOut, Base64.NO_WRAP);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = 0;
            while ((len = input.read(buffer)) >= 0) {
                base64Output.write(buffer, 0, len);
            }
            // Closing the encoder writes the final partial group and its padding before arrayOut
            // is read. For a 5-byte file, 3 bytes give 4 characters and the last 2 give 4 more
            // ending in one '=', 8 in all.
            base64Output.close();
            result = new String(arrayOut.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {

        } finally {
            IOUtils.closeQuietly(base64Output);
            IOUtils.closeQuietly(arrayOut);
            IOUtils.closeQuietly(input);
        }
        return result;
    }

    /**
     * 字节码转16进制字符串
     *
     * @param bytes 字节码
     * @param split 分隔符
     * @return 16进制字符串
     */
    public static String toHexString(byte[] bytes, String split) {
        // Each byte becomes two lowercase hex digits followed by split, including after the last
        // byte: {0x0A, (byte) 0xFF} with ":" gives "0a:ff:".
        StringBuilder buf = new StringBuilder();
        for (byte b : bytes) {
            int temp = b & 0xff;
            if (temp < 16) {
                buf.append("0");
                buf.append(Integer.toHexString(temp));
                buf.append(split);
            } else {
                buf.append(Integer.toHexString(temp));
                buf.append(split);
            }
        }
        return buf.toString();
    }

    /**
     * Reads the file through a read-only RandomAccessFile in 8 KB chunks and returns its unsalted
     * MD5 as 32 lowercase hex characters, with no separator between bytes. It returns null for
     * anything that is not a regular file, or on any exception.
     */
    private static String toMd5(File file) {
        if (!file.isFile()) {
            Logger.i(TAG, "toMd5, is not file.");
            return null;
        }

        RandomAccessFile in = null;
        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            in = new RandomAccessFile(file, "r");
            byte[] cache = new byte[BUFFER_SIZE];
            int nRead;
            while ((nRead = in.read(cache)) != -1) {
                messagedigest.update(cache, 0, nRead);
            }
            return toHexString(messagedigest.digest(), "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Returns false for a missing file. It returns true without hashing when verifyValue is null
     * or empty. The comparison ignores case, so an uppercase expected digest matches. A directory
     * exists but makes toMd5 return null, so the comparison then fails.
     */
    public static boolean verifyFileMd5(String filePath, String verifyValue) {
        File file = new File(filePath);
        if (!file.exists()) {
            Logger.i(TAG, "validateFileMd5, return 0, file not exist.");
            return false;
        }
        if (TextUtils.isEmpty(verifyValue)) {
            return true;
        }

        String fileMd5Value = toMd5(file);
        Logger.i(TAG, "verifyFileMd5, fileMd5 = " + fileMd5Value + ", verifyValue = " + verifyValue);
        if (verifyValue.equalsIgnoreCase(fileMd5Value)) {
            Logger.i(TAG, "validateFileMd5 succeed");
            return true;
        }

        Logger.i(TAG, "validateFileMd5 failed");
        return false;
    }

    /**
     * Creates or truncates the file and writes all of data; true only once both the write and the
     * flush succeed.
     */
    public static boolean writeFile(String fileName, byte[] data) {
        boolean result = false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(fileName);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            result = true;
        } catch (Exception e) {
            Logger.e(TAG, "Failed to write data", e);
        } finally {
            IOUtils.closeQuietly(fileOutputStream);
        }

        return result;
    }

    /**
     * Missing parent directories are created before the destination is opened; IOExceptions are
     * logged and nothing is reported back.
     */
    public static void copyAssets(Context context, String srcName, String destPath) {
        if (context == null) {
            return;
        }
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = assetManager.open(srcName);
            File finalFile = new File(destPath);
            File parentFile = finalFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            outputStream = new FileOutputStream(finalFile);
            copyFile(inputStream, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            Logger.e(e);
        } finally {
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Null or empty lists, and null or empty entries, are skipped; each remaining path goes to the
     * recursive delete(File).
     */
    public static void delete(ArrayList<String> srcFiles) {
        if (srcFiles == null || srcFiles.size() == 0) {
            return;
        }
        for (String s : srcFiles) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }

            File file = new File(s);
            FileUtils.delete(file);
        }
    }

    /**
     * 删除文件或文件夹。
     *
     * @param file 文件或文件夹。
     */
    public static void delete(File file) {
        // Removes a tree depth-first: files directly, directories after their children, because
        // File.delete only removes empty directories. The results of delete are ignored, so
        // failures pass silently; each name visited is logged.
        if (file == null) {
            return;
        }

        if (!file.exists()) {
            return;
        }

        Logger.i(TAG, "delete:" + file.getName());
        if (file.isFile()) {
            file.delete();
            return;
        }

        // listFiles returns null when the directory cannot be listed; that case, like an empty
        // directory, goes straight to deleting the directory itself.
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            file.delete();
            return;
        }
        for (File f : files) {
            FileUtils.delete(f);
        }
        file.delete();
    }

    /**
     * 将输入流写入已存在的目标文件，完成后关闭输入流。
     *
     * @param srcFileStream 源文件流
     * @param targetPath    目标文件路径
     * @return true 复制文件成功；false复制文件失败。
     */
    public static boolean copyFile(InputStream srcFileStream, String targetPath) {
        // An empty targetPath returns before the try, so only in that case is srcFileStream left
        // open. When the target does not exist, the method returns false without writing but still
        // closes the stream.
        if (TextUtils.isEmpty(targetPath)) {
            return false;
        }
        FileOutputStream fosTo = null;
        boolean result = false;

        try {
            File destDir = new File(targetPath);
            if (destDir.exists()) {
                fosTo = new FileOutputStream(targetPath);
                result = copyFile(srcFileStream, fosTo);
            }
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            IOUtils.closeQuietly(srcFileStream);
            IOUtils.closeQuietly(fosTo);
        }

        return result;
    }

    /**
     * Copies in 1 KB chunks until read returns 0 or -1, then flushes. Neither stream is closed
     * here, so the caller owns both. Returns false for a null stream or when any read, write or
     * flush throws.
     */
    public static boolean copyFile(InputStream in, OutputStream out) {
        if (null == in || out == null) {
            return false;
        }

        boolean success = false;
        try {
            byte[] buf = new byte[1024];
            int i = 0;
            while ((i = in.read(buf)) > 0) {
                out.write(buf, 0, i);
            }
            out.flush();
            success = true;
        } catch (Exception e) {
            Logger.e(e);
        }

        return success;
    }

    /**
     * Opens the destination in "rw" mode through ContentResolver and closes both streams here. If
     * openOutputStream returns null, the stream copier returns false.
     */
    public static boolean copyFile(Context context, String srcPath, Uri destUri) {
        boolean ret = false;

        FileInputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            outputStream = resolver.openOutputStream(destUri, "rw");
            inputStream = new FileInputStream(srcPath);
            ret = FileUtils.copyFile(inputStream, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(outputStream);
        }

        return ret;
    }

    /**
     * 复制文件。
     *
     * @param path       源文件路径
     * @param targetPath 目标文件路径
     * @return true 复制文件成功；false复制文件失败。
     */
    public static boolean copyFile(String path, String targetPath) {
        // A missing source returns false without creating the target; otherwise the target is
        // created or truncated before copying.
        InputStream fosFrom = null;
        FileOutputStream fosTo = null;
        boolean result = false;

        try {
            File srcFile = new File(path);
            if (srcFile.exists()) {
                fosFrom = new FileInputStream(path);
                fosTo = new FileOutputStream(targetPath);
                result = copyFile(fosFrom, fosTo);
            }
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            IOUtils.closeQuietly(fosFrom);
            IOUtils.closeQuietly(fosTo);
        }

        return result;
    }
}
