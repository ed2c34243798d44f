package com.tencent.falco.base.libapi.activitylife;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface ActivityLifeService extends ServiceBaseInterface {
}
