package com.tencent.ilivesdk.mediapipeline.core.event.core;

/**
 * A listener of one event type T (the type argument its class implements this with); EventImpl hands it the
 * posted events of that type.
 */
public interface EventListener<T> {
    void onEvent(T event);
}
