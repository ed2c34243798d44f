/*
 * Dispatch goes by the event's exact runtime class: an observer registered for a superclass or an
 * interface gets nothing. Observer lists are copy-on-write, so an observer may add or remove
 * observers while being notified. The loop keeps going over the snapshot it started with, which
 * still includes a just-removed observer.
 */
package com.tencent.ilive.base.event.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers of one page, by event class. post delivers on the main thread (at once when called
 * there), syncPost on the caller's thread.
 */
public class EventImpl {
    private final Map<Class<?>, List<Observer>> observers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void observe(Class<T> eventClass, Observer<T> observer) {
        if (eventClass == null || observer == null) {
            return;
        }
        List<Observer> list = observers.get(eventClass);
        if (list == null) {
            // Created on the first observer of a class and kept afterwards, even once emptied.
            list = new CopyOnWriteArrayList<>();
            observers.put(eventClass, list);
        }
        // Registering the same observer twice has no effect, so it is called once per event.
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public <T> void removeObserver(Class<T> eventClass, Observer<T> observer) {
        List<Observer> list = observers.get(eventClass);
        if (list != null) {
            list.remove(observer);
        }
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        // On the main thread, observers run before post returns. From any other thread the event
        // is queued and delivered later, after whatever clear happened in between.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            syncPost(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    syncPost(event);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public void syncPost(Object event) {
        if (event == null) {
            return;
        }
        // Example: posting a FaceFilterDialogEvent reaches only observers registered with
        // FaceFilterDialogEvent.class.
        List<Observer> list = observers.get(event.getClass());
        if (list == null) {
            return;
        }
        for (Observer observer : list) {
            observer.onChanged(event);
        }
    }

    public void clear() {
        // The bus stays usable: observers added after this are accepted again.
        observers.clear();
    }
}
