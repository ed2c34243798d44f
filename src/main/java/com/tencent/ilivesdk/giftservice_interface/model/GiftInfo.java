package com.tencent.ilivesdk.giftservice_interface.model;

public class GiftInfo {
}
