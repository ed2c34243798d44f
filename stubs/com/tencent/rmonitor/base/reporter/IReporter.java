// Stand-in for RMonitor's reporter interface (outside code): the callback of one report.
package com.tencent.rmonitor.base.reporter;

public interface IReporter {
    interface ReportCallback {
        void onCached();

        void onFailure(int errorCode, String errorMsg, int dataId);

        void onSuccess(int dataId);
    }
}
