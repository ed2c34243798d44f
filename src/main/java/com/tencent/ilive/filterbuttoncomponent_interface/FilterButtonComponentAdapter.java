/*
 * Supplies the filter button's data reporter, the program id for its click report, and the call
 * that opens the filter panel.
 */
package com.tencent.ilive.filterbuttoncomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;

/** Written from its implementations (FilterButtonModule). */
public interface FilterButtonComponentAdapter {
    DataReportInterface getDataReporter();
    String getProgramId();
    void needShowFilterPanel();
}
