package com.tencent.ilivesdk.accompanywatchserviceinterface;

public class AccomStateRequest {
}
