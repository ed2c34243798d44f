/*
 * Reports a view event each time this rule page comes to the foreground. onCreate reads the
 * anchor, room and program ids from the launching intent, and onResume sends them with the event
 * through the shared data-report adapter. The report is skipped when the adapter or its reporter
 * is missing.
 */
package com.tencent.ilive.liveprotocolcomponent.activity;

import android.os.Bundle;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.liveprotocolcomponent.LiveProtocolComponentImpl;
import com.tencent.ilivesdk.webcomponent.activity.WebActivity;

public class LiveRuleWebActivity extends WebActivity {

    private String anchor = "";
    private String roomid = "";
    private String program_id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the intent lacks the key, so these fields can end up
        // null rather than keeping their empty defaults.
        anchor = getIntent().getStringExtra("anchor");
        roomid = getIntent().getStringExtra("roomid");
        program_id = getIntent().getStringExtra("program_id");
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after onCreate, so the ids are already read here. The event is sent on
        // every resume, not just the first display.
        DataReportInterface reportInterface = LiveProtocolComponentImpl.mAdapter == null
                ? null : LiveProtocolComponentImpl.mAdapter.getDataReport();
        if (reportInterface != null) {
            reportInterface
                    .newTask()
                    .setPage("setting_page")
                    .setPageDesc("开播准备页面")
                    .setModule("rule_detail")
                    .setModuleDesc("协议详情")
                    .setActType("view")
                    .setActTypeDesc("开播协议详情页曝光")
                    .addKeyValue("anchor", anchor)
                    .addKeyValue("roomid", roomid)
                    .addKeyValue("program_id", program_id)
                    .send();
        }
    }
}
