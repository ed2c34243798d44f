/*
 * Shows the rule details web page on the live preparation screen and reports a page-view event
 * each time it comes to the foreground, tagged with the anchor, room and program identifiers
 * passed in the starting intent.
 */
package com.tencent.ilive.pages.liveprepare.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilivesdk.webcomponent.activity.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class LiveRuleWebActivity extends WebActivity {
    private String anchor = "";
    private String roomid = "";
    private String program_id = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults above.
        anchor = getIntent().getStringExtra("anchor");
        roomid = getIntent().getStringExtra("roomid");
        program_id = getIntent().getStringExtra("program_id");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this page reports another view.
        DataReportInterface dataReportInterface = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
        Map<String, String> elementParams = new HashMap<>();
        elementParams.put("page_desc", "开播准备页面");
        elementParams.put("page_module_desc", "协议详情");
        elementParams.put("act_type_desc", "开播协议详情页曝光");
        elementParams.put("anchor", anchor);
        elementParams.put("roomid", roomid);
        elementParams.put("program_id", program_id);

        dataReportInterface.reportEvent("setting_page", "rule_detail", "view", elementParams);
    }
}
