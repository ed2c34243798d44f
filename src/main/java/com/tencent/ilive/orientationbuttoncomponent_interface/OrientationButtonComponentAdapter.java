/*
 * Gives the orientation button its reporter, programme id and current orientation, and switches
 * orientation when the button is clicked.
 */
package com.tencent.ilive.orientationbuttoncomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;

/** Written from its implementations (OrientationButtonModule). */
public interface OrientationButtonComponentAdapter {
    void switchOrientation();
    DataReportInterface getDataReporter();
    boolean isLandscape();
    String getProgramId();
}
