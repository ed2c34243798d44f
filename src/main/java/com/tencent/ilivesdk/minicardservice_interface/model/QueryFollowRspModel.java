/*
 * The answer to onQueryFollowSuccess, shaped like FollowUserRspModel: ret, msg and isFans.
 */
package com.tencent.ilivesdk.minicardservice_interface.model;

public class QueryFollowRspModel {
    public long ret;
    public String msg;
    public boolean isFans;
}
