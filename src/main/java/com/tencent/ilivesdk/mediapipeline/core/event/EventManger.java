/*
 * Wraps an EventImpl that delivers events on the main thread and keeps at most one listener per
 * event type. Each listener is keyed by the hash of the type argument on its first implemented
 * interface. addOnEvent replaces and unregisters any earlier listener for the same type. remove
 * and removeAll undo registrations in both the map and the EventImpl.
 */
package com.tencent.ilivesdk.mediapipeline.core.event;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.mediapipeline.core.event.core.EventImpl;
import com.tencent.ilivesdk.mediapipeline.core.event.core.EventListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 简单的事件管理器
 */

public class EventManger {

    public EventImpl event;
    public ConcurrentHashMap<Integer,EventListener> cbMap = new ConcurrentHashMap<>();
    public EventManger() {
        event = new EventImpl();
        event.setHandler(new Handler(Looper.getMainLooper()));
    }

    /**
     * For an anonymous EventListener<Foo> subclass, the first generic interface is
     * EventListener<Foo> and the key is Foo.class.hashCode(). A listener whose first interface is
     * not parameterized yields -1.
     */
    private int parseCode(EventListener listener){
        if(listener != null){
            Type[] types = listener.getClass().getGenericInterfaces();
            if(types[0] instanceof ParameterizedType){
                ParameterizedType pType = (ParameterizedType) types[0];
                return pType.getActualTypeArguments()[0].hashCode();
            }
        }
        return -1;
    }

    public <T> EventManger addOnEvent(EventListener<T> listener){
        int hashCode = parseCode(listener);
        if(hashCode == -1){
            throw new RuntimeException("addOnEvent ERROR!!!");
        }
        EventListener previous = cbMap.put(hashCode,listener);
        if (previous != null && previous != listener) {
            event.unregister(previous);
        }
        event.register(listener);
        return this;
    }

    public void post(Object eventObject){
        event.post(eventObject);
    }

    public void post(final Object eventObject, Handler handler){
        event.post(eventObject,handler);
    }

    public void remove(Class... event){
        for (Class class1 : event) {
            // This matches the keys built by parseCode only when the listener's type argument is
            // exactly this class.
            int hashcode = class1.hashCode();
            if (cbMap.containsKey(hashcode)){
                this.event.unregister(cbMap.get(hashcode));
                cbMap.remove(hashcode);
            }
        }
    }

    public void removeAll(){
        for (Map.Entry<Integer, EventListener> entry : cbMap.entrySet()) {
            event.unregister(entry.getValue());
        }
        cbMap.clear();
    }
}
