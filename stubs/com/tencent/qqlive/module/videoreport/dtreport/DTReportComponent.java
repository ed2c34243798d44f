// Stand-in for the DT report SDK (com.tencent.qqlive.module.videoreport.dtreport.DTReportComponent):
// the parameter provider and the report channel the app configures.
package com.tencent.qqlive.module.videoreport.dtreport;

import com.tencent.qqlive.module.videoreport.dtreport.api.IDTParamProvider;
import com.tencent.qqlive.module.videoreport.dtreport.api.IDTReport;

public class DTReportComponent {
    public final IDTParamProvider paramProvider;
    public IDTReport report;

    private DTReportComponent(IDTParamProvider provider) {
        paramProvider = provider;
    }

    public static Builder builder(IDTParamProvider provider) {
        return new Builder(provider);
    }

    public static class Builder {
        private final DTReportComponent component;

        Builder(IDTParamProvider provider) { component = new DTReportComponent(provider); }

        public Builder enableDebug(boolean debug) { return this; }

        public Builder independentPageOut(boolean independent) { return this; }

        public Builder elementFormatMode(int mode) { return this; }

        public Builder dtReport(IDTReport report) { component.report = report; return this; }

        public Builder audioTimeReportHeartBeatInterval(int seconds) { return this; }

        public Builder audioTimePinInterval(int seconds) { return this; }

        public Builder appTimeReportHeartBeatInterval(int seconds) { return this; }

        public Builder appTimeReportTimePinInterval(int seconds) { return this; }

        public DTReportComponent build() { return component; }
    }
}
