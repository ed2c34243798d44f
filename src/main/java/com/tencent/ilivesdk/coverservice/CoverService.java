package com.tencent.ilivesdk.coverservice;

import android.content.Context;
import android.util.Base64;

import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.http.UploadCallback;
import com.tencent.ilivesdk.coverservice_interface.CoverServiceInterface;
import com.tencent.ilivesdk.coverservice_interface.UploadCoverCallback;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Uploads the prepare page's cropped covers. HttpInterface.upload sends a form of strings, so the file goes
 * Base64-encoded in the form, as the app's own picture upload sends it. The answer is handed on when it gives the
 * cover's "url" (the crop page also reads its "timestamp").
 */
public class CoverService implements CoverServiceInterface {
    private final HttpInterface http;

    public CoverService(HttpInterface http) {
        this.http = http;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }

    /** The crop page saves each cover as (type: "raw", "16:9" or "4:3"; path of the saved file), CoverModule hands both on. */
    @Override
    public void UploadCover(String type, String roomId, String path, final UploadCoverCallback callback) {
        Map<String, String> form = new HashMap<>();
        form.put("roomid", roomId);
        form.put("type", type);
        try {
            form.put("data", Base64.encodeToString(read(path), Base64.NO_WRAP));
        } catch (IOException e) {
            callback.onFailed();
            return;
        }
        // The upload server is a setting (system property live.cover.upload.url); this is its default.
        String url = System.getProperty("live.cover.upload.url", "https://cover-upload.example/cgi-bin/upload_cover");
        http.upload(url, null, form, new UploadCallback() {
            @Override
            public void onResponse(int errcode, JSONObject jsonObject) {
                if (errcode == 0 && jsonObject != null && jsonObject.optString("url").length() > 0) {
                    callback.onSuccess(jsonObject);
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    private static byte[] read(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
