package com.tencent.ilive.base.component;

import com.tencent.livesdk.servicefactory.ServiceAccessor;

/**
 * The service accessors of the page a component lives in: SDK-wide, the user's, and the room's (none on
 * pages without a room).
 */
public class ServiceAccessorConfig {
    private ServiceAccessor liveAccessor;
    private ServiceAccessor userAccessor;
    private ServiceAccessor roomAccessor;

    public void setServiceAccessors(ServiceAccessor liveAccessor, ServiceAccessor userAccessor, ServiceAccessor roomAccessor) {
        this.liveAccessor = liveAccessor;
        this.userAccessor = userAccessor;
        this.roomAccessor = roomAccessor;
    }

    public ServiceAccessor getLiveAccessor() {
        return liveAccessor;
    }

    public ServiceAccessor getUserAccessor() {
        return userAccessor;
    }

    public ServiceAccessor getRoomAccessor() {
        return roomAccessor;
    }
}
