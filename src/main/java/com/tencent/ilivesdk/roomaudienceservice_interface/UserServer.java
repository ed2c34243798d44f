package com.tencent.ilivesdk.roomaudienceservice_interface;

public class UserServer {
}
