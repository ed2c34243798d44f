package com.tencent.falco.base.libapi.log;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface OnlineLogInterface extends ServiceBaseInterface {
}
