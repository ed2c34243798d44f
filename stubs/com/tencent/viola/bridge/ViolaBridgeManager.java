package com.tencent.viola.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Viola page engine's JS bridge: there is no script engine, so the callbacks a
 * component sends to a page are queued per instance for the page host to take.
 */
public class ViolaBridgeManager {
    private static final ViolaBridgeManager INSTANCE = new ViolaBridgeManager();
    private final Map<String, List<Object[]>> callbacks = new HashMap<>();

    public static ViolaBridgeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void callbackJavascript(String instanceId, String module, String method, String callbackId,
                                                Object data, boolean keepAlive) {
        List<Object[]> list = callbacks.get(instanceId);
        if (list == null) callbacks.put(instanceId, list = new ArrayList<>());
        list.add(new Object[]{module, method, callbackId, data});
    }

    /** The callbacks queued for a page since the last call: {module, method, callbackId, data} each. */
    public synchronized List<Object[]> takeCallbacks(String instanceId) {
        List<Object[]> list = callbacks.remove(instanceId);
        return list == null ? new ArrayList<>() : list;
    }
}
