package com.tencent.ilivesdk.avplayerbuilderservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface AVPlayerBuilderServiceInterface extends ServiceBaseInterface {
}
