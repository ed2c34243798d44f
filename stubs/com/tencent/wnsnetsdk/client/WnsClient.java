// Stand-in for the WNS client (com.tencent.wnsnetsdk.client.WnsClient). There is no long connection:
// each anonymous transfer is one HTTP POST of the business bytes to
// <server>/wns/<command> (the server from GlobalInitParam, a setting), with the uid and anonymous id
// as headers, on a worker thread, tried 1 + retryCount times on I/O errors within the timeout. The
// access server answers 200 with the business bytes, or an error status; the answer's header
// Wns-Code, when present, is the WNS code. Codes of the stand-in: 0 answered, 519 no answer
// (connection or time-out), 520 no server set up; another HTTP status is passed on as the code.
package com.tencent.wnsnetsdk.client;

import com.tencent.wnsnetsdk.base.Global;
import com.tencent.wnsnetsdk.ipc.RemoteData;
import com.tencent.wnsnetsdk.log.IWnsLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WnsClient {
    public static final int CODE_NO_ANSWER = 519;
    public static final int CODE_NOT_STARTED = 520;

    /** How the service start ended. */
    public enum ServiceStartResult {
        Success, NoServer
    }

    public interface ServiceStartCallback {
        void onServiceStarted(ServiceStartResult result);
    }

    public interface TransferAnonymousCallback {
        void onTransferAnonymousComplete(RemoteData.TransferResult result);
    }

    private static final String TAG = "WnsClient";
    private final ExecutorService worker = Executors.newFixedThreadPool(2);

    public void startService(ServiceStartCallback callback) {
        ServiceStartResult result = Global.getInitParam() == null ? ServiceStartResult.NoServer : ServiceStartResult.Success;
        if (callback != null) {
            callback.onServiceStarted(result);
        }
    }

    public void transferAnonymous(final RemoteData.TransferArgs args, final TransferAnonymousCallback callback) {
        worker.execute(() -> {
            RemoteData.TransferResult result = transfer(args);
            if (callback != null) {
                callback.onTransferAnonymousComplete(result);
            }
        });
    }

    private RemoteData.TransferResult transfer(RemoteData.TransferArgs args) {
        if (Global.getInitParam() == null) {
            return new RemoteData.TransferResult(CODE_NOT_STARTED, null);
        }
        String url = Global.getInitParam().getServerUrl() + "/wns/" + args.getCommand();
        long deadline = System.currentTimeMillis() + args.getTimeout();
        IOException last = null;
        for (int attempt = 0; attempt <= Math.max(0, args.getRetryCount()); attempt++) {
            int left = (int) (deadline - System.currentTimeMillis());
            if (left <= 0) {
                break;
            }
            try {
                return post(url, args, left);
            } catch (IOException e) {
                last = e;
            }
        }
        IWnsLog log = Global.getWnsLog();
        if (log != null) {
            log.e(TAG, "transfer " + args.getCommand() + " got no answer", last);
        }
        return new RemoteData.TransferResult(CODE_NO_ANSWER, null);
    }

    private static RemoteData.TransferResult post(String url, RemoteData.TransferArgs args, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("Wns-Uid", String.valueOf(args.getUid()));
            connection.setRequestProperty("Wns-Anonymous-Id", String.valueOf(args.getAnonymousId()));
            byte[] body = args.getBusiData() == null ? new byte[0] : args.getBusiData();
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            String header = connection.getHeaderField("Wns-Code");
            int code = header != null ? Integer.parseInt(header.trim()) : status == 200 ? 0 : status;
            if (code != 0) {
                return new RemoteData.TransferResult(code, null);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return new RemoteData.TransferResult(0, buffer.toByteArray());
            }
        } finally {
            connection.disconnect();
        }
    }
}
