// Stand-in for the remote-config SDK (com.tencent.aladdin.config.AladdinConfig): one config id's
// values, kept in SharedPreferences. Content is a list of <key>value</key> elements. Read before
// Aladdin is initialized (no context yet), a config holds no values and gives the defaults.
package com.tencent.aladdin.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class AladdinConfig {
    private static final String VERSION_KEY = "__aladdin_version";
    private final SharedPreferences prefs;

    AladdinConfig(Context context, int configId) {
        prefs = context == null ? null : context.getSharedPreferences("aladdin_config_" + configId, Context.MODE_PRIVATE);
    }

    public int getVersion() {
        return prefs == null ? 0 : prefs.getInt(VERSION_KEY, 0);
    }

    public void store(int version, String payload) {
        SharedPreferences.Editor editor = prefs.edit().clear().putInt(VERSION_KEY, version);
        if (payload != null && !payload.trim().isEmpty()) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader("<config>" + payload + "</config>"));
                String key = null;
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e == XmlPullParser.START_TAG) key = parser.getDepth() == 2 ? parser.getName() : null;
                    else if (e == XmlPullParser.TEXT && key != null) editor.putString(key, parser.getText().trim());
                    else if (e == XmlPullParser.END_TAG) key = null;
                }
            } catch (Exception ignored) {
                // keep the pairs read before the fault
            }
        }
        editor.commit();
    }

    public void clear() {
        prefs.edit().clear().commit();
    }

    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> e : (prefs == null ? all : prefs.getAll()).entrySet()) {
            if (e.getValue() instanceof String) all.put(e.getKey(), (String) e.getValue());
        }
        return all;
    }

    private String read(String key, String defaultValue) {
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return read(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanFromString(key, defaultValue);
    }

    public boolean getBooleanFromString(String key, boolean defaultValue) {
        String v = read(key, null);
        if (v == null) return defaultValue;
        if (v.equals("1") || v.equalsIgnoreCase("true")) return true;
        if (v.equals("0") || v.equalsIgnoreCase("false")) return false;
        return defaultValue;
    }

    public int getInteger(String key, int defaultValue) {
        return getIntegerFromString(key, defaultValue);
    }

    public int getIntegerFromString(String key, int defaultValue) {
        try {
            return Integer.parseInt(read(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLongFromString(String key, long defaultValue) {
        try {
            return Long.parseLong(read(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float getFloat(String key, float defaultValue) {
        return getFloatFromString(key, defaultValue);
    }

    public float getFloatFromString(String key, float defaultValue) {
        try {
            return Float.parseFloat(read(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
