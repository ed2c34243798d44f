/*
 * Room-scope engine that keeps, besides services, the room's live cases and the observers of room
 * entry and exit. Live cases for the anchor or audience role are partly preloaded in the
 * constructor and otherwise built on first request, using the same cache-then-lock pattern as
 * service lookup. destroyServices clears services, live cases and observers together.
 */
package com.tencent.ilive.minicore;

import android.content.Context;

import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.minisdk.livecase.IBaseLiveCase;
import com.tencent.minisdk.livecase.LiveCaseFactory;
import com.tencent.minisdk.livecase.builder.IBaseLiveCaseBuilder;
import com.tencent.minisdk.roomlifecycle.RoomLifeCycle;
import com.tencent.minisdk.roomlifecycle.RoomLifeCycleOwner;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RoomEngine extends Engine implements RoomLifeCycleOwner {
    /**
     * Fixed at construction and passed to every LiveCaseFactory call, so all cases in one room
     * share one role.
     */
    private final IBaseLiveCaseBuilder.LiveCaseActionType liveCaseActionType;

    public Map<Class<? extends IBaseLiveCase>, IBaseLiveCase> liveCases = new ConcurrentHashMap<>();
    /**
     * Registering the same observer twice keeps one entry, so it hears each event once.
     */
    public Set<RoomLifeCycle> lifeCycles = new HashSet<>();

    public RoomEngine(Context context, ServiceAccessor parentAccessor, boolean isAnchorRoom) {
        super(context, parentAccessor);

        liveCaseActionType = isAnchorRoom ? IBaseLiveCaseBuilder.LiveCaseActionType.ANCHOR_LIVE_CASE : IBaseLiveCaseBuilder.LiveCaseActionType.AUDIENCE_LIVE_CASE;
        // Runs after super(), so liveCases already exists. This engine is handed to the factory
        // both as accessor and as lifecycle owner, and the returned cases are merged into the
        // cache.
        liveCases.putAll(LiveCaseFactory.preloadLiveCase(context, liveCaseActionType, this, this));
    }

    @Override
    public void destroyServices() {
        // Services are destroyed before live cases. Observers are dropped without an exit event,
        // so onExitRoom must be sent first if they need it.
        super.destroyServices();

        for (IBaseLiveCase iblc : liveCases.values()) {
            iblc.onDestroy();
        }
        liveCases.clear();
        lifeCycles.clear();
    }

    @Override
    public ServiceScope getScope() {
        return ServiceScope.Room;
    }

    /**
     * Returns null when the factory cannot build the case. That null is not cached, so the next
     * call tries again. Locking on the Class object serialises creation of one case type but not
     * of others.
     */
    public <T extends IBaseLiveCase> T getLiveCase(Class<T> liveCase) {

        IBaseLiveCase iblc = liveCases.get(liveCase);
        if (iblc == null) {
            synchronized (liveCase) {
                iblc = liveCases.get(liveCase);
                if (iblc == null) {
                    iblc = LiveCaseFactory.createLiveCase(context, liveCase, liveCaseActionType, this);
                    if (iblc != null) {
                        liveCases.put(liveCase, iblc);
                    }
                }
            }
        }

        return (iblc == null ? null : (T) iblc);
    }

    @Override
    public void registerObserver(RoomLifeCycle roomLifeCycle) {
        lifeCycles.add(roomLifeCycle);
    }

    public void onEnterRoom() {
        // Observers are called in HashSet iteration order, which is unspecified.
        for(RoomLifeCycle roomLifeCycle : lifeCycles) {
            roomLifeCycle.onEnterRoom();
        }
    }

    public void onExitRoom() {
        for(RoomLifeCycle roomLifeCycle : lifeCycles) {
            roomLifeCycle.onExitRoom();
        }
    }
}
