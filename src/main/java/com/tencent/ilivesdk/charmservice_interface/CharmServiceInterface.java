package com.tencent.ilivesdk.charmservice_interface;

public interface CharmServiceInterface {
}
