/*
 * Declares a room-lifecycle live case that delivers an anchor's live monitor data as
 * AnchorLiveMonitorBean values; concrete subclasses decide how observers get attached.
 */
package com.tencent.minisdk.livemonitorinterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.livecase.IRoomLifeCycleLiveCase;

public abstract class AnchorLiveMonitorLiveCase extends IRoomLifeCycleLiveCase {


    public AnchorLiveMonitorLiveCase(ServiceAccessor serviceAccessor) {
        super(serviceAccessor);
    }

    /**
     * The lifecycle owner travels with the observer, so a subclass can tie delivery to that owner.
     */
    public abstract void registerObserver(
            LifecycleOwner lifecycleOwner,
            Observer<AnchorLiveMonitorBean> observer);

}
