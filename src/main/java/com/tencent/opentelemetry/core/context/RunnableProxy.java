/*
 * Pass a task through create on the thread whose span container should travel with it. When the
 * wrapped task runs, that container is installed for the duration of the task. Afterwards the
 * running thread's previous container is put back, even if the task throws.
 */
package com.tencent.opentelemetry.core.context;

/**
 * Wraps a runnable so that it runs with the span container of the thread that created it.
 */
public class RunnableProxy implements Runnable {
    private final Runnable runnable;
    public ThreadState threadState;

    private RunnableProxy(Runnable runnable) {
        this.runnable = runnable;
        this.threadState = new ContainerThreadState();
    }

    public static class ContainerThreadState implements ThreadState {
        private SpanContainer original;
        /**
         * This initializer runs inside the RunnableProxy constructor, so it captures the creating
         * thread's container, not that of the thread that later runs the task.
         */
        private final SpanContainer current = SpanContextHolder.getSpanContainer();

        @Override
        public void bind() {
            this.original = SpanContextHolder.getSpanContainer();
            SpanContextHolder.setSpanContainer(this.current);
        }

        @Override
        public void clear() {
            SpanContextHolder.remove();
        }

        @Override
        public void restore() {
            SpanContextHolder.setSpanContainer(this.original);
        }
    }

    public static Runnable create(Runnable runnable) {
        return new RunnableProxy(runnable);
    }

    @Override
    public void run() {
        this.threadState.bind();
        try {
            this.runnable.run();
        } finally {
            this.threadState.restore();
        }
    }

    public interface ThreadState {
        void bind();

        void clear();

        void restore();
    }
}
