package com.tencent.ilivesdk.messagefilterservice;

public class MessageFilterService {
}
