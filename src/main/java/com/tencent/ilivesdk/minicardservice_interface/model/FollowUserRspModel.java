package com.tencent.ilivesdk.minicardservice_interface.model;

public class FollowUserRspModel {
}
