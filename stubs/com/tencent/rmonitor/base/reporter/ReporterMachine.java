// Stand-in for RMonitor's reporter (outside code). There is no RMonitor server here: each report fails at once
// (-1) and nothing is sent or cached.
package com.tencent.rmonitor.base.reporter;

import com.tencent.rmonitor.base.reporter.data.ReportData;

public class ReporterMachine {
    public static final ReporterMachine INSTANCE = new ReporterMachine();

    public void reportNow(ReportData data, IReporter.ReportCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "no RMonitor server", data.dbId);
        }
    }
}
