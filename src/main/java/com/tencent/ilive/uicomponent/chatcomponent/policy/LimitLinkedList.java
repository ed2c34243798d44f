/*
 * Buffers elements in a linked list and reports when a batch is due to be flushed. add records
 * when an element first enters an empty list, and getListStatus compares the elapsed time and the
 * size against the limits. tranArrayList removes a batch from the head and restarts the timer, so
 * callers poll the status and then drain.
 */
package com.tencent.ilive.uicomponent.chatcomponent.policy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LimitLinkedList<E> extends LinkedList<E> {

    public static final int NON_ELEMENT = 0;
    public static final int NORMOL_STATUS = 1;
    public static final int TIMEOUT_OR_MAX = 2;
    private static final long DEFAULT_LIST_LIMIT_TIME_MS = 800;
    private static final int DEFAULT_LIST_ELEMENT_COUNT_MAX = 10;

    private final long limitTime;
    private final int maxCount;
    private volatile long markTime = 0;

    public LimitLinkedList(long limitTime, int maxCount) {
        // Both limits are floors: (500, 5) becomes 800 ms and 10 elements, while (1000, 50) is
        // kept as given.
        this.limitTime = Math.max(limitTime, DEFAULT_LIST_LIMIT_TIME_MS);
        this.maxCount = Math.max(maxCount, DEFAULT_LIST_ELEMENT_COUNT_MAX);
    }

    @Override
    public void add(int index, E element) {
        // Only an add into an empty list, or the very first add, starts the timer, so age counts
        // from when the list last became non-empty or was last drained.
        if (size() <= 0 || markTime == 0) {
            markTime = System.currentTimeMillis();
        }
        super.add(index, element);
    }

    public int getListStatus() {
        int status = NON_ELEMENT;

        if (size() <= 0) {
            return status;
        } else {
            status = NORMOL_STATUS;
        }

        if ((markTime > 0 && limitTime <= System.currentTimeMillis() - markTime) || size() >= maxCount) {
            status = TIMEOUT_OR_MAX;
        }

        return status;
    }

    public List<E> tranArrayList(int count) {
        List<E> resList = new ArrayList<>();
        if (count <= 0 || size() <= 0) {
            return resList;
        }
        int realCount = Math.min(size(), count);
        for (int i = 0; i < realCount; i++) {
            resList.add(pollFirst());
        }

        // The timer restarts even after a partial drain, so leftover elements wait a full
        // limitTime again unless maxCount is reached first.
        markTime = System.currentTimeMillis();
        return resList;
    }

    @Override
    public boolean add(E element) {
        if (size() <= 0 || markTime == 0) {
            markTime = System.currentTimeMillis();
        }
        return super.add(element);
    }

}
