package com.tencent.ilivesdk.domain.model;

public class AnchorUidInfo {
}
