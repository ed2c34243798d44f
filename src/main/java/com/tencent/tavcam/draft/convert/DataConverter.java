package com.tencent.tavcam.draft.convert;

import com.tencent.tavcam.draft.exception.DeserializationException;
import com.tencent.tavcam.draft.exception.SerializationException;

/**
 * Turns a draft into the bytes of its file and back.
 */
public interface DataConverter<T> {
    T deserialization(byte[] data, Class<T> tClass) throws DeserializationException;

    byte[] serialization(T t) throws SerializationException;
}
