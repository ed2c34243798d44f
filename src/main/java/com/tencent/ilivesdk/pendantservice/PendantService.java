package com.tencent.ilivesdk.pendantservice;

public class PendantService {
}
