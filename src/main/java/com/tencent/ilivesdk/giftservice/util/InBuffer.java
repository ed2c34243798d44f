package com.tencent.ilivesdk.giftservice.util;

public class InBuffer {
}
