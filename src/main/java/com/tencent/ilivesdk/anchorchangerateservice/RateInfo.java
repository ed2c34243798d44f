package com.tencent.ilivesdk.anchorchangerateservice;

public class RateInfo {
}
