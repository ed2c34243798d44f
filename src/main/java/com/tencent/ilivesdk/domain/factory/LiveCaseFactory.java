package com.tencent.ilivesdk.domain.factory;

public class LiveCaseFactory {
}
