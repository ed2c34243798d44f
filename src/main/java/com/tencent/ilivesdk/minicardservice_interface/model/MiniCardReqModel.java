/*
 * Request of queryMiniCardInfo; the default service reads only toUid, for logging.
 */
package com.tencent.ilivesdk.minicardservice_interface.model;

public class MiniCardReqModel {
    public CardServerUidInfo fromUid;
    public CardServerUidInfo toUid;
    public int bitmap;
    public int refer;
}
