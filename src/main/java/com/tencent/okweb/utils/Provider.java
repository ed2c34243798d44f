package com.tencent.okweb.utils;

/**
 * Hands out an instance when it is first needed (a JS module registered lazily).
 */
public interface Provider<T> {
    T get();
}
