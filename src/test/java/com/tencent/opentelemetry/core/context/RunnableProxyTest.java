/*
 * A single-thread executor runs every task on one worker thread, so a container set there in one
 * task is seen by the next. Each test gives the worker its own container and the test thread a
 * "caller" one, then submits a task wrapped by RunnableProxy.create. The task sees its creator's
 * container, and the worker gets its own back afterwards, even when the task throws. tearDown
 * stops the worker and removes the test thread's container.
 */
package com.tencent.opentelemetry.core.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;

public class RunnableProxyTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        worker.shutdownNow();
        SpanContextHolder.remove();
    }

    /**
     * container("caller") has trace id "caller" and span id "s-caller".
     */
    private static SpanContainer container(String traceId) {
        return SpanContainer.Builder.newBuilder(null).setTraceId(traceId).setSpanId("s-" + traceId).build();
    }

    /**
     * Runs on the worker to read what that thread holds.
     */
    private String workerTraceId() throws Exception {
        return worker.submit(() -> SpanContextHolder.getSpanContainer().getTraceId()).get();
    }

    @Test
    public void proxyRunsWithCreatorsContainerAndGivesWorkerItsOwnBack() throws Exception {
        worker.submit(() -> SpanContextHolder.setSpanContainer(container("worker"))).get();
        SpanContextHolder.setSpanContainer(container("caller"));
        AtomicReference<String> seen = new AtomicReference<>();

        worker.submit(RunnableProxy.create(() -> seen.set(SpanContextHolder.getSpanContainer().getSpanId()))).get();

        assertEquals("s-caller", seen.get());
        assertEquals("worker", workerTraceId());
    }

    @Test
    public void throwingTaskStillRestoresAndNopHolderKeepsNothing() throws Exception {
        worker.submit(() -> SpanContextHolder.setSpanContainer(container("worker"))).get();
        SpanContextHolder.setSpanContainer(container("caller"));
        Future<?> failed = worker.submit(RunnableProxy.create(() -> {
            throw new IllegalStateException("task failed");
        }));
        try {
            failed.get();
        } catch (java.util.concurrent.ExecutionException expected) {
            assertEquals("task failed", expected.getCause().getMessage());
        }
        assertEquals("worker", workerTraceId());

        // With the nop holder, setting does nothing and reading gives null.
        SpanContextHolder.resetNop();
        try {
            SpanContextHolder.setSpanContainer(container("ignored"));
            assertNull(SpanContextHolder.getSpanContainer());
        } finally {
            SpanContextHolder.resetDefault();
        }
        // The test thread's "caller" container survives the nop period and is read again through
        // the default holder.
        assertEquals("caller", SpanContextHolder.getSpanContainer().getTraceId());
    }
}
