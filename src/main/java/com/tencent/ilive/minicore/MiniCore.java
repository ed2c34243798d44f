/*
 * Static entry point that forwards every call to one process-wide MiniCoreImpl, so callers never
 * hold the engine tree. init must run before getService, createRoomEngine or any destroy call,
 * because the engines and room list those calls use are built only there.
 */
package com.tencent.ilive.minicore;

import android.app.Application;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.livesdk.servicefactory.ServiceConfig;
import com.tencent.minisdk.livecase.LiveCaseConfig;

public class MiniCore {

    /**
     * Created when the class loads. The same instance outlives unInit, and a later init builds new
     * engines inside it.
     */
    private static MiniCoreImpl miniCoreImpl = new MiniCoreImpl();

    public static void init(Application application, ServiceConfig serviceConfig, LiveCaseConfig liveCaseConfig) {
        miniCoreImpl.init(application, serviceConfig, liveCaseConfig);
    }

    public static void unInit() {
        miniCoreImpl.unInit();
    }

    public static <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
        return miniCoreImpl.getService(serviceInterface);
    }

    public static RoomEngine createRoomEngine(long roomId, boolean isAnchorRoom) {
        return miniCoreImpl.createRoomEngine(roomId, isAnchorRoom);
    }

    public static void destroyLiveScope() {
        miniCoreImpl.destroyLiveScope();
    }

    public static void destroyUserScope() {
        miniCoreImpl.destroyUserScope();
    }

    public static void destroyRoom(RoomEngine roomEngine) {
        miniCoreImpl.destroyRoom(roomEngine);
    }
}
