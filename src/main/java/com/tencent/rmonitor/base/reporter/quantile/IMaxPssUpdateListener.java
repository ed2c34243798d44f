/*
 * Callback that MemoryInfoCache invokes with a new, higher peak PSS, in kilobytes.
 */
package com.tencent.rmonitor.base.reporter.quantile;

public interface IMaxPssUpdateListener {
    void onMaxPssUpdate(long maxPss);
}
