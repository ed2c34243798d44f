/*
 * Wraps a Runnable with an integer priority so PriorityBlockingQueue can order it; lower values
 * run first, and run() just calls the wrapped task.
 */
package com.tencent.okweb.thread;

import androidx.annotation.NonNull;

/**
 * 把任务封装成可比较的Task，供PriorityBlockingQueue按优先级排序(数值越小越先执行)
 *
 */

public class TaskProxy implements Runnable, Comparable<TaskProxy> {
    private int priority;

    public Runnable task;

    public TaskProxy(int priority, Runnable task) {
        this.priority = priority;
        this.task = task;
    }

    @Override
    public int compareTo(@NonNull TaskProxy another) {
        return priority - another.priority;
    }

    @Override
    public void run() {
        task.run();
    }
}
