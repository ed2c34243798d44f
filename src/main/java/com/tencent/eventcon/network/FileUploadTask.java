/*
 * Compresses a batch of files into gzip copies and posts them, with a JSON parameter object, as
 * one multipart/form-data request, then reports the outcome through an optional callback. run()
 * drives the whole path: it compresses each file, opens an HTTP or HTTPS connection chosen by the
 * URL scheme, writes the parts built by buildPart, reads the reply with readStream, and deletes
 * files according to the status and the server's JSON code. Which files get deleted decides what
 * can be sent again: removing only the .gz copies keeps the originals for a later upload, while
 * removing both drops the data.
 */
package com.tencent.eventcon.network;

import android.os.Handler;
import android.text.TextUtils;

import com.tencent.eventcon.core.ErrorReporter;
import com.tencent.eventcon.enums.EntranceCode;
import com.tencent.eventcon.util.GzipUtil;
import com.tencent.eventcon.util.Logger2;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件上传任务
 * 压缩、上传
 */

public class FileUploadTask implements Runnable{


    public static final String TAG = "FileUploadTask";
    // 分块上传的块大小
    private static final int CHUNK_SIZE = 1024 * 1024;

    // multipart 分隔符 BOUNDARY
    private static final String BOUNDARY = "27182818284590452353602874713526";
    /**
     * The boundary here must match the delimiter lines written by buildPart and the closing line
     * in run, or the server cannot split the body into parts.
     */
    private static final String CONTENT_TYPE = "multipart/form-data;boundary=" + BOUNDARY;
    private final String LINE_END = "\r\n";

    public static final int TYPE_HTTP = 0;
    public static final int TYPE_HTTPS = 1;

    private URL url = null;
    /**
     * Starts as HTTPS and is reset from the URL scheme in run before the connection is configured.
     */
    private int protocolType = TYPE_HTTPS;
    private String[] filePaths;
    private JSONObject params;
    private UploadListener.ResultCallback callback;
    private Handler handler;

    /**
     * run reads filePaths.length and calls params.toString() without null checks, so both must be
     * set; callback may be null because every call site checks it.
     */
    public FileUploadTask(URL url,
                          String[] filePaths, JSONObject params,
                          UploadListener.ResultCallback callback,
                          Handler handler) {
        this.url = url;
        this.filePaths = filePaths;
        this.params = params;
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Builds the header of one multipart part; a file part ends after its blank line so the raw
     * bytes can follow, while a field part carries its value and line end inline. For example,
     * name "_json" with value "{}" yields the boundary line, then Content-Disposition: form-data;
     * name="_json", then a blank line, then {}, each ended by CRLF.
     */
    private byte[] buildPart(String contentDisposition, String path, boolean isFile) {
        StringBuilder part = new StringBuilder();
        // 上传的表单参数部分 开始
        part.append(String.format("--%s%s", BOUNDARY, LINE_END));
        if (isFile) {
            part.append(String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"%s", contentDisposition, getFileName(path), LINE_END));
            part.append(String.format("Content-Type: application/octet-stream%s", LINE_END));
            part.append(LINE_END);
        } else {
            part.append(String.format("Content-Disposition: form-data; name=\"%s\"%s", contentDisposition, LINE_END));
            part.append(LINE_END);
            part.append(path + LINE_END);
        }
        return part.toString().getBytes();
    }

