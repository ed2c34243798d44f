/*
 * Request of queryFollowStatus; the default service logs only targetUin.
 */
package com.tencent.ilivesdk.minicardservice_interface.model;

public class QueryFollowReqModel {
    public CardServerUidInfo targetUin;
    public CardServerUidInfo myUin;
}
