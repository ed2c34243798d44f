// Stand-in for the remote-config SDK (com.tencent.aladdin.config.Aladdin). An update request is a
// JSON body {"uid","appVersion","subAppId","configs":[{"id","version"}]} that the app's request
// handler sends; the answer is JSON {"configs":[{"id","version","content"}],"wipe":[ids]}. Each
// received config goes to its registered handler (else a SimpleConfigHandler).
package com.tencent.aladdin.config;

import android.content.Context;
import android.os.Bundle;

import com.tencent.aladdin.config.handlers.SimpleConfigHandler;
import com.tencent.aladdin.config.network.AladdinRequestHandler;
import com.tencent.aladdin.config.utils.AladdinLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Aladdin {
    private static final String TAG = "Aladdin";
    private static InitParams params;
    private static final Map<Integer, SimpleConfigHandler> handlers = new ConcurrentHashMap<>();
    private static final Map<Integer, AladdinConfig> configs = new ConcurrentHashMap<>();

    public interface UserIdProvider {
        String getUserId();
    }

    public static void initialize(InitParams initParams) {
        params = initParams;
        configs.clear();
    }

    public static AladdinConfig getConfig(int configId) {
        if (params == null) return new AladdinConfig(null, configId); // read before initialize: no values yet
        return configs.computeIfAbsent(configId, id -> new AladdinConfig(params.context, id));
    }

    public static void registerConfigHandler(int configId, SimpleConfigHandler handler) {
        handlers.put(configId, handler);
    }

    /** Every config id that has a handler or has been read. */
    public static List<Integer> getConfigIdList() {
        List<Integer> ids = new ArrayList<>(handlers.keySet());
        for (Integer id : configs.keySet()) if (!ids.contains(id)) ids.add(id);
        return ids;
    }

    public static void requestForUpdate(List<Integer> configIds) {
        InitParams p = params;
        if (p == null || p.requestHandler == null) return;
        try {
            JSONArray list = new JSONArray();
            for (Integer id : configIds) {
                list.put(new JSONObject().put("id", id).put("version", getConfig(id).getVersion()));
            }
            JSONObject body = new JSONObject()
                    .put("uid", p.userIdProvider == null ? "" : p.userIdProvider.getUserId())
                    .put("appVersion", p.appVersion)
                    .put("subAppId", p.subAppId)
                    .put("configs", list);
            p.requestHandler.onSend(body.toString().getBytes(StandardCharsets.UTF_8), new Bundle(),
                    (data, bundle) -> onResponse(data));
        } catch (Exception e) {
            if (p.logger != null) p.logger.e(TAG, "requestForUpdate failed", e);
        }
    }

    private static void onResponse(byte[] data) {
        try {
            JSONObject rsp = new JSONObject(new String(data, StandardCharsets.UTF_8));
            JSONArray received = rsp.optJSONArray("configs");
            for (int i = 0; received != null && i < received.length(); i++) {
                JSONObject c = received.getJSONObject(i);
                int id = c.getInt("id");
                handlerOf(id).onReceiveConfig(id, c.optInt("version"), c.optString("content"));
            }
            JSONArray wipe = rsp.optJSONArray("wipe");
            for (int i = 0; wipe != null && i < wipe.length(); i++) {
                handlerOf(wipe.getInt(i)).onWipeConfig(wipe.getInt(i));
            }
        } catch (Exception e) {
            if (params != null && params.logger != null) params.logger.e(TAG, "bad response", e);
        }
    }

    private static SimpleConfigHandler handlerOf(int id) {
        SimpleConfigHandler h = handlers.get(id);
        return h != null ? h : new SimpleConfigHandler();
    }

    public static class InitParams {
        Context context;
        UserIdProvider userIdProvider;
        String appVersion = "";
        int subAppId;
        AladdinRequestHandler requestHandler;
        AladdinLogger logger;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final InitParams p = new InitParams();

            public Builder withContext(Context context) { p.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; return this; }

            public Builder withUserId(UserIdProvider provider) { p.userIdProvider = provider; return this; }

            public Builder withAppVersion(String appVersion) { p.appVersion = appVersion; return this; }

            public Builder withSubAppId(int subAppId) { p.subAppId = subAppId; return this; }

            public Builder withRequestHandler(AladdinRequestHandler handler) { p.requestHandler = handler; return this; }

            public Builder withLogger(AladdinLogger logger) { p.logger = logger; return this; }

            public InitParams build() { return p; }
        }
    }
}
