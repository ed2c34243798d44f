package com.tencent.falco.base.libapi.datareport;

public class ReportTask {
}
