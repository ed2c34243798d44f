package com.tencent.falco.base.libapi.location;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LocationInterface extends ServiceBaseInterface {
}
