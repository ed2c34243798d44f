/*
 * Lazily builds one instance using double-checked locking on a volatile field. The first call
 * whose create returns non-null fixes the instance, and later parameters are ignored. A null from
 * create is not cached, so the next get tries again.
 */
package com.tencent.tavcam.uibusiness.common.utils;

// 单例线程安全版本实现
public abstract class Singleton<T, P> {
    private volatile T mInstance;

    public abstract T create(P param);

    public final T get(P param) {
        if (mInstance == null) {
            synchronized (this) {
                if (mInstance == null) {
                    mInstance = create(param);
                }
            }
        }
        return mInstance;
    }
}
