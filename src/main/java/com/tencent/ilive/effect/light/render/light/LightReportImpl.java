package com.tencent.ilive.effect.light.render.light;

import com.tencent.ilive.effect.light.render.utils.LightLog;

import java.util.Map;

import org.light.report.LightReporter;

/**
 * Writes the Light SDK's report events to the live log, with the app id and entity they belong to.
 */
public class LightReportImpl implements LightReporter {
    private static final String TAG = "LightReportImpl";
    private final LightInitInfo initInfo;

    public LightReportImpl(LightInitInfo initInfo) {
        this.initInfo = initInfo;
    }

    @Override
    public void report(String event, Map<String, String> params) {
        LightLog.i(TAG, "report " + event + " appId=" + initInfo.lightSDKAppId + " entity="
                + initInfo.lightSDKEntity + " " + params);
    }
}
