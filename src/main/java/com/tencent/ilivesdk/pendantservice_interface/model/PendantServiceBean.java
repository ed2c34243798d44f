package com.tencent.ilivesdk.pendantservice_interface.model;

public class PendantServiceBean {
}
