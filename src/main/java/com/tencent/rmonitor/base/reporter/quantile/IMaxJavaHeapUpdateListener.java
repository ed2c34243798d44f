/*
 * Callback that MemoryInfoCache invokes with a new, higher peak of used Java heap, in bytes.
 */
package com.tencent.rmonitor.base.reporter.quantile;

public interface IMaxJavaHeapUpdateListener {
    void onMaxJavaHeapUpdate(long maxJavaHeap);
}
