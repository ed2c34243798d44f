/*
 * Keeps a list of observers for each integer event code and delivers events to them. add registers
 * one observer under every given code and skips duplicates within a code. notify calls the
 * observers registered for a code in the order they were added. remove either drops an observer
 * from every code or empties the list for one code. All access to the map goes through methods
 * synchronized on this Observable, because TCHashMap does no locking of its own.
 */
package com.tencent.lightcamera.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 为每个observable生成一个observerlist的一对多通知
 */
public class Observable {

    public static final String TAG = "Observable";

    private final TCHashMap<Integer, Observer> mObserverMap = new TCHashMap<Integer, Observer>();

    /**
     * Passing no codes registers nothing.
     */
    public synchronized void add(Observer observer, int... what) {
        for (int obs : what) {
            mObserverMap.put(obs, observer);
        }
    }

    /**
     * 通知所有observer
     */
    public void notify(int what, final int result, final String msg, final Object... data) {

        ArrayList<Observer> observerList;

        // Only the lookup and a snapshot copy hold the lock; callbacks run afterwards on the caller's thread.
        synchronized (this) {
            observerList = mObserverMap.get(what);
            if (observerList != null) {
                // Because the loop runs over this copy, observers can add or remove registrations
                // during delivery without causing a ConcurrentModificationException.
                observerList = new ArrayList<Observer>(observerList);
            }
        }

        if (observerList == null || observerList.isEmpty()) {
            return;
        }

        for (Observer observer : observerList) {
            if (observer != null) {
                observer.notify(what, result, msg, data);
            }
        }
    }

    public synchronized void remove(Observer observer) {
        mObserverMap.removeV(observer);
    }

    /**
     * 清除该事件所有observer
     */
    public synchronized void remove(int what) {
        // The emptied list stays in the map, so a later add for this code reuses it.
        ArrayList<Observer> observerList = mObserverMap.get(what);
        if (observerList != null) {
            observerList.clear();
        }
    }

    /**
     * Maps each key to a list of distinct values.
     */
    public class TCHashMap<K, V> {
        private final HashMap<K, ArrayList<V>> mMap = new HashMap<K, ArrayList<V>>();

        public ArrayList<V> get(K k) {
            return mMap.get(k);
        }

        public void put(K k, V v) {
            ArrayList<V> list = mMap.get(k);

            if (list == null) {
                list = new ArrayList<V>();
                mMap.put(k, list);
            }

            if (!list.contains(v)) {
                list.add(v);
            }
        }

        public void removeV(V v) {
            for (Map.Entry<K, ArrayList<V>> entry : mMap.entrySet()) {
                ArrayList<V> vList = entry.getValue();

                // index only advances when nothing was removed at it
                for (int i = 0; i < vList.size(); ) {
                    V value = vList.get(i);
                    // Values match by identity or by equals; ArrayList.remove then deletes the
                    // first element equal to v.
                    if (value == v || (value != null && value.equals(v))) {
                        mMap.get(entry.getKey()).remove(v);
                    } else {
                        i++;
                    }
                }
            }
        }
    }

}
