package com.tencent.ilivesdk.minicardservice.impl;

public class MiniCardService {
}
