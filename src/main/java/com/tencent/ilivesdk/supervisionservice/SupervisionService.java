package com.tencent.ilivesdk.supervisionservice;

public class SupervisionService {
}
