/*
 * Wraps one EventImpl and mirrors it into the process-wide EventManger map under the owner. Code
 * outside the page reaches the same observers through that map. destroy drops both the observers
 * and the map entry.
 */
package com.tencent.ilive.base.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.ilive.base.event.core.EventImpl;

/**
 * The event bus of one page (its lifecycle owner), registered with EventManger while the page lives.
 */
public class ModuleEvent {
    private final LifecycleOwner owner;
    private final EventImpl event = new EventImpl();

    public ModuleEvent(LifecycleOwner owner) {
        this.owner = owner;
        // With a null owner the bus still works, but nothing outside can find it through
        // EventManger.
        if (owner != null) {
            EventManger.getInstance().register(owner, event);
        }
    }

    public <T> void observe(Class<T> eventClass, Observer<T> observer) {
        event.observe(eventClass, observer);
    }

    public <T> void removeObserver(Class<T> eventClass, Observer<T> observer) {
        event.removeObserver(eventClass, observer);
    }

    public void post(Object moduleEvent) {
        event.post(moduleEvent);
    }

    public void syncPost(Object moduleEvent) {
        event.syncPost(moduleEvent);
    }

    public void destroy() {
        // Observers are cleared first, so a post through a kept reference finds nobody. A post
        // queued from another thread finds nobody either.
        event.clear();
        if (owner != null) {
            EventManger.getInstance().unregister(owner);
        }
    }
}
