package com.tencent.ilivesdk.charmservice_interface;

public interface CharmServiceInterface {
    Object init(CharmServiceAdapter arg0);  // CharmServiceBuilder.java:26
}
