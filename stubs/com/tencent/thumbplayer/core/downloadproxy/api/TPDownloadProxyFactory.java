/*
 * getTPDownloadProxy keeps one Proxy per service type, and plays and preloads draw their ids from
 * one counter. startPlay only records an address: the cached file named by fileId if it exists,
 * else the first URL.
 */
package com.tencent.thumbplayer.core.downloadproxy.api;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): the download proxy. Playing hands the player the remote address, or the cached file once a
 * preload finished; a preload downloads the video over OkHttp into the cache folder given to init.
 */
public class TPDownloadProxyFactory {
    private static final Map<Integer, ITPDownloadProxy> PROXIES = new ConcurrentHashMap<>();

    public static ITPDownloadProxy getTPDownloadProxy(int serviceType) {
        return PROXIES.computeIfAbsent(serviceType, t -> new Proxy());
    }

    private static class Proxy implements ITPDownloadProxy {
        private final OkHttpClient client = new OkHttpClient();
        private final AtomicInteger ids = new AtomicInteger();
        private final Map<Integer, String> playUrls = new ConcurrentHashMap<>();
        private final Map<Integer, Call> preloads = new ConcurrentHashMap<>();
        private volatile File cacheDir;

        @Override
        public int init(Context context, TPDLProxyInitParam param) {
            cacheDir = new File(param.getCacheDir());
            return cacheDir.isDirectory() || cacheDir.mkdirs() ? 0 : -1;
        }

        /**
         * The size limit is ignored, so the cache folder is never trimmed.
         */
        @Override
        public void setMaxStorageSizeMB(long sizeMb) {
        }

        private File cacheFile(String fileId) {
            return cacheDir == null ? null : new File(cacheDir, fileId);
        }

        @Override
        public int startPlay(String fileId, TPDownloadParam param, Object listener) {
            if (param.getUrls() == null || param.getUrls().isEmpty()) return -1;
            File cached = cacheFile(fileId);
            String url = cached != null && cached.isFile() ? cached.getPath() : param.getUrls().get(0);
            if (cached != null) param.setSavePath(cached.getPath());
            int id = ids.incrementAndGet();
            playUrls.put(id, url);
            return id;
        }

        @Override
        public String getPlayUrl(int playId, int urlType) {
            return playUrls.get(playId);
        }

        @Override
        public void stopPlay(int playId) {
            playUrls.remove(playId);
        }

        @Override
        public int startPreload(String fileId, TPDownloadParam param, ITPPreLoadListener listener) {
            int id = ids.incrementAndGet();
            File target = cacheFile(fileId);
            if (target == null || param.getUrls() == null || param.getUrls().isEmpty()) {
                listener.onPrepareError(0, -1, "not initialised or no url");
                return id;
            }
            Call call = client.newCall(new Request.Builder().url(param.getUrls().get(0)).build());
            preloads.put(id, call);
            new Thread(() -> {
                File tmp = new File(target.getPath() + ".tmp");
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        listener.onPrepareError(0, response.code(), response.message());
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[16 * 1024];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            listener.onPrepareDownloadProgressUpdate(0, 0, done, total, null);
                        }
                    }
                    // Writing to the .tmp name and renaming only at the end means startPlay never
                    // picks up a partly written file.
                    if (!tmp.renameTo(target)) throw new java.io.IOException("can't keep " + target);
                    listener.onPrepareOK();
                } catch (Exception e) {
                    tmp.delete();
                    listener.onPrepareError(0, -2, String.valueOf(e.getMessage()));
                } finally {
                    preloads.remove(id);
                }
            }, "tp-preload-" + id).start();
            return id;
        }

        @Override
        public void stopPreload(int preloadId) {
            Call call = preloads.remove(preloadId);
            if (call != null) call.cancel();
        }
    }
}
