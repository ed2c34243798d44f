/*
 * Carries one LiveState, fixed at construction. The enum has a single constant, VIDEO_CATON, so
 * every event built with a non-null state reports that one state.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** A change of the live's play state. */
@SuppressLint("ParcelCreator")
public class LiveStateEvent implements ModuleEventInterface {
    public final LiveState liveState;

    public LiveStateEvent(LiveState liveState) {
        this.liveState = liveState;
    }

    public enum LiveState {
        VIDEO_CATON
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
