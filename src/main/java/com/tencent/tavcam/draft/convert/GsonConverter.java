/*
 * Converts drafts to and from UTF-8 JSON bytes through one shared Gson instance. Null or empty
 * input gives null, and any failure is logged and rethrown as the module's checked serialization
 * or deserialization exception.
 */
package com.tencent.tavcam.draft.convert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.draft.exception.DeserializationException;
import com.tencent.tavcam.draft.exception.SerializationException;
import com.tencent.tavcam.draft.utils.GsonUtils;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

public class GsonConverter<T> implements DataConverter<T> {
    private static final String TAG = "GsonConverter";

    /**
     * serializeNulls writes null fields as explicit nulls, and serializeSpecialFloatingPointValues
     * writes NaN and Infinity instead of throwing on them.
     */
    private static final Gson gson =
            new GsonBuilder().serializeSpecialFloatingPointValues().serializeNulls().create();

    private <T> T json2Obj(String json, Class<T> tClass) {
        StringReader stringReader = new StringReader(json);
        JsonReader jsonReader = new GsonUtils.ProxyJsonReader(stringReader);
        jsonReader.setLenient(false);
        return (T) gson.fromJson(jsonReader, tClass);
    }

    public static <T> String obj2Json(T obj) {
        return gson.toJson(obj);
    }

    @Override
    public T deserialization(byte[] data, Class<T> tClass) throws DeserializationException {
        T t = null;
        // A missing or empty byte array means no draft, so null comes back without an exception.
        if (data == null || data.length == 0) {
            return t;
        }
        try {
            String draftJson = new String(data, StandardCharsets.UTF_8);
            t = json2Obj(draftJson, tClass);
        } catch (Exception e) {
            Logger.e(TAG, e);
            throw new DeserializationException(e);
        }
        return t;
    }

    @Override
    public byte[] serialization(T t) throws SerializationException {
        // A null object yields null bytes, not the JSON text null.
        if (t == null) {
            return null;
        }
        byte[] bytes;
        try {
            String json = obj2Json(t);
            bytes = json.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.e(TAG, e);
            throw new SerializationException(e);
        }
        return bytes;
    }
}
