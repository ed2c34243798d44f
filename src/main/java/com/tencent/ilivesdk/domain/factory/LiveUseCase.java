package com.tencent.ilivesdk.domain.factory;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.livesdk.roomengine.RoomEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * One room use case: it runs with a parameter and posts its results (R) to the observers of the page.
 */
public abstract class LiveUseCase<R, P> {
    protected LogInterface mLogger;
    private final MutableLiveData<R> result = new MutableLiveData<>();
    private final List<BaseObserver<R>> observers = new ArrayList<>();

    /** Runs the case in the room; results come through {@link #post}. */
    public abstract void executeRoomUseCase(RoomEngine roomEngine, P param);

    /** Observes the results while the owner is active, then runs the case. */
    public void roomExecute(RoomEngine roomEngine, LifecycleOwner owner, P param, BaseObserver<R> observer) {
        observers.add(observer);
        result.observe(owner, observer);
        executeRoomUseCase(roomEngine, param);
    }

    /** Hands a result to the observers, on the main thread. */
    protected void post(R value) {
        result.postValue(value);
    }

    public void onDestroy() {
        for (BaseObserver<R> observer : observers) {
            result.removeObserver(observer);
        }
        observers.clear();
    }
}
