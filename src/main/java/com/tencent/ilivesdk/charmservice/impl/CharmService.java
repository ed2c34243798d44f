package com.tencent.ilivesdk.charmservice.impl;

public class CharmService {
}
