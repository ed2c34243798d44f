package com.tencent.ilivesdk.channelservice.cstask;

public class CsTaskImpl {
}
