// Stand-in for QQ's SharedPreferences proxy (mqq.shared_file_accessor): the app hands it, once, the
// way to open the system's SharedPreferences; getProxy then gives one proxy per file name that
// opens that system store on first use and forwards every read, write and listener to it.
package com.tencent.mqq.shared_file_accessor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SharedPreferencesProxyManager {

    /** Opens the system's SharedPreferences of a file name. */
    public interface SystemSharedPreferencesGetter {
        SharedPreferences get(String name, int mode);
    }

    private static final SharedPreferencesProxyManager INSTANCE = new SharedPreferencesProxyManager();

    private final Map<String, SharedPreferences> proxies = new HashMap<>();
    private volatile SystemSharedPreferencesGetter getter;

    public static SharedPreferencesProxyManager getInstance() {
        return INSTANCE;
    }

    /** A new getter also drops the proxies opened through the one before. */
    public synchronized void init(Context context, SystemSharedPreferencesGetter systemGetter) {
        getter = systemGetter;
        proxies.clear();
    }

    public synchronized SharedPreferences getProxy(String name, int mode) {
        if (getter == null) {
            throw new IllegalStateException("SharedPreferencesProxyManager.init was not called");
        }
        SharedPreferences proxy = proxies.get(name);
        if (proxy == null) {
            proxy = new Proxy(name, mode);
            proxies.put(name, proxy);
        }
        return proxy;
    }

    private final class Proxy implements SharedPreferences {
        private final String name;
        private final int mode;
        private SharedPreferences target;

        Proxy(String name, int mode) {
            this.name = name;
            this.mode = mode;
        }

        private synchronized SharedPreferences target() {
            if (target == null) {
                target = getter.get(name, mode);
            }
            return target;
        }

        @Override public Map<String, ?> getAll() { return target().getAll(); }
        @Override public String getString(String key, String defValue) { return target().getString(key, defValue); }
        @Override public Set<String> getStringSet(String key, Set<String> defValues) { return target().getStringSet(key, defValues); }
        @Override public int getInt(String key, int defValue) { return target().getInt(key, defValue); }
        @Override public long getLong(String key, long defValue) { return target().getLong(key, defValue); }
        @Override public float getFloat(String key, float defValue) { return target().getFloat(key, defValue); }
        @Override public boolean getBoolean(String key, boolean defValue) { return target().getBoolean(key, defValue); }
        @Override public boolean contains(String key) { return target().contains(key); }
        @Override public Editor edit() { return target().edit(); }

        @Override
        public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            target().registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            target().unregisterOnSharedPreferenceChangeListener(listener);
        }
    }
}
