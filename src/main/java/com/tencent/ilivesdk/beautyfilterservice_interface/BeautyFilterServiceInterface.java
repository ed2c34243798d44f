package com.tencent.ilivesdk.beautyfilterservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface BeautyFilterServiceInterface extends ServiceBaseInterface {
}
