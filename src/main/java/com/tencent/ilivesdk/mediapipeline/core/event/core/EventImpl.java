/*
 * Dispatches event objects to listeners grouped by event type. register files each listener in a
 * queue keyed by the hash of its first interface's type argument, and post finds the queue by the
 * hash of the event's runtime class. Only the exact class matches, so a listener for a supertype
 * does not receive subclass events. Every delivery is posted as its own Runnable to a Handler, so
 * listeners run later on that handler's thread, in queue order. register and unregister are
 * synchronized with each other, but posting is not and iterates the concurrent queue as it stands.
 */
package com.tencent.ilivesdk.mediapipeline.core.event.core;

import android.os.Handler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 *
 * 简单事件实现
 *
 */
public class EventImpl {

    //以事件的hashcode为key存事件
    public ConcurrentHashMap<Integer, ConcurrentLinkedQueue<EventListener>> listeners
            = new ConcurrentHashMap<>();
    /**
     * This is the default handler for post calls that do not pass one; while it is null, those
     * posts deliver nothing.
     */
    public Handler handler;

    public EventImpl() {

    }

    public ConcurrentLinkedQueue<EventListener> getQByHashcode(int hashcode){
        if(listeners.containsKey(hashcode)){
            return listeners.get(hashcode);
        }
        return null;
    }

    public void post(Object eventObject){
        if(eventObject == null){
            throw new RuntimeException("post obj is null!");
        }
        ConcurrentLinkedQueue<EventListener> queue = getQByHashcode(eventObject.getClass().hashCode());
        post(queue,eventObject);
    }

    /**
     * The queue does not reject duplicates, so a listener registered twice receives each event
     * twice.
     */
    public synchronized void register(EventListener listener){
        if(listener == null)
            throw new RuntimeException("register event null!");
        Type[] types = listener.getClass().getGenericInterfaces();
        if(types[0] instanceof ParameterizedType){
            ParameterizedType pType = (ParameterizedType) types[0];
            int hashCode =  pType.getActualTypeArguments()[0].hashCode();
            ConcurrentLinkedQueue<EventListener> queue =
                    getQByHashcode(hashCode);
            if(queue == null){
                queue = new ConcurrentLinkedQueue<>();
                listeners.put(hashCode,queue);
            }
            queue.add(listener);
        }
    }

    public void setHandler(Handler handler){
        this.handler = handler;
    }

    public void post(final Object eventObject, Handler handler){
        if(eventObject == null){
            throw new RuntimeException("post obj is null!");
        }
        ConcurrentLinkedQueue<EventListener> queue = getQByHashcode(eventObject.getClass().hashCode());
        // With no handler given, delivery falls back to the default handler; with no listeners,
        // nothing happens.
        if(handler == null || queue == null){
            post(queue,eventObject);
            return;
        }
        for (final EventListener listener : queue) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(eventObject);
                }
            });
        }
    }

    public void post(ConcurrentLinkedQueue<EventListener> q, final Object obj){
        if(q != null && handler != null){
            for (final EventListener listener : q) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEvent(obj);
                    }
                });
            }
        }
    }

    /**
     * Removes a single occurrence of the listener from its type's queue.
     */
    public synchronized void unregister(EventListener listener){
        if(listener == null)
            throw new RuntimeException("remove event null!");
        Type[] types = listener.getClass().getGenericInterfaces();
        if(types[0] instanceof ParameterizedType){
            ParameterizedType pType = (ParameterizedType) types[0];
            int hashCode =  pType.getActualTypeArguments()[0].hashCode();
            ConcurrentLinkedQueue<EventListener> queue =
                    getQByHashcode(hashCode);
            if(queue == null) return;
            try {
                queue.remove(listener);
                // Dropping the empty queue lets a later register create a fresh one for this hash.
                if(queue.isEmpty()){
                    listeners.remove(hashCode);
                }
            } catch (Exception e) {
            }
        }
    }
}
