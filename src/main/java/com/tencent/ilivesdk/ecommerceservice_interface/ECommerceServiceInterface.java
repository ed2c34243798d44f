package com.tencent.ilivesdk.ecommerceservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface ECommerceServiceInterface extends ServiceBaseInterface {
}
