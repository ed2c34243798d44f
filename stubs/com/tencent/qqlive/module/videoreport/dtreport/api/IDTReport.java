// Stand-in for the DT report SDK (com.tencent.qqlive.module.videoreport.dtreport.api.IDTReport):
// the app's channel that the SDK's events go out through.
package com.tencent.qqlive.module.videoreport.dtreport.api;

import java.util.Map;

public interface IDTReport {
    boolean dtEvent(Object obj, String eventKey, Map<String, String> params, Map<String, Object> params2, boolean isImmediatelyUpload);

    boolean dtEvent(Object obj, String eventKey, Map<String, String> params, Map<String, Object> params2, boolean isImmediatelyUpload, String appKey);
}
