package com.tencent.ilivesdk.domain.factory;

import androidx.lifecycle.Observer;

/**
 * Hears the values a live use case posts, while its lifecycle owner is active.
 */
public interface BaseObserver<T> extends Observer<T> {
}
