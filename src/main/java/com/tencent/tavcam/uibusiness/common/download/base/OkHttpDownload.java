/*
 * Downloads a URL to a given file path with OkHttp. It reuses an earlier result when a marker file
 * next to the target records the target's current length. The body is streamed in 4 KB chunks with
 * progress reported to the listener, and it can be checked against the declared length. Only after
 * that is a fresh marker file written. Outcomes go to the listener's failed or succeed callbacks,
 * and failures return null.
 */
package com.tencent.tavcam.uibusiness.common.download.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.FileUtils;
import com.tencent.tavcam.uibusiness.common.download.protocal.DownloadListener;
import com.tencent.tavcam.uibusiness.common.download.utils.HttpClientUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownload {

    private static final String TAG = "OkHttpDownload";

    /**
     * 下载文件
     *
     * @param url             文件下载地址
     * @param destDir         下载文件存储路径
     * @param checkFullLength 是否校验文件长度
     */

    public static File downloadFile(String url, String destDir, boolean checkFullLength, @NonNull DownloadListener downloadListener) {
        // The destDir argument is the full path of the target file, not a directory, and its
        // parent is created below if missing.
        Logger.i(TAG, "url = " + url + ", destFilePath = " + destDir);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(destDir)) {
            downloadListener.onDownloadFailed(url);
            return null;
        }

        File destFile = new File(destDir);
        // A cache hit needs both the file and a marker whose name holds the file's current length,
        // so a file that has since changed size is downloaded again.
        if (hasCacheFile(destFile)) {
            Logger.i(TAG, "downloadFile, use cache , url = " + url);
            downloadListener.onDownloadSucceed(url, destDir);
            return new File(destDir);
        }

        //如果保存文件的目录不存在，要先创建,否则报错
        File parentFile = new File(destFile.getParent());
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        // Any existing file without a matching marker is removed before a new one is written.
        if (destFile.exists()) {
            destFile.delete();
        }
        BufferedOutputStream bufferOs = null;
        Response response = null;
        InputStream is = null;
        File resultFile = null;

        long fileLength = 0;
        try {
            //创建连接
            OkHttpClient client = HttpClientUtils.getHttpClient();
            Request request = new Request.Builder().url(url).build();
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                Logger.e(TAG, "response code = " + response.code() + ", url = " + url);
                downloadListener.onDownloadFailed(url);
                return null;
            }
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                is = responseBody.byteStream();
                //获取文件总长度
                fileLength = responseBody.contentLength();
                resultFile = new File(destDir);
                bufferOs = new BufferedOutputStream(new FileOutputStream(resultFile));
                byte[] buffer = new byte[1024 * 4];
                int len;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    bufferOs.write(buffer, 0, len);
                    total += len;
                    //进度百分比
                    float downloadProgress = fileLength > 0 ? total * 1.0f / fileLength : 0f;
                    downloadListener.onDownloadProgress(url, fileLength, downloadProgress);
                }

                // With an unknown length, the bytes actually read stand in for it, so the
                // completeness check passes and the marker name uses the real size.
                if (fileLength < 0) {
                    fileLength = total;
                }
                if (checkFullLength) {
                    //检查是否下载全
                    bufferOs.flush();
                    // Flushing first pushes the buffered bytes to the file, otherwise length()
                    // could undercount and reject a complete download.
                    if (resultFile.length() != fileLength) {
                        Logger.e(TAG, "file not complete, fileLength = " + fileLength + " realLength = " + resultFile.length());
                        downloadListener.onDownloadFailed(url);
                        return null;
                    }
                }
            } else {
                Logger.e(TAG, "responseBody = null, url = " + url);
                downloadListener.onDownloadFailed(url);
                return null;
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
            // Removes the partial file left by the failed transfer.
            if (resultFile != null && resultFile.exists()) {
                resultFile.delete();
            }
            downloadListener.onDownloadFailed(url);
            return null;
        } finally {
            // The early returns inside the try also pass through here, so the response and both
            // streams are closed on every path.
            try {
                if (response != null) {
                    response.close();
                }
                if (bufferOs != null) {
                    bufferOs.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception ex) {
                Logger.e(TAG, ex);
            }
        }
        // 流关闭后文件已完整写入，再标记缓存并通知成功
        createFlagFile(destDir, fileLength);
        downloadListener.onDownloadSucceed(url, destDir);
        return resultFile;
    }

    private static void createFlagFile(String destFilePath, long fileLength) {
        String flagPath = getFlagPath(destFilePath, fileLength);
        // Any old marker is removed before a new empty one is created.
        FileUtils.delete(new File(flagPath));
        FileUtils.createFile(flagPath);
    }

    private static boolean hasCacheFile(File destFile) {
        if (destFile != null && destFile.exists()) {
            File flag = new File(getFlagPath(destFile.getAbsolutePath(), destFile.length()));
            return flag.exists();
        }
        return false;
    }

    private static String getFlagPath(String destFilePath, long fileLength) {
        // The suffix is appended with no separator, so /data/a.zip of 1024 bytes gets the sibling
        // marker /data/a.zipflag_1024.
        return destFilePath + "flag_" + fileLength;
    }

}
