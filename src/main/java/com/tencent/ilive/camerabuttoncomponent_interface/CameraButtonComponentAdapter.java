/*
 * The 翻转 button's click uses the reporter and program id to report, then asks for the camera
 * switch.
 */
package com.tencent.ilive.camerabuttoncomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;

/** Written from its implementations (CameraButtonModule). */
public interface CameraButtonComponentAdapter {
    DataReportInterface getDataReporter();
    String getProgramId();
    void needSwitchCamera();
}
