/*
 * Builds and tears down a three-level engine tree: a LiveEngine at the root, a UserEngine with the
 * LiveEngine as parent, and any number of RoomEngines with the UserEngine as parent. Teardown runs
 * from the leaves up: rooms, then the user engine, then the live engine. Changes to the room list
 * happen under this object's lock.
 */
package com.tencent.ilive.minicore;

import android.app.Application;
import android.util.Log;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.livesdk.servicefactory.ServiceConfig;
import com.tencent.livesdk.servicefactory.ServiceFactory;
import com.tencent.minisdk.livecase.LiveCaseConfig;
import com.tencent.minisdk.livecase.LiveCaseFactory;

import java.util.ArrayList;
import java.util.List;

public class MiniCoreImpl {

    private static final String TAG = "MiniCoreImpl";
    private Application application;

    private List<RoomEngine> roomEngines;

    private LiveEngine liveEngine;

    private UserEngine userEngine;

    public MiniCoreImpl() {

    }

    private void initEngines() {
        liveEngine = new LiveEngine(application);

        userEngine = new UserEngine(application, liveEngine);
        roomEngines = new ArrayList<>();
    }

    public void init(Application application, ServiceConfig serviceConfig, LiveCaseConfig liveCaseConfig) {

        this.application = application;

        ServiceFactory.config(serviceConfig);

        LiveCaseFactory.config(liveCaseConfig);

        // Must come after both factory configs, because each Engine constructor reads its scope's
        // service list from ServiceFactory.
        initEngines();
    }

    public void unInit() {

        // Tears down every scope. The engine objects stay in place with empty caches, so later
        // lookups would create services again.
        destroyLiveScope();
    }


    /**
     * Top-level lookups start at the user engine. They see user-scope services and, through the
     * parent, live-scope ones, but never room-scope services.
     */
    public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
        return userEngine.getService(serviceInterface);
    }

    /**
     * roomId is not used here. Each call makes a new engine, so two calls with the same id give
     * two independent rooms.
     */
    public synchronized RoomEngine createRoomEngine(long roomId, boolean isAnchorRoom) {

        RoomEngine engine = new RoomEngine(application, userEngine, isAnchorRoom);
        roomEngines.add(engine);
        return engine;
    }

    public void destroyLiveScope() {
        destroyUserScope();
        liveEngine.destroyServices();
    }

    /**
     * Rooms go first because their lookups fall back to the user engine. The user engine itself is
     * kept and can serve again with new instances.
     */
    public synchronized void destroyUserScope() {
        for (RoomEngine engine : roomEngines) {
            engine.destroyServices();
        }
        roomEngines.clear();

        userEngine.destroyServices();
    }

    /**
     * An engine no longer in the list, such as one already cleared by destroyUserScope, is only
     * logged, so its services are not destroyed a second time.
     */
    public synchronized void destroyRoom(RoomEngine roomEngine) {
        if (roomEngines.contains(roomEngine)) {
            roomEngine.destroyServices();
            roomEngines.remove(roomEngine);
        } else {
            Log.i(TAG, "roomEngines not contains room: " + roomEngine);
        }
    }
}
