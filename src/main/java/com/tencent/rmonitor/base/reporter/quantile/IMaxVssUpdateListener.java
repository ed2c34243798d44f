/*
 * Callback that MemoryInfoCache invokes with a new, higher peak VSS, in kilobytes.
 */
package com.tencent.rmonitor.base.reporter.quantile;

public interface IMaxVssUpdateListener {
    void onMaxVssUpdate(long maxVss);
}
