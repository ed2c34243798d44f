package com.tencent.ilivesdk.anchorrankservice_interface.model;

public class ServiceAnchorData {
}
