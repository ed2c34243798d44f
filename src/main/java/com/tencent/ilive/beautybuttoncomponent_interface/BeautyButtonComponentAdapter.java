/*
 * The 美颜 button's click uses the reporter and program id to send its report, then asks for the
 * beauty panel.
 */
package com.tencent.ilive.beautybuttoncomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;

/** Written from its implementations (BeautyButtonModule). */
public interface BeautyButtonComponentAdapter {
    DataReportInterface getDataReporter();
    String getProgramId();
    void needShowBeautyPanel();
}
