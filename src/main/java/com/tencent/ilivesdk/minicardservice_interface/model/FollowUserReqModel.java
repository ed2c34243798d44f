/*
 * Request fields of followUser; the default service reads only userUid, for its log message.
 */
package com.tencent.ilivesdk.minicardservice_interface.model;

public class FollowUserReqModel {
    public boolean isFollow;
    public int source;
    public long isPush;
    public CardServerUidInfo userUid;
    public int clientType;
    public long roomId;
}
