package com.tencent.tavcam.draft.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.Reader;

/**
 * JSON of the draft files.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    /** Returns null for null or unreadable JSON. */
    public static <T> T json2Obj(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String obj2Json(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * The reader draft files are parsed with.
     */
    public static class ProxyJsonReader extends JsonReader {
        public ProxyJsonReader(Reader in) {
            super(in);
        }
    }
}
