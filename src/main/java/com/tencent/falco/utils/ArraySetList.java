package com.tencent.falco.utils;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A list in insertion order that holds each element once: {@link #add} refuses an element that is
 * already present, and {@link #removeFirst} drops the oldest one.
 */
public class ArraySetList<E> extends ArrayList<E> {
    private final HashSet<E> set = new HashSet<>();

    @Override
    public boolean add(E e) {
        if (!set.add(e)) {
            return false;
        }
        return super.add(e);
    }

    @Override
    public boolean contains(Object o) {
        return set.contains(o);
    }

    public E removeFirst() {
        E first = super.remove(0);
        set.remove(first);
        return first;
    }

    @Override
    public void clear() {
        super.clear();
        set.clear();
    }
}
