package com.tencent.falco.base.libapi.datareport;

public class ReportTask {
    public void send() {}  // AnchorVideoControlModule.java:182
    public Object addKeyValue(String arg0, long arg1) { return null; }  // LivePrepareFragment.java:594
}
