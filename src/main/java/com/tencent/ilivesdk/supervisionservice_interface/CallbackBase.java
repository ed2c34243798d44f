package com.tencent.ilivesdk.supervisionservice_interface;

public class CallbackBase {
}
