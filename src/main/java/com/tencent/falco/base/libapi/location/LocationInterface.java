package com.tencent.falco.base.libapi.location;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LocationInterface extends ServiceBaseInterface {
    Object sendLocationRequest(LocationListener arg0);  // LocationModule.java:183
}
