package com.tencent.falco.base.datareport;

public class MonitorReportService {
}
