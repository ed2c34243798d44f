package com.tencent.ilivesdk.supervisionservice_interface.model;

public class AdminReason {
}
