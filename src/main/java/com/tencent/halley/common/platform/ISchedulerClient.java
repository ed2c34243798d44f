/*
 * Access scheduler client: adds listing appid access info, describing current access, and whether
 * a module may use cloud servers.
 */
package com.tencent.halley.common.platform;

import com.tencent.halley.common.base.schedule.AppidAccessInfo;
import com.tencent.halley.common.base.schedule.IDomainAccessInfoProvider;

import java.util.List;

public interface ISchedulerClient extends IDomainAccessInfoProvider {
    List<AppidAccessInfo> queryAllAppidAccessInfo();

    String showCurAccessInfo();

    boolean canUseCloudServer(String moduleName);
}
