// Stand-in for RMonitor's report builder (outside code): the parameters of one event, named by its base and sub type.
package com.tencent.rmonitor.base.reporter.builder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDataBuilder {
    public static JSONObject makeParam(String baseType, String subType) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("base_type", baseType);
        params.put("sub_type", subType);
        return params;
    }
}
