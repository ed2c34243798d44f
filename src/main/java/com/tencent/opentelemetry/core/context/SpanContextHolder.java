/*
 * Routes every read and write of the current SpanContainer through one static, swappable provider.
 * By default that provider is an inheritable thread local; the no-op alternative stores nothing
 * and always returns null. Swapping the provider affects all threads at once, and values stored
 * through one provider are not seen through another.
 */
package com.tencent.opentelemetry.core.context;

import com.tencent.opentelemetry.core.context.support.DefaultInheritableThreadLocal;

public class SpanContextHolder {
    private static final ThreadProvider DEFAULT_THREAD_PROVIDER;
    /**
     * Inheritable, so a thread started after a container has been set here begins with its
     * parent's container as its own value.
     */
    private static final ThreadLocal<SpanContainer> INHERITABLE_SPAN_CONTEXT_HOLDER = new DefaultInheritableThreadLocal<>("telemetry");
    private static final ThreadProvider NOP_THREAD_PROVIDER = new ThreadProvider() {
        @Override
        public SpanContainer get() {
            return null;
        }

        @Override
        public void remove() {
        }

        @Override
        public void set(SpanContainer spanContainer) {
        }
    };
    private static ThreadProvider threadProvider;

    public interface ThreadProvider {
        SpanContainer get();

        void remove();

        void set(SpanContainer spanContainer);
    }

    public static SpanContainer getSpanContainer() {
        return threadProvider.get();
    }

    public static void remove() {
        threadProvider.remove();
    }

    public static void resetDefault() {
        threadProvider = DEFAULT_THREAD_PROVIDER;
    }

    public static void resetHolder(ThreadProvider threadProvider) {
        SpanContextHolder.threadProvider = threadProvider;
    }

    public static void resetNop() {
        threadProvider = NOP_THREAD_PROVIDER;
    }

    public static void setSpanContainer(SpanContainer spanContainer) {
        threadProvider.set(spanContainer);
    }

    static {
        // Built in the static block so that DEFAULT_THREAD_PROVIDER and the initial threadProvider
        // are the same object, which is the one resetDefault restores.
        ThreadProvider defaultThreadProvider = new ThreadProvider() {
            @Override
            public SpanContainer get() {
                return SpanContextHolder.INHERITABLE_SPAN_CONTEXT_HOLDER.get();
            }

            @Override
            public void remove() {
                SpanContextHolder.INHERITABLE_SPAN_CONTEXT_HOLDER.remove();
            }

            @Override
            public void set(SpanContainer spanContainer) {
                SpanContextHolder.INHERITABLE_SPAN_CONTEXT_HOLDER.set(spanContainer);
            }
        };
        DEFAULT_THREAD_PROVIDER = defaultThreadProvider;
        threadProvider = defaultThreadProvider;
    }
}
