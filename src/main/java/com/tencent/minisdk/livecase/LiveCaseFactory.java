/*
 * Static factory that creates live cases from one shared config. config merges registrations into
 * it, createLiveCase builds a single lazy-load case on request, and preloadLiveCase builds every
 * matching preload case at once and registers each with the room lifecycle owner. A case is built
 * only when its builder's action type is BOTH_LIVE_CASE or equals the requested type, and each
 * built case gets onCreate before it is returned.
 */
package com.tencent.minisdk.livecase;

import android.content.Context;

import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.livecase.builder.IBaseLiveCaseBuilder;
import com.tencent.minisdk.livecase.builder.IBaseLiveCaseBuilder.LiveCaseActionType;
import com.tencent.minisdk.roomlifecycle.RoomLifeCycle;
import com.tencent.minisdk.roomlifecycle.RoomLifeCycleOwner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LiveCaseFactory {

    /**
     * Shared by all callers; config merges instead of replacing, so a later registration for the
     * same class overrides an earlier one.
     */
    private static LiveCaseConfig liveCaseConfig = new LiveCaseConfig();

    public static void config(LiveCaseConfig config) {
        liveCaseConfig.merge(config);
    }

    public static void clear() {
        liveCaseConfig.clear();
    }

    public static <T extends IBaseLiveCase> T createLiveCase(Context context, Class<T> clz, LiveCaseActionType actionType, ServiceAccessor serviceAccessor) {
        IBaseLiveCaseBuilder liveCaseBuilder = liveCaseConfig.get(clz);
        // Yields null when no lazy-load builder is registered for clz or when its action type does
        // not match the request.
        return (T) createLiveCaseInstant(context, actionType, liveCaseBuilder, serviceAccessor);
    }

    private static IBaseLiveCase createLiveCaseInstant(Context context, LiveCaseActionType actionType, IBaseLiveCaseBuilder liveCaseBuilder, ServiceAccessor serviceAccessor) {
        IBaseLiveCase liveCase = null;
        // Example: an ANCHOR_LIVE_CASE builder is built for an ANCHOR_LIVE_CASE request but
        // skipped for any other type, while a BOTH_LIVE_CASE builder is built for every request.
        if (liveCaseBuilder != null && (liveCaseBuilder.getActionType() == LiveCaseActionType.BOTH_LIVE_CASE || liveCaseBuilder.getActionType() == actionType)) {
            liveCase = liveCaseBuilder.build(serviceAccessor);
            liveCase.onCreate(context);
        }
        return liveCase;
    }

    public static Map<Class<? extends IBaseLiveCase>, IBaseLiveCase> preloadLiveCase(Context context, LiveCaseActionType actionType,
                                                                                     RoomLifeCycleOwner mRoomLifeCycleOwner, ServiceAccessor serviceAccessor) {
        Iterator iterator = liveCaseConfig.getPreloadMap().entrySet().iterator();
        Map.Entry<Class<? extends IBaseLiveCase>, IBaseLiveCaseBuilder> entry;
        Map<Class<? extends IBaseLiveCase>, IBaseLiveCase> map = new HashMap<>();
        while (iterator.hasNext()) {
            entry = (Map.Entry<Class<? extends IBaseLiveCase>, IBaseLiveCaseBuilder>) iterator.next();
            IBaseLiveCase liveCase = createLiveCaseInstant(context, actionType, entry.getValue(), serviceAccessor);
            // Builders whose action type does not match are left out of the returned map and are
            // not registered.
            if (liveCase == null){
                continue;
            }
            map.put(entry.getKey(), liveCase);
            // The cast relies on the builder returning an instance of its key class, which add
            // only places in the preload map when that class is a room lifecycle case.
            mRoomLifeCycleOwner.registerObserver((RoomLifeCycle) liveCase);
        }
        return map;
    }
}
