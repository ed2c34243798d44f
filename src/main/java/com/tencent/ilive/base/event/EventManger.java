package com.tencent.ilive.base.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.ilive.base.event.core.EventImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The event buses of the live pages that are open, by page; for views outside a page (floating window,
 * web pages) that talk to them.
 */
public class EventManger {
    private static final EventManger INSTANCE = new EventManger();
    private final Map<LifecycleOwner, EventImpl> eventMap = new ConcurrentHashMap<>();

    public static EventManger getInstance() {
        return INSTANCE;
    }

    public Map<LifecycleOwner, EventImpl> getEventMap() {
        return eventMap;
    }

    public void register(LifecycleOwner owner, EventImpl event) {
        eventMap.put(owner, event);
    }

    public void unregister(LifecycleOwner owner) {
        eventMap.remove(owner);
    }

    public <T> void observe(LifecycleOwner owner, Observer<T> observer, Class<T> eventClass) {
        EventImpl event = eventMap.get(owner);
        if (event != null) {
            event.observe(eventClass, observer);
        }
    }

    public void post(LifecycleOwner owner, Object moduleEvent) {
        EventImpl event = eventMap.get(owner);
        if (event != null) {
            event.post(moduleEvent);
        }
    }
}