    @Override
    public void run() {
        // An empty array ends the task without a request or a callback.
        if (filePaths.length < 1) {
            return;
        }
        long startTime = System.currentTimeMillis();
        // 压缩所有文件
        List<String> gzipFiles = new ArrayList<>();
        // Each file is compressed to a sibling named path plus ".gz"; a file that fails to
        // compress is left out of the upload without any report.
        for (int i = 0; i < filePaths.length; i++) {
            String gzipFileName = filePaths[i] + ".gz";
            // 压缩文件
            if (GzipUtil.compress(filePaths[i], gzipFileName)) {
                gzipFiles.add(gzipFileName);
            }
        }
        // If nothing compressed, the task ends with no request and no callback.
        if (gzipFiles.size() < 1) {
            return;
        }

        protocolType = getProtocolType(url);

        HttpURLConnection http = null;
        DataOutputStream out = null;
        try {
            http = (HttpURLConnection) url.openConnection();
            http.setConnectTimeout(30000);
            http.setReadTimeout(30000);

            http.setDoOutput(true);
            http.setDoInput(true);
            http.setUseCaches(false);
            // Chunked streaming sends the body in 1 MiB pieces, so the whole body need not be
            // buffered to compute a Content-Length.
            http.setChunkedStreamingMode(CHUNK_SIZE);
            http.setRequestMethod("POST");
            http.setRequestProperty("Content-Type", CONTENT_TYPE);
            http.setRequestProperty("Connection", "Keep-Alive");
            // The SSL socket factory and hostname verifier apply when the connection is opened, so
            // they are set before connect is called.
            if (protocolType == TYPE_HTTPS) {
                ((HttpsURLConnection)http).setSSLSocketFactory(SslSocketFactories.getSocketFactory());
                ((HttpsURLConnection)http).setHostnameVerifier(ReportHostVerifier.getInstance());
                ((HttpsURLConnection)http).connect();
            }

            // The parameter part goes first, followed by one "files" part per compressed file.
            out = new DataOutputStream(http.getOutputStream());
            // 参数上传
            out.write(buildPart("_json", params.toString(), false));
            // 文件上传
            for (int i = 0; i < gzipFiles.size(); i++) {
                Logger2.log(TAG, getFileName(gzipFiles.get(i)));
                // Writes the part header, then copies the gzip bytes in 1 KiB reads until read
                // returns -1, then a CRLF ends the part.
                out.write(buildPart("files", gzipFiles.get(i), true));
                try (FileInputStream in = new FileInputStream(gzipFiles.get(i))) {
                    int bytes = 0;
                    byte[] datas = new byte[1024];
                    while ((bytes = in.read(datas)) > 0) {
                        out.write(datas, 0, bytes);
                    }
                    out.write(LINE_END.getBytes());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // On a read error the part is still ended with CRLF so the body stays well
                    // formed, and the remaining files are still sent.
                    out.write(LINE_END.getBytes());
                    ErrorReporter.report(e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    out.write(LINE_END.getBytes());
                    ErrorReporter.report(e.getMessage());
                }
            }
            // The boundary followed by "--" closes the multipart body.
            out.write(String.format("--%s--%s", BOUNDARY, LINE_END).getBytes());
            out.flush();

            // 返回
            int returnCode = http.getResponseCode();
            String response = "";
            switch (returnCode) {
                case 200:
                    response = readStream(http.getInputStream());
                    // 打印上传结果
                    Logger2.log(TAG, response);
                    // A 200 body that is not a JSON object throws here and is caught by the outer
                    // handler as code 700; a missing "code" or "msg" field throws inside the inner
                    // try and is reported as 602.
                    JSONObject result = new JSONObject(response);
                    try {
                        int code = result.getInt("code");
                        String msg = result.getString("msg");
                        // Success deletes nothing, leaving both the .gz copies and the originals
                        // on disk.
                        if (code == EntranceCode.SUCCESS.getSeq()) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else if (code == EntranceCode.TOO_MANY_REQUESTS.getSeq()){
                            deleteFiles(gzipFiles);
                        } else {
                            if (callback != null) {
                                callback.onFailure(startTime, code, msg, url.toString());
                            }
                            deleteFiles(gzipFiles);
                            deleteFiles(filePaths);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ErrorReporter.report(e.getMessage());
                        deleteFiles(gzipFiles);
                        if (callback != null) {
                            callback.onFailure(startTime, 602, e.getMessage(), url.toString());
                        }
                    }
                    break;
                // A 400 deletes the originals as well as the copies, and the error body text
                // becomes the failure message.
                case 400:
                    deleteFiles(gzipFiles);
                    deleteFiles(filePaths);
                    response = readStream(http.getErrorStream());
                    Logger2.log(TAG, returnCode + "：" + response);
                    if (callback != null) {
                        callback.onFailure(startTime, returnCode, response, url.toString());
                    }
                    break;
                // A 500 response, or a gateway or unavailable status, keeps the originals and
                // removes only the .gz copies.
                case 500:
                case 502:
                case 503:
                case 504:
                    deleteFiles(gzipFiles);
                    response = readStream(http.getErrorStream());
                    Logger2.log(TAG, returnCode + "：" + response);
                    if (callback != null) {
                        callback.onFailure(startTime, returnCode, response, url.toString());
                    }
                    break;
                // Any other status, such as a redirect or another 4xx code, deletes both the
                // copies and the originals.
                default:
                    deleteFiles(gzipFiles);
                    deleteFiles(filePaths);
                    response = readStream(http.getErrorStream());
                    Logger2.log(TAG, returnCode + "：" + response);
                    if (callback != null) {
                        callback.onFailure(startTime, returnCode, response, url.toString());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            deleteFiles(gzipFiles);
            if (callback != null) {
                callback.onFailure(startTime, 700, e.getMessage(), url.toString());
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (http != null) {
                http.disconnect();
            }
        }
    }

    /**
     * Joins lines with no separator, so line breaks in the reply are dropped; after a read error
     * it returns whatever was read so far.
     */
    private String readStream(InputStream inputStream) {
        BufferedReader reader = null;
        StringBuilder responseBuffer = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                responseBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return responseBuffer.toString();
    }

    /**
     * Returns the text after the last '/': "logs/a.gz" has its last slash at index 4, so the name
     * starts at 5 and is "a.gz"; with no slash the start is 0 and the whole path comes back; a
     * null or empty path gives "unknow".
     */
    private String getFileName(String path) {
        String fileName = "unknow";
        if (TextUtils.isEmpty(path)) {
            return fileName;
        } else {
            return path.substring(Math.min(path.lastIndexOf('/') + 1, path.length()));
        }
    }

    /**
     * The result of delete is ignored, so a missing file is skipped silently.
     */
    private void deleteFiles(String[] filePaths){
        for (int i = 0; i < filePaths.length; i++) {
            File f = new File(filePaths[i]);
            f.delete();
        }
    }

    private void deleteFiles(List<String> filePaths){
        for (String path : filePaths) {
            File f = new File(path);
            f.delete();
        }
    }

    /**
     * Only the exact scheme "http" selects plain HTTP; any other scheme, or a null URL, counts as
     * HTTPS.
     */
    private int getProtocolType(URL url) {
        if (url != null) {
            if (url.getProtocol().equals("http")) {
                return TYPE_HTTP;
            } else {
                return TYPE_HTTPS;
            }
        } else {
            return TYPE_HTTPS;
        }
    }


}
