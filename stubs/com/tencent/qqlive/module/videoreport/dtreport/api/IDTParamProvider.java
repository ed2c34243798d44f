// Stand-in for the DT report SDK (com.tencent.qqlive.module.videoreport.dtreport.api.IDTParamProvider):
// the app's public parameters, added to every event.
package com.tencent.qqlive.module.videoreport.dtreport.api;

import java.util.Map;

public interface IDTParamProvider {
    String getWxUnionID();
    String getQQ();
    String getGuid();
    String getOaid();
    String getFactoryChannelId();
    String getCallScheme();
    String getTid();
    String getWxOpenID();
    String getMainLogin();
    String getCallFrom();
    String getSIMType();
    String getOmgbzid();
    String getModifyChannelId();
    String getWbOpenID();
    String getActiveInfo();
    String getAccountID();
    String getAdCode();
    int getStartType();
    String getQQOpenID();
    void setEventDynamicParams(String eventKey, Map<String, Object> params);
    void setNonRealtimePublicDynamicParams(Map<String, Object> params);
    void setRealtimePublicDynamicParams(Map<String, Object> params);
}
