/*
 * Contract for screen recording: init with its adapter, open the record dialog, report a stopped
 * recording, and register the projection listener.
 */
package com.tencent.ilive.recordcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (RecordComponentImpl). */
public interface RecordScreenComponent extends UIOuter {
    void init(RecordScreenComponentAdapter adapter);
    void onRecordStop();
    void setRecordScreenListener(RecordScreenComponentListener recordScreenDialog);
    void showRecordDialog();
}
